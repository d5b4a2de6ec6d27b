/*
 * Stacks a TextView and a clickable toggle label in a vertical LinearLayout. setText and toggle
 * clicks set mRelayout and request a layout. The next onMeasure then measures the text with no
 * line limit to count its lines. Only if the text runs past four lines does it show the toggle,
 * cap the lines when collapsed, and measure again. Measures without mRelayout skip all of this.
 */
package cn.calvarex.mobile.smart.community.view.TextView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的长文本：超过 4 行时只显示 4 行，下面的“展开/收起”切换全文
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int MAX_COLLAPSED_LINES = 4;

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(TextView textView, boolean isExpanded);
    }

    private final TextView mTv;
    private final TextView mButton;
    /**
     * Starts collapsed, and setText resets to collapsed for every new text.
     */
    private boolean mCollapsed = true;
    /**
     * Set by setText and onClick, and used up once by the next onMeasure.
     */
    private boolean mRelayout;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTv = new TextView(context);
        mTv.setTextColor(Color.parseColor("#666666"));
        addView(mTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mButton = new TextView(context);
        mButton.setTextColor(Color.parseColor("#FF8C00"));
        mButton.setGravity(Gravity.END);
        mButton.setOnClickListener(this);
        addView(mButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnExpandStateChangeListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public void setText(String text) {
        mRelayout = true;
        mCollapsed = true;
        mTv.setText(text);
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        mCollapsed = !mCollapsed;
        mRelayout = true;
        requestLayout();
        // The listener gets the new state: true right after expanding.
        if (mListener != null) mListener.onExpandStateChanged(mTv, !mCollapsed);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!mRelayout) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Cleared first, so later measures go straight to the plain path and keep the line limit
        // and toggle state set below.
        mRelayout = false;
        //先量全文有几行，不超过限制就不要按钮
        mButton.setVisibility(GONE);
        mTv.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Text of four lines or fewer keeps the toggle hidden and uses this first measurement. For
        // example, three lines show no toggle.
        if (mTv.getLineCount() <= MAX_COLLAPSED_LINES) return;
        // When expanded, max lines stay unlimited from the step above. The second measure is
        // needed because the line cap and the toggle's visibility change the heights.
        if (mCollapsed) mTv.setMaxLines(MAX_COLLAPSED_LINES);
        mButton.setText(mCollapsed ? "展开" : "收起");
        mButton.setVisibility(VISIBLE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
