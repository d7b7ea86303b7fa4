/*
 * List adapter that turns payment classes into rows, each with an icon and the class's display
 * name. getView inflates a new row for every position and fills it from the list element at that
 * position. The icon is found by name at runtime, not through a fixed resource id.
 */
package com.prilelix.kuaikebill.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilelix.kuaikebill.R;
import com.prilelix.kuaikebill.model.PayClassModel;

import java.util.List;

public class PayClassAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<PayClassModel> payClassModelList;

    /**
     * Stores the given list as is and builds the inflater from the same context used later for
     * resource lookups.
     */
    public PayClassAdapter(Context context, List<PayClassModel> payClassModelList) {
        this.context = context;
        this.payClassModelList = payClassModelList;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return payClassModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return payClassModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = layoutInflater.inflate(R.layout.item_pay_class_layout, null);
        // getIdentifier returns 0 when no mipmap has that exact name, so the enname of each class
        // must match an existing mipmap resource file name for an icon to load.
        ImageView iv_class_icon = view.findViewById(R.id.iv_class_icon);
        // The icon is a mipmap resource named after the class's English name
        iv_class_icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                context.getResources().getIdentifier(payClassModelList.get(position).getEnname(), "mipmap", context.getPackageName())));
        TextView tv_pay_class_name = view.findViewById(R.id.tv_pay_class_name);
        // The label comes from cnname, while the icon is found through enname.
        tv_pay_class_name.setText(payClassModelList.get(position).getCnname());
        return view;
    }
}
