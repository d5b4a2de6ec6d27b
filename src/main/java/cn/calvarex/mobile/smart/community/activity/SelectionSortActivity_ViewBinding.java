/*
 * Connects SelectionSortActivity's annotated view fields to views found under a source view and
 * routes clicks on the top-bar left area to the activity's onClick. The constructor looks up every
 * id as a required view of the expected type and assigns it to the target. It also keeps the
 * clickable view so unbind can detach its listener later. unbind nulls each field and the listener
 * and can run once; a second call throws IllegalStateException.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

public class SelectionSortActivity_ViewBinding<T extends SelectionSortActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Held separately because unbind nulls target.topbarLeft before it clears this view's
     * listener.
     */
    private View topbarLeftView;

    @UiThread
    public SelectionSortActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field name if the id is missing or has
        // another type, so a layout mismatch fails here during binding.
        target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
        target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
        View view;
        // topbar_left is looked up once and serves both the field and the click listener; the
        // description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onClick'");
        target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
        topbarLeftView = view;
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself,
        // so a quick double tap reaches onClick, and thus finish, once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
        target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
        target.topbarRight = Utils.findRequiredViewAsType(source, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
        target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws instead of silently returning, so a double unbind shows up at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.topbarLeftImg = null;
        target.topbarLeftText = null;
        target.topbarLeft = null;
        target.topbarTitle = null;
        target.topbarRightImg = null;
        target.topbarRightText = null;
        target.topbarRight = null;
        target.rvView = null;

        // Dropping the listener removes the reference chain from the view back to this binding and
        // the activity.
        topbarLeftView.setOnClickListener(null);
        topbarLeftView = null;

        this.target = null;
    }
}
