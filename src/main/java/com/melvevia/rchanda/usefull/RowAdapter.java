/*
 * A RecyclerView adapter that shows each row's String.valueOf text in the title view of the
 * bank_detail_adapter layout. When a click handler is given, a tap on the title passes that row
 * object to it.
 */
package com.melvevia.rchanda.usefull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.melvevia.rchanda.R;

import java.util.ArrayList;

public class RowAdapter<T> extends RecyclerView.Adapter<RowAdapter.RowHolder> {

    public interface OnRowClick<T> {
        void onClick(T row);
    }

    /**
     * Stored by reference; getItemCount needs it to be non-null.
     */
    private ArrayList<T> rows;
    /**
     * May be null, in which case rows get no listener.
     */
    private OnRowClick<T> click;

    public RowAdapter(ArrayList<T> rows, OnRowClick<T> click) {
        this.rows = rows;
        this.click = click;
    }

    public static class RowHolder extends RecyclerView.ViewHolder {

        AppCompatTextView title;

        RowHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bank_detail_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // The row is captured as final, so the listener reports the row bound at this position.
        final T row = rows.get(position);
        holder.title.setText(String.valueOf(row));
        if (click != null) {
            holder.title.setOnClickListener(view -> click.onClick(row));
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
