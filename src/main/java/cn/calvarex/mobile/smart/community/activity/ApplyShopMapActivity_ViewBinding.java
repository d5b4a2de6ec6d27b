/*
 * Binds ApplyShopMapActivity's top bar, map, address field and locate button to the activity's
 * fields. Clicks on the back area, the right title and the locate button all go to the single
 * OnClick(View) method, which tells them apart by view id. unbind clears every field and listener
 * and may run only once.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

import com.amap.api.maps.MapView;

public class ApplyShopMapActivity_ViewBinding<T extends ApplyShopMapActivity> implements Unbinder {
  protected T target;

  /**
   * The three view fields keep the clickable views, namely the back area, the right title and the
   * locate button in that order, so that unbind can detach their listeners.
   */
  private View view2131755311;

  private View view2131755371;

  private View view2131755307;

  @UiThread
  public ApplyShopMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through because OnClick switches on its id.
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
    // The MapView is only bound here; the activity itself passes onCreate, onResume, onPause,
    // onSaveInstanceState and onDestroy on to it.
    target.applyShopMapView = Utils.findRequiredViewAsType(source, R.id.applyShop_map_view, "field 'applyShopMapView'", MapView.class);
    target.applyShopAddress = Utils.findRequiredViewAsType(source, R.id.applyShop_address, "field 'applyShopAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.applyShop_Position, "field 'applyShopPosition' and method 'OnClick'");
    target.applyShopPosition = Utils.castView(view, R.id.applyShop_Position, "field 'applyShopPosition'", ImageView.class);
    view2131755307 = view;
    // Debouncing keeps a quick double tap on the locate button from moving the camera and starting
    // a reverse geocode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.applyShopFl = Utils.findRequiredViewAsType(source, R.id.applyShop_fl, "field 'applyShopFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.inLeftText = null;
    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.applyShopMapView = null;
    target.applyShopAddress = null;
    target.applyShopPosition = null;
    target.applyShopFl = null;

    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755307.setOnClickListener(null);
    view2131755307 = null;

    // Clearing target last makes a repeated unbind throw instead of touching null views.
    this.target = null;
  }
}
