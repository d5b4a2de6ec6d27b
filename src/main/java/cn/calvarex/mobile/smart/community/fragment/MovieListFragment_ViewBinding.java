/*
 * Binds a single TextView, test1, into MovieListFragment by R.id and nulls it on unbind. No click
 * handling is wired.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

/**
 * Binds MovieListFragment's fields to their views by id.
 */
public class MovieListFragment_ViewBinding<T extends MovieListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MovieListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.test1 = Utils.findRequiredViewAsType(source, R.id.test1, "field 'test1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.test1 = null;

    this.target = null;
  }
}
