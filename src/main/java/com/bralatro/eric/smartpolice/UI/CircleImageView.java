/*
 * Draws the image through ImageView's normal drawing, clipped to a circle centred in the view
 * whose radius is half the shorter side.
 */
package com.bralatro.eric.smartpolice.UI;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：按 ImageView 原有方式绘制图片，但裁剪在以视图中心为圆心、短边一半为半径的圆内。
 */
public class CircleImageView extends ImageView {
    private final Path clipPath = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // For example, a 200x100 view gives centre (100, 50) and radius 50. The path is rebuilt on
        // every draw, so a size change is picked up.
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f,
                Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save/restore limits the clip to this draw, so later drawing on the canvas is not
        // clipped.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
