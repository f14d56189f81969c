/*
 * Shows the menu_activity layout and gives its add_plus image an empty click listener, which makes
 * the image clickable but runs no action. setAttribute creates a HorizontalScrollView that is
 * never added to the layout and scrolls it to x 100, so only that object's scroll position
 * changes.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.R;

public class MenuActivity extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.menu_activity);
        // findViewById can find add_plus only because setContentView ran on the line above.
        ImageView addIvPlus = (ImageView) findViewById(R.id.add_plus);
        addIvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    protected void setAttribute() {
        HorizontalScrollView horizontalScrollView = new HorizontalScrollView(MenuActivity.this);
        horizontalScrollView.scrollTo(100,0);
    }
}
