/*
 * Looks up the village details screen's header and content views in a given root view, stores them
 * in the target activity's fields, and routes taps on the back area to the activity's OnClick. The
 * constructor must run first and unbind exactly once afterwards. unbind nulls every bound field,
 * detaches the back listener and clears target, so a second call throws IllegalStateException.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.youth.banner.Banner;

/**
 * 小区详情  VillageDetailsActivity_ViewBinding
 */
public class VillageDetailsActivity_ViewBinding<T extends VillageDetailsActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is what marks the bindings as
     * already cleared.
     */
    protected T target;

    /**
     * Holds the back view so that unbind can still remove its click listener after the inBack
     * field has been nulled.
     */
    private View view2131755311;

    @UiThread
    public VillageDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the quoted field when the id is missing
        // from source or the view has another type.
        target.inLeftImg = Utils.findRequiredViewAsType(source, R.id.in_left_img, "field 'inLeftImg'", ImageButton.class);
        target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
        // The back view is fetched untyped first because the same View both fills inBack and
        // receives the click listener.
        View view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
        target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
        view2131755311 = view;
        // The debouncing listener drops taps that repeat before the previous one is handled, so a
        // quick double tap calls OnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
        target.villageSliderLayout = Utils.findRequiredViewAsType(source, R.id.village_slider_layout, "field 'villageSliderLayout'", Banner.class);
        target.villageDetailsName = Utils.findRequiredViewAsType(source, R.id.village_details_name, "field 'villageDetailsName'", TextView.class);
        target.villageDetailsAddress = Utils.findRequiredViewAsType(source, R.id.village_details_address, "field 'villageDetailsAddress'", TextView.class);
        target.villageDetails = Utils.findRequiredViewAsType(source, R.id.village_details, "field 'villageDetails'", TextView.class);
        target.villageProperty = Utils.findRequiredViewAsType(source, R.id.village_property, "field 'villageProperty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.inLeftImg = null;
        target.inLeftText = null;
        target.inBack = null;
        target.inCenterTitle = null;
        target.villageSliderLayout = null;
        target.villageDetailsName = null;
        target.villageDetailsAddress = null;
        target.villageDetails = null;
        target.villageProperty = null;

        // Removing the listener drops the anonymous callback's reference to target, so the
        // activity is no longer reachable through the view.
        view2131755311.setOnClickListener(null);
        view2131755311 = null;

        this.target = null;
    }
}
