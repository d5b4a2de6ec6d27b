/*
 * Connects a ModifyPswActivity to its inflated views. The constructor looks up the three password
 * EditTexts by id and stores them in the activity's fields. It then makes the top bar's left and
 * right views call the activity's onClick with the clicked view. unbind undoes both, so it must
 * follow construction and may run only once.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds ModifyPswActivity's fields to their views by id and sends clicks on its @OnClick ids to
 * onClick.
 */
public class ModifyPswActivity_ViewBinding<T extends ModifyPswActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind recognises a second
   * call.
   */
  protected T target;

  /**
   * The activity has no field for this view; it is kept only so unbind can detach its listener.
   */
  private View viewTopbarLeft;

  private View viewTopbarRight;

  @UiThread
  public ModifyPswActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // EditText; the quoted text names the binding in that error.
    target.oldPswEdit = Utils.findRequiredViewAsType(source, R.id.change_password_old_password, "field 'oldPswEdit'", EditText.class);
    target.newPswEdit = Utils.findRequiredViewAsType(source, R.id.change_password_new_password, "field 'newPswEdit'", EditText.class);
    target.newPswConfEdit = Utils.findRequiredViewAsType(source, R.id.change_password_new_password_confirm, "field 'newPswConfEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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

    target.oldPswEdit = null;
    target.newPswEdit = null;
    target.newPswConfEdit = null;

    // Detaching the listeners drops their hold on target, which each anonymous listener captures.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;

    this.target = null;
  }
}
