/*
 * Lists messages in a ListView-style widget, one row per Messagebean.DataBean, showing name,
 * content, time and avatar. Row views are reused through the view tag, and ButterKnife fills the
 * holder's fields from the row layout.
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

import com.bralatro.eric.smartpolice.Bean.ResponseBean.Messagebean;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.YwbImageLoader;

import java.util.List;

public class MessageCenterAdapter extends BaseAdapter{
    /**
     * Not copied; a null list yields zero rows.
     */
    private final List<Messagebean.DataBean> dataBeen;

    private YwbImageLoader imageLoader;

    public MessageCenterAdapter(List<Messagebean.DataBean> dataBeen) {
        this.dataBeen = dataBeen;
        // One loader instance serves every row of this adapter.
        imageLoader = new YwbImageLoader();
    }

    @Override
    public int getCount() {
        return  dataBeen != null?dataBeen.size():0;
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
        ViewHolder viewHolder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_message_item,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        // Read on both paths: the holder was either just stored for a new view or stays from a
        // recycled one.
        viewHolder = (ViewHolder) convertView.getTag();
        // INVISIBLE rather than GONE, so the arrow's space is kept and row content lines up the
        // same way.
        viewHolder.ivToRight.setVisibility(View.INVISIBLE);
        viewHolder.taskTitle.setText(dataBeen.get(position).getName());
        viewHolder.taskContent.setText(dataBeen.get(position).getContent());
        // Passes the default avatar resource along with the avatar address.
        imageLoader.loadImage(dataBeen.get(position).getAvatar(),viewHolder.taskIv, R.mipmap.photo_wd_touxiang_nor);
        viewHolder.taskTime.setText(dataBeen.get(position).getAddtime());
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
        @Bind(R.id.to_right)
        ImageView ivToRight;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
