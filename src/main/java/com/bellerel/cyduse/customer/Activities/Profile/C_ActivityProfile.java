/*
 * Shows and edits the logged-in customer's profile. The email and mobile fields and a round
 * profile picture are filled from SessionLogin's user, and edits are sent through
 * API_Update_Profile, which reports back to this activity's success and failure callbacks. Saving
 * first validates the input. It then either updates at once or, when the mobile number changed,
 * sends the user to C_ActivityOTP with request code 256 and updates only if that returns
 * RESULT_OK. A picture is chosen after a storage permission check, from gallery or camera via
 * EasyImage. Deleting the picture sends a separate request with a removal flag.
 */
package com.bellerel.cyduse.customer.Activities.Profile;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.customer.Activities.Address.C_ActivityAddressList;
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

public class C_ActivityProfile extends BaseActivityBack implements API_Update_Profile.ListenerUpdateProfile {

    /**
     * These hold the values last read from the session or the edit fields. validation() overwrites
     * them with trimmed input and update() sends them, so they must be set before update() runs,
     * including after the OTP round trip.
     */
    String email = "", mobile = "";
    @BindView(R.id.tv_click)
    TextView tvClick;
    @BindView(R.id.iv_profile)
    ImageView iv_profile;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_email)
    EditText etMail;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.iv_delete_profile)
    ImageView iv_delete_profile;
    @BindView(R.id.tv_change_password)
    TextView tv_change_password;


    /**
     * isImage marks a newly picked picture that is not yet saved, so validation() lets a save
     * through even when email and mobile are unchanged. profileImage is the compressed file sent
     * with each update; it is null when nothing is picked or after a delete is confirmed.
     */
    boolean isImage = false;
    File profileImage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_profile);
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
        setImage();
    }

    private void setImage() {
        String url = SessionLogin.getUser().getProfile_image();
        // A stored path counts as absent when it is null, empty or the literal text "null".
        // Otherwise it is treated as relative, prefixed with Constants_api.baseURL, and the delete
        // icon is shown.
        if (url != null && !url.equalsIgnoreCase("null") && url.length() != 0) {
            String image = Constants_api.baseURL + url;
            iv_delete_profile.setVisibility(View.VISIBLE);
            Glide.with(mActivity).load(image)
                    .apply(RequestOptions.circleCropTransform())

                    .apply(new RequestOptions()
                            .placeholder(R.drawable.menu_user)
                            .error(R.drawable.menu_user))
                    .into(iv_profile);
        } else {
            iv_delete_profile.setVisibility(View.GONE);
            // Loading an empty string makes Glide show the menu_user placeholder/error drawable,
            // which also replaces any earlier picture in the view.
            Glide.with(mActivity).load("")
                    .apply(RequestOptions.circleCropTransform())

                    .apply(new RequestOptions()
                            .placeholder(R.drawable.menu_user)
                            .error(R.drawable.menu_user))
                    .into(iv_profile);
        }

    }

    private void setFont() {

        tvClick.setTypeface(Fonts.getQUICKSAND_BOLD());
        etMobile.setTypeface(Fonts.getQUICKSAND_BOLD());
        etMail.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_save.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_address.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_change_password.setTypeface(Fonts.getQUICKSAND_BOLD());


    }

    @OnClick(R.id.rl_change_password)
    void rl_change_password() {
        Intent intent = new Intent(mActivity, C_ActivityOTP.class);
        intent.putExtra("from", "change_password");
        startActivity(intent);

    }

    @OnClick(R.id.iv_delete_profile)
    void delete() {
        confirmDelete();

    }

    /**
     * Both canceledOnTouchOutside(false) and setCancelable(false) are set, so the dialog closes
     * only through its buttons, and only OK leads to the delete request.
     */
    private void confirmDelete() {
        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to delete profile image?")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        // Clearing profileImage keeps any file, including a picture picked but not
                        // yet saved, from being uploaded with the removal request.
                        profileImage = null;
                        deleteAPI();

                    }
                })
                .show().setCancelable(false);

    }

    private void deleteAPI() {
        utils.showProgress();
        new API_Update_Profile(mActivity, this).update(profileImage, getDeleteParams());
    }

    /**
     * Sends the session's own id, mobile and email rather than the edit fields, so unsaved edits
     * are not submitted with the deletion. If building the JSON throws, the empty string is
     * returned.
     */
    private String getDeleteParams() {
        String params = "";

        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", SessionLogin.getUser().getId());
            obj.put("mobile", SessionLogin.getUser().getMobile());
            obj.put("email", SessionLogin.getUser().getEmail());
            obj.put("remove_profile_image", true);
            params = obj.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }


    @OnClick(R.id.rl_address)
    void rl_address() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("selectFlag", false);
        changeActivity(C_ActivityAddressList.class, bundle);

    }

    @OnClick(R.id.rl_account)
    void rl_account() {
        changeActivity(C_ActivityEditAccountDetails.class);
    }

    /**
     * validation() refreshes email and mobile from the fields. If the trimmed mobile equals the
     * session's, the update goes straight out; editing only the email is an example. Otherwise the
     * new number is passed to C_ActivityOTP, and onActivityResult resumes on request code 256.
     */
    @OnClick(R.id.btn_save)
    void btn_save() {
        if (validation()) {

            mobile = etMobile.getText().toString().trim();
            if (SessionLogin.getUser().getMobile().equals(mobile)) {
                update();
            } else {
                // A changed mobile number has to be verified by OTP before updating
                Intent intent = new Intent(mActivity, C_ActivityOTP.class);
                intent.putExtra("from", "profile");
                intent.putExtra("mobile", mobile);
                startActivityForResult(intent, 256);
            }


        }
    }

    private void update() {
        utils.showProgress();
        // profileImage may be null when only text changed. The JSON from getParams_2 carries the
        // user id with the current email and mobile fields.
        new API_Update_Profile(mActivity, this).update(profileImage, getParams_2());
    }

    private String getParams_2() {
        String params = "";

        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", SessionLogin.getUser().getId());
            obj.put("mobile", mobile);
            obj.put("email", email);
            params = obj.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }


    /**
     * This has side effects: it writes the trimmed inputs into email and mobile before checking
     * them. Checks run in order and stop at the first failure with a toast. The exception is the
     * no-change case, which returns false with no message. Only a minimum mobile length is
     * checked, so "98765" fails with the 10-digit toast while 11 digits pass.
     */
    private boolean validation() {
        email = etMail.getText().toString().trim();
        mobile = etMobile.getText().toString().trim();
        String emailO = SessionLogin.getUser().getEmail();
        String mobileO = SessionLogin.getUser().getMobile();

        // Nothing changed: silently skip the update
        if (emailO.equals(email) && mobileO.equals(mobile) && !isImage) {
            return false;
        }

        if (mobile.length() == 0) {
            showToast("Enter mobile!");
            return false;
        }
        if (mobile.length() < 10) {
            showToast("Enter 10 digit mobile!");
            return false;
        }

        if (email.length() == 0) {
            showToast("Enter email!");
            return false;
        }
        if (!Utils.checkEmail(email)) {
            showToast("Enter valid_from email!");
            return false;
        }
        return true;
    }


    /**
     * Tapping the picture starts the pick flow: a permission check, then the Gallery/Camera
     * chooser.
     */
    @OnClick(R.id.iv_profile)
    void iv_profile() {

        selectImageFromDeviceGallery();

    }

    private void pickOption() {
        String[] items;
        items = new String[]{"Gallery", "Camera"};
        new MaterialDialog.Builder(mActivity)
                .items(items)
                .title("Select a option")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // which is the item index, matching the items array order: 0 opens the
                        // gallery and 1 the camera. Returning true accepts the selection.
                        if (which == 0) {
                            EasyImage.openGallery(mActivity, 0);
                        } else if (which == 1) {
                            pickImageFromCamera();
                        }
                        return true;
                    }
                })

                .show();
    }

    public void pickImageFromCamera() {
        try {
            EasyImage.openCamera(this, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to Nammu is what triggers the PermissionCallback registered in
        // GetPermissionForStorage; without it the chooser would not open after a grant.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void selectImageFromDeviceGallery() {
        try {

            // This checks WRITE_EXTERNAL_STORAGE, the same permission GetPermissionForStorage
            // requests, so once it is granted later taps go straight to the chooser.
            int hasReadExternalPermission = ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasReadExternalPermission == PackageManager.PERMISSION_GRANTED) {
                pickOption();
            } else {
                GetPermissionForStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void GetPermissionForStorage() {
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

        // The OTP result is handled first. A confirmed OTP sends the update with the email and
        // mobile that validation() stored before the OTP screen opened. Any other result code for
        // 256 only shows a toast and leaves the edits unsaved.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            update();

        } else if (requestCode == 256 && resultCode != RESULT_OK) {
            showToast("Verify OTP to update profile!");
        }


        // Every result, including the OTP one, is also handed to EasyImage, which delivers picked
        // images through the callback below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {

                // The picked file is compressed before it is kept for upload and previewed. The
                // save button must still be pressed to send it.
                profileImage = Utils.compressAndConvertAsFile(imageFile);
                isImage = true;
                Glide.with(mActivity).load(profileImage)
                        .apply(RequestOptions.circleCropTransform())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.menu_user)
                                .error(R.drawable.menu_user))
                        .into(iv_profile);

            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                if (source == EasyImage.ImageSource.CAMERA) {
                    // A cancelled camera capture can leave a photo file behind, so the last one
                    // EasyImage recorded is deleted.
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
        isImage = false;
        setImage();

    }

    @Override
    public void updateProfileFailure(String message) {
        // Only hides the progress and shows the server message. The edit fields, profileImage and
        // isImage keep their values, so the user can retry.
        utils.hideProgress();
        showToast(message);
    }
}
