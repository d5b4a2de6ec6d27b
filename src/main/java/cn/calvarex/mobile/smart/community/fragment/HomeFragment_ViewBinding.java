/*
 * Connects HomeFragment's many annotated fields to the views in its layout: the title bar, slider,
 * table, sticky tab layout, service tiles, notice text and pull-to-refresh frame. Clicks reach the
 * fragment through two handlers. onClick serves the area selector and the notice row, and
 * onViewClicked serves the "more" views and the six service tiles. Each clickable view is also
 * kept in this object, so that unbind can clear the fragment's fields first and then remove every
 * listener. The target is set to null at the end so that a second unbind is rejected.
 */
package cn.calvarex.mobile.smart.community.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.calvarex.mobile.smart.community.activity.R;
import cn.calvarex.mobile.smart.community.view.TextView.MarqueeTextView;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.alrovo.library.StickyNavLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind checks it to detect a repeated call.
     */
    protected T target;

    /**
     * The ten view fields below each hold one clickable view, kept only so that unbind can remove
     * its listener; no other code reads them.
     */
    private View view2131755703;
    private View view2131755734;
    private View view2131755713;
    private View view2131755716;
    private View view2131755719;
    private View view2131755722;
    private View view2131755725;
    private View view2131755728;
    private View view2131755731;
    /**
     * Holds the notice row, which has no field on the fragment; this is the only reference to it.
     */
    private View view2131755707;

    @UiThread
    public HomeFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        // The area selector is bound both as a field and as a click source; its clicks go to
        // onClick, not onViewClicked.
        view = Utils.findRequiredView(source, R.id.main_select_area, "field 'mainSelectArea' and method 'onClick'");
        target.mainSelectArea = Utils.castView(view, R.id.main_select_area, "field 'mainSelectArea'", LinearLayout.class);
        view2131755703 = view;
        // The debouncing listener filters rapid repeat clicks, so one quick double tap opens the
        // selector once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that are only displayed or scrolled are found and cast in one call; a wrong class
        // in the layout fails here with the field name in the message.
        target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.slider_layout, "field 'sliderLayout'", SliderLayout.class);
        target.reTable = Utils.findRequiredViewAsType(source, R.id.re_table, "field 'reTable'", RecyclerView.class);
        target.idStickynavlayoutTopview = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'", LinearLayout.class);
        target.tbLayout = Utils.findRequiredViewAsType(source, R.id.tb_layout, "field 'tbLayout'", TabLayout.class);
        target.idStickynavlayoutIndicator = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'", LinearLayout.class);
        target.idStickynavlayoutViewpager = Utils.findRequiredViewAsType(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'", ViewPager.class);
        target.ivServeTopLeft = Utils.findRequiredViewAsType(source, R.id.iv_serve_top_left, "field 'ivServeTopLeft'", ImageView.class);
        target.tvServeTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_serve_top_left, "field 'tvServeTopLeft'", TextView.class);
        // The right-hand tile labels and icons are bound in the order 1, 3, 5, 2, 4; the order has
        // no effect, since each lookup stands alone.
        target.tvServeTopRight1 = Utils.findRequiredViewAsType(source, R.id.tv_serve_top_right1, "field 'tvServeTopRight1'", TextView.class);
        target.ivServeTopRight1 = Utils.findRequiredViewAsType(source, R.id.iv_serve_top_right1, "field 'ivServeTopRight1'", ImageView.class);
        target.tvServeTopRight3 = Utils.findRequiredViewAsType(source, R.id.tv_serve_top_right3, "field 'tvServeTopRight3'", TextView.class);
        target.ivServeTopRight3 = Utils.findRequiredViewAsType(source, R.id.iv_serve_top_right3, "field 'ivServeTopRight3'", ImageView.class);
        target.tvServeTopRight5 = Utils.findRequiredViewAsType(source, R.id.tv_serve_top_right5, "field 'tvServeTopRight5'", TextView.class);
        target.ivServeTopRight5 = Utils.findRequiredViewAsType(source, R.id.iv_serve_top_right5, "field 'ivServeTopRight5'", ImageView.class);
        target.tvServeTopRight2 = Utils.findRequiredViewAsType(source, R.id.tv_serve_top_right2, "field 'tvServeTopRight2'", TextView.class);
        target.ivServeTopRight2 = Utils.findRequiredViewAsType(source, R.id.iv_serve_top_right2, "field 'ivServeTopRight2'", ImageView.class);
        target.tvServeTopRight4 = Utils.findRequiredViewAsType(source, R.id.tv_serve_top_right4, "field 'tvServeTopRight4'", TextView.class);
        target.ivServeTopRight4 = Utils.findRequiredViewAsType(source, R.id.iv_serve_top_right4, "field 'ivServeTopRight4'", ImageView.class);
        target.tvServeTopMore = Utils.findRequiredViewAsType(source, R.id.tv_serve_top_more, "field 'tvServeTopMore'", TextView.class);
        target.llServeTop = Utils.findRequiredViewAsType(source, R.id.ll_serve_top, "field 'llServeTop'", LinearLayout.class);
        // The description text calls the field llmore, matching the fragment's field name rather
        // than the id ll_more.
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'llmore' and method 'onViewClicked'");
        target.llmore = Utils.castView(view, R.id.ll_more, "field 'llmore'", LinearLayout.class);
        view2131755734 = view;
        // onViewClicked is shared by this view, the six service tiles and the "more" row, so the
        // fragment must switch on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The left service tile and the five right tiles follow the same pattern: bind the field,
        // keep the view, attach a listener that calls onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_serve_top_left, "field 'llServeTopLeft' and method 'onViewClicked'");
        target.llServeTopLeft = Utils.castView(view, R.id.ll_serve_top_left, "field 'llServeTopLeft'", LinearLayout.class);
        view2131755713 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_serve_top_right1, "field 'llServeTopRight1' and method 'onViewClicked'");
        target.llServeTopRight1 = Utils.castView(view, R.id.ll_serve_top_right1, "field 'llServeTopRight1'", LinearLayout.class);
        view2131755716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_serve_top_right2, "field 'llServeTopRight2' and method 'onViewClicked'");
        target.llServeTopRight2 = Utils.castView(view, R.id.ll_serve_top_right2, "field 'llServeTopRight2'", LinearLayout.class);
        view2131755719 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_serve_top_right3, "field 'llServeTopRight3' and method 'onViewClicked'");
        target.llServeTopRight3 = Utils.castView(view, R.id.ll_serve_top_right3, "field 'llServeTopRight3'", LinearLayout.class);
        view2131755722 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_serve_top_right4, "field 'llServeTopRight4' and method 'onViewClicked'");
        target.llServeTopRight4 = Utils.castView(view, R.id.ll_serve_top_right4, "field 'llServeTopRight4'", LinearLayout.class);
        view2131755725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_serve_top_right5, "field 'llServeTopRight5' and method 'onViewClicked'");
        target.llServeTopRight5 = Utils.castView(view, R.id.ll_serve_top_right5, "field 'llServeTopRight5'", LinearLayout.class);
        view2131755728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The sticky layout and the pager indicator are bound without listeners; only their own
        // internal behaviour responds to touches.
        target.idStick = Utils.findRequiredViewAsType(source, R.id.id_stick, "field 'idStick'", StickyNavLayout.class);
        target.customIndicator = Utils.findRequiredViewAsType(source, R.id.custom_indicator, "field 'customIndicator'", PagerIndicator.class);
        // This "more" row is a second clickable container next to llmore, and both send their
        // clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_tv_serve_top_more, "field 'llTvServeTopMore' and method 'onViewClicked'");
        target.llTvServeTopMore = Utils.castView(view, R.id.ll_tv_serve_top_more, "field 'llTvServeTopMore'", LinearLayout.class);
        view2131755731 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pull-to-refresh frame is bound as a field only; any refresh handler has to be set by
        // the fragment itself.
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
        target.homeNoticeTxt = Utils.findRequiredViewAsType(source, R.id.home_notice_txt, "field 'homeNoticeTxt'", MarqueeTextView.class);
        // Bound as a plain View without a class check, since only its presence in the layout is
        // needed.
        target.statusBarHeight = Utils.findRequiredView(source, R.id.status_bar_height, "field 'statusBarHeight'");
        // The notice row is looked up only to attach a listener; the description names just the
        // method, because no fragment field receives it.
        view = Utils.findRequiredView(source, R.id.home_notice_txt_rl, "method 'onClick'");
        view2131755707 = view;
        // Clicks on the notice row go to onClick, the same handler as the area selector, which
        // tells them apart by view id.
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
        // A second unbind throws here instead of failing on listener fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is set to null, so the fragment does not hold views
        // after its layout is gone.
        target.mainTitle = null;
        target.mainSelectArea = null;
        target.sliderLayout = null;
        target.reTable = null;
        target.idStickynavlayoutTopview = null;
        target.tbLayout = null;
        target.idStickynavlayoutIndicator = null;
        target.idStickynavlayoutViewpager = null;
        target.ivServeTopLeft = null;
        target.tvServeTopLeft = null;
        target.tvServeTopRight1 = null;
        target.ivServeTopRight1 = null;
        target.tvServeTopRight3 = null;
        target.ivServeTopRight3 = null;
        target.tvServeTopRight5 = null;
        target.ivServeTopRight5 = null;
        target.tvServeTopRight2 = null;
        target.ivServeTopRight2 = null;
        target.tvServeTopRight4 = null;
        target.ivServeTopRight4 = null;
        target.tvServeTopMore = null;
        target.llServeTop = null;
        target.llmore = null;
        target.llServeTopLeft = null;
        target.llServeTopRight1 = null;
        target.llServeTopRight2 = null;
        target.llServeTopRight3 = null;
        target.llServeTopRight4 = null;
        target.llServeTopRight5 = null;
        target.idStick = null;
        target.customIndicator = null;
        target.llTvServeTopMore = null;
        target.mPtrFrame = null;
        target.homeNoticeTxt = null;
        target.statusBarHeight = null;

        // Each of the ten kept views has its listener removed and is then dropped; a view missed
        // here would keep a reference to the fragment through its listener.
        view2131755703.setOnClickListener(null);
        view2131755703 = null;
        view2131755734.setOnClickListener(null);
        view2131755734 = null;
        view2131755713.setOnClickListener(null);
        view2131755713 = null;
        view2131755716.setOnClickListener(null);
        view2131755716 = null;
        view2131755719.setOnClickListener(null);
        view2131755719 = null;
        view2131755722.setOnClickListener(null);
        view2131755722 = null;
        view2131755725.setOnClickListener(null);
        view2131755725 = null;
        view2131755728.setOnClickListener(null);
        view2131755728 = null;
        view2131755731.setOnClickListener(null);
        view2131755731 = null;
        // The notice row is released like the others, although the fragment never had a field for
        // it.
        view2131755707.setOnClickListener(null);
        view2131755707 = null;

        // Done last, so that a later unbind fails the check at the top.
        this.target = null;
    }
}
