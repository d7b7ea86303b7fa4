/*
 * RecyclerView adapter for saved invoice titles, each row showing a tax number and a company name
 * with fixed text prefixes. A caller registers an OnitemClick through setOnItemClickListener, and
 * each bind attaches a click handler to the row's container that passes the bound position to that
 * callback. The callback is a single shared field, so registering again replaces the earlier
 * listener for all rows.
 */
package com.prilelix.kuaikebill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilelix.kuaikebill.R;
import com.prilelix.kuaikebill.model.InvoiceModel;

import java.util.List;

public class RevInvoiceAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<InvoiceModel> invoiceModelList;
    /**
     * Null until setOnItemClickListener is called. Tapping a row before then throws a
     * NullPointerException inside the click handler.
     */
    private OnitemClick onitemClick;

    public RevInvoiceAdapter(Context context, List<InvoiceModel> invoiceModelList) {
        this.context = context;
        this.invoiceModelList = invoiceModelList;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = layoutInflater.inflate(R.layout.item_rv_invoice_layout, parent, false);
        return new RevInvoiceAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RevInvoiceAdapter.ItemViewHolder itemViewHolder = (RevInvoiceAdapter.ItemViewHolder) holder;
        itemViewHolder.tv_tax_num.setText("税号:" + invoiceModelList.get(position).getTaxnum());
        itemViewHolder.tv_company_name.setText("单位：" + invoiceModelList.get(position).getName());
        // The click target is the LinearLayout, not the whole item view.
        itemViewHolder.ll_invoice_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position captured when this row was last bound. If the list changes
                // without notifying the adapter, the index may no longer match the same invoice.
                onitemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return invoiceModelList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_invoice_item;
        private TextView tv_tax_num;
        private TextView tv_company_name;

        ItemViewHolder(View view) {
            super(view);
            ll_invoice_item = view.findViewById(R.id.ll_invoice_item);
            tv_company_name = view.findViewById(R.id.tv_company_name);
            tv_tax_num = view.findViewById(R.id.tv_tax_num);
        }
    }

    /**
     * Callback for row taps. It receives the adapter position of the tapped row, which the caller
     * can use to index its own invoice list.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }
}
