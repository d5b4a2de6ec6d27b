/*
 * Connects a GoodsWebActivity to its inflated layout. The constructor finds each required view by
 * id, casts it into the activity's fields, and installs click listeners that forward to the
 * activity's handlers, keeping references to the clicked views. unbind reverses this: it nulls the
 * activity's fields, detaches every listener it set and drops the target, so it can run only once
 * per binding.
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

public class GoodsWebActivity_ViewBinding<T extends GoodsWebActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received listeners, kept only so unbind can remove the listeners installed on them.
   */
  private View topbarLeftImgView;

  private View topbarLeftTextView;

  private View sourceView;

  @UiThread
  public GoodsWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout without
    // this id stops binding here.
    view = Utils.findRequiredView(source, R.id.topbar_left_img, "field 'topbarLeftImg' and method 'onViewClicked'");
    target.topbarLeftImg = Utils.castView(view, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    topbarLeftImgView = view;
    // Both top-bar views route to the same onViewClicked, which must tell them apart by view id;
    // the debouncing listener collapses rapid repeated clicks into one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_left_text, "field 'topbarLeftText' and method 'onViewClicked'");
    target.topbarLeftText = Utils.castView(view, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    topbarLeftTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.webBack = Utils.findRequiredViewAsType(source, R.id.web_back, "field 'webBack'", RelativeLayout.class);
    target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.news_webView, "field 'webView'", BridgeWebView.class);
    // The root view itself gets a listener that calls OnClick, a separate handler from
    // onViewClicked.
    view = source;
    sourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching views whose fields
    // were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.webBack = null;
    target.webTitle = null;
    target.webView = null;

    topbarLeftImgView.setOnClickListener(null);
    topbarLeftImgView = null;
    topbarLeftTextView.setOnClickListener(null);
    topbarLeftTextView = null;
    sourceView.setOnClickListener(null);
    sourceView = null;

    this.target = null;
  }
}
