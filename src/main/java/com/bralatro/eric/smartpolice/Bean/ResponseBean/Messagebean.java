/*
 * Models the message list reply, where data is a JSON array of messages. Each message carries an
 * id, a sender name, an avatar, content, an add time and an area.
 */
package com.bralatro.eric.smartpolice.Bean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 消息列表 user/nlist；单条消息放进 Intent 传给详情页，所以 DataBean 可序列化
 */
public class Messagebean extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String, which is itself Serializable, so the whole bean can be put into an
     * Intent extra with no custom handling.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private String avatar;
        private String content;
        /**
         * Kept as raw text. Nothing here parses or formats the time.
         */
        private String addtime;
        private String area;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }
    }
}
