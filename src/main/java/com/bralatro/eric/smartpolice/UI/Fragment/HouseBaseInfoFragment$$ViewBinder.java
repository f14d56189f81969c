/*
 * Binds the house base-info form's views to the fields of a HouseBaseInfoFragment and wires its
 * two choice rows to the fragment's click handler. bind looks up each required view in source by
 * id, casts it to the type of the matching field and assigns it. The field or method text in each
 * call goes into ButterKnife's error when a required view is missing from the layout. Each choice
 * row gets a debouncing listener that forwards the clicked view to target.onClick. unbind nulls
 * the same ten fields so the fragment stops holding views after its view is destroyed.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;

public class HouseBaseInfoFragment$$ViewBinder<T extends HouseBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that HouseBaseInfoFragment.createView passes to ButterKnife.bind, so
   * every id here must exist in fragment_house_base_info.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_member_name, "field 'tvMemberName'");
    target.tvMemberName = finder.castView(view, R.id.tv_member_name, "field 'tvMemberName'");
    view = finder.findRequiredView(source, R.id.tv_member_sex, "field 'tvMemberSex'");
    target.tvMemberSex = finder.castView(view, R.id.tv_member_sex, "field 'tvMemberSex'");
    view = finder.findRequiredView(source, R.id.tv_member_mingzu, "field 'tvMemberMingzu'");
    target.tvMemberMingzu = finder.castView(view, R.id.tv_member_mingzu, "field 'tvMemberMingzu'");
    view = finder.findRequiredView(source, R.id.et_member_idCard, "field 'etMemberIdCard'");
    target.etMemberIdCard = finder.castView(view, R.id.et_member_idCard, "field 'etMemberIdCard'");
    view = finder.findRequiredView(source, R.id.et_member_jiguan, "field 'etMemberJiguan'");
    target.etMemberJiguan = finder.castView(view, R.id.et_member_jiguan, "field 'etMemberJiguan'");
    view = finder.findRequiredView(source, R.id.et_member_profession, "field 'etMemberProfession'");
    target.etMemberProfession = finder.castView(view, R.id.et_member_profession, "field 'etMemberProfession'");
    view = finder.findRequiredView(source, R.id.et_member_company, "field 'etMemberCompany'");
    target.etMemberCompany = finder.castView(view, R.id.et_member_company, "field 'etMemberCompany'");
    view = finder.findRequiredView(source, R.id.et_member_relationship, "field 'etMemberRelationship'");
    target.etMemberRelationship = finder.castView(view, R.id.et_member_relationship, "field 'etMemberRelationship'");
    view = finder.findRequiredView(source, R.id.et_member_phone, "field 'etMemberPhone'");
    target.etMemberPhone = finder.castView(view, R.id.et_member_phone, "field 'etMemberPhone'");
    view = finder.findRequiredView(source, R.id.et_member_car_num, "field 'etMemberCarNum'");
    target.etMemberCarNum = finder.castView(view, R.id.et_member_car_num, "field 'etMemberCarNum'");
    // This row view is not stored in any field; it only gets a listener, which is why unbind has
    // no matching line for it.
    view = finder.findRequiredView(source, R.id.rl_choice_sex, "method 'onClick'");
    // DebouncingOnClickListener drops repeat clicks that arrive while an earlier one is still
    // being dispatched, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_choice_nationality, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the bound fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.tvMemberName = null;
    target.tvMemberSex = null;
    target.tvMemberMingzu = null;
    target.etMemberIdCard = null;
    target.etMemberJiguan = null;
    target.etMemberProfession = null;
    target.etMemberCompany = null;
    target.etMemberRelationship = null;
    target.etMemberPhone = null;
    target.etMemberCarNum = null;
  }
}
