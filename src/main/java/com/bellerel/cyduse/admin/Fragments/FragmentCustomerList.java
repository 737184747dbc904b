/*
 * Lists customers page by page, with live text filtering and a details screen for a tapped
 * customer. Loading starts when the view is created: the first page replaces the list and builds
 * the adapter, and later pages are appended to it. Scrolling to the bottom asks for the next page
 * while a Snackbar with a progress view is shown. That Snackbar's visibility also marks a
 * next-page request in flight, and the failure handler uses it to roll the page number back.
 */
package com.bellerel.cyduse.admin.Fragments;

import android.content.Context;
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
import com.bellerel.cyduse.admin.Activities.A_ActivityCustomerDetails;
import com.bellerel.cyduse.admin.Adapters.AdapterCustomers;
import com.bellerel.cyduse.admin.Models.Customer;
import com.bellerel.cyduse.admin.WebServices.API_Get_Customers;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class FragmentCustomerList extends BaseFragment implements AdapterCustomers.ListenerCustomerList, API_Get_Customers.ListenerGetCustomers{
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.searchView1)
    SearchView searchView;

    AdapterCustomers adapterCustomers;
    /**
     * pageNumber is the page last requested. lastPageNumber stays 0 until the first response
     * arrives, which blocks any next-page request before then.
     */
    int pageNumber = 1,lastPageNumber = 0;
    /**
     * Created once and reused for every next-page load.
     */
    Snackbar bar;

    ArrayList<Customer> customerArrayList ;

    public FragmentCustomerList() {
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentCustomerList.
     */
    public static FragmentCustomerList newInstance(String param1,String param2) {
        FragmentCustomerList fragment = new FragmentCustomerList();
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
        Log.e("mParam1","--->"+mParam1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.a_fragment_customer_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI();
    }

    private void initUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));

        refresh();
        setSearch();
        nextPageListener();
    }

    private void setSearch() {
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // There is no adapter until the first page arrives, so typing before then is
                // ignored.
                if(adapterCustomers!=null){
                    adapterCustomers.getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    /**
     * Requests whatever page pageNumber currently holds; it does not reset to page 1.
     */
    public void refresh() {
        getData();
    }

    private void getData() {
        utils.showProgress();
        new API_Get_Customers(mActivity,FragmentCustomerList.this).get(pageNumber);

    }

    private void setData() {
        sortList();

        // The adapter is built once, and after that it is only given the new list.
        if(adapterCustomers == null){
            adapterCustomers = new AdapterCustomers(mActivity, customerArrayList,FragmentCustomerList.this);
            recyclerView.setAdapter(adapterCustomers);
        } else {
            adapterCustomers.refresh(customerArrayList);
        }
    }

    private void sortList() {
    }

    @Override
    public void clickProduct(Customer customer) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("Customer",customer);
        // The customer travels as a Parcelable under the key "Customer", with request code 405.
        changeActivity(A_ActivityCustomerDetails.class,bundle,405);
    }

    /**
     * Replaces the whole list with one supplied from outside and shows it again.
     */
    public void refreshData(ArrayList<Customer> customerArrayList) {
        Log.e("applyFilter","applyFilter");
        this.customerArrayList = customerArrayList;
        setData();
    }

    @Override
    public void getCustomers(ArrayList<Customer> customerArrayList,int pageNumber,int lastPageNumber) {
        utils.hideProgress();
        this.lastPageNumber = lastPageNumber;
        // Page 1 replaces the stored list; any other page is appended to it, and the bottom
        // Snackbar is dismissed.
        if(pageNumber == 1){
            this.customerArrayList = customerArrayList;
            setData();
        } else {
            this.customerArrayList.addAll(customerArrayList);
            adapterCustomers.refresh(this.customerArrayList);
            hideBottomProgress();
        }
    }

    private void hideBottomProgress() {
        if(bar != null) {
            if (bar.isShown()) bar.dismiss();
        }
    }

    @Override
    public void getCustomerListFailure(String message) {
        utils.hideProgress();
        // An open Snackbar means a next-page load failed, so the page number steps back and the
        // same page is requested on the next scroll to the bottom.
        if (bar != null && bar.isShown()) {
            bar.dismiss();
            pageNumber--;
        }
        showToast(message);
    }


    private void nextPageListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // True once the list cannot scroll any further down, which is when a next page may
                // be fetched.
                if (!recyclerView.canScrollVertically(1)) {
                    showProgress();
                }
            }
        });
    }

    private void showProgress() {
        if (bar == null) bar = Snackbar.make(recyclerView, "", Snackbar.LENGTH_INDEFINITE);
        // The isShown check stops a second request while one is still loading. For lastPageNumber
        // 3, scrolling to the bottom requests page 2 and then page 3; after that the check 3 > 3
        // fails and loading stops.
        if (!bar.isShown() && lastPageNumber > pageNumber) {
            Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) bar.getView();
            LayoutInflater mInflater = (LayoutInflater)
                    mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The Snackbar is reused, so the progress view is added only the first time; later
            // calls find it by its tag.
            if (snackbarLayout.findViewWithTag("bottom_progress") == null) {
                View mView = mInflater.inflate(R.layout.item_bottom_progress, null);
                mView.setTag("bottom_progress");
                snackbarLayout.setPadding(0, 0, 0, 0);
                snackbarLayout.addView(mView, 0);
            }
            bar.show();
            pageNumber++;
            getData();
        }
    }
}
