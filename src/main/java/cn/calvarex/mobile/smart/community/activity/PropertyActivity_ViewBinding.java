/*
 * Connects PropertyActivity's annotated fields and click handler to the inflated views, and
 * disconnects them on unbind. The constructor looks up each required view under source, failing if
 * one is missing or of the wrong type. Clicks on the title and the notice row go through a
 * debouncing listener to target.OnClick. unbind nulls every field and listener and can run only
 * once per binding.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

import com.andview.refreshview.XRefreshView;

public class PropertyActivity_ViewBinding<T extends PropertyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View propertyTitleView;

  private View lifeNoticeTxtRlView;

  @UiThread
  public PropertyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click source, so it is looked up once, then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.property_title, "field 'propertyTitle' and method 'OnClick'");
    target.propertyTitle = Utils.castView(view, R.id.property_title, "field 'propertyTitle'", TextView.class);
    propertyTitleView = view;
    // Debouncing drops rapid repeat clicks before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.areasManageSelect = Utils.findRequiredViewAsType(source, R.id.areas_manage_select, "field 'areasManageSelect'", LinearLayout.class);
    target.propertyNews = Utils.findRequiredViewAsType(source, R.id.property_news, "field 'propertyNews'", RecyclerView.class);
    target.xrefreshLifeview = Utils.findRequiredViewAsType(source, R.id.xrefresh_lifeview, "field 'xrefreshLifeview'", XRefreshView.class);
    target.propertyAnnouncement = Utils.findRequiredViewAsType(source, R.id.property_announcement, "field 'propertyAnnouncement'", TextView.class);
    target.lifeTopImg = Utils.findRequiredViewAsType(source, R.id.life_top_img, "field 'lifeTopImg'", ImageView.class);
    target.statusBarHeight = Utils.findRequiredView(source, R.id.status_bar_height, "field 'statusBarHeight'");
    // The notice row has no field, only the click handler.
    view = Utils.findRequiredView(source, R.id.life_notice_txt_rl, "method 'OnClick'");
    lifeNoticeTxtRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.propertyTitle = null;
    target.areasManageSelect = null;
    target.propertyNews = null;
    target.xrefreshLifeview = null;
    target.propertyAnnouncement = null;
    target.lifeTopImg = null;
    target.statusBarHeight = null;

    // Clearing the listeners stops the views from holding a reference to the activity.
    propertyTitleView.setOnClickListener(null);
    propertyTitleView = null;
    lifeNoticeTxtRlView.setOnClickListener(null);
    lifeNoticeTxtRlView = null;

    this.target = null;
  }
}
