/*
 * Shows one customer's name, mobile, email, first address and photo, read from a Customer
 * parcelable passed in the intent. onCreate sets the layout. initUI then sets the title, applies
 * the bold font to every text view, and fills the values. Mobile and email each fill two text
 * views. The photo is loaded with Glide from the API base URL plus the user's image path, with a
 * fallback drawable.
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
import com.bellerel.cyduse.admin.Models.Customer;
import com.bellerel.cyduse.admin.Models.CustomerAddress;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Activities.BaseActivity;

public class A_ActivityCustomerDetails extends BaseActivity {

    @BindView(R.id.iv_person)
    ImageView iv_person;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_mobile_label)
    TextView tv_mobile_label;
    @BindView(R.id.tv_mobile1)
    TextView tv_mobile1;
    @BindView(R.id.tv_email_label)
    TextView tv_email_label;
    @BindView(R.id.tv_email1)
    TextView tv_email1;
    @BindView(R.id.tv_address_label)
    TextView tv_address_label;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_orders)
    TextView tv_orders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initUI because initUI writes into the bound views.
        setContentView(R.layout.a_activity_customer_details);
        initUI();
    }

    private void initUI() {
        setTitle("Cuustomer Details");
        setFont();
        setValues();
    }

    private void setValues() {

        // The caller must put the Customer under the key "Customer".
        Customer customer = getIntent().getParcelableExtra("Customer");

        tv_name.setText(customer.getFirst_name());
        tv_mobile.setText(customer.getMobile());
        tv_email.setText(customer.getEmail());
        tv_mobile1.setText(customer.getMobile());
        tv_email1.setText(customer.getEmail());

        // Only the first address is shown. With an empty list, tv_address keeps whatever text the
        // layout gives it.
        if(customer.getCustomer_addresses().size() > 0) {
            CustomerAddress address = customer.getCustomer_addresses().get(0);
            // Address and area share the first line, joined by a comma. City, state, country and
            // pincode each follow on their own line.
            String address1 = address.getAddress()+", "+address.getArea()+"\n"
                        +address.getCity()+"\n"+address.getState()+"\n"+address.getCountry()+"\n"+address.getPincode();

            tv_address.setText(address1);
        }

        // If there is no user or no image path, the path is empty, so Glide requests the bare base
        // URL and shows the menu_user error drawable if that fails.
        String path = customer.getUser() != null && (customer.getUser().getProfile_image() != null )
                ? customer.getUser().getProfile_image() : "";

        path = Constants_api.baseURL + path;

        Glide.with(mActivity)
                .load(path)
                .apply(new RequestOptions().placeholder(R.drawable.menu_user).error(R.drawable.menu_user))
                .into(iv_person);
    }

    private void setFont() {
        tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_mobile.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_email.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_address_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_address.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_mobile1.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_email1.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_email_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_mobile_label.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_orders.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    /**
     * Tapping the back row simply finishes this activity.
     */
    @OnClick(R.id.rl_back)
    void back(){
        finish();
    }
}
