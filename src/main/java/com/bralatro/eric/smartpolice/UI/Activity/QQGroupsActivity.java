/*
 * Shows the work-group names from the qq_groups string array as a plain, read-only list under a
 * title bar. The back arrow closes the screen. Only initView does any work; initData and
 * setAttribute are empty.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.R;

/**
 * QQ群管理：列出 res/values/qq_groups.xml 中的工作群。
 */
public class QQGroupsActivity extends BaseActivity {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_qq_groups);
        ((TextView) findViewById(R.id.main_title_center)).setText("QQ群");
        findViewById(R.id.title_back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView groupsLv = (ListView) findViewById(R.id.qq_groups_lv);
        // Rows appear in the array's resource order. The list has no click listener, so rows only
        // display text.
        groupsLv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.qq_groups)));
    }

    @Override
    protected void setAttribute() {

    }
}
