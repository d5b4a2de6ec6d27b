/*
 * Popup menu that stacks one TextView row per added ActionItem in a vertical layout over a
 * translucent dark background, and drops down below an anchor view. Each row dismisses the popup,
 * then reports its item and index to the listener if one is set. Items are appended in call order,
 * and this class has no way to remove them.
 */
package cn.calvarex.mobile.smart.community.utils.popWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标题栏右上角的下拉菜单
 */

public class TitlePopup extends PopupWindow {

    private final Context mContext;
    private final LinearLayout mLayout;
    private final List<ActionItem> mActionItems = new ArrayList<>();
    private OnItemOnClickListener mItemOnClickListener;

    public TitlePopup(Context context, int width, int height) {
        super(width, height);
        this.mContext = context;
        mLayout = new LinearLayout(context);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(mLayout);
        // Focusable and outside-touchable together with a background drawable let a touch outside
        // the popup, or the back key, dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#E6333333")));
    }

    public void addAction(final ActionItem action) {
        // The index is taken before adding, so the first item gets 0.
        final int position = mActionItems.size();
        mActionItems.add(action);
        // 10dp in pixels; density 2 gives 20px vertical and 40px horizontal padding.
        int padding = (int) (10 * mContext.getResources().getDisplayMetrics().density);
        TextView item = new TextView(mContext);
        item.setText(action.mTitle);
        item.setTextColor(Color.WHITE);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setPadding(padding * 2, padding, padding * 2, padding);
        item.setCompoundDrawablePadding(padding);
        item.setCompoundDrawablesWithIntrinsicBounds(action.mDrawable, null, null, null);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The listener is read at click time, so it may be set after the items are added.
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.onItemClick(action, position);
                }
            }
        });
        mLayout.addView(item);
    }

    /**
     * 显示在anchor下方
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }

    public void setItemOnClickListener(OnItemOnClickListener onItemOnClickListener) {
        this.mItemOnClickListener = onItemOnClickListener;
    }

    public interface OnItemOnClickListener {
        void onItemClick(ActionItem item, int position);
    }
}
