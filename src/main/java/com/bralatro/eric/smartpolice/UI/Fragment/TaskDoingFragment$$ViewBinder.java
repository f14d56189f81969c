/*
 * Connects TaskDoingFragment's taskList field to the ListView with id task_list when bound, and
 * clears that field again when unbound.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.bralatro.eric.smartpolice.R;

public class TaskDoingFragment$$ViewBinder<T extends TaskDoingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.task_list, "field 'taskList'");
        target.taskList = finder.castView(view, R.id.task_list, "field 'taskList'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, taskList is null, so setData must not be called on a fragment whose view
        // has been destroyed.
        target.taskList = null;
    }
}
