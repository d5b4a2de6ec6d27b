/*
 * Sends clicks on LivePaymentPlaceSearchActivity's top-bar back area to its onViewClicked. No view
 * is stored in the activity, so this binding keeps the view only to remove its listener in unbind.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds LivePaymentPlaceSearchActivity's fields to their views by id and sends clicks on its
 * @OnClick ids to onViewClicked.
 */
public class LivePaymentPlaceSearchActivity_ViewBinding<T extends LivePaymentPlaceSearchActivity> implements Unbinder {
  protected T target;

  private View viewTopbarLeft;

  @UiThread
  public LivePaymentPlaceSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names only the method, because the view is not stored in any field of the
    // activity.
    view = Utils.findRequiredView(source, R.id.topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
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


    // unbind must follow the constructor and run once; a second call throws before it reaches
    // here.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    this.target = null;
  }
}
