/*
 * Models the login reply: msg plus data holding the user id and the token, both as Strings.
 */
package com.bralatro.eric.smartpolice.Bean.ResponseBean;

/**
 * 登录 user/login：data 为用户 id 和 token
 */
public class LoginResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String token;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
