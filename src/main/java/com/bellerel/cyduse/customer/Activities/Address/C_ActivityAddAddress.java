/*
 * Collects a new address from five text fields and sends it to the server. A tap on the button
 * runs validation, which trims each field into the matching String field and stops at the first
 * empty one. Only after that does register show progress and send the JSON from getAddressParams
 * through API_Save_Address, with this activity as the listener. On success saveAddress reports
 * RESULT_OK and closes the screen; on failure saveAddressFailure shows the message and leaves the
 * form open for another try.
 */
package com.bellerel.cyduse.customer.Activities.Address;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.customer.WebServices.API_Save_Address;
import com.bellerel.cyduse.customer.WebServices.API_Update_AccountDetails;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import org.json.JSONObject;

public class C_ActivityAddAddress extends BaseActivityBack implements API_Save_Address.ListenerSaveAddress, API_Update_AccountDetails.ListenerSaveAccount {

    @BindView(R.id.rl_header)
    RelativeLayout rl_header;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_landmark)
    EditText et_landmark;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.et_state)
    EditText et_state;
    @BindView(R.id.et_pincode)
    EditText et_pincode;
    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Trimmed copies of the inputs. validation fills them and getAddressParams reads them, so
     * validation must run first or the request carries empty strings.
     */
    private String address = "";
    private String landmark = "";
    private String city = "";
    private String state = "";
    private String pincode = "";
    private String from = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_address_details);
        // initUI uses the bound views, so it runs after the layout is set.
        initUI();
    }

    private void initUI() {
        setTitle("Add Address");

        setFont();

        et_pincode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this is true for an Enter key event, or for the IME
                // Done action even when event is null.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(mActivity);
                }
                // Returning false leaves the action unconsumed, so the system's default handling
                // still runs after the keyboard is hidden.
                return false;
            }
        });
    }

    private void setFont() {
        et_address.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_landmark.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_city.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_state.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_pincode.setTypeface(Fonts.getQUICKSAND_BOLD());

        btn_next.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @OnClick(R.id.btn_next)
    void register() {
        // When any field is empty nothing is sent and no progress is shown; validation has already
        // shown its toast.
        if (validation()) {
            utils.showProgress();
            new API_Save_Address(mActivity, this).save(getAddressParams());
        }
    }

    private String getAccountParams() {
        String params = "";
        try {

            JSONObject parCat = new JSONObject();
            parCat.put("user_id", SessionLogin.getUser().getId());
            parCat.put("bank_name", "");
            parCat.put("account_no", "");
            parCat.put("name", "");
            parCat.put("branch", "");
            parCat.put("ifsc_code", "");

            params = parCat.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Builds the request body from user_id and the trimmed fields. For example, address "12 Main
     * St" and pincode "400001" give {"user_id":…,"address":"12 Main St",…,"pincode":"400001"}. If
     * building fails, the stack trace is printed and an empty string is returned.
     */
    private String getAddressParams() {
        String params = "";
        try {

            JSONObject parCat = new JSONObject();
            parCat.put("user_id", SessionLogin.getUser().getId());
            parCat.put("address", address);
            parCat.put("landmark", landmark);
            parCat.put("city", city);
            parCat.put("state", state);
            parCat.put("pincode", pincode);

            params = parCat.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void saveAddress() {
        utils.hideProgress();
        showToast("Address saved successfully!");
        // RESULT_OK tells the screen that started this one for a result, such as the address list
        // with request code 1001, to reload its list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void saveAddressFailure(String msg) {
        // The form keeps its text, so the user can correct it and submit again.
        utils.hideProgress();
        showToast(msg);
    }

    @Override
    public void saveAccount() {
        new API_Update_AccountDetails(mActivity, this).save(getAddressParams(), "save");
    }

    @Override
    public void saveAccountFailure(String msg) {

    }

    /**
     * Checks the fields in the fixed order address, landmark, city, state, pincode and returns at
     * the first empty one, so only one toast shows. A field holding only spaces, such as "   ",
     * trims to length 0 and fails.
     */
    private boolean validation() {
        address = et_address.getText().toString().trim();
        landmark = et_landmark.getText().toString().trim();
        city = et_city.getText().toString().trim();
        state = et_state.getText().toString().trim();
        pincode = et_pincode.getText().toString().trim();

        if (address.length() == 0) {
            showToast("Address is empty!");
            return false;
        }
        if (landmark.length() == 0) {
            showToast("Landmark is empty!");
            return false;
        }
        if (city.length() == 0) {
            showToast("City is empty!");
            return false;
        }
        if (state.length() == 0) {
            showToast("State is empty!");
            return false;
        }
        if (pincode.length() == 0) {
            showToast("Pincode is empty!");
            return false;
        }

        return true;
    }
}
