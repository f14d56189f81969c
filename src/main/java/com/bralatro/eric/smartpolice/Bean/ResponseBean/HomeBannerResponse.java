/*
 * Models the slide reply. Here data is a JSON array, not an object, so it maps to a List of beans,
 * each carrying one slide_pic image address.
 */
package com.bralatro.eric.smartpolice.Bean.ResponseBean;

import java.util.List;

/**
 * 轮播图 user/slide：data 为图片列表
 */
public class HomeBannerResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String slide_pic;

        public String getSlide_pic() {
            return slide_pic;
        }

        public void setSlide_pic(String slide_pic) {
            this.slide_pic = slide_pic;
        }
    }
}
