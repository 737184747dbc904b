/*
 * Checks the app version on launch, then routes the user on. API_Get_Version returns a list, and
 * only its last entry is compared with "1.6". A different value shows an upgrade dialog. A match,
 * or an empty list, waits two seconds and then moves on. Without a saved login session the user
 * goes to CustomerActivity; with one, loginNext() picks the screen from the stored user's role and
 * verification flag. The current activity is finished each time another screen starts.
 */
package com.bellerel.cyduse.customer.Activities.Landing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.admin.Models.Version;
import com.bellerel.cyduse.admin.WebServices.API_Get_Version;
import com.bellerel.cyduse.customer.Activities.CustomerActivity;
import com.bellerel.cyduse.vendor.Activities.BaseActivity;
import com.bellerel.cyduse.vendor.Activities.Landing.V_ActivityAccountDetails;
import com.bellerel.cyduse.vendor.Activities.Landing.V_ActivityAddressDetails;
import com.bellerel.cyduse.vendor.Activities.VendorActivity;
import com.bellerel.cyduse.vendor.Models.User;
import com.bellerel.cyduse.vendor.Models.Vendor;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

public class C_ActivitySplashScreen extends BaseActivity implements API_Get_Version.ListenerGetVersion {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_splash);
        initUI();
    }

    private void initUI() {
        getVersion();
    }

    private void getVersion() {
        new API_Get_Version(mActivity, this).get();
    }

    private void handler() {
        try {
            // Waits 2000 ms before routing; if the post throws, the exception is printed and no
            // routing happens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    moveToNextScreen();
                }
            }, 2000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void moveToNextScreen() {
        if(SessionLogin.getLoginSession()){
            loginNext(this);
        }else{
            Intent intent = new Intent(C_ActivitySplashScreen.this, CustomerActivity.class);
            startActivity(intent);
            finish();
        }

    }

    /**
     * This method is static and takes the activity, so another BaseActivity can reuse the same
     * routing. A role other than "1", "2" or "3" starts nothing and finishes nothing.
     */
    static void loginNext(BaseActivity mActivity) {
        User user= SessionLogin.getUser();
        // Role "1" saves the session and opens AdminActivity directly.
        if(user.getRole_id().equals("1")){
            SessionLogin.saveLoginSession();
            Intent iv=new Intent(mActivity, AdminActivity.class);
            mActivity.finish();
            mActivity.startActivity(iv);
        }else if(user.getRole_id().equals("2")){
            Vendor vendor=SessionLogin.getVendor();
            // For role "2", an unverified user ("0") goes to OTP with from=login, whatever vendor
            // profile is stored.
            if(user.getVerified().equals("0")){
                Intent intent = new Intent(mActivity, C_ActivityOTP.class);
                intent.putExtra("from","login");
                mActivity.finish();
                mActivity.startActivity(intent);
            }else{
                // A verified vendor is sent first to address details if there is no address, then
                // to account details if the account list is empty. Only when both are present is
                // the session saved and VendorActivity opened.
                if(vendor.getAddress()==null ){
                    Intent intent = new Intent(mActivity, V_ActivityAddressDetails.class);
                    mActivity.finish();
                    mActivity.startActivity(intent);
                }else if(vendor.getVendor_accounts().size()==0 ){
                    Intent intent = new Intent(mActivity, V_ActivityAccountDetails.class);
                    mActivity.finish();
                    mActivity.startActivity(intent);
                }else{
                    SessionLogin.saveLoginSession();
                    Intent iv=new Intent(mActivity, VendorActivity.class);
                    mActivity.finish();
                    mActivity.startActivity(iv);
                }
            }
        }else if(user.getRole_id().equals("3")){
            SessionLogin.getCustomer();
            if(user.getVerified().equals("0")){
                Intent intent = new Intent(mActivity, C_ActivityOTP.class);
                // This intent copies the calling activity's extras and then sets from=login;
                // because the put comes afterwards, it overrides any "from" value that was copied.
                intent.putExtras(mActivity.getIntent());
                intent.putExtra("from","login");
                mActivity.finish();
                mActivity.startActivity(intent);
            }else{
                SessionLogin.saveLoginSession();
                Intent iv = new Intent(mActivity, CustomerActivity.class);
                mActivity.finish();
                mActivity.startActivity(iv);
            }
        }
    }

    /*get version*/

    @Override
    public void getVersions(ArrayList<Version> versionList) {
        utils.hideProgress();
        String versionName= "1.6";
        Log.e("versionName",""+versionName);
        if(versionList.size()>0){
            // The last element of the list is treated as the current version. For example, with
            // ["1.5","1.7"], "1.7" differs from "1.6", so the upgrade dialog is shown.
            Version version= versionList.get(versionList.size()-1);
            if(! version.getVersion().equals("1.6")){
                alertBox("Alert",mActivity,"Upgrade new version to proceed!");
            }else{
                handler();
            }
        }else{
            handler();
        }
    }

    /**
     * Either button finishes the splash screen. The positive button also opens the app's store
     * page through ACTION_VIEW.
     */
    public void alertBox(String title, Context context, String msg) {
        new MaterialDialog.Builder(context).content(msg).title(title).backgroundColorRes(R.color.white).contentColorRes(R.color.black).positiveText("Ok").negativeText("Cancel").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                finish();
                startActivity(
                        new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.bellerel.cyduse")));

            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                finish();
            }
        }).show();
    }
    @Override
    public void getVersionFailure(String message) {
        utils.hideProgress();
    }
}
