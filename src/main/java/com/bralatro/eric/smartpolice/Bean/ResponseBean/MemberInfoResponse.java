/*
 * Models the member detail reply. It holds the member's personal fields as Strings and a list of
 * picture addresses. Because each value is text, none of them is parsed or validated by this bean.
 */
package com.bralatro.eric.smartpolice.Bean.ResponseBean;

import java.util.List;

/**
 * 住户成员详情 building/mdetail
 */
public class MemberInfoResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String name;
        private String sex;
        private String nation;
        /**
         * As a String the number keeps every character exactly as sent, including leading zeros
         * and any letters.
         */
        private String idno;
        private String origin;
        private String job;
        private String company;
        /**
         * The same relationship text that a member row in the household list shows.
         */
        private String relationship;
        private String mobile;
        private String driving;
        /**
         * Picture address strings, the shape ImageActivity takes as its "images" extra.
         */
        private List<String> pics;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getNation() {
            return nation;
        }

        public void setNation(String nation) {
            this.nation = nation;
        }

        public String getIdno() {
            return idno;
        }

        public void setIdno(String idno) {
            this.idno = idno;
        }

        public String getOrigin() {
            return origin;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getRelationship() {
            return relationship;
        }

        public void setRelationship(String relationship) {
            this.relationship = relationship;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getDriving() {
            return driving;
        }

        public void setDriving(String driving) {
            this.driving = driving;
        }

        public List<String> getPics() {
            return pics;
        }

        public void setPics(List<String> pics) {
            this.pics = pics;
        }
    }
}
