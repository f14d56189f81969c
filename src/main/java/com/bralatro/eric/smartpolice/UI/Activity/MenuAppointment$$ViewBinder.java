/*
 * Binds MenuAppointment's views. bind looks up each required view in source by its id and casts it
 * into the matching target field. The back icon, time row, content row and order button also get a
 * debouncing click listener that passes the tapped view to target.onClick. unbind sets every field
 * that bind filled back to null, so the activity no longer holds those views; the listeners stay
 * on the views.
 */
package com.bralatro.eric.smartpolice.UI.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class MenuAppointment$$ViewBinder<T extends MenuAppointment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each findRequiredView call replaces it, so a
    // view's listener must be set before the next lookup.
    View view;
    // The description string is used only in the error raised when source has no view with this
    // id; it names both the field and the method that need the view.
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'titleBackIv' and method 'onClick'");
    target.titleBackIv = finder.castView(view, R.id.title_back_iv, "field 'titleBackIv'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_title_center, "field 'mainTitleCenter'");
    target.mainTitleCenter = finder.castView(view, R.id.main_title_center, "field 'mainTitleCenter'");
    view = finder.findRequiredView(source, R.id.order_tv_time, "field 'orderTvTime'");
    target.orderTvTime = finder.castView(view, R.id.order_tv_time, "field 'orderTvTime'");
    // The time row is both stored and clickable. Its click goes to the same onClick, which tells
    // the views apart by id.
    view = finder.findRequiredView(source, R.id.rl_choice_time, "field 'rlChoiceTime' and method 'onClick'");
    target.rlChoiceTime = finder.castView(view, R.id.rl_choice_time, "field 'rlChoiceTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_order_id_card, "field 'etOrderIdCard'");
    target.etOrderIdCard = finder.castView(view, R.id.et_order_id_card, "field 'etOrderIdCard'");
    view = finder.findRequiredView(source, R.id.et_order_phone, "field 'etOrderPhone'");
    target.etOrderPhone = finder.castView(view, R.id.et_order_phone, "field 'etOrderPhone'");
    view = finder.findRequiredView(source, R.id.order_tv_content, "field 'orderTvContent'");
    target.orderTvContent = finder.castView(view, R.id.order_tv_content, "field 'orderTvContent'");
    view = finder.findRequiredView(source, R.id.rl_order_content, "field 'rlOrderContent' and method 'onClick'");
    target.rlOrderContent = finder.castView(view, R.id.rl_order_content, "field 'rlOrderContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_order_tip, "field 'etOrderTip'");
    target.etOrderTip = finder.castView(view, R.id.et_order_tip, "field 'etOrderTip'");
    // The order button is the only entry into validation and posting, through the btn_order case
    // in onClick.
    view = finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = finder.castView(view, R.id.btn_order, "field 'btnOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * unbind has to mirror bind: a field that bind fills but this method does not clear keeps its
   * view reference after unbind.
   */
  @Override
  public void unbind(T target) {
    target.titleBackIv = null;
    target.mainTitleCenter = null;
    target.orderTvTime = null;
    target.rlChoiceTime = null;
    target.etName = null;
    target.etOrderIdCard = null;
    target.etOrderPhone = null;
    target.orderTvContent = null;
    target.rlOrderContent = null;
    target.etOrderTip = null;
    target.btnOrder = null;
  }
}
