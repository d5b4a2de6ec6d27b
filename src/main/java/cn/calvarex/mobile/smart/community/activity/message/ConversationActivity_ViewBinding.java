/*
 * Binds ConversationActivity's top-bar views from a source view into the target's fields, and puts
 * debounced click listeners on the left area and the right text, both calling
 * target.onViewClicked(View). The constructor does all the lookups and wiring. unbind() undoes
 * this: it clears the fields, removes both listeners and drops the target, so a second call fails.
 */
package cn.calvarex.mobile.smart.community.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class ConversationActivity_ViewBinding<T extends ConversationActivity> implements Unbinder {
  /**
   * Held until unbind(); null afterwards marks the binding as cleared and makes another unbind()
   * throw.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the click listener from the left top-bar area; the other
   * field does the same for the right text.
   */
  private View view2131755403;

  private View view2131755405;

  @UiThread
  public ConversationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails, naming the quoted field, when the id is absent from the source
    // view or the view has another type.
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    // This view both fills a field and gets a listener, so it is found once, kept in a local, then
    // cast.
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onViewClicked'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    view2131755403 = view;
    // The clicked view is passed on, so the one onViewClicked(View) handler can tell the left area
    // from the right text by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    target.topbarRight = Utils.findRequiredViewAsType(source, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbarRightText' and method 'onViewClicked'");
    target.topbarRightText = Utils.castView(view, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    view2131755405 = view;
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
    // Guards against a double unbind, which would otherwise hit the already-null listener views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRight = null;
    target.topbarRightText = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into a released target.
    view2131755403.setOnClickListener(null);
    view2131755403 = null;
    view2131755405.setOnClickListener(null);
    view2131755405 = null;

    this.target = null;
  }
}
