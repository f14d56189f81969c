/*
 * Connects MineFragment to its layout through ButterKnife. bind looks up three views by id inside
 * source and stores them in the fragment's userIcon, userName and userXiaqu fields. It then
 * attaches a click listener to eight views: seven rows and the logout button. Each listener
 * forwards to the fragment's single onClick, which tells the views apart by id. unbind clears only
 * the three stored fields.
 */
package com.bralatro.eric.smartpolice.UI.Fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bralatro.eric.smartpolice.R;
import com.bralatro.eric.smartpolice.UI.CircleImageView;

public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only long enough to
        // cast it or attach its listener.
        View view;
        // findRequiredView fails with an exception if the layout has no view with this id. The
        // quoted description names the member in that error message.
        view = finder.findRequiredView(source, R.id.mine_user_icon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.mine_user_icon, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.mine_user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.mine_user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.mine_user_xiaqu, "field 'userXiaqu'");
        target.userXiaqu = finder.castView(view, R.id.mine_user_xiaqu, "field 'userXiaqu'");
        view = finder.findRequiredView(source, R.id.rl_mine_weixin, "method 'onClick'");
        // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has
        // been handled. Every listener calls the same target.onClick, so each id wired here must
        // also be a case in that method's switch, or the tap does nothing.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mine_account, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mine_setting, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mine_version, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mine_advice, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mine_psw_modify, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.mine_btn_login_out, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_mine_QQ_group, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the fields are cleared. The click listeners stay on the views and still reference
     * target.
     */
    @Override
    public void unbind(T target) {
        target.userIcon = null;
        target.userName = null;
        target.userXiaqu = null;
    }
}
