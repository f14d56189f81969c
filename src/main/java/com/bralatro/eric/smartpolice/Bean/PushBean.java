/*
 * Holds a custom push message parsed from JSON. Only the nested data.info string has a field here.
 */
package com.bralatro.eric.smartpolice.Bean;

/**
 * 自定义推送消息正文（JSON），通知栏显示 data.info
 */
public class PushBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String info;

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }
    }
}
