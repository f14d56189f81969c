/*
 * Lists the households of the building shown by the hosting BuildingDetial activity and opens a
 * household's details on tap. initData attaches the adapter over holdList and records the
 * activity. Each onResume then posts the user id and the activity's buildingID. A successful reply
 * rebuilds holdList as one label per household, while holdListResponse keeps the parsed rows. A
 * tap uses its row position to look up the matching household in holdListResponse, since both
 * lists are built in the same order.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bralatro.eric.smartpolice.Adapter.HouseHoldAdapter;
import com.bralatro.eric.smartpolice.Base.BaseFragment;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.HoldListResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.Activity.BuildingDetial;
import com.bralatro.eric.smartpolice.UI.Activity.HolderInfo;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class BuildingHouseHoldFragment extends BaseFragment implements AdapterView.OnItemClickListener {


    @Bind(R.id.lv_house_hold)
    ListView lvHouseHold;
    /**
     * Host activity, cast in initData; any other host makes that cast fail, and doPostGetList
     * needs it set before onResume runs.
     */
    private BuildingDetial activity;
    private HoldListResponse holdListResponse;
    /**
     * Display labels backing the adapter; this list object is cleared and refilled, never
     * replaced, so the adapter keeps seeing it.
     */
    private ArrayList<String> holdList = new ArrayList<>();
    private HouseHoldAdapter houseHoldAdapter;
    @Override
    protected View createView() {
        View view =  LayoutInflater.from(context).inflate(R.layout.fragment_building_house_hold, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        lvHouseHold.setAdapter(houseHoldAdapter= new HouseHoldAdapter(holdList));
        lvHouseHold.setOnItemClickListener(this);
        activity = (BuildingDetial) getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the list after returning from a household's detail
        // screen.
        doPostGetList();
    }

    private void doPostGetList() {
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.RESIDENT_LIST))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("build_id", activity.buildingID).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(context, context.getString(R.string.error_request_inform));
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Police", response);
                if (response.contains("\"code\":2000")) {
                    holdListResponse = JSON.parseObject(response,HoldListResponse.class);
                    // Clearing first keeps a repeated fetch from doubling the rows.
                    holdList.clear();
                    for (int i = 0; i < holdListResponse.getData().getList().size(); i++) {
                        HoldListResponse.DataBean.ListBean listBean = holdListResponse.getData().getList().get(i);
                        // Each label joins building, unit and door with 栋, 单元 and 室, so building
                        // 3, unit 2, door 501 gives "3栋2单元501室".
                        holdList.add(listBean.getBuilding()+"栋"+listBean.getUnit()+"单元"+listBean.getDoor()+"室");
                        houseHoldAdapter.notifyDataSetChanged();
                    }
                } else if (response.contains("1000")) {
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    MyToast.showToast(context, baseResponse.getMsg());
                }
            }
        });
    }


    @Override
    protected void initView(View convertView) {

    }

    @Override
    protected void setAttribute() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, HolderInfo.class);
        // The tapped position indexes the parsed rows directly, which holds because holdList was
        // built from them in order; the house id and the building id go to HolderInfo.
        intent.putExtra("houseId",holdListResponse.getData().getList().get(position).getId());
        intent.putExtra("buildingID",activity.buildingID);
        startActivity(intent);
    }
}
