/*
 * RecyclerView adapter that creates one row from the pay class info layout for each string in the
 * list. Only the size of the list is used. The holder keeps no child views and binding changes
 * nothing, so every row shows the layout as inflated.
 */
package com.prilelix.kuaikebill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilelix.kuaikebill.R;

import java.util.List;

public class RevPayClassAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<String> stringList;

    public RevPayClassAdapter(Context context, List<String> stringList) {
        this.context = context;
        this.stringList = stringList;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_rv_pay_class_info_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The number of rows equals the number of strings. An empty list shows no rows.
        return stringList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Holds only the row view, with no cached child references.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemViewHolder(View view) {
            super(view);
        }
    }
}
