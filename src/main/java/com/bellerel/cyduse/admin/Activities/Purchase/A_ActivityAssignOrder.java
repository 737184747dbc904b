/*
 * Lets an admin hand an order to a vendor for an amount, or an enquiry when the "from" extra is
 * "enquiry". On start it loads the vendor list. Tapping the vendor field opens a single-choice
 * dialog built from that list, and the choice sets vendor_id and vendor_name. The assign button
 * checks the selection and amount, then posts a JSON request. On success the screen returns the
 * vendor name and amount to its caller with RESULT_OK and finishes.
 */
package com.bellerel.cyduse.admin.Activities.Purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.WebServices.API_Assign_Order;
import com.bellerel.cyduse.admin.WebServices.API_Get_Vendors;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.Vendor;

import java.util.ArrayList;

import org.json.JSONObject;

public class A_ActivityAssignOrder extends BaseActivityBack implements API_Assign_Order.ListenerAssignOrder, API_Get_Vendors.ListenerGetVendors {

    @BindView(R.id.tv_vendor)
    TextView tv_vendor;

    @BindView(R.id.et_amount)
    TextView et_amount;

    @BindView(R.id.btn_assign)
    Button btn_assign;

    /**
     * getVendors keeps this index-aligned with vendorArrayList, so a dialog position picks the
     * matching vendor.
     */
    ArrayList<String> vendorNameList = new ArrayList<>();
    ArrayList<Vendor> vendorArrayList;

    /**
     * Stays empty until a vendor is picked in the dialog; validation relies on that to block an
     * assignment with no vendor.
     */
    String vendor_id = "";
    String order_id = "";
    String amount = "";
    String from = "";
    String vendor_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_assign_order);
        initUI();
    }

    private void initUI() {
        setTitle("Assign Order");

        order_id = getIntent().getStringExtra("order_id");
        from = getIntent().getStringExtra("from");

        getVendorsList();

        // Only the enquiry case changes the title and the button text.
        if (from.equals("enquiry")) {
            setTitle("Assign Enquiry");
            btn_assign.setText("Assign Enquiry");
        }
    }

    private void getVendorsList() {
        utils.showProgress();
        new API_Get_Vendors(mActivity, this).get();
    }

    @OnClick(R.id.btn_assign)
    void assign() {
        if (validation()) {
            utils.showProgress();
            new API_Assign_Order(mActivity, this).assignOrder(getParams_2());
        }
    }


    private boolean validation() {
        boolean status = false;

        // The amount is read and trimmed here, and that same value later goes into the request and
        // the result intent. Whitespace-only input counts as empty.
        amount = et_amount.getText().toString().trim();

        if(vendor_id.length() == 0){
            showToast("Select vendor!");
        }else if(amount.length() == 0){
            showToast("Amount is empty!");
        }else {
            status = true;
        }

        return status;
    }

    private String getParams_2() {
        String params = "";

        try {
            // role is 1 by default and 2 when this screen was opened for an enquiry. The amount is
            // sent as the trimmed string, not as a number.
            int role = 1;

            if(from.equals("enquiry")) {
                role = 2;
            }

            JSONObject data = new JSONObject();
            data.put("order_id", order_id);
            data.put("vendor_id", vendor_id);
            data.put("amount", amount);
            data.put("role", role);

            params = data.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return params;
    }

    @OnClick(R.id.tv_vendor)
    void tv_vendor() {
        // No dialog opens until the vendor list has loaded with at least one vendor that has a
        // company name.
        if (vendorNameList.size() > 0) {
            new MaterialDialog.Builder(mActivity).items(vendorNameList).title("Select Vendor")
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
                            // which is a position in vendorNameList, and after the filtering in
                            // getVendors that is the same position in vendorArrayList.
                            if (which >= 0) {
                                vendor_id = vendorArrayList.get(which).getId();
                                vendor_name = vendorArrayList.get(which).getCompany_name();

                                tv_vendor.setText(charSequence.toString());
                            }
                            return true;
                        }
                    }).show();
        }
    }

    @Override
    public void getVendors(ArrayList<Vendor> customerArrayList) {
        utils.hideProgress();
        this.vendorArrayList = customerArrayList;

        vendorNameList.clear();

        // Vendors with an empty company name are removed from the received list itself, and i
        // steps back so the element that slid into slot i is checked next. For example, with names
        // [A, "", B], the blank is removed at i = 1; the next pass checks i = 1 again and finds B,
        // so both lists end as [A, B] and line up by index.
        for (int i = 0; i < customerArrayList.size(); i++) {
            if(customerArrayList.get(i).getCompany_name().length() > 0) {
                vendorNameList.add(customerArrayList.get(i).getCompany_name());
            }else {
                vendorArrayList.remove(i--);
            }
        }
    }

    @Override
    public void getVendorListFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }

    @Override
    public void OnAssignedSuccess(String message) {
        utils.hideProgress();
        showToast("Assigned Successfully!");

        // The caller receives the chosen vendor's company name and the amount as typed; the
        // server's message is not shown.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("vendor", vendor_name);
        returnIntent.putExtra("amount", amount);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    @Override
    public void assignedFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
