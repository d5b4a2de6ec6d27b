/*
 * Binds HomeAdvertActivity's exit and picture image views to fields and sends both views' clicks
 * to the same onViewClicked, which must tell them apart by the clicked view. The view references
 * kept here exist only so unbind can remove the listeners this binding set.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

/**
 * Binds HomeAdvertActivity's fields to their views by id and sends clicks on its @OnClick ids to
 * onViewClicked.
 */
public class HomeAdvertActivity_ViewBinding<T extends HomeAdvertActivity> implements Unbinder {
  protected T target;

  private View viewIvExit;

  private View viewIvPic;

  @UiThread
  public HomeAdvertActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup per id serves both the field and the click listener; the description string
    // appears in the exception if iv_exit is absent.
    view = Utils.findRequiredView(source, R.id.iv_exit, "field 'ivExit' and method 'onViewClicked'");
    target.ivExit = Utils.castView(view, R.id.iv_exit, "field 'ivExit'", ImageView.class);
    viewIvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared first, then listeners; a second unbind throws above before it touches
    // anything.
    target.ivExit = null;
    target.ivPic = null;

    viewIvExit.setOnClickListener(null);
    viewIvExit = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;

    this.target = null;
  }
}
