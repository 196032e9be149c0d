/*
 * Converts the gap from dp once, at construction, and sets it on both sides of every item with no
 * top or bottom offset. Neighbours thus sit two gaps apart: 10 dp at density 2 gives 20 px per
 * side and 40 px between items.
 */
package com.bp.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.util.DisplayUtil;

/**
 * Leaves the same gap, in dp, on both sides of each banner item.
 */
public class BannerDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public BannerDecoration(int spaceDp) {
        space = DisplayUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
    }
}
