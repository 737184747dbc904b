/*
 * Lets the signed-in user change their email, mobile number and profile photo, starting from the
 * values in SessionLogin. Tapping the photo first checks storage permission, asking through Nammu
 * if needed. It then offers gallery or camera through EasyImage, and the picked file is compressed
 * and held until save. Save validates the inputs. An unchanged mobile goes straight to update. A
 * changed one first goes through the OTP screen with request code 256, and update runs only when
 * that screen returns RESULT_OK. update shows a progress indicator and sends the photo and a JSON
 * string to API_Update_Profile, whose success or failure callback hides the indicator again.
 */
package com.bellerel.cyduse.admin.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityOTP;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Update_Profile;

import java.io.File;

import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class A_ActivityProfile extends BaseActivityBack  implements API_Update_Profile.ListenerUpdateProfile {

    @BindView(R.id.tv_click) TextView tvClick;
    @BindView(R.id.iv_profile) ImageView iv_profile;
    @BindView(R.id.et_mobile) EditText etMobile;
    @BindView(R.id.et_email) EditText etMail;
    @BindView(R.id.btn_save) Button btn_save;
    @BindView(R.id.tv_change_password) TextView tv_change_password;
    /**
     * These hold the last values validation read from the inputs, and getParams_2 sends them.
     */
    String mobile = "", email = "";
    /**
     * True while a newly picked photo is unsaved. It lets save go ahead even when the email and
     * mobile are unchanged.
     */
    boolean isImage = false;
    /**
     * Stays null until a photo is picked, and is passed to the update call exactly as it is.
     */
    File profileImage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_profile);
        initUI();
    }

    private void initUI() {
        setTitle("My Account");
        setFont();
        setValues();
    }

    private void setValues() {

        email = SessionLogin.getUser().getEmail();
        mobile = SessionLogin.getUser().getMobile();

        etMail.setText(email);
        etMobile.setText(mobile);

        // The stored image path is relative and is appended to the API base URL.
        String path = SessionLogin.getUser().getProfile_image();

        path = Constants_api.baseURL + path;

        // The circle crop and the placeholder are applied as two separate option sets on the same
        // request.
        Glide.with(mActivity)
                .load(path).apply(RequestOptions.circleCropTransform())
                .apply(new RequestOptions().placeholder(R.drawable.menu_user).error(R.drawable.menu_user))
                .into(iv_profile);
    }

    private void setFont() {
        tvClick.setTypeface(Fonts.getQUICKSAND_BOLD());
        etMobile.setTypeface(Fonts.getQUICKSAND_BOLD());
        etMail.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_save.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_change_password.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @OnClick(R.id.rl_change_password)
    void rl_change_password(){
        Intent intent = new Intent(mActivity, C_ActivityOTP.class);
        // "from" tells the OTP screen which flow started it.
        intent.putExtra("from", "change_password");
        startActivity(intent);
    }

    @OnClick(R.id.btn_save)
    void btn_save() {
        if(validation()){
            // Re-reads the mobile input, which validation has already trimmed into this field.
            mobile = etMobile.getText().toString().trim();

            // If the mobile is unchanged from the session value, the OTP step is skipped.
            if(SessionLogin.getUser().getMobile().equals(mobile)){
                update();
            } else{
                Intent intent = new Intent(mActivity, C_ActivityOTP.class);
                intent.putExtra("from", "profile");
                intent.putExtra("mobile", mobile);
                // Request code 256 is what onActivityResult matches to recognise the OTP result.
                startActivityForResult(intent, 256);
            }
        }
    }

    private void update(){
        // The progress indicator shown here is hidden in both updateProfileSuccess and
        // updateProfileFailure.
        utils.showProgress();
        new API_Update_Profile(mActivity, this).update(profileImage, getParams_2());
    }

    /**
     * Builds a JSON object from the user id, mobile and email. If building it throws, the empty
     * string is returned instead.
     */
    private String getParams_2(){
        String params = "";
        try {
            JSONObject parames_ = new JSONObject();
            parames_.put("user_id", SessionLogin.getUser().getId());
            parames_.put("mobile", mobile);
            parames_.put("email", email);
            params = parames_.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Reads both inputs into the fields, then checks the rules in order and stops at the first one
     * that fails, showing at most one toast.
     */
    private boolean validation() {
        email = etMail.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        String mail = SessionLogin.getUser().getEmail();
        String mobile_1 = SessionLogin.getUser().getMobile();

        // If nothing changed and no new photo was picked, save does nothing and shows no message.
        if((mail.equals(email)) && (mobile_1.equals(mobile)) && (!isImage)){
            return false;
        } else if (mobile.length() == 0) {
            showToast("Enter mobile!");
            return false;
        } else if (mobile.length() < 10) {
            showToast("Enter 10 digit mobile!");
            return false;
        } else if (email.length() == 0) {
            showToast("Enter email!");
            return false;
        } else if (!Utils.checkEmail(email)){
            showToast("Enter valid_from email!");
            return false;
        }
        return true;
    }

    @OnClick(R.id.iv_profile)
    void iv_profile() {
        // A photo tap runs the permission check first and only then offers the gallery or camera
        // choice.
        selectImageFromDeviceGallery();
    }

    private void pickOption(){
        String[] items = {"Gallery", "Camera"};
        new MaterialDialog.Builder(mActivity)
                .items(items)
                .title("Select a option")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if(which == 0) {
                            EasyImage.openGallery(mActivity, 0);
                        }else if(which == 1) {
                            pickImageFromCamera();
                        }
                        return true;
                    }
                })
                .show();
    }

    public void pickImageFromCamera(){
        try {
            // Any exception from opening the camera is printed and swallowed, so the screen stays
            // as it was.
            EasyImage.openCamera(this, 0);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is forwarded to Nammu so the callback registered in GetPermissionForStorage
        // fires.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void selectImageFromDeviceGallery(){
        try {
            // Both the gallery and the camera options are gated on the write-storage permission.
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED){
                pickOption();
            } else {
                GetPermissionForStorage();
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private void GetPermissionForStorage(){
        Nammu.askForPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                pickOption();
            }

            @Override
            public void permissionRefused() {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Returning from the OTP screen with RESULT_OK sends the update using the field values set
        // before that screen was launched.
        if(requestCode == 256 && resultCode == RESULT_OK){
            update();
        }else if(requestCode == 256 && resultCode != RESULT_OK){
            showToast("Verify OTP to update profile!");
        }

        // Every result, including the OTP one, is also handed to EasyImage, which responds to its
        // own picker results.
        EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }
            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // The compressed copy, not the original file, is what the next update sends.
                File file = Utils.compressAndConvertAsFile(imageFile);
                profileImage = file;
                isImage = true;

                Glide.with(mActivity).load(file)
                        .apply(RequestOptions.circleCropTransform())
                        .apply(new RequestOptions().placeholder(R.drawable.menu_user).error(R.drawable.menu_user))
                        .into(iv_profile);
            }
            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // A canceled camera capture can leave a file behind, so that file is deleted.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(mActivity);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateProfileSuccess() {
        utils.hideProgress();
        showToast("Profile updated successfully!");
        // Clearing isImage makes an unchanged save a no-op again. profileImage stays set, though,
        // so a later save sends that file once more.
        isImage = false;
    }

    @Override
    public void updateProfileFailure(String message) {
        // On failure isImage stays true, so the user can retry save without picking the photo
        // again.
        utils.hideProgress();
        showToast(message);
    }

}
