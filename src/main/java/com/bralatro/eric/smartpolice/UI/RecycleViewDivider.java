/*
 * Adds nothing to the support library's DividerItemDecoration; the orientation is passed straight
 * through.
 */
package com.bralatro.eric.smartpolice.UI;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;

/**
 * RecyclerView 分割线（支持库的 DividerItemDecoration）。
 */
public class RecycleViewDivider extends DividerItemDecoration {
    public RecycleViewDivider(Context context, int orientation) {
        super(context, orientation);
    }
}
