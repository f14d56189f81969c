/*
 * Form for saving one household's unit, building and door numbers under a building, used both to
 * add and to edit. initView fills the fields from extras when there are any. The save click runs
 * isOkToSave, which trims the three texts into fields and rejects empty ones, and only then does
 * doPostSaveHouse post them. A non-null houseId adds an "id" parameter and selects the edit toast,
 * and any 2000 response closes the screen.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Description:添加住户信息
 */
public class AddHouseHold extends BaseActivity {
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.title_right_tv)
    TextView titleRightTv;

    @Bind(R.id.house_et_danyuan)
    EditText houseEtDanyuan;
    @Bind(R.id.house_et_lou)
    EditText houseEtLou;
    @Bind(R.id.house_et_door)
    EditText houseEtDoor;

    /**
     * Filled by isOkToSave with trimmed text; doPostSaveHouse sends them, so it must run after
     * that check.
     */
    private String unit;
    private String building;
    private String door;
    //建筑物id
    private String buildingID;
    /**
     * A null houseId means add and a non-null one means edit; both it and buildingID come only
     * from extras.
     */
    private String houseId;


    @Override
    protected void initData() {

    }

    @Override
    protected void setAttribute() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.add_house_hold);
        ButterKnife.bind(this);
        titleRightTv.setVisibility(View.VISIBLE);
        mainTitleCenter.setText(getString(R.string.add_house_hold));
        titleRightTv.setText(getString(R.string.add_building_save));
        // buildingID and houseId are read only here, so a launch without extras leaves both null.
        if (getIntent().getExtras() != null) {
            buildingID = getIntent().getExtras().getString("buildingID");
            houseId = getIntent().getExtras().getString("houseId");
            // Extra "unit" fills houseEtDanyuan, whose text is posted as "unit"; extra "building"
            // fills houseEtLou, posted as "building".
            houseEtDanyuan.setText(getIntent().getExtras().getString("unit"));
            houseEtLou.setText(getIntent().getExtras().getString("building"));
            houseEtDoor.setText(getIntent().getExtras().getString("door"));
            mainTitleCenter.setText("住户信息");
        }

    }

    /**
     * The title center is wired to this method but matches no case, so its taps fall to default
     * and do nothing.
     */
    @OnClick({R.id.title_back_iv, R.id.title_right_tv, R.id.main_title_center})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                this.finish();
                break;
            case R.id.title_right_tv:
                if (isOkToSave()) {
                    doPostSaveHouse();
                }
                break;
            default:
                break;
        }
    }


    /* 检查编辑内容是否合法 */
    private boolean isOkToSave() {
        // Trimming makes a field of only spaces count as empty, e.g. "  3 " saves as "3" but "   "
        // is rejected.
        boolean flag = true;
        unit = houseEtDanyuan.getText().toString().trim();
        building = houseEtLou.getText().toString().trim();
        door = houseEtDoor.getText().toString().trim();
        if (TextUtils.isEmpty(unit) || TextUtils.isEmpty(building) || TextUtils.isEmpty(door)) {
            MyToast.showToast(AddHouseHold.this, getString(R.string.content_cannot_empty));
            flag = false;
        }

        return flag;
    }

    /* 上传住户信息 */
    private void doPostSaveHouse() {
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .url(HttpUtilsConstants.getUrl(HttpUtilsConstants.HOUSE_ADD_UPDATA))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("buiding_id", buildingID)
                .addParams("unit", unit)
                .addParams("building", building)
                .addParams("door", door);
        // Example: extras with buildingID "12" and no houseId post without "id" and later show the
        // add toast; with houseId "5" they also send id=5 and show the edit toast.
        if (houseId != null) {
            postFormBuilder.addParams("id", houseId);
        }

        postFormBuilder.build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(AddHouseHold.this, getString(R.string.error_request_inform));
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e(TAG, response);
                if (response.contains("\"code\":2000")) {
                    //成功
                    if (getIntent().getExtras() != null) {
                        //成功修改
                        if (houseId != null) {
                            MyToast.showToast(AddHouseHold.this, "住户信息修改成功");
                        } else {
                            MyToast.showToast(AddHouseHold.this, getString(R.string.add_house_hold_success));
                        }

                    }
                    // Any 2000 response closes the screen, and a toast appears only when the
                    // activity was opened with extras.
                    AddHouseHold.this.finish();
                } else if (response.contains("1000")) {
                    // A body containing 1000 anywhere keeps the screen open and shows the server's
                    // msg.
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    MyToast.showToast(AddHouseHold.this, baseResponse.getMsg());
                }
            }
        });
    }


}
