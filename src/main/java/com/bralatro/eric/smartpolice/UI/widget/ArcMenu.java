/*
 * Expand/collapse menu in a LinearLayout. A fixed add-icon button is the first child, and items
 * added later are laid out after it. Tapping the button toggles open. Each item runs its own
 * listener and then closes the menu. All items share one visibility, driven by setOpen.
 */
package com.bralatro.eric.smartpolice.UI.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单：一个按钮，点击后各项在一行里展开，再点收起；
 * 点中某一项时先执行它的监听，再收起菜单。
 */
public class ArcMenu extends LinearLayout implements View.OnClickListener {
    private final List<View> items = new ArrayList<>();
    private boolean open;

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageView centerButton = new ImageView(context);
        centerButton.setImageResource(android.R.drawable.ic_input_add);
        centerButton.setOnClickListener(this);
        addView(centerButton);
    }

    public void addItem(View item, final OnClickListener listener) {
        // New items start hidden even while the menu is open. They appear on the next toggle.
        item.setVisibility(GONE);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be null. The item still closes the menu when tapped.
                if (listener != null) {
                    listener.onClick(v);
                }
                setOpen(false);
            }
        });
        items.add(item);
        addView(item);
    }

    @Override
    public void onClick(View v) {
        setOpen(!open);
    }

    /**
     * Stores the state first, so the next button tap flips from the value just set.
     */
    private void setOpen(boolean open) {
        this.open = open;
        for (View item : items) {
            item.setVisibility(open ? VISIBLE : GONE);
        }
    }
}
