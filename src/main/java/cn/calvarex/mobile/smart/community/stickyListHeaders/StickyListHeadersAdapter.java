/*
 * Extends ListAdapter with a per-position header view, built with the usual convertView and parent
 * arguments, and a per-position long header id.
 */
package cn.calvarex.mobile.smart.community.stickyListHeaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface StickyListHeadersAdapter extends ListAdapter {
    public View getHeaderView(int position, View convertView, ViewGroup parent);
    public long getHeaderId(int position);
}
