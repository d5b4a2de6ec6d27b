/*
 * Assigns ForumFragment's tab layout, view pager and status bar placeholder from the inflated
 * view. The placeholder is looked up with findRequiredView because it needs no specific type.
 * unbind nulls all three fields.
 */
package cn.calvarex.mobile.smart.community.fragment.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.view.ViewPagerIndicator.ColorTrackTabLayout;

public class ForumFragment_ViewBinding<T extends ForumFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ForumFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.forumTabLayout = Utils.findRequiredViewAsType(source, R.id.forum_tablayout, "field 'forumTabLayout'", ColorTrackTabLayout.class);
    target.forumViewpager = Utils.findRequiredViewAsType(source, R.id.forum_viewpager, "field 'forumViewpager'", ViewPager.class);
    target.statusBarHeight = Utils.findRequiredView(source, R.id.status_bar_height, "field 'statusBarHeight'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The second and any later unbind throws, because target is cleared after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.forumTabLayout = null;
    target.forumViewpager = null;
    target.statusBarHeight = null;

    this.target = null;
  }
}
