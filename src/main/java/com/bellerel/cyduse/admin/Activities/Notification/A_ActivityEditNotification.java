/*
 * Edits an existing promotion notification passed in the launching Intent under the key
 * "Notification". initUI() fills the form from that object, and the user can then change the role,
 * subject, message, expiry date and picture. The fields type, sub, message, expiryDate and image
 * hold the current choices and are read when the request is built. Pressing the button runs
 * validation(), then a confirmation dialog, then sendNotification(), which posts the JSON from
 * getParams_2() and any newly picked image through API_Edit_Notification. The result comes back
 * through addNotificationSuccess() or addNotificationFailure(), and success returns RESULT_OK to
 * the caller before the screen closes.
 */
package com.bellerel.cyduse.admin.Activities.Notification;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_App;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Models.Notification;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.admin.WebServices.API_Edit_Notification;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class A_ActivityEditNotification extends BaseActivityBack implements API_Edit_Notification.ListenerAddNotification {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_subject)
    EditText et_subject;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.iv_notification)
    ImageView iv_notification;
    @BindView(R.id.tv_expiry)
    TextView tv_expiry;

    /**
     * Role label currently chosen. It starts from the notification's role and is replaced by
     * tv_type(); getParams_2() maps it to the numeric "to" value.
     */
    String type = "";
    String sub = "";
    String message = "";
    /**
     * Expiry date sent to the server in year-month-day order. validation() rejects it only while
     * it is empty.
     */
    String expiryDate = "";
    /**
     * Newly picked, compressed picture. Null means the existing server image is kept.
     */
    File image = null;
    /**
     * Notification being edited. Its id and image ids go into the update request, so it must be
     * set before any send.
     */
    Notification notification;

    // <editor-fold defaultstate="collapsed" desc=" Override Methods ">


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The add-screen layout is reused, which is why setValues() relabels the button to
        // "Update".
        setContentView(R.layout.a_activity_add_notification);
        initUI();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" UI ">
    private void initUI() {
        setTitle("Edit Promotion");
        setFont();

        // getExtras() is read without a null check, so this screen must be started with a bundle
        // holding a Parcelable under "Notification".
        notification = getIntent().getExtras().getParcelable("Notification");
        setValues();
    }


    private void setValues() {
        btn_add.setText("Update");
        // Because type is seeded from the stored role, validation() passes on type even if the
        // user never opens the role dialog.
        type = notification.getRole().getName();
        sub = notification.getTitle();
        message = notification.getDescription();

        // The stored date is in yyyy-MM-dd and is shown as dd-MMM-yyyy. expiryDate keeps the
        // stored form unless selectDate() replaces it.
        expiryDate = notification.getExpiry_date();

        tvType.setText(type);
        et_message.setText(message);
        et_subject.setText(sub);
        tv_expiry.setText(Utils.convertDateTime("yyyy-MM-dd", "dd-MMM-yyyy", expiryDate));

        // Only the first image of the notification is shown. With no images, the view keeps its
        // layout drawable.
        if (notification.getNotification_images() != null && notification.getNotification_images().size() > 0) {
            // Image paths are relative and are joined to the API base URL.
            String imgUrl = Constants_api.baseURL + notification.getNotification_images().get(0).getUrl();
            Glide.with(mActivity).load(imgUrl)
                    .apply(new RequestOptions().placeholder(R.drawable.cyduse_logo).error(R.drawable.cyduse_logo))
                    .into(iv_notification);
        }
    }


    private void setFont() {
        tvType.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_subject.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_message.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_add.setTypeface(Fonts.getQUICKSAND_BOLD());
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Send Notification ">
    @OnClick(R.id.btn_add)
    void send() {
        // validation() stops at the first problem and shows a toast, so the confirm dialog only
        // opens for a complete form.
        if (validation()) {
            confirmSend();
        }
    }

    private void confirmSend() {
        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to edit notification?")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        sendNotification();
                    }
                })
                .show().setCancelable(false);
    }

    private void sendNotification() {
        // The API takes a list, so the single optional image is wrapped; an empty list sends no
        // file.
        ArrayList<File> imagesArrayList = new ArrayList<>();
        if (image != null) {
            imagesArrayList.add(image);
        }

        // The progress indicator is hidden again in both response callbacks.
        utils.showProgress();
        new API_Edit_Notification(mActivity, this).add(imagesArrayList, getParams_2());
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Select date ">
    @OnClick(R.id.tv_expiry)
    void selectDate() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.datepickerview);
        dialog.setTitle("");

        DatePicker picker = (DatePicker) dialog.findViewById(R.id.datePicker1);

        // The picker opens on today, and setMinDate below blocks earlier days.
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(System.currentTimeMillis());
        picker.init(
                instance.get(Calendar.YEAR),
                instance.get(Calendar.MONTH),
                instance.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    public void onDateChanged(DatePicker view,
                                               int year, int monthOfYear, int dayOfMonth) {

                        // monthOfYear is zero-based, hence the +1: index 2 becomes month 3. Both
                        // strings are built without zero padding, so day 5 stays "5".
                        String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                        expiryDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
                        // The display string is re-parsed from day-month-year into day, short
                        // month name and year, matching the format used in setValues().
                        date = Utils.convertDateTime("dd-MM-yyyy", "dd-MMM-yyyy", date);

                        tv_expiry.setText(date);
                        // The dialog closes on the first change the picker reports.
                        dialog.dismiss();

                    }
                });

        picker.setMinDate(instance.getTimeInMillis());
        dialog.show();

    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" select Role ">
    @OnClick(R.id.tv_type)
    void tv_type() {
        new MaterialDialog.Builder(mActivity)
                .items(Constants_App.userTypesRegister)
                .title("Select type")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        // which is -1 when nothing is ticked, which would be out of range for the
                        // array.
                        if (which >= 0) {
                            type = Constants_App.userTypesRegister[which];
                            tvType.setText(type);
                        }

                        return true;
                    }
                })
                .show();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" get params Methods ">
    private String getParams_2() {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // The first role label maps to recipient value "2". Any other label, including one not
            // in the list, maps to "3".
            if (type.equalsIgnoreCase(Constants_App.userTypesRegister[0])) {
                jsonObject.put("to", "2");
            } else {
                jsonObject.put("to", "3");
            }
            jsonObject.put("description", message);
            jsonObject.put("title", sub);
            jsonObject.put("expiry_date", expiryDate);
            jsonObject.put("id", notification.getId());
            // Empty string by default, so the request lists no image for removal.
            jsonObject.put("deleted_images", "");

            // When a new picture replaces an existing one, the id of the first old image is put in
            // deleted_images. Any other old images are not listed.
            if (image != null && notification.getNotification_images() != null && notification.getNotification_images().size() > 0) {
                jsonObject.put("deleted_images", notification.getNotification_images().get(0).getId());
            }

            params = jsonObject.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return params;
    }


    private boolean validation() {

        // Subject and message are re-read from the fields here, so the values from setValues() are
        // replaced by what the user typed, trimmed.
        sub = et_subject.getText().toString().trim();
        message = et_message.getText().toString().trim();

        if (type.length() == 0) {
            showToast("Select type!");
            return false;
        }

        if (sub.length() == 0) {
            showToast("Subject is empty!");
            return false;
        }

        if (message.length() == 0) {
            showToast("Message is empty!");
            return false;
        }

        // expiryDate starts as the stored date, so this fails only if the notification had none
        // and no date was picked.
        if (expiryDate.length() == 0) {
            showToast("Select expiry date!");
            return false;
        }

        return true;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Image Method ">
    @OnClick(R.id.iv_notification)
    void iv_profile() {
        selectImageFromDeviceGallery();
    }


    // opening camera and gallery dialog
    private void pickOption() {

        final String items[] = {"Gallery", "Camera"};
        new MaterialDialog.Builder(mActivity)
                .items(items)
                .title("Select a option")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {

                        if (which == 0) {
                            // Gallery and camera both use 0 as the EasyImage type value. The
                            // result comes back in onActivityResult().
                            EasyImage.openGallery(mActivity, 0);
                        } else if (which == 1) {
                            pickImageFromCamera();
                        }
                        return true;
                    }
                })
                .show();
    }

    // opening camera
    public void pickImageFromCamera() {
        try {
            EasyImage.openCamera(this, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to Nammu so the PermissionCallback in GetPermissionForStorage() runs.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // choice gallery or camera
    public void selectImageFromDeviceGallery() {
        try {

            // Storage write permission is required before either picker is offered. Without it,
            // permission is requested and pickOption() follows only on grant.
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                pickOption();
            } else {
                GetPermissionForStorage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // get storage permission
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
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {

        // EasyImage inspects the result and calls one of the callbacks below for its own requests.
        EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, new DefaultCallback() {

            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
                // The compressed copy, not the original file, is what gets uploaded.
                image = Utils.compressAndConvertAsFile(imageFile);
                Glide.with(mActivity).load(image).apply(new RequestOptions().
                        placeholder(R.drawable.images_camera).error(R.drawable.images_camera)).into(iv_notification);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                if (source == EasyImage.ImageSource.CAMERA) {
                    // A cancelled camera capture can leave a file behind; it is deleted here.
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(mActivity);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });
        super.onActivityResult(requestCode, resultCode, data);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" Response Methods ">
    @Override
    public void addNotificationSuccess() {
        utils.hideProgress();
        // -1 is Activity.RESULT_OK, which the list screen checks before reloading.
        setResult(-1);
        finish();
        showToast("Edited successfully!");
    }

    @Override
    public void addNotificationFailure(String msg) {
        utils.hideProgress();
        showToast(msg);
    }
    // </editor-fold>
}
