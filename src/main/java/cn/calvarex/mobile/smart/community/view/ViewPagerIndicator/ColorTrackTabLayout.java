/*
 * Plain subclass of the design library TabLayout that only forwards the three constructors. It
 * lays out and behaves exactly as TabLayout does.
 */
package cn.calvarex.mobile.smart.community.view.ViewPagerIndicator;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * 论坛页顶部的标签栏（TabLayout）
 */
public class ColorTrackTabLayout extends TabLayout {

    public ColorTrackTabLayout(Context context) {
        super(context);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColorTrackTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
