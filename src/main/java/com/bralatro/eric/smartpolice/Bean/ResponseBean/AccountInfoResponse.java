/*
 * Models the account info reply: the inherited msg plus a data object with the user's name,
 * mobile, job, area, area id and avatar. Each value is a String, so numeric-looking fields such as
 * area_id and mobile arrive as text and are compared as text.
 */
package com.bralatro.eric.smartpolice.Bean.ResponseBean;

/**
 * 用户信息 user/userinfo
 */
public class AccountInfoResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Reply payload. Any field the reply omits stays null.
     */
    public static class DataBean {
        private String name;
        private String mobile;
        private String job;
        private String area;
        /**
         * Kept as a String, so code that needs a number has to parse it, and a missing value is
         * null rather than 0.
         */
        private String area_id;
        private String avatar;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getArea_id() {
            return area_id;
        }

        public void setArea_id(String area_id) {
            this.area_id = area_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
