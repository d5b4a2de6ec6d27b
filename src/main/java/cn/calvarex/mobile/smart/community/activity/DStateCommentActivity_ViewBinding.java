/*
 * Connects a DStateCommentActivity's inflated layout to the activity's view fields and its single
 * click handler. The constructor looks up each required view under source, casts it to the
 * declared type and assigns it to target. Four of those views also get a debouncing listener that
 * forwards to target.OnClick, and they are kept in private fields so unbind can detach them later.
 * unbind must be called at most once: it nulls every field the constructor set, removes the four
 * listeners and drops target.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;
import cn.calvarex.mobile.smart.community.view.MyGridView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class DStateCommentActivity_ViewBinding<T extends DStateCommentActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the "already cleared" marker.
   */
  protected T target;

  /**
   * Keeps the view wired to OnClick so unbind can remove its listener; the next three view fields
   * do the same for their click views.
   */
  private View view2131755311;

  private View view2131755898;

  private View view2131755901;

  private View view2131755351;

  /**
   * Must run on the UI thread. Each findRequiredView or findRequiredViewAsType throws if the id is
   * absent under source or has another type, and the quoted text names the field in that error. A
   * layout missing any of these ids therefore fails here, not later inside the activity.
   */
  @UiThread
  public DStateCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views bound both to a field and to OnClick are looked up once as a plain View, cast for the
    // field, and kept uncast for unbind.
    view = Utils.findRequiredView(source, R.id.in_back, "field 'inBack' and method 'OnClick'");
    target.inBack = Utils.castView(view, R.id.in_back, "field 'inBack'", RelativeLayout.class);
    view2131755311 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click views share target.OnClick, which has to tell them apart by the view it
        // is passed.
        target.OnClick(p0);
      }
    });
    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    target.inRightTitle = Utils.findRequiredViewAsType(source, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    target.dynamicstateCommentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.dynamicstate_comments_RecyclerView, "field 'dynamicstateCommentsRecyclerView'", SwipeMenuRecyclerView.class);
    target.dynamicstateCommentsXRefreshView = Utils.findRequiredViewAsType(source, R.id.dynamicstate_comments_XRefreshView, "field 'dynamicstateCommentsXRefreshView'", XRefreshView.class);
    target.dynamicstateCommentsEditText = Utils.findRequiredViewAsType(source, R.id.dynamicstate_comments_EditText, "field 'dynamicstateCommentsEditText'", EditText.class);
    target.storeDetailImage = Utils.findRequiredViewAsType(source, R.id.store_detail_image, "field 'storeDetailImage'", ImageView.class);
    target.storeDetailName = Utils.findRequiredViewAsType(source, R.id.store_detail_name, "field 'storeDetailName'", TextView.class);
    target.storeDetailRating = Utils.findRequiredViewAsType(source, R.id.store_detail_rating, "field 'storeDetailRating'", RatingBar.class);
    target.storeDetailRatingText = Utils.findRequiredViewAsType(source, R.id.store_detail_rating_text, "field 'storeDetailRatingText'", TextView.class);
    target.storeDetailType = Utils.findRequiredViewAsType(source, R.id.store_detail_type, "field 'storeDetailType'", TextView.class);
    target.dynamicstateContent = Utils.findRequiredViewAsType(source, R.id.dynamicstate_content, "field 'dynamicstateContent'", TextView.class);
    target.dynamicstateGridview = Utils.findRequiredViewAsType(source, R.id.dynamicstate_gridview, "field 'dynamicstateGridview'", MyGridView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.dynamicstateRead = Utils.findRequiredViewAsType(source, R.id.dynamicstate_read, "field 'dynamicstateRead'", TextView.class);
    target.dynamicstateLove = Utils.findRequiredViewAsType(source, R.id.dynamicstate_love, "field 'dynamicstateLove'", TextView.class);
    // Same lookup, cast, keep and listen sequence as the back view above.
    view = Utils.findRequiredView(source, R.id.dynamicstate_love_ll, "field 'dynamicstateLoveLl' and method 'OnClick'");
    target.dynamicstateLoveLl = Utils.castView(view, R.id.dynamicstate_love_ll, "field 'dynamicstateLoveLl'", LinearLayout.class);
    view2131755898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.dynamicstateComments = Utils.findRequiredViewAsType(source, R.id.dynamicstate_comments, "field 'dynamicstateComments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dynamicstate_comments_ll, "field 'dynamicstateCommentsLl' and method 'OnClick'");
    target.dynamicstateCommentsLl = Utils.castView(view, R.id.dynamicstate_comments_ll, "field 'dynamicstateCommentsLl'", LinearLayout.class);
    view2131755901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'OnClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    view2131755351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.dynamicstateLoveImg = Utils.findRequiredViewAsType(source, R.id.dynamicstate_love_img, "field 'dynamicstateLoveImg'", ImageView.class);
    // The field mScroll is filled from the id mTestScroll; field and id names differ, so renaming
    // one does not rename the other.
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.mTestScroll, "field 'mScroll'", XScrollView.class);
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these fields in the activity throws NullPointerException, so unbind
    // belongs at the end of the activity's life.
    target.inBack = null;
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.dynamicstateCommentsRecyclerView = null;
    target.dynamicstateCommentsXRefreshView = null;
    target.dynamicstateCommentsEditText = null;
    target.storeDetailImage = null;
    target.storeDetailName = null;
    target.storeDetailRating = null;
    target.storeDetailRatingText = null;
    target.storeDetailType = null;
    target.dynamicstateContent = null;
    target.dynamicstateGridview = null;
    target.imageView = null;
    target.dynamicstateRead = null;
    target.dynamicstateLove = null;
    target.dynamicstateLoveLl = null;
    target.dynamicstateComments = null;
    target.dynamicstateCommentsLl = null;
    target.send = null;
    target.dynamicstateLoveImg = null;
    target.mScroll = null;

    // Each anonymous listener captures target, so the listeners are removed to stop the views from
    // keeping the activity reachable.
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755898.setOnClickListener(null);
    view2131755898 = null;
    view2131755901.setOnClickListener(null);
    view2131755901 = null;
    view2131755351.setOnClickListener(null);
    view2131755351 = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
