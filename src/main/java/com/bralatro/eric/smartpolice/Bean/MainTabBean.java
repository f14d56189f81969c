/*
 * Holds what one main-screen tab shows: its label, the image resource ids for its normal and
 * selected states, and the MainTabEnum value that identifies it.
 */
package com.bralatro.eric.smartpolice.Bean;

import com.bralatro.eric.smartpolice.Enums.MainTabEnum;

public class MainTabBean {

    private String tabText;
    private int tabDefaultImage;
    private int tabSelectedImage;
    private MainTabEnum mainTabEnum;

    /**
     * The argument order differs from the field order. Both image ids are int, so swapping them
     * still compiles and only shows up as the wrong icon for a state.
     */
    public MainTabBean(MainTabEnum mainTabEnum, int tabDefaultImage, int tabSelectedImage, String tabText) {

        this.mainTabEnum = mainTabEnum;
        this.tabDefaultImage = tabDefaultImage;
        this.tabSelectedImage = tabSelectedImage;
        this.tabText = tabText;
    }

    public String getTabText() {
        return tabText;
    }

    public void setTabText(String tabText) {
        this.tabText = tabText;
    }

    public MainTabEnum getMainTabEnum() {
        return mainTabEnum;
    }

    public void setMainTabEnum(MainTabEnum mainTabEnum) {
        this.mainTabEnum = mainTabEnum;
    }

    public int getTabSelectedImage() {
        return tabSelectedImage;
    }

    public void setTabSelectedImage(int tabSelectedImage) {
        this.tabSelectedImage = tabSelectedImage;
    }

    public int getTabDefaultImage() {
        return tabDefaultImage;
    }

    public void setTabDefaultImage(int tabDefaultImage) {
        this.tabDefaultImage = tabDefaultImage;
    }
}
