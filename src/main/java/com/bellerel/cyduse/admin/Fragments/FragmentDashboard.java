/*
 * Shows an admin dashboard of counts for orders, enquiries, products, vendors and customers, and
 * turns each count into a shortcut to the matching screen. Once the view exists it shows a
 * progress indicator and starts an API_Get_Dashboard request with the fragment itself as listener.
 * On success the progress is hidden and every count is written into its TextView under a label; on
 * failure the progress is hidden and the message is shown as a toast. Taps either start another
 * activity through changeActivity or swap in another fragment through the hosting AdminActivity.
 * The @BindView fields and click wiring are set up by FragmentDashboard_ViewBinding.
 */
package com.bellerel.cyduse.admin.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiries;
import com.bellerel.cyduse.admin.Activities.Order.A_ActivityOrder;
import com.bellerel.cyduse.admin.Activities.Purchase.A_ActivityAllPayments;
import com.bellerel.cyduse.admin.Fragments.Products.Master.FragmentMasterProductHome;
import com.bellerel.cyduse.admin.Models.Dashboard;
import com.bellerel.cyduse.admin.WebServices.API_Get_Dashboard;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;

/**
 * Implements ListenerGetDashboard so the request can report back through getDashBoard or
 * getDashBoardFailure.
 */
public class FragmentDashboard extends BaseFragment implements API_Get_Dashboard.ListenerGetDashboard {


    /**
     * The view fields are assigned by FragmentDashboard_ViewBinding and set to null again by its
     * unbind, so setValues and the click handlers rely on the binding being in place.
     */
    @BindView(R.id.tv_total_orders)
    TextView tv_total_orders;
    @BindView(R.id.tv_completed_orders)
    TextView tv_completed_orders;
    @BindView(R.id.tv_pending_orders)
    TextView tv_pending_orders;
    @BindView(R.id.tv_cancelled_orders)
    TextView tv_cancelled_orders;
    @BindView(R.id.tv_total_enquiries)
    TextView tv_total_enquiries;
    @BindView(R.id.tv_completed_enquiries)
    TextView tv_completed_enquiries;
    @BindView(R.id.tv_total_products)
    TextView tv_total_products;
    @BindView(R.id.tv_active_products)
    TextView tv_active_products;
    @BindView(R.id.tv_total_tobeapproved)
    TextView tv_total_tobeapproved;
    @BindView(R.id.tv_scrap_cars)
    TextView tv_scrap_cars;
    @BindView(R.id.tv_no_of_vendors)
    TextView tv_no_of_vendors;
    @BindView(R.id.tv_vendors_due)
    TextView tv_vendors_due;
    @BindView(R.id.tv_no_of_customers)
    TextView tv_no_of_customers;


    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Copied from the arguments in onCreate; they stay null when the fragment was created without
     * arguments.
     */
    private String mParam1;
    private String mParam2;


    public FragmentDashboard() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle rather than in fields, so they are kept when
     * Android recreates the fragment through the empty constructor.
     */
    public static FragmentDashboard newInstance(String param1, String param2) {
        FragmentDashboard fragment = new FragmentDashboard();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when the bare constructor was used without newInstance, in which
        // case both params keep their null default.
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
        return inflater.inflate(R.layout.a_fragment_dashboard, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a recreated view sends a fresh request instead of
        // reusing earlier counts.
        getData();
    }


    /**
     * The progress shown here is hidden only in one of the two listener callbacks, so each request
     * must end in either getDashBoard or getDashBoardFailure.
     */
    private void getData() {
        utils.showProgress();
        API_Get_Dashboard api_get_dashboard = new API_Get_Dashboard(mActivity, this);
        api_get_dashboard.get();
    }

    /**
     * Success callback: the progress is hidden before the views are filled.
     */
    @Override
    public void getDashBoard(Dashboard dashboard) {
        utils.hideProgress();
        setValues(dashboard);
    }


    /**
     * Each text is a label, a newline and the value, so 12 total orders shows "Total" on one line
     * and "12" below it.
     */
    private void setValues(Dashboard dashboard) {
        tv_total_orders.setText("Total\n" + dashboard.getTotalOrders());
        tv_completed_orders.setText("Completed\n" + dashboard.getNoOfCompletedOrders());
        tv_pending_orders.setText("Pending\n" + dashboard.getNoOfPendingOrders());
        tv_cancelled_orders.setText("Cancelled\n" + dashboard.getNoOfCanceledOrders());
        tv_total_enquiries.setText("Total\n" + dashboard.getTotalEnquiries());
        tv_completed_enquiries.setText("Completed\n" + dashboard.getNoOfCompletedEnquiries());
        tv_total_products.setText("Total\n" + dashboard.getTotalProducts());
        tv_active_products.setText("Active\n" + dashboard.getNoOfActiveProducts());
        tv_total_tobeapproved.setText("To be approved\n" + dashboard.getNoOfProductsToBeApproved());
        tv_scrap_cars.setText("Scrap Cars\n" + dashboard.getNoOfScrapCars());
        tv_no_of_vendors.setText("Total\n" + dashboard.getTotalVendors());
        tv_vendors_due.setText("Due\n" + dashboard.getTotalDueForVendors());
        tv_no_of_customers.setText("Total\n" + dashboard.getTotalCustomers());
    }

    /**
     * Failure callback: hides the progress and shows the message it was given as a toast.
     */
    @Override
    public void getDashBoardFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }

    /**
     * All four order tiles open the same A_ActivityOrder screen and call finish() before
     * changeActivity, as the total enquiries tile does too.
     */
    @OnClick(R.id.tv_total_orders)
    void tv_total_orders() {
        finish();
        changeActivity(A_ActivityOrder.class);
    }

    @OnClick(R.id.tv_completed_orders)
    void tv_completed_orders() {
        finish();
        changeActivity(A_ActivityOrder.class);
    }

    @OnClick(R.id.tv_pending_orders)
    void tv_pending_orders() {
        finish();
        changeActivity(A_ActivityOrder.class);
    }

    @OnClick(R.id.tv_cancelled_orders)
    void tv_cancelled_orders() {
        finish();
        changeActivity(A_ActivityOrder.class);
    }

    @OnClick(R.id.tv_total_enquiries)
    void tv_total_enquiries() {
        finish();
        changeActivity(A_ActivityEnquiries.class);
    }

    /**
     * Unlike total enquiries, this tile passes "from" = "dashboard" to A_ActivityEnquiries and
     * does not call finish().
     */
    @OnClick(R.id.tv_completed_enquiries)
    void tv_completed_enquiries() {
        Bundle bundle = new Bundle();
        bundle.putString("from", "dashboard");
        changeActivity(A_ActivityEnquiries.class, bundle);
    }

    /**
     * getActivity() must be an AdminActivity, otherwise the cast throws ClassCastException; the
     * total, active and scrap car tiles all open the same FragmentMasterProductHome.
     */
    @OnClick(R.id.tv_total_products)
    void tv_total_products() {
        ((AdminActivity) getActivity()).setFragent(FragmentMasterProductHome.newInstance("", ""),
                "FragmentMasterProductHome");
    }

    @OnClick(R.id.tv_active_products)
    void tv_active_products() {
        ((AdminActivity) getActivity()).setFragent(FragmentMasterProductHome.newInstance("", ""),
                "FragmentMasterProductHome");
    }


    @OnClick(R.id.tv_scrap_cars)
    void tv_scrap_cars() {
        ((AdminActivity) getActivity()).setFragent(FragmentMasterProductHome.newInstance("", ""),
                "FragmentMasterProductHome");
    }

    /**
     * The only tile that calls hideSlideMenu before swapping in a fragment.
     */
    @OnClick(R.id.tv_no_of_vendors)
    void tv_no_of_vendors() {
        ((AdminActivity) getActivity()).hideSlideMenu();
        ((AdminActivity) getActivity()).setFragent(FragmentVendorsList.newInstance("", ""),
                "FragmentVendorsList");
    }

    /**
     * Opens A_ActivityAllPayments without calling finish(), so the host activity stays on the
     * stack.
     */
    @OnClick(R.id.tv_vendors_due)
    void tv_vendors_due() {
        changeActivity(A_ActivityAllPayments.class);
    }

    @OnClick(R.id.tv_no_of_customers)
    void tv_no_of_customers() {
        ((AdminActivity) getActivity()).setFragent(FragmentCustomerList.newInstance("", ""),
                "FragmentCustomerList");
    }


}
