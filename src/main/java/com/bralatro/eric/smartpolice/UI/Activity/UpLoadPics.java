package com.bralatro.eric.smartpolice.UI.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.wq.photo.widget.PickConfig;
import com.yalantis.ucrop.UCrop;
import com.bralatro.eric.smartpolice.Adapter.PicGVAdapter;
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

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class UpLoadPics extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.title_right_tv)
    TextView titleRightTv;
    @Bind(R.id.pic_gv)
    GridView picGv;
    @Bind(R.id.et_content)
    EditText mTaskContent;

    private ArrayList<String> pixsList = new ArrayList<>();//新建照片数据集合
    /**
     * Built from pixsList; the grid shows newly added pictures only after notifyDataSetChanged.
     */
    private PicGVAdapter mGvAdapter = new PicGVAdapter(pixsList);

    private String taskId;
    /**
     * Status to send with the pictures; TaskDetial passes "2".
     */
    private String status;
    /**
     * Bare file paths to upload; its size also caps how many more the picker allows.
     */
    ArrayList<String> upPics = new ArrayList<>();

    @Override
    protected void initData() {

        if (getIntent().getExtras() != null) {
            taskId = getIntent().getExtras().getString("taskid");
            status = getIntent().getExtras().getString("status");
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.uploadpics);
        ButterKnife.bind(this);
        mainTitleCenter.setText(getString(R.string.upload_pic));
        titleRightTv.setText(getString(R.string.save_pic));
        titleRightTv.setVisibility(View.VISIBLE);

        picGv.setAdapter(mGvAdapter);
        picGv.setOnItemClickListener(this);

    }

    @Override
    protected void setAttribute() {

    }

    @OnClick({R.id.title_back_iv, R.id.title_right_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.title_right_tv:
                String content = mTaskContent.getText().toString().trim();
                // Empty or whitespace-only text stops the save with a toast, before any picture is
                // looked at.
                if (TextUtils.isEmpty(content)) {
                    MyToast.showToast(this, getString(R.string.content_cannot_empty));
                    break;
                } else {
                    doPostAcceptTask(content);
                }
                break;

        }
    }

    private void doPostAcceptTask(String content) {

        // With no pictures nothing is sent and no message appears, so the screen stays open.
        if (upPics.size() != 0) {

        // Each picture goes in its own request repeating uid, taskid, status and result, so the
        // server receives the same text once per picture; the callbacks run independently.
        for (int i = 0; i < upPics.size(); i++) {
            PostFormBuilder postFormBuilder = OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.TASK_UPDATA))
                    .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                    .addParams("taskid", taskId)
                    .addParams("status", status)
                    .addParams("result", content);
            // Files are named by index, all under the form field pic: the first is 0task.jpg and
            // the third 2task.jpg.
            postFormBuilder.addFile("pic", i + "task.jpg", new File(upPics.get(i)));
            postFormBuilder.build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e) {
                            MyToast.showToast(UpLoadPics.this, getString(R.string.error_request_inform));
                        }

                        @Override
                        public void onResponse(String response) {
                            LogUtil.e(TAG, response);
                            if (response.contains("\"code\":2000")) {
                                MyToast.showToast(UpLoadPics.this, getString(R.string.pic_up_success));
                                // The first 2000 reply to arrive finishes the activity; the other
                                // requests are not cancelled.
                                UpLoadPics.this.finish();
                            } else if (response.contains("1000")) {
                                BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                                MyToast.showToast(UpLoadPics.this, baseResponse.getMsg());
                            }
                        }
                    });
        }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the position one past the last picture opens the picker, e.g. position 2 when two
        // are chosen; taps on existing pictures do nothing.
        if (position == pixsList.size()) {

            // Picker options: JPEG at quality 90 for crops, four columns, camera allowed and
            // several pictures at once. At most 3 - upPics.size() new ones can be picked, e.g. 1
            // when two are already chosen.
            UCrop.Options options = new UCrop.Options();

//设置压缩格式
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
//设置压缩质量
            options.setCompressionQuality(90);

//设置图片选择参数
            new PickConfig.Builder(this)
                    .maxPickSize(3 - upPics.size())//最大选择图片数量
                    .isneedcamera(true)//是否需要在选择界面实时拍照
                    .spanCount(4)//列表页列数
                    .actionBarcolor(Color.parseColor("#5851C8"))
                    .statusBarcolor(Color.parseColor("#5851C8"))
                    .isneedcrop(false)//是否需要单独裁剪
                    .setUropOptions(options)
                    .isSqureCrop(true)
                    .pickMode(PickConfig.MODE_MULTIP_PICK)//多选模式
                    .build();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result from the picker is handled; cancelled or other results leave
        // both lists unchanged.
        if (resultCode == RESULT_OK && requestCode == PickConfig.PICK_REQUEST_CODE) {
            ArrayList<String> paths = data.getStringArrayListExtra("data");
            LogUtil.e(TAG, paths.toString());
            for (int i = 0; i < paths.size(); i++) {
                pixsList.add("file://" + paths.get(i));
            }
            // Inserting at upPics.size() appends, the same as addAll(paths).
            upPics.addAll(upPics.size(), paths);
            mGvAdapter.notifyDataSetChanged();
        }
    }
}
