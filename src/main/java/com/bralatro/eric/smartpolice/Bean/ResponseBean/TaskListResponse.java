/*
 * Models the task list reply: data.list holds task beans with an id, a type, an address and a
 * numeric time. The beans are Comparable, so sorting the list orders it by time.
 */
package com.bralatro.eric.smartpolice.Bean.ResponseBean;

import java.util.List;

/**
 * 任务列表 task/lists：data.list 为任务，time 为服务端时间（秒）
 */
public class TaskListResponse extends BaseResponse {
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

        public static class ListBean implements Comparable<ListBean> {
            private String id;
            private String type;
            private String address;
            /**
             * A long, so it can be compared directly. A null or missing JSON value would leave it
             * at 0, which sorts as the oldest.
             */
            private long time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            // 按时间排序，新的在前
            @Override
            public int compareTo(ListBean another) {
                // The arguments are reversed so that a larger time comes first. With times 200 and
                // 100, comparing the 100 task against the 200 task returns Long.compare(200, 100)
                // = 1, which puts 200 ahead. Long.compare avoids the overflow that subtracting and
                // casting to int could hit.
                return Long.compare(another.time, time);
            }
        }
    }
}
