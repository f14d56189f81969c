/*
 * Activity built on BaseActivity whose initData, initView and setAttribute hooks have empty
 * bodies.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import com.bralatro.eric.smartpolice.Base.BaseActivity;

public class MineVersionUpdata extends BaseActivity {
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setAttribute() {

    }
}
