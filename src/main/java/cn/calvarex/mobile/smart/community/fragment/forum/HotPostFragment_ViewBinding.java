/*
 * Connects HotPostFragment's annotated fields and click method to its inflated layout. The
 * constructor looks up the RecyclerView, the XRefreshView and the floating action button by id and
 * routes button clicks to OnClick. unbind reverses all of this.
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

public class HotPostFragment_ViewBinding<T extends HotPostFragment> implements Unbinder {
  protected T target;

  private View floatingActionButton;

  @UiThread
  public HotPostFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing from the layout or the view
    // has another type.
    target.hotePostRV = Utils.findRequiredViewAsType(source, R.id.hotePost_RV, "field 'hotePostRV'", RecyclerView.class);
    target.hotePostXRefresh = Utils.findRequiredViewAsType(source, R.id.hotePost_XRefresh, "field 'hotePostXRefresh'", XRefreshView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'OnClick'");
    floatingActionButton = view;
    // The debouncing listener ignores a second click until the main thread has handled the first,
    // so one tap opens the publish screen once.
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
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotePostRV = null;
    target.hotePostXRefresh = null;

    // Removing the listener stops the button from calling into the fragment after it is unbound.
    floatingActionButton.setOnClickListener(null);
    floatingActionButton = null;

    this.target = null;
  }
}
