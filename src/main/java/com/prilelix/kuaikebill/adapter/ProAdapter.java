/*
 * List adapter that shows only the name of each bill project, one row per list element. Unlike the
 * grid adapter for the same model, it adds no trailing add cell: every position maps to a real
 * project.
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

public class ProAdapter extends BaseAdapter {
    private Context context;
    private List<BillProModel> billProModelList;
    private LayoutInflater layoutInflater;


    public ProAdapter(Context context, List<BillProModel> billProModelList) {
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
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // without adding the view twice. A new row is still built on every call.
        View view = layoutInflater.inflate(R.layout.item_pay_pro_layout,parent,false);
        TextView tv_pro_name = view.findViewById(R.id.tv_pro_name);
        tv_pro_name.setText(billProModelList.get(position).getProname());
        return view;
    }


}
