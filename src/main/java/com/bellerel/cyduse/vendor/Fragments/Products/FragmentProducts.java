/*
 * Lists the signed-in vendor's products and lets the vendor filter, open, add and swipe-delete
 * them. Loading goes through API_Get_Products. Filtering goes through API_Save_Filter, using
 * parameters returned by V_ActivityFilter. Deletion goes through API_Delete_Product after a
 * confirmation dialog. Each API answers through one of this fragment's listener callbacks, which
 * hides the progress shown before the call. productArrayList holds the rows shown by
 * adapterProducts, and filterParams remembers the last applied filter so a return from the edit
 * screen reloads the same view. Tour hints for adding and deleting stay visible until dismissed,
 * and dismissals are kept in SessionLogin.
 */
package com.bellerel.cyduse.vendor.Fragments.Products;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Activities.Products.V_ActivityAddProductHome;
import com.bellerel.cyduse.vendor.Activities.Products.V_ActivityFilter;
import com.bellerel.cyduse.vendor.Activities.Products.V_ActivityProductDetailsEdit;
import com.bellerel.cyduse.vendor.Adapters.AdapterProducts;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Models.ProductVendor;
import com.bellerel.cyduse.vendor.Models.ProductVendorRoot;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Delete_Product;
import com.bellerel.cyduse.vendor.WebServices.API_Get_Products;
import com.bellerel.cyduse.vendor.WebServices.API_Save_Filter;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragmentProducts extends BaseFragment implements AdapterProducts.ListenerProductList, API_Save_Filter.ListenerAddProduct, API_Delete_Product.ListenerDelete_Product, API_Get_Products.ListenerGetProducts {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.tv_show)
    TextView tv_show;

    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.rl_tour)
    RelativeLayout rl_tour;

    @BindView(R.id.rl_tour_delete)
    RelativeLayout rl_tour_delete;

    private String mParam1;
    private String mParam2;

    AdapterProducts adapterProducts;

    /**
     * Replaced rather than mutated when new results arrive (except in the empty-filter case), and
     * handed to the adapter through setData; swipe positions index into it when building delete
     * parameters.
     */
    ArrayList<ProductVendor> productArrayList = new ArrayList<>();

    /**
     * Empty means the list shows the unfiltered load; getData resets it, applyFilter sets it, and
     * refreshAfterEdit chooses which reload to run from its length.
     */
    String filterParams = "";
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    public FragmentProducts() {
        // Required empty public constructor
    }

    public static FragmentProducts newInstance(String param1, String param2) {
        FragmentProducts fragment = new FragmentProducts();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        Log.e("mParam1", "--->" + mParam1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.v_fragment_products, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        setFont();
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Swipe left or right only, with dragging disabled, so any swipe opens the delete
        // confirmation for that row's adapter position.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                confirmDelete(viewHolder.getAdapterPosition());
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // At this point productArrayList is usually still empty, so manageTour can show the add
        // hint but not the delete hint; setData calls it again once products arrive.
        refresh();
        manageTour();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {

                    refresh();
                    // Stops the pull-to-refresh spinner at once; the request's progress is shown
                    // by utils.showProgress in getData instead.
                    refreshLayout.setRefreshing(false);
                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });
    }

    private void setFont() {
        tv_show.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_filter.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    /**
     * The delete hint is made visible only when the add hint was dismissed, the delete hint was
     * not, and at least one product is loaded; in the remaining case its visibility is left as the
     * layout or an earlier call set it.
     */
    private void manageTour() {
        ArrayList<String> tourArrayList = SessionLogin.getTour();
        if (tourArrayList.contains("FragmentProductsAdd")) {
            rl_tour.setVisibility(View.GONE);
            if (tourArrayList.contains("FragmentProductsDelete")) {
                rl_tour_delete.setVisibility(View.GONE);
            } else {
                if (productArrayList != null && productArrayList.size() > 0) {
                    rl_tour_delete.setVisibility(View.VISIBLE);
                }
            }
        } else {
            rl_tour.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records the add hint as seen, then applies the same delete-hint rule as manageTour so the
     * second hint follows the first.
     */
    @OnClick(R.id.rl_tour)
    void rl_tour() {
        SessionLogin.saveTour("FragmentProductsAdd");
        rl_tour.setVisibility(View.GONE);
        ArrayList<String> tourArrayList = SessionLogin.getTour();
        if (tourArrayList.contains("FragmentProductsDelete")) {
            rl_tour_delete.setVisibility(View.GONE);
        } else {
            if (productArrayList != null && productArrayList.size() > 0) {
                rl_tour_delete.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.rl_tour_delete)
    void rl_tour_delete() {
        SessionLogin.saveTour("FragmentProductsDelete");
        rl_tour_delete.setVisibility(View.GONE);
    }

    /**
     * The dialog cannot be dismissed by back or by an outside touch, so a swipe ends in either a
     * delete request or an adapter redraw that brings the swiped row back.
     */
    private void confirmDelete(int i) {
        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to delete this product")
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .canceledOnTouchOutside(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // ItemTouchHelper leaves the swiped row off-screen; redrawing the data
                        // restores it.
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        delete(i);
                    }
                })
                .show().setCancelable(false);
    }

    private void delete(int i) {
        utils.showProgress();
        new API_Delete_Product(mActivity, this).delete(getDeleteParams(i));
    }

    /**
     * Builds a JSON object with the user and role from SessionLogin and the product at position i;
     * if any put throws, the method returns an empty string because params is only assigned after
     * all three fields succeed.
     */
    private String getDeleteParams(int i) {
        ProductVendor productVendor = productArrayList.get(i);
        String params = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("product_id", productVendor.getProduct_id());
            jsonObject.put("role_id", SessionLogin.getUser().getRole_id());
            params = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    public void refresh() {
        getData();
    }

    /**
     * Clears any active filter before requesting the full list, so a later refreshAfterEdit loads
     * unfiltered data.
     */
    private void getData() {
        filterParams = "";
        utils.showProgress();
        new API_Get_Products(mActivity, this).get(getParams());
    }

    /**
     * Creates and attaches the adapter on the first load and hands later lists to its refresh;
     * manageTour then reconsiders the delete hint now that rows exist.
     */
    private void setData() {
        if (adapterProducts == null) {
            adapterProducts = new AdapterProducts(mActivity, productArrayList, this);
            recyclerView.setAdapter(adapterProducts);
        } else {
            Log.e("data", "-->" + productArrayList.size());
            adapterProducts.refresh(productArrayList);
        }
        manageTour();
    }

    @OnClick(R.id.tv_show)
    void show() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "vendor");
        // Request code 1005 is matched in onActivityResult to apply the returned filter; 1001 and
        // 405 below pair with their branches the same way.
        changeActivity(V_ActivityFilter.class, bundle, 1005);
    }

    @OnClick(R.id.fb_add)
    void fb_add() {
        changeActivity(V_ActivityAddProductHome.class, new Bundle(), 1001);
    }

    @Override
    public void getProducts(ProductVendorRoot productVendorRoot) {
        utils.hideProgress();
        if (productVendorRoot.getData() != null && productVendorRoot.getData().size() > 0) {
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            productArrayList = productVendorRoot.getData();
            setData();
        } else {
            tv_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getProductsFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }

    @Override
    public void clickProduct(ProductVendor productVendor) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Product", productVendor);
        changeActivity(V_ActivityProductDetailsEdit.class, bundle, 405);
    }

    /**
     * Reloads through refresh, which also drops any active filter.
     */
    @Override
    public void deleteSucess() {
        utils.hideProgress();
        refresh();
    }

    @Override
    public void deleteFailure(String message) {
        utils.hideProgress();
        showToast(message);
        // Brings the swiped row back, since it was not deleted.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Each branch acts only on RESULT_OK, so cancelling a child screen leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            applyFilter(data.getStringExtra("filter"));
        }
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            refresh();
        }
        if (requestCode == 405 && resultCode == Activity.RESULT_OK) {
            refreshAfterEdit();
        }
    }

    /**
     * Stores the filter before the call so refreshAfterEdit can repeat it; the result arrives in
     * filterSuccess or filterFailure.
     */
    public void applyFilter(String filterParams) {
        utils.showProgress();
        this.filterParams = filterParams;
        new API_Save_Filter(mActivity, this).update(this.filterParams);
    }

    @Override
    public void filterSuccess(ArrayList<ProductVendor> productVendorArrayList) {
        utils.hideProgress();
        if (productVendorArrayList.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            productArrayList = productVendorArrayList;
            setData();
        } else {
            productArrayList.clear();
            if (adapterProducts != null) {
                adapterProducts.notifyDataSetChanged();
            }
            tv_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void filterFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }

    /**
     * Called after an edit returns: repeats the stored filter when one is active, otherwise
     * reloads everything.
     */
    public void refreshAfterEdit() {
        if (filterParams.length() > 0) {
            applyFilter(filterParams);
        } else {
            refresh();
        }
    }
    /**
     * Fixed request argument that getData passes to API_Get_Products.
     */
    private String getParams() {
        return "1";
    }
}
