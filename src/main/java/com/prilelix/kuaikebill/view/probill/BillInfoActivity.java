/*
 * Shows one project, chosen by the "proid" intent extra, with its name, start date and budget,
 * plus a list of its BillPayModel entries and two derived totals. initWidget loads the project and
 * then every entry whose billproid equals that id. It sums their amounts into cast and shows both
 * the sum and the budget minus the sum. The same list feeds RevBIllPayAdapter for the
 * RecyclerView.
 */
package com.prilelix.kuaikebill.view.probill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilelix.kuaikebill.R;
import com.prilelix.kuaikebill.adapter.RevBIllPayAdapter;
import com.prilelix.kuaikebill.model.BillPayModel;
import com.prilelix.kuaikebill.model.BillProModel;

import java.util.List;

import org.litepal.LitePal;

public class BillInfoActivity extends AppCompatActivity {
    private RecyclerView rv_bill_info;
    private ImageView iv_back_bill_info;
    private ImageView iv_delete_bill_pro;
    private TextView tv_pro_name_info;
    private TextView tv_pro_date_info;
    private TextView tv_total_cast_info;
    private TextView tv_budget_info;
    private TextView tv_remainder_info;
    private List<BillPayModel> billPayModelList;
    private RevBIllPayAdapter revBIllPayAdapter;
    private BillProModel billProModel;
    /**
     * The project id, kept as a string from the intent and used in both queries.
     */
    private String proid;
    /**
     * Running total of entry amounts. It starts at 0 and is added to only in initWidget.
     */
    private int cast = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_info);
        proid = getIntent().getStringExtra("proid");
        initWidget();
    }

    private void initWidget() {
        rv_bill_info = findViewById(R.id.rv_bill_info);
        iv_back_bill_info = findViewById(R.id.iv_back_bill_info);
        iv_delete_bill_pro = findViewById(R.id.iv_delete_bill_pro);
        tv_pro_name_info = findViewById(R.id.tv_pro_name_info);
        tv_pro_date_info = findViewById(R.id.tv_pro_date_info);
        tv_total_cast_info = findViewById(R.id.tv_total_cast_info);
        tv_budget_info = findViewById(R.id.tv_budget_info);
        tv_remainder_info = findViewById(R.id.tv_remainder_info);
        // Expects at least one row with this id and uses the first.
        billProModel = LitePal.where("id=? ",proid).find(BillProModel.class).get(0);
        tv_pro_name_info.setText(billProModel.getProname());
        tv_pro_date_info.setText(billProModel.getStartdate());
        // Appending an empty string turns the int into text. A bare int passed to setText would be
        // treated as a string resource id.
        tv_budget_info.setText(billProModel.getBudget() + "");
        iv_back_bill_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_delete_bill_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    billProModel.delete();
                    Toast.makeText(BillInfoActivity.this, "删除成功...", Toast.LENGTH_SHORT).show();
                    finish();
            }
        });
        // An empty result leaves cast at 0, so the remainder equals the budget.
        billPayModelList = LitePal.where("billproid = ?",proid).find(BillPayModel.class);
        for(BillPayModel billPayModel : billPayModelList){
            // Example: a budget of 1000 with entries of 300 and 250 gives cast 550 and a remainder
            // of 450. Entries that exceed the budget make the remainder negative.
            cast = cast + billPayModel.getMoneynum();
        }
        tv_total_cast_info.setText( cast + "");
        tv_remainder_info.setText((billProModel.getBudget() - cast) + "");
        // The adapter gets the same list that was summed, so the rows shown match the totals.
        revBIllPayAdapter = new RevBIllPayAdapter(this,billPayModelList);
        rv_bill_info.setLayoutManager(new LinearLayoutManager(this));
        rv_bill_info.setAdapter(revBIllPayAdapter);
    }


}
