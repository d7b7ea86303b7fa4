/*
 * Shows the pay-info screen by inflating its layout on creation; it keeps no state and handles no
 * input.
 */
package com.prilelix.kuaikebill.view.statistics;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prilelix.kuaikebill.R;

public class PayInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_info);
    }

}
