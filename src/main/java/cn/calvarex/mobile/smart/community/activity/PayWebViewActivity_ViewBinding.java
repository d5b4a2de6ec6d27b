/*
 * Binds PayWebViewActivity's header and web-view fields to views in the source view. The left
 * image button and the left text both send debounced taps to OnClick, which receives the tapped
 * view. inBack, the two titles and the web view are looked up without listeners. unbind nulls the
 * six fields, detaches both listeners and throws if the bindings were already cleared.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class PayWebViewActivity_ViewBinding<T extends PayWebViewActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the left image button so its listener can be removed later.
   */
  private View view2131755312;

  /**
   * Holds the left text view for the same reason.
   */
  private View view2131755313;

  @UiThread
  public PayWebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.in_left_img, "field 'inLeftImg' and method 'OnClick'");
    target.inLeftImg = Utils.castView(view, R.id.in_left_img, "field 'inLeftImg'", ImageButton.class);
    view2131755312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.in_left_text, "field 'inLeftText' and method 'OnClick'");
    target.inLeftText = Utils.castView(view, R.id.in_left_text, "field 'inLeftText'", TextView.class);
    view2131755313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // inBack gets no listener here, unlike the two left-side views above.
    target.inBack = Utils.findRequiredViewAsType(source, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.inRightTitle = Utils.findRequiredViewAsType(source, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    target.jupushWebView = Utils.findRequiredViewAsType(source, R.id.jupush_webView, "field 'jupushWebView'", BridgeWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind is rejected because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inLeftImg = null;
    target.inLeftText = null;
    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.jupushWebView = null;

    // Listeners are detached before the references are nulled, so the views no longer refer to the
    // activity.
    view2131755312.setOnClickListener(null);
    view2131755312 = null;
    view2131755313.setOnClickListener(null);
    view2131755313 = null;

    this.target = null;
  }
}
