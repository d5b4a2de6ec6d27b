/*
 * Callbacks for the list dialog: map each item to what is shown for it, and receive the clicked
 * index.
 */
package cn.calvarex.mobile.smart.community.view.dialog.message;

/**
 * 列表选择对话框回调
 */

public interface MessageDialogInterface<T> {
    /**
     * 返回列表项显示的内容
     */
    T getDataItem(T data);

    void onItemClick(int position);
}
