/*
 * Lists master products in a RecyclerView and lets the user add, filter, open, edit and delete
 * them. Loading runs getData, then API_Get_Master_Products, then getProducts. Filtering runs
 * applyFilter, then API_Admin_Save_Filter, then filterSuccess. Both paths end in setData, which
 * builds the adapter once and afterwards only feeds it new lists. filterParams remembers the
 * active filter so refreshAfterEdit can repeat it, and a plain reload clears it. Screens open with
 * request codes 1005, 1001 and 405, which FragmentMasterProductHome turns back into applyFilter,
 * refresh or refreshAfterEdit calls.
 */
package com.bellerel.cyduse.admin.Fragments.Products.Master;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityAddProduct;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityEditProduct;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityFilter;
import com.bellerel.cyduse.admin.Activities.Product.A_ActivityProductDetails;
import com.bellerel.cyduse.admin.Adapters.AdapterMasterProducts;
import com.bellerel.cyduse.admin.Models.FilterRoot;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Models.ProductRoot;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.WebServices.API_Admin_Save_Filter;
import com.bellerel.cyduse.admin.WebServices.API_Delete_Master_Product;
import com.bellerel.cyduse.admin.WebServices.API_Get_Master_Products;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

import java.util.ArrayList;

import org.json.JSONObject;

public class FragmentMasterProducts extends BaseFragment implements
        AdapterMasterProducts.ListenerProductList,
        API_Admin_Save_Filter.ListenerAddProduct,
        API_Delete_Master_Product.ListenerDelete_Product,
        API_Get_Master_Products.ListenerGetProducts {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Read from the arguments in onCreate; the host passes empty strings through newInstance.
     */
    private String mParam1;
    private String mParam2;
    AdapterMasterProducts adapterMasterProducts;
    /**
     * Latest list from a load or a filter, kept so deleteFailure can redraw it unchanged.
     */
    ArrayList<Product> productArrayList;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_filter)
    TextView tv_filter;

    @BindView(R.id.tv_show)
    TextView tv_show;
    /**
     * Empty means no filter is active. applyFilter sets it and every getData resets it, so
     * refreshAfterEdit reloads everything after a plain refresh.
     */
    String filterParams = "";

    public FragmentMasterProducts() {
        // Required empty public constructor
    }

    public static FragmentMasterProducts newInstance(String param1, String param2) {

        FragmentMasterProducts fragment = new FragmentMasterProducts();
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
        return inflater.inflate(R.layout.a_fragment_products, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        setFonts();
        // A RecyclerView shows nothing without a layout manager, so one is set before the first
        // load.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        refresh();
    }

    private void setFonts() {
        tv_filter.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_show.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    /**
     * Opens the filter screen with code 1005; the host's onActivityResult handles that code by
     * calling applyFilter.
     */
    @OnClick(R.id.tv_show)
    void show() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "vendor");
        changeActivity(A_ActivityFilter.class, bundle, 1005);
    }

    @OnClick(R.id.fb_add)
    void fb_add() {
        // Code 1001 makes the host reload this page after a successful add.
        changeActivity(A_ActivityAddProduct.class, new Bundle(), 1001);
    }

    /**
     * The dialog can only be left through its buttons, because outside touches and back are
     * disabled. Cancel keeps the product and just redraws the rows; OK starts delete.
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

    /**
     * productToBeDelete must already be set by deleteProduct; the result comes back through
     * deleteSucess or deleteFailure.
     */
    private void delete() {
        utils.showProgress();
        new API_Delete_Master_Product(mActivity, this).delete(getDeleteParams());
    }

    Product productToBeDelete;

    /**
     * Builds a JSON object with user_id and role_id from the session user and product_id from
     * productToBeDelete, and returns its string form. If any step throws, for example when no
     * product is chosen, the exception is printed and an empty string is returned.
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

    public void refresh() {
        getData();
    }

    private void getData() {
        // Clearing filterParams here means a full reload forgets the active filter.
        filterParams = "";
        utils.showProgress();
        new API_Get_Master_Products(mActivity, this).get(getParams());
    }

    private String getParams() {
        return "1";
    }

    /**
     * The first call creates the adapter and attaches it; later calls pass the new list to the
     * same adapter. productArrayList must be set before the call.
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
    public void getProductsFailure(String msg) {
        utils.hideProgress();
        showToast(msg);
    }

    @Override
    public void deleteSucess() {
        utils.hideProgress();
        // Reloads from the server rather than removing the row locally, and through getData this
        // also drops any active filter.
        refresh();
    }

    @Override
    public void deleteFailure(String msg) {
        utils.hideProgress();
        showToast(msg);
        // The adapter exists here because deleteProduct is only reached from an adapter row; this
        // redraws the unchanged list.
        adapterMasterProducts.refresh(productArrayList);
    }

    public void applyFilter(String params) {
        utils.showProgress();
        // Stores params before the call so refreshAfterEdit can replay them; the response arrives
        // in filterSuccess.
        filterParams = params;
        new API_Admin_Save_Filter(mActivity, this).update(filterParams);
    }

    @Override
    public void clickProduct(Product product) {
        Bundle bundle = new Bundle();
        bundle.putString("id", product.getId());
        // Details and edit both use code 405, so the host runs refreshAfterEdit when they return.
        changeActivity(A_ActivityProductDetails.class, bundle, 405);
    }

    @Override
    public void editProduct(Product product) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Product", product);
        changeActivity(A_ActivityEditProduct.class, bundle, 405);
    }

    @Override
    public void deleteProduct(Product product) {
        productToBeDelete = product;
        confirmDelete();
    }

    @Override
    public void filterSuccess(FilterRoot response) {
        utils.hideProgress();
        // The filter response nests the product list one level deeper than the plain load
        // response.
        productArrayList = response.getProducts().getData();
        setData();
    }

    @Override
    public void filterFailure(String msg) {
        utils.hideProgress();
        showToast(msg);
    }

    /**
     * Example: after applyFilter with a non-empty filter, an edit reapplies that same filter;
     * after refresh, filterParams is empty and the whole list reloads.
     */
    public void refreshAfterEdit() {
        if (filterParams.length() > 0) {
            applyFilter(filterParams);
        } else {
            refresh();
        }
    }
}
