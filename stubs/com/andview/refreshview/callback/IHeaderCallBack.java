// Stand-in for XRefreshView's header callback: what XRefreshView tells a custom header (e.g. SmileyHeaderView) as the user pulls.
package com.andview.refreshview.callback;

public interface IHeaderCallBack {
    /** Back at rest, hidden. */
    void onStateNormal();

    /** Pulled far enough: releasing now refreshes. */
    void onStateReady();

    void onStateRefreshing();

    /** The refresh ended; the header stays shown for the pinned time, then hides. */
    void onStateFinish(boolean success);

    /** percent = shown height / header height (may exceed 1); offsetY = shown height in px. */
    void onHeaderMove(double percent, int offsetY);

    /** The pull distance that arms a refresh, in px. */
    int getHeaderHeight();
}
