/*
 * Fixes the order in which subclass fragments build their screen. onCreateView stores the host
 * activity and a new image loader, then calls createView, initData, initView with the created
 * view, and setAttribute in turn, and returns that view.
 */
package com.bralatro.eric.smartpolice.Base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralatro.eric.smartpolice.Utils.YwbImageLoader;

/**
 * Subclasses supply the four steps and must not depend on them running in any other order.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set from getActivity on every onCreateView, so it is only filled once view creation has
     * started.
     */
    protected Activity context;
    protected YwbImageLoader ywbImageLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        // A new loader is made on each view creation, not shared between fragments.
        ywbImageLoader = new YwbImageLoader();
        // createView 里加载布局并绑定控件，之后的方法都可以使用绑定好的控件
        View view = createView();
        // initData runs after the views are bound and before initView and setAttribute, so those
        // two steps can rely on the data being ready.
        initData();
        initView(view);
        setAttribute();
        return view;
    }

    /**
     * 加载布局并绑定控件
     */
    protected abstract View createView();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化布局参数
     */
    protected abstract void initView(View view);

    /**
     * 设置属性操作，例如setAdapter，为控件设置监听事件
     */
    protected abstract void setAttribute();
}
