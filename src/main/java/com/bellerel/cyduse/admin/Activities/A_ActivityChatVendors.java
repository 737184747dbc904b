package com.bellerel.cyduse.admin.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiries;
import com.bellerel.cyduse.admin.Adapters.AdapterChatVendors;
import com.bellerel.cyduse.admin.Models.VendorEnquiry;
import com.bellerel.cyduse.admin.WebServices.API_Get_EnquiryDetails;
import com.bellerel.cyduse.customer.Models.Enquiry;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

/**
 * Lists the vendors assigned to the enquiry shared through the static A_ActivityEnquiries.enquiry.
 * This screen reads that field and writes it back.
 */
public class A_ActivityChatVendors extends BaseActivityBack implements
        API_Get_EnquiryDetails.ListenerGetEnquiry,
        AdapterChatVendors.ListenerVendorEnquiryList {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.fb_add)
    FloatingActionButton fb_add;

    String enquiry_id = "";
    Enquiry enquiry = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_chat_vendors);
        // Exceptions here are swallowed, for example a null static enquiry, which leaves the
        // screen unpopulated.
        try {
            initUI();
        } catch (Exception e) {
        }
    }

    private void initUI() {
        setTitle("Vendors");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        enquiry = A_ActivityEnquiries.enquiry;
        enquiry_id = enquiry.getId();
        setData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first launch setData runs twice, once from initUI and once here.
        setData();
    }

    private void setData() {
        ArrayList<VendorEnquiry> vendorEnquiryArrayList = enquiry.getVendor_enquiries();
        // An empty or null vendor list leaves any earlier adapter in place.
        if (vendorEnquiryArrayList != null && vendorEnquiryArrayList.size() > 0) {
            if (enquiry.getVendor_unread_messages() != null) {
                for (int i = 0; i < vendorEnquiryArrayList.size(); i++) {
                    // Unread counts are matched to vendors by index. The array must be at least as
                    // long as the vendor list.
                    vendorEnquiryArrayList.get(i).setVcount(enquiry.getVendor_unread_messages()[i]);
                }
            }
            AdapterChatVendors adapterChatVendors = new AdapterChatVendors(mActivity, vendorEnquiryArrayList, this);
            recyclerView.setAdapter(adapterChatVendors);
        }
        if (enquiry.getIs_completed().equalsIgnoreCase("1")) {
            fb_add.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.fb_add)
    void add() {
        Bundle bundle = new Bundle();
        bundle.putString("enquiry_id", enquiry_id);
        // Request code 222 is matched in onActivityResult.
        changeActivity(A_ActivityAssignEnquiry.class, bundle, 222);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222 && resultCode == RESULT_OK) {
            // Passes success back to the caller, then reloads the enquiry so the new vendor
            // appears.
            setResult(RESULT_OK);
            getEnquiryDetails();
        }
    }

    private void getEnquiryDetails() {
        utils.showProgress();
        new API_Get_EnquiryDetails(mActivity, this).get(enquiry_id);
    }

    @Override
    public void clickVendor(VendorEnquiry enquiry) {
        Bundle bundle = new Bundle();
        bundle.putString("enquiry_id", enquiry_id);
        bundle.putString("to", enquiry.getVendor().getUser_id());
        changeActivity(A_ActivityChat.class, bundle);
    }

    @Override
    public void getEnquiry(Enquiry enquiry) {
        utils.hideProgress();
        // Writes the fresh enquiry back to the static so other screens see it too.
        A_ActivityEnquiries.enquiry = enquiry;
        this.enquiry = enquiry;
        setData();
    }

    @Override
    public void getEnquiryFailure(String message) {
        utils.hideProgress();
    }
}
