/*
 * Lists the current user's buildings and opens detail or add screens from the list. initView binds
 * the views and attaches a MenuBuildingAdapter over buildingList. Each onResume posts the user id,
 * and a success reply replaces the contents of buildingList and notifies the adapter. Item taps
 * read the building at the tapped position and start BuildingDetial with its id and name.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bralatro.eric.smartpolice.Adapter.MenuBuildingAdapter;
import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BuildListResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MenuInfoScan extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.title_back_iv)
    ImageView titleBackIv;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.ll_add)
    LinearLayout llAdd;
    @Bind(R.id.building_info_lv)
    ListView buildingInfoLv;
    /**
     * initView hands this list to the adapter, so initData must create it before initView runs.
     * After that it is refilled in place and never reassigned.
     */
    private List<BuildListResponse.DataBean.ListBean> buildingList;
    private MenuBuildingAdapter mMenuBuildingAdapter;

    @Override
    protected void initData() {
        buildingList = new ArrayList<>();
    }

    /**
     * The list is fetched on every resume, so it loads again after returning from AddBuildingInfo
     * or BuildingDetial.
     */
    @Override
    protected void onResume() {
        super.onResume();
        doPostBuildingList();
    }

    /**
     * 楼宇监控列表 list
     */
    private void doPostBuildingList() {
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.GET_BUILDING_LIST))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(MenuInfoScan.this, getString(R.string.error_request_inform));
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e(TAG, response);
                // Only a body that contains the exact text "code":2000 is treated as success.
                if (response.contains("\"code\":2000")) {
                    BuildListResponse buildListResponse = JSON.parseObject(response, BuildListResponse.class);
                    // Clearing and then adding keeps the same list object that the adapter was
                    // given. The notify call needs mMenuBuildingAdapter, which initView sets.
                    buildingList.clear();
                    buildingList.addAll(buildListResponse.getData().getList());
                    mMenuBuildingAdapter.notifyDataSetChanged();
                } else if (response.contains("1000")) {
                    // On the other path the server's msg is shown and the old list stays on
                    // screen.
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    MyToast.showToast(MenuInfoScan.this, baseResponse.getMsg());
                }
            }
        });
    }

    @Override
    protected void initView() {
        setContentView(R.layout.menu_info_scan);
        ButterKnife.bind(this);
        // The add row is shown on this screen; tapping it opens AddBuildingInfo through onClick.
        llAdd.setVisibility(View.VISIBLE);
        mainTitleCenter.setText(getString(R.string.menu_info_scan));
        // The adapter is stored in mMenuBuildingAdapter so the network callback can notify it
        // after refilling buildingList.
        buildingInfoLv.setAdapter(mMenuBuildingAdapter = new MenuBuildingAdapter(buildingList));
        buildingInfoLv.setOnItemClickListener(this);
    }

    @Override
    protected void setAttribute() {

    }

    @OnClick({R.id.title_back_iv, R.id.ll_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                //跳转到 添加楼宇详情 界面
                startActivity(new Intent(this, AddBuildingInfo.class));
                break;
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //监控详情子页面
        Intent intent = new Intent(this, BuildingDetial.class);
        // The building id is passed as an extra under DataConstants.BUILDING_ID and the name under
        // "title", both read from the tapped position in buildingList.
        intent.putExtra(DataConstants.BUILDING_ID, buildingList.get(position).getId());
        intent.putExtra("title", buildingList.get(position).getName());
        startActivity(intent);
    }
}
