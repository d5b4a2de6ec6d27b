/*
 * Connects the views of an ApplyShop screen to the target's fields and sends clicks on eight views
 * to the target's single OnClick method, then undoes all of it in unbind. The constructor looks up
 * each view in source by id, and casts it where the field has a narrower type. A missing view or
 * one of the wrong type makes the required lookup throw instead of leaving a null field. Each
 * clickable view is also kept in a private field, so unbind can detach its listener later. unbind
 * may run only once after construction; a second call throws.
 */
package cn.calvarex.mobile.smart.community.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.R;

public class ApplyShop_ViewBinding<T extends ApplyShop> implements Unbinder {
  /**
   * Holds the bound object until unbind; null afterwards, and unbind uses that null to detect a
   * second call.
   */
  protected T target;

  /**
   * Each of these view fields holds one clickable view only so unbind can remove its listener;
   * none is read for any other purpose.
   */
  private View view2131755371;

  private View view2131755279;

  private View view2131755292;

  private View view2131755311;

  private View view2131755293;

  private View view2131755295;

  private View view2131755299;

  private View view2131755297;

  /**
   * Runs on the UI thread and must come after the layout is inflated into source, since every
   * lookup searches source by id.
   */
  @UiThread
  public ApplyShop_ViewBinding(final T target, View source) {
    this.target = target;

    target.inCenterTitle = Utils.findRequiredViewAsType(source, R.id.in_center_title, "field 'inCenterTitle'", TextView.class);
    // One lookup serves both the inRightTitle field and its click listener; the description string
    // appears only in the error message if the view is missing.
    View view = Utils.findRequiredView(source, R.id.in_right_title, "field 'inRightTitle' and method 'OnClick'");
    target.inRightTitle = Utils.castView(view, R.id.in_right_title, "field 'inRightTitle'", TextView.class);
    view2131755371 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
    // quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same OnClick, so the target has to tell the views apart by
        // p0's id.
        target.OnClick(p0);
      }
    });
    target.dialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'dialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_pic, "field 'shopPic' and method 'OnClick'");
    target.shopPic = Utils.castView(view, R.id.shop_pic, "field 'shopPic'", ImageView.class);
    view2131755279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", EditText.class);
    target.shopUserName = Utils.findRequiredViewAsType(source, R.id.shop_user_name, "field 'shopUserName'", EditText.class);
    target.shopUserPhone = Utils.findRequiredViewAsType(source, R.id.shop_user_phone, "field 'shopUserPhone'", EditText.class);
    target.shopUserCard = Utils.findRequiredViewAsType(source, R.id.shop_user_card, "field 'shopUserCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shop_user_address, "field 'shopUserAddress' and method 'OnClick'");
    target.shopUserAddress = Utils.castView(view, R.id.shop_user_address, "field 'shopUserAddress'", TextView.class);
    view2131755292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.shopDetail = Utils.findRequiredViewAsType(source, R.id.shop_detail, "field 'shopDetail'", EditText.class);
    target.addCardPhotoRecycleView = Utils.findRequiredViewAsType(source, R.id.add_card_photo, "field 'addCardPhotoRecycleView'", RecyclerView.class);
    target.shopOpenTxt = Utils.findRequiredViewAsType(source, R.id.shop_open_txt, "field 'shopOpenTxt'", TextView.class);
    target.shopCloseTxt = Utils.findRequiredViewAsType(source, R.id.shop_close_txt, "field 'shopCloseTxt'", TextView.class);
    target.shopSelectClassifyTxt = Utils.findRequiredViewAsType(source, R.id.shop_select_classify_txt, "field 'shopSelectClassifyTxt'", TextView.class);
    target.shopSelectAreaTxt = Utils.findRequiredViewAsType(source, R.id.shop_select_area_txt, "field 'shopSelectAreaTxt'", TextView.class);
    target.shopPercapita = Utils.findRequiredViewAsType(source, R.id.shop_percapita, "field 'shopPercapita'", EditText.class);
    target.shopRecommended = Utils.findRequiredViewAsType(source, R.id.shop_recommended, "field 'shopRecommended'", EditText.class);
    target.shopRemark = Utils.findRequiredViewAsType(source, R.id.shop_remark, "field 'shopRemark'", EditText.class);
    // in_back, shop_open, shop_close, shop_select_area and shop_select_classify have no field on
    // the target; they are looked up only to attach a listener.
    view = Utils.findRequiredView(source, R.id.in_back, "method 'OnClick'");
    view2131755311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_open, "method 'OnClick'");
    view2131755293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_close, "method 'OnClick'");
    view2131755295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_select_area, "method 'OnClick'");
    view2131755299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_select_classify, "method 'OnClick'");
    view2131755297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Must be called before the target is discarded or reused; subclasses overriding it have to call
   * this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on view fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the views be freed even while the target object lives on.
    target.inCenterTitle = null;
    target.inRightTitle = null;
    target.dialog = null;
    target.shopPic = null;
    target.shopName = null;
    target.shopUserName = null;
    target.shopUserPhone = null;
    target.shopUserCard = null;
    target.shopUserAddress = null;
    target.shopDetail = null;
    target.addCardPhotoRecycleView = null;
    target.shopOpenTxt = null;
    target.shopCloseTxt = null;
    target.shopSelectClassifyTxt = null;
    target.shopSelectAreaTxt = null;
    target.shopPercapita = null;
    target.shopRecommended = null;
    target.shopRemark = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener, and nulling the field lets the view be freed.
    view2131755371.setOnClickListener(null);
    view2131755371 = null;
    view2131755279.setOnClickListener(null);
    view2131755279 = null;
    view2131755292.setOnClickListener(null);
    view2131755292 = null;
    view2131755311.setOnClickListener(null);
    view2131755311 = null;
    view2131755293.setOnClickListener(null);
    view2131755293 = null;
    view2131755295.setOnClickListener(null);
    view2131755295 = null;
    view2131755299.setOnClickListener(null);
    view2131755299 = null;
    view2131755297.setOnClickListener(null);
    view2131755297 = null;

    // Marks the binding as cleared, which arms the check at the top of this method.
    this.target = null;
  }
}
