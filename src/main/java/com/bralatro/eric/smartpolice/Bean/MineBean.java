/*
 * Holds one row for the personal page: an image resource id and its text, with the id passed first
 * to the constructor.
 */
package com.bralatro.eric.smartpolice.Bean;

public class MineBean {
    private String itemStr;
    private int imageId;

    public MineBean(int imageId,String itemStr) {
        this.imageId = imageId;
        this.itemStr = itemStr;
    }

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageid) {
        this.imageId = imageid;
    }

    public String getItemStr() {
        return itemStr;
    }

    public void setItemStr(String itemStr) {
        this.itemStr = itemStr;
    }
}
