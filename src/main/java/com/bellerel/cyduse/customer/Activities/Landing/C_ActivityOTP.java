/*
 * Verifies a mobile number by one-time code. Setup loads fonts and strings, arranges for incoming
 * SMS digits to fill the code field, and starts a two-minute resend countdown. The "from" extra
 * then picks the flow: most values request a code for a mobile number, while "profile" sends a
 * change-mobile request. Each request shows progress, and the listener callbacks hide it.
 * otpSuccess routes by "from", and the success dialog's continue button routes by the session
 * user's role. The fields from, mobile and countDownTimer are shared between the request builders
 * and the callbacks.
 */
package com.bellerel.cyduse.customer.Activities.Landing;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.BroadcastRec.SmsReceiver;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.customer.Activities.CustomerActivity;
import com.bellerel.cyduse.vendor.Activities.BaseActivity;
import com.bellerel.cyduse.vendor.Activities.Landing.V_ActivityAccountDetails;
import com.bellerel.cyduse.vendor.Activities.Landing.V_ActivityAddressDetails;
import com.bellerel.cyduse.vendor.Activities.VendorActivity;
import com.bellerel.cyduse.vendor.Models.User;
import com.bellerel.cyduse.vendor.Models.Vendor;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Change_Mobile;
import com.bellerel.cyduse.vendor.WebServices.API_Get_OTP;
import com.bellerel.cyduse.vendor.WebServices.API_OTP_Verify;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class C_ActivityOTP extends BaseActivity implements API_OTP_Verify.ListenerOTP, API_Change_Mobile.ListenerGetOTP, API_Get_OTP.ListenerGetOTP {

    @BindView(R.id.et_otp)
    EditText etOTP;
    @BindView(R.id.btn_verify)
    Button btnVerify;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    private CountDownTimer countDownTimer;
    @BindView(R.id.tv_resend_otp)
    TextView tv_resend_otp;
    @BindView(R.id.btn_resend)
    Button btn_resend;
    /**
     * String resources used as button and countdown text; initUI loads them before change() writes
     * verify onto the verify button.
     */
    private String verify, resendOTP;
    @BindView(R.id.ll_otp)
    LinearLayout llOTP;
    @BindView(R.id.ll_mobile)
    LinearLayout llMobile;

    /**
     * Stays empty when no "from" extra arrives; otpSuccess treats empty like register/login and
     * shows the success dialog.
     */
    private String from = "";
    /**
     * The number the code goes to; getOTP_Params rewrites it on every send, and otpSuccess hands
     * it to the reset-password screen.
     */
    private String mobile = "";

    /**
     * Only the value "yes" matters: a customer then just finishes after verifying instead of
     * opening the customer home.
     */
    private String finishAfterLogin = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_otp);
        initUI();
    }

    private void initUI() {
        try {
            setTitle("Register");
            setFont();
            // Must come before change(), which sets btnVerify's text to this value.
            verify = getResources().getString(R.string.verify);
            resendOTP = getResources().getString(R.string.resendOTP);
            // Either binds the SMS listener now, if both permissions are already held, or asks for
            // them.
            smsPermission();

            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("finishAfterLogin")) {
                finishAfterLogin = bundle.getString("finishAfterLogin");
            }

            // Starts the countdown before any code has been requested; getOTPSuccess restarts it
            // when a send succeeds.
            change();
            checkFrom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setFont() {
        et_mobile.setTypeface(Fonts.getQUICKSAND_BOLD());
        etOTP.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_submit.setTypeface(Fonts.getQUICKSAND_BOLD());
        btnVerify.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    /**
     * Each known "from" value hides the mobile entry and shows code entry. With no extra or an
     * unknown value, the layout's visibility is left as is and the user submits a number through
     * btn_submit.
     */
    private void checkFrom() {
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {

                if (bundle.containsKey("from")) {
                    from = bundle.getString("from");

                    Log.e("from", "-->" + from);

                    if (from.equalsIgnoreCase("login")) {
                        // The field has not been filled yet, so if it is empty getOTP_Params falls
                        // back to the session user's mobile.
                        sendOTP();
                        llMobile.setVisibility(View.GONE);
                        llOTP.setVisibility(View.VISIBLE);
                    } else if (from.equalsIgnoreCase("forget_password")) {
                        mobile = bundle.getString("mobile");
                        llMobile.setVisibility(View.GONE);
                        llOTP.setVisibility(View.VISIBLE);
                        // The number is put into the field because getOTP_Params reads the field,
                        // not the extra.
                        et_mobile.setText(mobile);
                        sendOTP();
                    } else if (from.equalsIgnoreCase("change_password")) {
                        llMobile.setVisibility(View.GONE);
                        llOTP.setVisibility(View.VISIBLE);
                        mobile = SessionLogin.getUser().getMobile();
                        et_mobile.setText(mobile);
                        sendOTP();
                    } else if (from.equalsIgnoreCase("profile")) {
                        llMobile.setVisibility(View.GONE);
                        llOTP.setVisibility(View.VISIBLE);
                        mobile = bundle.getString("mobile");
                        et_mobile.setText(mobile);
                        // Unlike the other flows, this sends the old session number together with
                        // the new one, not a plain code request.
                        changeMobile();
                    } else if (from.equalsIgnoreCase("register")) {
                        llMobile.setVisibility(View.GONE);
                        llOTP.setVisibility(View.VISIBLE);
                        mobile = SessionLogin.getUser().getMobile();
                        et_mobile.setText(mobile);
                        sendOTP();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // start:: update mobile number
    //=============================
    private void changeMobile() {
        utils.showProgress();
        new API_Change_Mobile(mActivity, this).send(getOTP_Params_changeMobile());
    }

    /**
     * Builds, for example, {"mobile":"<session number>","new_mobile":"<number from extra>"}; if
     * building fails it returns "".
     */
    private String getOTP_Params_changeMobile() {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", SessionLogin.getUser().getMobile());
            jsonObject.put("new_mobile", mobile);
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }
    //=============================
    // end :: update mobile number

    @OnClick(R.id.btn_submit)
    void btn_submit() {
        try {
            // This local shadows the field, so it is only used for the checks; getOTP_Params reads
            // the text again. For example, "" gives "Enter mobile!", "98765" gives the 10-digit
            // message, and ten or more characters send.
            String mobile = et_mobile.getText().toString().trim();
            if (mobile.length() == 0) {
                showToast("Enter mobile!");
            } else if (mobile.length() < 10) {
                showToast("Enter 10 digit mobile!");
            } else
                sendOTP();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_verify)
    void verify() {
        try {
            verifyOTP();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_resend)
    void resend() {
        try {
            sendOTP();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // entry:: send OTP
    // ==============================
    void sendOTP() {
        // Progress stays up until getOTPSuccess or getOTPFailure hides it.
        utils.showProgress();
        new API_Get_OTP(mActivity, this).send(getOTP_Params());
    }

    private String getOTP_Params() {
        String params = "";
        try {
            // The trimmed text becomes the shared mobile field; an empty field falls back to the
            // logged-in user's number.
            mobile = et_mobile.getText().toString().trim();
            if (mobile.length() == 0) {
                mobile = SessionLogin.getUser().getMobile();
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mobile", mobile);
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }


    private void change() {
        // Clears any code typed for an earlier send.
        etOTP.setText("");
        etOTP.setHint("Enter OTP");
        btnVerify.setText(verify);
        // Cancelling the old timer first keeps two countdowns from toggling the resend views at
        // once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs 2 * 60 * 1000 = 120000 ms and ticks every 1000 ms; the resend button is hidden from
        // the first tick until onFinish.
        countDownTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                btn_resend.setVisibility(View.GONE);
                tv_resend_otp.setVisibility(View.VISIBLE);
                // For example, 95000 ms gives toMinutes 1 and toSeconds 95 - 60 = 35, shown as " 1
                // min, 35 sec".
                tv_resend_otp.setText(resendOTP + " in " + String.format(" %d min, %d sec",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                tv_resend_otp.setVisibility(View.GONE);
                btn_resend.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Reuses the code field and verify button as a resend prompt: hint "Mobile", button text from
     * resendOTP.
     */
    void setActivateResend() {
        etOTP.setText("");
        etOTP.setHint("Mobile");
        btnVerify.setText(resendOTP);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    // start :: verify OTP
    // ===========================
    private void verifyOTP() {
        try {
            // A blank code returns quietly, with no message and the timer still running.
            if (validation()) {
                // cancel() does not run onFinish(), so the resend button keeps its current
                // visibility until otpFailure() shows it.
                countDownTimer.cancel();
                btnVerify.setText(verify);
                utils.showProgress();
                new API_OTP_Verify(mActivity, this).verify(getVerifyParams());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Identifies the user by the session id, not by mobile; for example {"user_id":<session
     * id>,"otp":"4821"}.
     */
    private String getVerifyParams() {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("otp", etOTP.getText().toString().trim());
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    private boolean validation() {
        // Whitespace counts as empty: "  " trims to length 0 and fails.
        if (etOTP.getText().toString().trim().length() <= 0)
            return false;
        else
            return true;
    }

    // read sms permission
    // =======================
    private void smsPermission() {
        try {
            // 0 is PackageManager.PERMISSION_GRANTED; the listener is bound only if both READ_SMS
            // and RECEIVE_SMS are granted.
            int ret1 = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS);
            int ret2 = ContextCompat.checkSelfPermission(this, Manifest.permission.RECEIVE_SMS);
            if (ret1 == 0 && ret2 == 0) {
                readOTP();
            } else {
                getSMSReadPermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The digits of an incoming SMS fill the OTP field.
     */
    private void readOTP() {
        // Strips every non-digit, so "Your OTP is 4821" becomes "4821".
        SmsReceiver.bindListener(messageText -> etOTP.setText(messageText.replaceAll("\\D", "")));
    }

    /**
     * Asks for both SMS permissions together; refusal only shows an alert, and the code can still
     * be typed by hand.
     */
    private void getSMSReadPermission() {
        Nammu.askForPermission(this, new String[]{Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS},
                new PermissionCallback() {
                    @Override
                    public void permissionGranted() {
                        readOTP();
                    }

                    @Override
                    public void permissionRefused() {
                        Utils.alertBox(mActivity, "App is not able to read sms due to you have denied permission.!");
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Nammu reaches the PermissionCallback given in getSMSReadPermission through this
        // forwarding.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // start :: show success dialog
    // =================================
    void successAlert() {
        // The dialog's continue button is its only route to loginNext.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mActivity);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.item_success, null);
        final TextView txt1 = (TextView) dialogView.findViewById(R.id.tv_txt1);
        final TextView txt2 = (TextView) dialogView.findViewById(R.id.tv_txt2);
        final Button btnContinue = (Button) dialogView.findViewById(R.id.btn_continue);
        txt1.setText("Verified\nSuccessfully!");
        txt2.setText("Click continue to search  &\nproducts");
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginNext();
            }
        });
        dialogBuilder.setView(dialogView);
        AlertDialog b = dialogBuilder.create();
        b.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        b.show();
        // Size is in pixels and is set after show().
        b.getWindow().setLayout(1000, 1500);

    }
    // end :: end success dialog
    // ==============================

    private void loginNext() {
        // Role "2" goes through vendor setup in order: the address screen if there is no address,
        // the accounts screen if the account list is empty, otherwise the session is saved and the
        // vendor home opens. Role "3" is a customer. Any other role does nothing and the dialog
        // stays open.
        User userLogin = SessionLogin.getUser();
        if (userLogin.getRole_id().equals("2")) {
            Vendor vendor = SessionLogin.getVendor();
            if (vendor.getAddress() == null) {
                Intent intent = new Intent(mActivity, V_ActivityAddressDetails.class);
                // NEW_TASK together with CLEAR_TASK empties the back stack, so Back cannot return
                // to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
                startActivity(intent);
            } else {
                if (vendor.getVendor_accounts().size() == 0) {
                    Intent intent = new Intent(mActivity, V_ActivityAccountDetails.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    finish();
                    startActivity(intent);
                } else {
                    // The login session is saved only on the paths that reach a home screen, not
                    // on the setup screens.
                    SessionLogin.saveLoginSession();
                    Intent intent = new Intent(mActivity, VendorActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    finish();
                    startActivity(intent);
                }
            }
        } else if (userLogin.getRole_id().equals("3")) {
            if (finishAfterLogin.equals("yes")) {
                // Finishes without saving the session, returning to whatever screen started this
                // one.
                finish();
            } else {
                SessionLogin.saveLoginSession();
                Intent intent = new Intent(mActivity, CustomerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                finish();
                startActivity(intent);
            }
        }
    }
    /**
     * Empty "from", "register" or "login" shows the success dialog. Password flows go to reset
     * with the mobile, and "profile" returns RESULT_OK. Any other value only hides the progress.
     */
    @Override
    public void otpSuccess() {
        utils.hideProgress();
        if (from.length() == 0) {
            successAlert();
        } else if (from.equalsIgnoreCase("forget_password") || from.equalsIgnoreCase("change_password")) {
            finish();
            // Extras are non-null here, because from was read from them; the reset screen receives
            // all original extras plus the verified mobile.
            Bundle bundle = getIntent().getExtras();
            bundle.putString("mobile", mobile);
            changeActivity(C_ActivityResetPassword.class, bundle);
        } else if (from.equalsIgnoreCase("profile")) {
            setResult(RESULT_OK);
            finish();
        } else if (from.equalsIgnoreCase("register") || from.equalsIgnoreCase("login")) {
            successAlert();
        }
    }
    @Override
    public void otpFailure(String msg) {
        utils.hideProgress();
        showToast(msg);
        // The countdown was cancelled on verify, so a new code can be asked for now.
        countDownTimer.onFinish();
    }
// end:: verify OTP
// ===========================


    // start :: send OTP
    // ================================
    @Override
    public void getOTPSuccess() {
        // Switches to code entry in case the number was typed on the mobile layout.
        utils.hideProgress();
        showToast("OTP sent to your mobile!");
        llOTP.setVisibility(View.VISIBLE);
        llMobile.setVisibility(View.GONE);
        // Restarts the two-minute countdown and clears the code field for the new code.
        change();

    }

    @Override
    public void getOTPFailure(String msg) {
        utils.hideProgress();
        // The current layout stays, so the user can submit or resend again.
        showToast(msg);
    }
    // end:: send OTP
    // ================================



}
