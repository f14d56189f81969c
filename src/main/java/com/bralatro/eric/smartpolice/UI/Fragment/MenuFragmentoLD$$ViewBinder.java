/*
 * Fills a MenuFragmentoLD's grid field from its inflated layout as a required view, failing with
 * the field name if the id is absent, and nulls the field on unbind.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.R;

public class MenuFragmentoLD$$ViewBinder<T extends MenuFragmentoLD> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.menu_gv, "field 'menuGv'");
    target.menuGv = (GridView) finder.castView(view, R.id.menu_gv, "field 'menuGv'");
  }

  @Override
  public void unbind(T target) {
    target.menuGv = null;
  }
}
