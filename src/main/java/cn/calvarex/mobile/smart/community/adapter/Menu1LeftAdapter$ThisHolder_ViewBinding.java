/*
 * Fills ThisHolder's three view fields from a row view when constructed, and clears them on
 * unbind. Each lookup requires that id to exist with the given type. If it does not, the library
 * call fails, and the quoted field description is there for its error message. unbind nulls the
 * target, so calling it a second time throws IllegalStateException.
 */
package cn.calvarex.mobile.smart.community.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class Menu1LeftAdapter$ThisHolder_ViewBinding<T extends Menu1LeftAdapter.ThisHolder> implements Unbinder {
  protected T target;

  @UiThread
  public Menu1LeftAdapter$ThisHolder_ViewBinding(T target, View source) {
    this.target = target;

    // These three ids must match the @BindView annotations on ThisHolder's fields.
    target.menu1Img = Utils.findRequiredViewAsType(source, R.id.menu1_img, "field 'menu1Img'", ImageView.class);
    target.menu1Text = Utils.findRequiredViewAsType(source, R.id.menu1_text, "field 'menu1Text'", TextView.class);
    target.menu1View = Utils.findRequiredViewAsType(source, R.id.menu1_view, "field 'menu1View'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.menu1Img = null;
    target.menu1Text = null;
    target.menu1View = null;

    this.target = null;
  }
}
