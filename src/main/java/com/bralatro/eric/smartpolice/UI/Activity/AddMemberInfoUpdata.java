/*
 * Shows and edits one household member's information as two tabs, a base-info form and a photo
 * list, each held in its own fragment inside the same container. initData creates both fragments
 * and marks the form as current, and initView must run after it, because it shows that form and,
 * for an existing member, starts a request whose reply fills both fragments. Tab clicks swap
 * fragments through gotoFragment. The save button passes the house id, the boss flag and the
 * member id to the form fragment, and photo paths picked in another activity go to the photo
 * fragment.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.wq.photo.widget.PickConfig;
import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.MemberInfoResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.Fragment.HouseBaseInfoFragment;
import com.bralatro.eric.smartpolice.UI.Fragment.HouseHolderPicsFragment;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class AddMemberInfoUpdata extends BaseActivity {

    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.title_right_tv)
    TextView titleRightTv;
    @Bind(R.id.tv_task1)
    TextView tvTask1;
    @Bind(R.id.tv_task2)
    TextView tvTask2;
    public HouseBaseInfoFragment houseBaseInfoFragment;
    public HouseHolderPicsFragment houseHolderPicsFragment;
    @Bind(R.id.rl_container)
    RelativeLayout rlContainer;
    /**
     * Fragment now visible in rl_container; gotoFragment hides it before showing another, so it
     * must always match what is actually shown.
     */
    private Fragment mCurrentFragment;
    /**
     * Holds the id from the extras for an existing member, "notNew" for a new one, or null when
     * there are no extras or isNew is neither 0 nor 1; it is sent unchanged on save.
     */
    private String memberID;
    private String isBoss;
    private String isHolder;
    public String houseID;

    @Override
    protected void initData() {
        houseBaseInfoFragment = new HouseBaseInfoFragment();
        houseHolderPicsFragment = new HouseHolderPicsFragment();
        mCurrentFragment = houseBaseInfoFragment;
    }

    @Override
    protected void initView() {
        setContentView(R.layout.add_member_info);
        ButterKnife.bind(this);
        titleRightTv.setText(getString(R.string.add_building_save));
        mainTitleCenter.setText(getString(R.string.house_info));
        titleRightTv.setVisibility(View.VISIBLE);

        // The selected tab gets white text and is disabled, so tapping it again fires no click,
        // while the other tab is black and enabled; onClick swaps these same four settings.
        tvTask1.setTextColor(getResources().getColor(R.color.white));
        tvTask2.setTextColor(getResources().getColor(R.color.balck));
        tvTask1.setEnabled(false);
        tvTask2.setEnabled(true);

        // The form fragment is added here through replace, so when gotoFragment later returns to
        // it, it finds it already added and only shows it.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_container, houseBaseInfoFragment).commit();


        if (getIntent().getExtras() != null) {
            isBoss = getIntent().getExtras().getString("isBoss");
            houseID = getIntent().getExtras().getString("houseID");
            // Bundle.getInt returns 0 for a missing key, so extras without "isNew" are treated as
            // an existing member and a "memberID" extra is expected.
            if (0 == getIntent().getExtras().getInt("isNew")) {
                memberID = getIntent().getExtras().getString("memberID");
                doPostGetMemberInfo(memberID);
            } else if (1 == getIntent().getExtras().getInt("isNew")) {
                memberID = "notNew";
            }
        }
    }

    @Override
    protected void setAttribute() {

    }


    /**
     * Hides the current fragment, then adds toFragment the first time it is shown or shows it
     * again later, so both fragments keep their state across switches. Passing the current
     * fragment does nothing. Any exception is printed and swallowed; if it comes before the
     * assignment, mCurrentFragment keeps its old value.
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

    @OnClick({R.id.tv_task1, R.id.tv_task2, R.id.title_back_iv, R.id.title_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            //房屋基本信息
            case R.id.tv_task1:
                tvTask1.setTextColor(getResources().getColor(R.color.white));
                tvTask2.setTextColor(getResources().getColor(R.color.balck));
                tvTask1.setEnabled(false);
                tvTask2.setEnabled(true);
                gotoFragment(houseBaseInfoFragment);
                break;
            //房屋照片
            case R.id.tv_task2:
                tvTask2.setTextColor(getResources().getColor(R.color.white));
                tvTask1.setTextColor(getResources().getColor(R.color.balck));
                tvTask2.setEnabled(false);
                tvTask1.setEnabled(true);
                gotoFragment(houseHolderPicsFragment);
                break;
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                // The form fragment does the saving, and only when its own check passes; for a new
                // member the id it receives is "notNew".
                if (houseBaseInfoFragment.isOKToSave()) {
                    houseBaseInfoFragment.doPostSaveMemberInfo(houseID, isBoss, memberID);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful photo pick is handled: the path list in the "data" extra is logged and
        // given to the photo fragment.
        if (resultCode == RESULT_OK) {
            // 选择照片返回
            if (requestCode == PickConfig.PICK_REQUEST_CODE) {
                ArrayList<String> paths = data.getStringArrayListExtra("data");
                LogUtil.e(TAG, paths.toString());
                houseHolderPicsFragment.setpicPath(paths);
            }
        }
    }

    /**
     * 获取成员信息并显示
     * @param memberID 成员ID
     */
    private void doPostGetMemberInfo(String memberID) {
        // Posts the logged-in user's id, read from shared preferences, together with the member
        // id; the reply is applied to both fragments.
        OkHttpUtils
                .post()
                .url(HttpUtilsConstants.getUrl(HttpUtilsConstants.MEMBER_INFO))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("id", memberID)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        MyToast.showToast(AddMemberInfoUpdata.this, getString(R.string.error_request_inform));
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e(TAG, response);
                        // Status is matched by its code in the body; a body with neither code
                        // shows nothing, and a network error shows a toast.
                        if (response.contains("\"code\":2000")){
                            MemberInfoResponse memberInfoResponse = JSON.parseObject(response, MemberInfoResponse.class);
                            houseBaseInfoFragment.setDataToUI(memberInfoResponse);
                            // A reply may have no photos, so the photo fragment is updated only
                            // when the list is present, while the form fragment is filled either
                            // way.
                            if (memberInfoResponse.getData().getPics()!=null){
                                houseHolderPicsFragment.setPic(memberInfoResponse.getData().getPics());
                            }
                        }else if (response.contains("1000")){
                            BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                            MyToast.showToast(AddMemberInfoUpdata.this, baseResponse.getMsg());
                        }
                    }
                });

    }
}
