/*
 * ButterKnife binding created by ButterKnife.bind for TableFragment. The constructor finds
 * rv_table and xrefresh_view in the inflated view and assigns them to the fragment's fields;
 * unbind clears those fields and the target.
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

public class TableFragment_ViewBinding<T extends TableFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TableFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has a different type, and names the field in the
        // error message.
        target.rvTable = Utils.findRequiredViewAsType(source, R.id.rv_table, "field 'rvTable'", RecyclerView.class);
        target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view, "field 'xrefreshView'", XRefreshView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is set to null below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rvTable = null;
        target.xrefreshView = null;

        this.target = null;
    }
}
