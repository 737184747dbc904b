/*
 * Shows the logged-in customer's saved addresses and lets the user add, edit or pick one. setList
 * reads the list from SessionLogin and either builds the adapter or refreshes it, and the adapter
 * calls back clickAddress or selectAddress. Adding and editing both start child screens with
 * request code 1001, and a RESULT_OK for that code makes onActivityResult rebuild the list.
 * Picking an address returns it to this screen's caller instead.
 */
package com.bellerel.cyduse.customer.Activities.Address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.CustomerAddress;
import com.bellerel.cyduse.customer.Adapters.AdapterAddress;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

public class C_ActivityAddressList extends BaseActivityBack implements AdapterAddress.ListenerAddress {

    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    AdapterAddress adapterAddress;

    /**
     * Read from the "selectFlag" intent extra, defaulting to false, and handed to the adapter when
     * it is created.
     */
    boolean selectFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.c_activity_address_list);
        initUI();
    }

    private void initUI() {
        setTitle("Your Address");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        selectFlag = getIntent().getBooleanExtra("selectFlag", false);
        setList();
    }

    private void setList() {
        ArrayList<CustomerAddress> customerAddresses = SessionLogin.getCustomer().getCustomer_addresses();
        // With no adapter yet and an empty list, only the empty text shows. The adapter is created
        // on the first non-empty load; later loads only refresh it and keep the list visible.
        if (adapterAddress == null) {
            if (customerAddresses.size() > 0) {
                tv_empty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                adapterAddress = new AdapterAddress(mActivity, customerAddresses, this, selectFlag);
                recyclerView.setAdapter(adapterAddress);
            } else {
                tv_empty.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapterAddress.refresh(customerAddresses);
        }

    }

    @Override
    public void clickAddress(CustomerAddress customerAddress) {
        Bundle bundle = new Bundle();
        // "CustomerAddress" is the key that C_ActivityEditAddress reads in setValues.
        bundle.putParcelable("CustomerAddress", customerAddress);
        changeActivity(C_ActivityEditAddress.class, bundle, 1001);
    }

    @Override
    public void selectAddress(CustomerAddress customerAddress) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("CustomerAddress", customerAddress);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        // The caller gets RESULT_OK with the chosen address under the "CustomerAddress" extra.
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.tv_add)
    void address() {
        changeActivity(C_ActivityAddAddress.class, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setList();
        }
    }
}
