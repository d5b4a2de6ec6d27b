/*
 * Wires MineCollection's annotated fields and its back-button handler to views inside the given
 * source view, and undoes that wiring in unbind. The constructor looks up each required view by id
 * and fails if one is absent. unbind may be called at most once.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

import com.andview.refreshview.XRefreshView;

public class MineCollection_ViewBinding<T extends MineCollection> implements Unbinder {
  protected T target;

  private View collectionBackView;

  @UiThread
  public MineCollection_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mineCollectionRv = Utils.findRequiredViewAsType(source, R.id.mine_collection_rv, "field 'mineCollectionRv'", RecyclerView.class);
    target.collectionXRefreshV = Utils.findRequiredViewAsType(source, R.id.collection_xRefreshV, "field 'collectionXRefreshV'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.collection_back, "method 'OnClick'");
    collectionBackView = view;
    // Clicks on collection_back pass through a debouncing listener, which filters rapid repeat
    // taps before calling OnClick.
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
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineCollectionRv = null;
    target.collectionXRefreshV = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // captured target.
    collectionBackView.setOnClickListener(null);
    collectionBackView = null;

    this.target = null;
  }
}
