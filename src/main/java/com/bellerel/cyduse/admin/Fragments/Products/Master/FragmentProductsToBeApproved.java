/*
 * Lists products awaiting approval using the same layout and adapter as the master list, with the
 * filter bar and add button hidden. Loading runs refresh, then getData, then
 * API_Get_ToBe_ApprovedProducts, then getProducts, then setData, which builds the adapter once and
 * refreshes it with each new list. Deletes follow the same confirm, request and reload path as the
 * master list. Edits open with request code 405, so the host calls refresh on return. refreshData
 * lets outside code replace the shown list without a server call.
 */
package com.bellerel.cyduse.admin.Fragments.Products.Master;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityEditProduct;
import com.bellerel.cyduse.admin.Adapters.AdapterMasterProducts;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Models.ProductRoot;
import com.bellerel.cyduse.admin.WebServices.API_Delete_Master_Product;
import com.bellerel.cyduse.admin.WebServices.API_Get_ToBe_ApprovedProducts;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragmentProductsToBeApproved extends BaseFragment implements AdapterMasterProducts.ListenerProductList,
        API_Delete_Master_Product.ListenerDelete_Product,
        API_Get_ToBe_ApprovedProducts.ListenerGetProducts {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate; the host passes empty strings.
     */
    private String mParam1;
    private String mParam2;
    AdapterMasterProducts adapterMasterProducts;
    /**
     * Latest loaded or supplied list, kept so deleteFailure can redraw it unchanged.
     */
    ArrayList<Product> productArrayList;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.fb_add)
    FloatingActionButton fb_add;

    @BindView(R.id.rl_filters)
    RelativeLayout rl_filters;

    public FragmentProductsToBeApproved() {
        // Required empty public constructor
    }

    public static FragmentProductsToBeApproved newInstance(String param1, String param2) {

        FragmentProductsToBeApproved fragment = new FragmentProductsToBeApproved();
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
        return inflater.inflate(R.layout.a_fragment_products, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        // This page shares the master list's layout, so hiding these views removes filtering and
        // adding here.
        rl_filters.setVisibility(View.GONE);
        fb_add.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        refresh();
    }

    /**
     * Public so the host can reload this page after an add, an edit or a pull-to-refresh.
     */
    public void refresh() {
        getData();
    }

    private void getData() {
        utils.showProgress();
        new API_Get_ToBe_ApprovedProducts(mActivity, this).get(getParams());
    }

    private String getParams() {
        return "1";
    }

    /**
     * productArrayList must be set first; until a list has been shown the adapter is null, so a
     * new one is created and attached.
     */
    private void setData() {
        if (adapterMasterProducts == null) {
            adapterMasterProducts = new AdapterMasterProducts(mActivity, productArrayList, this);
            recyclerView.setAdapter(adapterMasterProducts);
        } else {
            Log.e("data", "-->" + productArrayList.size());
            adapterMasterProducts.refresh(productArrayList);
        }
    }

    @Override
    public void getProducts(ProductRoot response) {
        utils.hideProgress();
        productArrayList = response.getData();
        setData();
    }

    @Override
    public void clickProduct(Product product) {
    }

    @Override
    public void getProductsFailure(String msg) {
        utils.hideProgress();
        showToast(msg);
    }

    /**
     * Bypasses the server: it replaces the list and redraws, creating the adapter if nothing has
     * been shown yet.
     */
    public void refreshData(ArrayList<Product> productArrayList) {
        Log.e("applyFilter", "applyFilter");
        this.productArrayList = productArrayList;
        setData();
    }

    @Override
    public void editProduct(Product product) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Product", product);
        // The "from" extra marks the edit screen as opened from this page; code 405 makes the host
        // call refresh here on return.
        bundle.putString("from", "FragmentProductsToBeApproved");
        changeActivity(A_ActivityEditProduct.class,bundle,405);
    }

    @Override
    public void deleteProduct(Product product) {
        productToBeDelete = product;
        confirmDelete();
    }

    /**
     * The dialog closes only through its buttons because outside touches and back are disabled;
     * Cancel just redraws the rows and OK calls delete.
     */
    private void confirmDelete() {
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
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }
                }).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                delete();
            }
        }).show().setCancelable(false);
    }

    private void delete() {
        utils.showProgress();
        new API_Delete_Master_Product(mActivity, this).delete(getDeleteParams());
    }

    Product productToBeDelete;

    /**
     * Builds the same JSON as the master list, with the session's user_id and role_id plus the
     * chosen product_id; any exception yields an empty string.
     */
    private String getDeleteParams() {
        String params = "";
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("user_id", SessionLogin.getUser().getId());
            paramObject.put("product_id", productToBeDelete.getId());
            paramObject.put("role_id", SessionLogin.getUser().getRole_id());
            params = paramObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void deleteSucess() {
        utils.hideProgress();
        // Reloads the whole pending list from the server after a successful delete.
        refresh();
    }

    @Override
    public void deleteFailure(String msg) {
        utils.hideProgress();
        showToast(msg);
        // adapterMasterProducts is non-null here because delete can only be reached from a row the
        // adapter showed.
        adapterMasterProducts.refresh(productArrayList);
    }

}
