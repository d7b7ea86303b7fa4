/*
 * Hosts the main screen, where a bottom navigation bar switches between a bill fragment and an
 * invoice fragment in one container and a button opens the expense entry screen. Setup depends on
 * storage permission. If it is already granted, onCreate builds the fragments and seeds default
 * spending categories. Otherwise the same two steps run from the permission callback. A
 * preferences flag keeps the seeding to one run. Until setup runs, the fragments array stays null
 * and navigation taps are refused.
 */
package com.prilelix.kuaikebill.view;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prilelix.kuaikebill.R;
import com.prilelix.kuaikebill.model.BillProModel;
import com.prilelix.kuaikebill.model.PayClassModel;
import com.prilelix.kuaikebill.view.addpay.AddPayActivity;
import com.prilelix.kuaikebill.view.invoice.InvoiceInfoFragment;
import com.prilelix.kuaikebill.view.personalcenter.PersonalCenterFragment;
import com.prilelix.kuaikebill.view.probill.BillFragment;
import com.prilelix.kuaikebill.view.statistics.StatisticsFragment;

import org.litepal.LitePal;

import java.util.List;

/*
主界面
 */
public class MainActivity extends AppCompatActivity implements StatisticsFragment.OnFragmentInteractionListener, BillFragment.OnFragmentInteractionListener, InvoiceInfoFragment.OnFragmentInteractionListener, PersonalCenterFragment.OnFragmentInteractionListener {

    private SharedPreferences mySharePerferences;
    private boolean initdata;//初始化数据
    private BillFragment billFragment;//账单的fragment
    private InvoiceInfoFragment invoiceInfoFragment;//定义的发票的fragment
    private StatisticsFragment statisticsFragment;//定义统计的fragment
    private PersonalCenterFragment personalCenterFragment;//个人中心的fragment
    /**
     * Index into fragments of the one now shown; switchFragment hides it before showing the next,
     * and the navigation listener updates it after each switch.
     */
    private int lastFragment;

    /**
     * Holds only the bill and invoice fragments, at indexes 0 and 1 to match the two navigation
     * cases, and stays null until initFragment runs.
     */
    private Fragment[] fragments;

    private FragmentTransaction transaction;//定义fragment的事物

    private ImageView iv_add;//添加账单

    //初始化支出默认的类别
    private final String[] cnname = new String[] {
            "一般","餐饮","礼品","采购","资讯","交通","住宿","办公","话费"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navView = findViewById(R.id.nav_view);
        //动态的申请权限
        //判断权限是否被允许
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Code 1234 is matched in onRequestPermissionsResult, which does the setup skipped
            // here.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    1234);
        }else {
            initFragment();//初始化fragment
            initDatabases();//初始化数据库的内容
        }
        // Attached even while permission is pending, because the listener itself refuses taps
        // until fragments exists.
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    }

    //初始化数据
    private void initDatabases() {
        // The initdata flag in this private preferences file records whether the default
        // categories have already been inserted.
        mySharePerferences = getSharedPreferences("kuaikebill", MODE_PRIVATE);
        initdata = mySharePerferences.getBoolean("initdata", false);
        if(!initdata) {
            //初始化数据
            for (int i = 0; i < cnname.length; i ++) {
                PayClassModel payClassModel = new PayClassModel();
                payClassModel.setCnname(cnname[i]);
                // The English name follows the array position, so 餐饮 at index 1 gets "icon1".
                payClassModel.setEnname("icon"+i);
                payClassModel.save();
            }
            // The flag is written only after the loop, so if the process stops partway, the next
            // launch inserts all categories again beside the ones already saved.
            SharedPreferences.Editor editor = mySharePerferences.edit();
            editor.putBoolean("initdata", true);
            editor.commit();
        }
    }

    //初始化fragment片段
    private void initFragment() {
        // The add button gets its listener here rather than in onCreate, so it does nothing until
        // setup has run.
        iv_add = findViewById(R.id.iv_add);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳转到添加账单的页面
                // AddPayActivity cannot save without picking a project, so an empty project table
                // is caught before opening it.
                List<BillProModel> billProModels = LitePal.findAll(BillProModel.class);
                if (billProModels.size()==0) {
                    Toast.makeText(MainActivity.this,"你还没有账单项目...", Toast.LENGTH_SHORT).show();
                }else {
                    //开启添加账单的窗口
                    Intent intent = new Intent(MainActivity.this, AddPayActivity.class);
                    startActivity(intent);
                }
            }
        });
        billFragment = new BillFragment();//账单的片段
        invoiceInfoFragment = new InvoiceInfoFragment();
        personalCenterFragment = new PersonalCenterFragment();//个人中心的片段
        statisticsFragment = new StatisticsFragment();//统计的片段
        // The statistics and personal center fragments are created but left out of this array, so
        // navigation never shows them.
        fragments = new Fragment[]{billFragment, invoiceInfoFragment};
        lastFragment = 0;
        // With both indexes 0, the transaction hides the bill fragment, adds it to fl_main because
        // it is not added yet, then shows it.
        switchFragment(lastFragment, 0);//切换成第一个界面
        lastFragment = 0;
    }

    /**
     * 设置底部导航控件的选中事件
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            if (fragments == null) return false;//权限未被允许时fragment还没有初始化
            switch (item.getItemId()) {
                case R.id.bnv_bill:
                    // Tapping the tab already shown skips the transaction but still returns true.
                    if (lastFragment != 0) {
                        switchFragment((lastFragment), 0);
                        lastFragment = 0;
                    }
                    return true;

                case R.id.bnv_invoice:
                    if (lastFragment != 1) {
                        switchFragment(lastFragment, 1);
                        lastFragment = 1;
                    }
                    return true;
            }
            // Returning false leaves any other menu item unselected.
            return false;
        }
    };

    //切换fragment
    private void switchFragment(int lastFragment, int index) {
        FragmentManager fm = getSupportFragmentManager();

        //开启事务
        transaction = fm.beginTransaction();

        //隐藏上个Fragment(用hide()隐藏fragment,软件不会重新加载fragment,避免重复的初始化)
        transaction.hide(fragments[lastFragment]);
        // FragmentManager throws when a fragment that is already added is added again, so each
        // fragment is added once, on its first show.
        if (!fragments[index].isAdded()) {//判断fragment是否被加载
            transaction.add(R.id.fl_main, fragments[index]);
        }
        //显示需要切换的Fragment
        transaction.show(fragments[index]).commitAllowingStateLoss();
    }

    //动态申请权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // If request is cancelled, the result arrays are empty.
        switch (requestCode) {
            case 1234: {
                // Setup runs if either storage permission was granted, and break keeps it to one
                // run; the empty arrays from a cancelled request skip the loop, leaving the screen
                // without fragments.
                for (int i =0; i < permissions.length; i ++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        initFragment();//初始化fragment
                        initDatabases();//初始化数据库操作
                        break;
                    }
                }
                return;
            }
        }
    }

    /**
     * Required by the fragment listener interfaces this activity implements; it does nothing.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {

    }
}
