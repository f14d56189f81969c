/*
 * Backs a picture grid: one square thumbnail per entry of images, then a trailing add-picture cell
 * that is hidden once three pictures exist. Entries are image addresses passed to Universal Image
 * Loader. The two set methods append to the same list and refresh the grid.
 */
package com.bralatro.eric.smartpolice.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class PicGVAdapter extends BaseAdapter {
    /**
     * Held, not copied, and appended in place; getCount tolerates null, but getView and the set
     * methods read it directly.
     */
    private final ArrayList<String> images;
    /**
     * Set to 1 by setPicFromNet and to 2 by setPicFromNative.
     */
    private int type;

    public PicGVAdapter(ArrayList<String> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        // The extra cell is the add button: with 2 images there are 3 cells, positions 0 and 1 are
        // thumbnails and position 2 is the add cell.
        return images != null ? images.size() + 1 : 1;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pics_gv_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();
        // Square cell edge: on a 1080 px wide screen, 1080 / 3 - 20 = 340 px.
        int w = (int) (AndroidUtils.getDeviceWidth(parent.getContext()) / 3.0f - 20);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(w, w);
        // Binds only when the parent holds exactly position children, that is, while this cell is
        // being added next; calls at other times return the view unchanged.
        if (parent.getChildCount() == position) {
            // 最后一项为“添加图片”按钮，已有3张图片时隐藏
            if (position == getCount() - 1) {
                viewHolder.gvIv.setImageResource(R.mipmap.icon_photo_tianjia_nor);
                viewHolder.tv_add_pic.setVisibility(View.VISIBLE);
                viewHolder.rl_gv.setLayoutParams(relativeLayoutParams);
                viewHolder.rl_gv.setPadding(10, 10, 10, 10);
                // With images.size() of 3 the add cell is GONE; at 2 it stays visible.
                viewHolder.rl_gv.setVisibility(images.size() < 3 ? View.VISIBLE : View.GONE);
            } else {
                viewHolder.gvIv.setLayoutParams(relativeLayoutParams);
                // Padding and visibility are reset because a recycled add cell keeps its 10 px
                // padding, and is GONE once there were 3 images.
                viewHolder.rl_gv.setPadding(0, 0, 0, 0);
                viewHolder.rl_gv.setVisibility(View.VISIBLE);
                viewHolder.tv_add_pic.setVisibility(View.GONE);
                ImageLoader.getInstance().displayImage(images.get(position), viewHolder.gvIv);
            }
        }
        return convertView;
    }

    public void setPicFromNative(ArrayList<String> paths) {
        // Appends after any existing entries, and duplicates are kept.
        images.addAll(paths);
        this.type = 2;
        this.notifyDataSetChanged();
    }

    public void setPicFromNet(List<String> pic) {
        this.type = 1;
        images.addAll(pic);
        this.notifyDataSetChanged();
    }

    static class ViewHolder {
        @Bind(R.id.gv_iv)
        ImageView gvIv;
        @Bind(R.id.tv_add_pic)
        TextView tv_add_pic;
        @Bind(R.id.rl_gv)
        RelativeLayout rl_gv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
