/*
 * Turns each member bean into a row showing its name and its relationship. The row's two TextViews
 * are looked up once, kept in a ViewHolder stored as the row's tag, and reused whenever the
 * framework recycles that row.
 */
package com.bralatro.eric.smartpolice.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralatro.eric.smartpolice.Bean.ResponseBean.HouseHolderInfoResponse;
import com.bralatro.eric.smartpolice.R;

import java.util.ArrayList;

/**
 * 住户成员列表：每行显示成员姓名和与户主的关系。HolderInfo 在列表前加了一个头部，
 * 点击位置减一才是本列表的下标。
 */
public class HouseMemberADapter extends BaseAdapter {
    /**
     * Kept by reference, so edits to the caller's list show after the adapter is notified of the
     * change.
     */
    private final ArrayList<HouseHolderInfoResponse.DataBean.MemberBean> memberList;

    public HouseMemberADapter(ArrayList<HouseHolderInfoResponse.DataBean.MemberBean> memberList) {
        this.memberList = memberList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is ever built for it.
        return memberList != null ? memberList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return memberList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row gets a new holder attached with setTag. A recycled row already carries one,
        // because every row this adapter inflates is tagged before it is returned.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.house_member_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both texts are set on every call, because a recycled row still shows the member it
        // displayed before.
        viewHolder.tvName.setText(memberList.get(position).getName());
        viewHolder.tvRelationship.setText(memberList.get(position).getRelationship());
        return convertView;
    }

    /**
     * Static, so it keeps no reference to the adapter. It is built once per inflated row and saves
     * the findViewById calls on every later bind.
     */
    static class ViewHolder {
        TextView tvName;
        TextView tvRelationship;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_member_name);
            tvRelationship = (TextView) view.findViewById(R.id.tv_member_relationship);
        }
    }
}
