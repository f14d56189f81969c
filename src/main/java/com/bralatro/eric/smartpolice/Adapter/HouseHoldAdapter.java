/*
 * Feeds an AdapterView one text row per string in the given list, inflating a row layout only when
 * the framework has no recycled row to hand back and then just setting the text.
 */
package com.bralatro.eric.smartpolice.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralatro.eric.smartpolice.R;

import java.util.ArrayList;

/**
 * 住户列表：每行一个门牌文字（如“3栋2单元501室”），文字由 BuildingHouseHoldFragment 拼好。
 */
public class HouseHoldAdapter extends BaseAdapter {
    /**
     * Held by reference, not copied, so later changes the caller makes to this same list appear
     * once the adapter is told the data changed.
     */
    private final ArrayList<String> holdList;

    public HouseHoldAdapter(ArrayList<String> holdList) {
        this.holdList = holdList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the view shows nothing and never asks getItem or getView
        // for a position.
        return holdList != null ? holdList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return holdList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing the parent with attachToRoot false keeps the row's XML layout params while
            // leaving it to the list to attach the row.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.house_hold_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_house_hold)).setText(holdList.get(position));
        return convertView;
    }
}
