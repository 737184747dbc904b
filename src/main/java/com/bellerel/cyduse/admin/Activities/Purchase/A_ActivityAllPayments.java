/*
 * Shows the admin's list of vendor purchase payments. On creation it requests all payments from
 * the server behind a progress indicator, and the success or failure callback either fills the
 * RecyclerView or shows the empty message. Search text goes to the adapter's filter once a
 * non-empty list has loaded. Tapping a payment opens that vendor's payments screen for a result
 * and reloads the list if it returns RESULT_OK. Tapping its orders opens the vendor's purchase
 * list.
 */
package com.bellerel.cyduse.admin.Activities.Purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Adapters.AdapterPurchaseOrders;
import com.bellerel.cyduse.admin.Models.Vendor_Payment;
import com.bellerel.cyduse.admin.WebServices.API_Get_All_Payments;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

import java.util.ArrayList;

public class A_ActivityAllPayments extends BaseActivityBack implements AdapterPurchaseOrders.ListenerPurchaseOrders, API_Get_All_Payments.ListenerGetPayments {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.searchView1)
    SearchView searchView;

    /**
     * Replaced as a whole by each successful load; the adapter is built over this same list
     * object.
     */
    ArrayList<Vendor_Payment> paymentArrayList = new ArrayList<>();

    AdapterPurchaseOrders adapterPurchaseOrders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_all_payment);
        initUI();
    }

    private void initUI() {
        setTitle("Purchase payments");

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        getpayments();
        setSearch();
    }

    private void setSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Typing before the first non-empty load is ignored, because the adapter only
                // exists once such a list arrives.
                if (adapterPurchaseOrders != null) {
                    adapterPurchaseOrders.getFilter().filter(s);
                }

                return false;
            }
        });
    }

    private void getpayments() {
        utils.showProgress();
        new API_Get_All_Payments(mActivity, this).get();
    }

    @Override
    public void getPaymentList(ArrayList<Vendor_Payment> orders) {
        utils.hideProgress();

        // Each load, including a reload after returning from a vendor's payments, replaces the
        // list and leads to a new adapter in setList. The search filter then works on the fresh
        // data.
        paymentArrayList = orders;
        setList();
    }

    private void setList() {
        // An empty result hides the list and shows tv_empty. Any adapter from an earlier load
        // stays attached, only hidden.
        if (paymentArrayList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            adapterPurchaseOrders = new AdapterPurchaseOrders(mActivity, paymentArrayList, this);
            recyclerView.setAdapter(adapterPurchaseOrders);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPaymentListFailure(String message) {
        // A failed load also hides the list, even one that was showing before the reload.
        utils.hideProgress();
        showToast(message);

        tv_empty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onClickPayments(Vendor_Payment order) {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", order.getVendor().getUser_id());
        bundle.putString("vendor_id", order.getVendor_id());
        bundle.putString("name", order.getVendor().getCompany_name());
        changeActivity(A_ActivityVendorPayments.class, bundle, 254);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // -1 is RESULT_OK. Only a successful return from the screen opened with request code 254
        // triggers a reload, so backing out leaves the current list as it is.
        if (requestCode == 254 && resultCode == -1) {
            getpayments();
        }
    }

    @Override
    public void onClickOrders(Vendor_Payment order) {
        Bundle bundle = new Bundle();
        // Only the vendor's user id is sent, under the key vendor_id; this screen gets no separate
        // vendor id or name.
        bundle.putString("vendor_id", order.getVendor().getUser_id());
        changeActivity(A_ActivityVendorPurchase.class, bundle);
    }
}
