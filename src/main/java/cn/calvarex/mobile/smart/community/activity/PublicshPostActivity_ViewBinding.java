/*
 * Connects a PublicshPostActivity to its views. The constructor stores each view found by id in
 * the activity's fields and gives the back, send and area views a debouncing listener that calls
 * OnClick with the clicked view. Those three views are also kept privately so unbind can detach
 * their listeners after clearing every field. unbind must follow construction, and a second call
 * throws.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

/**
 * Binds PublicshPostActivity's fields to their views by id and sends clicks on its @OnClick ids
 * to OnClick.
 */
public class PublicshPostActivity_ViewBinding<T extends PublicshPostActivity> implements Unbinder {
  /**
   * Null once unbind has run, which is how a repeated unbind is caught.
   */
  protected T target;

  /**
   * These three fields exist only so unbind can remove the listeners again.
   */
  private View viewTitleBack;

  private View viewTitleSend;

  private View viewSelectArea;

  @UiThread
  public PublicshPostActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One findRequiredView serves both the field cast and the listener. The description names
    // both, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'OnClick'");
    // castView throws if the view under title_back is not a TextView.
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", TextView.class);
    viewTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_send, "field 'titleSend' and method 'OnClick'");
    target.titleSend = Utils.castView(view, R.id.title_send, "field 'titleSend'", TextView.class);
    viewTitleSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_area, "field 'selectArea' and method 'OnClick'");
    target.selectArea = Utils.castView(view, R.id.select_area, "field 'selectArea'", TextView.class);
    viewSelectArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The title, content and image list are plain fields with no listener, so typing in them never
    // reaches OnClick.
    target.postTitle = Utils.findRequiredViewAsType(source, R.id.post_title, "field 'postTitle'", EditText.class);
    target.postContent = Utils.findRequiredViewAsType(source, R.id.post_content, "field 'postContent'", EditText.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared, so the activity keeps no view after unbind.
    target.titleBack = null;
    target.titleSend = null;
    target.selectArea = null;
    target.postTitle = null;
    target.postContent = null;
    target.rlAdd = null;

    // The anonymous listeners capture target, so detaching them stops the views from keeping it
    // reachable.
    viewTitleBack.setOnClickListener(null);
    viewTitleBack = null;
    viewTitleSend.setOnClickListener(null);
    viewTitleSend = null;
    viewSelectArea.setOnClickListener(null);
    viewSelectArea = null;

    // target is cleared last, which makes the check at the top of unbind throw on a second call.
    this.target = null;
  }
}
