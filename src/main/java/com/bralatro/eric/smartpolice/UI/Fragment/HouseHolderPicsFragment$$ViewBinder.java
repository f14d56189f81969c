/*
 * Binds the pic_gv grid from source to the fragment's mGvPic field in bind, and nulls that field
 * in unbind.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.R;

public class HouseHolderPicsFragment$$ViewBinder<T extends HouseHolderPicsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic_gv, "field 'mGvPic'");
    target.mGvPic = finder.castView(view, R.id.pic_gv, "field 'mGvPic'");
  }

  @Override public void unbind(T target) {
    target.mGvPic = null;
  }
}
