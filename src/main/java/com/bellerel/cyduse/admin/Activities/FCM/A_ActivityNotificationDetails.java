/*
 * Shows one notification's title and body, read from the launching intent's "title" and "text"
 * extras. A missing extra, or no extras bundle at all, leaves that view showing an empty string.
 */
package com.bellerel.cyduse.admin.Activities.FCM;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

public class A_ActivityNotificationDetails extends BaseActivityBack {

    @BindView(R.id.tv_title_notification)
    TextView tv_title;
    @BindView(R.id.tv_mes)
    TextView tv_mes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_notification_details);
        initUI();
    }

    private void initUI() {
        setTitle("Notification");

        Bundle b = getIntent().getExtras();
        String title = "";
        // The null check covers an intent started with no extras.
        if (b != null && b.containsKey("title")) {
            title = b.getString("title");
        }

        String text = "";
        if (b != null && b.containsKey("text")) {
            text = b.getString("text");
        }

        tv_title.setText(title);
        tv_mes.setText(text);
    }
}
