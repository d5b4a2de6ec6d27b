/*
 * Menu entry holding a title and a drawable resolved from a resource id at construction;
 * TitlePopup reads both fields directly when it builds a row.
 */
package cn.calvarex.mobile.smart.community.utils.popWindow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * 标题栏弹窗的菜单项
 */

public class ActionItem {
    public Drawable mDrawable;
    public CharSequence mTitle;

    public ActionItem(Context context, String title, int drawableId) {
        this.mTitle = title;
        this.mDrawable = ContextCompat.getDrawable(context, drawableId);
    }
}
