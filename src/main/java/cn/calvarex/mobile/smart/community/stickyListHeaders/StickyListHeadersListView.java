/*
 * Wraps a ListView in a frame and draws the current section's header over its top. Each row is
 * wrapped so that the first row of a section shows that section's header above it. On every
 * scroll, updateHeader reuses or swaps the floating header and shifts it up as the next section's
 * first row comes near. The wrapper adapter keeps one observer on the caller's adapter, replaced
 * whenever setAdapter runs.
 */
package cn.calvarex.mobile.smart.community.stickyListHeaders;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * 带吸顶分组头的列表：内部是一个 ListView，每组第一项上方显示该组的头部，
 * 列表顶部再叠一个当前分组的头部，下一组的头部顶上来时把它推出去。
 */
public class StickyListHeadersListView extends FrameLayout {

    private final ListView mList;
    private StickyListHeadersAdapter mAdapter;
    private AbsListView.OnScrollListener mOnScrollListener;
    private DataSetObserver mObserver;
    private View mHeader;
    /**
     * Section id the floating header was made for; Long.MIN_VALUE forces a fresh header on the
     * next update.
     */
    private long mHeaderId = Long.MIN_VALUE;

    public StickyListHeadersListView(Context context) {
        this(context, null);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new ListView(context);
        mList.setDivider(null);
        mList.setDividerHeight(0);
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mOnScrollListener != null) mOnScrollListener.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mOnScrollListener != null) mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                // Runs after the caller's listener on every scroll callback, keeping the floating
                // header in step with the first visible row.
                updateHeader(firstVisibleItem);
            }
        });
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(final StickyListHeadersAdapter adapter) {
        // The old adapter's observer is dropped first. AdapterWrapper's constructor then registers
        // a new one on mAdapter, so mAdapter must be assigned before the wrapper is built.
        if (mAdapter != null && mObserver != null) mAdapter.unregisterDataSetObserver(mObserver);
        mObserver = null;
        mAdapter = adapter;
        mList.setAdapter(adapter == null ? null : new AdapterWrapper());
        updateHeader(0);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    public View getListChildAt(int index) {
        return mList.getChildAt(index);
    }

    public int getListChildCount() {
        return mList.getChildCount();
    }

    public int getFirstVisiblePosition() {
        return mList.getFirstVisiblePosition();
    }

    public int getLastVisiblePosition() {
        return mList.getLastVisiblePosition();
    }

    private boolean startsSection(int position) {
        // With ids [1,1,2] at positions 0 to 2, positions 0 and 2 start sections and position 1
        // does not.
        return position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1);
    }

    /**
     * 顶部显示 first 所在分组的头部；下一组第一项的顶边到了头部底边以内时把头部往上推
     */
    private void updateHeader(int first) {
        // With no adapter, no rows, or a first position outside the data, there is nothing to
        // show, so the header is hidden.
        if (mAdapter == null || mAdapter.getCount() == 0 || first < 0 || first >= mAdapter.getCount()) {
            if (mHeader != null) mHeader.setVisibility(GONE);
            return;
        }
        long id = mAdapter.getHeaderId(first);
        if (mHeader == null || id != mHeaderId) {
            // The old header is passed back for reuse. Only a different returned view is swapped
            // into the frame, added after mList so it draws on top.
            View header = mAdapter.getHeaderView(first, mHeader, this);
            if (header != mHeader) {
                if (mHeader != null) removeView(mHeader);
                mHeader = header;
                addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                // Clickable so taps on the floating header are consumed there rather than reaching
                // the rows beneath it.
                mHeader.setClickable(true);
            }
            mHeaderId = id;
        }
        mHeader.setVisibility(VISIBLE);
        int offset = 0;
        // Child 1 is the row after the first visible one. If the header is 60px tall and that row
        // starts a section with its top at 40, the offset is min(0, -20) = -20, so the header
        // slides up 20px. With the top at 80, the offset stays 0.
        View next = mList.getChildAt(1);
        if (next != null && first + 1 < mAdapter.getCount() && startsSection(first + 1)) {
            offset = Math.min(0, next.getTop() - mHeader.getHeight());
        }
        mHeader.setTranslationY(offset);
    }

    /**
     * 每一行包一层：该组第一项在上方加上组头
     */
    private static class WrapperView extends LinearLayout {
        View header;
        View item;

        WrapperView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }
    }

    private class AdapterWrapper extends BaseAdapter {

        AdapterWrapper() {
            mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    // Forgets the section id so the next updateHeader asks the adapter for a
                    // header again, even within the same section.
                    mHeaderId = Long.MIN_VALUE;
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
            mAdapter.registerDataSetObserver(mObserver);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled wrapper passes its old item and header back to the adapter for reuse.
            // Rows that do not start a section get no header, but the wrapper keeps the old one
            // for later reuse.
            WrapperView wrapper = convertView instanceof WrapperView ? (WrapperView) convertView : new WrapperView(parent.getContext());
            View item = mAdapter.getView(position, wrapper.item, wrapper);
            View header = startsSection(position) ? mAdapter.getHeaderView(position, wrapper.header, wrapper) : null;
            if (header != null) wrapper.header = header;
            wrapper.item = item;
            // Children are re-added on every call, so a row that no longer starts a section loses
            // its header, and a section's first row shows its header above the item.
            wrapper.removeAllViews();
            if (header != null) wrapper.addView(header);
            wrapper.addView(item);
            return wrapper;
        }
    }
}
