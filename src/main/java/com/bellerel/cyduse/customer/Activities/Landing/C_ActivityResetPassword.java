/*
 * Sets a new password after checking that the two fields match. When the "from" extra is
 * "forget_password" or "change_password", ignoring case, it first asks API_GetUserId_ByMobile for
 * the id behind the "mobile" extra. getUserId() then sends the reset. For any other "from" value,
 * it uses the logged-in user's id directly. The userId field links these steps, and getParams_2()
 * reads it, so it must be set before the reset request is built.
 */
package com.bellerel.cyduse.customer.Activities.Landing;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Activities.BaseActivity;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_GetUserId_ByMobile;
import com.bellerel.cyduse.vendor.WebServices.API_ResetPassword;

import org.json.JSONObject;

public class C_ActivityResetPassword extends BaseActivity implements API_GetUserId_ByMobile.ListenerGetUserId_ByMobile, API_ResetPassword.ListenerResetPassword {

    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;
    @BindView(R.id.btn_reset)
    Button btn_reset;
    @BindView(R.id.tv_login_label)                TextView tv_login_label;

    /**
     * userId is filled either from the session or by the getUserId() callback before getParams_2()
     * reads it.
     */
    private String pwd = "", confirm_pwd = "", userId = "";

    private AlertDialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_reset_pwd);
        initUI();
    }

    private void initUI() {
        setFont();
    }

    private void setFont() {
        et_pwd.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_confirm_pwd.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_reset.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_login_label.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @OnClick(R.id.btn_reset)
    void btn_reset() {
        if (validation()) {
            // The progress stays up through both requests in the lookup path; updatePwdSuccess or
            // one of the failure callbacks hides it.
            utils.showProgress();
            Bundle bun =getIntent().getExtras();
            // A request is sent only when the extras contain a "from" key.
            if(bun!=null&&bun.containsKey("from")){
                String from = bun.getString("from");
                if (from.equalsIgnoreCase("forget_password")||from.equalsIgnoreCase("change_password") ) {
                    new API_GetUserId_ByMobile(mActivity, this ).getId(getIdParams());
                } else {
                    userId = SessionLogin.getUser().getId();
                    new API_ResetPassword(mActivity, this).register(getParams_2());
                }

            }

        }
    }

    private String getIdParams() {
        String res = "";
        try {
            JSONObject obj = new JSONObject();
            // The mobile number passed in the intent is sent as the username, which matches how
            // registration stores the username.
            obj.put("username", getIntent().getStringExtra("mobile"));
            res = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Builds the reset body; it returns "" if building the JSON throws.
     */
    private String getParams_2() {
        String res = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("user_id", userId);
            obj.put("password", pwd);
            res = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Both values are trimmed before the checks, so a password of only spaces is rejected as
     * empty.
     */
    private boolean validation() {
        pwd = et_pwd.getText().toString().trim();
        confirm_pwd = et_confirm_pwd.getText().toString().trim();
        if (pwd.length() == 0) {
            showToast("Password is empty!");
            return false;
        } else if (confirm_pwd.length() == 0) {
            showToast("Password is empty!");
            return false;
        } else if (!confirm_pwd.equals(pwd)) {
            showToast("Password doesn't match!");
            return false;
        }
        return true;
    }

    @Override
    public void updatePwdSuccess() {
        utils.hideProgress();
        showToast("Password updated successfully!");
        // Finishes after the toast is queued, so the message still appears over the screen
        // underneath.
        finish();

    }

    @Override
    public void updatePwdFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }

    @Override
    public void getUserId(String id) {
        // The id has to be stored before getParams_2() runs, because that method reads the field
        // rather than taking a parameter.
        userId=id;
        new API_ResetPassword(mActivity, this).register(getParams_2());
    }

    @Override
    public void getUserIdFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
