/*
 * Connects GroupMessageFragment's annotated fields to the views in its layout and sends clicks on
 * the new-group and group-message rows to the fragment's onViewClicked. The two clickable rows are
 * also kept in this object, so that unbind can remove their listeners after clearing the fields.
 * After unbind the target is gone, and any further call throws.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class GroupMessageFragment_ViewBinding<T extends GroupMessageFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null marks a binding that is already released.
     */
    protected T target;

    /**
     * Holds the new-group row only for removing its listener in unbind.
     */
    private View view2131755698;
    /**
     * Holds the group-message row only for removing its listener in unbind.
     */
    private View view2131755700;

    @UiThread
    public GroupMessageFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.ivGroupicon = Utils.findRequiredViewAsType(source, R.id.iv_groupicon, "field 'ivGroupicon'", ImageView.class);
        // This lookup serves both the rlNewgroup field and the click handler, so one missing id
        // fails for both, as the description text says.
        view = Utils.findRequiredView(source, R.id.rl_newgroup, "field 'rlNewgroup' and method 'onViewClicked'");
        target.rlNewgroup = Utils.castView(view, R.id.rl_newgroup, "field 'rlNewgroup'", RelativeLayout.class);
        view2131755698 = view;
        // Both rows share one handler, so onViewClicked has to tell them apart by the id of the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivGroupicon2 = Utils.findRequiredViewAsType(source, R.id.iv_groupicon2, "field 'ivGroupicon2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_groupmessage, "field 'rlGroupmessage' and method 'onViewClicked'");
        target.rlGroupmessage = Utils.castView(view, R.id.rl_groupmessage, "field 'rlGroupmessage'", RelativeLayout.class);
        view2131755700 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvMessageCount is bound without a listener; only the two rows react to clicks.
        target.tvMessageCount = Utils.findRequiredViewAsType(source, R.id.tv_message_count, "field 'tvMessageCount'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, which would otherwise fail on the listener fields
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivGroupicon = null;
        target.rlNewgroup = null;
        target.ivGroupicon2 = null;
        target.rlGroupmessage = null;
        target.tvMessageCount = null;

        // The listeners are removed after the fields are cleared; the order does not matter,
        // because these view fields are separate from the fragment's.
        view2131755698.setOnClickListener(null);
        view2131755698 = null;
        view2131755700.setOnClickListener(null);
        view2131755700 = null;

        // Clearing target last makes any later unbind throw at the check above.
        this.target = null;
    }
}
