/*
 * Bottom-aligned pick-list dialog. The constructor builds the list from the given strings. A tap
 * copies the chosen string into the caller's TextView and dismisses the dialog, so the caller only
 * reads that TextView afterwards.
 */
package com.bralatro.eric.smartpolice.UI;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.AndroidUtils;

import java.util.ArrayList;

/**
 * 底部列表选择框：列出可选项，点中一项后把它写进传入的 TextView 并关闭。
 */
public class ListDialog extends Dialog implements AdapterView.OnItemClickListener {

    private final TextView textView;
    private final ArrayList<String> list;

    public ListDialog(Context context, TextView textView, ArrayList<String> list) {
        super(context, R.style.upomp_bypay_MyDialog);
        this.textView = textView;
        this.list = list;

        setContentView(R.layout.list_dialog);
        ListView listView = (ListView) findViewById(R.id.lv_list_dialog);
        // The adapter and onItemClick use the same list, so a row position indexes straight into
        // list.
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.list_dialog_item, list));
        listView.setOnItemClickListener(this);

        // The window attributes are set to sit at the bottom with the device's full pixel width.
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = AndroidUtils.getDeviceWidth(context);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, tapping row 1 of ["男", "女"] writes "女" into textView.
        textView.setText(list.get(position));
        dismiss();
    }
}
