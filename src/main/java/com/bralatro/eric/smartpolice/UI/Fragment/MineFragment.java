/*
 * Shows the signed-in user's profile header and a menu of account actions. createView inflates the
 * layout and binds the views; initView fills the header from SharedPreferences. An avatar-upload
 * event arriving on EventBus replaces the icon; registration happens in initData and is undone in
 * onDestroy. Menu taps open other screens, launch WeChat, or log out. The version row posts a
 * request, compares the server's version string with the installed versionName, and on a mismatch
 * shows a dialog that can open the APK link in a browser.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bralatro.eric.smartpolice.Base.BaseFragment;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.UpLoadUserIconResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.VersionUpdataResponse;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.Activity.Login;
import com.bralatro.eric.smartpolice.UI.Activity.MineAccountInfo;
import com.bralatro.eric.smartpolice.UI.Activity.MinePswModify;
import com.bralatro.eric.smartpolice.UI.Activity.MineSettingAdvice;
import com.bralatro.eric.smartpolice.UI.Activity.MineSystemSetting;
import com.bralatro.eric.smartpolice.UI.Activity.QQGroupsActivity;
import com.bralatro.eric.smartpolice.UI.CircleImageView;
import com.bralatro.eric.smartpolice.Utils.AndroidUtils;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import okhttp3.Call;

public class MineFragment extends BaseFragment {
    /**
     * These fields are filled by ButterKnife.bind in createView and set back to null in
     * onDestroyView, so they are usable only while the view exists.
     */
    @Bind(R.id.mine_user_name)
    TextView userName;
    @Bind(R.id.mine_user_xiaqu)
    TextView userXiaqu;
    @Bind(R.id.mine_user_icon)
    CircleImageView userIcon;

    @Override
    protected View createView() {
        // The layout is inflated with no parent and handed back to BaseFragment, which decides
        // where it is attached.
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_mine, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    protected void initData() {
        // EventBus holds this fragment until the matching unregister in onDestroy. Until then,
        // onEvent can be delivered.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus finds this method by its onEvent name and its parameter type. The icon is reloaded
     * from the avatar URL in the upload response, using the default portrait as the placeholder
     * image.
     */
    public void onEvent(UpLoadUserIconResponse upLoadUserIconResponse) {
        String url = upLoadUserIconResponse.getData().getAvatar();
        ywbImageLoader.loadImage(url, userIcon, R.mipmap.photo_wd_touxiang_nor);

    }

    @Override
    protected void initView(View view) {
        // The header shows whatever was last saved under these preference keys. It is not
        // refreshed later, except for the icon when an upload event arrives.
        ywbImageLoader.loadImage(SharePreferenceUtil.getString(DataConstants.USER_ICON), userIcon, R.mipmap.photo_wd_touxiang_nor);
        userXiaqu.setText(SharePreferenceUtil.getString(DataConstants.USER_AREA));
        userName.setText(SharePreferenceUtil.getString(DataConstants.USER_NAME));
    }

    @Override
    protected void setAttribute() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rl_mine_account, R.id.rl_mine_setting, R.id.rl_mine_version
            , R.id.rl_mine_advice, R.id.rl_mine_psw_modify, R.id.mine_btn_login_out
            , R.id.rl_mine_QQ_group, R.id.rl_mine_weixin})
    public void onClick(View v) {
        // Every id here matches one that the binder wires to this method. Any other id falls
        // through and does nothing.
        switch (v.getId()) {

            case R.id.rl_mine_account://个人资料
                startActivity(new Intent(context, MineAccountInfo.class));
                break;
            case R.id.rl_mine_setting://系统设置
                startActivity(new Intent(context, MineSystemSetting.class));

                break;
            case R.id.rl_mine_version://版本更新
                doGetVersionUp();

                break;
            case R.id.rl_mine_advice://意见反馈
                startActivity(new Intent(context, MineSettingAdvice.class));

                break;
            case R.id.rl_mine_psw_modify://密码修改
                startActivity(new Intent(context, MinePswModify.class));

                break;
            case R.id.rl_mine_QQ_group://QQ群管理
                startActivity(new Intent(context, QQGroupsActivity.class));
                break;
            case R.id.rl_mine_weixin://微信群
                openWeChart();
                break;
            case R.id.mine_btn_login_out://登录退出
                // Logging out erases all stored preferences. It then opens Login and finishes the
                // host activity, so Back cannot return to the signed-in screens.
                SharePreferenceUtil.clearData();
                startActivity(new Intent(context, Login.class));
                getActivity().finish();
                break;

        }
    }

    private void openWeChart() {
        // The launch intent is requested only after the install check. If WeChat is missing, a
        // toast explains this instead of starting an activity.
        if (AndroidUtils.packageIsInstalled(context, DataConstants.WeChartPackageName)) {
            PackageManager manager = context.getPackageManager();
            Intent openWC = manager.getLaunchIntentForPackage(DataConstants.WeChartPackageName);
            startActivity(openWC);

        } else {
            MyToast.showToast(context, getString(R.string.weixin));
        }

    }

    private void doGetVersionUp() {
        OkHttpUtils.post()
                .url(HttpUtilsConstants.getUrl(HttpUtilsConstants.VERSION_UPDATA))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e) {
                        MyToast.showToast(context, context.getString(R.string.error_request_inform));
                    }

                    @Override
                    public void onResponse(String response) {
                        LogUtil.e("Police", response);
                        // Success is detected by a substring search of the raw text before any
                        // parsing. Only a body containing "code":2000 is turned into a
                        // VersionUpdataResponse.
                        if (response.contains("\"code\":2000")) {
                            VersionUpdataResponse info = JSON.parseObject(response, VersionUpdataResponse.class);
                            String content = info.getData().getDescription();
                            String version = info.getData().getVersion();
                            String apkURL = info.getData().getUrl();
                            // Versions match only on exact string equality. Installed "1.2"
                            // against server "1.2" shows the no-update toast. Installed "1.2"
                            // against server "1.3", or even against server "1.1", opens the
                            // dialog.
                            if (getVersion().equals(version)) {//不需要更新
                                MyToast.showToast(context, getString(R.string.not_need_updata));
                            } else {
                                showUpdateDialog(false, getString(R.string.mine_version_upData), content, getString(R.string.sure), getString(R.string.cancel), apkURL);
                            }

                        } else if (response.contains("1000")) {
                            // Reached when the body contains "1000" anywhere; the server's msg is
                            // then shown as a toast. Any body that contains neither marker
                            // produces no feedback at all.
                            BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                            MyToast.showToast(context, baseResponse.getMsg());
                        }


                    }
                });

    }

    /**
     * Reads versionName for this package. If the lookup throws, the method returns a fallback
     * string resource, which then differs from any server version except that same text.
     */
    public String getVersion() {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            String version = info.versionName;
            LogUtil.e("Police版本号", version);

            return version;

        } catch (Exception e) {
            e.printStackTrace();
            return getString(R.string.can_not_find_version_name);
        }
    }

    /**
     * The button in the positive slot carries the negativecontent label and only dismisses the
     * dialog. The button in the negative slot carries positivecontent and starts the download.
     * With isForce, both buttons kill the process after acting; the single call here passes false.
     */
    protected void showUpdateDialog(final boolean isForce, String title, String content, String positivecontent, String negativecontent, final String apkURL) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton(negativecontent, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (isForce) {
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
        builder.setNegativeButton(positivecontent, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // In forced mode, the process is killed even if the download could not start. The
                // catch only shows a toast first.
                if (isForce) {
                    try {
                        downloadApkByOther(apkURL);
                    } catch (Exception e) {
                        MyToast.showToast(context, "下载连接错误，请联系后台人员修改下载链接");

                    }
                    android.os.Process.killProcess(android.os.Process.myPid());
                } else {
                    try {
                        downloadApkByOther(apkURL);
                    } catch (Exception e) {
                        MyToast.showToast(context, "下载连接错误，请联系后台人员修改下载链接");

                    }

                }

            }
        });
        AlertDialog dialog = builder.create();
        // Tapping outside the dialog does not close it, so the user has to press one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Opens the APK URL with a VIEW intent, so another app such as a browser performs the
     * download.
     */
    private void downloadApkByOther(String apkURL) {
        // 下载apk
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // NEW_TASK is added because the intent is started from a Context rather than from an
        // Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri content_url = Uri.parse(apkURL);
        String scheme = content_url.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            throw new IllegalArgumentException("Unsupported download url: " + apkURL);
        }
        intent.setData(content_url);
        context.startActivity(intent);
    }
}
