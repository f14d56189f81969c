/*
 * Models the task detail reply: msg plus data with the task's number, time, address, nature,
 * person, phone, description and status. The same type is reused as the event that asks task lists
 * to refresh.
 */
package com.bralatro.eric.smartpolice.Bean.ResponseBean;

/**
 * 任务详情 task/detail；任务状态修改后也作为事件发到 EventBus，通知任务列表刷新
 */
public class TaskDetialResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String pnumber;
        private String time;
        private String address;
        private String nature;
        private String wperson;
        private String tel;
        private String description;
        /**
         * Status is a String, so it is compared with equals, not with numeric operators.
         */
        private String status;

        public String getPnumber() {
            return pnumber;
        }

        public void setPnumber(String pnumber) {
            this.pnumber = pnumber;
        }

        /**
         * Unlike the list bean's long time, this time is text and is shown or parsed by the
         * caller.
         */
        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public String getWperson() {
            return wperson;
        }

        public void setWperson(String wperson) {
            this.wperson = wperson;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
