/*
 * Binds NewsWebActivity's top-bar, title, webShred and web-view fields to views in the source
 * view. Three views, the left image, the left text and web_shred, all send taps to the single
 * OnClick method, which receives the tapped view and must branch on it. The other fields are only
 * looked up. unbind clears all seven fields, detaches the three listeners and throws if called a
 * second time.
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

public class NewsWebActivity_ViewBinding<T extends NewsWebActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131755331;

  private View view2131755332;

  private View view2131755855;

  @UiThread
  public NewsWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the layout lacks this id, so the layout must
    // define every bound view.
    view = Utils.findRequiredView(source, R.id.topbar_left_img, "field 'topbarLeftImg' and method 'OnClick'");
    target.topbarLeftImg = Utils.castView(view, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    view2131755331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_left_text, "field 'topbarLeftText' and method 'OnClick'");
    target.topbarLeftText = Utils.castView(view, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    view2131755332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // webBack is bound but gets no listener here, so taps on it never reach OnClick through this
    // class.
    target.webBack = Utils.findRequiredViewAsType(source, R.id.web_back, "field 'webBack'", RelativeLayout.class);
    target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.news_webView, "field 'webView'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.web_shred, "field 'webShred' and method 'OnClick'");
    target.webShred = Utils.castView(view, R.id.web_shred, "field 'webShred'", TextView.class);
    view2131755855 = view;
    // Third view sharing OnClick; the handler sees it as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.webTitleLong = Utils.findRequiredViewAsType(source, R.id.web_title_long, "field 'webTitleLong'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.webBack = null;
    target.webTitle = null;
    target.webView = null;
    target.webShred = null;
    target.webTitleLong = null;

    view2131755331.setOnClickListener(null);
    view2131755331 = null;
    view2131755332.setOnClickListener(null);
    view2131755332 = null;
    // Each listener is removed before its reference is cleared, so the views stop holding the
    // activity.
    view2131755855.setOnClickListener(null);
    view2131755855 = null;

    this.target = null;
  }
}
