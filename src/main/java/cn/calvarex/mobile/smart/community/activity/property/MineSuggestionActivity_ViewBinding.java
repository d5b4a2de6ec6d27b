/*
 * Binds the suggestion list screen's back button, title, list and refresh view into the target
 * activity, and forwards back-button clicks to its OnClick handler. unbind clears those fields and
 * the listener, and may run only once.
 */
package cn.calvarex.mobile.smart.community.activity.property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class MineSuggestionActivity_ViewBinding<T extends MineSuggestionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View view2131755311;

  @UiThread
  public MineSuggestionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is the only view here with a click handler; the error text names both its
    // field and OnClick.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The other three views are looked up and cast in one call each, with no listener.
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.mySuggestionRv = Utils.findRequiredViewAsType(source, R.id.my_suggestion_rv, "field 'mySuggestionRv'", RecyclerView.class);
    target.mySuggestionXv = Utils.findRequiredViewAsType(source, R.id.my_suggestion_xv, "field 'mySuggestionXv'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the end of the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inBack = null;
    target.inCenterTitle = null;
    target.mySuggestionRv = null;
    target.mySuggestionXv = null;

    // Removing the listener stops the back button from keeping the activity reachable after
    // unbind.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;

    this.target = null;
  }
}
