/*
 * Lets the user rename one sub-category. The entry to edit arrives in the "NameId" extra and the
 * sibling list for duplicate checks arrives in "Category". setData shows the current name. Save
 * runs validation and then sends the trimmed name with the entry's id to API_Edit_Sub_Category.
 * The reply either closes the screen with RESULT_OK or shows a toast and leaves the screen open.
 */
package com.bellerel.cyduse.admin.Activities.Category.SubCategory;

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
import com.bellerel.cyduse.admin.WebServices.API_Edit_Sub_Category;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.NameId;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityEditSubCategory extends BaseActivityBack implements API_Edit_Sub_Category.ListenerEdit_Category {

    @BindView(R.id.et_name)
    EditText etName;

    /**
     * These stay empty until setData runs. Later, validation overwrites name with the trimmed
     * field text, and that value is what gets sent.
     */
    private String id = "", name = "";
    ArrayList<NameId> categoryList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen reuses the new-category layout, which must contain et_name and btn_save
        // because the binding class requires both.
        setContentView(R.layout.activity_new_category);
        initUI();
    }

    private void initUI() {
        setTitle("Edit Sub Category");
        NameId nameId = getIntent().getParcelableExtra("NameId");
        setData(nameId);
        categoryList = getIntent().getParcelableArrayListExtra("Category");

    }

    private void setData(NameId nameId) {
        id = nameId.getId();
        name = nameId.getName();
        etName.setText(name);
    }

    @OnClick(R.id.btn_save)
    void save() {
        if (validation()) {
            utils.showProgress();
            // validation must run first, because it copies the edited text into name before
            // getParams_2 reads it.
            new API_Edit_Sub_Category(mActivity, this).Edit_Category(getParams_2());
        }
    }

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
     * Accepts only a non-empty trimmed name that matches no other listed name, ignoring case. For
     * example, "Shoes" is rejected when another entry "shoes" is listed. A duplicate is reported before an empty
     * name.
     */
    private boolean validation() {
        boolean flag = false;
        name = etName.getText().toString().trim();
        boolean matched = false;
        for (NameId n : categoryList) {
            String str = n.getName();
            // The entry whose id equals the one being edited is skipped. So saving "Shoes" as
            // "SHOES" on that same entry passes. TextUtils.equals also accepts null ids.
            matched = !TextUtils.equals(n.getId(), id) && str.equalsIgnoreCase(name);
            if (matched) {
                showToast("Sub Category already present in list!");
                // The break leaves matched true after the loop. Without it, a later entry that
                // does not match would reset matched to false.
                break;
            }
        }

        if (!matched) {
            if (name.length() == 0) {
                showToast("Name is empty.!");
            } else {
                flag = true;
            }
        }
        return flag;
    }

    private void reset() {
        etName.setText("");
    }



    /**
     * Shows msg in a dialog whose OK button ends the screen with RESULT_OK, the same outcome as a
     * successful save.
     */
    public void alertBox(Context context, String msg) {
        new MaterialDialog.Builder(context)
                .content(msg)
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
    public void Edit_CategorySuccess(String msg) {

        utils.hideProgress();
        showToast(msg);
        // RESULT_OK is what makes the sub-category list reload after this screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void Edit_CategoryFailure(String msg) {

        // Progress is hidden and the screen stays open with the text intact, so the user can press
        // save again.
        utils.hideProgress();
        showToast(msg);
    }
}
