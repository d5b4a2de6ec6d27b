/*
 * Butter Knife binding for MinePost: the constructor finds the three annotated views in the source
 * view and assigns them to the target's fields, then attaches a debouncing click listener to the
 * back button that calls OnClick. unbind reverses all of this, clearing the fields and the
 * listener, and works only once per binding.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;

public class MinePost_ViewBinding<T extends MinePost> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the back button.
   */
  private View view2131755330;

  @UiThread
  public MinePost_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type.
    target.mineCollectionRv = Utils.findRequiredViewAsType(source, R.id.mine_collection_rv, "field 'mineCollectionRv'", RecyclerView.class);
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.collectionXRefreshV = Utils.findRequiredViewAsType(source, R.id.collection_xRefreshV, "field 'collectionXRefreshV'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.collection_back, "method 'OnClick'");
    view2131755330 = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mineCollectionRv = null;
    target.topbarTitle = null;
    target.collectionXRefreshV = null;

    view2131755330.setOnClickListener(null);
    view2131755330 = null;

    this.target = null;
  }
}
