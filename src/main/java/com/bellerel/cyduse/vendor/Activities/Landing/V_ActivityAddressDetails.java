/*
 * Collects the vendor's business address from seven text fields, checks the required ones, and
 * sends them as one JSON string through API_Save_Address. The Next button calls next(), which
 * shows progress only when getAddressParams() returns non-null. On success the screen finishes and
 * opens the account step as a fresh task; on failure the server's message is shown as a toast. The
 * ids, keys and labels arrays must keep the same length and order, since one index ties a view to
 * its JSON key and its message.
 */
package com.bellerel.cyduse.vendor.Activities.Landing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Activities.BaseActivity;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Save_Address;

import org.json.JSONObject;

/**
 * First-run step of a vendor: the business address, saved through API_Save_Address (the reply
 * replaces the session vendor), then the bank account step.
 */
public class V_ActivityAddressDetails extends BaseActivity implements API_Save_Address.ListenerSaveAddress {

    /**
     * Fields in screen order with their JSON keys. A null label marks the one optional field.
     */
    private final int[] ids = {R.id.et_company_name, R.id.et_gst_no, R.id.et_address, R.id.et_landmark, R.id.et_city, R.id.et_state, R.id.et_pincode};
    /**
     * Index-aligned with ids: keys[i] names the JSON value taken from fields[i].
     */
    private final String[] keys = {"company_name", "gst_no", "address", "landmark", "city", "state", "pincode"};
    /**
     * The label also builds the toast, e.g. an empty city gives "City is empty!"; the GST field at
     * index 1 is sent as "" when blank.
     */
    private final String[] labels = {"Company name", null, "Address", "Landmark", "City", "State", "Pincode"};
    /**
     * Filled in initUI(), which onCreate runs before any click can reach next().
     */
    private final EditText[] fields = new EditText[ids.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_address_details);
        initUI();
    }

    private void initUI() {
        for (int i = 0; i < ids.length; i++) {
            fields[i] = findViewById(ids[i]);
            fields[i].setTypeface(Fonts.getQUICKSAND_BOLD());
        }
        // Prefills the company name from the vendor already held by SessionLogin.
        fields[0].setText(SessionLogin.getVendor().getCompany_name());
        Button btn_next = findViewById(R.id.btn_next);
        btn_next.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_next.setOnClickListener(v -> next());
    }

    void next() {
        String params = getAddressParams();
        if (params != null) {
            utils.showProgress();
            // This activity is the listener, so the reply lands in saveAddress() or
            // saveAddressFailure(), which hide the progress shown above.
            new API_Save_Address(mActivity, this).save(params);
        }
    }

    /**
     * Stops at the first empty required field with a toast and returns null.
     */
    private String getAddressParams() {
        JSONObject obj = new JSONObject();
        try {
            // Any JSONException is only printed, and the partly built object is still returned.
            obj.put("user_id", SessionLogin.getUser().getId());
            for (int i = 0; i < ids.length; i++) {
                String value = fields[i].getText().toString().trim();
                // Input of only spaces counts as empty because of trim().
                if (value.length() == 0 && labels[i] != null) {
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

    @Override
    public void saveAddress() {
        utils.hideProgress();
        Intent intent = new Intent(mActivity, V_ActivityAccountDetails.class);
        // NEW_TASK with CLEAR_TASK drops this screen and everything under it, so Back from the
        // account step cannot return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
        startActivity(intent);
    }

    @Override
    public void saveAddressFailure(String errorMessage) {
        utils.hideProgress();
        showToast(errorMessage);
    }
}
