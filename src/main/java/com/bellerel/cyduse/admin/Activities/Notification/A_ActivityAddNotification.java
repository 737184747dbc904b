/*
 * Lets an admin create a promotion with a target user type, subject, message, expiry date and
 * optional image, then posts it through API_Add_Notification. Clicks on the fields fill shared
 * state: tv_type sets type, and selectDate sets expiryDate. Image selection goes from iv_profile
 * through the storage permission check and the gallery-or-camera chooser to onActivityResult,
 * which stores a compressed file in image. send() validates, copying subject and message into
 * fields, asks for confirmation and builds the JSON body from that state; on success the screen
 * finishes with RESULT_OK.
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
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_App;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.admin.WebServices.API_Add_Notification;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class A_ActivityAddNotification extends BaseActivityBack implements API_Add_Notification.ListenerAddNotification {


    /**
     * Assigned by A_ActivityAddNotification_ViewBinding, which also routes clicks on tv_type,
     * btn_add, iv_notification and tv_expiry to the matching methods.
     */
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

    String type = "";
    String sub = "";
    String message = "";
    /**
     * Held in year-month-day order for the request, while tv_expiry shows a differently formatted
     * text.
     */
    String expiryDate = "";

    /**
     * Stays null until an image is picked, and a null image means the promotion is sent without
     * one.
     */
    File image = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_add_notification);
        initUI();
    }

    private void initUI() {
        setTitle("Add Promotion");
        setFont();
    }

    private void setFont() {
        tvType.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_subject.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_message.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_add.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @OnClick({R.id.btn_add})
    void send() {
        if (validation()) {
            confirmSend();
        }
    }

    private void confirmSend() {
        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to add notification?")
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
                }).show().setCancelable(false);
    }

    private void sendNotification() {
        ArrayList<File> list = new ArrayList<>();
        // The image is optional, so the list may be empty.
        if (image != null) {
            list.add(image);
        }
        utils.showProgress();
        new API_Add_Notification(mActivity, this).add(list, getParams_2());
    }

    @OnClick({R.id.tv_expiry})
    void selectDate() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.setContentView(R.layout.datepickerview);
        dialog.setTitle("");
        DatePicker datePicker = (DatePicker) dialog.findViewById(R.id.datePicker1);
        Calendar c = Calendar.getInstance();
        // Starts the picker on the current date.
        c.setTimeInMillis(System.currentTimeMillis());
        // Each date change saves the value and closes the dialog, so the first day touched is the
        // final choice.
        datePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1. Day 5 with monthOfYear 2 gives
                // "5-3-<year>" for display and "<year>-3-5" for expiryDate, with no zero padding.
                String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;

                expiryDate = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;

                // Utils.convertDateTime takes the dd-MM-yyyy text built above and returns it as
                // dd-MMM-yyyy for the label.
                String formatedDate = Utils.convertDateTime("dd-MM-yyyy", "dd-MMM-yyyy", date);

                tv_expiry.setText(formatedDate);

                dialog.dismiss();
            }
        });
        // The minimum is the current moment, so no past day can be picked as the expiry.
        datePicker.setMinDate(c.getTimeInMillis());
        dialog.show();
    }


    @OnClick({R.id.tv_type})
    void tv_type() {
        new MaterialDialog.Builder(mActivity)
                .items(Constants_App.userTypesRegister)
                .title("Select type")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence charSequence) {

                        if (which >= 0) {
                            type = Constants_App.userTypesRegister[which];
                            tvType.setText(type);
                        }
                        return true; // allowing the dialog to close on item click
                    }
                })
                .show();
    }

    private String getParams_2() {
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // Index 0 of userTypesRegister maps to recipient "2", and every other type maps to
            // "3".
            if (type.equals(Constants_App.userTypesRegister[0])) {
                jsonObject.put("to", "2");
            } else {
                jsonObject.put("to", "3");
            }

            jsonObject.put("description", message);
            jsonObject.put("title", sub);
            jsonObject.put("expiry_date", expiryDate);
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return params;
    }


    /**
     * Fills sub and message from the inputs, which getParams_2 needs, so this must run before
     * sendNotification. The checks stop at the first missing value, and the image is not required.
     */
    private boolean validation() {
        sub = et_subject.getText().toString().trim();
        message = et_message.getText().toString().trim();
        if (type.length() == 0) {
            showToast("Select type!");
            return false;
        } else if (sub.length() == 0) {
            showToast("Subject is empty!");
            return false;
        } else if (message.length() == 0) {
            showToast("Message is empty!");
            return false;
        } else if (expiryDate.length() == 0) {
            showToast("Select expiry date!");
            return false;
        }

        return true;
    }

    @OnClick({R.id.iv_notification})
    void iv_profile() {
        selectImageFromDeviceGallery();
    }

    private void pickOption() {
        String[] arry = {"Gallery", "Camera"};
        new MaterialDialog.Builder(mActivity)
                .items(arry)
                .title("Select a option")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence charSequence) {
                        // which is 0 for Gallery and 1 for Camera, in the order of arry. A value
                        // of -1 (no selection) does nothing.
                        if (which == 0) {
                            EasyImage.openGallery(mActivity, 0);
                        } else if (which == 1) {
                            pickImageFromCamera();
                        }
                        return true; // allowing the dialog to close on item click
                    }
                })
                .show();

    }

    public void pickImageFromCamera() {
        try {
            // Both picker paths return through onActivityResult, where EasyImage hands back the
            // chosen file.
            EasyImage.openCamera(this, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to Nammu so the PermissionCallback registered in
        // GetPermissionForStorage gets called.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void selectImageFromDeviceGallery() {
        try {
            // Both the gallery path and the camera path pass through this storage check before the
            // chooser opens.
            if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // EasyImage decides whether this result belongs to its picker and reports it through the
        // callbacks below.
        EasyImage.handleActivityResult(requestCode, resultCode, data, mActivity, new DefaultCallback() {
            @Override
            public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                e.printStackTrace();
            }

            @Override
            public void onImagePicked(File imagesFiles, EasyImage.ImageSource source, int type) {
                // image is replaced by the compressed copy, which is what sendNotification
                // attaches, so a later pick overwrites an earlier one.
                image = Utils.compressAndConvertAsFile(imagesFiles);
                Glide.with(mActivity)
                        .load(image)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.images_camera)
                                .error(R.drawable.images_camera))
                        .into(iv_notification);
            }

            @Override
            public void onCanceled(EasyImage.ImageSource source, int type) {
                // The file created for a cancelled camera capture is deleted. A cancelled gallery
                // pick has nothing to remove.
                if (source == EasyImage.ImageSource.CAMERA) {
                    File photoFile = EasyImage.lastlyTakenButCanceledPhoto(mActivity);
                    if (photoFile != null) photoFile.delete();
                }
            }
        });

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void addNotificationSuccess() {
        utils.hideProgress();
        // RESULT_OK tells the launching screen that a promotion was added.
        setResult(RESULT_OK);
        finish();
        // finish() only schedules the close, so the toast still shows after it.
        showToast("Added successfully!");
    }

    @Override
    public void addNotificationFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
