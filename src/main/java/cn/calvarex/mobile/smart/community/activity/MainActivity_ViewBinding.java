/*
 * Wires a MainActivity's bottom navigation bar to its views. The constructor looks up each
 * required view in the source hierarchy and stores it on the target's fields. It routes taps on
 * the five bottom layouts to the target's single OnClick method. The clickable views are also kept
 * in this binder's own fields, so unbind can detach their listeners after the target's fields are
 * nulled. Construction is marked for the UI thread, and unbind works only once; a second call
 * throws IllegalStateException.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold views that were given click listeners. unbind reaches those views through
   * them, because it nulls the target's fields first.
   */
  private View view2131755805;

  private View view2131755808;

  private View view2131755815;

  private View view2131755818;

  private View view2131755811;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each clickable view is handled the same way: it is found once, cast for the target field,
    // remembered in a binder field, and given its listener.
    View view;
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.main_framelayout, "field 'mFrameLayout'", FrameLayout.class);
    target.bottomMainText = Utils.findRequiredViewAsType(source, R.id.bottom_main_text, "field 'bottomMainText'", TextView.class);
    target.bottomMainImage = Utils.findRequiredViewAsType(source, R.id.bottom_main_image, "field 'bottomMainImage'", ImageView.class);
    // The description names both the field and the method, so a failed lookup reports which
    // binding it was serving.
    view = Utils.findRequiredView(source, R.id.bottom_main_layout, "field 'bottomMainLayout' and method 'OnClick'");
    target.bottomMainLayout = Utils.castView(view, R.id.bottom_main_layout, "field 'bottomMainLayout'", RelativeLayout.class);
    view2131755805 = view;
    // All five listeners call the same target.OnClick, so the view passed in is the only thing
    // that tells the tabs apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bottomForumText = Utils.findRequiredViewAsType(source, R.id.bottom_forum_text, "field 'bottomForumText'", TextView.class);
    target.bottomForumImage = Utils.findRequiredViewAsType(source, R.id.bottom_forum_image, "field 'bottomForumImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_forum_layout, "field 'bottomForumLayout' and method 'OnClick'");
    target.bottomForumLayout = Utils.castView(view, R.id.bottom_forum_layout, "field 'bottomForumLayout'", RelativeLayout.class);
    view2131755808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bottomLifeText = Utils.findRequiredViewAsType(source, R.id.bottom_life_text, "field 'bottomLifeText'", TextView.class);
    target.bottomLifeImage = Utils.findRequiredViewAsType(source, R.id.bottom_life_image, "field 'bottomLifeImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_life_layout, "field 'bottomLifeLayout' and method 'OnClick'");
    target.bottomLifeLayout = Utils.castView(view, R.id.bottom_life_layout, "field 'bottomLifeLayout'", RelativeLayout.class);
    view2131755815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.bottomMineText = Utils.findRequiredViewAsType(source, R.id.bottom_mine_text, "field 'bottomMineText'", TextView.class);
    target.bottomMineImage = Utils.findRequiredViewAsType(source, R.id.bottom_mine_image, "field 'bottomMineImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bottom_mine_layout, "field 'bottomMineLayout' and method 'OnClick'");
    target.bottomMineLayout = Utils.castView(view, R.id.bottom_mine_layout, "field 'bottomMineLayout'", RelativeLayout.class);
    view2131755818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mainBottombar = Utils.findRequiredViewAsType(source, R.id.main_bottombar, "field 'mainBottombar'", LinearLayout.class);
    target.noReadCount = Utils.findRequiredViewAsType(source, R.id.no_read_count, "field 'noReadCount'", TextView.class);
    // The message layout gets only a click handler and no target field, so this binder field is
    // its sole reference.
    view = Utils.findRequiredView(source, R.id.bottom_message_layout, "method 'OnClick'");
    view2131755811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The four tab layouts are looked up again in the order main, forum, life, mine. Index 0 is
    // therefore the same view as bottomMainLayout and index 3 the same as bottomMineLayout. The
    // message layout is not in this list.
    target.mBottomViews = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.bottom_main_layout, "field 'mBottomViews'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.bottom_forum_layout, "field 'mBottomViews'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.bottom_life_layout, "field 'mBottomViews'", RelativeLayout.class), 
        Utils.findRequiredViewAsType(source, R.id.bottom_mine_layout, "field 'mBottomViews'", RelativeLayout.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so a repeated call fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrameLayout = null;
    target.bottomMainText = null;
    target.bottomMainImage = null;
    target.bottomMainLayout = null;
    target.bottomForumText = null;
    target.bottomForumImage = null;
    target.bottomForumLayout = null;
    target.bottomLifeText = null;
    target.bottomLifeImage = null;
    target.bottomLifeLayout = null;
    target.bottomMineText = null;
    target.bottomMineImage = null;
    target.bottomMineLayout = null;
    target.mainBottombar = null;
    target.noReadCount = null;
    target.mBottomViews = null;

    // Listeners are removed through the binder's own references because the target's fields were
    // already nulled above. The message layout could not be reached any other way.
    view2131755805.setOnClickListener(null);
    view2131755805 = null;
    view2131755808.setOnClickListener(null);
    view2131755808 = null;
    view2131755815.setOnClickListener(null);
    view2131755815 = null;
    view2131755818.setOnClickListener(null);
    view2131755818 = null;
    view2131755811.setOnClickListener(null);
    view2131755811 = null;

    // Clearing target last is what makes a later unbind trip the guard above.
    this.target = null;
  }
}
