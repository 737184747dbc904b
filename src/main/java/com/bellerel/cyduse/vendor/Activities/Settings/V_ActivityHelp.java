/*
 * Shows the help screen under the back-navigation base activity. When the mail text view is
 * tapped, it opens a chooser of email apps addressed to the support address from resources. The
 * generated binding class wires that tap to mail, so the layout must contain tv_mail.
 */
package com.bellerel.cyduse.vendor.Activities.Settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

public class V_ActivityHelp extends BaseActivityBack {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_help);
        initUI();
    }

    private void initUI() {

        setTitle("Help & Support");


    }

    @OnClick(R.id.tv_mail)
    void mail(){
        String email = getString(R.string.email);
        String subject = "Help & Support";
        String message = "Dear " + "Cyduse" + "" ;

        // Building a mailto URI with Uri.fromParts lets ACTION_SENDTO match only apps that handle
        // email; the subject and body travel as extras.
        Intent i = new Intent(Intent.ACTION_SENDTO,Uri.fromParts("mailto", email, null));
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, message);
        try {
            startActivity(Intent.createChooser(i, "Send email..."));
        } catch (ActivityNotFoundException ex) {
        }
    }
}
