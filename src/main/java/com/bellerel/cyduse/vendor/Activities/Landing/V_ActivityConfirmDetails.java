/*
 * Shows a vendor's company, address and bank details, received as a JSON string in the "details"
 * intent extra, so they can be confirmed before being submitted. onCreate sets the layout, and
 * initUI applies bold typefaces, parses the extra into jsonObject and fills the value TextViews
 * from it. Tapping confirm sends that same parsed object, turned back into a string, through
 * API_Update_User_Details. The activity is that request's listener, so the outcome returns through
 * updateUserDetailsSuccess or updateUserDetailsFailure. On success a dialog appears whose continue
 * button ends the activity with RESULT_OK.
 */
package com.bellerel.cyduse.vendor.Activities.Landing;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Activities.BaseActivity;
import com.bellerel.cyduse.vendor.WebServices.API_Update_User_Details;

import org.json.JSONObject;

public class V_ActivityConfirmDetails extends BaseActivity implements API_Update_User_Details.ListenerUpdateUserDetails {

    @BindView(R.id.tv_account_label)
    TextView tv_account_label;
    @BindView(R.id.tv_details_for)
    TextView tv_details_for;
    @BindView(R.id.tv_address_details)
    TextView tv_address_details;
    @BindView(R.id.tv_company_name_label)
    TextView tv_company_name_label;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_gst_label)
    TextView tv_gst_label;
    @BindView(R.id.tv_gst)
    TextView tv_gst;
    @BindView(R.id.tv_address_label)
    TextView tv_address_label;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_landmark_label)
    TextView tv_landmark_label;
    @BindView(R.id.tv_landmark)
    TextView tv_landmark;
    @BindView(R.id.tv_bank_acc_details)
    TextView tv_bank_acc_details;
    @BindView(R.id.tv_acc_no_label)
    TextView tv_acc_no_label;
    @BindView(R.id.tv_acc_no)
    TextView tv_acc_no;
    @BindView(R.id.tv_acc_name_label)
    TextView tv_acc_name_label;
    @BindView(R.id.tv_acc_name)
    TextView tv_acc_name;
    @BindView(R.id.tv_bank_name_label)
    TextView tv_bank_name_label;
    @BindView(R.id.tv_bank_name)
    TextView tv_bank_name;
    @BindView(R.id.tv_branch_label)
    TextView tv_branch_label;
    @BindView(R.id.tv_branch)
    TextView tv_branch;
    @BindView(R.id.tv_ifsc_label)
    TextView tv_ifsc_label;
    @BindView(R.id.tv_ifsc)
    TextView tv_ifsc;
    @BindView(R.id.btn_back)
    Button btn_back;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Parsed form of the "details" extra. It stays null if parsing fails, and then a confirm tap
     * does nothing.
     */
    JSONObject jsonObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initUI reads views from this layout, so it has to run after setContentView.
        setContentView(R.layout.v_activity_confirm_details);
        initUI();
    }

    private void initUI() {
        try {
            // setFont runs inside the same try as the parsing, so an exception from it skips the
            // parse and leaves jsonObject null.
            setFont();

            // A missing extra or malformed text makes the JSONObject constructor throw. Either way
            // the exception is only printed and no values are shown.
            String details = getIntent().getStringExtra("details");
            jsonObject = new JSONObject(details);

            setDetails(jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills each value TextView from its key using getString, which also turns non-string values
     * such as numbers into text. All nine lookups share one try. The first missing key throws
     * JSONException, leaving that field and every later one with their layout text while earlier
     * ones stay filled. jsonObject itself is kept, so confirm still sends it.
     */
    private void setDetails(JSONObject mjson_details) {
        try {
            tv_company_name.setText(mjson_details.getString("company_name"));
            tv_gst.setText(mjson_details.getString("gst_no"));
            tv_address.setText(mjson_details.getString("address"));
            tv_landmark.setText(mjson_details.getString("landmark"));
            tv_acc_no.setText(mjson_details.getString("account_no"));
            tv_acc_name.setText(mjson_details.getString("name"));
            tv_bank_name.setText(mjson_details.getString("bank_name"));
            tv_branch.setText(mjson_details.getString("branch"));
            tv_ifsc.setText(mjson_details.getString("ifsc_code"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Applies one bold typeface to every label, every value and both buttons. It uses the bound
     * fields, so any of them still null throws, and the exception ends up in initUI's catch.
     */
    private void setFont() {
        tv_account_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_details_for.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_address_details.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_company_name_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_company_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_gst_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_gst.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_address_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_address.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_landmark_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_landmark.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_bank_acc_details.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_acc_no_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_acc_no.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_acc_name_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_acc_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_bank_name_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_bank_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_branch_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_branch.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_ifsc_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_ifsc.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_back.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_confirm.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    /**
     * Sends the whole parsed object as one JSON string, including any keys that setDetails does
     * not display.
     */
    @OnClick(R.id.btn_confirm)
    void update() {
        // Without parsed details there is nothing to send, so the tap is ignored and no progress
        // indicator appears.
        if (jsonObject == null) {
            return;
        }
        // The progress indicator is hidden again by whichever listener callback the request ends
        // with.
        utils.showProgress();
        // A new request object is made on each tap, with this activity as its listener.
        new API_Update_User_Details(mActivity, this).update(jsonObject.toString());
    }

    /**
     * Builds the success dialog from item_success, with two message lines and a continue button.
     */
    void successAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // Inflated with no parent; the dialog provides the container when setView attaches it.
        View view = getLayoutInflater().inflate(R.layout.item_success, null);

        TextView tv_txt1 = view.findViewById(R.id.tv_txt1);
        TextView tv_txt2 = view.findViewById(R.id.tv_txt2);
        Button btn_continue = view.findViewById(R.id.btn_continue);

        tv_txt1.setText("You have registered\nSuccessfully with Cyduse");
        tv_txt2.setText("Click continue to list your products &\nget orders");

        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RESULT_OK tells the starting activity that the submission went through, and
                // finish then closes this screen.
                setResult(RESULT_OK);
                finish();
            }
        });
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        // Width 1000 and height 1500 are raw pixels, not density-independent units, so the
        // dialog's share of the screen differs between devices.
        alertDialog.getWindow().setLayout(1000, 1500);
    }

    @Override
    public void updateUserDetailsSuccess() {
        utils.hideProgress();
        successAlert();
    }

    @Override
    public void updateUserDetailsFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
