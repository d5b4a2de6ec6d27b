/*
 * Connects LivingPaymentActivity's annotated fields and its click method to the views of an
 * inflated layout, and undoes that link in unbind. The constructor looks up each id in the source
 * view and fails if a view is missing or of the wrong type. Clicks on the back button and the area
 * selector go to target.OnClick through debouncing listeners. Both clickable views are kept in
 * fields so unbind can detach their listeners after it nulls the target's view fields.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

import com.youth.banner.Banner;

public class LivingPaymentActivity_ViewBinding<T extends LivingPaymentActivity> implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which marks the binding as cleared.
     */
    protected T target;

    /**
     * These two views are held only so unbind can remove their click listeners.
     */
    private View inBackView;
    private View livingPaymentSelectAreaView;

    @UiThread
    public LivingPaymentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method, and it appears in the exception
        // message when the id is missing.
        view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
        target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
        inBackView = view;
        // The debouncing listener drops clicks that arrive too close together, so rapid taps do
        // not reach OnClick repeatedly.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
        target.livingPaymentTitle = Utils.findRequiredViewAsType(source, R.id.living_payment_title, "field 'livingPaymentTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.living_payment_select_area, "field 'livingPaymentSelectArea' and method 'OnClick'");
        target.livingPaymentSelectArea = Utils.castView(view, R.id.living_payment_select_area, "field 'livingPaymentSelectArea'", LinearLayout.class);
        livingPaymentSelectAreaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.livingPaymentRv = Utils.findRequiredViewAsType(source, R.id.living_payment_rv, "field 'livingPaymentRv'", RecyclerView.class);
        target.livingPaymentBanner = Utils.findRequiredViewAsType(source, R.id.living_payment_banner, "field 'livingPaymentBanner'", Banner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call to unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.inBack = null;
        target.inCenterTitle = null;
        target.livingPaymentTitle = null;
        target.livingPaymentSelectArea = null;
        target.livingPaymentRv = null;
        target.livingPaymentBanner = null;

        // Clearing the listeners means these views no longer hold references back to the activity.
        inBackView.setOnClickListener(null);
        inBackView = null;
        livingPaymentSelectAreaView.setOnClickListener(null);
        livingPaymentSelectAreaView = null;

        this.target = null;
    }
}
