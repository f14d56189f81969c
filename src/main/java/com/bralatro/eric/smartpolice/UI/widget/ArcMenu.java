package com.bralatro.eric.smartpolice.UI.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 弧形菜单：底部中间一个按钮，点击后各项沿上方半圆弧展开，再点收起；
 * 点中某一项时先执行它的监听，再收起菜单。
 */
public class ArcMenu extends ViewGroup implements View.OnClickListener {
    private final ImageView centerButton;
    private final List<View> items = new ArrayList<>();
    private boolean open;

    public ArcMenu(Context context) {
        this(context, null);
    }

    public ArcMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        centerButton = new ImageView(context);
        centerButton.setImageResource(android.R.drawable.ic_input_add);
        centerButton.setOnClickListener(this);
        addView(centerButton);
    }

    public void addItem(View item, final OnClickListener listener) {
        item.setVisibility(GONE);
        item.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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

    private void setOpen(boolean open) {
        this.open = open;
        for (View item : items) {
            item.setVisibility(open ? VISIBLE : GONE);
        }
        // 展开时“+”转成“×”
        centerButton.setRotation(open ? 45 : 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // 中心按钮贴底居中，各项以它的中心为圆心排在上半圆上
        int cx = width / 2;
        int cy = height - getPaddingBottom() - centerButton.getMeasuredHeight() / 2;
        layoutAt(centerButton, cx, cy);

        int itemHalf = 0;
        for (View item : items) {
            itemHalf = Math.max(itemHalf, Math.max(item.getMeasuredWidth(), item.getMeasuredHeight()) / 2);
        }
        int radius = Math.max(0, Math.min(cx, cy) - itemHalf);
        int count = items.size();
        for (int i = 0; i < count; i++) {
            // 从左（180°）到右（0°）平均分布；只有一项时放在正上方
            double angle = count == 1 ? Math.PI / 2 : Math.PI - Math.PI * i / (count - 1);
            layoutAt(items.get(i), cx + (int) (radius * Math.cos(angle)), cy - (int) (radius * Math.sin(angle)));
        }
    }

    private void layoutAt(View child, int centerX, int centerY) {
        int w = child.getMeasuredWidth();
        int h = child.getMeasuredHeight();
        child.layout(centerX - w / 2, centerY - h / 2, centerX - w / 2 + w, centerY - h / 2 + h);
    }
}
