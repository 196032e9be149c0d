/*
 * Feeds the banner RecyclerView. It holds the caller's list by reference, so items added to that
 * list show once the adapter is notified. Each item is an ImageView made in code whose width
 * follows from the banner's height, and Glide loads each wallpaper's guidePath into it.
 */
package com.bp.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.model.WallpaperModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The banner's items: each wallpaper's preview image, 16:9 portrait to the banner's height.
 */
public class ResPreAdapter extends RecyclerView.Adapter<ResPreAdapter.Holder> {
    private final Context context;
    private final List<WallpaperModel> wallpapers;

    public ResPreAdapter(Context context, List<WallpaperModel> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Dividing the height by 1.778 gives the 16:9 portrait width; example: a banner 1600 px
        // high makes items 1600 / 1.778 = 899.9, cut to 899 px wide.
        view.setLayoutParams(new RecyclerView.LayoutParams((int) (parent.getHeight() / 1.778f),
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Glide cancels any earlier load into the same view, so a recycled item does not end up
        // with the previous wallpaper's image.
        Glide.with(context).load(wallpapers.get(position).guidePath).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }
}
