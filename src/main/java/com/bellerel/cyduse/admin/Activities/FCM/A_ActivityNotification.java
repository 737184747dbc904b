/*
 * Lets an admin send a push notification to one user type. tv_type picks the type from
 * Constants_App.userTypesRegister, and send() runs validation, which also copies the trimmed
 * subject and message into fields. confirmSend then asks for confirmation, and sendNotification
 * hands a JSON body to API_Send_Notification. The outcome comes back through the
 * ListenerSendNotification callbacks, which hide the progress indicator started before the call.
 * The type, sub and message fields are shared state, so getParams_2 only sees current text after
 * validation has run.
 */
package com.bellerel.cyduse.admin.Activities.FCM;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_App;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.WebServices.API_Send_Notification;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class A_ActivityNotification extends BaseActivityBack implements API_Send_Notification.ListenerSendNotification {

    /**
     * These view fields are assigned by A_ActivityNotification_ViewBinding, which also wires the
     * tv_type and btn_send clicks.
     */
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_subject)
    EditText et_subject;
    @BindView(R.id.et_message)
    EditText et_message;
    @BindView(R.id.btn_send)
    Button btn_send;

    /**
     * An empty type means no selection has been made yet, and validation rejects it.
     */
    String type = "";
    String sub = "";
    String message = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_notification);
        initUI();
    }

    private void initUI() {
        setTitle("Push Notification");
        setFont();
    }

    private void setFont() {
        tvType.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_subject.setTypeface(Fonts.getQUICKSAND_BOLD());
        et_message.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_send.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @OnClick({R.id.btn_send})
    void send() {
        // Invalid input stops here after a toast, so the confirmation dialog never opens.
        if (validation()) {
            confirmSend();
        }
    }

    private void confirmSend() {
        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to send notification?")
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
        // No files are attached from this screen, so the list stays empty.
        ArrayList<File> list = new ArrayList<>();
        utils.showProgress();
        new API_Send_Notification(mActivity, this).add(list, getParams_2());
    }

    @OnClick({R.id.tv_type})
    void tv_type() {
        new MaterialDialog.Builder(mActivity)
                .items(Constants_App.userTypesRegister)
                .title("Select type")
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence charSequence) {

                        // which is -1 when nothing is chosen, matching the -1 preselection above,
                        // so this guard avoids an out-of-range index.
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
            // Only the first user type maps to receiver role "2", and every other entry maps to
            // "3". For example, choosing index 1 sends {"receiver_role":"3",...}.
            if (type.equals(Constants_App.userTypesRegister[0])) {
                jsonObject.put("receiver_role", "2");
            } else {
                jsonObject.put("receiver_role", "3");
            }

            jsonObject.put("message", message);
            jsonObject.put("title", sub);
            params = jsonObject.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return params;
    }

    private boolean validation() {
        // getParams_2 reads these assignments later, so validation must run before
        // sendNotification.
        sub = et_subject.getText().toString().trim();
        message = et_message.getText().toString().trim();
        // The checks run in order, so only the first missing value is reported.
        if (type.length() == 0) {
            showToast("Select type!");
            return false;
        } else if (sub.length() == 0) {
            showToast("Subject is empty!");
            return false;
        } else if (message.length() == 0) {
            showToast("Message is empty!");
            return false;
        }
        return true;
    }

    @Override
    public void sentNotification() {
        utils.hideProgress();
        showToast("Notification sent successfully!");
        // The type stays selected after success, so another message can go to the same group
        // without reopening the picker.
        et_message.setText("");
        et_subject.setText("");
    }

    @Override
    public void sentNotificationFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
