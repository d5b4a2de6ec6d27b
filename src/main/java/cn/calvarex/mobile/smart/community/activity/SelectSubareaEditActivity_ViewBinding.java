/*
 * Binds SelectSubareaEditActivity's fields, including the XRefreshView, to views in its layout and
 * forwards top-left taps to onClick together with the tapped view. The constructor requires every
 * view to exist with the declared type. unbind must be called once; it clears the fields, the
 * stored view's listener and the target.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class SelectSubareaEditActivity_ViewBinding<T extends SelectSubareaEditActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the top-left view so that unbind can remove the listener set below.
   */
  private View view2131755403;

  @UiThread
  public SelectSubareaEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onClick'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    view2131755403 = view;
    // The tapped view is passed through to onClick(View), whose switch on the view's id decides
    // what happens. The debouncing listener lets only one click through until the previous one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    target.topbarRight = Utils.findRequiredViewAsType(source, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    // xRefresh is looked up after rvView. Both must exist in the layout, or construction fails
    // before the activity's initRefulsh runs.
    target.xRefresh = Utils.findRequiredViewAsType(source, R.id.x_refreshview, "field 'xRefresh'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.rvView = null;
    target.xRefresh = null;

    // Removing the listener stops the retained view from calling onClick on an activity whose
    // bindings are gone.
    view2131755403.setOnClickListener(null);
    view2131755403 = null;

    this.target = null;
  }
}
