/*
 * Collects six invoice details from text fields, checks them in a fixed order, and stores them as
 * a new InvoiceModel row through LitePal. onCreate inflates the layout before initWidget, because
 * the view lookups there only search content that has already been set. The back icon closes the
 * screen without saving. The save button either points the user at the first empty field or saves
 * and closes.
 */
package com.prilelix.kuaikebill.view.invoice;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prilelix.kuaikebill.R;
import com.prilelix.kuaikebill.model.InvoiceModel;

public class AddInvoiceActivity extends AppCompatActivity {
    private ImageView iv_go_back;
    private EditText et_company_name;
    private EditText et_invoice_num;
    private EditText et_company_addr;
    private EditText et_phone_num;
    private EditText et_bank;
    private EditText et_bank_num;
    private LinearLayout ll_save_invoice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initWidget runs, or findViewById finds nothing to search
        // and returns null.
        setContentView(R.layout.activity_add_invoice);
        initWidget();
    }

    /**
     * Looks up every view and attaches both click handlers. The fields are read only when save is
     * tapped, so the values are whatever is typed at that moment.
     */
    private void initWidget(){
        et_company_name = findViewById(R.id.et_company_name);
        et_invoice_num = findViewById(R.id.et_invoice_num);
        et_company_addr = findViewById(R.id.et_company_addr);
        et_phone_num = findViewById(R.id.et_phone_num);
        et_bank = findViewById(R.id.et_bank);
        et_bank_num = findViewById(R.id.et_bank_num);
        ll_save_invoice = findViewById(R.id.ll_save_invoice);
        iv_go_back = findViewById(R.id.iv_go_back);
        iv_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_save_invoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_company_name.getText().toString();
                String invoicenum = et_invoice_num.getText().toString();
                String addr = et_company_addr.getText().toString();
                String phone = et_phone_num.getText().toString();
                String bank = et_bank.getText().toString();
                String banknum = et_bank_num.getText().toString();
                // The checks run top to bottom and stop at the first empty field. With name and
                // address both empty, only the name prompt appears and focus moves to the name
                // field. Only an exactly empty string fails, so text made of spaces passes.
                if(name.equals("")){
                    Toast.makeText(AddInvoiceActivity.this, "请填写单位名称...", Toast.LENGTH_SHORT).show();
                    et_company_name.requestFocus();
                }else if(invoicenum.equals("")){
                    Toast.makeText(AddInvoiceActivity.this, "请填写税号...", Toast.LENGTH_SHORT).show();
                    et_invoice_num.requestFocus();
                }
                else if(addr.equals("")){
                    Toast.makeText(AddInvoiceActivity.this, "请填写单位地址...", Toast.LENGTH_SHORT).show();
                    et_company_addr.requestFocus();
                }
                else if(phone.equals("")){
                    Toast.makeText(AddInvoiceActivity.this, "请填写电话号码...", Toast.LENGTH_SHORT).show();
                    et_phone_num.requestFocus();
                }
                else if(bank.equals("")){
                    Toast.makeText(AddInvoiceActivity.this, "请填写开户银行...", Toast.LENGTH_SHORT).show();
                    et_bank.requestFocus();
                }
                else if(banknum.equals("")){
                    Toast.makeText(AddInvoiceActivity.this, "请填写银行账号...", Toast.LENGTH_SHORT).show();
                    et_bank_num.requestFocus();
                }
                else {
                    // This branch runs only when all six strings are non-empty. Values are stored
                    // as typed, with no trimming and no format check on the tax or account
                    // numbers.
                    InvoiceModel invoiceModel = new InvoiceModel();
                    invoiceModel.setName(name);
                    invoiceModel.setTaxnum(invoicenum);
                    invoiceModel.setAddr(addr);
                    invoiceModel.setPhone(phone);
                    invoiceModel.setBank(bank);
                    invoiceModel.setBanknum(banknum);
                    // LitePal's save inserts a new row for this new model, so saving the same
                    // details twice gives two rows.
                    invoiceModel.save();
                    Toast.makeText(AddInvoiceActivity.this, "保存成功...", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

}
