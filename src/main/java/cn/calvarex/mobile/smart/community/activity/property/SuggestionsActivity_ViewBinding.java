/*
 * Connects a SuggestionsActivity to its title bar, tab strip and pager. The constructor looks up
 * each required view under source into the target's fields. It sends clicks on the back button and
 * the right-hand title to the target's OnClick through debounced listeners. unbind clears the
 * fields, detaches both listeners and drops the target, after which a second call throws.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

public class SuggestionsActivity_ViewBinding<T extends SuggestionsActivity> implements Unbinder {
  protected T target;

  /**
   * This field and the next remember the two views that get click listeners, so unbind can detach
   * exactly those.
   */
  private View view2131755311;

  private View view2131755371;

  @UiThread
  public SuggestionsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    // The right-hand title is both stored and made clickable. It shares OnClick with the back
    // button, which tells the two apart only by view id.
    view = Utils.findRequiredView(source, R.id.in_right_title, "field 'inRightTitle' and method 'OnClick'");
    target.inRightTitle = Utils.castView(view, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    view2131755371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The tab strip and pager are plain field bindings; the activity's InitViewPager gives them
    // their adapter and tabs.
    target.suggestionsTablayout = Utils.findRequiredViewAsType(source, R.id.suggestions_tablayout, "field 'suggestionsTablayout'", TabLayout.class);
    target.suggestionsViewpager = Utils.findRequiredViewAsType(source, R.id.suggestions_viewpager, "field 'suggestionsViewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.suggestionsTablayout = null;
    target.suggestionsViewpager = null;

    // Detaching the listeners drops the anonymous objects that capture target, so these views no
    // longer reference the activity.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755371.setOnClickListener(null);
    view2131755371 = null;

    this.target = null;
  }
}
