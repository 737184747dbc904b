/*
 * Creates a sub-category under the parent passed in the "NameId" extra. Save runs validation
 * against the sibling names passed in "Category", which also stores the trimmed text in name. It
 * then sends that name and the parent's id, as category_id, to API_Add_Sub_Category. Success
 * closes the screen with RESULT_OK; failure shows the message and leaves the screen open.
 */
package com.bellerel.cyduse.admin.Activities.Category.SubCategory;

import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.WebServices.API_Add_Sub_Category;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.NameId;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityNewSubCategory extends BaseActivityBack implements API_Add_Sub_Category.ListenerAdd_Category {

    @BindView(R.id.et_name)
    EditText etName;
    /**
     * The parent category, set from the intent in initUI. Its id is sent as category_id.
     */
    NameId category;

    private String name = "";
    ArrayList<NameId> categoryList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_category);
        initUI();
    }



    private void initUI() {
        setTitle("New Sub Category");
        category=getIntent().getParcelableExtra("NameId");
        categoryList = getIntent().getParcelableArrayListExtra("Category");


    }

    @OnClick(R.id.btn_save)
    void save() {
        if (validation()) {
            utils.showProgress();
            // getParams_2 relies on validation having just stored the trimmed text in name.
            new API_Add_Sub_Category(mActivity, this).Add_Category(getParams_2());
        }
    }


    private JSONObject getParams_2() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("category_id", category.getId());
            jsonObject.put("name", name);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Every listed entry is compared, and none is skipped by id. Example: "  Bags " trims to
     * "Bags" and is rejected if "bags" is listed. "   " trims to "" and gets the empty-name toast,
     * unless some listed name is itself empty.
     */
    private boolean validation() {
        boolean flag = false;
        name = etName.getText().toString().trim();
        boolean matched = false;
        for (NameId n : categoryList) {
            String str = n.getName();
            matched = str.equalsIgnoreCase(name);
            if (matched) {
                showToast("Sub Category already present in list!");
                // The break keeps matched true; otherwise a later entry that does not match would
                // reset it.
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



    /**
     * The dialog's OK button finishes with RESULT_OK, matching the success path.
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
    public void Add_CategorySuccess(String msg) {

        utils.hideProgress();
        showToast(msg);
        // RESULT_OK tells the list screen to reload.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void Add_CategoryFailure(String msg) {

        utils.hideProgress();
        showToast(msg);
    }
}
