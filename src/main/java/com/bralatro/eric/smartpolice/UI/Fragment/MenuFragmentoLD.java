/*
 * Shows the six-entry menu grid and starts a screen for the tapped entry, using the launcher icon
 * for every entry and showing no banner. createView inflates fragment_menu and binds the grid, and
 * initData builds the entries from a string array. initView needs both of those: it attaches the
 * adapter and sets this fragment as the click listener. onDestroyView unbinds the grid, and
 * onItemClick maps the tapped entry's enum value to a screen.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.Adapter.MenuGvAdapter;
import com.bralatro.eric.smartpolice.Base.BaseFragment;
import com.bralatro.eric.smartpolice.Bean.Menubean;
import com.bralatro.eric.smartpolice.Enums.MenuEnum;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.Activity.MenuAppointment;
import com.bralatro.eric.smartpolice.UI.Activity.MenuInfoScan;
import com.bralatro.eric.smartpolice.UI.Activity.MenuNotification;
import com.bralatro.eric.smartpolice.UI.Activity.MenuOneKeyAlarm;
import com.bralatro.eric.smartpolice.UI.Activity.MenuTaskList;
import com.bralatro.eric.smartpolice.UI.Activity.MessageCenter;

import java.util.ArrayList;
import java.util.Arrays;

public class MenuFragmentoLD extends BaseFragment implements
        AdapterView.OnItemClickListener {
    MenuGvAdapter mMenuAdapter;
    @Bind(R.id.menu_gv)
    GridView menuGv;

    /**
     * initData builds this list, and its order decides which screen each grid cell opens, because
     * onItemClick reads it by the tapped position.
     */
    private ArrayList<Menubean> menuBeans;

    @Override
    protected View createView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_menu, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initData() {
        menuBeans = new ArrayList<>();
        // Indexes 0 to 5 are read below, so the array must hold at least six items or get throws
        // IndexOutOfBoundsException.
        ArrayList<String> menuItemContent = new ArrayList<>(Arrays.asList(getResources().
                getStringArray(R.array.menu_item_content)));
        menuBeans.add(new Menubean(menuItemContent.get(0), R.mipmap.ic_launcher, MenuEnum.ONEKEYALARM));
        menuBeans.add(new Menubean(menuItemContent.get(1), R.mipmap.ic_launcher, MenuEnum.APPOINTMENT));
        menuBeans.add(new Menubean(menuItemContent.get(2), R.mipmap.ic_launcher, MenuEnum.NOTIFICATION));
        menuBeans.add(new Menubean(menuItemContent.get(3), R.mipmap.ic_launcher, MenuEnum.TASKLIST));
        menuBeans.add(new Menubean(menuItemContent.get(4), R.mipmap.ic_launcher, MenuEnum.INFOSCAN));
        menuBeans.add(new Menubean(menuItemContent.get(5), R.mipmap.ic_launcher, MenuEnum.MESSAGE));
    }

    @Override
    protected void initView(View convertView) {
        // This needs menuBeans from initData and the grid bound in createView, so it must run
        // after both.
        menuGv.setAdapter(mMenuAdapter = new MenuGvAdapter(menuBeans));
        menuGv.setOnItemClickListener(this);
    }

    @Override
    protected void setAttribute() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls menuGv so the fragment holds no view after its view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes menuBeans directly; for example, tapping the fourth cell (position
        // 3) reads TASKLIST and opens MenuTaskList.
        switch (menuBeans.get(position).getMenuEnum()) {
            case ONEKEYALARM:
                context.startActivity(new Intent(context, MenuOneKeyAlarm.class));
                break;
            case APPOINTMENT:
                context.startActivity(new Intent(context, MenuAppointment.class));
                break;
            case NOTIFICATION:
                context.startActivity(new Intent(context, MenuNotification.class));
                break;
            case TASKLIST:
                context.startActivity(new Intent(context, MenuTaskList.class));
                break;
            case INFOSCAN:
                context.startActivity(new Intent(context, MenuInfoScan.class));
                break;

            case MESSAGE:
                context.startActivity(new Intent(context, MessageCenter.class));
                break;

            default:
                break;
        }
    }
}
