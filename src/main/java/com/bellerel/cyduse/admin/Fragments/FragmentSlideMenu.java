/*
 * Builds the admin slide-out navigation menu. Once the view exists it styles the menu labels with
 * the bold Quicksand font, fills the header with a fixed title, the logged-in user's email and
 * profile picture, and asks API_EO_Count for order and enquiry counts, which come back through the
 * listener callbacks and drive two badges. Each menu click first asks the hosting AdminActivity to
 * hide the slide menu, then either swaps in a fragment with setFragent or opens an activity with
 * changeActivity. Logout goes through a confirmation dialog. Every click handler casts
 * getActivity() to AdminActivity, so hosting this fragment anywhere else throws ClassCastException
 * on the first click.
 */
package com.bellerel.cyduse.admin.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.A_ActivityProfile;
import com.bellerel.cyduse.admin.Activities.AdminActivity;
import com.bellerel.cyduse.admin.Activities.Category.ActivityCategory;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiries;
import com.bellerel.cyduse.admin.Activities.FCM.A_ActivityNotification;
import com.bellerel.cyduse.admin.Activities.Notification.A_ActivityNotifications;
import com.bellerel.cyduse.admin.Activities.Order.A_ActivityOrder;
import com.bellerel.cyduse.admin.Activities.Promo.ActivityPromo;
import com.bellerel.cyduse.admin.Activities.Purchase.A_ActivityAllPayments;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Fragments.Products.Master.FragmentMasterProductHome;
import com.bellerel.cyduse.admin.Models.ModelCountRes;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.WebServices.API_EO_Count;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityLogin;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

/**
 * Implements ListenerChat so the count request started in setData can report back to this same
 * instance through OnCountSuccess or OnCountFailure.
 */
public class FragmentSlideMenu extends BaseFragment implements API_EO_Count.ListenerChat {

    /**
     * Bundle keys shared by newInstance, which writes them, and onCreate, which reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    @BindView(R.id.tv_welcome)
    TextView tv_welcome;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mail)
    TextView tv_mail;
    @BindView(R.id.tv_dashboard)
    TextView tv_dashboard;
    @BindView(R.id.tv_my_account)
    TextView tv_my_account;
    @BindView(R.id.ll_customer_child)
    LinearLayout ll_customer_child;
    @BindView(R.id.ll_vendor_child)
    LinearLayout ll_vendor_child;
    @BindView(R.id.tv_product_list)
    TextView tv_product_list;
    @BindView(R.id.tv_orders)
    TextView tv_orders;
    @BindView(R.id.tv_reports)
    TextView tv_reports;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_categories)
    TextView tv_categories;
    @BindView(R.id.tv_customer_list)
    TextView tv_customer_list;
    @BindView(R.id.tv_vendors_list)
    TextView tv_vendors_list;
    @BindView(R.id.tv_user_product_list)
    TextView tv_user_product_list;
    @BindView(R.id.tv_removed_product_list)
    TextView tv_removed_product_list;
    @BindView(R.id.tv_enquiries)
    TextView tv_enquiries;
    @BindView(R.id.tv_notification)
    TextView tv_notification;
    @BindView(R.id.tv_notification_mgmt)
    TextView tv_notification_mgmt;
    @BindView(R.id.tv_vendor)
    TextView tv_vendor;
    @BindView(R.id.tv_customer)
    TextView tv_customer;
    @BindView(R.id.tv_master_products)
    TextView tv_master_products;
    @BindView(R.id.tv_tobe_approved_product_list)
    TextView tv_tobe_approved_product_list;
    @BindView(R.id.tv_promo)
    TextView tv_promo;
    @BindView(R.id.tv_removed_customer_products)
    TextView tv_removed_customer_products;
    @BindView(R.id.tv_purchase_orders)
    TextView tv_purchase_orders;
    @BindView(R.id.iv_profile)
    ImageView iv_profile;
    /**
     * Order badge: hidden when the fetched count is zero, and also hidden as soon as the orders
     * row is tapped.
     */
    @BindView(R.id.tvOrderCount)
    TextView tvOrderCount;
    @BindView(R.id.tvEnquiryCount)
    TextView tvEnquiryCount;

    public FragmentSlideMenu() {
    }

    /**
     * Passes the values through the arguments Bundle rather than constructor fields, so the
     * framework can restore them when it recreates the fragment with the empty constructor.
     */
    public static FragmentSlideMenu newInstance(String param1, String param2) {
        FragmentSlideMenu fragment = new FragmentSlideMenu();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the no-argument constructor instead
        // of newInstance, so both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.a_fragment_slide_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs here rather than in onCreate because the labels and image view must already be
        // inflated before they are styled and filled.
        initUI();
    }

    private void initUI() {
        setFont();
        setData();
    }

    private void setFont() {
        tv_welcome.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_mail.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_dashboard.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_my_account.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_product_list.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_orders.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_reports.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_logout.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_categories.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_customer_list.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_product_list.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_vendors_list.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_user_product_list.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_enquiries.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_notification.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_notification_mgmt.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_removed_product_list.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_vendor.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_customer.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_master_products.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_tobe_approved_product_list.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_promo.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_removed_customer_products.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_purchase_orders.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    /**
     * Fills the menu header and starts the badge count request. The profile image is treated as
     * absent when the stored name is null or is the literal text "null".
     */
    public void setData() {
        tv_name.setText("Cyduse Admin");
        tv_mail.setText(SessionLogin.getUser().getEmail());
        String imageName = SessionLogin.getUser().getProfile_image();
        if (imageName != null && !imageName.equals("null")) {
            // The stored image name is a path relative to the API base URL. For example, a name of
            // "u1.png" loads Constants_api.baseURL followed by "u1.png".
            String url = Constants_api.baseURL + imageName;
            Log.e("url", "" + url);
            Glide.with(mActivity).load(url).apply(RequestOptions.circleCropTransform()).apply(new RequestOptions().placeholder(R.drawable.menu_user).error(R.drawable.menu_user)).into(iv_profile);
        } else {
            // Passes an empty model through the same circle-crop and placeholder/error options, so
            // the view falls back to the menu_user drawable instead of keeping an old image.
            Glide.with(mActivity).load("").apply(RequestOptions.circleCropTransform()).apply(new RequestOptions().placeholder(R.drawable.menu_user).error(R.drawable.menu_user)).into(iv_profile);
        }
        // Asynchronous request keyed by the session user's id. It is repeated on every view
        // creation, so the badges refresh each time the menu view is rebuilt.
        new API_EO_Count(mActivity, this).getCount(SessionLogin.getUser().getId());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Hides the menu before replacing the content fragment. The tag passed to setFragent is the
     * fragment's class name.
     */
    @OnClick(R.id.ll_dashboard)
    void ll_dashboard() {
        ((AdminActivity) getActivity()).hideSlideMenu();
        ((AdminActivity) getActivity()).setFragent(FragmentDashboard.newInstance("", ""), "FragmentDashboard");
    }

    /**
     * Only closes the menu; this row opens no screen.
     */
    @OnClick(R.id.ll_removed_products)
    void ll_removed_products() {
        ((AdminActivity) getActivity()).hideSlideMenu();
    }

    @OnClick(R.id.ll_removed_customer_products)
    void ll_removed_customer_products() {
        ((AdminActivity) getActivity()).hideSlideMenu();
    }

    @OnClick(R.id.ll_purchase_orders)
    void ll_purchase_orders() {
        ((AdminActivity) getActivity()).hideSlideMenu();
        changeActivity(A_ActivityAllPayments.class);
    }

    /**
     * Hides the enquiry badge immediately on tap. It only reappears after a later count request
     * returns a non-zero enquiry count.
     */
    @OnClick(R.id.ll_enquiries)
    void ll_enquiries() {
        tvEnquiryCount.setVisibility(View.GONE);
        ((AdminActivity) getActivity()).hideSlideMenu();
        changeActivity(A_ActivityEnquiries.class);
    }

    @OnClick(R.id.ll_promo)
    void ll_promo() {
        ((AdminActivity) getActivity()).hideSlideMenu();
        changeActivity(ActivityPromo.class);
    }

    @OnClick(R.id.ll_vendors)
    void ll_vendors() {
        ((AdminActivity) getActivity()).hideSlideMenu();
        ((AdminActivity) getActivity()).setFragent(FragmentVendorsList.newInstance("", ""), "FragmentVendorsList");
    }

    /**
     * Opens A_ActivityNotifications, a different activity from the one opened by ll_notification
     * below.
     */
    @OnClick(R.id.ll_notification_mgmt)
    void ll_notification_mgmt() {
        ((AdminActivity) getActivity()).hideSlideMenu();
        changeActivity(A_ActivityNotifications.class);
    }

    @OnClick(R.id.ll_notification)
    void ll_notification() {
        ((AdminActivity) getActivity()).hideSlideMenu();
        changeActivity(A_ActivityNotification.class);
    }

    @OnClick(R.id.ll_customers)
    void ll_customers() {
        ((AdminActivity) getActivity()).hideSlideMenu();
        ((AdminActivity) getActivity()).setFragent(FragmentCustomerList.newInstance("", ""), "FragmentCustomerList");
    }

    /**
     * Like the removed-products rows, this handler only closes the menu.
     */
    @OnClick(R.id.ll_products)
    void ll_products() {
        ((AdminActivity) getActivity()).hideSlideMenu();
    }

    @OnClick(R.id.ll_user_products)
    void ll_user_products() {
        ((AdminActivity) getActivity()).hideSlideMenu();
    }

    /**
     * The menu is hidden before the dialog appears; cancelling the dialog leaves the user logged
     * in with the menu closed.
     */
    @OnClick(R.id.ll_logout)
    void ll_logout() {
        ((AdminActivity) getActivity()).hideSlideMenu();
        alertLogout();
    }

    @OnClick(R.id.ll_categories)
    void ll_categories() {
        ((AdminActivity) getActivity()).hideSlideMenu();
        changeActivity(ActivityCategory.class);
    }

    /**
     * Same pattern as ll_enquiries: the order badge is cleared on tap, before the orders screen
     * starts.
     */
    @OnClick(R.id.ll_orders)
    void ll_orders() {
        tvOrderCount.setVisibility(View.GONE);
        ((AdminActivity) getActivity()).hideSlideMenu();
        changeActivity(A_ActivityOrder.class);
    }

    @OnClick(R.id.ll_my_account)
    void ll_my_account() {
        ((AdminActivity) getActivity()).hideSlideMenu();
        changeActivity(A_ActivityProfile.class);
    }

    /**
     * Tapping the header picture behaves exactly like the My Account row.
     */
    @OnClick(R.id.iv_profile)
    void iv_profile() {
        ((AdminActivity) getActivity()).hideSlideMenu();
        changeActivity(A_ActivityProfile.class);
    }

    /**
     * This second vendor entry delegates to ll_vendors, so both rows keep identical behaviour if
     * that handler changes.
     */
    @OnClick(R.id.ll_vendor)
    void ll_vendor() {
        ll_vendors();
    }

    /**
     * This second customer entry delegates to ll_customers for the same reason.
     */
    @OnClick(R.id.ll_customer)
    void ll_customer() {
        ll_customers();
    }

    @OnClick(R.id.ll_tobe_approved_products)
    void ll_tobe_approved_products() {
        ((AdminActivity) getActivity()).hideSlideMenu();
        ((AdminActivity) getActivity()).setFragent(FragmentMasterProductHome.newInstance("", ""), "FragmentMasterProductHome");
    }

    /**
     * Only the positive button logs out; Cancel just dismisses the dialog. Black button and text
     * colours on a white background keep the dialog consistent with the menu's look.
     */
    void alertLogout() {
        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to logout?")
                .positiveColor(ContextCompat.getColor(mActivity, R.color.black))
                .negativeColor(ContextCompat.getColor(mActivity, R.color.black))
                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The session is cleared first, so the login screen starts with no stored
                        // user. The admin activity is then finished so Back cannot return to it.
                        SessionLogin.logout();
                        getActivity().finish();
                        changeActivity(C_ActivityLogin.class);
                    }
                })
                .show();
    }

    /**
     * Applies the same rule to both badges: a count of zero hides the badge, any other value shows
     * it with the number. For example, orderCount 3 and enquiryCount 0 show the order badge with
     * "3" and hide the enquiry badge.
     */
    @Override
    public void OnCountSuccess(ModelCountRes res) {
        int orderCount = res.getOrderCount();
        if (orderCount==0){
            tvOrderCount.setVisibility(View.GONE);
        }else {
            tvOrderCount.setVisibility(View.VISIBLE);
            // Concatenating with "" turns the int into text. Passing an int directly to
            // TextView.setText would be treated as a string resource id.
            tvOrderCount.setText(""+orderCount);
        }
        int enquiryCount = res.getEnquiryCount();
        if (enquiryCount==0){
            tvEnquiryCount.setVisibility(View.GONE);
        }else {
            tvEnquiryCount.setVisibility(View.VISIBLE);
            tvEnquiryCount.setText(""+enquiryCount);
        }
    }

    /**
     * Only shows the error text as a toast. Both badges keep whatever visibility and text they
     * already had.
     */
    @Override
    public void OnCountFailure(String error) {
        showToast(error);
    }
}
