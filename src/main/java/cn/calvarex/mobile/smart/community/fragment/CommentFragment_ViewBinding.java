/*
 * Fills CommentFragment's RecyclerView and XRefreshView fields by id from the inflated view, and
 * unbind clears both fields and its own target so the views are no longer held.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class CommentFragment_ViewBinding<T extends CommentFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommentFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another view type; the quoted field
    // name goes into that error.
    target.commentRv = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_innerscrollview, "field 'commentRv'", RecyclerView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.custom_view, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.commentRv = null;
    target.xrefreshView = null;

    this.target = null;
  }
}
