/*
 * Binds MainMessageActivity's title bar, refresh control and list views to the activity's fields,
 * and sends taps on the in_back layout to its OnClick. unbind nulls those fields and removes the
 * back listener through the binder's own reference. It then clears the target, so a second unbind
 * throws IllegalStateException.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

public class MainMessageActivity_ViewBinding<T extends MainMessageActivity> implements Unbinder {
  protected T target;

  /**
   * The back view is also kept here because unbind still needs it after target.inBack has been
   * nulled.
   */
  private View view2131755311;

  @UiThread
  public MainMessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.inLeftImg = Utils.findRequiredViewAsType(source, R.id.in_left_img, "field 'inLeftImg'", ImageButton.class);
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    // The tapped view is forwarded to the activity's OnClick, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.inRightTitle = Utils.findRequiredViewAsType(source, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    // ButterKnife.bind runs this constructor before onCreate's setup code, which uses these two
    // views right away.
    target.mainMessageRv = Utils.findRequiredViewAsType(source, R.id.main_message_rv, "field 'mainMessageRv'", RecyclerView.class);
    target.mainMessageXv = Utils.findRequiredViewAsType(source, R.id.main_message_xv, "field 'mainMessageXv'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here because target was cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inLeftImg = null;
    target.inLeftText = null;
    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.mainMessageRv = null;
    target.mainMessageXv = null;

    // Removing the listener drops the anonymous listener that holds the target.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;

    this.target = null;
  }
}
