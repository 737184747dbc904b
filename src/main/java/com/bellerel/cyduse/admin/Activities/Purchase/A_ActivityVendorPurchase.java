/*
 * Shows one vendor's purchase orders and purchase enquiries as two tabs in one ViewPager. Both
 * fragments are built with the same vendor_id read from the intent, and setupWithViewPager names
 * the tabs from the titles passed to add.
 */
package com.bellerel.cyduse.admin.Activities.Purchase;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Fragments.Purchase.AFragmentEnquiryPurchase;
import com.bellerel.cyduse.admin.Fragments.Purchase.AFragmentOrderPurchase;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Adapters.ViewPagerAdapterWithTitle;
import com.google.android.material.tabs.TabLayout;

/**
 * A vendor's purchase orders and purchase enquiries in two tabs. The "vendor_id" extra is the
 * vendor's user id.
 */
public class A_ActivityVendorPurchase extends BaseActivityBack {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_tabs);
        setTitle("Purchase Details");
        // A missing extra gives null, which both fragments then receive.
        String vendor_id = getIntent().getStringExtra("vendor_id");
        ViewPagerAdapterWithTitle adapter = new ViewPagerAdapterWithTitle(getSupportFragmentManager());
        adapter.add(AFragmentOrderPurchase.newInstance(vendor_id), "Orders");
        adapter.add(AFragmentEnquiryPurchase.newInstance(vendor_id), "Enquiries");
        ViewPager vpTabs = findViewById(R.id.vpTabs);
        vpTabs.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tabs)).setupWithViewPager(vpTabs);
    }
}
