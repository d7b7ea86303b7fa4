/*
 * Shows one stored invoice, looked up by the id passed in the "invoiceid" intent extra, and lets
 * the user delete it. The record is loaded in onCreate before initWidget runs. initWidget both
 * fills the text views from it and uses it in the delete handler.
 */
package com.prilelix.kuaikebill.view.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prilelix.kuaikebill.R;
import com.prilelix.kuaikebill.model.InvoiceModel;

import org.litepal.LitePal;

public class InvoiceInfoActivity extends AppCompatActivity {
    private ImageView iv_go_back;
    private ImageView iv_delete_invoice;
    private TextView tv_company_name_info;
    private TextView tv_tax_num_info;
    private TextView tv_company_addr_info;
    private TextView tv_phone_num_info;
    private TextView tv_bank_num_info;
    /**
     * Loaded once per onCreate and shared by the display code and the delete handler.
     */
    private InvoiceModel invoiceModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_info);
        // The id arrives as a string and is bound to the placeholder. The code expects at least
        // one matching row and uses the first.
        invoiceModel = LitePal.where("id = ?",getIntent().getStringExtra("invoiceid")).find(InvoiceModel.class).get(0);
        initWidget();
    }

    private void initWidget(){
        tv_company_name_info = findViewById(R.id.tv_company_name_info);
        tv_tax_num_info = findViewById(R.id.tv_tax_num_info);
        tv_company_addr_info = findViewById(R.id.tv_company_addr_info);
        tv_phone_num_info = findViewById(R.id.tv_phone_num_info);
        tv_bank_num_info = findViewById(R.id.tv_bank_num_info);
        iv_delete_invoice = findViewById(R.id.iv_delete_invoice);
        iv_go_back = findViewById(R.id.iv_go_back);
        iv_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_delete_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Removes the row loaded in onCreate, then closes the screen so its fields are
                    // not shown after the deletion.
                    invoiceModel.delete();
                    Toast.makeText(InvoiceInfoActivity.this, "删除成功...", Toast.LENGTH_SHORT).show();
                    finish();
            }
        });
        // The text views are filled once here. Changes made to the row while this screen stays
        // open are not shown.
        tv_company_name_info.setText(invoiceModel.getName());
        tv_tax_num_info.setText(invoiceModel.getTaxnum());
        tv_company_addr_info.setText(invoiceModel.getAddr());
        tv_phone_num_info.setText(invoiceModel.getPhone());
        tv_bank_num_info.setText(invoiceModel.getBanknum());
    }

}
