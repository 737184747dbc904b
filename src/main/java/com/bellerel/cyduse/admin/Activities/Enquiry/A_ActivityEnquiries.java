package com.bellerel.cyduse.admin.Activities.Enquiry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Fragments.A_FragmentEnquiries;
import com.bellerel.cyduse.customer.Models.Enquiry;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Adapters.ViewPagerAdapterWithTitle;
import com.google.android.material.tabs.TabLayout;

/**
 * The logged-in user's enquiries in two tabs, open (type "0") and completed (type "1"). The
 * vendor home shows the same tabs through initUI. enquiry holds the one opened last.
 */
public class A_ActivityEnquiries extends BaseActivityBack {

    public static Enquiry enquiry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_tabs);
        setTitle("Enquiries");
        ViewPager vpTabs = setTabs(this);
        // The dashboard's completed-enquiries tile opens the completed tab.
        if ("dashboard".equals(getIntent().getStringExtra("from"))) {
            vpTabs.setCurrentItem(1);
        }
    }

    /**
     * Fills the activity's llEnquiryParent with the tabs, once; later calls leave them as they are.
     */
    public static void initUI(AppCompatActivity activity) {
        LinearLayout llEnquiryParent = activity.findViewById(R.id.llEnquiryParent);
        if (llEnquiryParent.findViewById(R.id.vpTabs) == null) {
            LayoutInflater.from(activity).inflate(R.layout.a_layout_tabs, llEnquiryParent);
            setTabs(activity);
        }
    }

    private static ViewPager setTabs(AppCompatActivity activity) {
        ViewPagerAdapterWithTitle adapter = new ViewPagerAdapterWithTitle(activity.getSupportFragmentManager());
        adapter.add(A_FragmentEnquiries.newInstance("0", ""), "Open");
        adapter.add(A_FragmentEnquiries.newInstance("1", ""), "Completed");
        ViewPager vpTabs = activity.findViewById(R.id.vpTabs);
        vpTabs.setAdapter(adapter);
        ((TabLayout) activity.findViewById(R.id.tabs)).setupWithViewPager(vpTabs);
        return vpTabs;
    }
}
