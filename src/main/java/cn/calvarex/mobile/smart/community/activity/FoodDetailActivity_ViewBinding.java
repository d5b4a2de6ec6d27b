/*
 * Wires the views of a FoodDetailActivity layout into the activity's fields and sends clicks on
 * four views to its single OnClick method. unbind undoes all of it. The constructor looks up each
 * view by id under the given source view, casts it to the field's declared type and stores it on
 * the target. The four clickable views are also kept in private fields so unbind can later detach
 * their listeners. The constructor must run on the UI thread after the content view exists, and
 * unbind may be called only once after that.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.view.TextView.ExpandableTextView;
import cn.calvarex.mobile.smart.community.view.ViewPagerIndicator.ViewPagerIndicator;

import com.alrovo.library.StickyNavLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FoodDetailActivity_ViewBinding<T extends FoodDetailActivity> implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared in unbind, and its null
   * value is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener attached to this view; the same holds for
   * the three view fields below.
   */
  private View view2131755371;

  private View view2131755311;

  private View view2131755827;

  private View view2131755831;

  @UiThread
  public FoodDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is absent or the view has another type, findRequiredViewAsType fails with an error
    // naming the quoted field. A layout missing any of these ids therefore stops binding here
    // rather than leaving a null field.
    target.mInCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'mInCenterTitle'", TextView.class);
    // This view is both a field and a click target. It is found once untyped, then cast for the
    // field and kept uncast for the listener.
    view = Utils.findRequiredView(source, R.id.in_right_title, "field 'mInRightTitle' and method 'OnClick'");
    target.mInRightTitle = Utils.castView(view, R.id.in_right_title, "field 'mInRightTitle'", TextView.class);
    view2131755371 = view;
    // Every listener forwards to the same target.OnClick, so that method must tell the sources
    // apart by the clicked view's id. The debouncing base class handles repeated taps before
    // doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'mViewPagerIndicator'", ViewPagerIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'mViewPager'", ViewPager.class);
    target.storeDetailName = Utils.findRequiredViewAsType(source, R.id.store_detail_name, "field 'storeDetailName'", TextView.class);
    target.storeDetailType = Utils.findRequiredViewAsType(source, R.id.store_detail_type, "field 'storeDetailType'", TextView.class);
    target.storeDetailLocation = Utils.findRequiredViewAsType(source, R.id.store_detail_location, "field 'storeDetailLocation'", TextView.class);
    target.storeDetailTime = Utils.findRequiredViewAsType(source, R.id.store_detail_time, "field 'storeDetailTime'", TextView.class);
    target.storeDetailTel = Utils.findRequiredViewAsType(source, R.id.store_detail_tel, "field 'storeDetailTel'", TextView.class);
    target.storeDetail = Utils.findRequiredViewAsType(source, R.id.store_detail, "field 'storeDetail'", ExpandableTextView.class);
    target.storeDetailImage = Utils.findRequiredViewAsType(source, R.id.store_detail_image, "field 'storeDetailImage'", ImageView.class);
    target.storeDetailRating = Utils.findRequiredViewAsType(source, R.id.store_detail_rating, "field 'storeDetailRating'", RatingBar.class);
    target.storeDetailRatingText = Utils.findRequiredViewAsType(source, R.id.store_detail_rating_text, "field 'storeDetailRatingText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.stickyNavLayout = Utils.findRequiredViewAsType(source, R.id.id_stick, "field 'stickyNavLayout'", StickyNavLayout.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_address_ll, "field 'shopAddressLl' and method 'OnClick'");
    target.shopAddressLl = Utils.castView(view, R.id.shop_address_ll, "field 'shopAddressLl'", LinearLayout.class);
    view2131755827 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.detailDrawRv = Utils.findRequiredViewAsType(source, R.id.detail_draw_rv, "field 'detailDrawRv'", RecyclerView.class);
    // Only a click handler is bound here and no activity field receives this view, so unbind has
    // no target field to null for it.
    view = Utils.findRequiredView(source, R.id.contact_number, "method 'OnClick'");
    view2131755831 = view;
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
    // Copied into a local so the null check and the clearing below work on one reference.
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references into the view tree; any code that reads
    // these fields after unbind sees null.
    target.mInCenterTitle = null;
    target.mInRightTitle = null;
    target.mViewPagerIndicator = null;
    target.mViewPager = null;
    target.storeDetailName = null;
    target.storeDetailType = null;
    target.storeDetailLocation = null;
    target.storeDetailTime = null;
    target.storeDetailTel = null;
    target.storeDetail = null;
    target.storeDetailImage = null;
    target.storeDetailRating = null;
    target.storeDetailRatingText = null;
    target.inBack = null;
    target.stickyNavLayout = null;
    target.mPtrFrame = null;
    target.shopAddressLl = null;
    target.detailDrawRv = null;

    // Each anonymous listener captures target, so the listeners are removed before the view
    // references are dropped; otherwise the views would keep the activity reachable.
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755827.setOnClickListener(null);
    view2131755827 = null;
    view2131755831.setOnClickListener(null);
    view2131755831 = null;

    // Nulling target last marks the binding as cleared for the check at the top.
    this.target = null;
  }
}
