/*
 * Models the reply to an add or modify request: msg plus data.id, the id returned for that record
 * as a String.
 */
package com.bralatro.eric.smartpolice.Bean.ResponseBean;

/**
 * 新增或修改（楼宇、住户成员）后返回的 id
 */
public class AddBuildingResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
