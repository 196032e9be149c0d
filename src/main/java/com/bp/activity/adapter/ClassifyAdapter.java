/*
 * The category panel's list adapter. It keeps its own list of ClassifyModel, which setData
 * replaces whole. Each row is a TextView built in code, and a tap passes that row's model to the
 * listener that setOnItemClickListener registered.
 */
package com.bp.activity.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bp.model.ClassifyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The category panel's list: one name a row; a tap tells the listener.
 */
public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.Holder> {

    /**
     * Told which category was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(ClassifyModel model);
    }

    private final Context context;
    /**
     * A private copy, so a later change to the list given to setData shows only after another
     * setData.
     */
    private final List<ClassifyModel> classifies = new ArrayList<>();
    private OnItemClickListener listener;

    public ClassifyAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<ClassifyModel> data) {
        classifies.clear();
        classifies.addAll(data);
        // Every row is rebound, because the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        // setTextSize with one argument takes scaled pixels, while setPadding below takes raw
        // pixels.
        view.setTextSize(18);
        view.setTextColor(0xFF212121);
        view.setPadding(24, 24, 24, 24);
        // Rows fill the panel's width and are as tall as their text.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ClassifyModel model = classifies.get(position);
        ((TextView) holder.itemView).setText(model.name);
        // The listener is set again on every bind and captures this row's model, so a recycled row
        // reports the category it now shows; setOnItemClickListener must have been called before a
        // row is tapped.
        holder.itemView.setOnClickListener(view -> listener.onItemClick(model));
    }

    @Override
    public int getItemCount() {
        return classifies.size();
    }

    /**
     * Wraps the row's TextView; the adapter casts itemView back to TextView when binding.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
