/*
 * Looks up slider_layout as a SliderLayout and stores it in the holder's slider field. unbind
 * clears that field and the target, and throws if it is called a second time.
 */
package cn.calvarex.mobile.smart.community.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.daimajia.slider.library.SliderLayout;

public class HomePicViewHolder_ViewBinding<T extends HomePicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomePicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an error naming field 'slider' when the id is missing or the view is not a
    // SliderLayout.
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider_layout, "field 'slider'", SliderLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.slider = null;

    this.target = null;
  }
}
