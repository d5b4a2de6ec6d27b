/*
 * Shows a titled AlertDialog that lists items. Each label comes from getDataItem, turned into text
 * with String.valueOf, and a tap reports the item's index through onItemClick.
 */
package cn.calvarex.mobile.smart.community.view.dialog.message;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * 列表选择对话框
 */

public class MessageDialogUtils {

    public static <T> void showMessageDialog(Context context, String title, List<T> list,
                                             final MessageDialogInterface<T> dialogInterface) {
        // Labels are built once, up front, so later changes to the list don't reach an open
        // dialog. An empty list gives a dialog with only the title.
        CharSequence[] items = new CharSequence[list.size()];
        for (int i = 0; i < list.size(); i++) {
            items[i] = String.valueOf(dialogInterface.getDataItem(list.get(i)));
        }
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is an index into list, so callers can fetch the item with
                        // list.get(which).
                        dialogInterface.onItemClick(which);
                    }
                })
                .show();
    }
}
