/*
 * Wires the maintenance screen's views from a root view into fields of the target activity and
 * routes five clickable views to the activity's single OnClick handler. The constructor looks each
 * view up by id, casts it to the expected widget type and assigns it to the target. For every
 * clickable view it also keeps the view in a private field, so the listener can be detached later.
 * unbind undoes all of this once: it nulls the target's fields, removes the listeners and drops
 * the target, so a second call throws.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class MaintenanceActivity_ViewBinding<T extends MaintenanceActivity> implements Unbinder {
  /**
   * Holds the activity being bound; it is set in the constructor and cleared at the end of unbind,
   * and a null value is how unbind detects that it has already run.
   */
  protected T target;

  /**
   * This and the next four fields keep only the views that received click listeners, so unbind can
   * remove those listeners without looking the views up again.
   */
  private View view2131755311;

  private View view2131755371;

  private View view2131755431;

  private View view2131755433;

  private View view2131755421;

  @UiThread
  public MaintenanceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks up a view that must exist; the description string names the field and method in the
    // error raised if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    // The view is kept here only so that unbind can clear its click listener.
    view2131755311 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // handled, then forwards the click to target.OnClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call and are not kept in a private
    // field.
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
    // maintenanceDetailsDialog is a TextView that is made clickable and feeds the same OnClick
    // handler as the back and right-title views.
    view = Utils.findRequiredView(source, R.id.maintenance_details_dialog, "field 'maintenanceDetailsDialog' and method 'OnClick'");
    target.maintenanceDetailsDialog = Utils.castView(view, R.id.maintenance_details_dialog, "field 'maintenanceDetailsDialog'", TextView.class);
    view2131755431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.maintenanceRadioGroup = Utils.findRequiredViewAsType(source, R.id.maintenance_radio_group, "field 'maintenanceRadioGroup'", RadioGroup.class);
    target.maintenanceRadioBtnOne = Utils.findRequiredViewAsType(source, R.id.maintenance_radio_btn_one, "field 'maintenanceRadioBtnOne'", RadioButton.class);
    target.maintenanceRadioBtnTwo = Utils.findRequiredViewAsType(source, R.id.maintenance_radio_btn_two, "field 'maintenanceRadioBtnTwo'", RadioButton.class);
    target.maintenanceVillageName = Utils.findRequiredViewAsType(source, R.id.maintenance_village_name, "field 'maintenanceVillageName'", TextView.class);
    target.maintenanceUser = Utils.findRequiredViewAsType(source, R.id.maintenance_user, "field 'maintenanceUser'", EditText.class);
    target.maintenanceTel = Utils.findRequiredViewAsType(source, R.id.maintenance_tel, "field 'maintenanceTel'", EditText.class);
    target.maintenanceDetail = Utils.findRequiredViewAsType(source, R.id.maintenance_detail, "field 'maintenanceDetail'", EditText.class);
    // The submit button follows the same find, cast, keep and listen steps as the other clickable
    // views.
    view = Utils.findRequiredView(source, R.id.maintenance_btn, "field 'maintenanceBtn' and method 'OnClick'");
    target.maintenanceBtn = Utils.castView(view, R.id.maintenance_btn, "field 'maintenanceBtn'", Button.class);
    view2131755433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.maintenancePersonalAddress = Utils.findRequiredViewAsType(source, R.id.maintenance_personal_address, "field 'maintenancePersonalAddress'", TextView.class);
    // The personal-address row is clickable, but its sibling maintenancePublicRl below is bound as
    // a field only and gets no listener.
    view = Utils.findRequiredView(source, R.id.maintenance_personal_rl, "field 'maintenancePersonalRl' and method 'OnClick'");
    target.maintenancePersonalRl = Utils.castView(view, R.id.maintenance_personal_rl, "field 'maintenancePersonalRl'", RelativeLayout.class);
    view2131755421 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.maintenancePublicAddress = Utils.findRequiredViewAsType(source, R.id.maintenance_public_address, "field 'maintenancePublicAddress'", EditText.class);
    target.maintenancePublicRl = Utils.findRequiredViewAsType(source, R.id.maintenance_public_rl, "field 'maintenancePublicRl'", RelativeLayout.class);
    target.maintenanceRv = Utils.findRequiredViewAsType(source, R.id.maintenance_rv, "field 'maintenanceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local and checking it for null makes a repeated unbind fail with
    // IllegalStateException instead of silently clearing the fields again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is reset to null so the activity no longer holds
    // references to its views after unbinding.
    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.maintenanceDetailsDialog = null;
    target.maintenanceRadioGroup = null;
    target.maintenanceRadioBtnOne = null;
    target.maintenanceRadioBtnTwo = null;
    target.maintenanceVillageName = null;
    target.maintenanceUser = null;
    target.maintenanceTel = null;
    target.maintenanceDetail = null;
    target.maintenanceBtn = null;
    target.maintenancePersonalAddress = null;
    target.maintenancePersonalRl = null;
    target.maintenancePublicAddress = null;
    target.maintenancePublicRl = null;
    target.maintenanceRv = null;

    // Each listener is removed before its kept reference is dropped; each one is an inner class
    // that holds the target, so leaving it attached would keep the activity reachable from the
    // view.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755431.setOnClickListener(null);
    view2131755431 = null;
    view2131755433.setOnClickListener(null);
    view2131755433 = null;
    view2131755421.setOnClickListener(null);
    view2131755421 = null;

    // Clearing the target last marks the binding as spent for the null check above.
    this.target = null;
  }
}
