/*
 * Shows task records as list rows, each with an icon, a type title, an address line and a
 * formatted time. getView recycles row views through a ViewHolder kept in the view's tag, then
 * fills every widget from the record at that position. It chooses the icon and address label by
 * the task type string.
 */
package com.bralatro.eric.smartpolice.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.Bean.ResponseBean.TaskListResponse;
import com.bralatro.eric.smartpolice.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TaskListAdapter extends BaseAdapter{
    /**
     * This is the same list object the caller passed in; getCount reads its size on every call, so
     * it must be non-null.
     */
    private final ArrayList<TaskListResponse.DataBean.ListBean> list;
    /**
     * Uses the device's default time zone. getView first multiplies the server's seconds by 1000L,
     * so 90 becomes 90000 ms. This keeps the product in long arithmetic, since an int product
     * would overflow past 2,147,483 seconds.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public TaskListAdapter(ArrayList<TaskListResponse.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and bound only when no recycled view is given; otherwise the holder
        // stored in the tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_recycleview_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // These defaults cover types other than the three below: the incident-address label and
        // the emergency icon. Every widget is set on each call, so a recycled row never keeps a
        // previous record's values.
        viewHolder.taskContent.setText("发案地址："+list.get(position).getAddress());
        viewHolder.taskIv.setImageResource(R.mipmap.icon_index_jinji_nor);
        viewHolder.taskTitle.setText("案件类型："+list.get(position).getType());
        // The emergency-assembly type keeps the default icon but relabels the address as a task
        // address.
        if ("紧急集合".equals(list.get(position).getType())){
            viewHolder.taskContent.setText("任务地址："+list.get(position).getAddress());
            viewHolder.taskIv.setImageResource(R.mipmap.icon_index_jinji_nor);
        }
        if ("巡逻任务".equals(list.get(position).getType())){
            viewHolder.taskContent.setText("巡逻路线："+list.get(position).getAddress());
            viewHolder.taskIv.setImageResource(R.mipmap.icon_index_xunluo_nor);
        }
        if ("报警任务".equals(list.get(position).getType())){
            viewHolder.taskContent.setText("发案地址："+list.get(position).getAddress());
            viewHolder.taskIv.setImageResource(R.mipmap.icon_index_baojing_nor);
        }
        // 服务端时间为秒，转换为毫秒
        viewHolder.taskTime.setText(format.format(new Date(list.get(position).getTime()*1000L)));
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.task_iv)
        ImageView taskIv;
        @Bind(R.id.task_title)
        TextView taskTitle;
        @Bind(R.id.task_time)
        TextView taskTime;
        @Bind(R.id.task_content)
        TextView taskContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
