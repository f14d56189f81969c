package com.baoyz.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the SwipeMenuListView library's SwipeMenu: the items of one row's menu, in the
 * order added (an item's index in this order is the index the click listener gets).
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public SwipeMenu(Context context) {
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
