/*
 * ButterKnife binder for BuildingHousePictureFragment: bind looks up R.id.pic_gv in the source
 * view and casts it into mGvPic, failing with the quoted field name if the id is absent; unbind
 * sets mGvPic back to null.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.R;

public class BuildingHousePictureFragment$$ViewBinder<T extends com.bralatro.eric.smartpolice.UI.Fragment.BuildingHousePictureFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic_gv, "field 'mGvPic'");
    target.mGvPic = finder.castView(view, R.id.pic_gv, "field 'mGvPic'");
  }

  @Override
  public void unbind(T target) {
    target.mGvPic = null;
  }
}
