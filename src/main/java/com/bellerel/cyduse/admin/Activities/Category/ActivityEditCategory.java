/*
 * Lets the admin rename one category. The category and the full list arrive as intent extras, and
 * the trimmed name is checked against the other entries before the id and new name go to the
 * server. On success it returns RESULT_OK so the list screen reloads; on failure it stays open
 * with the typed text so the user can retry. It reuses the new-category layout, which has the same
 * name field and save button ids.
 */
package com.bellerel.cyduse.admin.Activities.Category;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.WebServices.API_Edit_Category;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.NameId;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityEditCategory extends BaseActivityBack implements API_Edit_Category.ListenerEdit_Category {

    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Filled from the passed category. id goes into the request and lets validation skip this
     * category's own entry.
     */
    private String id = "";
    private String name = "";
    ArrayList<NameId> categoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_category);
        initUI();
    }

    private void initUI() {
        setTitle("Edit Category");
        NameId nameId = getIntent().getParcelableExtra("NameId");
        setData(nameId);
        // Used only for the duplicate-name check.
        categoryList = getIntent().getParcelableArrayListExtra("Category");
    }

    private void setData(NameId nameId) {
        id = nameId.getId();
        name = nameId.getName();
        etName.setText(name);
    }


    @OnClick(R.id.btn_save)
    void save() {
        // Validation has to run first, because it stores the trimmed text in name, which
        // getParams_2 then sends.
        if (validation()) {
            utils.showProgress();
            new API_Edit_Category(mActivity, this).Edit_Category(getParams_2());
        }
    }

    /**
     * Builds {"name": ..., "id": ...}. Exceptions are only logged, and the object built so far is
     * still returned.
     */
    private JSONObject getParams_2() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("id", id);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * The case-insensitive duplicate check runs before the empty check and skips the entry with
     * this id. Example: editing id 5, named 'Fruits', to ' fruits ' trims to 'fruits' and passes,
     * since only id 5 matches. 'VEGETABLES' fails if another id is named 'Vegetables'.
     */
    private boolean validation() {
        boolean valid = false;
        name = etName.getText().toString().trim();
        for (NameId nameId : categoryList) {
            if (!TextUtils.equals(nameId.getId(), id) && nameId.getName().equalsIgnoreCase(name)) {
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

    private void reset() {
        etName.setText("");
    }

    /**
     * Pressing OK reports RESULT_OK and finishes, the same as a successful save.
     */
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
    public void Edit_CategorySuccess(String last) {
        utils.hideProgress();
        showToast(last);
        // RESULT_OK tells ActivityCategory, which started this screen with code 111, to reload.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void Edit_CategoryFailure(String last) {
        utils.hideProgress();
        showToast(last);
    }


}
