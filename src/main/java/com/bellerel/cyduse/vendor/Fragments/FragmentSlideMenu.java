/*
 * Vendor-side slide menu that shows the vendor's company name, the user's email and a round
 * profile picture, fetches an enquiry count, and routes taps on menu rows to the host or to other
 * screens. BaseFragment.onViewCreated binds the views and caches mActivity, and only then does
 * initUI run setFont followed by setData. setData starts API_EO_Count, whose result returns
 * through OnCountSuccess or OnCountFailure to drive the tvEnquiryCount badge. Several handlers
 * cast the host to VendorActivity, so the fragment must be hosted there.
 */
package com.bellerel.cyduse.vendor.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Notification.A_ActivityNotifications;
import com.bellerel.cyduse.admin.Constants.Constants_api;
import com.bellerel.cyduse.admin.Models.ModelCountRes;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.WebServices.API_EO_Count;
import com.bellerel.cyduse.customer.Activities.Landing.C_ActivityLogin;
import com.bellerel.cyduse.vendor.Activities.Payments.V_ActivityAllPayments;
import com.bellerel.cyduse.vendor.Activities.Profile.V_ActivityProfile;
import com.bellerel.cyduse.vendor.Activities.Settings.V_ActivityHelp;
import com.bellerel.cyduse.vendor.Activities.Settings.V_ActivityTerms;
import com.bellerel.cyduse.vendor.Activities.VendorActivity;
import com.bellerel.cyduse.vendor.Session.SessionLogin;

public class FragmentSlideMenu extends BaseFragment implements API_EO_Count.ListenerChat{


    /**
     * These fields are filled by FragmentSlideMenu_ViewBinding when BaseFragment binds the view,
     * and cleared by its unbind.
     */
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
    @BindView(R.id.tv_product_list)
    TextView tv_product_list;
    @BindView(R.id.tv_reports)
    TextView tv_reports;
    @BindView(R.id.tv_quick_links)
    TextView tv_quick_links;
    @BindView(R.id.tv_help_support)
    TextView tv_help_support;
    @BindView(R.id.tv_terms_conditions)
    TextView tv_terms_conditions;
    @BindView(R.id.tv_settings)
    TextView tv_settings;
    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_enquiry)
    TextView tv_enquiry;
    @BindView(R.id.iv_profile)
    ImageView iv_profile;
    @BindView(R.id.tv_notification)
    TextView tv_notification;
    @BindView(R.id.tv_payments)
    TextView tv_payments;
    @BindView(R.id.tvEnquiryCount)
    TextView tvEnquiryCount;


    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public FragmentSlideMenu() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment FragmentSlideMenu.
     */
    public static FragmentSlideMenu newInstance(String param1, String param2) {
        // The parameters go into the arguments bundle rather than into fields, because the
        // framework keeps fragment arguments when it recreates the fragment; onCreate reads them
        // back.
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
        // Arguments are absent when the fragment is built through the empty constructor, which
        // leaves both params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.v_fragment_slide_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super must run first, because it sets mActivity and binds the views that setFont and
        // setData use.
        super.onViewCreated(view, savedInstanceState);
        initUI();

    }


    private void initUI() {
        setFont();
        setData();


    }

    /**
     * Every menu label gets the same Fonts typeface; the tvEnquiryCount badge and the image keep
     * their layout styling.
     */
    private void setFont() {
        tv_welcome.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_name.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_mail.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_dashboard.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_my_account.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_product_list.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_reports.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_quick_links.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_help_support.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_terms_conditions.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_settings.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_logout.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_enquiry.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_notification.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_payments.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    public void setData() {
        tv_name.setText(SessionLogin.getVendor().getCompany_name());
        tv_mail.setText(SessionLogin.getUser().getEmail());

        String path = SessionLogin.getUser().getProfile_image();

        // A null reference and the literal text "null" are both treated as no image.
        if (path != null && !path.equals("null"))
        {
            // The path is appended as is: for uploads/a.png the URL is baseURL immediately
            // followed by uploads/a.png, so any separating slash must come from one of the two
            // parts.
            String imgPath = Constants_api.baseURL + path;

            Glide.with(mActivity)
                    .load(imgPath)
                    .apply(RequestOptions.circleCropTransform())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.menu_user)
                            .error(R.drawable.menu_user))
                    .into(iv_profile);

        }
        else
        {
            // An empty model with the same options makes the menu_user placeholder and error
            // drawable show in place of a remote picture.
            Glide.with(mActivity)
                    .load("")
                    .apply(RequestOptions.circleCropTransform())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.menu_user)
                            .error(R.drawable.menu_user))
                    .into(iv_profile);

        }

        // A count request is sent on every setData, keyed by the user id; the badge changes only
        // when one of the count callbacks runs.
        new API_EO_Count(mActivity,this).getCount(SessionLogin.getUser().getId());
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
     * Casts the host to VendorActivity and passes it "enquiry"; any other host type throws
     * ClassCastException.
     */
    @OnClick(R.id.ll_enquiry)
    void ll_enquiry()
    {
        // The badge is hidden on tap until the next count result.
        tvEnquiryCount.setVisibility(View.GONE);
        ((VendorActivity)getActivity()).setProducts("enquiry");
    }



    @OnClick(R.id.ll_payments)
    void ll_payments()
    {
        ((VendorActivity) getActivity()).hideSlideMenu();
        // changeActivity adds CLEAR_TOP, so if a payments screen already exists in the task, the
        // activities above it are cleared.
        changeActivity(V_ActivityAllPayments.class);
    }

    @OnClick(R.id.ll_my_account)
    void ll_my_account()
    {
        ((VendorActivity) getActivity()).hideSlideMenu();
        changeActivity(V_ActivityProfile.class);
    }

    /**
     * Unlike the other rows, this handler does not call hideSlideMenu itself; it only passes
     * "productList" to the host.
     */
    @OnClick(R.id.ll_products)
    void ll_products()
    {
        ((VendorActivity)getActivity()).setProducts("productList");
    }

    /**
     * This is bound to the tv_logout label itself rather than to a row, and it only opens a
     * confirmation dialog.
     */
    @OnClick(R.id.tv_logout)
    void logout() {
        alertLogout();
    }

    @OnClick(R.id.tv_help_support)
    void tv_help_support() {
        ((VendorActivity) getActivity()).hideSlideMenu();
        changeActivity(V_ActivityHelp.class);
    }


    @OnClick(R.id.tv_terms_conditions)
    void tv_terms_conditions() {
        ((VendorActivity) getActivity()).hideSlideMenu();
        changeActivity(V_ActivityTerms.class);
    }


    @OnClick(R.id.ll_notification)
    void ll_notification()
    {
        ((VendorActivity) getActivity()).hideSlideMenu();
        changeActivity(A_ActivityNotifications.class);
    }

    private void alertLogout()
    {
        // No callback is attached to Cancel, so choosing it leaves the session as it is.
        new MaterialDialog.Builder(mActivity)
                .content("Are you sure to logout?")

                .positiveColor(ContextCompat.getColor(mActivity,R.color.black))
                .negativeColor(ContextCompat.getColor(mActivity,R.color.black))

                .backgroundColorRes(R.color.white)
                .contentColorRes(R.color.black)
                .positiveText("OK")
                .negativeText("Cancel")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The session is cleared first. finish only schedules the host's teardown,
                        // so the changeActivity call after it can still use getActivity() to
                        // launch the login screen.
                        SessionLogin.logout();
                        getActivity().finish();
                        changeActivity(C_ActivityLogin.class);
                    }
                })
                .show();
    }

    @Override
    public void OnCountFailure(String msg) {
        // The count failure message is shown as a short toast, and the badge keeps whatever state
        // it had.
        showToast(msg);
    }

    @Override
    public void OnCountSuccess(ModelCountRes response) {
        // For example, a count of 0 hides the badge, and a count of 4 shows it with the text 4.
        tvEnquiryCount.setVisibility(response.getEnquiryCount() == 0 ? View.GONE : View.VISIBLE);
        // Concatenating with "" passes a String, because setText with a bare int would treat the
        // number as a string resource id.
        tvEnquiryCount.setText("" + response.getEnquiryCount());
    }
}
