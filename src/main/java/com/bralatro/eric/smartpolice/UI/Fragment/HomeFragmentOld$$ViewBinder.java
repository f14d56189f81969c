/*
 * ButterKnife binder for HomeFragmentOld: bind looks up R.id.m_home_rcv_list and R.id.SPRL in turn
 * and casts them into mHomeRcvList and sRefreshLayout, failing with the quoted field name if
 * either id is absent; unbind sets both fields back to null.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.R;

public class HomeFragmentOld$$ViewBinder<T extends com.bralatro.eric.smartpolice.UI.Fragment.HomeFragmentOld> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_home_rcv_list, "field 'mHomeRcvList'");
    target.mHomeRcvList = finder.castView(view, R.id.m_home_rcv_list, "field 'mHomeRcvList'");
    view = finder.findRequiredView(source, R.id.SPRL, "field 'sRefreshLayout'");
    target.sRefreshLayout = finder.castView(view, R.id.SPRL, "field 'sRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mHomeRcvList = null;
    target.sRefreshLayout = null;
  }
}
