/*
 * Runs the customer sign-up screen: it collects the form, checks it, and sends it as JSON through
 * API_Register, with this activity as the listener. The type picker sets the `type` field and
 * shows or hides the company row. The register button first runs validation(), which copies the
 * trimmed inputs into the string fields. getParams_2() then reads those fields, so it must run
 * after validation(). A success saves the login session and finishes with RESULT_OK; a failure
 * hides the progress and shows the server message.
 */
package com.bellerel.cyduse.customer.Activities.Landing;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_App;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.vendor.Activities.BaseActivity;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Register;

import org.json.JSONObject;

public class C_ActivityRegister  extends BaseActivity implements API_Register.ListenerRegister {

    @BindView(R.id.et_first_name)               EditText et_first_name;
    @BindView(R.id.et_last_name)                 EditText et_last_name;
    @BindView(R.id.tv_type)                     TextView tv_type;
    @BindView(R.id.et_company_name)             EditText et_company_name;
    @BindView(R.id.et_email)                    EditText et_email;
    @BindView(R.id.et_mobile)                   EditText et_mobile;
    @BindView(R.id.et_pwd)                      EditText et_pwd;
    @BindView(R.id.et_confirm_pwd)              EditText et_confirm_pwd;
    @BindView(R.id.rl_company_name)               RelativeLayout rl_company_name;

    @BindView(R.id.cb_terms)                    CheckBox cb_terms;
    @BindView(R.id.tv_terms1)                   TextView tv_terms1;
    @BindView(R.id.tv_terms2)                   TextView tv_terms2;
    @BindView(R.id.tv_otp)                      TextView tv_otp;
    @BindView(R.id.btn_register)                Button btn_register;

    /**
     * validation() overwrites these form values on every register tap; `type` is set only by the
     * picker, so it stays "" until the user picks one.
     */
    private String companyName = "", email = "", mobile = "", pwd = "", confirm_pwd = "", firstName = "", lastName = "", type = "";

    /**
     * Keeps the terms dialog so that the close icon's listener, created before the dialog exists,
     * can cancel it later.
     */
    private AlertDialog dialog=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initUI() because setFont() uses the views inside it.
        setContentView(R.layout.activity_register);
        initUI();
    }

    private void initUI() {
        setFont();
    }

    private void setFont() {
        et_company_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_email.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_mobile.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_pwd.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_confirm_pwd.setTypeface(Fonts.getQUICKSAND_BOLD());
        cb_terms.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_terms1.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_terms2.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_otp.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_first_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_last_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_type.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_register.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    /* open terms */

    @OnClick(R.id.tv_terms2)
    void terms(){
        // Builds the terms popup from item_terms with a close icon; the window background is
        // transparent, so only the inflated layout is visible.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        View listviewlayout = getLayoutInflater().inflate(R.layout.item_terms, null);
        ImageView iv_close=(ImageView)listviewlayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        builder.setView(listviewlayout);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        // The window is set to 1000 by 1500 pixels after show(), because the dialog's default
        // sizing would replace a size set before it is shown.
        dialog.getWindow().setLayout(1000,1500);
    }

    /* open register */

    @OnClick(R.id.btn_register)
    void register(){
        // The progress is shown only when every check passes; registerSuccess or registerFailure
        // hides it again.
        if(validation()){
            utils.showProgress();
            new API_Register(mActivity,this).register(getParams_2());
        }
    }

    @OnClick(R.id.tv_type)
    void tv_type(){
        new MaterialDialog.Builder(mActivity).items(Constants_App.userTypesRegister).title("Select type")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // A negative `which` means no row was chosen, and then nothing changes.
                        if(which>=0){
                            type=Constants_App.userTypesRegister[which];
                            tv_type.setText(type);
                            // Only the first entry of userTypesRegister needs a company name, so
                            // only that choice shows the company row.
                            if(type.equals(Constants_App.userTypesRegister[0])){
                                rl_company_name.setVisibility(View.VISIBLE);
                            }else{
                                rl_company_name.setVisibility(View.GONE);
                            }

                        }
                        return true;
                    }
                })
                .show();
    }

    /**
     * Builds the request body from the fields that validation() filled. The mobile number also
     * goes in as the username. If a put throws, the method returns "".
     */
    private String getParams_2(){
        String res="";
        try{
            JSONObject obj=new JSONObject();
            obj.put("first_name",firstName);
            obj.put("last_name",lastName);
            obj.put("company_name",companyName);
            obj.put("email",email);
            obj.put("mobile",mobile);
            // The role follows the picked type: index 0 of userTypesRegister gives role_id "2",
            // and any other entry gives "3".
            if(type.equals(Constants_App.userTypesRegister[0])){
                obj.put("role_id","2");
            }else{
                obj.put("role_id","3");
            }
            obj.put("username",mobile);
            obj.put("password",pwd);
            // The session token is sent as device_id.
            obj.put("device_id", SessionLogin.getToken());
            res= obj.toString();
        }catch (Exception e){
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Checks the inputs in a fixed order and shows a toast for only the first failure. For
     * example, an empty first name and a bad email show only "First name is empty!". Values are
     * trimmed first, so a password of only spaces counts as empty. The last name and the mobile
     * format are not checked.
     */
    private boolean validation() {
        companyName = et_company_name.getText().toString().trim();
        email = et_email.getText().toString().trim();
        mobile = et_mobile.getText().toString().trim();
        pwd = et_pwd.getText().toString().trim();
        confirm_pwd = et_confirm_pwd.getText().toString().trim();
        firstName = et_first_name.getText().toString().trim();
        lastName = et_last_name.getText().toString().trim();
        if(firstName.length()==0){
            showToast("First name is empty!");
            return false;
        }else if(email.length()==0){
            showToast("Email is empty!");
            return false;
        }else if(! Utils.checkEmail(email)){
            showToast("Enter valid email!");
            return false;
        }else if(mobile.length()==0){
            showToast("Mobile is empty!");
            return false;
        }else if(type.length()==0){
            showToast("Select user type!");
            return false;
        }else if(type.equals(Constants_App.userTypesRegister[0])&&companyName.length()==0){
            showToast("Company name is empty!");
            return false;
        }else if(pwd.length()==0){
            showToast("Password is empty!");
            return false;
        }else if(confirm_pwd.length()==0){
            showToast("Password is empty!");
            return false;
        }else if(! confirm_pwd.equals(pwd)){
            showToast("Password doesn't match!");
            return false;
        }else if(! cb_terms.isChecked()){
            showToast("Accept terms!");
            return false;
        }
        return true;
    }

    private void moveNext() {
        // RESULT_OK tells the activity that opened this screen that registration succeeded.
        setResult(RESULT_OK);
        finish();
    }


    @Override
    public void registerSuccess() {
        // The session is saved before the progress is hidden and the screen is closed.
        SessionLogin.saveLoginSession();
        utils.hideProgress();
        moveNext();
    }

    @Override
    public void registerFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
