/*
 * Single-line TextView that scrolls overlong text as a marquee with no repeat limit (-1).
 * isFocused always returns true because TextView runs its marquee only for a focused or selected
 * view.
 */
package cn.calvarex.mobile.smart.community.view.TextView;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯文字：单行，一直当作有焦点，文字超长时不停滚动
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
