/*
 * Lists payments for the id passed in the "user_id" extra. initUI fetches them with
 * API_Get_Vendor_Payments and attaches a search listener. The success callback stores the data
 * from the PaymentRoot and either shows it in a RecyclerView backed by AdapterPayment or shows the
 * empty text. Typing in the search view filters that adapter, and a failure shows a toast plus the
 * empty state.
 */
package com.bellerel.cyduse.vendor.Activities.Payments;

import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.Payment;
import com.bellerel.cyduse.admin.Models.PaymentRoot;
import com.bellerel.cyduse.admin.WebServices.API_Get_Vendor_Payments;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.admin.Adapters.AdapterPayment;

import java.util.ArrayList;

public class V_ActivityVendorPayments extends BaseActivityBack implements AdapterPayment.ListenerPayments, API_Get_Vendor_Payments.ListenerGetPayments {
    AdapterPayment adapterPayment;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.searchView1)
    SearchView searchView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Starts empty and is overwritten from the intent in initUI; getStringExtra gives null if the
     * caller supplied no "user_id".
     */
    String user_id="";

    ArrayList<Payment> paymentArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_vendor_payment);
        initUI();
    }

    private void initUI() {
        user_id=getIntent().getStringExtra("user_id");
        setTitle("Payment List");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        getpayments();
        // The listener can be attached after the fetch starts because the response arrives later
        // through a callback. Until an adapter exists, queries are skipped.
        setSearch();
    }

    private void setSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit handling to the SearchView's default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapterPayment != null) {
                    // Filtering runs on each text change. Text typed before a non-empty list has
                    // loaded is not reapplied when the adapter is later created.
                    adapterPayment.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    private void getpayments() {
        utils.showProgress();
        new API_Get_Vendor_Payments(mActivity, this).get(user_id);
    }

    /**
     * Visibilities are always set as a pair, so exactly one of the list and the empty text shows.
     * With zero payments, any earlier adapter stays attached but hidden.
     */
    private void setList() {
        if (paymentArrayList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapterPayment = new AdapterPayment(mActivity, paymentArrayList, this);
            recyclerView.setAdapter(adapterPayment);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPaymentList(PaymentRoot paymentRoot) {
        utils.hideProgress();
        V_ActivityVendorPayments.this.paymentArrayList = paymentRoot.getData();
        setList();
    }

    @Override
    public void getPaymentListFailure(String message) {
        utils.hideProgress();
        showToast(message);
        // Shows the same empty state as a zero-length result.
        tv_empty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }
}
