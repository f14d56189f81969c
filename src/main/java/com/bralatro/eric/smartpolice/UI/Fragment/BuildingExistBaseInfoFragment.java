/*
 * Shows one building's details read-only and lets the user open its location on a map or its
 * pictures in a full-screen viewer. doPostGetBuildingDetail posts the user id and building id. A
 * successful reply is parsed into buildDetailResponse, which every click handler reads, and is
 * then drawn by setDataToUI if the views are still bound. Until that reply arrives, taps on the
 * location or the images are ignored. onDestroyView unbinds the views, which lets a late reply see
 * a null field and skip drawing.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bralatro.eric.smartpolice.Base.BaseFragment;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BuildDetailResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.Activity.ImageActivity;
import com.bralatro.eric.smartpolice.UI.Activity.MapTask;
import com.bralatro.eric.smartpolice.Utils.AndroidUtils;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class BuildingExistBaseInfoFragment extends BaseFragment {

    @Bind(R.id.building_info_name_tv)
    TextView buildingInfoNameTv;
    @Bind(R.id.building_info_address_tv)
    TextView buildingInfoAddressTv;
    @Bind(R.id.building_tudi_xingzhi)
    TextView buildingTudiXingzhi;
    @Bind(R.id.building_use_tv)
    TextView buildingUseTv;
    @Bind(R.id.building_jiegou_tv)
    TextView buildingJiegouTv;
    @Bind(R.id.building_location_tv)
    TextView buildingLocationTv;
    @Bind(R.id.building_iv1)
    ImageView buildingIv1;
    @Bind(R.id.building_iv2)
    ImageView buildingIv2;
    @Bind(R.id.building_iv3)
    ImageView buildingIv3;
    /**
     * Last successful detail reply; it stays null until the first code 2000 response and is
     * replaced by each later one.
     */
    private BuildDetailResponse buildDetailResponse;

    @Override
    protected View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_building_exist, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Fills the text fields, then, when a picture list exists, sizes the three image slots and
     * loads up to three URLs into them.
     */
    private void setDataToUI(BuildDetailResponse.DataBean data) {
        buildingInfoNameTv.setText(data.getName());
        buildingInfoAddressTv.setText(data.getAddress());
        buildingTudiXingzhi.setText(data.getAttr());
        buildingUseTv.setText(data.getUseage());
        buildingJiegouTv.setText(data.getStructure());
        if (data.getPics() != null) {
            // Each slot is square, a third of the screen width less 10 pixels; on a
            // 1080-pixel-wide device that is 1080 / 3 - 10 = 350, giving 350 by 350.
            int width = (int) (AndroidUtils.getDeviceWidth(context) / 3f - 10);
            // One params object is shared by all three slots, so they get the same size.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
            buildingIv1.setLayoutParams(layoutParams);
            buildingIv2.setLayoutParams(layoutParams);
            buildingIv3.setLayoutParams(layoutParams);
            // Slots fill from the front: n pictures fill the first n slots, and the default branch
            // shows only the first three of a longer list. Slots beyond the list keep whatever
            // they showed before.
            switch (data.getPics().size()) {
                case 0:
                    break;
                case 1:
                    ImageLoader.getInstance().displayImage(data.getPics().get(0), buildingIv1);
                    break;
                case 2:
                    ImageLoader.getInstance().displayImage(data.getPics().get(0), buildingIv1);
                    ImageLoader.getInstance().displayImage(data.getPics().get(1), buildingIv2);
                    break;
                case 3:
                    ImageLoader.getInstance().displayImage(data.getPics().get(0), buildingIv1);
                    ImageLoader.getInstance().displayImage(data.getPics().get(1), buildingIv2);
                    ImageLoader.getInstance().displayImage(data.getPics().get(2), buildingIv3);
                    break;
                default:
                    ImageLoader.getInstance().displayImage(data.getPics().get(0), buildingIv1);
                    ImageLoader.getInstance().displayImage(data.getPics().get(1), buildingIv2);
                    ImageLoader.getInstance().displayImage(data.getPics().get(2), buildingIv3);
                    break;

            }
        }

    }

    @Override
    protected void initData() {
        buildingLocationTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both coordinates must be non-empty before the map opens; otherwise only a toast
                // is shown. Before the detail has loaded a tap does nothing.
                if (buildDetailResponse == null) {
                    return;
                }
                if (!TextUtils.isEmpty(buildDetailResponse.getData().getLatitude()) && !TextUtils.isEmpty(buildDetailResponse.getData().getLongitude())) {
                    Intent intent = new Intent(context, MapTask.class);
                    // The coordinates go to MapTask as extras latu and longtu, with type set to 1.
                    intent.putExtra("latu", buildDetailResponse.getData().getLatitude());
                    intent.putExtra("type", "1");
                    intent.putExtra("longtu", buildDetailResponse.getData().getLongitude());
                    startActivity(intent);
                } else {
                    MyToast.showToast(context, getString(R.string.Location_error));
                }
            }
        });
    }

    @Override
    protected void initView(View convertView) {
        // Each image tap opens ImageActivity with the full picture list and the slot's index, 0 to
        // 2, as the starting position; the three listeners differ only in that index.
        buildingIv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buildDetailResponse == null) {
                    return; // 详情尚未取得
                }
                Intent intent = new Intent(context, ImageActivity.class);
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("images", (ArrayList<String>) buildDetailResponse.getData().getPics());
                startActivity(intent);
            }
        });
        buildingIv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buildDetailResponse == null) {
                    return; // 详情尚未取得
                }
                Intent intent = new Intent(context, ImageActivity.class);
                intent.putExtra("position", 1);
                intent.putStringArrayListExtra("images", (ArrayList<String>) buildDetailResponse.getData().getPics());
                startActivity(intent);
            }
        });
        buildingIv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buildDetailResponse == null) {
                    return; // 详情尚未取得
                }
                Intent intent = new Intent(context, ImageActivity.class);
                intent.putExtra("position", 2);
                intent.putStringArrayListExtra("images", (ArrayList<String>) buildDetailResponse.getData().getPics());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void setAttribute() {

    }

    /**
     * Requests a building's detail. The reply arrives later on a callback, so buildDetailResponse
     * and the screen change only after this method has returned. If the views are not bound when
     * the reply arrives, the detail is stored but not drawn, and nothing here draws it later.
     */
    public void doPostGetBuildingDetail(String buildID) {
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.GET_BUILDING_DETIAL))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("id", buildID)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A failed request leaves the previous detail and screen as they were and only
                // shows a toast.
                MyToast.showToast(context, context.getString(R.string.error_request_inform));
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e("Police", response);
                // The status is found by the code in the raw body. A body matching neither is
                // ignored.
                if (response.contains("\"code\":2000")) {
                    buildDetailResponse = JSON.parseObject(response, BuildDetailResponse.class);
                    // A view destroyed before the reply has nothing to show.
                    if (buildingInfoNameTv != null) {
                        setDataToUI(buildDetailResponse.getData());
                    }
                } else if (response.contains("1000")) {
                    // Any other body holding the text 1000 is read as a base response, and its
                    // message is shown as a toast.
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    MyToast.showToast(context, baseResponse.getMsg());
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, so a reply arriving after this point is parsed and
        // stored but not drawn.
        ButterKnife.unbind(this);

    }
}
