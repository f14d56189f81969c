/*
 * A fragment that shows a grid of member photos and uploads the queued ones. Tapping the cell just
 * past the last listed image opens a multi-pick image chooser, limited to three queued photos.
 * pixsList holds the URIs the grid adapter shows, while pics holds only local file paths added
 * through setpicPath. HouseBaseInfoFragment calls uploadPic after a successful save. It then posts
 * each queued file with the new member id and closes the activity.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;
import com.bralatro.eric.smartpolice.Adapter.PicGVAdapter;
import com.bralatro.eric.smartpolice.Base.BaseFragment;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HouseHolderPicsFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    @Bind(R.id.pic_gv)
    GridView mGvPic;


    /**
     * These are the display entries for the adapter. After every change to them,
     * notifyDataSetChanged must be called for the grid to redraw.
     */
    private ArrayList<String> pixsList = new ArrayList<>();
    /**
     * The adapter is built from pixsList once, when the fragment is created.
     */
    private PicGVAdapter mGvAdapter = new PicGVAdapter(pixsList);

    @Override
    protected View createView() {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_house_holder_pics, null);
        ButterKnife.bind(this, view);
        return view;

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(View convertView) {
        mGvPic.setAdapter(mGvAdapter);

        mGvPic.setOnItemClickListener(this);
    }

    @Override
    protected void setAttribute() {

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a position equal to the list size opens the picker; taps on existing images do
        // nothing. For example, with two images listed, the picker opens for position 2.
        if (position == pixsList.size()) {
            // 创建option对象，然后进行相应的参数配置
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
            options.setCompressionQuality(90);
            // maxPickSize is 3 minus the photos already queued; with one path in pics the user may
            // pick two more. The count uses pics, not pixsList, so entries added through setPic do
            // not reduce it.
            new PickConfig.Builder(getActivity())
                    .maxPickSize(3 - pics.size())                            //配置选择图片的最大数量
                    .isneedcamera(true)                          //配置是否支持照相
                    .spanCount(4)                                //配置列数
                    .actionBarcolor(Color.parseColor("#5851C8"))
                    .statusBarcolor(Color.parseColor("#5851C8"))
                    .isneedcrop(false)                           //配置是否剪裁图片
                    .setUropOptions(options)                    //配置剪裁参数
                    .isSqureCrop(true)                                       //配置剪裁模式，是否为正方剪裁
                    .pickMode(PickConfig.MODE_MULTIP_PICK)
                    .build();

        }
    }

    /**
     * Entries added here go only into the display list, never into pics, so uploadPic does not
     * send them.
     */
    public void setPic(List<String> pic) {
        pixsList.addAll(pixsList.size(), pic);
        mGvAdapter.notifyDataSetChanged();
    }

    /**
     * These are local file paths waiting for upload. HouseBaseInfoFragment reads this list to
     * decide between uploading photos and closing the activity.
     */
    public ArrayList<String> pics = new ArrayList<>();

    public void setpicPath(ArrayList<String> paths) {
        for (int i = 0; i < paths.size(); i++) {
            pixsList.add("file://" + paths.get(i));
        }
        pics.addAll(pics.size(), paths);
        mGvAdapter.notifyDataSetChanged();
    }


    /**
     * Each queued file goes in its own request to the same save/update URL, carrying the member
     * id, hid and uid.
     */
    public void uploadPic(String id, final String houseID) {
        for (int i = 0; i < pics.size(); i++) {
            File file = new File(pics.get(i));
            LogUtil.e("Police", "" + i);
            // The file part is named pic, and its file name is the loop index plus "user.jpg", so
            // the second file is sent as 1user.jpg.
            OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.MEMBER_INFO_SAVE_UPDATA))
                    .addParams("uid", SharePreferenceUtil.getString(
                            DataConstants.USER_ID
                    ))
                    .addParams("id", id)
                    .addParams("hid", houseID)
                    .addFile("pic", i + "user.jpg", file)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            LogUtil.e("Police", e.toString());
                            MyToast.showToast(context, context.getString(R.string.error_request_inform));
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtil.e("Police", response);
                            if (response.contains("\"code\":2000")) {

                                MyToast.showToast(context, context.getString(R.string.pic_up_success));
                            } else if (response.contains("1000")) {
                                BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                                MyToast.showToast(context, baseResponse.getMsg());
                            }
                        }
                    });

        }
        // finish runs once, right after every request has been queued, without waiting for any
        // response. The callbacks' toasts then rely on context still being usable.
        getActivity().finish();
    }

}
