/*
 * Extends RecyclerView's PagerSnapHelper with a scroll listener added on attach. Each time
 * scrolling comes to rest, it finds the snapped view and reports that view's adapter position, but
 * only when it differs from the last one reported, so repeated settles on the same page stay
 * silent.
 */
package com.bp.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a list to one item and tells its listener the item's position when a scroll settles on a
 * new one.
 */
public class SnapHelper extends PagerSnapHelper {

    /**
     * Told the position that a scroll settled on.
     */
    public interface Listener {
        void onSnap(int position);
    }

    private Listener listener;
    /**
     * Starts at NO_POSITION, so the first settle on any item, including 0, is reported.
     */
    private int snapPosition = RecyclerView.NO_POSITION;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || view.getLayoutManager() == null) {
                    return;
                }
                android.view.View snapView = findSnapView(view.getLayoutManager());
                // findSnapView is null for an empty list, and a view being removed has
                // NO_POSITION; both are skipped by the check below.
                int position = snapView == null ? RecyclerView.NO_POSITION : view.getChildAdapterPosition(snapView);
                if (position != RecyclerView.NO_POSITION && position != snapPosition) {
                    snapPosition = position;
                    listener.onSnap(position);
                }
            }
        });
    }
}
