/*
 * Connects LifeFragment's annotated fields and click handler to the views found under a given
 * root, and undoes that on unbind. The constructor looks up each required view by id, casts it to
 * the field's type, stores it on the target, and wires OnClick through a debouncing listener for
 * the title and the notice row. unbind nulls every field and listener, and it can run only once.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class LifeFragment_ViewBinding<T extends LifeFragment> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view2131755742;

    private View view2131755745;

    @UiThread
    public LifeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Fails with an error naming the field and method when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.property_title, "field 'propertyTitle' and method 'OnClick'");
        target.propertyTitle = Utils.castView(view, R.id.property_title, "field 'propertyTitle'", TextView.class);
        view2131755742 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // calling OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.areasManageSelect = Utils.findRequiredViewAsType(source, R.id.areas_manage_select, "field 'areasManageSelect'", LinearLayout.class);
        target.propertyNews = Utils.findRequiredViewAsType(source, R.id.property_news, "field 'propertyNews'", RecyclerView.class);
        target.xrefreshLifeview = Utils.findRequiredViewAsType(source, R.id.xrefresh_lifeview, "field 'xrefreshLifeview'", XRefreshView.class);
        target.propertyAnnouncement = Utils.findRequiredViewAsType(source, R.id.property_announcement, "field 'propertyAnnouncement'", TextView.class);
        target.lifeTopImg = Utils.findRequiredViewAsType(source, R.id.life_top_img, "field 'lifeTopImg'", ImageView.class);
        // Stored as a plain View, with no cast.
        target.statusBarHeight = Utils.findRequiredView(source, R.id.status_bar_height, "field 'statusBarHeight'");
        view = Utils.findRequiredView(source, R.id.life_notice_txt_rl, "method 'OnClick'");
        view2131755745 = view;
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
        // A second unbind call throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.propertyTitle = null;
        target.areasManageSelect = null;
        target.propertyNews = null;
        target.xrefreshLifeview = null;
        target.propertyAnnouncement = null;
        target.lifeTopImg = null;
        target.statusBarHeight = null;

        // Removing the listeners keeps the views from holding on to the fragment after unbind.
        view2131755742.setOnClickListener(null);
        view2131755742 = null;
        view2131755745.setOnClickListener(null);
        view2131755745 = null;

        this.target = null;
    }
}
