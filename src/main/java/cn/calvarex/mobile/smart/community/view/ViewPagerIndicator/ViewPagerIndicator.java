/*
 * Builds one equal-width TextView tab per string and draws an underline beneath them. setTabDatum
 * creates the tabs, and clicking a tab moves the bound ViewPager. bindViewPager registers a page
 * listener: its scroll callback stores position and offset for the underline, and its
 * page-selected callback recolours the tabs. dispatchDraw draws the underline from mPosition and
 * mOffset after the children, so the line sits on top of them.
 */
package cn.calvarex.mobile.smart.community.view.ViewPagerIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * ViewPager 的标签栏：标签平分宽度，当前页标签变色，下面的横线跟着翻页滑动
 */
public class ViewPagerIndicator extends LinearLayout {
    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#FF8C00");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Underline thickness, 2dp in pixels.
     */
    private final int mLineHeight;
    private ViewPager mViewPager;
    /**
     * Page index on the left from the last onPageScrolled. Together with the fraction mOffset
     * toward the next page, it places the underline.
     */
    private int mPosition;
    private float mOffset;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Clears the no-draw flag that a LinearLayout sets by default.
        setWillNotDraw(false);
        mLineHeight = (int) (2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(COLOR_SELECTED);
    }

    public void setTabDatum(List<String> datum) {
        // Removes any earlier tabs, so calling this again rebuilds the whole row.
        removeAllViews();
        for (int i = 0; i < datum.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setText(datum.get(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks made before bindViewPager do nothing.
                    if (mViewPager != null) mViewPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives each tab an equal share. For example, 3 tabs in 900px
            // are 300px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Recolours the new tabs for the current position, so the highlight survives a rebuild.
        highlight(mPosition);
    }

    public void bindViewPager(ViewPager viewPager, int position) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe from page 1 to page 2, position stays 1 while the offset runs
                // from 0 to 1, so the line slides smoothly.
                mPosition = position;
                mOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        // The state is also set here directly, so the underline and colours are right before any
        // callback arrives.
        viewPager.setCurrentItem(position);
        mPosition = position;
        mOffset = 0;
        highlight(position);
        invalidate();
    }

    private void highlight(int position) {
        // Tab i is taken to be page i. Each child is cast to TextView, which holds because
        // setTabDatum adds only TextViews.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getChildCount() == 0) return;
        //横线宽为标签宽的一半，居中
        float tabWidth = getWidth() / (float) getChildCount();
        // Example: width 900 with 3 tabs, position 1 and offset 0.5 give tabWidth 300 and left =
        // 1.5*300+75 = 525. The line then runs from 525 to 675 along the bottom mLineHeight
        // pixels.
        float left = (mPosition + mOffset) * tabWidth + tabWidth / 4;
        canvas.drawRect(left, getHeight() - mLineHeight, left + tabWidth / 2, getHeight(), mPaint);
    }
}
