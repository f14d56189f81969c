/*
 * Shows an editable form for a building's base facts and hands the entered text back to the
 * caller. The layout is inflated and its views are bound to the annotated fields. setDataToUI
 * fills the form from a detail response. A tap on the use row opens a ListDialog that is given the
 * use text view and useList. The getters read each field back as a string. onDestroyView unbinds
 * the views, so setDataToUI and the getters work only while the view exists.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.Base.BaseFragment;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BuildDetailResponse;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.ListDialog;

import java.util.ArrayList;

public class BuildingBaseInfoFragment extends BaseFragment {

    @Bind(R.id.building_info_name_et)
    EditText buildingInfoNameEt;
    @Bind(R.id.building_info_address_et)
    EditText buildingInfoAddressEt;
    @Bind(R.id.building_tudi_xingzhi)
    EditText buildingTudiXingzhi;
    @Bind(R.id.building_use_tv)
    TextView buildingUseTv;
    @Bind(R.id.building_jiegou_et)
    EditText buildingJiegouEt;
    @Bind(R.id.ll_user_building)
    LinearLayout buildingUse;
    /**
     * Choices offered in the use dialog; initData fills it with two fixed entries.
     */
    private ArrayList<String> useList = new ArrayList<>();

    @Override
    protected View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_building_base_info, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initData() {
        useList.add("自用");
        useList.add("单位");
    }

    /**
     * Copies five detail fields into the form; data must be non-null and the views must be bound.
     */
    public void setDataToUI(BuildDetailResponse.DataBean data) {
        buildingInfoNameEt.setText(data.getName());
        buildingInfoAddressEt.setText(data.getAddress());
        buildingTudiXingzhi.setText(data.getAttr());
        buildingUseTv.setText(data.getUseage());
        buildingJiegouEt.setText(data.getStructure());
    }

    @Override
    protected void initView(View convertView) {
        buildingUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ListDialog(context, buildingUseTv, useList).show();
            }
        });
    }

    @Override
    protected void setAttribute() {

    }

    /**
     * Empty text yields an empty string, otherwise the trimmed text, so " Block A " comes back as
     * "Block A" and all-space input also becomes empty after the trim. The four getters below
     * follow the same rule for their own field.
     */
    public String getBuildingName() {
        return TextUtils.isEmpty(buildingInfoNameEt.getText().toString()) ? "" : buildingInfoNameEt.getText().toString().trim();
    }

    public String getBuildingAddress() {
        return TextUtils.isEmpty(buildingInfoAddressEt.getText().toString()) ? "" : buildingInfoAddressEt.getText().toString().trim();
    }

    public String getBuildingXingZhi() {
        return TextUtils.isEmpty(buildingTudiXingzhi.getText().toString()) ? "" : buildingTudiXingzhi.getText().toString().trim();
    }

    public String getBuildingUse() {
        return TextUtils.isEmpty(buildingUseTv.getText().toString()) ? "" : buildingUseTv.getText().toString().trim();
    }

    public String getBuildingjiegou() {
        return TextUtils.isEmpty(buildingJiegouEt.getText().toString()) ? "" : buildingJiegouEt.getText().toString().trim();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
