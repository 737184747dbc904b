/*
 * Shows one vendor's payments and records new ones, with this activity as the listener for both
 * API classes. initUI reads the intent extras, wires the add button and the search box, and loads
 * the list. getPaymentList builds the adapter that the search box then filters. pay collects a
 * payment in a dialog and posts it through API_Pay; onPaid sets the result and reloads the list so
 * the new payment appears. Each request shows progress and its callback hides it.
 */
package com.bellerel.cyduse.admin.Activities.Purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Adapters.AdapterPayment;
import com.bellerel.cyduse.admin.Models.PaymentRoot;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.admin.WebServices.API_Get_Vendor_Payments;
import com.bellerel.cyduse.admin.WebServices.API_Pay;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

import org.json.JSONObject;

/**
 * A vendor's payments (extras "user_id", "vendor_id", "name"), searchable, and fb_add to record a
 * new payment. After a recorded payment the caller gets RESULT_OK.
 */
public class A_ActivityVendorPayments extends BaseActivityBack implements AdapterPayment.ListenerPayments, API_Get_Vendor_Payments.ListenerGetPayments, API_Pay.ListenerPay {
    AdapterPayment adapterPayment;
    RecyclerView recyclerView;
    TextView tv_empty;
    String user_id = "", vendor_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_vendor_payment);
        initUI();
    }

    private void initUI() {
        // user_id is used to fetch the list, while vendor_id goes into each new payment's body.
        // getStringExtra gives null for a missing extra.
        user_id = getIntent().getStringExtra("user_id");
        vendor_id = getIntent().getStringExtra("vendor_id");
        setTitle(getIntent().getStringExtra("name"));
        recyclerView = findViewById(R.id.recycler_view);
        tv_empty = findViewById(R.id.tv_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        findViewById(R.id.fb_add).setOnClickListener(v -> pay());
        getpayments();
        ((SearchView) findViewById(R.id.searchView1)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapterPayment != null) {
                    adapterPayment.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    private void getpayments() {
        utils.showProgress();
        // A new instance each time: the API appends the id to its URL field.
        new API_Get_Vendor_Payments(mActivity, this).get(user_id);
    }

    /**
     * Asks amount, method and notes; the payment is dated today.
     */
    private void pay() {
        // autoDismiss(false) keeps the dialog open after Pay so an empty amount can be refused
        // with a toast. For the same reason both buttons dismiss the dialog themselves.
        new MaterialDialog.Builder(mActivity)
                .title("Add Payment")
                .customView(R.layout.a_dialog_pay, true)
                .positiveText("Pay")
                .negativeText("Cancel")
                .autoDismiss(false)
                .onNegative((dialog, which) -> dialog.dismiss())
                .onPositive((dialog, which) -> {
                    View view = dialog.getCustomView();
                    String amount = ((EditText) view.findViewById(R.id.et_amount)).getText().toString().trim();
                    if (amount.isEmpty()) {
                        showToast("Enter amount!");
                        return;
                    }
                    dialog.dismiss();
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("vendor_id", vendor_id);
                        jsonObject.put("amount", amount);
                        // The payment method sent is the label text of whichever radio button is
                        // checked in rg_method.
                        int checked = ((RadioGroup) view.findViewById(R.id.rg_method)).getCheckedRadioButtonId();
                        jsonObject.put("payment_method", ((RadioButton) view.findViewById(checked)).getText().toString());
                        jsonObject.put("date", Utils.getCurrentDateTime("yyyy-MM-dd"));
                        jsonObject.put("notes", ((EditText) view.findViewById(R.id.et_notes)).getText().toString().trim());
                        utils.showProgress();
                        // Sends the JSON text through API_Pay's assignOrder; the reply comes back
                        // in onPaid or onPaidFailure.
                        new API_Pay(mActivity, this).assignOrder(jsonObject.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                })
                .show();
    }

    @Override
    public void getPaymentList(PaymentRoot paymentRoot) {
        utils.hideProgress();
        if (paymentRoot.getData() != null && paymentRoot.getData().size() > 0) {
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapterPayment = new AdapterPayment(mActivity, paymentRoot.getData(), this);
            recyclerView.setAdapter(adapterPayment);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getPaymentListFailure(String message) {
        utils.hideProgress();
        showToast(message);
        tv_empty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onPaid(String message) {
        utils.hideProgress();
        showToast("Payment added successfully!");
        setResult(RESULT_OK);
        getpayments();
    }

    @Override
    public void onPaidFailure(String message) {
        // The dialog was dismissed before the request was sent, so a failure means entering the
        // payment again.
        utils.hideProgress();
        showToast(message);
    }
}
