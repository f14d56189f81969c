/*
 * Hosts the main screen after login: a grid of two tabs switches between a menu fragment and a
 * mine fragment in one container. initData requests the account info, sets up push with the stored
 * user id as alias, and builds the tab list and fragments that initView then hands to the grid
 * adapter. When the account info arrives, its avatar, name and area are saved to preferences and a
 * background thread tags the device with the user's area for push. Back has to be pressed twice
 * within two seconds to close the screen.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.bralatro.eric.smartpolice.UI.Fragment.MenuFragment;
import com.bralatro.eric.smartpolice.UI.Fragment.MineFragment;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MainActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private static final int[] ITEM_DRAWABLES =
            {R.mipmap.icon_cd_yuyue, R.mipmap.icon_cd_tongzhi, R.mipmap.icon_cd_yijian,
                    R.mipmap.icon_cd_renwu, R.mipmap.icon_cd_luru};
    /**
     * Both fragments are created once in initData and reused; gotoFragment hides and shows them
     * rather than recreating them.
     */
    public MenuFragment mMenuFragment;
    public MineFragment mMineFragment;
    @Bind(R.id.main_title_center)
    TextView mTitleCenter;
    @Bind(R.id.title_back_iv)
    ImageView mIvback;
    @Bind(R.id.fragment_container)
    RelativeLayout fragmentContainer;
    @Bind(R.id.message_dot)
    RelativeLayout messageDot;
    @Bind(R.id.gv_tabs)
    GridView mGvTabs;
    /**
     * Tracks the visible fragment; gotoFragment hides it before showing another.
     */
    private Fragment mCurrentFragment;
    private MainTabsChangeAdapter mTabAdapter;
    private ArrayList<MainTabBean> mainTabBeans;
    /**
     * Time of the last back press that showed the exit toast; 0 means none yet, so the first press
     * always shows it.
     */
    private long touchTime = 0;
    private long waitTime = 2000;
    /**
     * Started from doPostAccountInfo only after a successful reply has set accountInfo, which this
     * task reads.
     */
    Runnable networkTask = new Runnable() {

        @Override
        public void run() {
            try {
                // Resets the device's push tags, then adds area_ followed by the account's area id
                // unless the listed tags already hold it; for area id 12 the tag is area_12. Any
                // failure is caught and printed, so the thread ends without crashing the app.
                PushAgent.getInstance(getApplicationContext())
                        .getTagManager()
                        .reset();
                List<String> tagList = PushAgent.getInstance(getApplicationContext())
                        .getTagManager()
                        .list();
                if (!tagList.contains("area_" + accountInfo.getData().getArea_id())) {
                    PushAgent.getInstance(getApplicationContext())
                            .getTagManager()
                            .add("area_" + accountInfo.getData().getArea_id());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private PushAgent mPushAgent;
    private String uMengType = "user";
    private AccountInfoResponse accountInfo;
    private ArrayList<String> menuItemContent;

    @Override
    protected void initData() {
        doPostAccountInfo();
        mPushAgent = PushAgent.getInstance(this);
        // A stored push state of 0 turns push on here; any other value leaves the agent as it is.
        if (SharePreferenceUtil.getInt(DataConstants.PUSH_STATE) == 0) {
            mPushAgent.enable();
        }
        String device_token = UmengRegistrar.getRegistrationId(this);
        LogUtil.e(TAG, "device_token" + device_token);
        // Registers the user id that Login saved as the push alias, with type user.
        mPushAgent.setAlias(SharePreferenceUtil.getString(DataConstants.USER_ID), uMengType);
        // The menu fragment starts as the current one, matching the replace transaction at the end
        // of this method that puts it in the container.
        mCurrentFragment = mMenuFragment = new MenuFragment();
        mMineFragment = new MineFragment();
        mainTabBeans = new ArrayList<>();
        String[] mainTabText = getResources().getStringArray(R.array.main_tab_content);
        mainTabBeans.add(new MainTabBean(MainTabEnum.MENU,
                R.mipmap.home_normal,
                R.mipmap.home_selector,
                mainTabText[0]));
        mainTabBeans.add(new MainTabBean(MainTabEnum.MINE,
                R.mipmap.mine_normal,
                R.mipmap.mine_selector,
                mainTabText[2]));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, mMenuFragment)
                .commit();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mIvback.setVisibility(View.GONE);
        mTitleCenter.setText(getString(R.string.app_name));
        // Relies on initData having already built mainTabBeans, since the adapter receives that
        // list here.
        mGvTabs.setAdapter(mTabAdapter = new MainTabsChangeAdapter(mainTabBeans));
        mGvTabs.setOnItemClickListener(this);
    }

    @Override
    protected void setAttribute() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position indexes mainTabBeans directly: 0 is the menu tab and 1 the mine tab,
        // in the order initData added them.
        MainTabBean tabInfo = mainTabBeans.get(position);
        // Marking the tab selected and refreshing the adapter redraws the tab icons before the
        // fragment switch.
        mTabAdapter.setSelectedTabIndex(position);
        mTabAdapter.notifyDataSetChanged();
        switch (tabInfo.getMainTabEnum()) {
            case MENU:
                gotoFragment(mMenuFragment);
                break;
            case MINE:
                gotoFragment(mMineFragment);
                break;

            default:
                break;
        }
    }

    private void doPostAccountInfo() {
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.USER_INFO_GET))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        LogUtil.e(TAG, e.toString());
                        MyToast.showToast(MainActivity.this, getString(R.string.error_request_inform));
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e(TAG, response);
                        // Uses the same substring check for code 2000 as the other screens; only
                        // this branch sets accountInfo and starts the tagging thread.
                        if (response.contains("\"code\":2000")) {
                            accountInfo = JSON.parseObject(response, AccountInfoResponse.class);
                            SharePreferenceUtil.putString(DataConstants.USER_ICON,
                                    accountInfo.getData().getAvatar());
                            SharePreferenceUtil.putString(DataConstants.USER_NAME,
                                    accountInfo.getData().getName());
                            SharePreferenceUtil.putString(DataConstants.USER_AREA,
                                    accountInfo.getData().getArea());
                            new Thread(networkTask).start();
                        } else if (response.contains("1000")) {
                            BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                            MyToast.showToast(MainActivity.this, baseResponse.getMsg());
                        }

                    }
                });
    }

    public void gotoFragment(Fragment toFragment) {
        try {
            // Selecting the current tab again does nothing. Otherwise the current fragment is
            // hidden rather than removed, and the target is added on its first visit and only
            // shown after that, so each fragment keeps its state between switches.
            if (mCurrentFragment != toFragment) {
                FragmentTransaction transaction =
                        getSupportFragmentManager().beginTransaction();
                if (!toFragment.isAdded()) {
                    transaction.hide(mCurrentFragment)
                            .add(R.id.fragment_container, toFragment)
                            .commit();
                } else {
                    transaction.hide(mCurrentFragment).show(toFragment).commit();
                }
                // Updated only after the transaction commits without throwing; if it throws, the
                // exception is printed and the current fragment stays as it was.
                mCurrentFragment = toFragment;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A second back press within waitTime closes the activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With waitTime 2000: a press at 10000 ms after a last toast at 7000 is 3000 ms later, so
        // the toast shows and touchTime becomes 10000. A further press at 11500 is only 1500 ms
        // later, so the activity finishes.
        boolean bRet = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0) {
                    long currentTime = System.currentTimeMillis();
                    if ((currentTime - touchTime) > waitTime) {
                        MyToast.makeText(MainActivity.this,
                                getResources().getString(R.string.click_again_exit),
                                Toast.LENGTH_LONG).show();
                        touchTime = currentTime;
                    } else {
                        finish();
                    }
                } else {
                    // Held-down repeats of back, and all other keys, return false and are left
                    // unhandled here; super.onKeyDown is never called.
                    bRet = false;
                }
                break;
            default:
                bRet = false;
                break;
        }

        return bRet;
    }
}
