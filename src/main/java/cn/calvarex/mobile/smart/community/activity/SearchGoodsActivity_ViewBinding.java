/*
 * Binds the views of a SearchGoodsActivity layout onto the activity's fields, and sends clicks on
 * the top-left bar and the search button to the activity's onViewClicked. The constructor looks up
 * every view in the given source view and fails if a required id is missing or has the wrong type.
 * It keeps the two clickable views so unbind can detach their listeners. unbind must run at most
 * once: it nulls every bound field, clears both listeners and drops the target, so a second call
 * throws.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Generic over T so the same binder works for subclasses of SearchGoodsActivity; target stays
 * non-null from construction until unbind.
 */
public class SearchGoodsActivity_ViewBinding<T extends SearchGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the topbar_left view so unbind can remove the click listener set on it, since that
   * listener keeps a reference to target.
   */
  private View view2131755403;

  /**
   * Holds the btn_search view for the same reason.
   */
  private View view2131755572;

  @UiThread
  public SearchGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    // Looked up as a plain View first because this one view both fills the topbarLeft field and
    // gets a click listener; castView then checks that it is a RelativeLayout.
    View view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onViewClicked'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    view2131755403 = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a fast
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onViewClicked, so the activity must tell the two views
        // apart by the id of the view passed in.
        target.onViewClicked(p0);
      }
    });
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    target.topbarRight = Utils.findRequiredViewAsType(source, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    // The search button follows the same pattern as topbar_left: one lookup serves the field, the
    // cast check and the listener.
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    view2131755572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", LinearLayout.class);
    target.flTop = Utils.findRequiredViewAsType(source, R.id.fl_top, "field 'flTop'", RelativeLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.rlCantFindOver = Utils.findRequiredViewAsType(source, R.id.rl_cant_find_over, "field 'rlCantFindOver'", RelativeLayout.class);
    target.rlSearchHistory = Utils.findRequiredViewAsType(source, R.id.rl_search_history, "field 'rlSearchHistory'", RecyclerView.class);
    target.rlSearchGoods = Utils.findRequiredViewAsType(source, R.id.rl_search_goods, "field 'rlSearchGoods'", RecyclerView.class);
    target.llRel = Utils.findRequiredViewAsType(source, R.id.ll_rel, "field 'llRel'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a double unbind throws instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.btnSearch = null;
    target.imgIcon = null;
    target.editSearch = null;
    target.layoutSearch = null;
    target.flTop = null;
    target.imageView = null;
    target.tvKey = null;
    target.textView2 = null;
    target.rlCantFindOver = null;
    target.rlSearchHistory = null;
    target.rlSearchGoods = null;
    target.llRel = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    view2131755403.setOnClickListener(null);
    view2131755403 = null;
    view2131755572.setOnClickListener(null);
    view2131755572 = null;

    // Clearing target last is what makes any later unbind call reach the exception above.
    this.target = null;
  }
}
