/*
 * Looks up each view the alarm screen needs in the given source, stores it in the matching field
 * of the target, and sends taps on the back icon, the submit button and the phone row to the
 * target's single onClick(View). Each lookup fails at bind time with an error naming the field if
 * the id is missing from the layout or the view has the wrong type. unbind clears the same eight
 * fields so the target no longer holds its views.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class MenuOneKeyAlarm$$ViewBinder<T extends com.bralatro.eric.smartpolice.UI.Activity.MenuOneKeyAlarm> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onClick'");
    target.titleBackIv = finder.castView(view, R.id.title_back_iv, "field 'titleBackIv'");
    // The debouncing listener drops taps that land before clicks are re-enabled on the main
    // thread. Slower repeated taps still each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.et_people, "field 'etPeople'");
    target.etPeople = finder.castView(view, R.id.et_people, "field 'etPeople'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_detail, "field 'etDetail'");
    target.etDetail = finder.castView(view, R.id.et_detail, "field 'etDetail'");
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onClick'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_police, "field 'callPolice' and method 'onClick'");
    target.callPolice = finder.castView(view, R.id.call_police, "field 'callPolice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners stay attached to the views.
    target.titleBackIv = null;
    target.mainTitleCenter = null;
    target.etAddress = null;
    target.etPeople = null;
    target.etPhone = null;
    target.etDetail = null;
    target.btnCall = null;
    target.callPolice = null;
  }
}
