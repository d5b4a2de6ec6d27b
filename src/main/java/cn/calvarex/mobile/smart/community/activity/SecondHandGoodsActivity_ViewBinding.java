/*
 * Connects a SecondHandGoodsActivity's fields to views found in a source view tree and sends
 * clicks on five of those views to the target's onClick. The constructor looks up every id and
 * casts each view to its field's type; the description strings name the field in the error raised
 * for a missing or mistyped view. unbind reverses the work: it nulls the target's fields, detaches
 * the click listeners and drops the target. It may run only once, since a second call throws.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

import com.andview.refreshview.XRefreshView;

public class SecondHandGoodsActivity_ViewBinding<T extends SecondHandGoodsActivity> implements Unbinder {
  /**
   * Kept so unbind can null the target's fields. A null value here marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * The clickable views are held separately so unbind can remove their listeners after the
   * target's fields have been nulled.
   */
  private View viewTopbarLeft;
  private View viewLlComment;
  private View viewLlVote;
  private View viewTvCall;
  private View viewSend;

  @UiThread
  public SecondHandGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    // A view that is both a field and a click source is first found untyped, then cast for the
    // field, then kept for unbinding.
    View view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onClick'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    viewTopbarLeft = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding to target.onClick,
    // which chooses its action by view id.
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
    target.rvSecondHand = Utils.findRequiredViewAsType(source, R.id.rv_second_hand, "field 'rvSecondHand'", RecyclerView.class);
    // The same local variable is reused for each clickable view; each one's reference is stored in
    // its own field first.
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_vote, "field 'llVote' and method 'onClick'");
    target.llVote = Utils.castView(view, R.id.ll_vote, "field 'llVote'", LinearLayout.class);
    viewLlVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    viewTvCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.dynamicstate_comments_EditText, "field 'editText'", EditText.class);
    target.rlImport = Utils.findRequiredViewAsType(source, R.id.rl_import, "field 'rlImport'", RelativeLayout.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.x_refresh, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because every field below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.rvSecondHand = null;
    target.llComment = null;
    target.ivLove = null;
    target.llVote = null;
    target.tvCall = null;
    target.llBottomView = null;
    target.send = null;
    target.editText = null;
    target.rlImport = null;
    target.xrefreshView = null;

    // Removing the listeners stops these views from holding references back to the target through
    // the anonymous listener classes.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;
    viewLlVote.setOnClickListener(null);
    viewLlVote = null;
    viewTvCall.setOnClickListener(null);
    viewTvCall = null;
    viewSend.setOnClickListener(null);
    viewSend = null;

    // Clearing the target last is what makes a repeated unbind fail at the guard above.
    this.target = null;
  }
}
