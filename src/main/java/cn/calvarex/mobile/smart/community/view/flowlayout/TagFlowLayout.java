/*
 * A FlowLayout whose children come from a TagAdapter, one view per item in order. Clicking a tag
 * marks only that tag selected, clears the others, and then tells the listener. getSelectedList
 * reads the selection back from the children's selected flags, not from the adapter.
 */
package cn.calvarex.mobile.smart.community.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * 标签流式布局：标签来自 TagAdapter，单选，选中的标签 setSelected(true)
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        // Linked first, so the adapter's setSelectedList can reach these children later.
        adapter.mTagFlowLayout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            // The first selection comes from the adapter and may mark several tags; a click then
            // narrows it to one.
            tagView.setSelected(adapter.getPreCheckedList().contains(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < getChildCount(); j++) {
                        // Clicking a tag that is already selected leaves it selected.
                        getChildAt(j).setSelected(j == position);
                    }
                    if (mOnTagClickListener != null) {
                        // The listener's boolean result is not used here.
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }

    public Set<Integer> getSelectedList() {
        Set<Integer> selected = new HashSet<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) {
                // For example, after tapping the third tag the result is {2}.
                selected.add(i);
            }
        }
        return selected;
    }
}
