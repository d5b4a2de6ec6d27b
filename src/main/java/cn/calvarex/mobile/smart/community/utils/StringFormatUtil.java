/*
 * Builds a spannable copy of a text with the first occurrence of a keyword coloured. Callers
 * construct it, call fillColor, then read getResult, which stays null until fillColor succeeds.
 */
package cn.calvarex.mobile.smart.community.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 将文字中的关键字改变颜色
 */
public class StringFormatUtil {
    private Context context;
    private String wholeStr;
    private String highlightStr;
    private int color;
    /**
     * Set only by fillColor, so getResult returns null before that call or after a fill that
     * returned null.
     */
    private SpannableStringBuilder spBuilder;

    /**
     * @param wholeStr     全部文字
     * @param highlightStr 要改变颜色的文字
     * @param color        颜色资源id
     */
    public StringFormatUtil(Context context, String wholeStr, String highlightStr, int color) {
        this.context = context;
        this.wholeStr = wholeStr;
        this.highlightStr = highlightStr;
        this.color = color;
    }

    /**
     * 填充颜色; 文字中没有关键字时返回null
     */
    public StringFormatUtil fillColor() {
        if (TextUtils.isEmpty(wholeStr) || TextUtils.isEmpty(highlightStr)) {
            return null;
        }
        // Only the first match is coloured; for example, keyword "ab" in "xabab" gets a span from
        // 1 to 3.
        int start = wholeStr.indexOf(highlightStr);
        if (start < 0) {
            return null;
        }
        spBuilder = new SpannableStringBuilder(wholeStr);
        // color is a resource id resolved through the context, not a raw colour value.
        spBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, color)), start,
                start + highlightStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder getResult() {
        return spBuilder;
    }
}
