/*
 * Connects FragmentSlideMenu's @BindView fields and @OnClick methods to the inflated slide-menu
 * layout. The constructor looks up each id in source, casts the view, and stores it on target. For
 * each clickable id it also installs a DebouncingOnClickListener that calls the matching fragment
 * method, and keeps that view in a private View field. unbind reverses this by nulling target's
 * fields and removing the stored listeners, and it may run only once per binding.
 */
package com.bellerel.cyduse.vendor.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class FragmentSlideMenu_ViewBinding implements Unbinder {
  private FragmentSlideMenu target;

  /**
   * Each private View field holds one clickable view, so unbind can detach its listener without
   * looking the view up again.
   */
  private View view2131231514;

  private View view2131231624;

  private View view2131231522;

  private View view2131231106;

  private View view2131231119;

  private View view2131231112;

  private View view2131231122;

  private View view2131231115;

  @UiThread
  public FragmentSlideMenu_ViewBinding(final FragmentSlideMenu target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws an exception whose message includes the
    // quoted description, so the layout ids and the fragment's fields must stay in step.
    target.tv_welcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", TextView.class);
    target.tv_dashboard = Utils.findRequiredViewAsType(source, R.id.tv_dashboard, "field 'tv_dashboard'", TextView.class);
    target.tv_my_account = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'tv_my_account'", TextView.class);
    target.tv_product_list = Utils.findRequiredViewAsType(source, R.id.tv_product_list, "field 'tv_product_list'", TextView.class);
    target.tv_reports = Utils.findRequiredViewAsType(source, R.id.tv_reports, "field 'tv_reports'", TextView.class);
    target.tv_quick_links = Utils.findRequiredViewAsType(source, R.id.tv_quick_links, "field 'tv_quick_links'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast for the
    // field, so the same instance receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_help_support, "field 'tv_help_support' and method 'tv_help_support'");
    target.tv_help_support = Utils.castView(view, R.id.tv_help_support, "field 'tv_help_support'", TextView.class);
    view2131231514 = view;
    // Debouncing filters rapid repeated taps, so a quick double tap runs the fragment handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_help_support();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms_conditions, "field 'tv_terms_conditions' and method 'tv_terms_conditions'");
    target.tv_terms_conditions = Utils.castView(view, R.id.tv_terms_conditions, "field 'tv_terms_conditions'", TextView.class);
    view2131231624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_terms_conditions();
      }
    });
    target.tv_settings = Utils.findRequiredViewAsType(source, R.id.tv_settings, "field 'tv_settings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'logout'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    view2131231522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    target.tv_enquiry = Utils.findRequiredViewAsType(source, R.id.tv_enquiry, "field 'tv_enquiry'", TextView.class);
    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
    target.tv_notification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tv_notification'", TextView.class);
    target.tv_payments = Utils.findRequiredViewAsType(source, R.id.tv_payments, "field 'tv_payments'", TextView.class);
    target.tvEnquiryCount = Utils.findRequiredViewAsType(source, R.id.tvEnquiryCount, "field 'tvEnquiryCount'", TextView.class);
    // Row containers such as ll_enquiry are click targets only; the fragment has no field for
    // them, and only the private View field here refers to them.
    view = Utils.findRequiredView(source, R.id.ll_enquiry, "method 'll_enquiry'");
    view2131231106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_enquiry();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_payments, "method 'll_payments'");
    view2131231119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_payments();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_account, "method 'll_my_account'");
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_my_account();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_products, "method 'll_products'");
    view2131231122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_products();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification, "method 'll_notification'");
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_notification();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSlideMenu target = this.target;
    // After the first unbind, target is null, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone; any later
    // use of them finds null.
    target.tv_welcome = null;
    target.tv_name = null;
    target.tv_mail = null;
    target.tv_dashboard = null;
    target.tv_my_account = null;
    target.tv_product_list = null;
    target.tv_reports = null;
    target.tv_quick_links = null;
    target.tv_help_support = null;
    target.tv_terms_conditions = null;
    target.tv_settings = null;
    target.tv_logout = null;
    target.tv_enquiry = null;
    target.iv_profile = null;
    target.tv_notification = null;
    target.tv_payments = null;
    target.tvEnquiryCount = null;

    // Each anonymous listener captured target, so removing the listeners breaks the reference from
    // the views back to the fragment.
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
    view2131231624.setOnClickListener(null);
    view2131231624 = null;
    view2131231522.setOnClickListener(null);
    view2131231522 = null;
    view2131231106.setOnClickListener(null);
    view2131231106 = null;
    view2131231119.setOnClickListener(null);
    view2131231119 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231122.setOnClickListener(null);
    view2131231122 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
  }
}
