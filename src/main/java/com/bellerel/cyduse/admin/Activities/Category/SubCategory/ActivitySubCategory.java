/*
 * Lists the sub-categories of the category passed in the "NameId" extra and handles adding,
 * editing, searching and deleting them. getCategories fetches the list, and onGetCategories hands
 * it to setList. setList installs a fresh AdapterCategory, keeps the list in categoryList and
 * connects the search box to the adapter's filter. Swiping a row asks for confirmation and then
 * deletes the row by id, reloading on success. The add button and row clicks open the new and edit
 * screens with request code 111; a RESULT_OK returned for that code triggers a reload.
 */
package com.bellerel.cyduse.admin.Activities.Category.SubCategory;

import android.content.Intent;
import android.os.Bundle;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Adapters.AdapterCategory;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.admin.WebServices.API_Delete_Sub_Category;
import com.bellerel.cyduse.admin.WebServices.API_Get_Sub_Category;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.NameId;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivitySubCategory extends BaseActivityBack implements API_Get_Sub_Category.ListenerGet_Sub_Category,
        API_Delete_Sub_Category.ListenerDelete_Sub_Category, AdapterCategory.ListenerCategoryList {

    @BindView(R.id.searchView1)
    SearchView searchView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Null until the first list arrives, and replaced on every reload.
     */
    AdapterCategory adapterCategory;
    /**
     * Adapter position of the last swiped row. getDeleteParams reads the shown row at this index.
     */
    int swipedPos=0;
    ArrayList<NameId> categoryList=new ArrayList<>();
    /**
     * The parent category. Its id selects which sub-categories are fetched, and it is passed on to
     * the add screen.
     */
    NameId category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category);
        initUI();
    }

    /**
     * Called only from setList, so typing in the search box has no effect before the first list
     * arrives.
     */
    private void setSearch(){
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets the SearchView carry out its default submit action;
                // filtering already happens as the text changes.
                return false;
            }
            @Override
            public boolean onQueryTextChange(String s) {
                if(adapterCategory!=null) {
                    adapterCategory.getFilter().filter(s);
                }
                return false;
            }
        });
    }


    private void initUI() {
        setTitle("Sub Categories");
        category=getIntent().getParcelableExtra("NameId");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Drag directions are 0, so rows can only be swiped, either left or right.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                return false;
            }
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
                // When this runs, the row has already been swiped off screen. It stays hidden
                // until the dialog's answer redraws or reloads the list.
                swipedPos = viewHolder.getAdapterPosition();
                confirmDelete();
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        getCategories();
    }

    /**
     * Neither the back key nor a tap outside can close this dialog, so only OK or Cancel ends it.
     * Cancel redraws the adapter to bring the swiped row back.
     */
    private void confirmDelete() {
        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to delete this sub category?")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK").negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                delete();
            }
        }).show().setCancelable(false);

    }

    /**
     * The reply arrives in Delete_Sub_CategorySuccess, which reloads the list, or in
     * Delete_Sub_CategoryFailure, which restores the row.
     */
    private void delete() {
        new API_Delete_Sub_Category(mActivity,
                this).Delete_Sub_Category(getDeleteParams());
    }

    private JSONObject getDeleteParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // If this lookup throws, the error is only logged and the empty JSON object is still
            // returned for sending.
            jsonObject.put("id", adapterCategory.getItem(swipedPos).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return jsonObject;
    }


    private void getCategories() {
        API_Get_Sub_Category apiGetSubCategory = new API_Get_Sub_Category(mActivity, this);
        // The progress shown here is hidden by either onGetCategories or Get_Sub_CategoryFailure.
        utils.showProgress();
        apiGetSubCategory.Get_Sub_Category(category.getId());
    }

    @OnClick(R.id.fb_add)
    void newProduct(){
        Bundle bundle = new Bundle();
        bundle.putParcelable("NameId",category);
        bundle.putParcelableArrayList("Category", categoryList);
        // 111 is the request code that onActivityResult checks before reloading.
        changeActivity(ActivityNewSubCategory.class,bundle,111);
    }

    @Override
    public void onGetCategories(ArrayList<NameId> list) {

        // Progress is hidden even when list is null; in that case the previous rows stay on
        // screen.
        utils.hideProgress();
        // Replaces the adapter and categoryList, even when the result is empty.
        if (list != null) {
            setList(list);
        }
    }

    @Override
    public void Get_Sub_CategoryFailure(String msg) {

        // The list is removed from the screen before the error alert is shown.
        recyclerView.setAdapter(null);
        utils.hideProgress();
        Utils.alertBox(mActivity, msg);
    }

    private void setList(ArrayList<NameId> list) {
        // This list is what the add and edit screens receive.
        categoryList=list;
        adapterCategory = new AdapterCategory(mActivity, list, this);
        recyclerView.setAdapter(adapterCategory);
        // Re-registers the search listener. It reads adapterCategory on every change, so it
        // filters the newest adapter.
        setSearch();
    }

    @Override
    public void onClickNameId(NameId nameId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("NameId",nameId);
        bundle.putParcelableArrayList("Category", categoryList);
        changeActivity(ActivityEditSubCategory.class,bundle,111);
    }

    /**
     * A long press does the same as a normal click: it opens the edit screen.
     */
    @Override
    public void onLongClickNameId(NameId nameId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("NameId",nameId);
        bundle.putParcelableArrayList("Category", categoryList);
        changeActivity(ActivityEditSubCategory.class,bundle,111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add or edit, which returns RESULT_OK under code 111, reloads the list.
        if(requestCode== 111&&resultCode==RESULT_OK){
            getCategories();
        }
    }

    @Override
    public void Delete_Sub_CategorySuccess(String msg) {

        utils.hideProgress();
        showToast(msg);
        // Reloads from the server instead of removing the row locally.
        getCategories();
    }

    @Override
    public void Delete_Sub_CategoryFailure(String msg) {

        utils.hideProgress();
        showToast(msg);
        // Brings the swiped row back, since it was not deleted.
        recyclerView.getAdapter().notifyDataSetChanged();

    }

}
