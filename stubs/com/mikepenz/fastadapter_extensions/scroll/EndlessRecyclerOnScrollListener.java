/** Stand-in for FastAdapter's EndlessRecyclerOnScrollListener: asks for the next page when the last row shows. */
package com.mikepenz.fastadapter_extensions.scroll;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private int page;
    private int loadedCount;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = layoutManager.getItemCount();
        // Loads only once the last row is visible; there is no visible-threshold setting as in the
        // library's listener.
        if (count > loadedCount && layoutManager.findLastVisibleItemPosition() == count - 1) {
            loadedCount = count;
            onLoadMore(++page);
        }
    }

    /** Loads page (1, 2, ...). */
    public abstract void onLoadMore(int page);
}
