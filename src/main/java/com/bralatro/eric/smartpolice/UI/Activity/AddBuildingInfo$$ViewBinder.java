/*
 * Connects an AddBuildingInfo's layout to its fields and its click handler. bind uses the Finder
 * to look up each view by id in the source, casts it and stores it in the matching target field.
 * The right title text, the three task tabs and the back icon also get a debouncing listener that
 * forwards the click to target.onClick, where the view's id picks the action. unbind nulls the
 * stored fields but leaves the listeners in place.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

/**
 * Description: 建筑物信息添加，修改
 */
public class AddBuildingInfo$$ViewBinder<T extends AddBuildingInfo> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair of lines finds the view and
        // then casts it to the field's type, and the quoted text names the field or method in the
        // Finder's failure message when the id is missing.
        View view;
        view = (View) finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
        target.mainTitleCenter = (TextView) finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
        view = (View) finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
        target.titleRightTv = (TextView) finder.castView(view, R.id.title_right_tv, "field 'titleRightTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_task1, "field 'tvTask1' and method 'onClick'");
        target.tvTask1 = (TextView) finder.castView(view, R.id.tv_task1, "field 'tvTask1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_task2, "field 'tvTask2' and method 'onClick'");
        target.tvTask2 = (TextView) finder.castView(view, R.id.tv_task2, "field 'tvTask2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_task3, "field 'tvTask3' and method 'onClick'");
        target.tvTask3 = (TextView) finder.castView(view, R.id.tv_task3, "field 'tvTask3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
        target.rlContainer = (RelativeLayout) finder.castView(view, R.id.rl_container, "field 'rlContainer'");
        // The back icon gets a listener but no field, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six bound fields are cleared; after this the activity must not touch them until
        // bind runs again.
        target.mainTitleCenter = null;
        target.titleRightTv = null;
        target.tvTask1 = null;
        target.tvTask2 = null;
        target.tvTask3 = null;
        target.rlContainer = null;
    }
}
