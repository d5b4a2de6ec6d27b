/*
 * Connects GoodsWebFragment's annotated fields to the views in its layout and routes clicks on the
 * two top-bar views to the fragment's onViewClicked. The constructor fills the target's fields and
 * keeps the two clickable views so that unbind can later remove their listeners. unbind clears the
 * fields, listeners and target, and a second call fails.
 */
package cn.calvarex.mobile.smart.community.fragment;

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

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class GoodsWebFragment_ViewBinding<T extends GoodsWebFragment> implements Unbinder {
    /**
     * Held until unbind; null here means the bindings were already cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on this view.
     */
    private View view2131755331;
    private View view2131755332;

    @UiThread
    public GoodsWebFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is missing from source; the text names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.topbar_left_img, "field 'topbarLeftImg' and method 'onViewClicked'");
        target.topbarLeftImg = Utils.castView(view, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
        view2131755331 = view;
        // The debouncing listener filters rapid repeat clicks before doClick passes the view on to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.topbar_left_text, "field 'topbarLeftText' and method 'onViewClicked'");
        target.topbarLeftText = Utils.castView(view, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
        view2131755332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The ViewAsType lookups find and cast in one step; a view of the wrong class fails here
        // rather than later in the fragment.
        target.webBack = Utils.findRequiredViewAsType(source, R.id.web_back, "field 'webBack'", RelativeLayout.class);
        target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.news_webView, "field 'webView'", BridgeWebView.class);
        // Bound as a plain View, so no class check is made.
        target.statusBarHeight = Utils.findRequiredView(source, R.id.status_bar_height, "field 'statusBarHeight'");
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topbarLeftImg = null;
        target.topbarLeftText = null;
        target.webBack = null;
        target.webTitle = null;
        target.webView = null;
        target.statusBarHeight = null;

        // Removing the listeners drops the references that the views hold back to the fragment.
        view2131755331.setOnClickListener(null);
        view2131755331 = null;
        view2131755332.setOnClickListener(null);
        view2131755332 = null;

        // Setting target to null last is what makes a repeated unbind fail the check above.
        this.target = null;
    }
}
