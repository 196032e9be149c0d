/*
 * Turns each item's column range into left and right offsets, so every item loses the same total
 * width and every gap comes out equal.
 */
package com.bp.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a grid of spanCount columns by gap, between the items and at the edges alike.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap;
    private final int spanCount;

    public GridDividerItemDecoration(int gap, int spanCount) {
        this.gap = gap;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // The grid may have more spans than columns: spans are mapped onto the columns.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spans = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // first and end are column edges from 0 to spanCount; with 6 layout spans and spanCount 3,
        // span index 2 of size 2 gives first 1 and end 2, which is column 1.
        int first = params.getSpanIndex() * spanCount / spans;
        int end = (params.getSpanIndex() + params.getSpanSize()) * spanCount / spans;
        // Take gap 30 and three columns: column 0 gets left 30 and right 10, column 1 gets 20 and
        // 20, column 2 gets 10 and 30. That is 40 per item and 30 between neighbours. Top is 0, so
        // only the bottom gets gap.
        outRect.set(gap - first * gap / spanCount, 0, end * gap / spanCount, gap);
    }
}
