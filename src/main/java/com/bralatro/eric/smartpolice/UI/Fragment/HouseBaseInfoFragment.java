/*
 * A form fragment for one house member's basic details, which the host activity
 * AddMemberInfoUpdata drives. It fills the sex and nationality option lists from string arrays and
 * opens a ListDialog for each when its row is clicked. The host must call isOKToSave first,
 * because that copies the trimmed field texts into the private strings. doPostSaveMemberInfo then
 * posts those strings to the save/update endpoint. On success it either passes the returned member
 * id to the activity's picture fragment for upload, or finishes the activity. setDataToUI fills
 * the fields from a fetched member for editing.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bralatro.eric.smartpolice.Base.BaseFragment;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.AddBuildingResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.MemberInfoResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.Activity.AddMemberInfoUpdata;
import com.bralatro.eric.smartpolice.UI.ListDialog;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.Call;

public class HouseBaseInfoFragment extends BaseFragment {
    @Bind(R.id.tv_member_name)
    EditText tvMemberName;
    @Bind(R.id.tv_member_sex)
    TextView tvMemberSex;
    @Bind(R.id.tv_member_mingzu)
    TextView tvMemberMingzu;
    @Bind(R.id.et_member_idCard)
    EditText etMemberIdCard;
    @Bind(R.id.et_member_jiguan)
    EditText etMemberJiguan;
    @Bind(R.id.et_member_profession)
    EditText etMemberProfession;
    @Bind(R.id.et_member_company)
    EditText etMemberCompany;
    @Bind(R.id.et_member_relationship)
    EditText etMemberRelationship;
    @Bind(R.id.et_member_phone)
    EditText etMemberPhone;
    @Bind(R.id.et_member_car_num)
    EditText etMemberCarNum;
    /**
     * These strings hold snapshots of the form and are written only inside isOKToSave.
     * doPostSaveMemberInfo sends them as they are, so they stay null until that check has run.
     */
    private String memberName;
    private String memberSex;
    private String memberJiguan;
    private String memberMingzu;
    private String memberCardNum;
    private String memberProfession;
    private String memberCompany;
    private String memberRelationShip;
    private String memberPhone;
    private String memberCarNum;

    @Override
    protected View createView() {
        // The layout is inflated with no parent, and ButterKnife then fills the @Bind fields from
        // it. Every view field stays null until this has run.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_house_base_info, null);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected void initData() {
        // addAll appends, so each call to initData adds the arrays' entries to the lists again.
        sexs.addAll(Arrays.asList(getResources().getStringArray(R.array.sexs)));
        mingzhus.addAll(Arrays.asList(getResources().getStringArray(R.array.mingzu)));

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
        // The bound fields are null after this, so setDataToUI and isOKToSave must not run once
        // the view is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_choice_sex, R.id.rl_choice_nationality})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choice_sex:
                // The dialog receives the TextView to show the choice in and the option list that
                // initData loaded.
                new ListDialog(context, tvMemberSex, sexs).show();
                break;
            case R.id.rl_choice_nationality:
                new ListDialog(context, tvMemberMingzu, mingzhus).show();
                break;

        }
    }

    /**
     * These lists are empty until initData fills them from R.array.sexs and R.array.mingzu.
     */
    ArrayList<String> sexs = new ArrayList<>();
    ArrayList<String> mingzhus = new ArrayList<>();

    /**
     * The && chain short-circuits at the first blank field. For example, if the ID card field is
     * blank, then memberName, memberSex and memberMingzu are updated, but the seven later fields
     * keep their earlier values. The method then shows one toast and returns false.
     */
    public boolean isOKToSave() {
        boolean isOk = true;
        if (!TextUtils.isEmpty(memberName = tvMemberName.getText().toString().trim())
                && !TextUtils.isEmpty(memberSex = tvMemberSex.getText().toString().trim())
                && !TextUtils.isEmpty(memberMingzu = tvMemberMingzu.getText().toString().trim())
                && !TextUtils.isEmpty(memberCardNum = etMemberIdCard.getText().toString().trim())
                && !TextUtils.isEmpty(memberJiguan = etMemberJiguan.getText().toString().trim())
                && !TextUtils.isEmpty(memberProfession = etMemberProfession.getText().toString().trim())
                && !TextUtils.isEmpty(memberCompany = etMemberCompany.getText().toString().trim())
                && !TextUtils.isEmpty(memberRelationShip = etMemberRelationship.getText().toString().trim())
                && !TextUtils.isEmpty(memberPhone = etMemberPhone.getText().toString().trim())
                && !TextUtils.isEmpty(memberCarNum = etMemberCarNum.getText().toString().trim())
                ) {

        } else {
            isOk = false;
            MyToast.showToast(context, getString(R.string.content_cannot_empty));
        }

        return isOk;

    }


    /**
     * houseID and isBoss are sent unchanged as hid and isholder. uid comes from the stored USER_ID
     * preference.
     */
    public void doPostSaveMemberInfo(final String houseID, String isBoss, String memberID) {
        PostFormBuilder builder = OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.MEMBER_INFO_SAVE_UPDATA))
                .addParams("uid", SharePreferenceUtil.getString(
                        DataConstants.USER_ID
                ))
                .addParams("hid", houseID)
                .addParams("name", memberName)
                .addParams("sex", memberSex)
                .addParams("nation", memberMingzu)
                .addParams("idno", memberCardNum)
                .addParams("origin", memberJiguan)
                .addParams("job", memberProfession)
                .addParams("company", memberCompany)
                .addParams("relationship", memberRelationShip)
                .addParams("mobile", memberPhone)
                .addParams("driving", memberCarNum)
                .addParams("isholder", isBoss);
        RequestCall requestCall;
        // The literal "notNew" means that no id parameter is sent. Any other value is sent as id;
        // for example, memberID "15" adds id=15.
        if ("notNew".equals(memberID)) {
            requestCall = builder.build();
        } else {
            requestCall = builder.addParams("id", memberID).build();
        }
        requestCall
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure only shows a toast; the activity stays open so the
                        // user can retry.
                        MyToast.showToast(context, context.getString(R.string.error_request_inform));
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("Police", response);
                        // The toast text depends on the "isNew" extra, where 1 (a new member)
                        // gives the add message. If pictures are queued, uploadPic takes the id from this
                        // response and finishes the activity itself. Otherwise the activity is
                        // finished here.
                        if (response.contains("\"code\":2000")) {
                            // The cast requires the host to be AddMemberInfoUpdata, and its intent
                            // must carry extras, because getExtras() is dereferenced directly.
                            AddMemberInfoUpdata activity = (AddMemberInfoUpdata) getActivity();
                            if (activity.getIntent().getExtras().getInt("isNew") == 1) {
                                MyToast.showToast(context, getString(R.string.member_add_success));

                            } else {
                                MyToast.showToast(context, "修改信息成功");
                            }


                            // The response is parsed again as AddBuildingResponse only to read
                            // data.id, which is the member id the picture upload needs.
                            AddBuildingResponse addBuildingResponse = JSON.parseObject(response, AddBuildingResponse.class);
                            if (activity.houseHolderPicsFragment.pics != null && activity.houseHolderPicsFragment.pics.size() != 0) {
                                activity.houseHolderPicsFragment.uploadPic(
                                        addBuildingResponse.getData().getId()
                                        , houseID
                                );
                            } else {
                                getActivity().finish();
                            }


                        } else if (response.contains("1000")) {
                            BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                            MyToast.showToast(context, baseResponse.getMsg());
                        }

                    }
                });

    }

    /**
     * This needs createView to have bound the views and the response to have non-null data. The
     * texts it sets are not copied into the private strings until isOKToSave runs.
     */
    public void setDataToUI(MemberInfoResponse memberInfoResponse) {
        tvMemberName.setText(memberInfoResponse.getData().getName());
        tvMemberSex.setText(memberInfoResponse.getData().getSex());
        tvMemberMingzu.setText(memberInfoResponse.getData().getNation());
        etMemberIdCard.setText(memberInfoResponse.getData().getIdno());
        etMemberJiguan.setText(memberInfoResponse.getData().getOrigin());
        etMemberProfession.setText(memberInfoResponse.getData().getJob());
        etMemberCompany.setText(memberInfoResponse.getData().getCompany());
        etMemberRelationship.setText(memberInfoResponse.getData().getRelationship());
        etMemberPhone.setText(memberInfoResponse.getData().getMobile());
        etMemberCarNum.setText(memberInfoResponse.getData().getDriving());
    }
}
