/*
 * Grid adapter for themes: keeps its own copy of the list, binds a preview image and name per row,
 * sends taps with their position to one listener, and asks a caller-given lookup how wide each
 * item is.
 */
package com.bp.module.themestore.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.model.ThemeBean;
import com.bp.util.ImageUtils;
import com.launcher.theme3d.t600001465.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Shows themes as preview image and name, and reports taps on them.
 */
public class ThemeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The spans an item takes in the grid.
     */
    public interface SpanSizeLookup {
        int getSpanSize(GridLayoutManager manager, int position, int itemCount);
    }

    public interface OnItemClickListener {
        void onItemClick(ThemeListAdapter adapter, View view, int position);
    }

    /**
     * The adapter's own list; setNewData and addData copy into it, and getData returns it without
     * a copy.
     */
    private final List<ThemeBean> data = new ArrayList<>();
    private SpanSizeLookup spanSizeLookup;
    private OnItemClickListener itemClickListener;

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Replaces the data.
     */
    public void setNewData(List<ThemeBean> list) {
        // Clearing then adding copies the given list, so later changes to the caller's list do not
        // reach the adapter.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the data.
     */
    public void addData(Collection<ThemeBean> list) {
        int start = data.size();
        data.addAll(list);
        // Example: with 10 items, adding 5 notifies positions 10 to 14 as inserted.
        notifyItemRangeInserted(start, list.size());
    }

    public List<ThemeBean> getData() {
        return data;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // The list must use a GridLayoutManager, and setSpanSizeLookup must have been called,
        // since each span query goes straight to that lookup.
        GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSizeLookup.getSpanSize(manager, position, getItemCount());
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_theme, parent, false);
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {
        };
        // The position is read at tap time, so it follows later inserts; during a layout change
        // RecyclerView can report NO_POSITION.
        view.setOnClickListener(v -> itemClickListener.onItemClick(this, v, holder.getBindingAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ThemeBean theme = data.get(position);
        // Rows are reused, so the preview and name are set again on every bind.
        ImageUtils.loadImage(holder.itemView.findViewById(R.id.iv_theme_preview), theme.preview);
        ((TextView) holder.itemView.findViewById(R.id.tv_theme_name)).setText(theme.name);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
