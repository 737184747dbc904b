/*
 * Shows the logged-in vendor's payment summary. On creation it requests every vendor payment
 * record, picks the one whose vendor id matches the session vendor, and fills the total, paid and
 * due text views from it. The chosen record is kept in vendorPayment and feeds the two buttons.
 * One button opens the payment list and refreshes the summary when that screen returns RESULT_OK;
 * the other opens the purchase list.
 */
package com.bellerel.cyduse.vendor.Activities.Payments;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.Vendor_Payment;
import com.bellerel.cyduse.admin.WebServices.API_Get_All_Payments;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

public class V_ActivityAllPayments extends BaseActivityBack implements API_Get_All_Payments.ListenerGetPayments {
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_paid)
    TextView tv_paid;
    @BindView(R.id.tv_due)
    TextView tv_due;
    /**
     * Set only by setList when a record matches the session vendor, so it stays null until then
     * and both button handlers return early before a match.
     */
    Vendor_Payment vendorPayment;
    /**
     * Replaced by each successful fetch rather than appended to.
     */
    ArrayList<Vendor_Payment> paymentArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_all_payment);
        initUI();
    }

    private void initUI() {
        setTitle("Payments");
        getpayments();
    }

    /**
     * Progress is shown before the request and hidden in both listener callbacks, so every fetch
     * must end in one of them.
     */
    private void getpayments() {
        utils.showProgress();
        new API_Get_All_Payments(mActivity, this).get();
    }

    @Override
    public void getPaymentList(ArrayList<Vendor_Payment> paymentArrayList) {
        utils.hideProgress();
        // The parameter shadows the field, so the outer-instance qualifier is what stores the new
        // list.
        V_ActivityAllPayments.this.paymentArrayList = paymentArrayList;
        setList();
    }

    /**
     * Vendor ids are compared case-insensitively. If several records match, the last one wins both
     * the text views and vendorPayment. An empty list leaves the views and vendorPayment
     * unchanged.
     */
    private void setList() {
        if (paymentArrayList.size() > 0) {
            for (Vendor_Payment payment : paymentArrayList) {
                if (payment.getVendor_id().equalsIgnoreCase(SessionLogin.getVendor().getId())) {
                    vendorPayment = payment;
                    tv_due.setText(payment.getDue_amount());
                    tv_paid.setText(payment.getTotal_received());
                    tv_total.setText(payment.getTotal_purchases());
                }
            }
        }
    }

    @Override
    public void getPaymentListFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }

    /**
     * Passes the vendor's user id, vendor id and company name to the payment list, using request
     * code 254 so onActivityResult can recognise the return.
     */
    @OnClick(R.id.btn_payments)
    void onClickPayments() {
        if (vendorPayment == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("user_id", vendorPayment.getVendor().getUser_id());
        bundle.putString("vendor_id", vendorPayment.getVendor_id());
        bundle.putString("name", vendorPayment.getVendor().getCompany_name());
        changeActivity(V_ActivityVendorPayments.class, bundle, 254);
    }

    /**
     * A refetch happens only when the screen started with 254 returns RESULT_OK, so the summary
     * reflects payments changed there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 254 && resultCode == RESULT_OK) {
            getpayments();
        }
    }

    /**
     * Puts the nested vendor's user id under the "vendor_id" key, which V_ActivityVendorPurchase
     * reads and sends with its purchase request. No result is expected back.
     */
    @OnClick(R.id.btn_purchase_details)
    void onClickOrders() {
        if (vendorPayment == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("vendor_id", vendorPayment.getVendor().getUser_id());
        changeActivity(V_ActivityVendorPurchase.class,bundle);
    }

}
