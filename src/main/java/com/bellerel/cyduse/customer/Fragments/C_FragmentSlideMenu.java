/*
 * Builds the customer side menu. The layout is inflated, the bound labels get the Quicksand bold
 * typeface once the view exists, and every resume refreshes the header and cart badge from
 * SessionLogin and SessionCart. Each row's click handler hands a target screen to changeActivity,
 * and most of them first close the menu through the host. Orders, enquiries, profile and
 * notifications open only while a login session exists; otherwise a toast asks the user to log in.
 * The logout label doubles as the login entry for guests, and the handlers cast getActivity() to
 * CustomerActivity, so the fragment must be hosted by that activity.
 */
package com.bellerel.cyduse.customer.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiries;
import com.bellerel.cyduse.admin.Activities.Notification.A_ActivityNotifications;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.customer.Activities.Cart.C_ActivityCart;
import com.bellerel.cyduse.customer.Activities.CustomerActivity;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityLogin;
import com.bellerel.cyduse.customer.Activities.Order.C_ActivityOrder;
import com.bellerel.cyduse.customer.Activities.Profile.C_ActivityProfile;
import com.bellerel.cyduse.customer.Session.SessionCart;
import com.bellerel.cyduse.vendor.Activities.Settings.V_ActivityHelp;
import com.bellerel.cyduse.vendor.Activities.Settings.V_ActivityTerms;
import com.bellerel.cyduse.vendor.Fragments.BaseFragment;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

public class C_FragmentSlideMenu extends BaseFragment {

    /**
     * Bundle keys shared by newInstance, which writes the values, and onCreate, which reads them
     * back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * These views are filled in by C_FragmentSlideMenu_ViewBinding. They are null before binding
     * and again after unbind, so setFont and setData must run only while the view is bound.
     */
    @BindView(R.id.tv_welcome)
    TextView tv_welcome;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_mail)
    TextView tv_mail;
    @BindView(R.id.tv_product_list)
    TextView tv_product_list;
    @BindView(R.id.tv_orders)
    TextView tv_orders;
    @BindView(R.id.tv_cart)
    TextView tv_cart;
    @BindView(R.id.tv_enquiry)
    TextView tv_enquiry;
    @BindView(R.id.tv_quick_links)
    TextView tv_quick_links;
    @BindView(R.id.tv_help_support)
    TextView tv_help_support;
    @BindView(R.id.tv_terms_conditions)
    TextView tv_terms_conditions;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_notification)
    TextView tv_notification;
    @BindView(R.id.tvCartCount)
    TextView tvCartCount;
    @BindView(R.id.iv_profile)
    ImageView iv_profile;

    /**
     * These stay null when the fragment is built with the plain constructor instead of
     * newInstance.
     */
    private String mParam1;
    private String mParam2;

    public C_FragmentSlideMenu() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment C_FragmentSlideMenu.
     */
    public static C_FragmentSlideMenu newInstance(String param1, String param2) {
        C_FragmentSlideMenu fragment = new C_FragmentSlideMenu();
        // The values go into the arguments bundle rather than straight into fields, so they
        // survive when the system recreates the fragment through the empty constructor.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null when no bundle was set, and the guard keeps that case from
        // throwing a NullPointerException.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.c_fragment_slide_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setFont touches the bound labels, so it has to wait until the view exists; running it
        // from onCreate would hit null fields.
        initUI();
    }

    private void initUI() {
        setFont();
    }

    @Override
    public void onResume() {
        // Refreshing on every resume picks up login, profile or cart changes made in other
        // screens, for example on returning from the login or cart screen.
        setData();
        super.onResume();
    }

    private void setFont() {
        tv_welcome.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_mail.setTypeface(Fonts.getQUICKSAND_BOLD());

        tv_cart.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_product_list.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_orders.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_quick_links.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_help_support.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_terms_conditions.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_logout.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_enquiry.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_notification.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    public void setData() {
        // In the logged-in branch, the name comes from the customer record, while the e-mail and
        // photo come from the user record of the session.
        if (SessionLogin.getLoginSession()) {
            tv_logout.setText("Logout");
            tv_name.setText(SessionLogin.getCustomer().getFirst_name());
            tv_mail.setText(SessionLogin.getUser().getEmail());
            String photo = SessionLogin.getUser().getProfile_image();
            // Both Java null and the literal text "null" count as no photo and fall back to the
            // default picture. A stored path is appended to Constants_api.baseURL to form the
            // image URL.
            if(photo != null && !photo.equals("null")){
                String url = Constants_api.baseURL + photo;
                Glide.with(mActivity).load(url).apply(RequestOptions.circleCropTransform()).apply(new RequestOptions().placeholder(R.drawable.menu_user).error(R.drawable.menu_user)).into(iv_profile);
            } else {
                // An empty string gives Glide nothing to load, so the menu_user placeholder and
                // error drawable fill the circle-cropped image, replacing any photo left from an
                // earlier session.
                Glide.with(mActivity).load("").apply(RequestOptions.circleCropTransform()).apply(new RequestOptions().placeholder(R.drawable.menu_user).error(R.drawable.menu_user)).into(iv_profile);
            }
        } else {
            // In the guest branch, fixed labels are shown, and the logout row reads Login so the
            // same tap handler leads to the login screen.
            tv_name.setText("Guest");
            tv_logout.setText("Login");
            tv_mail.setText("xxx@gmail.com");
            Glide.with(mActivity).load("").apply(RequestOptions.circleCropTransform()).apply(new RequestOptions().placeholder(R.drawable.menu_user).error(R.drawable.menu_user)).into(iv_profile);
        }

        int cartCount = SessionCart.getCartQty();

        // For example, a cart quantity of 3 shows the text 3 in the badge. Zero or a negative
        // value hides the badge with GONE, so it takes no space.
        if (cartCount > 0) {
            tvCartCount.setVisibility(View.VISIBLE);
            tvCartCount.setText(""+cartCount);
        } else {
            tvCartCount.setVisibility(View.GONE);
        }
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
     * The menu is closed before the login check, so a guest sees the toast with the menu already
     * hidden.
     */
    @OnClick(R.id.ll_orders)
    void ll_orders() {
        ((CustomerActivity) getActivity()).hideSlideMenu();
        if(SessionLogin.getLoginSession()){
            changeActivity(C_ActivityOrder.class);
        } else {
            showToast("Login to proceed");
        }

    }

    @OnClick(R.id.ll_cart)
    void ll_cart() {

        // Unlike the other rows, the menu stays open when the cart is empty and only a toast
        // appears. With at least one item, the menu closes and the cart opens.
        int cartCount = SessionCart.getCartQty();
        if (cartCount > 0) {
            ((CustomerActivity) getActivity()).hideSlideMenu();
            changeActivity(C_ActivityCart.class);
        } else {
            showToast("Cart empty!");
        }
    }

    @OnClick(R.id.ll_enquiry)
    void ll_enquiry() {
        ((CustomerActivity) getActivity()).hideSlideMenu();
        if(SessionLogin.getLoginSession()){
            changeActivity(A_ActivityEnquiries.class);
        } else {
            showToast("Login to proceed");
        }
    }


    /**
     * The profile row and the profile picture handler below lead to the same login-gated profile
     * screen.
     */
    @OnClick(R.id.ll_profile)
    void ll_my_account() {
        ((CustomerActivity) getActivity()).hideSlideMenu();
        if(SessionLogin.getLoginSession()){
            changeActivity(C_ActivityProfile.class);
        } else {
            showToast("Login to proceed");
        }

    }

    @OnClick(R.id.iv_profile)
    void iv_profile() {
        ((CustomerActivity) getActivity()).hideSlideMenu();
        if(SessionLogin.getLoginSession()){
            changeActivity(C_ActivityProfile.class);
        } else {
            showToast("Login to proceed");
        }
    }

    /**
     * This asks the host to switch to its home view. There is no hideSlideMenu call and no session
     * check here.
     */
    @OnClick(R.id.ll_products)
    void ll_products() {
        ((CustomerActivity) getActivity()).setHome();
    }


    /**
     * This branch mirrors the label set by setData: Logout when a session exists, Login otherwise.
     * For guests, the login screen receives finishAfterLogin set to yes.
     */
    @OnClick(R.id.tv_logout)
    void logout() {
        ((CustomerActivity) getActivity()).hideSlideMenu();
        if (SessionLogin.getLoginSession()) {
            alertLogout();
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("finishAfterLogin","yes");
            changeActivity(C_ActivityLogin.class,bundle);
        }
    }

    /**
     * Help and terms are reachable by guests, so neither handler checks the session.
     */
    @OnClick(R.id.tv_help_support)
    void tv_help_support(){
        ((CustomerActivity) getActivity()).hideSlideMenu();
        changeActivity(V_ActivityHelp.class);
    }

    @OnClick(R.id.ll_notification)
    void ll_notification(){
        ((CustomerActivity) getActivity()).hideSlideMenu();
        if(SessionLogin.getLoginSession()){
            changeActivity(A_ActivityNotifications.class);
        } else {
            showToast("Login to proceed");
        }
    }

    @OnClick(R.id.tv_terms_conditions)
    void tv_terms_conditions() {
        ((CustomerActivity) getActivity()).hideSlideMenu();
        changeActivity(V_ActivityTerms.class);
    }

    /**
     * Cancel has no callback, so dismissing the dialog leaves the session untouched.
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
                        // The order matters: the session is cleared first so that setData redraws
                        // the menu in guest state, then the host activity is finished and the
                        // login screen is started.
                        SessionLogin.logout();
                        setData();
                        getActivity().finish();
                        changeActivity(C_ActivityLogin.class);
                    }
                })
                .show();
    }






}
