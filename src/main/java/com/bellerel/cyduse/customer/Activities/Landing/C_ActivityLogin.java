/*
 * Takes a mobile number and password and posts them as JSON through API_Login. The screen reacts
 * to loginSuccess or loginFailure, hiding the progress dialog in both. A returning caller marked
 * with finishAfterLogin gets control back only when the session user meets the role and verified
 * checks. Every other outcome, and every completed sign-up, is routed onward. The sign-up route is
 * shared with C_ActivityLoginHome through verifyRegistered.
 */
package com.bellerel.cyduse.customer.Activities.Landing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Activities.BaseActivity;
import com.bellerel.cyduse.vendor.Models.User;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Login;

import org.json.JSONObject;

/**
 * Logs in with mobile and password, then routes like the splash screen. With the extra
 * finishAfterLogin "yes" a verified customer goes back to the caller.
 */
public class C_ActivityLogin extends BaseActivity implements API_Login.ListenerLogin {

    @BindView(R.id.et_uname)                    EditText etUserName;
    @BindView(R.id.et_pwd)                      EditText etPwd;
    @BindView(R.id.tv_login_label)              TextView tv_login_label;
    @BindView(R.id.tv_pwd)                      TextView tv_pwd;
    @BindView(R.id.tv_signup)                   TextView tv_signup;
    @BindView(R.id.btn_login)                   Button btnLogin;

    /**
     * Filled from the inputs on each tap, so getLoginParams always sends the values that were just
     * checked.
     */
    private String mobile = "", pwd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_login);
        setFont();
    }

    private void setFont() {
        etUserName.setTypeface(Fonts.getQUICKSAND_BOLD());
        etPwd.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_login_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_pwd.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_signup.setTypeface(Fonts.getQUICKSAND_BOLD());
        btnLogin.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @OnClick(R.id.btn_login)
    void btn_login() {
        // Trimming means input made only of spaces counts as empty.
        mobile = etUserName.getText().toString().trim();
        pwd = etPwd.getText().toString().trim();
        // Mobile is checked before password, so only the first empty field is reported.
        if (mobile.length() == 0) {
            showToast("Mobile is empty!");
        } else if (pwd.length() == 0) {
            showToast("Password is empty!");
        } else {
            // The dialog stays up until loginSuccess or loginFailure hides it.
            utils.showProgress();
            new API_Login(mActivity, this).login(getLoginParams());
        }
    }

    /**
     * Builds a JSON object with username, password and the stored token as device_id. If building
     * fails, it logs the error and returns an empty string.
     */
    private String getLoginParams() {
        String res = "";
        try {
            JSONObject obj = new JSONObject();
            obj.put("username", mobile);
            obj.put("password", pwd);
            obj.put("device_id", SessionLogin.getToken());
            res = obj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /* forgot password: the OTP goes to the mobile typed above, then C_ActivityResetPassword */
    @OnClick(R.id.tv_pwd)
    void pwd() {
        mobile = etUserName.getText().toString().trim();
        // Only the length is checked, so 10 or more characters of any kind pass.
        if (mobile.length() < 10) {
            showToast("Enter 10 digit mobile!");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("from", "forget_password");
            bundle.putString("mobile", mobile);
            changeActivity(C_ActivityOTP.class, bundle);
        }
    }

    @OnClick(R.id.tv_signup)
    void signup() {
        // Opens sign-up for a result with request code 1.
        changeActivity(C_ActivityRegister.class, new Bundle(), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK is treated as a finished sign-up. The request code is not compared.
        if (resultCode == RESULT_OK) verifyRegistered(this);
    }

    /**
     * C_ActivityRegister has saved the new user and session: its mobile is verified next. The
     * caller's extras (finishAfterLogin) go along.
     */
    static void verifyRegistered(BaseActivity activity) {
        // The caller's extras are copied first and "from" is set after them, so "register"
        // overrides any earlier value. Finishing before starting keeps this screen out of the back
        // stack.
        Intent intent = new Intent(activity, C_ActivityOTP.class).putExtras(activity.getIntent()).putExtra("from", "register");
        activity.finish();
        activity.startActivity(intent);
    }

    @Override
    public void loginSuccess() {
        utils.hideProgress();
        User user = SessionLogin.getUser();
        // "yes".equals handles a missing extra as false. Only a user with role_id "3" whose
        // verified flag is not "0" goes back to the waiting caller. Everyone else follows the
        // splash-screen route.
        if ("yes".equals(getIntent().getStringExtra("finishAfterLogin")) && user.getRole_id().equals("3") && !user.getVerified().equals("0")) {
            finish();
        } else {
            C_ActivitySplashScreen.loginNext(this);
        }
    }

    @Override
    public void loginFailure(String errorMsg) {
        utils.hideProgress();
        showToast(errorMsg);
    }
}
