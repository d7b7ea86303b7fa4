/*
 * Collects one expense: a typed amount, a spending category and a bill project each picked from a
 * popup grid loaded through LitePal, and a date from a date picker. Each picker writes its choice
 * into fields that the save button reads later. Save checks the four inputs, shows a toast for the
 * first one missing, then builds and saves a BillPayModel and closes the screen. The date callback
 * both formats the shown date string and updates the year, month and day that are stored
 * separately.
 */
package com.prilelix.kuaikebill.view.addpay;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.prilelix.kuaikebill.R;
import com.prilelix.kuaikebill.adapter.PayClassAdapter;
import com.prilelix.kuaikebill.adapter.ProAdapter;
import com.prilelix.kuaikebill.model.BillPayModel;
import com.prilelix.kuaikebill.model.BillProModel;
import com.prilelix.kuaikebill.model.PayClassModel;

import java.util.Calendar;
import java.util.List;

import org.litepal.LitePal;

/*
增加账单支出界面
 */
public class AddPayActivity extends AppCompatActivity {

    private EditText et_pay_money_num;
    private TextView tv_pay_class;
    private TextView tv_pay_date;
    private LinearLayout ll_choose_pay_class;
    private LinearLayout ll_choose_pay_date;
    private LinearLayout ll_save_pay;

    private LinearLayout ll_choose_pro;//选择的项目
    private TextView tv_pay_pro;//选择项目的内容
    private PopupWindow popupWindow_pro;

    private GridView gv_paypro;
    private ProAdapter proAdapter;//项目的adapter
    private List<BillProModel> billProModelList;



    /**
     * Set to today in onCreate so the picker opens there, then replaced by each picked date;
     * mMonth is zero-based as Calendar and DatePicker give it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;


    private ImageView iv_go_back_add_pay;

    private List<PayClassModel> payClassModelList;
    private GridView gv_payclass;

    private PopupWindow popupWindow_class;

    private PayClassAdapter payClassAdapter;//支出类别的adapter适配器

    /**
     * Stays null until a category is picked in the popup, which is what save checks.
     */
    private String payClass;//支出类型的内容
    private int payClassId;//支出类型的id
    /**
     * Stays null until a date is picked, even though mYear, mMonth and mDay already hold today, so
     * save demands an explicit date.
     */
    private String days;//付款日期的内容
    private String payMonth;//月份
    private String payYears;//年份
    private String payDay;//日期

    /**
     * Save checks payProName rather than this id, so an unpicked project never reaches save with
     * the default 0.
     */
    private int billProId;//账单id
    private String payProName;//账单名字

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_pay);
        Calendar cale = Calendar.getInstance();
        mYear = cale.get(Calendar.YEAR);
        mMonth = cale.get(Calendar.MONTH);
        mDay = cale.get(Calendar.DAY_OF_MONTH);
        initWidget();

    }

    private void initWidget() {
        et_pay_money_num = findViewById(R.id.et_pay_money_num);//支出项目的金额
        tv_pay_class = findViewById(R.id.tv_pay_class);//支出的类别
        tv_pay_date = findViewById(R.id.tv_pay_date);//支出的日期
        tv_pay_pro = findViewById(R.id.tv_pay_pro);//支出的项目
        ll_choose_pay_class = findViewById(R.id.ll_choose_pay_class);//选择支出的类别
        ll_choose_pay_date = findViewById(R.id.ll_choose_pay_date);//选择支出的日期
        ll_choose_pro = findViewById(R.id.ll_choose_pro);//选择账单
        ll_save_pay = findViewById(R.id.ll_save_pay);//保存支出的账单信息
        iv_go_back_add_pay = findViewById(R.id.iv_go_back_add_pay);//返回到主界面
        ll_choose_pay_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择支出的类别
                initPopWindowClass();
            }
        });
        ll_choose_pro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopupWindowPro();//初始化项目的选择
            }
        });
        iv_go_back_add_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//点击返回到主界面
                finish();
            }
        });
        ll_choose_pay_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//选择支出的日期
                // Opens on the last picked date, or on today before any pick.
                DatePickerDialog dialog = new DatePickerDialog(AddPayActivity.this, onDateSetListener, mYear, mMonth, mDay);
                dialog.show();
            }
        });
        ll_save_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//保存支付的项目信息
                String pay_num = et_pay_money_num.getText().toString();//获取支出项目的金额
                // Checks run in this order, so with several inputs missing the toast names only
                // the first: amount, category, date, project.
                if (pay_num.equals("")) {
                    Toast.makeText(AddPayActivity.this, "请输入开销金额...", Toast.LENGTH_SHORT).show();
                    et_pay_money_num.requestFocus();
                    return;
                }
                if (payClass == null) {
                    Toast.makeText(AddPayActivity.this, "请选择开销类别...", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (days == null) {
                    Toast.makeText(AddPayActivity.this, "请选择支出日期...", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (payProName == null) {
                    Toast.makeText(AddPayActivity.this, "请选择项目...", Toast.LENGTH_SHORT).show();
                    return;
                }
                BillPayModel billPayModel = new BillPayModel();
                // Both ids come from the LitePal rows picked in the popups.
                billPayModel.setBillproid(billProId);//项目账单的id
                billPayModel.setPayclassid(payClassId);//支出类别的id
                billPayModel.setPaydate(days);//支出的日期
                // parseInt turns text such as "25" into 25.
                billPayModel.setMoneynum(Integer.parseInt(pay_num));//支出的金额
                billPayModel.setYears(""+mYear);
                // Stored as picked, without the +1 used in days, so month index 8 stores "8"
                // beside a days value reading 09月.
                billPayModel.setMonth(""+mMonth);
                billPayModel.setDay(""+mDay);
                // Each save inserts a new row; nothing here edits an existing expense.
                billPayModel.save();
                Toast.makeText(AddPayActivity.this,"保存成功...",Toast.LENGTH_SHORT).show();
                finish();

            }
        });
    }


    //选择项目
    private void initPopupWindowPro() {
        // Rebuilt on every tap, so the grid reloads projects from the database and a fresh
        // PopupWindow replaces the previous one in popupWindow_pro.
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_paypro_layout, null);
        gv_paypro = view.findViewById(R.id.gv_paypro);
        billProModelList = LitePal.findAll(BillProModel.class);
        proAdapter = new ProAdapter(this, billProModelList);

        gv_paypro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow_pro.dismiss();//点击关闭弹出窗口
                // position indexes billProModelList, the same list handed to ProAdapter, so the
                // tapped cell matches the stored name and id.
                payProName = billProModelList.get(position).getProname();
                tv_pay_pro.setText(payProName);
                billProId = billProModelList.get(position).getId();
            }
        });
        gv_paypro.setAdapter(proAdapter);

        popupWindow_pro = new PopupWindow(this);
        popupWindow_pro.setContentView(view);
        // Together with setFocusable, lets a touch outside the popup close it.
        popupWindow_pro.setOutsideTouchable(true);
        popupWindow_pro.setFocusable(true);
        popupWindow_pro.setBackgroundDrawable(null);
        // Anchored just below the project row that was tapped.
        popupWindow_pro.showAsDropDown(ll_choose_pro);
    }


    //完成输入日期的监听器
    private DatePickerDialog.OnDateSetListener onDateSetListener=new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // Month and day are each zero-padded to two digits across four branches: month index 8
            // and day 7 give 09月07日, and month index 10 and day 15 give 11月15日.
            if ((mMonth + 1) < 10) {//月份小于10;
                if (mDay < 10) {//日期小于10
                    days = new StringBuffer().append(mYear).append("年").
                            append("0").append((mMonth + 1)).append("月").append("0").append(mDay).append("日").toString();
                }else {
                    days = new StringBuffer().append(mYear).append("年")
                            .append("0").append((mMonth + 1)).append("月").append(mDay).append("日").toString();
                }
            }else {//月份大于10
                if (mDay < 10) {//日期小于10
                    days = new StringBuffer().append(mYear).append("年")
                            .append((mMonth + 1)).append("月").append("0").append(mDay).append("日").toString();
                }else {
                    days = new StringBuffer().append(mYear).append("年").
                            append((mMonth + 1)).append("月").append(mDay).append("日").toString();
                }

            }

            // days is now non-null, which lets the date check in save pass.
            tv_pay_date.setText(days);
        }
    };


    //操作popupwindow的弹出界面
    private void initPopWindowClass() {
        //加载popupwindow显示支出类别的内容
         View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_payclass_layout, null);
         gv_payclass = view.findViewById(R.id.gv_payclass);
         // Reads every category, including the defaults MainActivity seeds on first setup.
         payClassModelList = LitePal.findAll(PayClassModel.class);
         payClassAdapter = new PayClassAdapter(this, payClassModelList);

        gv_payclass.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow_class.dismiss();
                payClass = payClassModelList.get(position).getCnname();
                tv_pay_class.setText(payClass);
                // This is the category's LitePal row id, saved in BillPayModel as payclassid.
                payClassId = payClassModelList.get(position).getId();

            }
        });
         gv_payclass.setAdapter(payClassAdapter);

         popupWindow_class = new PopupWindow(this);
         popupWindow_class.setContentView(view);
         popupWindow_class.setOutsideTouchable(true);//点击其他区域关闭弹出窗口
         popupWindow_class.setFocusable(true);
         popupWindow_class.setBackgroundDrawable(null);
         // Anchored below the category row, like the project popup.
         popupWindow_class.showAsDropDown(ll_choose_pay_class);
    }
}
