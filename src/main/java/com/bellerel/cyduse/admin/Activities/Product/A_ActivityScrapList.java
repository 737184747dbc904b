/*
 * Shows a searchable list of scrap entries for one product. onCreate loads the layout, and initUI
 * reads the product_id extra and starts getScrap. getScrap requests the data through API_Get_Scrap
 * and shows a progress indicator. The result comes back through onGetScrap or Get_ScrapFailure,
 * which hide the progress and switch between the list and the empty message. Each successful load
 * builds a new AdapterScrap, and search text filters whichever adapter is current. A result of
 * RESULT_OK for request code 111 triggers a fresh load.
 */
package com.bellerel.cyduse.admin.Activities.Product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Utils;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Adapters.AdapterScrap;
import com.bellerel.cyduse.vendor.Models.ProductVendor;
import com.bellerel.cyduse.vendor.WebServices.API_Get_Scrap;

import java.util.ArrayList;

public class A_ActivityScrapList extends BaseActivityBack
        implements API_Get_Scrap.ListenerGet_Scrap, AdapterScrap.ListenerScrapList {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.searchView1)
    SearchView searchView;
    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Replaced by the list from each successful load; the adapter is built from that same list.
     */
    ArrayList<ProductVendor> partList = new ArrayList<>();
    AdapterScrap adapterScrap;
    String product_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_scrap);
        initUI();
    }

    /**
     * The listener reads adapterScrap at the time of each keystroke, so after a reload it filters
     * the new adapter. Before the first load it does nothing.
     */
    private void setSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (adapterScrap != null) adapterScrap.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void initUI() {
        setTitle("Scrap List");
        // If the extra is missing this is null, and the request id becomes the text "null/15".
        product_id = getIntent().getStringExtra("product_id");
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
        recyclerView.setLayoutManager(mLayoutManager);
        getScrap();
    }

    private void getScrap() {
        API_Get_Scrap api_get_scrap = new API_Get_Scrap(mActivity, this);
        utils.showProgress();
        // For a product_id of "42" the id sent is "42/15".
        String id = product_id + "/" + 15;
        api_get_scrap.get(id);
    }

    @Override
    public void onGetScrap(ArrayList<ProductVendor> scrapList) {
        utils.hideProgress();
        // A non-empty result shows the list and hides tv_empty. An empty one does the reverse and
        // leaves the previous adapter in place.
        if (scrapList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            setList(scrapList);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void Get_ScrapFailure(String msg) {
        tv_empty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);

        utils.hideProgress();
        Utils.alertBox(mActivity, msg);
    }

    private void setList(ArrayList<ProductVendor> prpartList) {
        this.partList = prpartList;
        adapterScrap = new AdapterScrap(mActivity, prpartList, this);
        recyclerView.setAdapter(adapterScrap);
        setSearch();
    }

    /**
     * Taps on a scrap row are accepted from the adapter but have no effect here.
     */
    @Override
    public void onClickProductVendor(ProductVendor productVendor) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 with RESULT_OK reloads. Any other result leaves the current list
        // as it is.
        if(requestCode == 111 && resultCode == RESULT_OK) {
            getScrap();
        }
    }
}
