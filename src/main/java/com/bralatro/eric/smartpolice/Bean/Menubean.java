/*
 * Holds one menu entry: its text, an image resource id and the MenuEnum value identifying it.
 */
package com.bralatro.eric.smartpolice.Bean;

import com.bralatro.eric.smartpolice.Enums.MenuEnum;

public class Menubean {
    private String menuContent;
    private int menuImg;
    private MenuEnum menuEnum;

    /**
     * Takes the text first and the enum last, with the int image id between them; all three are
     * stored exactly as given.
     */
    public Menubean(String menuContent, int menuImg, MenuEnum menuEnum) {
        this.menuContent = menuContent;
        this.menuEnum = menuEnum;
        this.menuImg = menuImg;
    }

    public String getMenuContent() {
        return menuContent;
    }

    public void setMenuContent(String menuContent) {
        this.menuContent = menuContent;
    }

    public int getMenuImg() {
        return menuImg;
    }

    public void setMenuImg(int menuImg) {
        this.menuImg = menuImg;
    }

    public MenuEnum getMenuEnum() {
        return menuEnum;
    }

    public void setMenuEnum(MenuEnum menuEnum) {
        this.menuEnum = menuEnum;
    }
}
