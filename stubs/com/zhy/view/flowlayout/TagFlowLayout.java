// Stand-in for hongyang's TagFlowLayout: a FlowLayout of tags from a TagAdapter; a tap toggles the tag's selection (at most max_select, -1 = any) and calls the listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private final Set<Integer> selected = new HashSet<>();
    private int maxSelect = -1;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++)
            if ("max_select".equals(attrs.getAttributeName(i))) maxSelect = attrs.getAttributeIntValue(i, -1);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        adapter.layout = this;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                    if (onTagClickListener != null) onTagClickListener.onTagClick(tag, position, TagFlowLayout.this);
                }
            });
            addView(tag);
        }
        applySelection(adapter.preChecked);
    }

    private void toggle(int position) {
        if (selected.remove(position)) {
            getChildAt(position).setSelected(false);
            return;
        }
        if (maxSelect == 1 && !selected.isEmpty()) {
            for (int p : selected) getChildAt(p).setSelected(false);
            selected.clear();
        } else if (maxSelect > 0 && selected.size() >= maxSelect) {
            return;
        }
        selected.add(position);
        getChildAt(position).setSelected(true);
    }

    void applySelection(Set<Integer> positions) {
        selected.clear();
        for (int i = 0; i < getChildCount(); i++) {
            boolean on = positions.contains(i);
            getChildAt(i).setSelected(on);
            if (on) selected.add(i);
        }
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
