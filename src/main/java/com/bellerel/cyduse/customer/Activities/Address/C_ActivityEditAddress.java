/*
 * Lets the user change an existing address passed in by the caller and sends the change to the
 * server. initUI fills the shared address form from the "CustomerAddress" intent extra. On submit,
 * validation re-reads and trims the fields, and register sends the JSON from getAddressParams
 * through API_Update_Address, with this activity as the listener. updateAddress returns RESULT_OK
 * and closes the screen; updateAddressFailure shows the message and keeps the form.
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
import com.bellerel.cyduse.admin.Models.CustomerAddress;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.customer.WebServices.API_Update_Address;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import org.json.JSONObject;

public class C_ActivityEditAddress extends BaseActivityBack implements API_Update_Address.ListenerSaveAddress {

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

    private String address = "";
    private String landmark = "";
    private String city = "";
    private String state = "";
    private String pincode = "";
    private String from = "";

    /**
     * The address being edited, set in setValues. Its id is sent as customer_address_id.
     */
    CustomerAddress customerAddress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as the add screen, so the same view ids are bound.
        setContentView(R.layout.c_activity_address_details);
        initUI();
    }

    private void initUI() {
        setTitle("Edit Address");

        setFont();

        et_pincode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Parsed as (event non-null and Enter) or Done, so Done hides the keyboard even
                // with a null event. Returning false lets the default handling continue.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideSoftKeyboard(mActivity);
                }
                return false;
            }
        });
        setValues();
    }

    private void setValues() {
        // The intent must carry a CustomerAddress under "CustomerAddress", as
        // C_ActivityAddressList.clickAddress supplies. Otherwise getParcelableExtra gives null and
        // the next line throws.
        customerAddress = getIntent().getParcelableExtra("CustomerAddress");
        address = customerAddress.getAddress();
        landmark = customerAddress.getLandmark();
        city = customerAddress.getCity();
        state = customerAddress.getState();
        pincode = customerAddress.getPincode();

        // The String fields hold the stored values only until submit, when validation overwrites
        // them from the edit texts.
        et_address.setText(address);
        et_landmark.setText(landmark);
        et_city.setText(city);
        et_state.setText(state);
        et_pincode.setText(pincode);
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
        // An empty field stops here after its toast, so no update is sent.
        if (validation()) {
            utils.showProgress();
            new API_Update_Address(mActivity, this).save(getAddressParams());
        }
    }

    /**
     * The same body as the add screen, with customer_address_id added first. For example, editing
     * address id 7 with the city changed to "Pune" sends customer_address_id 7 and city "Pune"
     * along with the unchanged fields. On an exception the stack trace is printed and an empty
     * string is returned.
     */
    private String getAddressParams() {
        String params = "";
        try {
            JSONObject parCat = new JSONObject();
            parCat.put("customer_address_id", customerAddress.getId());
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

    private boolean validation() {
        address = et_address.getText().toString().trim();
        landmark = et_landmark.getText().toString().trim();
        city = et_city.getText().toString().trim();
        state = et_state.getText().toString().trim();
        pincode = et_pincode.getText().toString().trim();

        // Fields are checked in order, and the first empty one ends the check with its toast. Text
        // made only of spaces counts as empty after trim.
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

    @Override
    public void updateAddress() {
        utils.hideProgress();
        showToast("Address updated successfully!");
        // RESULT_OK under request code 1001 is what makes C_ActivityAddressList reload its list.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void updateAddressFailure(String msg) {
        utils.hideProgress();
        showToast(msg);
    }
}
