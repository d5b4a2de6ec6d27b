/*
 * Binds WebActivity's back area, title and share button to its fields and forwards clicks on the
 * two clickable views to the activity. Each clickable view is also kept in its own field so that
 * unbind can detach its listener. unbind nulls everything, so it can run only once.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WebActivity_ViewBinding<T extends WebActivity> implements Unbinder {
  protected T target;

  private View view2131755471;

  private View view2131755855;

  @UiThread
  public WebActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.web_back, "field 'mWebBack' and method 'OnClick'");
    target.mWebBack = Utils.castView(view, R.id.web_back, "field 'mWebBack'", RelativeLayout.class);
    view2131755471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.web_title, "field 'mWebTitle'");
    target.mWebTitle = Utils.castView(view, R.id.web_title, "field 'mWebTitle'", TextView.class);
    // The share button carries two handlers. Its single debounced listener calls OnClick first and
    // then onViewClicked, in that order, for each accepted click.
    view = Utils.findRequiredView(source, R.id.web_shred, "field 'webShred', method 'OnClick', and method 'onViewClicked'");
    target.webShred = Utils.castView(view, R.id.web_shred, "field 'webShred'", TextView.class);
    view2131755855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of this method, so a repeated call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebBack = null;
    target.mWebTitle = null;
    target.webShred = null;

    view2131755471.setOnClickListener(null);
    view2131755471 = null;
    view2131755855.setOnClickListener(null);
    view2131755855 = null;

    this.target = null;
  }
}
