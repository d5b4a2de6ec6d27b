/*
 * Connects MineFragment to its inflated layout in two passes. First, ten display views are found
 * by R.id and cast into the fragment's fields. Then nineteen clickable views are found by numeric
 * id and given debounced listeners that all call onViewClicked. Each clickable view is also held
 * in a private field named after its id, because unbind must detach those listeners after it has
 * nulled the fragment's fields. Construction belongs on the UI thread once the layout exists.
 * unbind clears everything and may run only once.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds MineFragment's fields to their views by id and sends clicks on its @OnClick ids to
 * onViewClicked.
 */
public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * The ids here are fixed numbers rather than R.id references, so they must equal the ids in the
   * current build's resources. If they differ, findRequiredView throws IllegalStateException when
   * the binding is created.
   */
  private View view2131755761;

  private View view2131755759;

  private View view2131755760;

  private View view2131755775;

  private View view2131755768;

  private View view2131755772;

  private View view2131755779;

  private View view2131755777;

  private View view2131755788;

  private View view2131755782;

  private View view2131755770;

  private View view2131755780;

  private View view2131755766;

  private View view2131755764;

  private View view2131755784;

  private View view2131755778;

  private View view2131755789;

  private View view2131755790;

  private View view2131755785;

  /**
   * The field lookups run before the click lookups. If any lookup throws, construction stops
   * there: fields bound earlier stay set and later ones stay null.
   */
  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The cast target is RoundedImageView, so the layout element with this id must be that class
    // or a subclass. Otherwise this call throws IllegalStateException.
    target.faceImage = Utils.findRequiredViewAsType(source, R.id.mine_face, "field 'faceImage'", RoundedImageView.class);
    target.nickNameText = Utils.findRequiredViewAsType(source, R.id.mine_nick_name, "field 'nickNameText'", TextView.class);
    target.mineRemainingSum = Utils.findRequiredViewAsType(source, R.id.mine_remaining_sum, "field 'mineRemainingSum'", TextView.class);
    target.mineCollectionTxt = Utils.findRequiredViewAsType(source, R.id.mine_collection_txt, "field 'mineCollectionTxt'", TextView.class);
    target.minePostNum = Utils.findRequiredViewAsType(source, R.id.mine_post_num, "field 'minePostNum'", TextView.class);
    target.mineTotalIntegral = Utils.findRequiredViewAsType(source, R.id.mine_total_integral, "field 'mineTotalIntegral'", TextView.class);
    target.mineAttentionCount = Utils.findRequiredViewAsType(source, R.id.mine_attention_count, "field 'mineAttentionCount'", TextView.class);
    target.nPushNoRead = Utils.findRequiredViewAsType(source, R.id.nPushNoRead, "field 'nPushNoRead'", TextView.class);
    target.minePost = Utils.findRequiredViewAsType(source, R.id.mine_post, "field 'minePost'", LinearLayout.class);
    target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
    // The click ids are the literal values of MineFragment's @OnClick, so they are looked up
    // by number; the face, post and scan views among them are the fields bound above.
    view = Utils.findRequiredView(source, 2131755761, "method 'onViewClicked'");
    // Kept so unbind can call setOnClickListener(null) on this exact view. The local variable view
    // is reused by every block below.
    view2131755761 = view;
    // Every listener forwards to onViewClicked, which has to read p0's id to tell the nineteen
    // targets apart. The debouncing base class ignores a click that arrives while an earlier
    // debounced click is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each block is independent: it finds one view, stores it and wires it. Registration order has
    // no effect on which handler runs.
    view = Utils.findRequiredView(source, 2131755759, "method 'onViewClicked'");
    view2131755759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755760, "method 'onViewClicked'");
    view2131755760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ids are not in numeric order. The private fields and unbind follow this same sequence,
    // which makes a missing entry easy to spot when adding or removing a target.
    view = Utils.findRequiredView(source, 2131755775, "method 'onViewClicked'");
    view2131755775 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755768, "method 'onViewClicked'");
    view2131755768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755772, "method 'onViewClicked'");
    view2131755772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755779, "method 'onViewClicked'");
    view2131755779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755777, "method 'onViewClicked'");
    view2131755777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755788, "method 'onViewClicked'");
    view2131755788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755782, "method 'onViewClicked'");
    view2131755782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755770, "method 'onViewClicked'");
    view2131755770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755780, "method 'onViewClicked'");
    view2131755780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755766, "method 'onViewClicked'");
    view2131755766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755764, "method 'onViewClicked'");
    view2131755764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755784, "method 'onViewClicked'");
    view2131755784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755778, "method 'onViewClicked'");
    view2131755778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755789, "method 'onViewClicked'");
    view2131755789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131755790, "method 'onViewClicked'");
    view2131755790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // To add a target, add a private field, a block like this one and a matching pair of lines in
    // unbind.
    view = Utils.findRequiredView(source, 2131755785, "method 'onViewClicked'");
    view2131755785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor in three steps. It nulls the fragment's fields, then removes the
   * listeners through the private fields, then clears target to mark the binding as done.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the ten fields written by the constructor are nulled here. The click-only targets never
    // had fragment fields.
    target.faceImage = null;
    target.nickNameText = null;
    target.mineRemainingSum = null;
    target.mineCollectionTxt = null;
    target.minePostNum = null;
    target.mineTotalIntegral = null;
    target.mineAttentionCount = null;
    target.nPushNoRead = null;
    target.minePost = null;
    target.llScan = null;

    // Each removed listener had captured target, so the views stop referencing the fragment. Every
    // private field is non-null at this point, because the constructor assigned all nineteen.
    view2131755761.setOnClickListener(null);
    view2131755761 = null;
    view2131755759.setOnClickListener(null);
    view2131755759 = null;
    view2131755760.setOnClickListener(null);
    view2131755760 = null;
    view2131755775.setOnClickListener(null);
    view2131755775 = null;
    view2131755768.setOnClickListener(null);
    view2131755768 = null;
    view2131755772.setOnClickListener(null);
    view2131755772 = null;
    view2131755779.setOnClickListener(null);
    view2131755779 = null;
    view2131755777.setOnClickListener(null);
    view2131755777 = null;
    view2131755788.setOnClickListener(null);
    view2131755788 = null;
    view2131755782.setOnClickListener(null);
    view2131755782 = null;
    view2131755770.setOnClickListener(null);
    view2131755770 = null;
    view2131755780.setOnClickListener(null);
    view2131755780 = null;
    view2131755766.setOnClickListener(null);
    view2131755766 = null;
    view2131755764.setOnClickListener(null);
    view2131755764 = null;
    view2131755784.setOnClickListener(null);
    view2131755784 = null;
    view2131755778.setOnClickListener(null);
    view2131755778 = null;
    view2131755789.setOnClickListener(null);
    view2131755789 = null;
    view2131755790.setOnClickListener(null);
    view2131755790 = null;
    view2131755785.setOnClickListener(null);
    view2131755785 = null;

    this.target = null;
  }
}
