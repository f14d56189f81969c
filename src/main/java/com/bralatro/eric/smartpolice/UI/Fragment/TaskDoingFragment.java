/*
 * Shows tasks in a ListView and opens a task's detail screen when a row is tapped. The host must
 * be a MenuTaskList. Once the view exists, the fragment calls the host's switchViewPage(1). The
 * host later passes in the rows through setData, which also becomes the lookup list for tapped
 * rows.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.Adapter.TaskListAdapter;
import com.bralatro.eric.smartpolice.Base.BaseFragment;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.TaskListResponse;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.Activity.MenuTaskList;
import com.bralatro.eric.smartpolice.UI.Activity.TaskDetial;

import java.util.ArrayList;

public class TaskDoingFragment extends BaseFragment {
    @Bind(R.id.task_list)
    ListView taskList;
    /**
     * Holds the same list that the adapter displays, so a tapped row's position indexes directly
     * into it. The list stays null until setData is called.
     */
    private ArrayList<TaskListResponse.DataBean.ListBean> mTaskListData;
    private TaskListAdapter mTaskListAdapter;

    @Override
    protected View createView() {
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_task_list, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        taskList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent intent = new Intent(context, TaskDetial.class);
                // Sends the tapped task's id and type to TaskDetial under the keys "taskID" and
                // "tasktype", so the detail screen must read those same keys.
                intent.putExtra("taskID", mTaskListData.get(position).getId());
                intent.putExtra("tasktype",mTaskListData.get(position).getType());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MenuTaskList.
        super.onViewCreated(view, savedInstanceState);
        ((MenuTaskList) getActivity()).switchViewPage(1);
    }

    /**
     * Each call replaces both the list and the adapter, and does not merge with the previous data.
     * taskList must already be bound, meaning this runs after createView and before onDestroyView.
     */
    public void setData(ArrayList<TaskListResponse.DataBean.ListBean> taskListData) {
        this.mTaskListData = taskListData;
        mTaskListAdapter = new TaskListAdapter(taskListData);
        taskList.setAdapter(mTaskListAdapter);
        mTaskListAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setAttribute() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);

    }
}
