/*
 * A callback that receives only the clicked item's position, not its view.
 */
package cn.calvarex.mobile.smart.community.listener;

/**
 * 列表项点击监听
 */

public interface OnItemClickListener {
    void onItemClick(int position);
}
