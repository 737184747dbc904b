/*
 * Admin screen that lists categories fetched from the server, filters them from a search box, and
 * deletes one after a swipe and a confirm dialog. Each server reply arrives through a listener
 * callback that hides the progress indicator. A successful delete reloads the whole list, as does
 * an OK result from the add or edit screen, both started with request code 111. The current list
 * is handed to the add and edit screens so they can reject duplicate names, while a tap opens the
 * sub-category screen for that item.
 */
package com.bellerel.cyduse.admin.Activities.Category;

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
import com.bellerel.cyduse.admin.Activities.Category.SubCategory.ActivitySubCategory;
import com.bellerel.cyduse.admin.Adapters.AdapterCategory;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.admin.WebServices.API_Delete_Category;
import com.bellerel.cyduse.admin.WebServices.API_Get_Category;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Models.NameId;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityCategory extends BaseActivityBack implements API_Get_Category.ListenerGet_Category,
        API_Delete_Category.ListenerDelete_Category, AdapterCategory.ListenerCategoryList {

    /**
     * Last list received from the server. setList replaces it wholesale, and it is passed to the
     * add and edit screens for their duplicate-name checks.
     */
    ArrayList<NameId> categoryList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.searchView1)
    SearchView searchView;

    AdapterCategory adapterCategory;
    /**
     * Adapter position of the row last swiped; getDeleteParams reads it later, once the user
     * confirms the delete.
     */
    int swipedPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setSearch() {

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter only exists after the first successful load, so typing before then
                // does nothing. Returning false leaves the SearchView's default handling in place.
                if (adapterCategory != null)
                    adapterCategory.getFilter().filter(newText);

                return false;
            }
        });
    }


    private void initUI() {
        setTitle("Categories");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // No drag directions and swipe in both directions: rows can't be reordered, since onMove
        // returns false, but a swipe either way opens the delete prompt. The swiped row leaves the
        // screen even though the data stays untouched until the server confirms.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                swipedPos = viewHolder.getAdapterPosition();
                confirmDelete();
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        // The first load starts only after the layout manager and swipe helper are attached.
        getCategories();
    }

    /**
     * Outside touches and back-cancel are both turned off, so the only ways out are the two
     * buttons; either the row is deleted or it is redrawn.
     */
    private void confirmDelete() {

        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to delete this category?")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Redraw the list so the swiped row comes back
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                })

                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        delete();
                    }
                })
                .show()
                .setCancelable(false);

    }

    /**
     * Progress stays visible until Delete_CategorySuccess or Delete_CategoryFailure hides it.
     */
    private void delete() {
        utils.showProgress();
        new API_Delete_Category(mActivity, ActivityCategory.this).Delete_Category(getDeleteParams());
    }

    /**
     * Builds {"id": ...} from the adapter item at the swiped position. Any exception is only
     * logged, and the object is returned with whatever had been put before it.
     */
    private JSONObject getDeleteParams() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", adapterCategory.getItem(swipedPos).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Each call makes a fresh request and shows progress, which onGetCategories or
     * Get_CategoryFailure hides.
     */
    private void getCategories() {
        API_Get_Category apiGetCategory = new API_Get_Category(mActivity, this);
        utils.showProgress();
        apiGetCategory.Get_Category("");
    }


    /**
     * Request code 111 is shared with the edit screen, so onActivityResult reloads when either one
     * returns RESULT_OK.
     */
    @OnClick(R.id.fb_add)
    void newProduct() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("Category", categoryList);
        changeActivity(ActivityNewCategory.class, bundle, 111);
    }

    @Override
    public void onGetCategories(ArrayList<NameId> list) {
        utils.hideProgress();
        setList(list);
    }

    @Override
    public void Get_CategoryFailure(String msg) {
        // Removing the adapter empties the visible list, but categoryList keeps the previous data
        // for the add and edit screens.
        recyclerView.setAdapter(null);
        utils.hideProgress();
        Utils.alertBox(mActivity, msg);
    }

    /**
     * Every load builds a new adapter instead of updating the old one. The search listener is set
     * again so it filters the new adapter.
     */
    private void setList(ArrayList<NameId> list) {
        categoryList = list;
        adapterCategory = new AdapterCategory(mActivity, list, this);
        recyclerView.setAdapter(adapterCategory);
        setSearch();
    }

    /**
     * Started without a request code, so coming back from the sub-category screen does not reload
     * the list.
     */
    @Override
    public void onClickNameId(NameId nameId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("NameId", nameId);
        changeActivity(ActivitySubCategory.class, bundle);
    }

    @Override
    public void onLongClickNameId(NameId nameid) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("NameId", nameid);
        bundle.putParcelableArrayList("Category", categoryList);
        changeActivity(ActivityEditCategory.class, bundle, 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: saving a new category ends ActivityNewCategory with RESULT_OK under code 111,
        // so the list is fetched again. Backing out returns a different result code, and nothing
        // reloads.
        if (requestCode == 111 && resultCode == RESULT_OK)
            getCategories();
    }

    @Override
    public void Delete_CategorySuccess(String last) {
        utils.hideProgress();
        showToast(last);
        // The list is fetched again from the server instead of the row being removed locally, so
        // positions and the adapter start fresh.
        getCategories();
    }

    @Override
    public void Delete_CategoryFailure(String last) {
        utils.hideProgress();
        showToast(last);
        // Brings the swiped row back, since it was not deleted.
        recyclerView.getAdapter().notifyDataSetChanged();
    }


}
