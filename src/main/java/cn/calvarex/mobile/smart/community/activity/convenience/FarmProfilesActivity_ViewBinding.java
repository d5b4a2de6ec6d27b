/*
 * Binds the back view, title and grid RecyclerView of FarmProfilesActivity by id, and wires back
 * clicks to the activity's no-argument OnClick. unbind clears those three fields and detaches the
 * back view's listener. Calling unbind twice throws IllegalStateException because target is nulled
 * the first time.
 */
package cn.calvarex.mobile.smart.community.activity.convenience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class FarmProfilesActivity_ViewBinding<T extends FarmProfilesActivity> implements Unbinder {
    /**
     * Kept only so unbind can clear the click listener it set.
     */
    private View inBackView;
    protected T target;

    @UiThread
    public FarmProfilesActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id, naming both the field and the click method in the
        // message.
        view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
        target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
        inBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is dropped, since the activity's OnClick takes no argument.
                target.OnClick();
            }
        });
        target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
        target.farmProfilesRv = Utils.findRequiredViewAsType(source, R.id.farm_profiles_rv, "field 'farmProfilesRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran on this instance.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.inBack = null;
        target.inCenterTitle = null;
        target.farmProfilesRv = null;

        inBackView.setOnClickListener(null);
        inBackView = null;

        this.target = null;
    }
}
