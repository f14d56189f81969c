/*
 * Fills PicGVAdapter.ViewHolder's image, container and label fields from a grid cell view, and
 * clears them on unbind. Each id is required: findRequiredView throws and names the field when it
 * is missing, and castView casts to the field type.
 */
package com.bralatro.eric.smartpolice.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.R;

// Generated code from Butter Knife. Do not modify!
public class PicGVAdapter$ViewHolder$$ViewBinder<T extends PicGVAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_iv, "field 'gvIv'");
    target.gvIv = finder.castView(view, R.id.gv_iv, "field 'gvIv'");
    view = finder.findRequiredView(source, R.id.rl_gv, "field 'rl_gv'");
    target.rl_gv = finder.castView(view, R.id.rl_gv, "field 'rl_gv'");
    view = finder.findRequiredView(source, R.id.tv_add_pic, "field 'tv_add_pic'");
    target.tv_add_pic = finder.castView(view, R.id.tv_add_pic, "field 'tv_add_pic'");
  }

  @Override public void unbind(T target) {
    target.gvIv = null;
    target.rl_gv = null;
    target.tv_add_pic = null;
  }
}
