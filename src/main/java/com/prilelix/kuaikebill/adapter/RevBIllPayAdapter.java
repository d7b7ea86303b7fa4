/*
 * RecyclerView adapter for payment entries within a bill. Each row joins a BillPayModel with its
 * PayClassModel: on every bind it queries LitePal by the entry's payclassid, then takes the icon
 * and class name from the first match and the date and amount from the entry. Holders only cache
 * view references, so the database lookup runs again whenever a row is rebound.
 */
package com.prilelix.kuaikebill.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilelix.kuaikebill.R;
import com.prilelix.kuaikebill.model.BillPayModel;
import com.prilelix.kuaikebill.model.PayClassModel;

import java.util.List;

import org.litepal.LitePal;

public class RevBIllPayAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private List<BillPayModel> billPayModelList;

    public RevBIllPayAdapter(Context context, List<BillPayModel> billPayModelList) {
        this.billPayModelList = billPayModelList;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself.
        View view = layoutInflater.inflate(R.layout.item_rv_bill_detailed_layout, parent, false);
        return new RevBIllPayAdapter.ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RevBIllPayAdapter.ItemViewHolder itemViewHolder = (RevBIllPayAdapter.ItemViewHolder) holder;
        // Look up the payment class of this bill entry
        List<PayClassModel> payClassModelList = LitePal.where("id = ?", billPayModelList.get(position).getPayclassid() + "").find(PayClassModel.class);
        // get(0) requires at least one class with that id. A payclassid with no matching row gives
        // an empty list and an IndexOutOfBoundsException. The icon is a mipmap found by the
        // class's enname.
        itemViewHolder.iv_bill_pro_icon.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),
                context.getResources().getIdentifier(payClassModelList.get(0).getEnname(), "mipmap", context.getPackageName())));
        itemViewHolder.tv_bill_pro_date.setText(billPayModelList.get(position).getPaydate());
        itemViewHolder.tv_bill_class_name.setText(payClassModelList.get(0).getCnname());
        // Concatenating with an empty string turns the amount into text, so setText takes the
        // CharSequence overload rather than treating a number as a resource id.
        itemViewHolder.tv_bill_pro_pay_money.setText(billPayModelList.get(position).getMoneynum() + "");
    }

    @Override
    public int getItemCount() {
        return billPayModelList.size();
    }

    /**
     * Looks up the four child views once per created row, so later binds only set their contents.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_bill_pro_icon;
        private TextView tv_bill_class_name;
        private TextView tv_bill_pro_date;
        private TextView tv_bill_pro_pay_money;

        ItemViewHolder(View view) {
            super(view);
            iv_bill_pro_icon = view.findViewById(R.id.iv_bill_pro_icon);
            tv_bill_class_name = view.findViewById(R.id.tv_bill_class_name);
            tv_bill_pro_date = view.findViewById(R.id.tv_bill_pro_date);
            tv_bill_pro_pay_money = view.findViewById(R.id.tv_bill_pro_pay_money);
        }
    }

}
