/*
 * Models the building detail reply. Alongside the descriptive text fields it carries latitude and
 * longitude as strings and a list of picture addresses, so a caller converts the coordinates
 * before putting them on a map.
 */
package com.bralatro.eric.smartpolice.Bean.ResponseBean;

import java.util.List;

/**
 * 楼宇详情 building/detail：基本信息、坐标和图片地址
 */
public class BuildDetailResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String address;
        private String attr;
        private String useage;
        private String structure;
        /**
         * The coordinates are text. If they are handed to MapTask as its "latu" and "longtu"
         * extras, they must be plain decimal numbers, because MapTask parses them with
         * Double.parseDouble and null or other text throws.
         */
        private String latitude;
        private String longitude;
        /**
         * A list of image address strings, the same shape ImageActivity takes as its "images"
         * extra.
         */
        private List<String> pics;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAttr() {
            return attr;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public String getUseage() {
            return useage;
        }

        public void setUseage(String useage) {
            this.useage = useage;
        }

        public String getStructure() {
            return structure;
        }

        public void setStructure(String structure) {
            this.structure = structure;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }
}
