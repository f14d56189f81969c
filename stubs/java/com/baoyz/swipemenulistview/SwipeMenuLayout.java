package com.baoyz.swipemenulistview;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Part of the SwipeMenuListView stand-in: one list row, the adapter's own row view with the row's
 * menu, a strip of item buttons, on its right. The offset is how far the row is pulled left: the
 * row view moves left by it and the strip slides in behind it, fully shown at the strip's width
 * (open) and hidden at 0 (closed).
 */
class SwipeMenuLayout extends FrameLayout {

    private final View contentView;
    private final SwipeMenu menu;
    private final LinearLayout menuView;
    private int menuWidth;
    private int offset;
    private int position;

    SwipeMenuLayout(View contentView, SwipeMenu menu, final SwipeMenuListView listView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menu = menu;
        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        int contentHeight = contentParams == null ? LayoutParams.WRAP_CONTENT : contentParams.height;

        menuView = new LinearLayout(getContext());
        menuView.setOrientation(LinearLayout.HORIZONTAL);
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView button = new TextView(getContext());
            button.setGravity(Gravity.CENTER);
            button.setText(item.getTitle());
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
            button.setTextColor(item.getTitleColor());
            if (item.getBackground() != null) {
                button.setBackgroundDrawable(item.getBackground());
            }
            final int index = i;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.onMenuItemClick(SwipeMenuLayout.this, index);
                }
            });
            menuView.addView(button, new LinearLayout.LayoutParams(item.getWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            menuWidth += item.getWidth();
        }
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, contentHeight));
        setOffset(0);
    }

    View getContentView() {
        return contentView;
    }

    SwipeMenu getMenu() {
        return menu;
    }

    int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }

    int getMenuWidth() {
        return menuWidth;
    }

    int getOffset() {
        return offset;
    }

    void setOffset(int offset) {
        this.offset = Math.max(0, Math.min(offset, menuWidth));
        contentView.setTranslationX(-this.offset);
        menuView.setTranslationX(menuWidth - this.offset);
        menuView.setVisibility(this.offset > 0 ? VISIBLE : GONE);
    }

    boolean isOpen() {
        return offset > 0;
    }

    void open() {
        setOffset(menuWidth);
    }

    void close() {
        setOffset(0);
    }

    /**
     * Whether x, in this row's own coordinates, falls on the shown part of the menu strip.
     */
    boolean isInMenu(float x) {
        return isOpen() && x >= getWidth() - offset;
    }
}
