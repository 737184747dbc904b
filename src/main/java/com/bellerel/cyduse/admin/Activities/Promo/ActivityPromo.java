/*
 * Shows the admin's promo list with search, tap-to-edit and swipe-to-delete. On create it sets up
 * the list and an ItemTouchHelper, then requests the promos; onGetPromo builds a fresh adapter and
 * hooks the search box to its filter. A swipe records the row position in swipedPos and opens a
 * confirm dialog. Confirming sends that row's id to the delete service, whose success callback
 * reloads the whole list. The new and edit screens are both started with request code 111, and a
 * RESULT_OK return triggers the same reload.
 */
package com.bellerel.cyduse.admin.Activities.Promo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.SearchView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Adapters.AdapterPromo;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.admin.WebServices.API_Delete_Promo;
import com.bellerel.cyduse.admin.WebServices.API_Get_Promo;
import com.bellerel.cyduse.customer.Models.Promo;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;

import java.util.ArrayList;

import org.json.JSONObject;

public class ActivityPromo extends BaseActivityBack implements API_Get_Promo.ListenerGet_Promo,
        API_Delete_Promo.ListenerDelete_Promo, AdapterPromo.ListenerCategoryList {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.searchView1)
    SearchView searchView;

    AdapterPromo adapterPromo;
    /**
     * Shared between the swipe callback and getDeleteParams(); it holds the last swiped row until
     * the dialog is answered.
     */
    int swipedPos = 0;
    ArrayList<Promo> promoArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promo);
        initUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The query can change before the first load returns, when no adapter exists yet.
                if (adapterPromo != null) {
                    adapterPromo.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    private void initUI() {
        setTitle("Promo List");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Drag is disabled (0) and both horizontal swipes mean delete.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                swipedPos = viewHolder.getAdapterPosition();
                confirmDelete();
            }
        });
        itemTouchHelper.attachToRecyclerView(recyclerView);
        getPromoCodes();
    }

    /**
     * The message text says category, but this dialog deletes a promo.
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
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Cancelling rebinds all rows, which redraws the swiped row that the touch
                        // helper had moved off screen.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        delete();
                    }
                })
                .show()
                .setCancelable(false);
    }

    private void delete() {
        utils.showProgress();
        new API_Delete_Promo(mActivity, ActivityPromo.this).Delete_Promo(getDeleteParams());
    }

    private JSONObject getDeleteParams() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The id is looked up in the adapter at the swiped position. If the lookup throws, the
            // trace is printed and a JSON object without an id is still sent.
            jsonObject.put("id", adapterPromo.getItem(swipedPos).getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void getPromoCodes() {
        API_Get_Promo api_get_promo = new API_Get_Promo(mActivity, ActivityPromo.this);
        utils.showProgress();
        api_get_promo.Get_Promo("");
    }

    @OnClick(R.id.fb_add)
    void newProduct() {
        changeActivity(ActivityNewPromo.class, 111);
    }

    /**
     * Each load replaces the adapter and registers the search listener again, so the filter always
     * targets the current adapter.
     */
    private void setList(ArrayList<Promo> list) {
        promoArrayList = list;
        adapterPromo = new AdapterPromo(mActivity, promoArrayList, this);
        recyclerView.setAdapter(adapterPromo);
        setSearch();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 111 covers both new and edit screens; a cancel return leaves the list as it
        // is.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            getPromoCodes();
        }
    }

    @Override
    public void onClickPromo(Promo promo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Promo", promo);
        changeActivity(ActivityEditPromo.class, bundle, 111);
    }

    @Override
    public void onLongClickPromo(Promo promo) {
        // A long press opens the same edit screen as a tap.
        Bundle bundle = new Bundle();
        bundle.putParcelable("Promo", promo);
        changeActivity(ActivityEditPromo.class, bundle, 111);
    }

    @Override
    public void onGetPromo(ArrayList<Promo> list) {
        utils.hideProgress();
        // An empty result replaces the list too, so a deleted last promo leaves the screen.
        setList(list);
    }

    @Override
    public void Get_PromoFailure(String message) {
        // On a failed load the list view is cleared, but adapterPromo still refers to the previous
        // adapter.
        recyclerView.setAdapter(null);
        utils.hideProgress();
        Utils.alertBox(mActivity, message);
    }

    @Override
    public void Delete_PromoSuccess(String message) {
        utils.hideProgress();
        showToast(message);
        // The list is fetched again rather than removing the row locally, so positions stay in
        // step with the server.
        getPromoCodes();
    }

    @Override
    public void Delete_PromoFailure(String message) {
        utils.hideProgress();
        // Redrawing puts the swiped row back, since nothing was removed.
        adapterPromo.notifyDataSetChanged();
        showToast(message);
    }
}
