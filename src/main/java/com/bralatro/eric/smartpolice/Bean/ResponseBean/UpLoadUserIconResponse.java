/*
 * Models the avatar upload reply: msg plus data.avatar, the new image address, later used to
 * update the profile page.
 */
package com.bralatro.eric.smartpolice.Bean.ResponseBean;

/**
 * 头像上传 user/modify：返回新头像地址；也作为事件发到 EventBus 更新“我的”页面
 */
public class UpLoadUserIconResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
