/*
 * Fills each grid cell with the icon and caption of one Menubean, caching the cell's ImageView and
 * TextView in a tagged ViewHolder so that recycled cells are only rebound.
 */
package com.bralatro.eric.smartpolice.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralatro.eric.smartpolice.Bean.Menubean;
import com.bralatro.eric.smartpolice.R;

import java.util.List;

/**
 * 菜单九宫格：每一格显示 Menubean 的图标和文字，点击由调用方按位置处理。
 */
public class MenuGvAdapter extends BaseAdapter {
    /**
     * Shared with the caller by reference. The grid reflects whatever this list holds when it asks
     * for cells.
     */
    private final List<Menubean> menuBeans;

    public MenuGvAdapter(List<Menubean> menuBeans) {
        this.menuBeans = menuBeans;
    }

    @Override
    public int getCount() {
        // A null list yields an empty grid instead of an exception.
        return menuBeans != null ? menuBeans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return menuBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // The holder is created and tagged only on inflation. A recycled cell must still carry the
        // holder from its first use.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_gv_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // getMenuImg goes to setImageResource, so it must hold a drawable resource id, not an
        // image address.
        viewHolder.menuIv.setImageResource(menuBeans.get(position).getMenuImg());
        viewHolder.menuTv.setText(menuBeans.get(position).getMenuContent());
        return convertView;
    }

    /**
     * Static holder for one cell's views, filled once per inflated cell.
     */
    static class ViewHolder {
        ImageView menuIv;
        TextView menuTv;

        ViewHolder(View view) {
            menuIv = (ImageView) view.findViewById(R.id.menu_gv_iv);
            menuTv = (TextView) view.findViewById(R.id.menu_gv_tv);
        }
    }
}
