/*
 * Attaches mWebActivity to its layout. Seven fields get their views, and four of them (web_back,
 * web_report, Post_Reply, isFavorite) also send clicks to the one OnClick(View), which receives
 * the clicked view to branch on its id. The BridgeWebView, the title text and the top-bar left
 * text are bound without listeners. Each clickable view is also held here so unbind can detach its
 * listener before dropping the target.
 */
package cn.calvarex.mobile.smart.community.activity.forum;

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

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Binds mWebActivity's fields to their views by id and sends clicks on its @OnClick ids to
 * OnClick.
 */
public class mWebActivity_ViewBinding<T extends mWebActivity> implements Unbinder {
  protected T target;

  private View viewWebBack;

  private View viewWebReport;

  private View viewPostReply;

  private View viewIsFavorite;

  @UiThread
  public mWebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and then castView check presence and type separately. The description
    // string names both the field and the method, so an error message points at either use.
    view = Utils.findRequiredView(source, R.id.web_back, "field 'webBack' and method 'OnClick'");
    target.webBack = Utils.castView(view, R.id.web_back, "field 'webBack'", RelativeLayout.class);
    viewWebBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_report, "field 'webReport' and method 'OnClick'");
    target.webReport = Utils.castView(view, R.id.web_report, "field 'webReport'", TextView.class);
    viewWebReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bindings run in order and each throws on a missing id, so a failure here leaves the earlier
    // fields already set on the target.
    target.webView = Utils.findRequiredViewAsType(source, R.id.test_bridge_webView, "field 'webView'", BridgeWebView.class);
    view = Utils.findRequiredView(source, R.id.Post_Reply, "field 'PostReply' and method 'OnClick'");
    target.PostReply = Utils.castView(view, R.id.Post_Reply, "field 'PostReply'", TextView.class);
    viewPostReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isFavorite, "field 'isFavorite' and method 'OnClick'");
    target.isFavorite = Utils.castView(view, R.id.isFavorite, "field 'isFavorite'", ImageView.class);
    viewIsFavorite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.webTitle = Utils.findRequiredViewAsType(source, R.id.web_title, "field 'webTitle'", TextView.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, which marks a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webBack = null;
    target.webReport = null;
    target.webView = null;
    target.PostReply = null;
    target.isFavorite = null;
    target.webTitle = null;
    target.topbarLeftText = null;

    // Listeners are cleared after the fields. The anonymous listeners capture the target, so
    // leaving them on the views would keep the activity reachable through those views.
    viewWebBack.setOnClickListener(null);
    viewWebBack = null;
    viewWebReport.setOnClickListener(null);
    viewWebReport = null;
    viewPostReply.setOnClickListener(null);
    viewPostReply = null;
    viewIsFavorite.setOnClickListener(null);
    viewIsFavorite = null;

    this.target = null;
  }
}
