/*
 * Binds the views of a PublicFeelingActivity layout to the activity's fields and sends clicks on
 * four of them to its OnClick method; unbind undoes all of it. The constructor finds each view
 * under the source view, casts it to the field's type and stores it on the target. The four
 * clickable views are also kept in private fields so unbind can later detach their listeners.
 * Build it once on the UI thread after the layout exists. Call unbind at most once per instance,
 * because a second call throws.
 */
package cn.calvarex.mobile.smart.community.activity.convenience;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

/**
 * T is bounded by PublicFeelingActivity, so a subclass can be passed as the target and its
 * inherited fields are filled without casts.
 */
public class PublicFeelingActivity_ViewBinding<T extends PublicFeelingActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null here means the bindings were already cleared.
   */
  protected T target;

  /**
   * Each of these four fields keeps a view that was given a click listener, so unbind can remove
   * that listener again.
   */
  private View view2131755311;

  private View view2131755371;

  private View view2131755515;

  private View view2131755521;

  @UiThread
  public PublicFeelingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description string names the
    // field and method so that error points at them. castView then checks the type before
    // assignment.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    // All four clickable views share the target's single OnClick, which must tell them apart by
    // the view passed in. The debouncing wrapper suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step.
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
    view = Utils.findRequiredView(source, R.id.public_felling_appeal, "field 'publicFellingAppeal' and method 'OnClick'");
    target.publicFellingAppeal = Utils.castView(view, R.id.public_felling_appeal, "field 'publicFellingAppeal'", TextView.class);
    view2131755515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These input and display views get only a field assignment, with no listener.
    target.publicFellingTheme = Utils.findRequiredViewAsType(source, R.id.public_felling_theme, "field 'publicFellingTheme'", EditText.class);
    target.publicFellingAddress = Utils.findRequiredViewAsType(source, R.id.public_felling_address, "field 'publicFellingAddress'", EditText.class);
    target.publicFellingUser = Utils.findRequiredViewAsType(source, R.id.public_felling_user, "field 'publicFellingUser'", EditText.class);
    target.publicFellingTel = Utils.findRequiredViewAsType(source, R.id.public_felling_tel, "field 'publicFellingTel'", EditText.class);
    target.businessLicence = Utils.findRequiredViewAsType(source, R.id.business_licence, "field 'businessLicence'", TextView.class);
    target.addCardPhoto = Utils.findRequiredViewAsType(source, R.id.add_card_photo, "field 'addCardPhoto'", RecyclerView.class);
    target.publicFellingDetail = Utils.findRequiredViewAsType(source, R.id.public_felling_detail, "field 'publicFellingDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.public_felling_btn, "field 'publicFellingBtn' and method 'OnClick'");
    target.publicFellingBtn = Utils.castView(view, R.id.public_felling_btn, "field 'publicFellingBtn'", Button.class);
    view2131755521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inLeftImg = Utils.findRequiredViewAsType(source, R.id.in_left_img, "field 'inLeftImg'", ImageButton.class);
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target at the end, so any later call stops here instead of clearing
    // state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the bound views.
    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.publicFellingAppeal = null;
    target.publicFellingTheme = null;
    target.publicFellingAddress = null;
    target.publicFellingUser = null;
    target.publicFellingTel = null;
    target.businessLicence = null;
    target.addCardPhoto = null;
    target.publicFellingDetail = null;
    target.publicFellingBtn = null;
    target.inLeftImg = null;
    target.inLeftText = null;

    // Each anonymous listener captures the target, so removing it from its view breaks that
    // reference as well.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755515.setOnClickListener(null);
    view2131755515 = null;
    view2131755521.setOnClickListener(null);
    view2131755521 = null;

    // Nulled last, so the guard above fires on any further call.
    this.target = null;
  }
}
