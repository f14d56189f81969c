/*
 * Models one household's detail reply. It holds the building, unit and door strings, a list of
 * householders with an id and a name, and a list of members with an id, a name and a relationship.
 * The member beans are what HouseMemberADapter displays.
 */
package com.bralatro.eric.smartpolice.Bean.ResponseBean;

import java.util.List;

/**
 * 住户详情 building/fdetail：房号、户主列表和成员列表
 */
public class HouseHolderInfoResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String building;
        private String unit;
        private String door;
        /**
         * A list, not a single person, so more than one householder can come back, and an empty or
         * null list is possible.
         */
        private List<HouseholderBean> householder;
        private List<MemberBean> member;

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

        public List<HouseholderBean> getHouseholder() {
            return householder;
        }

        public void setHouseholder(List<HouseholderBean> householder) {
            this.householder = householder;
        }

        public List<MemberBean> getMember() {
            return member;
        }

        public void setMember(List<MemberBean> member) {
            this.member = member;
        }

        /**
         * One householder, carrying only an id and a name.
         */
        public static class HouseholderBean {
            private String id;
            private String name;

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
        }

        /**
         * One member. HouseMemberADapter shows its name and relationship, and its id stays
         * available for opening that member.
         */
        public static class MemberBean {
            private String id;
            private String name;
            private String relationship;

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

            public String getRelationship() {
                return relationship;
            }

            public void setRelationship(String relationship) {
                this.relationship = relationship;
            }
        }
    }
}
