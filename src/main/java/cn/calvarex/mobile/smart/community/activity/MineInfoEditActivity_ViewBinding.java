/*
 * Binds MineInfoEditActivity's single edit text and sends clicks on both top-bar buttons to its
 * onClick, which must tell left from right by the clicked view. unbind nulls editText, removes
 * both listeners and then drops target.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

/**
 * Binds MineInfoEditActivity's fields to their views by id and sends clicks on its @OnClick ids
 * to onClick.
 */
public class MineInfoEditActivity_ViewBinding<T extends MineInfoEditActivity> implements Unbinder {
  protected T target;

  private View viewTopbarLeft;

  private View viewTopbarRight;

  @UiThread
  public MineInfoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // editText must be an EditText with this id; otherwise binding throws and names the field.
    target.editText = Utils.findRequiredViewAsType(source, R.id.mine_info_edit_text, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right button shares onClick with the left; debouncing stops a double tap from calling it
    // twice.
    view = Utils.findRequiredView(source, R.id.topbar_right, "method 'onClick'");
    viewTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After unbind the activity's editText is null, so any code that reads it later must check for
    // null first.
    target.editText = null;

    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;

    this.target = null;
  }
}
