/*
 * Shows a user's tasks in three lists, one per type 1, 2 and 3, behind three tabs that all feed a
 * single TaskDoingFragment. On start and on each TaskDetialResponse event, it posts one request
 * per type, and each reply refills its own list. The tab handler then hands the selected list to
 * the fragment. A selected tab is marked by being disabled, and that enabled state is also what
 * the type 2 reply checks before pushing its list. The fragment field must be set before any reply
 * or tab tap arrives, and the activity stays registered with EventBus until onDestroy.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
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
import com.bralatro.eric.smartpolice.Bean.ResponseBean.TaskListResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.Fragment.TaskDoingFragment;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 任务列表
 */
public class MenuTaskList extends BaseActivity{
    /**
     * Created once in initData and reused for every tab. switchViewPage and the type 2 reply only
     * change which list it is given.
     */
    private TaskDoingFragment mTaskDoingFragment;
    @Bind(R.id.title_back_iv)
    ImageView titleBackIv;
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;
    @Bind(R.id.tv_task1)
    TextView tvTask1;
    @Bind(R.id.tv_task2)
    TextView tvTask2;
    @Bind(R.id.tv_task3)
    TextView tvTask3;
    @Bind(R.id.container_rl)
    LinearLayout container_rl;
    /**
     * One list per task type, each cleared and refilled by its own reply. The fragment is handed
     * these same list objects.
     */
    private ArrayList<TaskListResponse.DataBean.ListBean> mTaskDoneList=new ArrayList<>();
    private ArrayList<TaskListResponse.DataBean.ListBean> mTaskDoingList=new ArrayList<>();

    private ArrayList<TaskListResponse.DataBean.ListBean> mTaskAcceptList=new ArrayList<>();

    @Override
    protected void initData() {
         mTaskDoingFragment = new TaskDoingFragment();
        // commit is asynchronous, so the fragment is attached later. The field itself is set at
        // once, and that is what the reply handlers and switchViewPage use.
        getSupportFragmentManager().beginTransaction().replace(R.id.container_rl, mTaskDoingFragment).commit();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.menu_task_list);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy. Without the unregister, the bus would
        // keep a reference to the finished activity and go on delivering events to it.
        EventBus.getDefault().register(this);
        mainTitleCenter.setText(getString(R.string.task_lise));
        //1 待接受   2 待完成  3 已完成
        doPostGetTaskData(1, 0, 100);
        // The three requests are independent, and their replies may arrive in any order. Each
        // reply touches only its own list.
        doPostGetTaskData(2, 0, 100);
        doPostGetTaskData(3, 0, 100);
    }

    //EventBus 回调，重新加载列表
    public void onEvent(TaskDetialResponse responseBean) {
        // Clearing first means the tab switch below shows an empty list until the type 2 reply
        // comes back.
        mTaskDoneList.clear();
        mTaskDoingList.clear();
        mTaskAcceptList.clear();
        doPostGetTaskData(1, 0, 100);
        doPostGetTaskData(2, 0, 100);
        doPostGetTaskData(3, 0, 100);
        // Selecting tab 1 leaves tabs 2 and 3 enabled, so the type 2 reply passes its check. For
        // example, a refresh with 4 type 2 tasks shows an empty list at once, then those 4 when
        // that reply lands.
        switchViewPage(1);
    }

    /**
     * pageStart and pageCount are joined into one limit value, so (0, 100) is sent as "0,100".
     * type is final because the reply handler reads it.
     */
    private void doPostGetTaskData(final int type,int pageStart,int pageCount){
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.TASK_LIST_GET))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("type",String.valueOf(type))
                .addParams("limit",pageStart+","+pageCount)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(MenuTaskList.this, getString(R.string.error_request_inform));
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e(TAG, response);
                if (response.contains("\"code\":2000")){
                    // A 2000 body is expected to carry data with a list, since addAll below needs
                    // a non-null list.
                    TaskListResponse taskListResponse = JSON.parseObject(response, TaskListResponse.class);
                    TaskListResponse.DataBean data = taskListResponse.getData();
                    // Only the type 2 response pushes its list straight into the fragment, unless
                    // tab 2 or 3 is selected. Types 1 and 3 appear only when their tab is selected.
                    if (type==1){
                        //待接受
                        mTaskAcceptList.clear();
                        mTaskAcceptList.addAll(data.getList());
                    }else if (type==2){
                        //待完成
                        mTaskDoingList.clear();
                        mTaskDoingList.addAll(data.getList());
                        if (tvTask2.isEnabled() && tvTask3.isEnabled()) {
                            mTaskDoingFragment.setData(mTaskDoingList);
                        }
                    }else if (type==3){
                        //已完成
                        mTaskDoneList.clear();
                        mTaskDoneList.addAll(data.getList());

                    }
                }else if(response.contains("1000")){
                    // Other bodies containing 1000 are parsed only to show their msg. Anything
                    // else is ignored.
                    BaseResponse responseBean = JSON.parseObject(response, BaseResponse.class);
                    MyToast.showToast(MenuTaskList.this, responseBean.getMsg());
                }
            }
        });

    }
    @Override
    protected void setAttribute() {

    }

    @OnClick({R.id.title_back_iv, R.id.tv_task1, R.id.tv_task2, R.id.tv_task3})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.tv_task1:
                switchViewPage(1);
                break;
            case R.id.tv_task2:
                switchViewPage(2);
                break;
            case R.id.tv_task3:
                switchViewPage(3);
                break;
        }
    }

    /**
     * Marks the chosen tab white and disabled and the others black and enabled, then hands the
     * fragment one list. Position 1 gives the type 2 list, 2 gives the type 1 list, and 3 gives
     * the type 3 list. Any other position changes nothing.
     */
    public void switchViewPage(int position)
    {
        switch(position)
        {
            case 1:
                /**highlight**/
                tvTask1.setTextColor(getResources().getColor(R.color.white));
                /**un-highlight**/
                tvTask2.setTextColor(getResources().getColor(R.color.balck));
                tvTask3.setTextColor(getResources().getColor(R.color.balck));
                tvTask1.setEnabled(false);
                tvTask2.setEnabled(true);
                tvTask3.setEnabled(true);
                mTaskDoingFragment.setData(mTaskDoingList);
                break;
            case 2:
                /**highlight**/
                tvTask2.setTextColor(getResources().getColor(R.color.white));
                /**un-highlight**/
                tvTask1.setTextColor(getResources().getColor(R.color.balck));
                tvTask3.setTextColor(getResources().getColor(R.color.balck));
                tvTask2.setEnabled(false);
                tvTask1.setEnabled(true);
                tvTask3.setEnabled(true);
                mTaskDoingFragment.setData(mTaskAcceptList);

                break;
            case 3:
                /**highlight**/
                tvTask3.setTextColor(getResources().getColor(R.color.white));
                /**un-highlight**/
                tvTask1.setTextColor(getResources().getColor(R.color.balck));
                tvTask2.setTextColor(getResources().getColor(R.color.balck));

                tvTask3.setEnabled(false);
                tvTask2.setEnabled(true);
                tvTask1.setEnabled(true);
                mTaskDoingFragment.setData(mTaskDoneList);

                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
