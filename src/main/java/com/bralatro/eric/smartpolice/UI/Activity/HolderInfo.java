/*
 * Shows one house: a header with its address, householder and add or edit actions sits above a
 * list of members loaded from the house-info endpoint. initData reads the house and building ids
 * from the launching intent, and initView builds the header and list. Each onResume posts the
 * house id with the stored user id, so changes made on the screens this one opens show on return.
 * A success reply is kept in houseHolderInfoResponse, and setDataToUI refills memberList, which
 * the adapter shares, and fills the header. The header actions and list taps each open another
 * screen with the house id.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bralatro.eric.smartpolice.Adapter.HouseMemberADapter;
import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.HouseHolderInfoResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class HolderInfo extends BaseActivity
        implements AdapterView.OnItemClickListener {


    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.house_member)
    ListView houseMember;
    private View headerView;
    private HouseMemberADapter houseMemberAdapter;

    private TextView tvEditInfo;
    private String houseId;
    /**
     * Owned here and handed to the adapter when it is built; setDataToUI changes its contents in
     * place rather than replacing it, so the adapter keeps seeing the same list.
     */
    private ArrayList<HouseHolderInfoResponse.DataBean.MemberBean> memberList = new ArrayList<>();
    private TextView tvHouseBaseInfo;
    private TextView tvHeadName;
    private TextView tvAddBoss;
    private TextView tvAddMember;
    /**
     * Stays null until the first successful reply; the edit click checks for that, and the
     * householder and member click handlers read ids from it.
     */
    private HouseHolderInfoResponse houseHolderInfoResponse;
    private RelativeLayout rlHouseHead;
    private String buildingID;

    @Override
    protected void initData() {
        // Extras are optional; without them houseId and buildingID stay null for the request and
        // the forwarded intents.
        if (getIntent().getExtras() != null) {
            houseId = getIntent().getExtras().getString("houseId");
            buildingID = getIntent().getExtras().getString("buildingID");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just at creation, so the screen reloads after returning from
        // the add and edit screens it opens.
        doPostHouseMemberInfo(houseId);
    }

    private void doPostHouseMemberInfo(String houseId) {
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.HOUSE_INFO))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("id", houseId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        MyToast.showToast(HolderInfo.this, getString(R.string.error_request_inform));
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e(TAG, response);
                        // Success is detected by searching the raw text for a code field equal to
                        // 2000 before any parsing. A reply containing 1000 instead is parsed only
                        // for its message, which is toasted, and any other reply changes nothing
                        // on screen.
                        if (response.contains("\"code\":2000")) {
                            houseHolderInfoResponse =
                                    JSON.parseObject(response, HouseHolderInfoResponse.class);
                            setDataToUI(houseHolderInfoResponse.getData());
                        } else if (response.contains("1000")) {
                            BaseResponse baseResponse =
                                    JSON.parseObject(response, BaseResponse.class);
                            MyToast.showToast(HolderInfo.this, baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Needs initView to have created the adapter and header views first, since it writes to them
     * directly.
     */
    private void setDataToUI(HouseHolderInfoResponse.DataBean data) {
        // Clearing before adding makes each reload replace the list rather than append to it; a
        // null member list leaves it empty.
        memberList.clear();
        if (data.getMember() != null) {
            memberList.addAll(data.getMember());
        }
        houseMemberAdapter.notifyDataSetChanged();

        // Joins building, unit and door, each followed by its fixed suffix, into one address line.
        tvHouseBaseInfo.setText(data.getBuilding() + "栋" + data.getUnit() + "单元" + data.getDoor() + "室");

        // With no householder the add button shows and the householder row is disabled. That keeps
        // its click handler, which reads element 0 of the householder list, from running against
        // an empty or null list.
        if (data.getHouseholder() == null || data.getHouseholder().size() == 0) {
            tvAddBoss.setVisibility(View.VISIBLE);
            tvHeadName.setText(getString(R.string.member_empty));
            rlHouseHead.setEnabled(false);
        } else {
            // Only the first householder is shown, even if the reply lists more.
            tvHeadName.setText(data.getHouseholder().get(0).getName());
            tvAddBoss.setVisibility(View.INVISIBLE);
            rlHouseHead.setEnabled(true);
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.hold_base_info);
        ButterKnife.bind(this);
        mainTitleCenter.setText(getString(R.string.house_info));
        // The header is added before setAdapter and takes list position 0, which shifts every
        // member row by one in onItemClick.
        houseMember.addHeaderView(
                headerView = LayoutInflater.from(this).inflate(R.layout.house_member_header, null));
        houseMember.setAdapter(houseMemberAdapter = new HouseMemberADapter(memberList));
        houseMember.setOnItemClickListener(this);
        tvEditInfo = (TextView) headerView.findViewById(R.id.tv_edit_info);
        tvHouseBaseInfo = (TextView) headerView.findViewById(R.id.tv_house_base_info);
        tvHeadName = (TextView) headerView.findViewById(R.id.tv_house_head_name);
        tvAddBoss = (TextView) headerView.findViewById(R.id.tv_add_boss);
        rlHouseHead = (RelativeLayout) headerView.findViewById(R.id.rl_house_head);
        tvAddMember = (TextView) headerView.findViewById(R.id.tv_add_member);

        // Opens the house editor prefilled with the loaded building, unit and door, plus both ids.
        tvEditInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (houseHolderInfoResponse == null) {
                    return; // 住户信息尚未取得
                }
                Intent intent = new Intent(HolderInfo.this,
                        AddHouseHold.class);
                intent.putExtra("building", houseHolderInfoResponse
                        .getData()
                        .getBuilding());
                intent.putExtra("unit", houseHolderInfoResponse
                        .getData()
                        .getUnit());
                intent.putExtra("door", houseHolderInfoResponse
                        .getData()
                        .getDoor());
                intent.putExtra("houseId", houseId);
                intent.putExtra("buildingID", buildingID);
                startActivity(intent);
            }
        });

        tvAddBoss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HolderInfo.this,
                        AddMemberInfoUpdata.class);
                // isBoss is passed as a string and isNew as an int. The pair "1" and 1 is used for
                // adding a householder, while the householder row sends "1" and 0 with a member id
                // for an existing one.
                intent.putExtra("isBoss", "1");
                intent.putExtra("isNew", 1);
                intent.putExtra("houseID", houseId);
                startActivity(intent);
            }
        });
        rlHouseHead.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(HolderInfo.this,
                                AddMemberInfoUpdata.class);
                        // The householder id comes from the latest reply; the row is enabled only
                        // after setDataToUI has found at least one householder.
                        intent.putExtra("memberID", houseHolderInfoResponse
                                .getData()
                                .getHouseholder()
                                .get(0)
                                .getId());
                        intent.putExtra("isBoss", "1");
                        intent.putExtra("isNew", 0);
                        intent.putExtra("houseID", houseId);
                        startActivity(intent);
                    }
                });
        tvAddMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HolderInfo.this,
                        AddMemberInfoUpdata.class);
                // "0" with isNew 1 is the pair used for a new ordinary member, and no member id is
                // sent.
                intent.putExtra("isBoss", "0");
                intent.putExtra("isNew", 1);
                intent.putExtra("houseID", houseId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setAttribute() {

    }


    /**
     * Wired to the back icon by the view binder; closes this screen.
     */
    @OnClick(R.id.title_back_iv)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the header view
        if (position != 0) {
            // Position p maps to member p - 1, so tapping position 3 opens the member at index 2.
            // Ids are read from the stored reply, whose member list holds the same entries, in the
            // same order, that were copied into memberList.
            Intent intent = new Intent(HolderInfo.this,
                    AddMemberInfoUpdata.class);
            intent.putExtra("memberID", houseHolderInfoResponse
                    .getData()
                    .getMember()
                    .get(position - 1)
                    .getId());
            intent.putExtra("isBoss", "0");
            intent.putExtra("isNew", 0);
            intent.putExtra("houseID", houseId);
            startActivity(intent);
        }

    }
}
