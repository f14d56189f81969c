/*
 * Shows one task's details and lets the officer accept it, move on to the picture upload, open its
 * track map or dial the caller. initData takes taskID and taskType from the launching Intent, and
 * initView inflates and binds the layout, then requests the detail with taskID. A 2000 response is
 * parsed into taskDetialResponse, and setDataToUI fills the rows and shapes the accept button from
 * the status. onClick then reads that stored response: status 1 posts the accept update and starts
 * UploadLocationService, while status 2 opens UpLoadPics and stops that service, each closing this
 * screen.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.TaskDetialResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.UploadLocationService;
import com.bralatro.eric.smartpolice.Utils.AndroidUtils;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

/**
 * @desc   任务详情页面
 */
public class TaskDetial extends BaseActivity {

    /**
     * Sent as taskid in both requests and passed on to UpLoadPics, MapTask and the location
     * service; it is null when the Intent has no extras.
     */
    private String taskID;
    /**
     * Set only when a detail response with code 2000 arrives. The accept_task branch of onClick
     * reads its status, and does nothing while it is unset.
     */
    private TaskDetialResponse taskDetialResponse;
    /**
     * Task type label from the Intent; it is shown as is and also chooses which rows setDataToUI
     * hides.
     */
    private String taskType;


    /**
     * The bound fields are filled by ButterKnife.bind in initView and are null before that call.
     */
    @Bind(R.id.title_back_iv)           ImageView titleBackIv;
    @Bind(R.id.main_title_center)       TextView mainTitleCenter;
    @Bind(R.id.tv_num)                  TextView tvNum;
    @Bind(R.id.tv_task_date)            TextView tvTaskDate;
    @Bind(R.id.tv_address)              TextView tvAddress;
    @Bind(R.id.tv_type)                 TextView tvType;
    @Bind(R.id.tv_task_nature)          TextView tvTaskNature;
    @Bind(R.id.tv_call_name)            TextView tvCallName;
    @Bind(R.id.tv_call_phone)           TextView tvCallPhone;
    @Bind(R.id.tv_detail)               TextView tvDetail;
    @Bind(R.id.accept_task)             Button acceptTask;
    @Bind(R.id.task_guiji)              Button task_line;
    /**
     * Row containers, as opposed to the text views above; setDataToUI hides some of them by task
     * type.
     */
    @Bind(R.id.task_num)LinearLayout taskNum;
    @Bind(R.id.task_time)LinearLayout taskTime;
    @Bind(R.id.task_address)LinearLayout taskAddress;
    @Bind(R.id.task_type)LinearLayout  taskTypell;
    @Bind(R.id.task_xingzhi)LinearLayout taskXingzhi;
    @Bind(R.id.task_people)LinearLayout taskPeople;
    @Bind(R.id.task_people_phone)LinearLayout taskPeoplePhone;
    @Bind(R.id.task_detial)LinearLayout taskDetial;

    /**
     * Called only from the detail callback after a 2000 response, so the views are already
     * bound.
     */
    private void setDataToUI(TaskDetialResponse taskDetialResponse) {
        //任务编号
        tvNum.setText(taskDetialResponse.getData().getPnumber());
        //派单时间
        tvTaskDate.setText(AndroidUtils.convertToTime(taskDetialResponse.getData().getTime()));
        //地址
        tvAddress.setText(taskDetialResponse.getData().getAddress());
        //任务类型
        tvType.setText(taskType);
        // taskType must be non-null here, because a switch on a null String throws
        // NullPointerException. Only the first label keeps all rows. Every other value, including
        // unknown ones, hides the number, nature, caller and caller phone rows.
        switch (taskType){
            case "报警任务":
                break;
            case "紧急集合":
                taskNum.setVisibility(View.GONE);
                taskXingzhi.setVisibility(View.GONE);
                taskPeople.setVisibility(View.GONE);
                taskPeoplePhone.setVisibility(View.GONE);
                break;
            case "巡逻任务":
                taskNum.setVisibility(View.GONE);
                taskXingzhi.setVisibility(View.GONE);
                taskPeople.setVisibility(View.GONE);
                taskPeoplePhone.setVisibility(View.GONE);
                break;
            default:
                taskNum.setVisibility(View.GONE);
                taskXingzhi.setVisibility(View.GONE);
                taskPeople.setVisibility(View.GONE);
                taskPeoplePhone.setVisibility(View.GONE);
                break;
        }

        //任务性质
        tvTaskNature.setText(taskDetialResponse.getData().getNature());
        // Caller name, taken from the wperson field of the response.
        tvCallName.setText(taskDetialResponse.getData().getWperson());

        // This text is what a tap on tv_call_phone dials, so it must hold a dialable number.
        tvCallPhone.setText(taskDetialResponse.getData().getTel());
        //问题描述
        tvDetail.setText(taskDetialResponse.getData().getDescription());
        // The three status checks are independent ifs, but a status matches at most one; any other
        // value leaves both buttons as the layout sets them. Status 2 relabels the button with the
        // done text and shows the track button.
        if ("2".equals(taskDetialResponse.getData().getStatus())) {
            acceptTask.setText(getString(R.string.doneTask));
            task_line.setVisibility(View.VISIBLE);
            acceptTask.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_comite_selector));
        }
        // Status 1 keeps the track button as laid out and labels the button for accepting.
        if ("1".equals(taskDetialResponse.getData().getStatus())){
            acceptTask.setText(getString(R.string.accept_task));
            acceptTask.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_comite_selector));
        }
        // For status 3 the accept button disappears and only the track button stays.
        if ("3" .equals(taskDetialResponse.getData().getStatus())){
            task_line.setVisibility(View.VISIBLE);
            acceptTask.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Without extras both fields stay null, and a null taskType later breaks the switch in
        // setDataToUI.
        if (getIntent().getExtras() != null) {
            //获取跳转页面传来的任务ID
            taskID = getIntent().getExtras().getString("taskID");
            taskType = getIntent().getExtras().getString("tasktype");
        }
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which looks the views up in it.
        setContentView(R.layout.task_detial);
        ButterKnife.bind(this);
        mainTitleCenter.setText(getString(R.string.task_detail));

        // The request comes after binding because its callback writes to the bound views; it reads
        // taskID, so initData must already have run.
        doPostGetTaskDetial();
    }

    private void doPostGetTaskDetial() {

        // The user id comes from shared preferences and taskid from the Intent.
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.TASK_DETAIL_GET))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("taskid", taskID)
                .build().execute(new StringCallback() {
            // On a failure the fields keep their layout defaults and a toast says why.
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(TaskDetial.this, getString(R.string.error_request_inform));
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e(TAG, response);
                // The code is matched in the raw body. A body containing neither code is only
                // logged.
                if (response.contains("\"code\":2000")) {
                    taskDetialResponse = JSON.parseObject(response, TaskDetialResponse.class);
                    setDataToUI(taskDetialResponse);


                } else if (response.contains("1000")) {
                    // The 1000 test above matches those digits anywhere in the body; the reply is
                    // then read as a BaseResponse and its msg is shown.
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    MyToast.showToast(TaskDetial.this, baseResponse.getMsg());
                }

            }

        });

    }

    @Override
    protected void setAttribute() {

    }

    @OnClick({R.id.title_back_iv, R.id.tv_call_phone, R.id.accept_task,R.id.task_guiji})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_call_phone:
                // The number is the trimmed text of tv_call_phone, e.g. " 110 " gives tel:110;
                // ACTION_DIAL opens the dialer with it filled in and places no call.
                Uri uri = Uri.parse("tel:" + tvCallPhone.getText().toString().trim());
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
                break;
            case R.id.accept_task:
                // Before the detail has loaded there is no status to act on.
                if (taskDetialResponse == null) {
                    break;
                }
                // With no network neither status branch runs and only a toast is shown.
                if (AndroidUtils.isNetworkAvailable(this)) {
                    // For status 2 the upload screen receives taskid and status "2", which
                    // UpLoadPics sends with each picture, and location reporting is stopped.
                    if ("2".equals(taskDetialResponse.getData().getStatus())){
                        MyToast.showToast(this, getString(R.string.doneTask));
                        Intent toUploadPics = new Intent(this, UpLoadPics.class);
                        toUploadPics.putExtra("taskid", taskID);
                        toUploadPics.putExtra("status", "2");
                        startActivity(toUploadPics);
                        // finish only schedules the close, so the stopService call below still
                        // runs.
                        this.finish();
                        //停止发送定位
                        Intent i = new Intent(this, UploadLocationService.class);//实例化Intent对象
                        stopService(i);//停止服务
                    }
                    // For status 1 the accept update is posted and this screen closes at once,
                    // without waiting for its reply. The service gets its extra under the key
                    // taskId, not the taskid used for the other screens.
                    if ("1".equals(taskDetialResponse.getData().getStatus())) {
                        doPostAcceptTask(1);
                        MyToast.showToast(this, getString(R.string.accept_task));
                        //开始发送定位
                        Intent in = new Intent(this, UploadLocationService.class);//实例化Intent对象
                        in.putExtra("taskId", taskID);
                        startService(in);//启动服务
                        this.finish();
                    }
                } else {
                    MyToast.showToast(this, getString(R.string.error_request_inform));
                }
                break;
            case R.id.task_guiji:
                // The map screen opens only with a network connection and gets the task id under
                // taskid.
                if (AndroidUtils.isNetworkAvailable(this)){
                    Intent intent1 = new Intent(this, MapTask.class);
                    intent1.putExtra("taskid",taskID);
                    startActivity(intent1);
                }else {
                    MyToast.showToast(this, getString(R.string.error_request_inform));
                }
                break;
        }
    }

    /**
     * type is sent as the new status; the only call here passes 1, so the form carries status=1.
     */
    private void doPostAcceptTask(int type) {
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.TASK_UPDATA))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("taskid", taskID)
                .addParams("status", String.valueOf(type))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(TaskDetial.this, getString(R.string.error_request_inform));
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e(TAG, response);
                if (response.contains("\"code\":2000")) {
                    // On success a newly constructed TaskDetialResponse, not the parsed reply, is
                    // posted on the default EventBus for subscribers of that type.
                    EventBus.getDefault().post(new TaskDetialResponse());
                } else if (response.contains("1000")) {
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    MyToast.showToast(TaskDetial.this, baseResponse.getMsg());
                }

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
