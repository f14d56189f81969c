/*
 * Runs the app's main screen: a title bar, a fragment container that two bottom tabs switch
 * between a home and a mine fragment, an arc menu whose five items open feature activities, an add
 * button and a message entry. initData starts an async account request, sets up push, builds the
 * fragments and tab list, and puts the home fragment in the container. initView sets the layout,
 * binds views with ButterKnife and fills the arc menu from menuItemContent, which initData
 * creates, so initData must run first. A successful account response caches the profile and starts
 * networkTask to tag the push client with the user's area. gotoFragment tracks mCurrentFragment so
 * fragments are hidden and shown rather than recreated.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.bralatro.eric.smartpolice.Adapter.MainTabsChangeAdapter;
import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Bean.MainTabBean;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.AccountInfoResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.Enums.MainTabEnum;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.Fragment.HomeFragment;
import com.bralatro.eric.smartpolice.UI.Fragment.MenuFragment;
import com.bralatro.eric.smartpolice.UI.Fragment.MineFragment;
import com.bralatro.eric.smartpolice.UI.MenuDialog;
import com.bralatro.eric.smartpolice.UI.widget.ArcMenu;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

/**
 * @描述: MainActivity Tab控制Fragment
 */
public class MainActivityOld extends BaseActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.main_title_center)
    TextView mTitleCenter;
    @Bind(R.id.title_back_iv)
    ImageView mIvback;

    @Bind(R.id.fragment_container)
    RelativeLayout fragmentContainer;

    /**
     * Made visible in initView; a click on it opens MessageCenter through onClick.
     */
    @Bind(R.id.message_dot)
    RelativeLayout messageDot;

    @Override
    protected void initData() {
        // The request is asynchronous; its callback assigns accountInfo, which networkTask reads
        // afterwards.
        doPostAccountInfo();
        mPushAgent = PushAgent.getInstance(this);
        // 开启推送
        if (SharePreferenceUtil.getInt(DataConstants.PUSH_STATE) == 0) {
            // Any stored push state other than 0 leaves the push agent as it is.
            mPushAgent.enable();
        }
        /**
         * @描述:获取设备注册后的deviceToken
         */
        String device_token = UmengRegistrar.getRegistrationId(this);
        // The registration id is only logged here and is not sent anywhere.
        LogUtil.e(TAG, "device_token" + device_token);
        /**
         * @描述:每次启动，设置别名
         */
        mPushAgent.setAlias(SharePreferenceUtil.getString(DataConstants.USER_ID), uMengType);
        // Labels are read by index in initArcMenu, so this array needs at least five entries, one
        // per ITEM_DRAWABLES icon, or get(i) throws.
        menuItemContent = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.menu_item_content)));
        //默认开启首页
        mCurrentFragment = mHomeFragment = new HomeFragment();
        // The menu and mine fragments are only created here; gotoFragment adds each one to the
        // container on its first visit.
        mMenuFragment = new MenuFragment();
        mMineFragment = new MineFragment();
        //主要tab内容
        mainTabBeans = new ArrayList<>();
        String[] mainTabText = getResources().getStringArray(R.array.main_tab_content);
        // main_tab_content must hold at least three strings, since indices 0 to 2 are read.
        mainTabBeans.add(new MainTabBean(MainTabEnum.HOME, R.mipmap.home_normal, R.mipmap.home_selector, mainTabText[0]));
        mainTabBeans.add(new MainTabBean(MainTabEnum.MENU, R.mipmap.menu_normal, R.mipmap.menu_selector, mainTabText[1]));
        mainTabBeans.add(new MainTabBean(MainTabEnum.MINE, R.mipmap.mine_normal, R.mipmap.mine_selector, mainTabText[2]));

        // Only the home fragment is placed, which matches mCurrentFragment, so the first
        // gotoFragment can hide it.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mHomeFragment).commit();
    }

    /**
     * Inflates one main_item view per drawable, sets its icon and the label at the same index, and
     * adds it to the arc menu. Each item's listener opens the activity for its position, and
     * positions above 4 do nothing.
     */
    private void initArcMenu(ArcMenu menu, int[] itemDrawables) {
        final int itemCount = itemDrawables.length;
        for (int i = 0; i < itemCount; i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.main_item, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.main_tab_image);
            TextView textView = (TextView) view.findViewById(R.id.main_tab_tv);
            imageView.setImageResource(itemDrawables[i]);
            textView.setText(menuItemContent.get(i));
            // The listener captures this copy, so each item keeps its own index after the loop
            // moves on.
            final int position = i;
            menu.addItem(view, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions map to screens only by order, so reordering ITEM_DRAWABLES or the
                    // label array changes which icon opens which activity.
                    switch (position) {
                        case 0:
                            startActivity(new Intent(MainActivityOld.this, MenuOneKeyAlarm.class));
                            break;
                        case 1:
                            startActivity(new Intent(MainActivityOld.this, MenuAppointment.class));
                            break;
                        case 2:
                            startActivity(new Intent(MainActivityOld.this, MenuNotification.class));
                            break;
                        case 3:
                            startActivity(new Intent(MainActivityOld.this, MenuTaskList.class));
                            break;
                        case 4:
                            startActivity(new Intent(MainActivityOld.this, MenuInfoScan.class));
                            break;
                    }
                }
            });
        }
    }

    @Override
    protected void initView() {
        // The layout must be set before ButterKnife.bind, which fails on any bound view missing
        // from it.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        messageDot.setVisibility(View.VISIBLE);
        // Reads menuItemContent, which is null unless initData has already run.
        initArcMenu(homeArcMenu, ITEM_DRAWABLES);
        mIvback.setVisibility(View.GONE);
        mTitleCenter.setText(getString(R.string.app_name));
        // Starts in the home-tab look to match the home fragment shown by initData; onClick
        // toggles these same four views.
        mTabIv1.setBackgroundResource(R.mipmap.icon_bottom_nav_sy_or);
        mTabIv2.setBackgroundResource(R.mipmap.icon_bottom_nav_wd_nor);
        mainTabTv1.setTextColor(getResources().getColor(R.color.title_text));
        mainTabTv2.setTextColor(getResources().getColor(R.color.balck));

    }

    @Override
    protected void setAttribute() {

    }

    /**
     * Maps the clicked position to its MainTabBean, marks that index selected in the tab adapter,
     * and switches to the fragment for the bean's enum. In this class the menu fragment is reached
     * only through this path, because onClick handles just home and mine.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MainTabBean tabInfo = mainTabBeans.get(position);
        mTabAdapter.setSelectedTabIndex(position);
        mTabAdapter.notifyDataSetChanged();
        switch (tabInfo.getMainTabEnum()) {
            case HOME:
                gotoFragment(mHomeFragment);
                break;
            case MENU:
                gotoFragment(mMenuFragment);
                break;
            case MINE:
                gotoFragment(mMineFragment);
                break;
        }
    }

    /**
     * Posts the stored user id as uid to the user-info endpoint; the result is handled on the
     * callback below.
     */
    private void doPostAccountInfo() {
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.USER_INFO_GET))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // A network failure is logged and reported with a generic toast;
                        // accountInfo stays unset and networkTask is not started.
                        LogUtil.e(TAG, e.toString());
                        MyToast.showToast(MainActivityOld.this, getString(R.string.error_request_inform));
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e(TAG, response);
                        // Only a body with code 2000 is parsed as account info, and a body
                        // containing "1000" is shown as a toast. Any other body is only logged.
                        if (response.contains("\"code\":2000")) {
                            accountInfo = JSON.parseObject(response, AccountInfoResponse.class);
                            SharePreferenceUtil.putString(DataConstants.USER_ICON, accountInfo.getData().getAvatar());
                            SharePreferenceUtil.putString(DataConstants.USER_NAME, accountInfo.getData().getName());
                            SharePreferenceUtil.putString(DataConstants.USER_AREA, accountInfo.getData().getArea());
                            // networkTask is started only after accountInfo is assigned, because
                            // it reads the area id from it.
                            new Thread(networkTask).start();
                        } else if (response.contains("1000")) {
                            BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                            MyToast.showToast(MainActivityOld.this, baseResponse.getMsg());
                        }
                    }
                });
    }

    /**
     * Runs off the main thread to re-tag the push client. It resets all tags, lists them, and adds
     * area_ plus the area id if that tag is missing; for example, area_id 12 gives the tag
     * area_12. Any exception is only printed.
     */
    Runnable networkTask = new Runnable() {
        @Override
        public void run() {
            try {
                PushAgent.getInstance(getApplicationContext()).getTagManager().reset();
                List<String> tagList = PushAgent.getInstance(getApplicationContext()).getTagManager().list();
                if (!tagList.contains("area_" + accountInfo.getData().getArea_id())) {
                    PushAgent.getInstance(getApplicationContext()).getTagManager().add("area_" + accountInfo.getData().getArea_id());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Does nothing when toFragment is already current. Otherwise it hides the current fragment and
     * either adds toFragment on its first visit or shows it, so each fragment keeps its state
     * across switches. For example, home to mine adds mine, and then mine to home only shows home.
     */
    public void gotoFragment(Fragment toFragment) {
        try {
            if (mCurrentFragment != toFragment) {
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                if (!toFragment.isAdded()) {
                    transaction.hide(mCurrentFragment).add(R.id.fragment_container, toFragment).commit();
                } else {
                    transaction.hide(mCurrentFragment).show(toFragment).commit();
                }
                // This is reached only if commit did not throw, so after a failed transaction
                // mCurrentFragment still points at the old fragment.
                mCurrentFragment = toFragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press counts. With touchTime at 0, the first press
        // always shows the toast and records its time. A second press 1500 ms later is within
        // waitTime and finishes the activity. A second press 2500 ms later shows the toast again
        // and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 判断是否在两秒之内连续点击
            long currentTime = System.currentTimeMillis();
            if (currentTime - touchTime > waitTime) {
                //弹出提示
                MyToast.makeText(this, getResources().getString(R.string.click_again_exit), Toast.LENGTH_LONG).show();
                touchTime = currentTime;
            } else {
                // 退出程序
                finish();
            }
            return true;
        }
        // Other keys and repeated back events return false without calling super, so this activity
        // does not consume them.
        return false;
    }

    @Bind(R.id.main_tab_image1)
    ImageView mTabIv1;
    @Bind(R.id.main_tab_image2)
    ImageView mTabIv2;

    @Bind(R.id.main_tab_tv1)
    TextView mainTabTv1;
    @Bind(R.id.main_tab_tv2)
    TextView mainTabTv2;

    //弧形菜单图标
    private static final int[] ITEM_DRAWABLES = {R.mipmap.icon_cd_yuyue, R.mipmap.icon_cd_tongzhi,
            R.mipmap.icon_cd_yijian, R.mipmap.icon_cd_renwu, R.mipmap.icon_cd_luru};

    /**
     * Holds the fragment now shown in the container. gotoFragment compares against it and hides
     * it, so it must be non-null before the first switch, as initData ensures.
     */
    private Fragment mCurrentFragment;
    public HomeFragment mHomeFragment;
    public MenuFragment mMenuFragment;
    public MineFragment mMineFragment;

    private MainTabsChangeAdapter mTabAdapter;
    private ArrayList<MainTabBean> mainTabBeans;

    /**
     * Time of the last back press that showed the exit toast; waitTime is the window in
     * milliseconds for a second press to exit.
     */
    private long touchTime = 0;
    private long waitTime = 2000;

    private ArrayList<String> menuItemContent;
    private AccountInfoResponse accountInfo;

    private PushAgent mPushAgent;
    /**
     * Alias type passed with the user id to setAlias in initData.
     */
    private String uMengType = "user";

    @Bind(R.id.home_arcmenu)
    ArcMenu homeArcMenu;

    /**
     * Handles the four ids wired by the binder. Home and mine switch fragments and move the
     * highlight icon and the title_text color to the chosen tab. add_plus opens a MenuDialog, and
     * message_dot opens MessageCenter.
     */
    @OnClick({R.id.rl_home, R.id.rl_mine, R.id.add_plus,R.id.message_dot})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_home:
                gotoFragment(mHomeFragment);
                mTabIv1.setBackgroundResource(R.mipmap.icon_bottom_nav_sy_or);
                mTabIv2.setBackgroundResource(R.mipmap.icon_bottom_nav_wd_nor);
                mainTabTv1.setTextColor(getResources().getColor(R.color.title_text));
                mainTabTv2.setTextColor(getResources().getColor(R.color.balck));
                break;
            case R.id.rl_mine:
                gotoFragment(mMineFragment);
                mTabIv1.setBackgroundResource(R.mipmap.icon_bottom_nav_sy_nor);
                mTabIv2.setBackgroundResource(R.mipmap.icon_bottom_nav_wd_or);
                mainTabTv2.setTextColor(getResources().getColor(R.color.title_text));
                mainTabTv1.setTextColor(getResources().getColor(R.color.balck));
                break;
            case R.id.add_plus:
                new MenuDialog(this).show();
                break;
            case R.id.message_dot:
                startActivity(new Intent(this, MessageCenter.class));
                break;
        }
    }
}
