package com.bellerel.cyduse.vendor.Activities.Profile;

import android.os.Bundle;
import android.widget.TextView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.A_ActivityProfile;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Activities.Landing.V_ActivityAccountDetails;
import com.bellerel.cyduse.vendor.Models.Account;
import com.bellerel.cyduse.vendor.Models.Vendor;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

/**
 * The vendor's account: the profile screen of A_ActivityProfile (photo and email through
 * API_Update_Profile, mobile and password through C_ActivityOTP) plus the business address and the
 * bank account, which V_ActivityAccountDetails updates.
 */
public class V_ActivityProfile extends A_ActivityProfile {

    TextView tv_address, tv_account;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_address = findViewById(R.id.tv_address);
        tv_account = findViewById(R.id.tv_account);
        tv_address.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_account.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_account.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "profile");
            changeActivity(V_ActivityAccountDetails.class, bundle);
        });
    }

    /**
     * A_ActivityProfile sets its own layout; this one holds the same views and the vendor's.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.v_activity_profile);
    }

    /**
     * Refreshed on every return, as the account screen replaces the session vendor.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Vendor vendor = SessionLogin.getVendor();
        tv_address.setText(vendor.getCompany_name() + "\n" + vendor.getAddress() + ", " + vendor.getLandmark()
                + "\n" + vendor.getCity() + ", " + vendor.getState() + " - " + vendor.getPincode()
                + "\nGST: " + vendor.getGst_no());
        if (vendor.getVendor_accounts().size() > 0) {
            Account account = vendor.getVendor_accounts().get(0);
            tv_account.setText(account.getBank_name() + ", " + account.getBranch()
                    + "\nA/c " + account.getAccount_no() + " (" + account.getName() + ")"
                    + "\nIFSC " + account.getIfsc_code());
        }
    }
}
