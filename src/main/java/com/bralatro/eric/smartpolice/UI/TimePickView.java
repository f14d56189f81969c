/*
 * Horizontal time picker built in code: an hour wheel (0-23) and a minute wheel (0-59), each
 * followed by a label and set to the current time. The wheels show two-digit values. getHours and
 * getMinutes read the wheels' current values and add the unit suffix, so callers get display-ready
 * strings rather than numbers.
 */
package com.bralatro.eric.smartpolice.UI;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;

/**
 * 时间选择：小时（0-23）和分钟（0-59）两个滚轮，初始为当前时间。
 * getHours() + getMinutes() 拼起来就是所选时间，如“09时30分”。
 */
public class TimePickView extends LinearLayout {
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    public TimePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        Calendar now = Calendar.getInstance();
        // HOUR_OF_DAY is the 24-hour field, which matches the 0-23 range.
        hourPicker = createPicker(context, 23, now.get(Calendar.HOUR_OF_DAY));
        minutePicker = createPicker(context, 59, now.get(Calendar.MINUTE));
        addView(hourPicker);
        addView(createLabel(context, "时"));
        addView(minutePicker);
        addView(createLabel(context, "分"));
    }

    private NumberPicker createPicker(Context context, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setValue(value);
        // The formatter pads single digits, so 5 shows as "05".
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return twoDigits(value);
            }
        });
        // Blocking descendant focus keeps the picker's inner text field from taking focus, so
        // values change by scrolling only.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private TextView createLabel(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setPadding(8, 0, 24, 0);
        return label;
    }

    private static String twoDigits(int value) {
        // Values are 0-59 at most, so one leading zero is enough: 7 -> "07", 12 -> "12".
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    /**
     * For example, hour 9 gives "09时".
     */
    public String getHours() {
        return twoDigits(hourPicker.getValue()) + "时";
    }

    public String getMinutes() {
        return twoDigits(minutePicker.getValue()) + "分";
    }
}
