/*
 * Binds NesPostFragment's RecyclerView and XRefreshView by id and routes floating action button
 * clicks to its OnClick. unbind reverses every step and clears the target.
 */
package cn.calvarex.mobile.smart.community.fragment.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class NesPostFragment_ViewBinding<T extends NesPostFragment> implements Unbinder {
  protected T target;

  private View floatingActionButtonView;

  @UiThread
  public NesPostFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has a different type.
    target.newPostRV = Utils.findRequiredViewAsType(source, R.id.new_Post_RV, "field 'newPostRV'", RecyclerView.class);
    target.newPostXRefresh = Utils.findRequiredViewAsType(source, R.id.new_Post_XRefresh, "field 'newPostXRefresh'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'OnClick'");
    floatingActionButtonView = view;
    // The debouncing listener drops a second tap made before the first is handled, so a quick
    // double tap opens the publish screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.newPostRV = null;
    target.newPostXRefresh = null;

    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;

    this.target = null;
  }
}
