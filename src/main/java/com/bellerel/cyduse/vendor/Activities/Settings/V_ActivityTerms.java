/*
 * Shows the terms and conditions screen by inflating the terms layout under the back-navigation
 * base activity and setting the title.
 */
package com.bellerel.cyduse.vendor.Activities.Settings;

import android.os.Bundle;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

public class V_ActivityTerms extends BaseActivityBack {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_terms);
        initUI();
    }

    private void initUI() {
        setTitle("Terms & Conditions");
    }
}
