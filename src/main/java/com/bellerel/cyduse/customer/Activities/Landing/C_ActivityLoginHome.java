/*
 * Shows two bold-font buttons: one for login, one for sign-up. Login passes this screen's extras
 * on to C_ActivityLogin and closes this screen. Sign-up opens C_ActivityRegister for a result, and
 * a RESULT_OK is sent through the same verification step that C_ActivityLogin uses.
 */
package com.bellerel.cyduse.customer.Activities.Landing;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Activities.BaseActivity;

/**
 * Welcome screen: log in or sign up. Its extras (finishAfterLogin) are handed on.
 */
public class C_ActivityLoginHome extends BaseActivity {

    @BindView(R.id.btn_login)                   Button btn_login;
    @BindView(R.id.btn_signup)                  Button btn_signup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_login_home);
        btn_login.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_signup.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @OnClick(R.id.btn_login)
    void login() {
        // The extras are copied so finishAfterLogin reaches the login screen. finish drops this
        // screen, so Back from login does not return here.
        startActivity(new Intent(mActivity, C_ActivityLogin.class).putExtras(getIntent()));
        finish();
    }

    @OnClick(R.id.btn_signup)
    void btn_signup() {
        // Request code 1. The result handler below does not check it.
        changeActivity(C_ActivityRegister.class, new Bundle(), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // verifyRegistered finishes this screen and opens OTP verification with this screen's
        // extras plus from "register".
        if (resultCode == RESULT_OK) C_ActivityLogin.verifyRegistered(this);
    }
}
