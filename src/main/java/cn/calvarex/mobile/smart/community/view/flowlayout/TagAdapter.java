/*
 * Holds the tag data and the set of preselected positions for a TagFlowLayout. The layout sets
 * mTagFlowLayout in setAdapter and reads getPreCheckedList while building the tag views. After
 * that, setSelectedList pushes the selection straight onto the existing child views.
 */
package cn.calvarex.mobile.smart.community.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout 的数据：每条数据一个标签，getView 给出标签控件
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    TagFlowLayout mTagFlowLayout;

    public TagAdapter(T[] datas) {
        // Arrays.asList gives a list backed by the array, with the array's fixed size.
        mTagDatas = Arrays.asList(datas);
    }

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        // A null list counts as zero tags.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * 设置默认选中的标签
     */
    public void setSelectedList(int... poss) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poss) {
            // Duplicate positions collapse into one entry in the set.
            set.add(pos);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        mCheckedPosList.addAll(set);
        if (mTagFlowLayout != null) {
            for (int i = 0; i < mTagFlowLayout.getChildCount(); i++) {
                // Child i is taken to be tag i, the order setAdapter adds them in. Positions past
                // the last child are stored but mark no view, and several positions may be
                // selected here.
                mTagFlowLayout.getChildAt(i).setSelected(mCheckedPosList.contains(i));
            }
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
