/*
 * Builds a five-field bank form at runtime from parallel arrays and prefills it only when opened
 * from the profile with an existing account. On save it turns the trimmed values plus the user id
 * into JSON, kept in params. After the save callback, the onboarding path extends that JSON with
 * business details for the confirmation screen. The fromProfile flag, fixed in initUI, picks the
 * web service, the success action and whether the confirmation result matters.
 */
package com.bellerel.cyduse.vendor.Activities.Landing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Activities.BaseActivity;
import com.bellerel.cyduse.vendor.Activities.VendorActivity;
import com.bellerel.cyduse.vendor.Models.Account;
import com.bellerel.cyduse.vendor.Models.Vendor;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Save_AccountDetails;
import com.bellerel.cyduse.vendor.WebServices.API_Update_AccountDetails;

import org.json.JSONObject;

/**
 * The vendor's bank account. First run: saved through API_Save_AccountDetails, confirmed in
 * V_ActivityConfirmDetails, then VendorActivity. With "from" = "profile" (V_ActivityProfile):
 * prefilled, updated through API_Update_AccountDetails, then closed.
 */
public class V_ActivityAccountDetails extends BaseActivity implements API_Save_AccountDetails.ListenerSaveAccount, API_Update_AccountDetails.ListenerSaveAccount {

    /**
     * ids, keys and labels are read by the same index. Index 1, for example, is the
     * R.id.et_acc_name view, the "name" key and the "Account name" label, so all three arrays must
     * keep the same length and order.
     */
    private final int[] ids = {R.id.et_acc_no, R.id.et_acc_name, R.id.et_bank_name, R.id.et_branch, R.id.et_ifsc};
    private final String[] keys = {"account_no", "name", "bank_name", "branch", "ifsc_code"};
    private final String[] labels = {"Account number", "Account name", "Bank name", "Branch", "IFSC code"};
    /**
     * Sized from ids and filled in initUI, so it holds nulls until then.
     */
    private final EditText[] fields = new EditText[ids.length];
    private boolean fromProfile;
    /**
     * Set by each save and read by getDetails after a successful callback; null means the last
     * attempt failed validation.
     */
    private String params;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_account_details);
        initUI();
    }

    private void initUI() {
        fromProfile = "profile".equals(getIntent().getStringExtra("from"));
        // Without a prefill every entry is null, and setText(null) leaves the field empty.
        String[] values = new String[ids.length];
        if (fromProfile && SessionLogin.getVendor().getVendor_accounts().size() > 0) {
            Account account = SessionLogin.getVendor().getVendor_accounts().get(0);
            values = new String[]{account.getAccount_no(), account.getName(), account.getBank_name(), account.getBranch(), account.getIfsc_code()};
        }
        for (int i = 0; i < ids.length; i++) {
            fields[i] = findViewById(ids[i]);
            fields[i].setTypeface(Fonts.getQUICKSAND_BOLD());
            fields[i].setText(values[i]);
        }
        Button btn_save = findViewById(R.id.btn_save);
        btn_save.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_save.setOnClickListener(v -> save());
    }

    void save() {
        params = getAccountParams();
        // null means a field was empty and a toast is already shown, so no progress indicator or
        // request starts.
        if (params == null) return;
        utils.showProgress();
        if (fromProfile) {
            new API_Update_AccountDetails(mActivity, this).save(params);
        } else {
            new API_Save_AccountDetails(mActivity, this).save(params);
        }
    }

    /**
     * Stops at the first empty field with a toast and returns null.
     */
    private String getAccountParams() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", SessionLogin.getUser().getId());
            // Checks run in array order. With the account number filled and the name blank, the
            // toast reads "Account name is empty!" and nothing is sent.
            for (int i = 0; i < ids.length; i++) {
                String value = fields[i].getText().toString().trim();
                if (value.length() == 0) {
                    showToast(labels[i] + " is empty!");
                    return null;
                }
                obj.put(keys[i], value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    /**
     * The saved account with the business details, as the "details" V_ActivityConfirmDetails shows.
     */
    private String getDetails() {
        String details = "";
        try {
            Vendor vendor = SessionLogin.getVendor();
            // Starts from the account JSON sent by save, so the confirmation data holds user_id
            // and the five account keys plus these four vendor values. Any exception yields the
            // empty string.
            JSONObject obj = new JSONObject(params);
            obj.put("company_name", vendor.getCompany_name());
            obj.put("gst_no", vendor.getGst_no());
            obj.put("address", vendor.getAddress());
            obj.put("landmark", vendor.getLandmark());
            details = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return details;
    }

    @Override
    public void saveAccount() {
        utils.hideProgress();
        if (fromProfile) {
            showToast("Account details updated!");
            finish();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("details", getDetails());
            // onActivityResult checks request code 1 before finishing onboarding.
            changeActivity(V_ActivityConfirmDetails.class, bundle, 1);
        }
    }

    @Override
    public void saveAccountFailure(String errorMessage) {
        utils.hideProgress();
        showToast(errorMessage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Continue in V_ActivityConfirmDetails ends the onboarding.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Reached only for request 1 with RESULT_OK. Any other result, such as backing out of
            // the confirmation screen, leaves this form open with its values.
            SessionLogin.saveLoginSession();
            Intent intent = new Intent(mActivity, VendorActivity.class);
            // These flags clear the existing task, so back from VendorActivity cannot return to
            // this form.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
            startActivity(intent);
        }
    }
}
