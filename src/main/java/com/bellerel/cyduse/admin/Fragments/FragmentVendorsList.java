/*
 * Shows the vendor list in a RecyclerView, with a SearchView that filters it. After the view is
 * created, initUI sets the layout manager, starts an API_Get_Vendors request behind a progress
 * indicator and installs the search listener. The request answers through getVendors or
 * getVendorListFailure, and both hide the progress indicator. getVendors stores the list, and
 * setData either creates the adapter or pushes the new list into the existing one. Tapping a
 * vendor opens the vendor-details activity. The @BindView fields must be filled before initUI
 * runs.
 */
package com.bellerel.cyduse.admin.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.A_ActivityVendorDetails;
import com.bellerel.cyduse.admin.Adapters.AdapterVendors;
import com.bellerel.cyduse.admin.WebServices.API_Get_Vendors;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Models.Vendor;

import java.util.ArrayList;

/**
 * Implements both listener interfaces so that adapter clicks and API results are delivered back to
 * this fragment.
 */
public class FragmentVendorsList extends BaseFragment implements AdapterVendors.ListenerVendorList, API_Get_Vendors.ListenerGetVendors {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.searchView1)
    SearchView searchView;

    /**
     * Stays null until the first vendor list arrives; setSearch and setData both check for this.
     */
    AdapterVendors adapterVendors;
    /**
     * Replaced entirely by getVendors or refreshData, then handed to the adapter through setData.
     */
    ArrayList<Vendor> vendorArrayList;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * The two strings go into the fragment arguments, so onCreate can read them again when the
     * fragment is recreated.
     */
    public static FragmentVendorsList newInstance(String param1, String param2) {
        FragmentVendorsList fragment = new FragmentVendorsList();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        Log.e("mParam1", "--->" + mParam1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.a_fragment_vendor_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    /**
     * The layout manager is set before any adapter exists. refresh only starts the request, so the
     * search listener is installed before any data arrives.
     */
    private void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        refresh();
        setSearch();
    }

    private void setSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView's default behavior.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Text typed before the first response is not filtered here; setData applies it
                // once the adapter is attached.
                if (adapterVendors != null) {
                    adapterVendors.getFilter().filter(s);
                }
                return false;
            }
        });

    }

    /**
     * Public entry point that reloads the whole list from the server and shows progress while it
     * loads.
     */
    public void refresh() {
        getData();
    }

    private void getData() {
        // Shown here and hidden in both API callbacks, so every request ends with the indicator
        // hidden.
        utils.showProgress();
        new API_Get_Vendors(mActivity, this).get();
    }

    private void setData() {
        sortList();
        // Only the first result creates the adapter. Later results go into the same
        // adapter so its filter stays attached. A new view gets the adapter and the current query.
        if (adapterVendors == null) {
            adapterVendors = new AdapterVendors(mActivity, vendorArrayList, this);
        } else {
            adapterVendors.refresh(vendorArrayList);
        }
        if (recyclerView.getAdapter() != adapterVendors) {
            recyclerView.setAdapter(adapterVendors);
            // For an empty query the filter is skipped and the full list shows. For example, "ab"
            // typed before the first response is applied here.
            if (searchView.getQuery().length() > 0) {
                adapterVendors.getFilter().filter(searchView.getQuery());
            }
        }
    }

    private void sortList() {
    }

    /**
     * The vendor is passed as a Parcelable under the key "Vendor", with request code 405 to
     * identify the returning result.
     */
    @Override
    public void clickProduct(Vendor vendor) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Vendor", vendor);
        changeActivity(A_ActivityVendorDetails.class, bundle, 405);
    }

    /**
     * Replaces the whole list with the given one and reuses setData, so an existing adapter is
     * refreshed rather than replaced.
     */
    public void refreshData(ArrayList<Vendor> filteredArrayList) {
        Log.e("applyFilter", "applyFilter");
        vendorArrayList = filteredArrayList;
        setData();
    }

    @Override
    public void getVendors(ArrayList<Vendor> vendorArrayList) {
        utils.hideProgress();
        this.vendorArrayList = vendorArrayList;
        setData();
    }

    @Override
    public void getVendorListFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
