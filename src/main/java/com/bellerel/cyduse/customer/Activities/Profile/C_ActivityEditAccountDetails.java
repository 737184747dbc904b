/*
 * Shows five bank fields, prefilled from the first account on the session customer, and posts them
 * as JSON once every field is non-empty. Whether any account existed when the screen opened
 * decides the mode string sent with the request, "update" or "save". A progress indicator is shown
 * before the request and hidden by whichever listener callback arrives. Success closes the screen,
 * and failure keeps it open with the entered values.
 */
package com.bellerel.cyduse.customer.Activities.Profile;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.customer.WebServices.API_Update_AccountDetails;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.Account;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The customer's bank account, needed to cancel or return an order. The first save creates it,
 * later ones update it; the returned customer replaces the session one.
 */
public class C_ActivityEditAccountDetails extends BaseActivityBack implements API_Update_AccountDetails.ListenerSaveAccount {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_account_no)
    EditText et_account_no;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @BindView(R.id.et_branch)
    EditText et_branch;
    @BindView(R.id.et_ifsc_code)
    EditText et_ifsc_code;
    @BindView(R.id.btn_save)
    Button btn_save;

    /**
     * Set only in initUI and read in save; it stays false when the customer's account list is null
     * or empty.
     */
    private boolean hasAccount = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_account_details);
        initUI();
    }

    private void initUI() {
        setTitle("Bank Details");
        for (EditText editText : fields())
            editText.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_save.setTypeface(Fonts.getQUICKSAND_BOLD());

        // Only the first account is used for the prefill, even if the list holds more.
        ArrayList<Account> accounts = SessionLogin.getCustomer().getCustomer_accounts();
        if (accounts != null && accounts.size() > 0) {
            hasAccount = true;
            Account account = accounts.get(0);
            et_name.setText(account.getName());
            et_account_no.setText(account.getAccount_no());
            et_bank_name.setText(account.getBank_name());
            et_branch.setText(account.getBranch());
            et_ifsc_code.setText(account.getIfsc_code());
        }
    }

    /**
     * The order here must match the names array in validation, which is read by the same index.
     */
    private EditText[] fields() {
        return new EditText[]{et_name, et_account_no, et_bank_name, et_branch, et_ifsc_code};
    }

    @OnClick(R.id.btn_save)
    void save() {
        if (validation()) {
            utils.showProgress();
            // The mode depends on hasAccount as read when the screen opened, so a screen opened
            // with no account always sends "save".
            new API_Update_AccountDetails(mActivity, this).save(getAccountParams(), hasAccount ? "update" : "save");
        }
    }

    private boolean validation() {
        // Example: with only Branch blank, indexes 0 to 2 pass, index 3 stops the loop and the
        // toast reads "Branch is empty!". Text of only spaces counts as empty because of trim.
        String[] names = {"Name", "Account number", "Bank name", "Branch", "IFSC code"};
        EditText[] fields = fields();
        for (int i = 0; i < fields.length; i++) {
            if (fields[i].getText().toString().trim().length() == 0) {
                showToast(names[i] + " is empty!");
                return false;
            }
        }
        return true;
    }

    private String getAccountParams() {
        String params = "";
        try {
            JSONObject obj = new JSONObject();
            // user_id comes from the logged-in user, not from the customer whose account was read
            // in initUI.
            obj.put("user_id", SessionLogin.getUser().getId());
            obj.put("name", et_name.getText().toString().trim());
            obj.put("account_no", et_account_no.getText().toString().trim());
            obj.put("bank_name", et_bank_name.getText().toString().trim());
            obj.put("branch", et_branch.getText().toString().trim());
            obj.put("ifsc_code", et_ifsc_code.getText().toString().trim());
            params = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void saveAccount() {
        utils.hideProgress();
        showToast("Account details saved successfully!");
        // Closing is the only way this screen leaves after a successful save; hasAccount is not
        // updated.
        finish();
    }

    @Override
    public void saveAccountFailure(String msg) {
        utils.hideProgress();
        // The form keeps its text, so the user can correct it and tap save again.
        showToast(msg);
    }
}
