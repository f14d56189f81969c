/*
 * Models the version check reply: data gives the latest version, a description and a download
 * address.
 */
package com.bralatro.eric.smartpolice.Bean.ResponseBean;

/**
 * 版本信息 user/up
 */
public class VersionUpdataResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Version is text, so any comparison with the installed version has to parse it or compare
         * it as a string.
         */
        private String version;
        private String description;
        private String url;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
