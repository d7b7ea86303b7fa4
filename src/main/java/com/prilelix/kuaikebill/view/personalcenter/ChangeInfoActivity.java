/*
 * Shows the change-info layout only. No views are looked up and no data is read or saved.
 */
package com.prilelix.kuaikebill.view.personalcenter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.prilelix.kuaikebill.R;

public class ChangeInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_info);
    }
}
