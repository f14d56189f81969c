/*
 * ButterKnife binder for HomeFragment: bind looks up R.id.SPRL and casts it into sRefreshLayout,
 * failing with the quoted field name if the id is absent; unbind nulls sRefreshLayout, which the
 * fragment's callbacks check for.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.R;

public class HomeFragment$$ViewBinder<T extends com.bralatro.eric.smartpolice.UI.Fragment.HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.SPRL, "field 'sRefreshLayout'");
    target.sRefreshLayout = finder.castView(view, R.id.SPRL, "field 'sRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.sRefreshLayout = null;
  }
}
