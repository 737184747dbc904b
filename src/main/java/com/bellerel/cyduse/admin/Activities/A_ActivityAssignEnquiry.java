/*
 * Lets an admin hand one enquiry to chosen vendors, sending one assignment request at a time.
 * onCreate reads enquiry_id from the intent and loads vendors; getVendors fills the picker with
 * "Assign All" first and company names after it. The picker callback records the chosen vendor ids
 * in vendor_id and sets assignAll. Each press of btn_assign sends one request built by getParams
 * and raises aCount. The success and failure callbacks press the button again until aCount reaches
 * the target, so the requests go out one after another, and the last success finishes with
 * RESULT_OK.
 */
package com.bellerel.cyduse.admin.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.WebServices.API_Assign_Enquiry;
import com.bellerel.cyduse.admin.WebServices.API_Get_Vendors;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.Vendor;

import java.util.ArrayList;

import org.json.JSONObject;

public class A_ActivityAssignEnquiry extends BaseActivityBack implements API_Assign_Enquiry.ListenerAssignEnquiry, API_Get_Vendors.ListenerGetVendors {
    @BindView(R.id.tv_vendor)
    TextView tv_vendor;
    @BindView(R.id.cvAssign)
    CardView cvAssign;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.btn_assign)
    Button btn_assign;
    @BindView(R.id.etPrice)
    EditText etPrice;

    /**
     * Picker labels; entry 0 is always "Assign All", so picker index i maps to vendorArrayList
     * index i - 1.
     */
    ArrayList<String> vendorNameList = new ArrayList<>();
    /**
     * Vendors with a non-empty company name, in the same order as vendorNameList from index 1;
     * null until getVendors runs.
     */
    ArrayList<Vendor> vendorArrayList;

    /**
     * Ids of the picked vendors, in selection order; null until the picker first confirms a
     * choice, and in assign-all mode only slot 0 is used and rewritten before each send.
     */
    String[] vendor_id;

    boolean assignAll = false;
    /**
     * Number of requests already started; it picks the next vendor and is compared with the target
     * count in the callbacks.
     */
    int aCount = 0;
    String enquiry_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_assign_enquiry);
        initUI();
    }

    private void initUI() {
        setTitle("Assign Enquiry");
        enquiry_id = getIntent().getStringExtra("enquiry_id");

        getVendorsList();
    }

    private void getVendorsList() {
        utils.showProgress();

        API_Get_Vendors api_get_vendors = new API_Get_Vendors(mActivity, this);
        api_get_vendors.get();
    }

    @OnClick(R.id.btn_assign)
    void assign() {
        // Assign-all walks vendorArrayList itself: with 3 vendors the presses send to vendors 0, 1
        // and 2, and the third success sees aCount == 3 and finishes.
        if (assignAll) {
            if (aCount < vendorArrayList.size()) {
                btn_assign.setEnabled(false);
                btn_assign.setBackground(getResources().getDrawable(R.drawable.btn3_bg_gray));
                cvAssign.setVisibility(View.VISIBLE);
                // Shows the count sent before this press, e.g. "0/3" on the first one.
                String progress = aCount + "/" + vendorArrayList.size();
                pbLoading.setMax(vendorArrayList.size());
                pbLoading.setProgress(aCount);
                tvProgress.setText(progress);
                vendor_id[0] = vendorArrayList.get(aCount).getId();
                API_Assign_Enquiry api_assign_enquiry = new API_Assign_Enquiry(mActivity, this);
                api_assign_enquiry.updateChat(getParams(0));
                // Raised after the request starts, so the callback compares a count that already
                // includes this request.
                aCount++;
            } else {
                showToast("Select vendor");
            }
        } else if (vendor_id != null) {
            btn_assign.setEnabled(false);
            btn_assign.setBackground(getResources().getDrawable(R.drawable.btn3_bg_gray));
            cvAssign.setVisibility(View.VISIBLE);
            String progress = aCount + "/" + vendor_id.length;
            pbLoading.setMax(vendor_id.length);
            pbLoading.setProgress(aCount);
            tvProgress.setText(progress);
            API_Assign_Enquiry api_assign_enquiry = new API_Assign_Enquiry(mActivity, this);
            api_assign_enquiry.updateChat(getParams(aCount));
            aCount++;
        } else {
            showToast("Select vendor");
        }
    }

    /**
     * Builds the JSON body for one request; an empty price field is sent as "0", status is always
     * 0, and a JSON error yields an empty string.
     */
    private String getParams(int position) {
        String params = "";
        try {
            String price = etPrice.getText().toString();
            if (price.length() <= 0) {
                price = "0";
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("enquiry_id", enquiry_id);
            jsonObject.put("vendor_id", vendor_id[position]);
            jsonObject.put("price", price);
            jsonObject.put("status", 0);
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @OnClick(R.id.tv_vendor)
    void tv_vendor() {
        // The picker opens only once getVendors has filled the list.
        if (vendorNameList.size() > 0) {
            new MaterialDialog.Builder(mActivity)
                    .title("Select Vendor")
                    .cancelable(false)
                    .items(vendorNameList)
                    .itemsCallbackMultiChoice(null, new MaterialDialog.ListCallbackMultiChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                            // An empty selection leaves vendor_id, assignAll and the label as they
                            // were.
                            if (which.length > 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                int position = 0;
                                vendor_id = new String[text.length];

                                for (int i = 0; i < which.length; i++) {
                                    // Picking "Assign All" stops the loop at that entry and
                                    // switches to assign-all mode.
                                    if (which[i] == 0) {
                                        assignAll = true;
                                        position = i;
                                        vendor_id[i] = vendorArrayList.isEmpty() ? null : vendorArrayList.get(which[i]).getId();
                                        break;
                                    } else {
                                        assignAll = false;
                                        // list entry 0 is "Assign All", so vendors start at index 1
                                        vendor_id[i] = vendorArrayList.get(which[i] - 1).getId();
                                        stringBuilder.append(text[i]).append(", ");
                                    }
                                }

                                if (assignAll) {
                                    tv_vendor.setText(text[position].toString());
                                } else {
                                    // Chosen names joined as "A, B, " with a trailing separator.
                                    tv_vendor.setText(stringBuilder);
                                }
                                return true;
                            }
                            return true;
                        }
                    })
                    .positiveText("Confirm")
                    .show();
        }
    }

    @Override
    public void getVendors(ArrayList<Vendor> vendors) {
        utils.hideProgress();

        // Cleared first so a repeated load does not duplicate entries.
        vendorNameList.clear();

        vendorNameList.add("Assign All");

        // Vendors with an empty company name are removed in place, and i steps back so the vendor
        // that shifts into slot i is also checked, keeping both lists aligned.
        for (int i = 0; i < vendors.size(); i++) {
            String name = vendors.get(i).getCompany_name();
            if (name.length() > 0) {
                vendorNameList.add(name);
            } else {
                vendors.remove(i);
                i--;
            }
        }
        this.vendorArrayList = vendors;
    }

    @Override
    public void getVendorListFailure(String error) {
        utils.hideProgress();
        showToast(error);
    }

    @Override
    public void OnAssignedSuccess(String success) {
        // Re-runs assign() through the bound click handler to send the next request, or finishes
        // once every vendor has been sent.
        if (assignAll) {
            if (aCount < vendorArrayList.size()) {
                btn_assign.performClick();
            } else {
                showToast("Assigned Successfully!");
                setResult(Activity.RESULT_OK);
                finish();
            }
        } else {
            if (aCount < vendor_id.length) {
                btn_assign.performClick();
            } else {
                showToast("Assigned Successfully!");
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    /**
     * A failed request is reported and the chain moves on to the next vendor; after the last one
     * nothing more runs and the activity stays open.
     */
    @Override
    public void assignedFailure(String error) {
        showToast(error);

        if (assignAll) {
            if (aCount < vendorArrayList.size()) {
                btn_assign.performClick();
            }
        } else {
            if (aCount < vendor_id.length) {
                btn_assign.performClick();
            }
        }
    }
}
