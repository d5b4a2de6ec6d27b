/*
 * Binds the five views of the image gallery layout into FoodDetailImageActivity's fields and sends
 * taps on the back view to its OnClick. unbind clears the fields, detaches that listener and
 * throws if called a second time.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class FoodDetailImageActivity_ViewBinding<T extends FoodDetailImageActivity> implements Unbinder {
  protected T target;

  private View view2131755366;

  @UiThread
  public FoodDetailImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.foodDetailImg = Utils.findRequiredViewAsType(source, R.id.food_detail_img, "field 'foodDetailImg'", Banner.class);
    target.imgPosition = Utils.findRequiredViewAsType(source, R.id.img_position, "field 'imgPosition'", TextView.class);
    target.imgCount = Utils.findRequiredViewAsType(source, R.id.img_count, "field 'imgCount'", TextView.class);
    // Looked up without a cast because the activity declares this field as a plain View.
    target.statusBarHeight = Utils.findRequiredView(source, R.id.status_bar_height, "field 'statusBarHeight'");
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131755366 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.foodDetailImg = null;
    target.imgPosition = null;
    target.imgCount = null;
    target.statusBarHeight = null;
    target.back = null;

    // The listener captures target, so it is removed before the view reference is dropped;
    // otherwise the view would keep the activity reachable.
    view2131755366.setOnClickListener(null);
    view2131755366 = null;

    this.target = null;
  }
}
