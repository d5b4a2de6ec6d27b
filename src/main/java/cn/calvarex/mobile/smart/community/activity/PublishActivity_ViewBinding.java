/*
 * Connects PublishActivity's annotated fields to views found in a source view and sends clicks on
 * five of those views to its onClick. The constructor looks up each id through ButterKnife's
 * required-view helpers, which fail with an error instead of leaving a field null. Each clickable
 * view is kept in its own field so that unbind can take its listener off later. unbind nulls every
 * bound field and listener and clears target; a second call throws.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

/**
 * The type parameter lets the same binding serve PublishActivity or any subclass of it.
 */
public class PublishActivity_ViewBinding<T extends PublishActivity> implements Unbinder {
  /**
   * Held until unbind, and null afterwards, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View topbarLeftView;

  private View choiceclassView;

  private View btnPublishView;

  private View llAutoAddressView;

  private View choiceAreaView;

  /**
   * Must run on the main thread, because it sets listeners on views.
   */
  @UiThread
  public PublishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A temporary that is reused for each view needing both a field and a click listener.
    View view;
    target.topbarLeftImg = Utils.findRequiredViewAsType(source, R.id.topbar_left_img, "field 'topbarLeftImg'", ImageButton.class);
    target.topbarLeftText = Utils.findRequiredViewAsType(source, R.id.topbar_left_text, "field 'topbarLeftText'", TextView.class);
    // The view is found untyped first and then cast, so the same View object can be stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.topbar_left, "field 'topbarLeft' and method 'onClick'");
    target.topbarLeft = Utils.castView(view, R.id.topbar_left, "field 'topbarLeft'", RelativeLayout.class);
    topbarLeftView = view;
    // ButterKnife's debouncing listener ignores a second click that arrives in quick succession,
    // on top of the activity's own button disabling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick, which branches on the view id.
        target.onClick(p0);
      }
    });
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbarRightImg = Utils.findRequiredViewAsType(source, R.id.topbar_right_img, "field 'topbarRightImg'", ImageButton.class);
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbarRightText'", TextView.class);
    // The right top-bar container is bound but gets no click listener.
    target.topbarRight = Utils.findRequiredViewAsType(source, R.id.topbar_right, "field 'topbarRight'", RelativeLayout.class);
    // Category row; its click opens the category picker.
    view = Utils.findRequiredView(source, R.id.choiceclass, "field 'choiceclass' and method 'onClick'");
    target.choiceclass = Utils.castView(view, R.id.choiceclass, "field 'choiceclass'", RelativeLayout.class);
    choiceclassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodoldpri = Utils.findRequiredViewAsType(source, R.id.goodoldpri, "field 'goodoldpri'", TextView.class);
    target.edtOldpri = Utils.findRequiredViewAsType(source, R.id.edt_oldpri, "field 'edtOldpri'", EditText.class);
    target.goodprice = Utils.findRequiredViewAsType(source, R.id.goodprice, "field 'goodprice'", TextView.class);
    target.edtGoodprice = Utils.findRequiredViewAsType(source, R.id.edt_goodprice, "field 'edtGoodprice'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.edtTel = Utils.findRequiredViewAsType(source, R.id.edt_tel, "field 'edtTel'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.edtAdress = Utils.findRequiredViewAsType(source, R.id.edt_adress, "field 'edtAdress'", EditText.class);
    target.rlAdd = Utils.findRequiredViewAsType(source, R.id.rl_add, "field 'rlAdd'", RecyclerView.class);
    target.tvGoodclass = Utils.findRequiredViewAsType(source, R.id.tv_goodclass, "field 'tvGoodclass'", TextView.class);
    // Publish button; the activity also changes its clickable state during publishing.
    view = Utils.findRequiredView(source, R.id.btn_publish, "field 'btnPublish' and method 'onClick'");
    target.btnPublish = Utils.castView(view, R.id.btn_publish, "field 'btnPublish'", Button.class);
    btnPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.goods_name, "field 'goodsName'", EditText.class);
    target.goodsComment = Utils.findRequiredViewAsType(source, R.id.goods_comment, "field 'goodsComment'", EditText.class);
    target.goodclass = Utils.findRequiredViewAsType(source, R.id.goodclass, "field 'goodclass'", TextView.class);
    target.tvSubarea = Utils.findRequiredViewAsType(source, R.id.tv_subarea, "field 'tvSubarea'", TextView.class);
    target.tvAutoAddress = Utils.findRequiredViewAsType(source, R.id.tv_auto_address, "field 'tvAutoAddress'", TextView.class);
    // Auto-address row; a click asks for a new location fix.
    view = Utils.findRequiredView(source, R.id.ll_auto_address, "field 'llAutoAddress' and method 'onClick'");
    target.llAutoAddress = Utils.castView(view, R.id.ll_auto_address, "field 'llAutoAddress'", LinearLayout.class);
    llAutoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subarea = Utils.findRequiredViewAsType(source, R.id.subarea, "field 'subarea'", TextView.class);
    // Sub-area row; its click opens the sub-area picker.
    view = Utils.findRequiredView(source, R.id.choice_area, "field 'choiceArea' and method 'onClick'");
    target.choiceArea = Utils.castView(view, R.id.choice_area, "field 'choiceArea'", RelativeLayout.class);
    choiceAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Can run only once, because a second call finds target null and throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from keeping references to its views after unbinding.
    target.topbarLeftImg = null;
    target.topbarLeftText = null;
    target.topbarLeft = null;
    target.topbarTitle = null;
    target.topbarRightImg = null;
    target.topbarRightText = null;
    target.topbarRight = null;
    target.choiceclass = null;
    target.goodoldpri = null;
    target.edtOldpri = null;
    target.goodprice = null;
    target.edtGoodprice = null;
    target.phone = null;
    target.edtTel = null;
    target.tvAddress = null;
    target.edtAdress = null;
    target.rlAdd = null;
    target.tvGoodclass = null;
    target.btnPublish = null;
    target.goodsName = null;
    target.goodsComment = null;
    target.goodclass = null;
    target.tvSubarea = null;
    target.tvAutoAddress = null;
    target.llAutoAddress = null;
    target.subarea = null;
    target.choiceArea = null;

    // The listeners capture target, so they are removed from the views as well as dropped here.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    choiceclassView.setOnClickListener(null);
    choiceclassView = null;
    btnPublishView.setOnClickListener(null);
    btnPublishView = null;
    llAutoAddressView.setOnClickListener(null);
    llAutoAddressView = null;
    choiceAreaView.setOnClickListener(null);
    choiceAreaView = null;

    // Marks the binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
