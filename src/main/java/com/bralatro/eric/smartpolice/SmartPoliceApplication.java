/*
 * Sets up process-wide services at startup: the preference helper on the user-info file, the image
 * loader, the Baidu map SDK, and the Umeng push agent with a custom message handler. It then
 * starts a background thread that registers three area tags. The handler shows a custom message's
 * payload as a toast on the main thread and records it as clicked. It also builds each
 * notification from the notification_view layout, choosing the body text by builder_id.
 */
package com.bralatro.eric.smartpolice;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.os.Handler;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.baidu.mapapi.SDKInitializer;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.bralatro.eric.smartpolice.Bean.PushBean;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.bralatro.eric.smartpolice.Utils.YwbImageLoader;

public class SmartPoliceApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        SharePreferenceUtil.init(getApplicationContext(), DataConstants.USER_INFO_SP_NAME);
        YwbImageLoader.initImageLoader(this);
        // The Baidu map SDK requires this call before any map view is created.
        SDKInitializer.initialize(getApplicationContext());
        PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
        mPushAgent.setMessageHandler(messageHandler);
        // Runs once per process start on a plain Thread; a failure is only printed, not retried.
        new Thread(networkTask).start();
    }

    /**
     * Field initializers run when the Application is constructed, before onCreate, so this
     * Runnable and messageHandler already exist when onCreate uses them.
     */
    Runnable networkTask =  new Runnable() {
        @Override
        public void run() {
            // 注意：此方法建议在子线程中调用（Warning: Please invoke the method in the child thread.）
            try {
                PushAgent.getInstance(getApplicationContext()).getTagManager().add(
                        "area_2","area_1","area_3");
            }catch (Exception e){
                e.printStackTrace();
            }
        }};
    /**
     * umeng消息处理
     */
    UmengMessageHandler messageHandler = new UmengMessageHandler(){
        /**
         * 自定义消息的回调方法
         * */
        @Override
        public void dealWithCustomMessage(final Context context, final UMessage msg) {
            // The callback may run off the UI thread; posting to the main looper lets the Toast
            // and the tracking run there.
            new Handler(getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    // 对自定义消息的处理方式，点击或者忽略
                    boolean isClickOrDismissed = true;
                    if (isClickOrDismissed) {
                        //自定义消息的点击统计
                        UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                    } else {
                        //自定义消息的忽略统计
                        UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
                    }
                    // Shows the raw custom payload string of the message.
                    Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                }
            });
        }
        /**
         * 自定义通知栏样式的回调方法
         * */
        @Override
        public Notification getNotification(Context context, UMessage msg) {
            // builder_id 1 shows msg.text as plain body text. Every other id, including unknown
            // ones, shows data.info when msg.text is PushBean JSON.
            switch (msg.builder_id) {
                case 1:
                    // Both branches build the same custom layout with the app icon in both icon
                    // slots; only the body text differs.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                    RemoteViews myNotificationView = new RemoteViews(context.getPackageName(),
                            R.layout.notification_view);
                    myNotificationView.setTextViewText(R.id.notification_title, msg.title);
                    myNotificationView.setTextViewText(R.id.notification_text, msg.text);
                    myNotificationView.setImageViewResource(R.id.notification_large_icon, R.mipmap.app_icon);
                    myNotificationView.setImageViewResource(R.id.notification_small_icon,
                            R.mipmap.app_icon);
                    // Auto-cancel removes the notification when it is tapped; getSmallIconId is
                    // the inherited handler method that supplies the status-bar icon.
                    builder.setContent(myNotificationView)
                            .setSmallIcon(getSmallIconId(context, msg))
                            .setTicker(msg.ticker)
                            .setAutoCancel(true);

                    return builder.build();
                default:
                    //默认为0，若填写的builder_id并不存在，也使用默认。
                    // 通知正文取自推送JSON中的 data.info
                    NotificationCompat.Builder builder2 = new NotificationCompat.Builder(context);
                    RemoteViews myNotificationView2 = new RemoteViews(context.getPackageName(),
                            R.layout.notification_view);
                    myNotificationView2.setTextViewText(R.id.notification_title, msg.title);
                    // A plain-text body, or JSON without a data object, is shown as it came.
                    String info = msg.text;
                    try {
                        // For example, text {"data":{"info":"A"}} gives the body A; malformed JSON
                        // throws JSONException, and the catch below keeps msg.text.
                        PushBean pushBean = JSON.parseObject(msg.text, PushBean.class);
                        if (pushBean != null && pushBean.getData() != null) {
                            // A data object without info yields a null body.
                            info = pushBean.getData().getInfo();
                        }
                    } catch (JSONException e) {
                        // not PushBean JSON
                    }
                    myNotificationView2.setTextViewText(R.id.notification_text, info);
                    myNotificationView2.setImageViewResource(R.id.notification_large_icon,
                            R.mipmap.app_icon);
                    myNotificationView2.setImageViewResource(R.id.notification_small_icon,
                            R.mipmap.app_icon);
                    builder2.setContent(myNotificationView2)
                            .setSmallIcon(getSmallIconId(context, msg))
                            .setTicker(msg.ticker)
                            .setAutoCancel(true);

                    return builder2.build();
            }
        }
    };
}
