/** Stand-in for FastAdapter's EndlessRecyclerOnScrollListener under its shrunk name: asks for the next page when the last row shows. */
package com.d.b.a;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class a_2 extends RecyclerView.OnScrollListener {
    private int page;
    private int loadedCount;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = layoutManager.getItemCount();
        if (count > loadedCount && layoutManager.findLastVisibleItemPosition() == count - 1) {
            loadedCount = count;
            a(++page);
        }
    }

    /** Loads page (1, 2, ...). */
    public abstract void a(int page);
}
