/*
 * Connects FilmListFragment's view fields to the views of an inflated layout, and disconnects them
 * again. The constructor looks up each field by its resource id in source and assigns it directly
 * on the target. unbind sets every one of those fields back to null and forgets the target, so it
 * can run only once per binding.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class FilmListFragment_ViewBinding<T extends FilmListFragment> implements Unbinder {
  /**
   * Fragment whose fields are filled. It becomes null after unbind, which marks the binding as
   * cleared.
   */
  protected T target;

  @UiThread
  public FilmListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so the layout must contain every one of these views.
    target.inLeftImg = Utils.findRequiredViewAsType(source, R.id.in_left_img, "field 'inLeftImg'", ImageButton.class);
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
    target.inBack = Utils.findRequiredViewAsType(source, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.inRightTitle = Utils.findRequiredViewAsType(source, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    target.filmListTab1 = Utils.findRequiredViewAsType(source, R.id.film_list_tab1, "field 'filmListTab1'", TabLayout.class);
    target.filmListTab2 = Utils.findRequiredViewAsType(source, R.id.film_list_tab2, "field 'filmListTab2'", TabLayout.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RecyclerView.class);
    target.xRefresh = Utils.findRequiredViewAsType(source, R.id.x_refresh, "field 'xRefresh'", XRefreshView.class);
    // The status bar placeholder is bound as a plain View, so no type is checked.
    target.statusBarHeight = Utils.findRequiredView(source, R.id.status_bar_height, "field 'statusBarHeight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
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
    target.statusBarHeight = null;

    this.target = null;
  }
}
