/*
 * Shows one building as two tabs, its base information and its households, each in a fragment
 * inside rl_container. initData creates both fragments, and initView sets up the title bar and
 * shows the base-info tab. onResume reads the building id from the extras and reloads the detail
 * every time the screen comes back. Tab clicks switch fragments through gotoFragment and decide
 * which title-bar action is shown: edit on the base-info tab, add on the household tab. Each
 * action opens another activity with the building id.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.Fragment.BuildingExistBaseInfoFragment;
import com.bralatro.eric.smartpolice.UI.Fragment.BuildingHouseHoldFragment;

public class BuildingDetial extends BaseActivity {
    @Bind(R.id.title_back_iv)
    ImageView titleBackIv;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.title_right_tv)
    TextView titleRightTv;
    @Bind(R.id.title_add_tv)
    TextView mTitleAddTv;
    @Bind(R.id.tv_task1)
    TextView tvTask1;
    @Bind(R.id.tv_task2)
    TextView tvTask2;
    /**
     * Fragment now visible in rl_container, starting as the base-info fragment that initView
     * places there.
     */
    private Fragment mCurrentFragment;
    private BuildingExistBaseInfoFragment buildingExistBaseInfoFragment;
    private BuildingHouseHoldFragment buildingHouseHoldFragment;


    /**
     * Set in onResume from the extras under DataConstants.BUILDING_ID and passed on by the add and
     * edit actions.
     */
    public String buildingID;
    @Bind(R.id.ll_add)
    LinearLayout mLlAdd;
    @Bind(R.id.title_add_iv)
    ImageView mTitleAddIv;

    @Override
    protected void initData() {
        buildingExistBaseInfoFragment = new BuildingExistBaseInfoFragment();
        buildingHouseHoldFragment = new BuildingHouseHoldFragment();
        mCurrentFragment = buildingExistBaseInfoFragment;
    }

    /**
     * Hides the current fragment, then adds the target on its first use or shows it again after
     * that, so the fragments keep their state. Asking for the current fragment does nothing, and
     * exceptions are printed and swallowed.
     */
    public void gotoFragment(Fragment toFragment) {
        try {
            if (mCurrentFragment != toFragment) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                if (!toFragment.isAdded()) {
                    // 隐藏当前的fragment，add下一个到Activity中
                    ft.hide(mCurrentFragment).add(R.id.rl_container, toFragment).commit();
                } else {
                    // 隐藏当前的fragment，显示下一个
                    ft.hide(mCurrentFragment).show(toFragment).commit();
                }
                mCurrentFragment = toFragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.building_detail);

        ButterKnife.bind(this);
        mTitleAddIv.setImageResource(R.mipmap.icon_top_zhuhu_nor);
        // The title is set again from the same extra in onResume.
        mainTitleCenter.setText(getIntent().getExtras().getString("title"));
        titleRightTv.setText(getString(R.string.title_edit));
        mTitleAddTv.setText(getString(R.string.add_house_hold));
        titleRightTv.setVisibility(View.VISIBLE);

        tvTask1.setTextColor(getResources().getColor(R.color.white));
        tvTask2.setTextColor(getResources().getColor(R.color.balck));
        tvTask1.setEnabled(false);
        tvTask2.setEnabled(true);

        getSupportFragmentManager().beginTransaction().replace(R.id.rl_container, buildingExistBaseInfoFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not just the first, so the base-info fragment fetches the
        // building detail again after the user comes back from the edit or add screen.
        if (getIntent().getExtras() != null) {
            mainTitleCenter.setText(getIntent().getExtras().getString("title"));
            buildingID = getIntent().getExtras().getString(DataConstants.BUILDING_ID);
            buildingExistBaseInfoFragment.doPostGetBuildingDetail(buildingID);
        }
    }

    @Override
    protected void setAttribute() {

    }

    @OnClick({R.id.tv_task1, R.id.tv_task2, R.id.title_back_iv, R.id.title_right_tv, R.id.ll_add})
    public void onClick(View view) {
        switch (view.getId()) {
            //楼宇基本信息
            case R.id.tv_task1:
                // INVISIBLE keeps the hidden action's space in the title bar, so switching tabs
                // does not shift the layout; only one of the add row and the edit text is shown at
                // a time.
                mLlAdd.setVisibility(View.INVISIBLE);
                titleRightTv.setVisibility(View.VISIBLE);
                tvTask1.setTextColor(getResources().getColor(R.color.white));
                tvTask2.setTextColor(getResources().getColor(R.color.balck));
                tvTask1.setEnabled(false);
                tvTask2.setEnabled(true);
                gotoFragment(buildingExistBaseInfoFragment);
                break;
            //出租屋详情
            case R.id.tv_task2:
                mLlAdd.setVisibility(View.VISIBLE);
                titleRightTv.setVisibility(View.INVISIBLE);
                tvTask2.setTextColor(getResources().getColor(R.color.white));
                tvTask1.setTextColor(getResources().getColor(R.color.balck));
                tvTask2.setEnabled(false);
                tvTask1.setEnabled(true);
                gotoFragment(buildingHouseHoldFragment);
                break;
            case R.id.title_back_iv:
                BuildingDetial.this.finish();
                break;
            case R.id.ll_add:
                // The household screen gets the id under "buildingID", but the edit screen below
                // gets it under "building"; each key must match what the opened activity reads.
                Intent intent = new Intent(this, AddHouseHold.class);
                intent.putExtra("buildingID", buildingID);
                startActivity(intent);
                break;
            case R.id.title_right_tv:
                Intent buildingIntent = new Intent(this, AddBuildingInfo.class);
                buildingIntent.putExtra("building", buildingID);
                startActivity(buildingIntent);
                break;
        }
    }


}
