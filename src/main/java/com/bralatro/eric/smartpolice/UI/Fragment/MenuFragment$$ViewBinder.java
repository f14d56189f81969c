/*
 * Fills a MenuFragment's grid and banner fields from its inflated layout by id, and nulls both
 * again on unbind so the fragment holds no views once they are gone.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bralatro.eric.smartpolice.R;

public class MenuFragment$$ViewBinder<T extends MenuFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This is a required lookup, so a layout lacking this id fails here with the quoted field name
    // in the message.
    view = (View) finder.findRequiredView(source, R.id.menu_gv, "field 'menuGv'");
    target.menuGv = (GridView) finder.castView(view, R.id.menu_gv, "field 'menuGv'");
    view = (View) finder.findRequiredView(source, R.id.m_home_Banner, "field 'banner'");
    target.banner = (ConvenientBanner) finder.castView(view, R.id.m_home_Banner, "field 'banner'");
  }

  @Override
  public void unbind(T target) {
    target.menuGv = null;
    target.banner = null;
  }
}
