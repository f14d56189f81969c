/*
 * Draws the tab bar cells: the tab at selectedTabIndex shows its selected image in the title_text
 * color, and every other tab shows its default image in the other color. setSelectedTabIndex only
 * stores the index, so the owning view redraws only after notifyDataSetChanged is called.
 */
package com.bralatro.eric.smartpolice.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralatro.eric.smartpolice.Bean.MainTabBean;
import com.bralatro.eric.smartpolice.R;

import java.util.ArrayList;

public class MainTabsChangeAdapter extends BaseAdapter {
    /**
     * Starts on the first tab; an index outside the list highlights no tab.
     */
    private int selectedTabIndex = 0;
    private ArrayList<MainTabBean> mainTabs;
    /**
     * Scratch fields reused by every getView call; they hold meaning only within one call.
     */
    private MainTabBean mTab;
    private ViewHolder holder;

    public MainTabsChangeAdapter(ArrayList<MainTabBean> mainTabs) {
        this.mainTabs = mainTabs;
    }

    public void setSelectedTabIndex(int tabSelectedIndex) {
        this.selectedTabIndex = tabSelectedIndex;
    }

    @Override
    public int getCount() {
        return  mainTabs == null?0:mainTabs.size();
    }

    @Override
    public Object getItem(int position) {
        return  mainTabs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new cell keeps its holder in the view tag, so a recycled cell skips the findViewById
        // lookups.
        if (convertView == null){
            holder = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_tab_item,null);
            holder.ivTabIcon = (ImageView) convertView.findViewById(R.id.main_tab_image);
            holder.tvTabText = (TextView) convertView.findViewById(R.id.main_tab_tv);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }

        mTab = mainTabs.get(position);
        // Both branches set icon, text and color, so a recycled cell never keeps the previous
        // tab's state.
        if (selectedTabIndex == position){
            holder.ivTabIcon.setBackgroundResource(mTab.getTabSelectedImage());
            holder.tvTabText.setText(mTab.getTabText());
            holder.tvTabText.setTextColor(parent.getResources().getColor(R.color.title_text));
        }else {
            holder.ivTabIcon.setBackgroundResource(mTab.getTabDefaultImage());
            holder.tvTabText.setText(mTab.getTabText());
            holder.tvTabText.setTextColor(parent.getResources().getColor(R.color.balck));

        }

        return convertView;
    }

    private class ViewHolder{
        ImageView ivTabIcon;
        TextView tvTabText;
    }
}
