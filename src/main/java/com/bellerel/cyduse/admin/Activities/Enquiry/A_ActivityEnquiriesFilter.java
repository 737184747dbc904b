/*
 * Runs three searches over the logged-in user's enquiries through API_Get_Enquiries and shows the
 * results in one RecyclerView. initUI binds the views, presets the date range and starts a date
 * search at once. Each search shows progress first; the activity, as the listener, hides it in
 * getEnquiries or getEnquiriesFailure, and setList then redraws the list. Dates are kept as
 * yyyy-MM-dd text in tv_from and tv_to, which pickDate both reads and writes. Tapping a result
 * hands the enquiry over through the static A_ActivityEnquiries.enquiry before the details screen
 * starts.
 */
package com.bellerel.cyduse.admin.Activities.Enquiry;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Adapters.AdapterEnquiries;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.customer.Models.Enquiry;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Get_Enquiries;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Searches the logged-in user's enquiries between two dates (the last 60 days on opening), by
 * customer mobile or by enquiry number. A found enquiry opens its details.
 */
public class A_ActivityEnquiriesFilter extends BaseActivityBack implements API_Get_Enquiries.ListenerGetOrders, AdapterEnquiries.ListenerEnquiryList {
    RecyclerView recyclerView;
    TextView tv_empty, tv_from, tv_to;
    EditText et_mobile, et_enquiry_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_enquiries_filter);
        initUI();
    }

    private void initUI() {
        setTitle("Search Enquiries");
        recyclerView = findViewById(R.id.recycler_view);
        tv_empty = findViewById(R.id.tv_empty);
        tv_from = findViewById(R.id.tv_from);
        tv_to = findViewById(R.id.tv_to);
        et_mobile = findViewById(R.id.et_mobile);
        et_enquiry_no = findViewById(R.id.et_enquiry_no);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // Both range fields use the yyyy-MM-dd format that searchByDates sends and that pickDate
        // splits apart again.
        String endDate = Utils.getCurrentDateTime("yyyy-MM-dd");
        tv_to.setText(endDate);
        tv_from.setText(Utils.addDays(endDate, "yyyy-MM-dd", -60));
        tv_from.setOnClickListener(v -> pickDate(tv_from));
        tv_to.setOnClickListener(v -> pickDate(tv_to));
        findViewById(R.id.btn_dates).setOnClickListener(v -> searchByDates());
        // The mobile and enquiry-number searches send a slash-joined argument, the value then the
        // user id, instead of JSON. An empty field stops with a toast before any progress shows.
        findViewById(R.id.btn_mobile).setOnClickListener(v -> {
            String mobile = et_mobile.getText().toString().trim();
            if (mobile.isEmpty()) {
                showToast("Enter mobile!");
            } else {
                utils.showProgress();
                new API_Get_Enquiries(mActivity, this).get("ByMobile", mobile + "/" + SessionLogin.getUser().getId());
            }
        });
        findViewById(R.id.btn_enquiry_no).setOnClickListener(v -> {
            String enquiryNo = et_enquiry_no.getText().toString().trim();
            if (enquiryNo.isEmpty()) {
                showToast("Enter enquiry no!");
            } else {
                utils.showProgress();
                new API_Get_Enquiries(mActivity, this).get("ByEnquiryNo", enquiryNo + "/" + SessionLogin.getUser().getId());
            }
        });
        // Runs at once so the screen opens with results for the preset range.
        searchByDates();
    }

    /**
     * Sends user_id, start_date and end_date as a JSON string in the "BetweenDate" mode, taking
     * the dates exactly as the two fields show them.
     */
    private void searchByDates() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("start_date", tv_from.getText().toString());
            jsonObject.put("end_date", tv_to.getText().toString());
            utils.showProgress();
            new API_Get_Enquiries(mActivity, this).get("BetweenDate", jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens on the date shown and writes the picked one back as yyyy-MM-dd.
     */
    private void pickDate(TextView tv) {
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.datepickerview);
        DatePicker dp = dialog.findViewById(R.id.datePicker1);
        // Splitting on "-" needs the field to hold yyyy-MM-dd. DatePicker months are 0-based, so
        // "03" becomes month index 2 here, and the +1 below turns it back into 3.
        String[] date = tv.getText().toString().split("-");
        dp.init(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]), (view, year, monthOfYear, dayOfMonth) -> {
            // Zero-pads month and day, so month 3 day 7 is written as "-03-07". Locale.ENGLISH
            // keeps the digits ASCII whatever the device locale is.
            tv.setText(String.format(Locale.ENGLISH, "%d-%02d-%02d", year, monthOfYear + 1, dayOfMonth));
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Sets a new adapter on every call, even an empty list, so no earlier results stay attached
     * behind tv_empty.
     */
    private void setList(ArrayList<Enquiry> enquiryArrayList) {
        boolean empty = enquiryArrayList.isEmpty();
        tv_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Type 1: no unread badges, as the results mix open and completed enquiries.
        recyclerView.setAdapter(new AdapterEnquiries(mActivity, enquiryArrayList, this, 1));
    }

    @Override
    public void getEnquiries(ArrayList<Enquiry> enquiryArrayList) {
        utils.hideProgress();
        setList(enquiryArrayList);
    }

    @Override
    public void getEnquiriesFailure(String message) {
        utils.hideProgress();
        showToast(message);
        setList(new ArrayList<>());
    }

    @Override
    public void clickEnquiry(Enquiry enquiry) {
        // The details screen reads the enquiry from this static field.
        A_ActivityEnquiries.enquiry = enquiry;
        // Passes request code 1056 to changeActivity.
        changeActivity(A_ActivityEnquiryDetails.class, 1056);
    }
}
