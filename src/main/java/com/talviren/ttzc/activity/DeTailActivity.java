/*
 * Inflates the activity_de_tail layout and does nothing more; it has no click or data handling.
 */
package com.talviren.ttzc.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.talviren.ttzc.R;

public class DeTailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_de_tail);
    }
}
