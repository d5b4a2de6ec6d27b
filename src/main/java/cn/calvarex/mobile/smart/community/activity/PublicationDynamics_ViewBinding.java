/*
 * Connects PublicationDynamics to its layout. Each annotated field is looked up by id in the
 * source view, and the back and right-title views get click listeners that forward to the
 * activity's OnClick. unbind reverses this by nulling the fields and detaching the listeners, and
 * it may run only once.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

public class PublicationDynamics_ViewBinding<T extends PublicationDynamics> implements Unbinder {
  protected T target;

  /**
   * Keeps the back view so unbind can remove its listener after the target field is nulled; the
   * right-title field below serves the same purpose.
   */
  private View view2131755311;

  private View view2131755371;

  @UiThread
  public PublicationDynamics_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description when the id is absent from the layout, instead of leaving
    // the field null.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    // The debouncing wrapper drops taps that arrive in quick succession, so a fast double tap on
    // the confirm title starts one submission.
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
    target.publicshDynamicsEdit = Utils.findRequiredViewAsType(source, R.id.publicsh_dynamics_edit, "field 'publicshDynamicsEdit'", EditText.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.publicshDynamicsEdit = null;
    target.rlAdd = null;

    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;

    this.target = null;
  }
}
