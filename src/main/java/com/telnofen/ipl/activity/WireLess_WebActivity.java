/*
 * Shows the wireless_activity_web layout and installs its Toolbar as the action bar, with no other
 * behaviour.
 */
package com.telnofen.ipl.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.telnofen.ipl.R;

public class WireLess_WebActivity extends AppCompatActivity {

    TextView tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wireless_activity_web);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must exist in the layout, and the theme must not supply its own action bar,
        // or AppCompat rejects the call.
        setSupportActionBar(toolbar);
    }
}
