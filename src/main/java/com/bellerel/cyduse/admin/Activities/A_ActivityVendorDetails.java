/*
 * Shows the details of one vendor passed in through the launching intent. onCreate inflates the
 * layout, then initUI sets the title, gives every bound label and value view the same bold font,
 * and fills the views from the Vendor. The view fields are assigned by
 * A_ActivityVendorDetails_ViewBinding, so they must be bound before initUI runs, or setFont
 * dereferences null. Only the vendor's first bank account is shown, and the profile image is
 * fetched with Glide relative to Constants_api.baseURL.
 */
package com.bellerel.cyduse.admin.Activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Activities.BaseActivity;
import com.bellerel.cyduse.vendor.Models.Account;
import com.bellerel.cyduse.vendor.Models.Vendor;

public class A_ActivityVendorDetails extends BaseActivity {

    @BindView(R.id.iv_person)
    ImageView iv_person;

    //common details
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_mobile)
    TextView tv_mobile;

    @BindView(R.id.tv_email)
    TextView tv_email;

    @BindView(R.id.tv_address_details)
    TextView tv_address_details;

    @BindView(R.id.tv_bank_acc_details)
    TextView tv_bank_acc_details;


    //personal details
    @BindView(R.id.tv_company_label)
    TextView tv_company_label;

    @BindView(R.id.tv_company)
    TextView tv_company;

    @BindView(R.id.tv_gst_label)
    TextView tv_gst_label;

    @BindView(R.id.tv_gst)
    TextView tv_gst;


    //address details
    @BindView(R.id.tv_address_label)
    TextView tv_address_label;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_landmark_label)
    TextView tv_landmark_label;

    @BindView(R.id.tv_landmark)
    TextView tv_landmark;

    //bank account details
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view comes first because every view that setFont and setValues touch lives
        // in this layout.
        setContentView(R.layout.a_activity_vendor_details);
        initUI();
    }

    private void initUI() {
        setTitle("Vendor Details");
        setFont();
        setValues();
    }

    private void setValues() {

        // The caller must put a Vendor parcelable under the key "Vendor"; a missing extra gives
        // null here, and the first getter call below throws.
        Vendor vendor = getIntent().getParcelableExtra("Vendor");
        // The company name fills both the header name view and the company row.
        tv_name.setText(vendor.getCompany_name());
        tv_mobile.setText(vendor.getMobile());
        tv_email.setText(vendor.getEmail());

        tv_company.setText(vendor.getCompany_name());
        tv_gst.setText(vendor.getGst_no());

        tv_landmark.setText(vendor.getLandmark());

        // Builds a multi-line address and skips each null part along with its separator, e.g.
        // address "12 Main St", city "Pune", state null, country "India", pincode "411001" gives
        // "12 Main St,\nPune\nIndia\n411001". Only nulls are skipped; an empty string still adds
        // its newline.
        String address = vendor.getAddress() == null ? "" : vendor.getAddress();
        address += vendor.getCity() == null ? "" : ",\n" + vendor.getCity();
        address += vendor.getState() == null ? "" : "\n" + vendor.getState();
        address += vendor.getCountry() == null ? "" : "\n" + vendor.getCountry();
        address += vendor.getPincode() == null ? "" : "\n" + vendor.getPincode();
        tv_address.setText(address);

        // Only the first account is displayed; with no accounts, the five bank value views keep
        // whatever text the layout gives them.
        if (vendor.getVendor_accounts().size()>0) {
            Account account = vendor.getVendor_accounts().get(0);
            tv_acc_no.setText(account.getAccount_no());
            tv_acc_name.setText(account.getName());
            tv_bank_name.setText(account.getBank_name());
            tv_branch.setText(account.getBranch());
            tv_ifsc.setText(account.getIfsc_code());
        }

        // Without a user or a profile image the path stays empty, so Glide is asked for the bare
        // base URL. The menu_user drawable shows while loading and replaces the image if the load
        // fails.
        String imagePath = "";
        boolean hasProfileImage = ((vendor.getUser() != null) && (vendor.getUser().getProfile_image() != null));
        if (hasProfileImage) {
            imagePath = vendor.getUser().getProfile_image();
        }
        imagePath = Constants_api.baseURL + imagePath;
        Glide.with(mActivity).load(imagePath)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.menu_user)
                        .error(R.drawable.menu_user)
                )
                .into(iv_person);
    }

    private void setFont() {

        // Each bound text view gets the same bold typeface from Fonts, labels and values alike.
        tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_mobile.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_email.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_address_details.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_bank_acc_details.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_company_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_company.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_gst_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_gst.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_address_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_address.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_landmark_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_landmark.setTypeface(Fonts.getQUICKSAND_BOLD());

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

    }


    /**
     * Tapping the rl_back view closes this screen and returns to whatever started it.
     */
    @OnClick(R.id.rl_back)
    void back() {
        this.finish();
    }

}
