/*
 * Models a building's household list reply: data.list holds one bean per household, with the
 * building, unit and door as separate strings plus an id.
 */
package com.bralatro.eric.smartpolice.Bean.ResponseBean;

import java.util.List;

/**
 * 楼宇的住户列表 building/flists：data.list
 */
public class HoldListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * The three location parts are separate strings, while HouseHoldAdapter shows one
         * ready-made string per row, so they are joined first. For example "3", "2" and "501"
         * become a single label such as 3栋2单元501室.
         */
        public static class ListBean {
            private String id;
            private String building;
            private String unit;
            private String door;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBuilding() {
                return building;
            }

            public void setBuilding(String building) {
                this.building = building;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getDoor() {
                return door;
            }

            public void setDoor(String door) {
                this.door = door;
            }
        }
    }
}
