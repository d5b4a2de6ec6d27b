/*
 * Binds FriendshipDetailsActivity's annotated fields to views in its inflated layout and routes
 * clicks on the back area and the follow button to the target's OnClick. The constructor looks up
 * each required view by id and fails if a view is missing or has the wrong type. The two clickable
 * views are kept so that unbind can detach their listeners, and unbind may run only once.
 */
package cn.calvarex.mobile.smart.community.activity.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class FriendshipDetailsActivity_ViewBinding<T extends FriendshipDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable back view is kept so that unbind can clear its listener.
   */
  private View view2131755311;

  private View view2131755381;

  @UiThread
  public FriendshipDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    // The debouncing listener ignores rapid repeated clicks, so a double tap cannot start two
    // follow requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.friendDetailsRv = Utils.findRequiredViewAsType(source, R.id.friend_details_rv, "field 'friendDetailsRv'", RecyclerView.class);
    target.friendDetailsXv = Utils.findRequiredViewAsType(source, R.id.friend_details_xv, "field 'friendDetailsXv'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.Attention_Button, "field 'AttentionButton' and method 'OnClick'");
    target.AttentionButton = Utils.castView(view, R.id.Attention_Button, "field 'AttentionButton'", Button.class);
    view2131755381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.inLeftText = Utils.findRequiredViewAsType(source, R.id.in_left_text, "field 'inLeftText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.inBack = null;
    target.inCenterTitle = null;
    target.friendDetailsRv = null;
    target.friendDetailsXv = null;
    target.AttentionButton = null;
    target.inLeftText = null;

    // Clearing the listeners drops their references to the activity.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755381.setOnClickListener(null);
    view2131755381 = null;

    this.target = null;
  }
}
