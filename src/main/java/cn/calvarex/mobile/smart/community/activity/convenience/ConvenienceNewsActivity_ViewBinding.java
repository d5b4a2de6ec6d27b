/*
 * Binds ConvenienceNewsActivity's view fields to views found by id under the given root view, and
 * forwards clicks on the back view to the activity's OnClick. The constructor looks up each
 * required view and keeps the back view separately so unbind can detach its listener. unbind nulls
 * every bound field and stored reference; a second call throws IllegalStateException because
 * target is already cleared.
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
import cn.calvarex.mobile.smart.community.view.flowlayout.TagFlowLayout;

import com.andview.refreshview.XRefreshView;

public class ConvenienceNewsActivity_ViewBinding<T extends ConvenienceNewsActivity> implements Unbinder {
    /**
     * Held only so unbind can remove the click listener set in the constructor.
     */
    private View inBackView;
    protected T target;

    @UiThread
    public ConvenienceNewsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
        target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
        inBackView = view;
        // Clicks pass through DebouncingOnClickListener, which calls target.OnClick with the
        // clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClick(clickedView);
            }
        });
        target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
        target.inRightTitle = Utils.findRequiredViewAsType(source, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
        target.convenienceNewsRv = Utils.findRequiredViewAsType(source, R.id.convenience_news_rv, "field 'convenienceNewsRv'", RecyclerView.class);
        target.convenienceNewsXv = Utils.findRequiredViewAsType(source, R.id.convenience_news_xv, "field 'convenienceNewsXv'", XRefreshView.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target marks a binding that has already been unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.inBack = null;
        target.inCenterTitle = null;
        target.inRightTitle = null;
        target.convenienceNewsRv = null;
        target.convenienceNewsXv = null;
        target.tagFlowLayout = null;

        inBackView.setOnClickListener(null);
        inBackView = null;

        this.target = null;
    }
}
