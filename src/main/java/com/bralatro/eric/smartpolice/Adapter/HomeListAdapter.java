/*
 * Feeds a RecyclerView with one banner header at adapter position 0, followed by one row per task,
 * so row position p shows homeData element p - 1. The header layout is inflated once in the
 * constructor and handed to every header holder, and getBannerView finds the banner inside it.
 * Each row picks its address label and icon from the task's type string and formats its timestamp,
 * which is in seconds. Taps and long presses go to the listener, which has to be set before rows
 * are bound.
 */
package com.bralatro.eric.smartpolice.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.TaskListResponse;
import com.bralatro.eric.smartpolice.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.HomeViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Not copied; element i is drawn at adapter position i + 1, and a null list leaves only the
     * header, since getItemCount then returns 1.
     */
    private final List<TaskListResponse.DataBean.ListBean> homeData;
    /**
     * Inflated with a null parent, so the root's layout_* attributes are dropped; this one view
     * instance backs every header holder.
     */
    private RelativeLayout mBannerLayout;//载入广告加载图片

     /**
      * Formats in the device's default time zone to minute precision, so seconds are dropped.
      */
     private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private ConvenientBanner mBannerView;

    //点击事件
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public HomeListAdapter(Context context, List<TaskListResponse.DataBean.ListBean> homeData) {
        this.homeData = homeData;
        mBannerLayout = (RelativeLayout) LayoutInflater.
                from(context).inflate(R.layout.bannerview, null);
    }

    public ConvenientBanner getBannerView() {
        // Looks the banner up inside the header layout on each call and caches it in mBannerView;
        // it works before the list is shown, because the layout exists from construction.
        return mBannerView = (ConvenientBanner) mBannerLayout.findViewById(R.id.m_home_Banner);
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header holder's task views are never touched, because onBindViewHolder skips
            // position 0.
            return new HomeViewHolder(mBannerLayout);
        }
        return new HomeViewHolder(LayoutInflater.
                from(parent.getContext()).inflate(R.layout.home_recycleview_item, null));
    }


    //根据列表position，判断当前item的类型
    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(final HomeViewHolder holder, int position) {
        // Position 0 is the banner and needs no binding; for rows, position 3 reads
        // homeData.get(2).
        if (!isHeader(position)) {
            // These are the defaults for a type that matches none of the three strings below; a
            // null type also lands here, since equals is called on the constant.
            holder.taskContent.setText("发案地址：" + homeData.get(position - 1).getAddress());
            holder.task_icon.setImageResource(R.mipmap.icon_index_jinji_nor);
            holder.task_title.setText("案件类型：" + homeData.get(position - 1).getType());
            if ("紧急集合".equals(homeData.get(position - 1).getType())) {//紧急集合
                holder.taskContent.setText("任务地址：" + homeData.get(position - 1).getAddress());
                holder.task_icon.setImageResource(R.mipmap.icon_index_jinji_nor);
            }
            if ("巡逻任务".equals(homeData.get(position - 1).getType())) {//巡逻路线
                holder.taskContent.setText("巡逻路线：" + homeData.get(position - 1).getAddress());
                holder.task_icon.setImageResource(R.mipmap.icon_index_xunluo_nor);
            }
            if ("报警任务".equals(homeData.get(position - 1).getType())) {//发案地址
                holder.taskContent.setText("发案地址：" + homeData.get(position - 1).getAddress());
                holder.task_icon.setImageResource(R.mipmap.icon_index_baojing_nor);
            }

            // getTime is in seconds; the 1000L factor keeps the product in long arithmetic, so
            // 1500000000 becomes 1500000000000 ms.
            holder.taskTime.setText(format.format(new Date(homeData.get(position - 1).getTime() * 1000L)));
            // A listener set after a row is bound reaches that row only on its next bind.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read at tap time, so the callback gets the adapter position including
                        // the header: the first task reports 1, not 0.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                        // Returning false leaves the long press unconsumed, so the view also
                        // delivers its click when the finger lifts.
                        return false;
                    }
                });
            }
        }
    }

    /**
     * 第一个item是否为header
     *
     */

    public boolean isHeader(int position) {
        return position == 0;
    }

    @Override
    public int getItemCount() {
        return homeData == null ? 1 : (1 + homeData.size());
    }

    public class HomeViewHolder extends RecyclerView.ViewHolder {
        TextView task_title;
        TextView taskContent;
        TextView taskTime;
        ImageView task_icon;
        View itemView;

        public HomeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            task_icon = (ImageView) itemView.findViewById(R.id.task_iv);
            task_title = (TextView) itemView.findViewById(R.id.task_title);
            taskContent = (TextView) itemView.findViewById(R.id.task_content);
            taskTime = (TextView) itemView.findViewById(R.id.task_time);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
