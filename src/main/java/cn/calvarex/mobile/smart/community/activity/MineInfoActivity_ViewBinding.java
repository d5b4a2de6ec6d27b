/*
 * Binds MineInfoActivity's profile text views and avatar, and routes nine clickable areas to the
 * single onClick. The avatar and address row are stored as fields and also clickable; the top-bar
 * buttons and the nick name, name, sex, birthday and memo rows are clickable only. The six value
 * views are stored without a listener. unbind nulls the eight activity fields, then removes all
 * nine listeners, then target.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds MineInfoActivity's fields to their views by id and sends clicks on its @OnClick ids to
 * onClick.
 */
public class MineInfoActivity_ViewBinding<T extends MineInfoActivity> implements Unbinder {
  protected T target;

  /**
   * A reference is kept for every clicked view, stored in the activity or not, since unbind needs
   * each one to clear its listener.
   */
  private View viewMineInfoFace;

  private View viewMineInfoAddressLl;

  private View viewTopbarLeft;

  private View viewTopbarRight;

  private View viewMineInfoNickNameLayout;

  private View viewMineInfoNameLayout;

  private View viewMineInfoSexLayout;

  private View viewMineInfoBirthdayLayout;

  private View viewMineInfoMemoLayout;

  @UiThread
  public MineInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The value text views are separate from their rows: tapping a row such as
    // mine_info_sex_layout reaches onClick, while sexText only shows the value.
    target.sexText = Utils.findRequiredViewAsType(source, R.id.mine_info_sex, "field 'sexText'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.mine_info_name, "field 'nameText'", TextView.class);
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.mine_info_nick_name, "field 'nickNameText'", TextView.class);
    target.mineInfoMemo = Utils.findRequiredViewAsType(source, R.id.mine_info_memo, "field 'mineInfoMemo'", TextView.class);
    target.birthdayText = Utils.findRequiredViewAsType(source, R.id.mine_info_birthday, "field 'birthdayText'", TextView.class);
    target.mineInfoAddress = Utils.findRequiredViewAsType(source, R.id.mine_info_address, "field 'mineInfoAddress'", TextView.class);
    // faceImage must be a CircleImageView; castView checks the single view that serves both the
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.mine_info_face, "field 'faceImage' and method 'onClick'");
    target.faceImage = Utils.castView(view, R.id.mine_info_face, "field 'faceImage'", CircleImageView.class);
    viewMineInfoFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mineInfoAddressLl is stored as a LinearLayout as well as made clickable, unlike the other
    // rows, which are only clickable.
    view = Utils.findRequiredView(source, R.id.mine_info_address_ll, "field 'mineInfoAddressLl' and method 'onClick'");
    target.mineInfoAddressLl = Utils.castView(view, R.id.mine_info_address_ll, "field 'mineInfoAddressLl'", LinearLayout.class);
    viewMineInfoAddressLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with only a method binding are not stored in the activity, so onClick has to identify
    // them by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topbar_right, "method 'onClick'");
    viewTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each row gets its own listener instance, but all of them call the same onClick.
    view = Utils.findRequiredView(source, R.id.mine_info_nick_name_layout, "method 'onClick'");
    viewMineInfoNickNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_name_layout, "method 'onClick'");
    viewMineInfoNameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_sex_layout, "method 'onClick'");
    viewMineInfoSexLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_birthday_layout, "method 'onClick'");
    viewMineInfoBirthdayLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_info_memo_layout, "method 'onClick'");
    viewMineInfoMemoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the eight fields assigned above are cleared; the seven click-only views were never
    // handed to the activity.
    target.sexText = null;
    target.nameText = null;
    target.nickNameText = null;
    target.mineInfoMemo = null;
    target.birthdayText = null;
    target.mineInfoAddress = null;
    target.faceImage = null;
    target.mineInfoAddressLl = null;

    // Listeners are removed from all nine stored views; skipping one would leave that view holding
    // a listener that refers to target.
    viewMineInfoFace.setOnClickListener(null);
    viewMineInfoFace = null;
    viewMineInfoAddressLl.setOnClickListener(null);
    viewMineInfoAddressLl = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewMineInfoNickNameLayout.setOnClickListener(null);
    viewMineInfoNickNameLayout = null;
    viewMineInfoNameLayout.setOnClickListener(null);
    viewMineInfoNameLayout = null;
    viewMineInfoSexLayout.setOnClickListener(null);
    viewMineInfoSexLayout = null;
    viewMineInfoBirthdayLayout.setOnClickListener(null);
    viewMineInfoBirthdayLayout = null;
    viewMineInfoMemoLayout.setOnClickListener(null);
    viewMineInfoMemoLayout = null;

    this.target = null;
  }
}
