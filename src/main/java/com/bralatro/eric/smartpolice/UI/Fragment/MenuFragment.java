/*
 * Shows a six-entry menu grid under an auto-turning image banner and opens a screen for whichever
 * entry is tapped. createView inflates fragment_menu and binds the grid and banner, and initData
 * builds the entries from a string array. initView needs both of those, so it runs after them: it
 * attaches the adapter and click listener and requests the banner pictures. The reply refills
 * imageList, which the banner pages through with one ImageHolder per page. Page turning runs from
 * onResume to onPause, and onDestroyView unbinds the views, which the reply handler checks before
 * use.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ToxicBakery.viewpager.transforms.AccordionTransformer;
import com.alibaba.fastjson.JSON;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bralatro.eric.smartpolice.Adapter.MenuGvAdapter;
import com.bralatro.eric.smartpolice.Base.BaseFragment;
import com.bralatro.eric.smartpolice.Bean.Menubean;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.HomeBannerResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.Enums.MenuEnum;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.Activity.MenuAppointment;
import com.bralatro.eric.smartpolice.UI.Activity.MenuInfoScan;
import com.bralatro.eric.smartpolice.UI.Activity.MenuNotification;
import com.bralatro.eric.smartpolice.UI.Activity.MenuOneKeyAlarm;
import com.bralatro.eric.smartpolice.UI.Activity.MenuTaskList;
import com.bralatro.eric.smartpolice.UI.Activity.MessageCenter;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class MenuFragment extends BaseFragment implements
        AdapterView.OnItemClickListener {
    MenuGvAdapter mMenuAdapter;
    @Bind(R.id.menu_gv)
    GridView menuGv;
    @Bind(R.id.m_home_Banner)
    ConvenientBanner banner;   //广告栏

    /**
     * These are the banner picture URLs. The same list object is refilled on each successful reply
     * and handed to the banner again.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * initData fills this in a fixed order, and onItemClick reads it by the tapped grid position,
     * so this order decides which screen each cell opens.
     */
    private ArrayList<Menubean> menuBeans;

    @Override
    protected View createView() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_menu, null);
        // This fills menuGv and banner, and every later use of either depends on this call.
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
        // Each entry pairs a label, an icon and the enum value that onItemClick switches on.
        menuBeans.add(new Menubean(menuItemContent.get(0), R.mipmap.icon_cd_yijian, MenuEnum.ONEKEYALARM));
        menuBeans.add(new Menubean(menuItemContent.get(1), R.mipmap.icon_cd_yuyue, MenuEnum.APPOINTMENT));
        menuBeans.add(new Menubean(menuItemContent.get(2), R.mipmap.icon_cd_tongzhi, MenuEnum.NOTIFICATION));
        menuBeans.add(new Menubean(menuItemContent.get(3), R.mipmap.icon_cd_renwu, MenuEnum.TASKLIST));
        menuBeans.add(new Menubean(menuItemContent.get(4), R.mipmap.icon_cd_luru, MenuEnum.INFOSCAN));
        menuBeans.add(new Menubean(menuItemContent.get(5), R.mipmap.icon_cd_xinxi, MenuEnum.MESSAGE));
    }

    @Override
    protected void initView(View convertView) {
        // This needs menuBeans from initData and the grid bound in createView, so it must run
        // after both.
        menuGv.setAdapter(mMenuAdapter = new MenuGvAdapter(menuBeans));
        menuGv.setOnItemClickListener(this);

        //广告栏
        banner.setPageTransformer(new AccordionTransformer());
        // The request is made each time a view is built, so a rebuilt view fetches the pictures
        // again.
        doGetBannerPics();
    }

    @Override
    protected void setAttribute() {

    }

    /**
     * 获取广告栏广告图片
     */
    private void doGetBannerPics() {
        // The user id stored in preferences is posted as uid, and the reply arrives later through
        // the callback below.
        String url = HttpUtilsConstants.getUrl(HttpUtilsConstants.BANNER_HOME);
        OkHttpUtils
                .post()
                .url(url)
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e) {
                        // On failure there is only a toast, and the banner keeps whatever pages it
                        // already had, or none.
                        MyToast.showToast(context, context.getString(R.string.error_request_inform));
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("Police轮播图", response);
                        // A view destroyed before the reply has no banner to fill; a new view
                        // fetches again. The branch is chosen by the code in the raw text.
                        if (banner == null) {
                            return;
                        }
                        // The reply is matched as text before parsing. A reply holding "code":2000
                        // is parsed as banner data, any other reply containing 1000 anywhere is
                        // parsed only for its message, and the rest is ignored.
                        if (response.contains("\"code\":2000")) {
                            HomeBannerResponse homeBannerResponse = JSON.parseObject(response, HomeBannerResponse.class);
                            List<HomeBannerResponse.DataBean> bannerData = homeBannerResponse.getData();
                            // The list is cleared first so a repeat reply replaces the pictures
                            // instead of adding to them; three pictures followed by two leaves two
                            // pages, not five.
                            imageList.clear();
                            // An empty data list leaves imageList empty, so the banner is given no
                            // pages.
                            for (int i = 0; i < bannerData.size(); i++) {
                                imageList.add(bannerData.get(i).getSlide_pic());
                            }
                            //圆点指示器
                            banner.setPages(
                                    new CBViewHolderCreator() {
                                        // Each page gets a new holder, because a holder keeps the
                                        // single ImageView it created.
                                        @Override
                                        public ImageHolder createHolder() {
                                            return new ImageHolder();
                                        }
                                    }, imageList)
                                    .setPageIndicator(new int[]{R.mipmap.banner_point_default, R.mipmap.banner_point_hov});

                        } else if (response.contains("1000")) {
                            BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                            MyToast.showToast(context, baseResponse.getMsg());
                        }
                    }
                });
    }


    /**
     * Builds one banner page. createView makes an ImageView stretched to fill the page, and
     * UpdateUI loads the URL for that position into it, so it relies on createView having run
     * first on the same holder.
     */
    private class ImageHolder implements Holder<String> {
        ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            ywbImageLoader.loadImage(data, imageView, R.mipmap.pictures_no);
            ImageLoader.getInstance().displayImage(data, imageView);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        banner.startTurning(3000);
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        banner.stopTurning();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls the bound fields, which is why the banner reply checks banner for null before
        // using it.
        ButterKnife.unbind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped position indexes menuBeans directly; for example, position 0 reads
        // ONEKEYALARM and opens MenuOneKeyAlarm. Default covers any enum value that has no screen
        // here.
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
