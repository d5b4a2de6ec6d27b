/*
 * Binds the left text, back view, title and seven detail text views of MyPublicFeelDetailActivity
 * by id, and forwards back clicks to OnClick(View). unbind nulls the same ten fields, detaches the
 * back view's listener and clears target, so a repeated unbind throws IllegalStateException. Every
 * lookup is a required one, so the layout must contain each id or construction fails with a
 * message naming the missing field.
 */
package cn.calvarex.mobile.smart.community.activity.convenience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class MyPublicFeelDetailActivity_ViewBinding<T extends MyPublicFeelDetailActivity> implements Unbinder {
    /**
     * Kept only so unbind can remove the listener attached in the constructor.
     */
    private View inBackView;
    protected T target;

    @UiThread
    public MyPublicFeelDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Bound before the back view, but order does not matter here because each lookup is
        // independent.
        target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
        target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
        inBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view through, although the activity's OnClick ignores it and
                // simply finishes.
                target.OnClick(clickedView);
            }
        });
        target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
        target.publicFellDetailTitle = Utils.findRequiredViewAsType(source, R.id.public_fell_detail_title, "field 'publicFellDetailTitle'", TextView.class);
        target.publicFellDetailName = Utils.findRequiredViewAsType(source, R.id.public_fell_detail_name, "field 'publicFellDetailName'", TextView.class);
        target.publicFellDetailContent = Utils.findRequiredViewAsType(source, R.id.public_fell_detail_content, "field 'publicFellDetailContent'", TextView.class);
        target.publicFellDetailAddress = Utils.findRequiredViewAsType(source, R.id.public_fell_detail_address, "field 'publicFellDetailAddress'", TextView.class);
        target.publicFellDetailUser = Utils.findRequiredViewAsType(source, R.id.public_fell_detail_user, "field 'publicFellDetailUser'", TextView.class);
        target.publicFellDetailTime = Utils.findRequiredViewAsType(source, R.id.public_fell_detail_time, "field 'publicFellDetailTime'", TextView.class);
        target.publicFellDetailResult = Utils.findRequiredViewAsType(source, R.id.public_fell_detail_result, "field 'publicFellDetailResult'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means this binding was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field assigned in the constructor is nulled here, so the activity keeps no view
        // references after unbind; a field added to one list must be added to the other.
        target.inLeftText = null;
        target.inBack = null;
        target.inCenterTitle = null;
        target.publicFellDetailTitle = null;
        target.publicFellDetailName = null;
        target.publicFellDetailContent = null;
        target.publicFellDetailAddress = null;
        target.publicFellDetailUser = null;
        target.publicFellDetailTime = null;
        target.publicFellDetailResult = null;

        // Detaches the debouncing listener, whose callback refers to the activity.
        inBackView.setOnClickListener(null);
        inBackView = null;

        this.target = null;
    }
}
