/*
 * Binds a MyMessageGroupFragment's RecyclerView and XRefreshView fields from the given view by id,
 * failing if either is missing or of the wrong type, and nulls both on unbind.
 */
package cn.calvarex.mobile.smart.community.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class MyMessageGroupFragment_ViewBinding<T extends MyMessageGroupFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyMessageGroupFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvView = null;
    target.xrefreshView = null;

    this.target = null;
  }
}
