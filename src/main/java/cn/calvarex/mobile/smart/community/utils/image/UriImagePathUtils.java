/*
 * Resolves an image Uri to a file path. Content URIs are queried through the ContentResolver for
 * the media DATA column; any other scheme returns the Uri's path part.
 */
package cn.calvarex.mobile.smart.community.utils.image;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 由图片的Uri得到文件路径
 */
public class UriImagePathUtils {

    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            // A null cursor or an empty one gives null.
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                    }
                } finally {
                    // Closed in finally, even when the column lookup throws.
                    cursor.close();
                }
            }
            return null;
        }
        return uri.getPath();
    }
}
