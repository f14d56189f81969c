package com.baoyz.swipemenulistview;

/**
 * Stand-in for the SwipeMenuListView library's menu factory: fills the menu of each row of a
 * SwipeMenuListView with its items.
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
