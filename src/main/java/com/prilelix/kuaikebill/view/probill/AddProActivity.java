/*
 * Creates a budgeted project from a typed name, a whole-number budget and a picked start date, and
 * saves them as a new BillProModel row. The date picker first opens on today, taken from Calendar
 * in onCreate. Its listener stores the chosen numbers and a formatted date string, which the save
 * handler checks. Saving is refused until the name, budget and date are all set.
 */
package com.prilelix.kuaikebill.view.probill;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prilelix.kuaikebill.R;
import com.prilelix.kuaikebill.model.BillProModel;

import java.util.Calendar;

public class AddProActivity extends AppCompatActivity {
    private ImageView iv_go_back;
    private EditText et_pro_name;
    private EditText et_money_num;
    private LinearLayout ll_start_time;
    private LinearLayout ll_sure_add;
    private TextView tv_choose_date;
    /**
     * Formatted start date. It stays null until a date is picked, which is how the save handler
     * tells whether a date was chosen.
     */
    private String days;
    /**
     * Holds the last picked date, or the current one. The month is zero-based, as in Calendar and
     * DatePicker.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pro);
        // Seeding from the current time makes the first picker open on today. Later openings reuse
        // the last pick.
        final Calendar ca = Calendar.getInstance();
        mYear = ca.get(Calendar.YEAR);
        mMonth = ca.get(Calendar.MONTH);
        mDay = ca.get(Calendar.DAY_OF_MONTH);
        initWidget();
    }

    private void initWidget(){
        iv_go_back = findViewById(R.id.iv_go_back);
        et_pro_name = findViewById(R.id.et_pro_name);
        et_money_num = findViewById(R.id.et_money_num_add_pro);
        ll_start_time = findViewById(R.id.ll_start_time);
        ll_sure_add = findViewById(R.id.ll_sure_add);
        tv_choose_date = findViewById(R.id.tv_choose_date);
        iv_go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing the stored fields makes the dialog reopen on the previous selection.
                // Confirming a date runs onDateSetListener.
                new DatePickerDialog(AddProActivity.this, onDateSetListener, mYear, mMonth, mDay).show();
            }
        });
        ll_sure_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String proname = et_pro_name.getText().toString();
                String moneynum = et_money_num.getText().toString();
                if(proname.equals("")){
                    Toast.makeText(AddProActivity.this, "请输入项目名...", Toast.LENGTH_SHORT).show();
                    et_pro_name.requestFocus();
                }else if(moneynum.equals("")){
                    Toast.makeText(AddProActivity.this, "请输入项目预算...", Toast.LENGTH_SHORT).show();
                    et_money_num.requestFocus();
                }else if(days == null) {
                    Toast.makeText(AddProActivity.this, "请选择开始日期...", Toast.LENGTH_SHORT).show();
                    ll_start_time.requestFocus();
                }else{
                    BillProModel billProModel = new BillProModel();
                    billProModel.setProname(proname);
                    // The budget is parsed as a decimal int. parseInt throws NumberFormatException
                    // for text that is not a whole number or is outside the int range.
                    billProModel.setBudget(Integer.parseInt(moneynum));
                    billProModel.setStartdate(days);
                    billProModel.save();
                    Toast.makeText(AddProActivity.this, "添加成功...", Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }

    private DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            mYear = year;
            mMonth = month;
            mDay = dayOfMonth;

            // The month is zero-based, so one is added before display, and a month or day below 10
            // gets a leading zero. Month index 2 with day 5 gives "03" and "05". Month index 10
            // with day 12 gives "11" and "12" without padding.
            if((mMonth + 1) < 10){ //一月到九月
                if(mDay< 10){ //一日到九日
                    days = new StringBuffer().append(mYear).append("年").append("0")
                            .append(mMonth + 1).append("月").append("0").append(mDay).append("日").toString();
                }else{ //10日到31日
                    days = new StringBuffer().append(mYear).append("年").append("0")
                            .append(mMonth + 1).append("月").append(mDay).append("日").toString();
                }

            }else { //十月到十二月
                if(mDay<10){ //一日到九日
                    days = new StringBuffer().append(mYear).append("年")
                            .append(mMonth + 1).append("月").append("0").append(mDay).append("日").toString();
                }else{ //十日到三十一日
                    days = new StringBuffer().append(mYear).append("年")
                            .append(mMonth + 1).append("月").append(mDay).append("日").toString();
                }
            }
            // The same string is shown to the user and kept in days for the save handler.
            tv_choose_date.setText(days);
        }
    } ;

}
