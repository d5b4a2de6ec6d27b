/*
 * Binds the views of a MyMessageGroupActivity layout into the activity's fields and sends clicks
 * on the left top-bar container to the activity's onClick, then undoes all of it in unbind. The
 * constructor looks up each view by id in source and fails if a view is missing or has the wrong
 * type. unbind clears every field, removes the one click listener it set and drops the target, so
 * a second unbind throws.
 */
package cn.calvarex.mobile.smart.community.activity.message;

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

import cn.calvarex.mobile.smart.community.activity.R;

import com.andview.refreshview.XRefreshView;

public class MyMessageGroupActivity_ViewBinding<T extends MyMessageGroupActivity> implements Unbinder {
  /**
   * The bound activity, kept until unbind; a null value means the bindings have already been
   * cleared.
   */
  protected T target;

  /**
   * Holds the view that got the click listener so unbind can detach it after the target's own
   * field is nulled.
   */
  private View view2131755403;

  @UiThread
  public MyMessageGroupActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    // This view is looked up once and then cast, because it serves both as the topbarLeft field
    // and as the click source; the description names both so an error about a missing view points
    // at either use.
    View view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onClick'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    view2131755403 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so onClick does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    target.topbarRight = Utils.findRequiredViewAsType(source, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefresh_view, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled listener view
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.rvView = null;
    target.xrefreshView = null;

    // Removing the listener lets the view stop holding the anonymous listener, which captures the
    // activity.
    view2131755403.setOnClickListener(null);
    view2131755403 = null;

    this.target = null;
  }
}
