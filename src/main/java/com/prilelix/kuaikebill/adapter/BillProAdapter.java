/*
 * Grid adapter that shows bill projects, one cell per element of the given list, with the final
 * cell always rendered as an add entry instead of a project. getCount and getItem read the list
 * directly, so the add cell counts as one of its elements, and getView picks the layout by
 * comparing the position with the last index.
 */
package com.prilelix.kuaikebill.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prilelix.kuaikebill.R;
import com.prilelix.kuaikebill.model.BillProModel;

import java.util.List;

public class BillProAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<BillProModel> billProModelList;

    /**
     * Keeps the caller's list reference, so later changes to that list show up once the grid
     * redraws.
     */
    public BillProAdapter(Context context, List<BillProModel> billProModelList) {
        this.context = context;
        this.billProModelList = billProModelList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return billProModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return billProModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // The last cell is the "add project" entry
        if (position == (billProModelList.size() - 1)) {
            view = layoutInflater.inflate(R.layout.item_gv_add_bill_pro_layout, null);
        } else {
            view = layoutInflater.inflate(R.layout.item_gv_bill_pro_layout, null);
            TextView tv_bill_pro_name = view.findViewById(R.id.tv_bill_pro_name);
            TextView tv_bill_pro_start_date = view.findViewById(R.id.tv_bill_pro_start_date);
            tv_bill_pro_name.setText(billProModelList.get(position).getProname());
            tv_bill_pro_start_date.setText(billProModelList.get(position).getStartdate());
        }
        return view;
    }
}
