/*
 * Binds the advice screen's views and clicks for ButterKnife. bind looks up each required view by
 * id in the source and casts it into the matching field of the target. The commit button and back
 * icon get debouncing listeners that forward to target.onClick. The description strings passed to
 * findRequiredView and castView name the field or method and appear in the error when a view is
 * missing or has the wrong type. unbind nulls the four view fields.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class MineSettingAdvice$$ViewBinder<T extends com.bralatro.eric.smartpolice.UI.Activity.MineSettingAdvice> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
        target.mainTitleCenter = (TextView) finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.tv_input_num, "field 'tvInputNum'");
        target.tvInputNum = (TextView) finder.castView(view, R.id.tv_input_num, "field 'tvInputNum'");
        // The commit button is both a field and a click target, so one lookup serves the cast and
        // the listener.
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back icon only needs a listener, so no field of the target receives it.
        view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mainTitleCenter = null;
        target.etContent = null;
        target.tvInputNum = null;
        target.btnCommit = null;
    }
}
