/*
 * Connects PublicshCommentActivity to its layout. Each annotated field is found by id in the
 * source view and cast to its declared type, and the back and right-title views get click
 * listeners that forward to the activity's OnClick. unbind reverses this by nulling every field
 * and detaching both listeners, and it may run only once per binding.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.view.ImageRatingView;

public class PublicshCommentActivity_ViewBinding<T extends PublicshCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so its listener can be removed after the target field is nulled; the
   * right-title field below serves the same purpose.
   */
  private View view2131755311;

  private View view2131755371;

  @UiThread
  public PublicshCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The left image and left text are bound only as fields and get no listener.
    target.inLeftImg = Utils.findRequiredViewAsType(source, R.id.in_left_img, "field 'inLeftImg'", ImageButton.class);
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
    // Fails with the quoted description when the id is missing from the layout, so a layout that
    // lacks the view is caught during binding.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    // The debouncing wrapper drops taps that arrive in quick succession, so a double tap on send
    // starts one submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.in_right_title, "field 'inRightTitle' and method 'OnClick'");
    target.inRightTitle = Utils.castView(view, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The rating view is cast to ImageRatingView, so the layout must declare that type under this
    // id.
    target.publicshComment = Utils.findRequiredViewAsType(source, R.id.publicsh_comment, "field 'publicshComment'", ImageRatingView.class);
    target.graded = Utils.findRequiredViewAsType(source, R.id.graded, "field 'graded'", TextView.class);
    target.publicshCommentEdit = Utils.findRequiredViewAsType(source, R.id.publicsh_comment_edit, "field 'publicshCommentEdit'", EditText.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inLeftImg = null;
    target.inLeftText = null;
    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.publicshComment = null;
    target.graded = null;
    target.publicshCommentEdit = null;
    target.rlAdd = null;

    // Listeners are removed through the stored views because the matching target fields were
    // already set to null above.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;

    this.target = null;
  }
}
