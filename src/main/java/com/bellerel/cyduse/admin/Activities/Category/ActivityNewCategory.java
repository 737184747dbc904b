/*
 * Lets the admin add a category by name. The existing list arrives as an intent extra, and the
 * trimmed name is rejected if it is empty or matches any existing name ignoring case; otherwise
 * only the name is sent to the server. Success finishes with RESULT_OK so the list screen reloads,
 * while failure leaves the screen open with the typed name.
 */
package com.bellerel.cyduse.admin.Activities.Category;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.WebServices.API_Add_Category;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.NameId;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityNewCategory extends BaseActivityBack implements API_Add_Category.ListenerAdd_Category {

    @BindView(R.id.et_name)
    EditText etName;

    private String name = "";
    ArrayList<NameId> categoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_category);
        initUI();
    }

    private void initUI() {
        setTitle("New Category");
        // Supplied by ActivityCategory.newProduct and used only for the duplicate check.
        categoryList = getIntent().getParcelableArrayListExtra("Category");
    }

    @OnClick(R.id.btn_save)
    void save() {
        // Progress shown here is hidden by either Add_CategorySuccess or Add_CategoryFailure.
        if (validation()) {
            utils.showProgress();
            new API_Add_Category(mActivity, this).Add_Category(getParams_2());
        }
    }

    /**
     * Sends only {"name": ...}; the value is the trimmed text that validation stored.
     */
    private JSONObject getParams_2() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Unlike the edit screen, no entry is skipped and every existing name is compared. Example:
     * with 'Fruits' in the list, ' FRUITS ' trims to 'FRUITS' and is rejected, while 'Dairy'
     * passes. The duplicate check comes first, then the empty check.
     */
    private boolean validation() {
        boolean valid = false;
        name = etName.getText().toString().trim();
        for (NameId nameId : categoryList) {
            if (nameId.getName().equalsIgnoreCase(name)) {
                showToast("Category already present in list!");
                return valid;
            }
        }

        if (name.length() == 0) {
            showToast("Name is empty.!");
        } else {
            valid = true;
        }
        return valid;
    }

    public void alertBox(Context context, String message) {

        new MaterialDialog.Builder(context)
                .content(message)
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        setResult(RESULT_OK);
                        finish();
                    }
                })
                .positiveText("OK")
                .show();
    }

    @Override
    public void Add_CategorySuccess(String last) {
        utils.hideProgress();
        showToast(last);
        // RESULT_OK makes ActivityCategory, which used request code 111, fetch the list again.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void Add_CategoryFailure(String last) {
        // Progress is hidden, but the input is kept so the user can change it and save again.
        utils.hideProgress();
        showToast(last);
    }


}
