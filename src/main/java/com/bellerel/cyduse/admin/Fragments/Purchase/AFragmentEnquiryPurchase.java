/*
 * Lists a vendor's purchase records in a RecyclerView, fetched from API_Get_Vendor_Purchase with
 * the type argument 2 for the vendor id given to newInstance. onCreate reads that id back from the
 * arguments. onViewCreated sets up the list and starts the request behind a progress indicator.
 * The two listener callbacks hide the progress and either fill the list or show the empty text.
 * Tapping a row opens AActivityEnquiryDetails with the tapped PurchaseOrder.
 */
package com.bellerel.cyduse.admin.Fragments.Purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Purchase.AActivityEnquiryDetails;
import com.bellerel.cyduse.admin.Adapters.AdapterVendorPurchase;
import com.bellerel.cyduse.admin.Models.PurchaseOrder;
import com.bellerel.cyduse.admin.WebServices.API_Get_Vendor_Purchase;
import com.bellerel.cyduse.customer.Models.Order;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;

import java.util.ArrayList;

public class AFragmentEnquiryPurchase extends BaseFragment implements API_Get_Vendor_Purchase.ListenerGetPurchases, AdapterVendorPurchase.ListenerPurchaseOrders {

    @BindView(R.id.rvEnquiryList)
    RecyclerView recyclerView;
    @BindView(R.id.tvEmpty)
    TextView tv_empty;


    /**
     * Last list delivered by getPurchaseList; setList reads it, so it stays null until a
     * successful response arrives.
     */
    ArrayList<PurchaseOrder> purchaseOrderRoot;
    AdapterVendorPurchase AdapterVendorPurchase;
    String vendor_id;

    public AFragmentEnquiryPurchase() {
        // Required empty public constructor
    }

    /**
     * The vendor id goes into the argument bundle under "vendor_id", the key that onCreate reads
     * back.
     */
    public static AFragmentEnquiryPurchase newInstance(String vendor_id) {
        AFragmentEnquiryPurchase fragment = new AFragmentEnquiryPurchase();
        Bundle args = new Bundle();
        args.putString("vendor_id", vendor_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments vendor_id stays null, and the request is then sent with null.
        if (getArguments() != null) {
            vendor_id = getArguments().getString("vendor_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_a_enquiry_purchase,
                container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        // Runs after the layout manager is set, so the adapter attached later in setList can lay
        // out its rows.
        getVendorPurchase();
    }


    private void getVendorPurchase() {
        utils.showProgress();
        new API_Get_Vendor_Purchase(mActivity, this).get(vendor_id, 2);
    }

    private void setList() {
        ArrayList<PurchaseOrder> purchaseOrders = purchaseOrderRoot;

        // A non-empty list gets a fresh adapter on each response; an empty one shows the empty
        // text and hides the list.
        if (purchaseOrders.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            AdapterVendorPurchase = new AdapterVendorPurchase(mActivity, purchaseOrders, this);
            recyclerView.setAdapter(AdapterVendorPurchase);

        } else {
            tv_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    public void getPurchaseList(ArrayList<PurchaseOrder> mArrayList) {
        utils.hideProgress();
        purchaseOrderRoot = mArrayList;
        setList();

    }

    @Override
    public void getPurchaseListFailure(String message) {
        utils.hideProgress();
        showToast(message);
        tv_empty.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }


    @Override
    public void onClickOrderDetails(Order mOrderData, PurchaseOrder purchaseOrder) {
        // Only purchaseOrder is used here; mOrderData is ignored, and a null purchaseOrder opens
        // nothing.
        if (purchaseOrder != null) {
            Bundle data = new Bundle();
            data.putParcelable("enquiry", purchaseOrder);
            changeActivity(AActivityEnquiryDetails.class, data);
        }
    }
}
