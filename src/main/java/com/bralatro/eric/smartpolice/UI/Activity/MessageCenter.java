/*
 * Lists the user's notices in a swipe list, deletes one when its swipe item is tapped, and opens a
 * detail screen when a row is tapped. The fetch, the adapter and the delete handler all share the
 * data list. The fetch appends to it and a confirmed delete removes from it, and each change is
 * followed by notifyDataSetChanged so the list redraws. Server replies are read by searching the
 * raw body for code text.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.bralatro.eric.smartpolice.Adapter.MessageCenterAdapter;
import com.bralatro.eric.smartpolice.Base.BaseActivity;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.BaseResponse;
import com.bralatro.eric.smartpolice.Bean.ResponseBean.Messagebean;
import com.bralatro.eric.smartpolice.Constants.DataConstants;
import com.bralatro.eric.smartpolice.Constants.HttpUtilsConstants;
import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.Utils.LogUtil;
import com.bralatro.eric.smartpolice.Utils.MyToast;
import com.bralatro.eric.smartpolice.Utils.SharePreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MessageCenter extends BaseActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.main_title_center)
    TextView mainTitleCenter;

    @Bind(R.id.message_center_lv)
    SwipeMenuListView messageCenterLv;
    private MessageCenterAdapter mMessageAdapter;
    /**
     * Builds a single delete item for every row's menu, so index 0 in the menu click handler is
     * always that item.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {

            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getApplicationContext());

            deleteItem.setBackground(R.color.title_text);
            // The width is in pixels, so the item's on-screen size varies with screen density.
            deleteItem.setWidth(250);
            deleteItem.setTitle("删除");
            deleteItem.setTitleSize(18);

            deleteItem.setTitleColor(Color.WHITE);

            menu.addMenuItem(deleteItem);
        }
    };
    /**
     * Shared with the adapter, which is built on this same list. Changes reach the screen only
     * through notifyDataSetChanged.
     */
    private List<Messagebean.DataBean> data=new ArrayList<Messagebean.DataBean>();


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.message_center);
        ButterKnife.bind(this);
        // The fetch starts before the adapter exists. Its reply handler uses mMessageAdapter, so
        // it depends on the reply arriving after initView has finished.
        doGetMessageCenter();
        mainTitleCenter.setText(getString(R.string.message_center));
        messageCenterLv.setMenuCreator(creator);
        messageCenterLv.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        messageCenterLv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        //删除
                        deleteMessage(position);
                        break;
                    default:
                        break;
                }
                // Returning false lets the list close the swiped menu after the tap.
                return false;
            }
        });
        mMessageAdapter = new MessageCenterAdapter(data);
        messageCenterLv.setAdapter(mMessageAdapter);
        messageCenterLv.setOnItemClickListener(this);
    }

    /**
     * The row is removed only after a 2000 answer, as the message captured at swipe time, so
     * other rows deleted meanwhile don't shift it.
     */
    private void deleteMessage(final int position) {
        final Messagebean.DataBean message = data.get(position);
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.MESSAGE_DELETE))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .addParams("notice_id", message.getId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(MessageCenter.this, getString(R.string.error_request_inform));
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e(TAG, response);
                if (response.contains("\"code\":2000")) {
                    data.remove(message);
                    mMessageAdapter.notifyDataSetChanged();

                } else if (response.contains("1000")) {
                    // A 1000 body is parsed only to show its msg, and the row stays in the list.
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    MyToast.showToast(MessageCenter.this, baseResponse.getMsg());
                }
            }
        });
    }

    private void doGetMessageCenter() {
        OkHttpUtils.post().url(HttpUtilsConstants.getUrl(HttpUtilsConstants.MESSAGE_CENTER))
                .addParams("uid", SharePreferenceUtil.getString(DataConstants.USER_ID))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                MyToast.showToast(MessageCenter.this, getString(R.string.error_request_inform));
            }

            @Override
            public void onResponse(String response) {
                LogUtil.e(TAG, response);
                if (response.contains("\"code\":2000")) {
                    Messagebean messageBean = JSON.parseObject(response, Messagebean.class);
                    // Results are appended to whatever data already holds. On the first load, data
                    // is empty.
                    data.addAll(messageBean.getData());
                    mMessageAdapter.notifyDataSetChanged();
                } else if (response.contains("1000")) {
                    BaseResponse baseResponse = JSON.parseObject(response, BaseResponse.class);
                    MyToast.showToast(MessageCenter.this, baseResponse.getMsg());
                }
            }
        });
    }

    @Override
    protected void setAttribute() {

    }

    @OnClick(R.id.title_back_iv)
    public void onClick() {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header rows are added to this list, so position indexes data directly.
        Intent intent = new Intent(this,MessageDetial.class);
        // The message is passed to the detail screen under the key messageDetial. This putExtra
        // call compiles only because Messagebean.DataBean is Serializable or Parcelable.
        intent.putExtra("messageDetial",data.get(position));
        startActivity(intent);
    }
}
