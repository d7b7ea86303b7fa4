/*
 * Shows the saved invoices in a vertical list and opens screens to add one or to view one.
 * onCreateView only inflates the layout, sets up the list and wires the add button. onResume fills
 * the list, reloading every InvoiceModel row each time the fragment is shown, so an invoice saved
 * in AddInvoiceActivity appears on return.
 */
package com.prilelix.kuaikebill.view.invoice;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilelix.kuaikebill.R;
import com.prilelix.kuaikebill.adapter.RevInvoiceAdapter;
import com.prilelix.kuaikebill.model.InvoiceModel;

import org.litepal.LitePal;

import java.util.List;

/*
发票信息的fragment
 */
public class InvoiceInfoFragment extends Fragment {
    private RecyclerView rv_invoice;
    private List<InvoiceModel> invoiceModelList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_invoice_info, container, false);
        rv_invoice = rootView.findViewById(R.id.rv_invoice);
        rv_invoice.setLayoutManager(new LinearLayoutManager(getContext()));
        rootView.findViewById(R.id.iv_add_invoice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//添加发票
                startActivity(new Intent(getActivity(), AddInvoiceActivity.class));
            }
        });
        return rootView;
    }

    //每次回到界面时重新加载发票
    @Override
    public void onResume() {
        super.onResume();
        // Kept in the field so that the click callback below reads the same list the adapter
        // shows, which keeps a click position pointing at the row that was tapped.
        invoiceModelList = LitePal.findAll(InvoiceModel.class);
        RevInvoiceAdapter revInvoiceAdapter = new RevInvoiceAdapter(getActivity(), invoiceModelList);
        revInvoiceAdapter.setOnItemClickListener(new RevInvoiceAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), InvoiceInfoActivity.class);
                // The id is sent as a String (id 7 becomes "7"), so InvoiceInfoActivity has to
                // read it with getStringExtra; getIntExtra would give only its default.
                intent.putExtra("invoiceid", invoiceModelList.get(position).getId() + "");
                startActivity(intent);
            }
        });
        rv_invoice.setAdapter(revInvoiceAdapter);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
