/*
 * Finds FilmListActivity's views by id, casts them into its fields, and routes clicks on in_back
 * to its OnClick. The constructor fails if a required view is missing or has the wrong type. It
 * keeps the in_back view so that unbind can detach that listener. unbind nulls every field and the
 * listener, and calling it a second time throws.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

import com.andview.refreshview.XRefreshView;

public class FilmListActivity_ViewBinding<T extends FilmListActivity> implements Unbinder {
  /**
   * Held until unbind; null marks a binding that has already been cleared.
   */
  protected T target;

  /**
   * Kept separately because unbind nulls target.inBack but still has to remove the click listener
   * from this same view.
   */
  private View inBackView;

  @UiThread
  public FilmListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.inLeftImg = Utils.findRequiredViewAsType(source, R.id.in_left_img, "field 'inLeftImg'", ImageButton.class);
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
    View view;
    // Looked up first as a plain View, so that the one object is both cast into the field and
    // given the listener; the text names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    inBackView = view;
    // The debouncing listener drops rapid repeat clicks before it forwards a click to the
    // activity's OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.inRightTitle = Utils.findRequiredViewAsType(source, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    target.filmListTab1 = Utils.findRequiredViewAsType(source, R.id.film_list_tab1, "field 'filmListTab1'", TabLayout.class);
    target.filmListTab2 = Utils.findRequiredViewAsType(source, R.id.film_list_tab2, "field 'filmListTab2'", TabLayout.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RecyclerView.class);
    target.xRefresh = Utils.findRequiredViewAsType(source, R.id.x_refresh, "field 'xRefresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inLeftImg = null;
    target.inLeftText = null;
    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.filmListTab1 = null;
    target.filmListTab2 = null;
    target.rlView = null;
    target.xRefresh = null;

    // Removing the listener stops a later click from calling into an activity whose fields are now
    // null.
    inBackView.setOnClickListener(null);
    inBackView = null;

    this.target = null;
  }
}
