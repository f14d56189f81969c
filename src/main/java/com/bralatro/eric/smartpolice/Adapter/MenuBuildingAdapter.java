/*
 * Binds each building bean to a row showing its name and a labelled address. The row's TextViews
 * are cached in a ViewHolder kept as the row's tag, and the rows are rebound from the shared list
 * each time the view asks for them.
 */
package com.bralatro.eric.smartpolice.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralatro.eric.smartpolice.Bean.ResponseBean.BuildListResponse;
import com.bralatro.eric.smartpolice.R;

import java.util.List;

/**
 * 楼宇列表：每行显示楼宇名称和地址。列表由 MenuInfoScan 原地刷新后通知本适配器。
 */
public class MenuBuildingAdapter extends BaseAdapter {
    /**
     * The same list object the caller passes in. Refreshing it in place and then notifying the
     * adapter is enough to redraw the rows.
     */
    private final List<BuildListResponse.DataBean.ListBean> buildingList;

    public MenuBuildingAdapter(List<BuildListResponse.DataBean.ListBean> buildingList) {
        this.buildingList = buildingList;
    }

    @Override
    public int getCount() {
        // Null is treated as an empty list, so no row is requested.
        return buildingList != null ? buildingList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return buildingList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only newly inflated rows get a holder. Recycled rows reuse the one set on them the first
        // time they were inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.building_list_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvName.setText(buildingList.get(position).getName());
        // The address gets a fixed label in front, so an address of "Main St 5" is shown as
        // "地址：Main St 5".
        viewHolder.tvAddress.setText("地址：" + buildingList.get(position).getAddress());
        return convertView;
    }

    /**
     * Holds the two TextViews of one row so that binding a recycled row does no view lookups.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvAddress;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_building_name);
            tvAddress = (TextView) view.findViewById(R.id.tv_building_address);
        }
    }
}
