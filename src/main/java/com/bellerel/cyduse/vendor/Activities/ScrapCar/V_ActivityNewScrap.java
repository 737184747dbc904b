/*
 * Screen for adding a scrap entry under a product. product_id and vendor_id arrive as intent
 * extras, the user types a name, and save posts name, vendor_id, product_id and vin_number through
 * API_Add_Scrap. validation runs first and stores the trimmed text in name, so the request carries
 * the value just checked. Success returns result -1 and closes; failure keeps the screen open with
 * the message shown.
 */
package com.bellerel.cyduse.vendor.Activities.ScrapCar;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.WebServices.API_Add_Scrap;

import org.json.JSONObject;

public class V_ActivityNewScrap extends BaseActivityBack implements API_Add_Scrap.ListenerAdd_Scrap {
    @BindView(R.id.et_name)
    EditText etName;

    private String product_id = "", vendor_id = "", name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_new_scrap);
        initUI();
    }

    private void initUI() {
        setTitle("New Scrap");
        product_id = getIntent().getStringExtra("product_id");
        vendor_id = getIntent().getStringExtra("vendor_id");
    }

    @OnClick(R.id.btn_save)
    void save() {
        if (validation()) {
            utils.showProgress();
            new API_Add_Scrap(mActivity, this).Add_Scrap(getScrapParams());
        }
    }

    private JSONObject getScrapParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("name", name);
            params.put("vendor_id", vendor_id);
            params.put("product_id", product_id);
            // vin_number is sent with the same product_id value, not with a separate input.
            params.put("vin_number", product_id);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return params;
    }


    private boolean validation() {

        // A name of only spaces trims to length 0 and is rejected before any request is made.
        if ((name = etName.getText().toString().trim()).length() == 0) {
            showToast("Name is empty.!");
            return false;
        }
        return true;
    }


    @Override
    public void Add_ScrapSuccess(String message) {
        utils.hideProgress();
        showToast(message);
        setResult(-1);
        finish();
    }

    @Override
    public void Add_ScrapFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
