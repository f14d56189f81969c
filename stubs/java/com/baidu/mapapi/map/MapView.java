// Stand-in for the Baidu map SDK (not served by any registry): a plain map view. It draws a blank
// ground around its centre at a fixed scale, markers as red dots and polylines as blue lines
// through their points, and turns a tap into the LatLng under the finger.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

    /**
     * Degrees of latitude or longitude per dp (about two metres), so a phone screen shows some
     * hundreds of metres around the centre.
     */
    private static final double DEGREES_PER_DP = 0.00002;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    private LatLng center = new LatLng(0, 0);
    private final List<LatLng> markers = new ArrayList<LatLng>();
    private final List<List<LatLng>> polylines = new ArrayList<List<LatLng>>();
    private OnMapClickListener onMapClickListener;

    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        markerPaint.setColor(Color.RED);
        markerPaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.BLUE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4 * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setCenter(LatLng center) {
        this.center = center;
        invalidate();
    }

    public void addMarker(LatLng point) {
        markers.add(point);
        invalidate();
    }

    public void addPolyline(List<LatLng> points) {
        polylines.add(new ArrayList<LatLng>(points));
        invalidate();
    }

    /**
     * Removes all markers and lines; the centre stays.
     */
    public void clear() {
        markers.clear();
        polylines.clear();
        invalidate();
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.onMapClickListener = listener;
    }

    private float toX(LatLng point) {
        return (float) (getWidth() / 2f + (point.longitude - center.longitude) / DEGREES_PER_DP * density);
    }

    private float toY(LatLng point) {
        return (float) (getHeight() / 2f - (point.latitude - center.latitude) / DEGREES_PER_DP * density);
    }

    private LatLng toLatLng(float x, float y) {
        return new LatLng(center.latitude - (y - getHeight() / 2f) / density * DEGREES_PER_DP,
                center.longitude + (x - getWidth() / 2f) / density * DEGREES_PER_DP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        for (List<LatLng> line : polylines) {
            if (line.size() == 1) {
                canvas.drawPoint(toX(line.get(0)), toY(line.get(0)), linePaint);
                continue;
            }
            Path path = new Path();
            for (int i = 0; i < line.size(); i++) {
                if (i == 0) {
                    path.moveTo(toX(line.get(i)), toY(line.get(i)));
                } else {
                    path.lineTo(toX(line.get(i)), toY(line.get(i)));
                }
            }
            canvas.drawPath(path, linePaint);
        }
        for (LatLng marker : markers) {
            canvas.drawCircle(toX(marker), toY(marker), 8 * density, markerPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                if (onMapClickListener != null) {
                    onMapClickListener.onMapClick(toLatLng(event.getX(), event.getY()));
                }
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
