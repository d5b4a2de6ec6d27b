/*
 * Connects a SecondHandGoodsActivity1 to its views. The constructor looks up each view by id into
 * the activity's fields, and gives the five clickable ones (top bar left, send, tv_call, ll_vote,
 * ll_comment) a debouncing listener that calls the activity's onClick with the clicked view. Each
 * clickable view is also kept privately so unbind can detach its listener after clearing every
 * field. unbind must follow construction, and only once, since a second call finds target null and
 * throws.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import cn.calvarex.mobile.smart.community.view.scroll.MyScrollView;

/**
 * Binds SecondHandGoodsActivity1's fields to their views by id and sends clicks on its @OnClick
 * ids to onClick.
 */
public class SecondHandGoodsActivity1_ViewBinding<T extends SecondHandGoodsActivity1> implements Unbinder {
  /**
   * Null after unbind; that is the sign of a cleared binding.
   */
  protected T target;

  /**
   * Like the four that follow, this field holds a clickable view only so unbind can detach its
   * listener.
   */
  private View viewTopbarLeft;

  private View viewSend;

  private View viewTvCall;

  private View viewLlVote;

  private View viewLlComment;

  @UiThread
  public SecondHandGoodsActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view is of another class; the
    // quoted text names the field in that message.
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    // Clickable views are found once and then cast, so the same view serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onClick'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    // topbar_right is bound as a field only; it gets no listener here, so its clicks do not reach
    // onClick.
    target.topbarRight = Utils.findRequiredViewAsType(source, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    target.conmment = Utils.findRequiredViewAsType(source, R.id.conmment, "field 'conmment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send, "field 'send' and method 'onClick'");
    target.send = Utils.castView(view, R.id.send, "field 'send'", TextView.class);
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // editText is bound to the id dynamicstate_comments_EditText, and rvImport below is bound to
    // rl_import as a RelativeLayout.
    target.editText = Utils.findRequiredViewAsType(source, R.id.dynamicstate_comments_EditText, "field 'editText'", EditText.class);
    target.rvImport = Utils.findRequiredViewAsType(source, R.id.rl_import, "field 'rvImport'", RelativeLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvNvote = Utils.findRequiredViewAsType(source, R.id.tv_nvote, "field 'tvNvote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "field 'tvCall' and method 'onClick'");
    target.tvCall = Utils.castView(view, R.id.tv_call, "field 'tvCall'", TextView.class);
    viewTvCall = view;
    // Taps on tv_call, like those on ll_vote and ll_comment below, all reach the same onClick,
    // which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vote, "field 'llVote' and method 'onClick'");
    target.llVote = Utils.castView(view, R.id.ll_vote, "field 'llVote'", LinearLayout.class);
    viewLlVote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'llComment' and method 'onClick'");
    target.llComment = Utils.castView(view, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    viewLlComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNread = Utils.findRequiredViewAsType(source, R.id.tv_nread, "field 'tvNread'", TextView.class);
    target.ivLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivLove'", ImageView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.llImage = Utils.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
    // The view under sl_scrollView must be a MyScrollView, or the lookup throws.
    target.slScrollView = Utils.findRequiredViewAsType(source, R.id.sl_scrollView, "field 'slScrollView'", MyScrollView.class);
    target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
    target.llCommentGroup = Utils.findRequiredViewAsType(source, R.id.ll_comment_group, "field 'llCommentGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor set is cleared, so the activity holds no view after unbind.
    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.conmment = null;
    target.send = null;
    target.editText = null;
    target.rvImport = null;
    target.ivHead = null;
    target.nickName = null;
    target.tvTime = null;
    target.tvOldPrice = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvNvote = null;
    target.tvCall = null;
    target.llVote = null;
    target.llComment = null;
    target.tvNread = null;
    target.ivLove = null;
    target.tvDescribe = null;
    target.llImage = null;
    target.slScrollView = null;
    target.llBottomView = null;
    target.llCommentGroup = null;

    // Each anonymous listener captures target; removing them drops that reference from the views.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewTvCall.setOnClickListener(null);
    viewTvCall = null;
    viewLlVote.setOnClickListener(null);
    viewLlVote = null;
    viewLlComment.setOnClickListener(null);
    viewLlComment = null;

    // target is cleared last, which is what the check at the top of unbind sees on a second call.
    this.target = null;
  }
}
