/*
 * Screen for creating a building record or editing an existing one, with three tabs that swap the
 * base-info, house-picture and location fragments inside one container. Opening it with extras
 * puts it in edit mode: the building id is read, the detail is fetched and handed to the base-info
 * and picture fragments, and later saves send that id. Saving reads the five base-info values from
 * their fragment, rejects any empty one and posts them, adding coordinates from the location
 * fragment when upLocation is set. On success it either finishes or passes the server's building
 * id to the picture fragment to upload photos, which onActivityResult feeds in from the picker.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.wq.photo.widget.PickConfig;
import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.AddBuildingResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BuildDetailResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.Fragment.BuildingBaseInfoFragment;
import com.bralatro.eric.smartpolice.UI.Fragment.BuildingHousePictureFragment;
import com.bralatro.eric.smartpolice.UI.Fragment.BuildingLocationFragment;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class AddBuildingInfo extends BaseActivity {
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.title_right_tv)
    TextView titleRightTv;
    @Bind(R.id.tv_task1)
    TextView tvTask1;
    @Bind(R.id.tv_task2)
    TextView tvTask2;
    @Bind(R.id.tv_task3)
    TextView tvTask3;
    @Bind(R.id.rl_container)
    RelativeLayout rlContainer;


    /**
     * Tracks which fragment is showing so gotoFragment knows what to hide; it starts as the
     * base-info fragment that initView places in the container.
     */
    private Fragment mCurrentFragment; // 当前fragment
    BuildingBaseInfoFragment buildingBaseInfoFragment;
    BuildingHousePictureFragment buildingHousePictureFragment;
    BuildingLocationFragment buildingLocationFragment;


    /**
     * These five hold the values last read by the save click's check, and doPostBuildingInfo sends
     * them, so that check must fill them first.
     */
    private String buildingName;
    private String buildingAddress;
    private String buildingXingZhi;
    private String buildingJiegou;
    private String buildingUse;


    /**
     * Set only when the activity was opened with extras; it is both the key for the detail query
     * and the "id" that a save sends in edit mode.
     */
    private String buildingID;

    /**
     * When true, the save request also carries longitude and latitude from the location fragment;
     * it starts false.
     */
    public boolean upLocation = false;

    @Override
    protected void initData() {
        // All three fragments are created here and reused for the activity's life, and initView
        // needs the base-info one to exist before it can place it.
        mCurrentFragment = buildingBaseInfoFragment = new BuildingBaseInfoFragment();
        buildingHousePictureFragment = new BuildingHousePictureFragment();
        buildingLocationFragment = new BuildingLocationFragment();

    }

    @Override
    protected void setAttribute() {

    }

    //网络请求查询建筑物详情
    public void doPostGetBuildingDetail(String building) {

        // A body with code 2000 fills the base-info fragment, and the picture fragment only
        // when pics is non-null. A body with code 1000 toasts the server msg, and a network error
        // a toast of its own. Other bodies change nothing on screen.
        OkHttpUtils
                .post()
                .url(HttpUtilsConstants.getUrl(HttpUtilsConstants.GET_BUILDING_DETIAL))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("id", building)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        MyToast.showToast(AddBuildingInfo.this, getString(R.string.error_request_inform));
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e(TAG, response);
                        // The branch is chosen by searching the raw text before any parsing, so
                        // the 2000 test needs the exact "code":2000 spelling, while the else
                        // branch fires on any body that holds the digits 1000 anywhere.
                        if (response.contains("\"code\":2000")) {
                            BuildDetailResponse buildDetailResponse = JSON.parseObject(response, BuildDetailResponse.class);
                            buildingBaseInfoFragment.setDataToUI(buildDetailResponse.getData());
                            if (buildDetailResponse.getData().getPics() != null)
                                buildingHousePictureFragment.setPic(buildDetailResponse.getData().getPics());
                        } else if (response.contains("1000")) {
                            BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                            MyToast.showToast(AddBuildingInfo.this, baseResponse.getMsg());
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a RESULT_OK result for the picker's request code is handled; the paths come from the
        // "data" extra.
        if (resultCode == RESULT_OK
                && requestCode == PickConfig.PICK_REQUEST_CODE) {

            // 选择照片的返回
            ArrayList<String> pickedPhotos = data
                    .getStringArrayListExtra("data");
            LogUtil.e(TAG, pickedPhotos.toString());
            // The picked paths go to the picture fragment; a later successful save checks that
            // fragment's picpath list to choose between finishing and uploading.
            buildingHousePictureFragment.setpicPath(pickedPhotos);

        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.add_building_info);
        ButterKnife.bind(this);
        // replace puts the base-info fragment in first, matching mCurrentFragment, so the first
        // gotoFragment call hides the right one.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_container, buildingBaseInfoFragment).commit();
        // Tab look used here and in onClick: the selected tab is white and disabled so it can't be
        // clicked again, and the other two are black and enabled.
        tvTask1.setTextColor(getResources().getColor(R.color.white));
        tvTask2.setTextColor(getResources().getColor(R.color.balck));
        tvTask3.setTextColor(getResources().getColor(R.color.balck));
        tvTask1.setEnabled(false);
        tvTask2.setEnabled(true);
        tvTask3.setEnabled(true);
        mainTitleCenter.setText(getText(R.string.add_building_title));
        titleRightTv.setText(getString(R.string.add_building_save));
        titleRightTv.setVisibility(View.VISIBLE);
        // Any extras at all mean edit mode; the same null test later picks the "id" parameter and
        // the success toast in doPostBuildingInfo.
        if (getIntent().getExtras() != null) {
            buildingID = getIntent().getExtras().getString("building");
            mainTitleCenter.setText("建筑物信息");
            doPostGetBuildingDetail(buildingID);
        }
    }


    /**
     * 参数跳转Fragment，需要传入参数Fragment实例
     */
    public void gotoFragment(Fragment toFragment) {
        FragmentTransaction transaction;
        try {
            if (mCurrentFragment != toFragment) {
                transaction = getSupportFragmentManager().beginTransaction();
                // A first visit adds the fragment and hides the current one; later visits only
                // show it again, so each fragment keeps its views. Example: going from base to
                // pictures adds pictures; going from pictures back to base shows base, which
                // replace added in initView.
                if (!toFragment.isAdded()) {
                    transaction.hide(mCurrentFragment)
                            .add(R.id.rl_container, toFragment)
                            .commit();
                } else {
                    transaction.hide(mCurrentFragment)
                            .show(toFragment)
                            .commit();
                }
                // Updated only after the commit, so if the transaction throws, the current
                // fragment stays as it was.
                mCurrentFragment = toFragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.tv_task1, R.id.tv_task2, R.id.title_back_iv,
            R.id.title_right_tv, R.id.tv_task3})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tab case applies the initView highlight rule to its own tab and then switches
            // fragments.
            case R.id.tv_task1:
                tvTask1.setTextColor(getResources().getColor(R.color.white));
                tvTask2.setTextColor(getResources().getColor(R.color.balck));
                tvTask3.setTextColor(getResources().getColor(R.color.balck));
                tvTask1.setEnabled(false);
                tvTask2.setEnabled(true);
                tvTask3.setEnabled(true);
                gotoFragment(buildingBaseInfoFragment);
                break;
            case R.id.tv_task2:
                tvTask2.setTextColor(getResources().getColor(R.color.white));
                tvTask1.setTextColor(getResources().getColor(R.color.balck));
                tvTask3.setTextColor(getResources().getColor(R.color.balck));
                tvTask2.setEnabled(false);
                tvTask1.setEnabled(true);
                tvTask3.setEnabled(true);
                gotoFragment(buildingHousePictureFragment);
                break;
            case R.id.tv_task3:
                tvTask3.setTextColor(getResources().getColor(R.color.white));
                tvTask1.setTextColor(getResources().getColor(R.color.balck));
                tvTask2.setTextColor(getResources().getColor(R.color.balck));
                tvTask3.setEnabled(false);
                tvTask2.setEnabled(true);
                tvTask1.setEnabled(true);
                gotoFragment(buildingLocationFragment);
                break;
            case R.id.title_back_iv:
                this.finish();
                break;
            case R.id.title_right_tv:
                // 保存建筑物信息，依次读取并检查各项内容
                if (TextUtils.isEmpty(buildingName = buildingBaseInfoFragment.getBuildingName())
                        || TextUtils.isEmpty(buildingAddress = buildingBaseInfoFragment.getBuildingAddress())
                        || TextUtils.isEmpty(buildingXingZhi = buildingBaseInfoFragment.getBuildingXingZhi())
                        || TextUtils.isEmpty(buildingUse = buildingBaseInfoFragment.getBuildingUse())
                        || TextUtils.isEmpty(buildingJiegou = buildingBaseInfoFragment.getBuildingjiegou())) {
                    // The || chain stops at the first empty value, so the fields after it keep
                    // whatever an earlier save left; nothing is posted in this branch, so those
                    // stale values are never sent.
                    MyToast.showToast(AddBuildingInfo.this, getString(R.string.content_cannot_empty));
                } else {
                    // Reached only when all five fields were just assigned non-empty values.
                    doPostBuildingInfo();

                }
                break;
            default:
                break;
        }
    }


    /* 上传建筑物信息 */
    private void doPostBuildingInfo() {
        // Builds the form from the five checked values; the builder is kept in a variable so the
        // optional coordinates and id can be appended before build().
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url(HttpUtilsConstants.getUrl(HttpUtilsConstants.ADD_UPDATA_BUILDING))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("name", buildingName)
                .addParams("address", buildingAddress)
                .addParams("attr", buildingXingZhi)
                .addParams("useage", buildingUse)
                .addParams("structure", buildingJiegou);
        // Coordinates are read through the location fragment's getLocation() and sent as strings,
        // e.g. a longitude of 116.4 becomes "116.4".
        if (upLocation) {
            LogUtil.e("添加了位置信息", buildingLocationFragment.getLocation().longitude + "=====" + buildingLocationFragment.getLocation().latitude);
            postFormBuilder
                    .addParams("longitude", String.valueOf(buildingLocationFragment.getLocation().longitude))
                    .addParams("latitude", String.valueOf(buildingLocationFragment.getLocation().latitude));
        }

        // Only edit mode sends "id"; without it the request carries no id and the success toast
        // reads as an add.
        if (getIntent().getExtras() != null) {
            postFormBuilder.addParams("id", buildingID);
        }
        postFormBuilder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(AddBuildingInfo.this, getString(R.string.error_request_inform));
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e(TAG, response);
                if (response.contains("\"code\":2000")) {
                    //成功
                    if (getIntent().getExtras() != null) {
                        MyToast.showToast(AddBuildingInfo.this, "修改建筑物信息成功");

                    } else {
                        MyToast.showToast(AddBuildingInfo.this, getString(R.string.add_building_success));
                    }
                    // The response is parsed for the building id that the picture upload needs; in
                    // add mode the activity has no other source for that id.
                    AddBuildingResponse addBuildingResponse = JSON.parseObject(response, AddBuildingResponse.class);
                    // With no picked photos the screen closes at once; otherwise it stays open and
                    // hands the id to the picture fragment's upPics.
                    if (buildingHousePictureFragment.picpath == null || buildingHousePictureFragment.picpath.size() == 0) {
                        AddBuildingInfo.this.finish();
                    } else {
                        buildingHousePictureFragment.upPics(addBuildingResponse.getData().getId());
                    }


                } else if (response.contains("1000")) {
                    // Error bodies are parsed only for their message, which is shown as it is.
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    MyToast.showToast(AddBuildingInfo.this, baseResponse.getMsg());
                }
            }
        });

    }


}
