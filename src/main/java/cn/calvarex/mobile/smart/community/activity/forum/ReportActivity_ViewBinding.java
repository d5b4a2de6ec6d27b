/*
 * Binds the report screen's views from a source view into fields of the target activity, and
 * forwards clicks on the back area and the report button to the activity's onClick. The
 * constructor looks up every view by id through Utils, which throws if a required view is missing
 * or has the wrong type. unbind reverses this: it nulls the fields and detaches both listeners.
 * The two saved view fields exist only so that unbind can still reach the clickable views after
 * the target's fields are cleared.
 */
package cn.calvarex.mobile.smart.community.activity.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class ReportActivity_ViewBinding<T extends ReportActivity> implements Unbinder {
  /**
   * Stays non-null until unbind; unbind sets it to null, and that null is what marks the bindings
   * as cleared.
   */
  protected T target;

  /**
   * Keeps the back area view so unbind can remove its click listener.
   */
  private View view2131755311;

  /**
   * Keeps the report button view so unbind can remove its click listener.
   */
  private View view2131755571;

  @UiThread
  public ReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
    // The description names both the field and the method, so a missing-view error says what
    // needed that view.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'onClick'");
    // The raw view is kept in view2131755311 as well as cast to RelativeLayout for the field, so
    // the listener can be removed later.
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    // This view and the back area both call the same target.onClick, so that method must tell them
    // apart by the clicked view.
    view = Utils.findRequiredView(source, R.id.report_button, "field 'reportBtn' and method 'onClick'");
    target.reportBtn = Utils.castView(view, R.id.report_button, "field 'reportBtn'", Button.class);
    view2131755571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups only assign fields and attach no listener, so unbind only has to null
    // them.
    target.reportRG = Utils.findRequiredViewAsType(source, R.id.report_RG, "field 'reportRG'", RadioGroup.class);
    target.rbLaji = Utils.findRequiredViewAsType(source, R.id.rb_laji, "field 'rbLaji'", RadioButton.class);
    target.rbBushi = Utils.findRequiredViewAsType(source, R.id.rb_bushi, "field 'rbBushi'", RadioButton.class);
    target.rbYouhai = Utils.findRequiredViewAsType(source, R.id.rb_youhai, "field 'rbYouhai'", RadioButton.class);
    target.rbWeifa = Utils.findRequiredViewAsType(source, R.id.rb_weifa, "field 'rbWeifa'", RadioButton.class);
    target.rbYinhui = Utils.findRequiredViewAsType(source, R.id.rb_yinhui, "field 'rbYinhui'", RadioButton.class);
    target.rbRenshen = Utils.findRequiredViewAsType(source, R.id.rb_renshen, "field 'rbRenshen'", RadioButton.class);
    target.rbChaoxi = Utils.findRequiredViewAsType(source, R.id.rb_chaoxi, "field 'rbChaoxi'", RadioButton.class);
    target.rbOther = Utils.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    target.reportComment = Utils.findRequiredViewAsType(source, R.id.report_Comment, "field 'reportComment'", EditText.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inLeftText = null;
    target.inBack = null;
    target.inCenterTitle = null;
    target.reportBtn = null;
    target.reportRG = null;
    target.rbLaji = null;
    target.rbBushi = null;
    target.rbYouhai = null;
    target.rbWeifa = null;
    target.rbYinhui = null;
    target.rbRenshen = null;
    target.rbChaoxi = null;
    target.rbOther = null;
    target.reportComment = null;
    target.rootView = null;
    target.scrollView = null;

    // The saved view fields are used here because target.inBack and target.reportBtn were nulled
    // just above.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755571.setOnClickListener(null);
    view2131755571 = null;

    // Clearing target last makes any repeated unbind fail at the check above.
    this.target = null;
  }
}
