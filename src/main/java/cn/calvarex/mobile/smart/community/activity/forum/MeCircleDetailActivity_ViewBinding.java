/*
 * Connects MeCircleDetailActivity to its layout. The constructor finds each bound view by id under
 * the source view and stores it in the activity's fields. It also attaches click listeners to the
 * back area, the right title and the floating action button, and each one calls the activity's
 * OnClick. unbind reverses this by clearing those fields and listeners, and it may succeed only
 * once per instance.
 */
package cn.calvarex.mobile.smart.community.activity.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.view.ViewPagerIndicator.ViewPagerIndicator;

import com.alrovo.library.StickyNavLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MeCircleDetailActivity_ViewBinding<T extends MeCircleDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which checks for null to detect a second call.
   */
  protected T target;

  /**
   * Views that carry listeners are kept so unbind can detach them.
   */
  private View inBackView;

  private View inRightTitleView;

  /**
   * The floating action button has no activity field, so this is the only reference the binding
   * holds to it.
   */
  private View floatingActionButtonView;

  @UiThread
  public MeCircleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another type; the quoted text names the field in that message.
    target.inLeftImg = Utils.findRequiredViewAsType(source, R.id.in_left_img, "field 'inLeftImg'", ImageButton.class);
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
    // Clickable views are found once and kept in a local, so the same instance is cast into the
    // field and gets the listener.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    inBackView = view;
    // The debouncing listener drops clicks that arrive before it re-enables itself after the
    // previous one, so a fast double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.in_right_title, "field 'inRightTitle' and method 'OnClick'");
    target.inRightTitle = Utils.castView(view, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    inRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mecircleDetailImage = Utils.findRequiredViewAsType(source, R.id.mecircle_detail_image, "field 'mecircleDetailImage'", ImageView.class);
    target.mecircleDetailName = Utils.findRequiredViewAsType(source, R.id.mecircle_detail_name, "field 'mecircleDetailName'", TextView.class);
    target.mecircleDetailNum = Utils.findRequiredViewAsType(source, R.id.mecircle_detail_num, "field 'mecircleDetailNum'", TextView.class);
    target.idStickynavlayoutTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'", LinearLayout.class);
    target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mViewPagerIndicator'", ViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", ViewPager.class);
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.id_stick, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mecircle_house_ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.top_post_rv = Utils.findRequiredViewAsType(source, R.id.top_post_rv, "field 'top_post_rv'", RecyclerView.class);
    // Bound only for its click method; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'OnClick'");
    floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields leaves the activity holding no references to these views.
    target.inLeftImg = null;
    target.inLeftText = null;
    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.mecircleDetailImage = null;
    target.mecircleDetailName = null;
    target.mecircleDetailNum = null;
    target.idStickynavlayoutTopview = null;
    target.mViewPagerIndicator = null;
    target.mViewPager = null;
    target.stickyNavLayout = null;
    target.mPtrFrame = null;
    target.top_post_rv = null;

    // Removing the listeners drops their references to target held by the views.
    inBackView.setOnClickListener(null);
    inBackView = null;
    inRightTitleView.setOnClickListener(null);
    inRightTitleView = null;
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;

    this.target = null;
  }
}
