/*
 * Screen for renaming one existing scrap entry. It reads a ProductVendor parcel from the launching
 * intent and shows its name in the text field. On save it sends the edited name, with the entry's
 * id and product_id, through API_Edit_Scrap. The save click runs validation first, which also
 * stores the trimmed text in name, so getScrapParams must come after it. On success it sets result
 * -1 and closes so the caller can reload. On failure it only hides the progress and shows the
 * message, leaving the screen open for another try.
 */
package com.bellerel.cyduse.vendor.Activities.ScrapCar;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.ProductVendor;
import com.bellerel.cyduse.vendor.WebServices.API_Edit_Scrap;

import org.json.JSONObject;

public class V_ActivityEditScrap extends BaseActivityBack implements API_Edit_Scrap.ListenerEdit_Scrap {
    @BindView(R.id.et_name)
    EditText etName;

    private String id = "", name = "";
    ProductVendor productVendor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_new_scrap);
        initUI();
    }

    private void initUI() {
        setTitle("Edit Scrap");
        productVendor = getIntent().getParcelableExtra("ProductVendor");
        setData(productVendor);
    }


    private void setData(ProductVendor productVendor) {

        id = productVendor.getId();
        name = productVendor.getName();

        etName.setText(name);

    }

    @OnClick(R.id.btn_save)
    void save() {
        if (validation()) {
            utils.showProgress();
            new API_Edit_Scrap(mActivity, this).Edit_Scrap(getScrapParams());
        }
    }

    private JSONObject getScrapParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("name", name);
            params.put("id", id);
            params.put("product_id", productVendor.getProduct_id());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return params;
    }


    private boolean validation() {

        // The assignment inside the condition is what copies the trimmed input into name: "  Rust
        // " becomes "Rust", while a field of only spaces trims to length 0 and blocks the save.
        if ((name = etName.getText().toString().trim()).length() == 0) {
            showToast("Name is empty.!");
            return false;
        }
        return true;
    }


    @Override
    public void Edit_ScrapSuccess(String message) {
        utils.hideProgress();
        showToast(message);
        // -1 is Activity.RESULT_OK, the value the list screen checks for before it reloads.
        setResult(-1);
        finish();
    }

    @Override
    public void Edit_ScrapFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
