/*
 * Binds an AddHouseHold's title views and three edit fields, and routes clicks to its onClick.
 * bind finds each view by id and casts it into the target's field. The title center, the right
 * title text and the back icon get debouncing listeners that call target.onClick, and the three
 * EditTexts get no listener. unbind clears the five fields.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class AddHouseHold$$ViewBinder<T extends AddHouseHold> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A required lookup fails with a message built from the quoted description if the layout
        // lacks the id.
        view = (View) finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter' and method 'onClick'");
        target.mainTitleCenter = (TextView) finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_right_tv, "field 'titleRightTv' and method 'onClick'");
        target.titleRightTv = (TextView) finder.castView(view, R.id.title_right_tv, "field 'titleRightTv'");
        // Each listener is a debouncing one, so a quick second tap is dropped rather than running
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.house_et_danyuan, "field 'houseEtDanyuan'");
        target.houseEtDanyuan = (EditText) finder.castView(view, R.id.house_et_danyuan, "field 'houseEtDanyuan'");
        view = (View) finder.findRequiredView(source, R.id.house_et_lou, "field 'houseEtLou'");
        target.houseEtLou = (EditText) finder.castView(view, R.id.house_et_lou, "field 'houseEtLou'");
        view = (View) finder.findRequiredView(source, R.id.house_et_door, "field 'houseEtDoor'");
        target.houseEtDoor = (EditText) finder.castView(view, R.id.house_et_door, "field 'houseEtDoor'");
        // The back icon is click-only, with no field to store or clear.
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
        // Listeners set in bind stay attached after the fields are nulled.
        target.mainTitleCenter = null;
        target.titleRightTv = null;
        target.houseEtDanyuan = null;
        target.houseEtLou = null;
        target.houseEtDoor = null;
    }
}
