/*
 * Lists the scrap entries of one product for the logged-in vendor, and lets the user add, edit,
 * delete and filter them. getScrap requests product_id/userId through API_Get_Scrap, and
 * onGetScrap shows either the list or the empty label. setList keeps the returned list in
 * partList, builds a new AdapterScrap and only then attaches the search filter. Swiping a row asks
 * for confirmation, and delete sends that row's id through API_Delete_Scrap, reloading on success.
 * The add and edit screens are started with request code 111, and a -1 result from either one
 * triggers a reload.
 */
package com.bellerel.cyduse.vendor.Activities.ScrapCar;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Adapters.AdapterScrap;
import com.bellerel.cyduse.vendor.Models.ProductVendor;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Delete_Scrap;
import com.bellerel.cyduse.vendor.WebServices.API_Get_Scrap;

import java.util.ArrayList;

import org.json.JSONObject;

public class V_ActivityScrapList extends BaseActivityBack implements
        API_Get_Scrap.ListenerGet_Scrap,
        API_Delete_Scrap.ListenerDelete_Scrap,
        AdapterScrap.ListenerScrapList {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.searchView1)
    SearchView searchView;

    /**
     * Index in partList of the row last swiped; it is set in onSwiped and read by getDeleteParams
     * once the delete is confirmed.
     */
    int swipedPos = 0;
    AdapterScrap adapterScrap;
    /**
     * setList replaces this with each loaded list, so swipe lookups and delete parameters use the
     * latest data.
     */
    ArrayList<ProductVendor> partList = new ArrayList<>();
    String vendor_id = "";
    String product_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_scrap);
        initUI();
    }


    private void setSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Before the first load, adapterScrap is null and typing is ignored; returning
                // false leaves the default query handling in place.
                if (adapterScrap != null)
                    adapterScrap.getFilter().filter(newText);
                return false;
            }

        });

    }


    private void initUI() {
        setTitle("Scrap List");
        vendor_id = getIntent().getStringExtra("vendor_id");
        product_id = getIntent().getStringExtra("product_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Drag flags of 0 turn off moving, and a swipe in either direction goes to onSwiped.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // Remember the swiped item and ask before deleting it
                swipedPos = partList.indexOf(viewHolder.itemView.getTag());
                confirmDelete();
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        getScrap();
    }

    private void confirmDelete() {
        // The dialog can't be dismissed by touching outside or by pressing back, so the user must
        // choose OK or Cancel. Cancel rebinds the list so the swiped row reappears.
        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to delete this Scrap?")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onNegative((dialog, which) -> {
                    recyclerView.getAdapter().notifyDataSetChanged();
                })
                .onPositive((dialog, which) -> {
                    delete();
                })
                .show().setCancelable(false);
    }


    private void delete() {
        utils.showProgress();
        new API_Delete_Scrap(mActivity, this).Delete_Scrap(getDeleteParams());
    }

    private JSONObject getDeleteParams() {
        JSONObject params = new JSONObject();
        try {
            // Reads the id of the row remembered in swipedPos; for example, swiping the third row
            // sends partList.get(2).getId().
            params.put("id", partList.get(swipedPos).getId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return params;
    }


    private void getScrap() {
        API_Get_Scrap apiGetScrap = new API_Get_Scrap(mActivity, this);
        utils.showProgress();
        // The path is product_id and the session user's id joined by a slash, for example "42/7"
        // for product 42 and user 7.
        apiGetScrap.get(product_id + "/" + SessionLogin.getUser().getId());
    }


    @OnClick(R.id.fb_add)
    void newProduct() {
        Bundle bundle = new Bundle();
        bundle.putString("product_id", product_id);
        bundle.putString("vendor_id", vendor_id);
        // Request code 111 ties the result back to onActivityResult, which reloads when the result
        // is -1.
        changeActivity(V_ActivityNewScrap.class, bundle, 111);
    }

    @OnClick(R.id.tv_add)
    void add() {
        // The text link and the floating button open the same add screen.
        newProduct();
    }


    @Override
    public void onGetScrap(ArrayList<ProductVendor> list) {
        utils.hideProgress();
        // An empty result hides the list but leaves the old adapter and partList in place, because
        // setList is not called.
        if (list.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            setList(list);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void Get_ScrapFailure(String message) {
        // When loading fails, the list is hidden, the empty label is shown, and the message
        // appears in an alert rather than a toast.
        tv_empty.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.GONE);
        utils.hideProgress();
        Utils.alertBox(mActivity, message);
    }


    private void setList(ArrayList<ProductVendor> list) {
        partList = list;
        // A new adapter is built for every load, and setSearch runs only after it exists, so the
        // filter in onQueryTextChange has something to act on.
        adapterScrap = new AdapterScrap(mActivity, list, this);
        recyclerView.setAdapter(adapterScrap);
        setSearch();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The add and edit screens both finish with -1 on success, so either path triggers a
        // reload. A back press leaves the list as it is.
        if (requestCode == 111 && resultCode == -1) {
            getScrap();
        }
    }

    @Override
    public void Delete_ScrapSuccess(String message) {
        utils.hideProgress();
        showToast(message);
        // Reloads from the server instead of removing the row locally, so partList and the adapter
        // are rebuilt.
        getScrap();
    }

    @Override
    public void Delete_ScrapFailure(String message) {
        utils.hideProgress();
        showToast(message);
        // Rebinding the list brings the swiped-away row back when the delete fails.
        if (recyclerView.getAdapter() != null)
            recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClickProductVendor(ProductVendor productVendor) {
        // Editing passes the whole ProductVendor as a parcel under "ProductVendor", the key that
        // V_ActivityEditScrap reads.
        Bundle bundle = new Bundle();
        bundle.putParcelable("ProductVendor", productVendor);
        changeActivity(V_ActivityEditScrap.class, bundle, 111);
    }
}
