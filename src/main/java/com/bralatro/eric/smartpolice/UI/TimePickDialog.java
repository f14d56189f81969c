/*
 * Bottom dialog that lets the user pick a time and writes it into a TextView the caller supplies.
 * The constructor loads the layout, finds the two buttons and the picker view, sets bottom gravity
 * and the device width on the window attributes, and makes the dialog the buttons' click listener.
 */
package com.bralatro.eric.smartpolice.UI;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.AndroidUtils;

public class TimePickDialog extends Dialog implements View.OnClickListener{

    private final Context context;
    private Button btnCancel;
    private Button btnSure;
    private TimePickView timePickView;
    private final TextView textView;

    public TimePickDialog(final Context context, TextView textView) {
        super(context, R.style.upomp_bypay_MyDialog);
        this.context = context;
        this.textView = textView;


        initview();
    }

    private void initview() {
        setContentView(R.layout.time_pick_dialog);

        btnCancel = (Button) findViewById(R.id.pick_time_cancel);
        btnSure = (Button) findViewById(R.id.pick_time_sure);
        timePickView = (TimePickView)findViewById(R.id.timePickView);

        WindowManager.LayoutParams params = this
                .getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AndroidUtils.getDeviceWidth(context);

        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Cancel only dismisses; an id can match at most one of the two checks.
        if (v.getId() == R.id.pick_time_cancel) dismiss();

        if (v.getId() == R.id.pick_time_sure) {
            // The text written is whatever getHours() + getMinutes() evaluates to, so its format
            // depends on the picker's return types.
            textView.setText(timePickView.getHours()+timePickView.getMinutes());
            dismiss();
        }

    }
}
