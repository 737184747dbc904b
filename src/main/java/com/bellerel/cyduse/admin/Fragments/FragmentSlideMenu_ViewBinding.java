/*
 * Connects FragmentSlideMenu's view fields and click handlers to an inflated slide-menu layout,
 * and undoes that connection in unbind. The constructor looks up each id under source, casts the
 * view and stores it in the target's TextView, LinearLayout and ImageView fields. For each
 * clickable row it installs a DebouncingOnClickListener that calls a no-argument method on the
 * target, and it keeps that row view in a private field. unbind must run after the constructor and
 * only once: it nulls the target's view fields, removes every listener and drops the stored row
 * views.
 */
package com.bellerel.cyduse.admin.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class FragmentSlideMenu_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value is the only mark that the bindings
   * were already cleared.
   */
  private FragmentSlideMenu target;

  /**
   * Kept separately from target.iv_profile because unbind nulls the target's fields first and
   * still needs this view to remove its click listener.
   */
  private View ivProfileView;

  /**
   * Each of these row fields holds the only reference to a view that is bound for a click but has
   * no field on the target, so unbind can reach it to remove the listener.
   */
  private View llDashboardView;

  private View llRemovedProductsView;

  private View llRemovedCustomerProductsView;

  private View llPurchaseOrdersView;

  private View llEnquiriesView;

  private View llPromoView;

  private View llVendorsView;

  private View llNotificationMgmtView;

  private View llNotificationView;

  private View llCustomersView;

  private View llProductsView;

  private View llUserProductsView;

  private View llLogoutView;

  private View llCategoriesView;

  private View llOrdersView;

  private View llMyAccountView;

  private View llVendorView;

  private View llCustomerView;

  /**
   * Holds the ll_master_products row, whose click goes to ll_tobe_approved_products rather than to
   * a method named after the row.
   */
  private View llMasterProductsView;

  /**
   * source must be the root of the inflated menu layout. Every lookup below is required, so if an
   * id is missing the ButterKnife lookup throws and the target is left with only the fields
   * assigned before it.
   */
  public FragmentSlideMenu_ViewBinding(FragmentSlideMenu target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the id is absent or the view
    // has the wrong type.
    target.tv_welcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", TextView.class);
    target.tv_dashboard = Utils.findRequiredViewAsType(source, R.id.tv_dashboard, "field 'tv_dashboard'", TextView.class);
    target.tv_my_account = Utils.findRequiredViewAsType(source, R.id.tv_my_account, "field 'tv_my_account'", TextView.class);
    target.tv_orders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'tv_orders'", TextView.class);
    target.tv_reports = Utils.findRequiredViewAsType(source, R.id.tv_reports, "field 'tv_reports'", TextView.class);
    target.tv_vendors_list = Utils.findRequiredViewAsType(source, R.id.tv_vendors_list, "field 'tv_vendors_list'", TextView.class);
    target.tv_customer_list = Utils.findRequiredViewAsType(source, R.id.tv_customer_list, "field 'tv_customer_list'", TextView.class);
    target.tv_product_list = Utils.findRequiredViewAsType(source, R.id.tv_product_list, "field 'tv_product_list'", TextView.class);
    target.tv_user_product_list = Utils.findRequiredViewAsType(source, R.id.tv_user_product_list, "field 'tv_user_product_list'", TextView.class);
    target.tv_removed_customer_products = Utils.findRequiredViewAsType(source, R.id.tv_removed_customer_products, "field 'tv_removed_customer_products'", TextView.class);
    target.tv_enquiries = Utils.findRequiredViewAsType(source, R.id.tv_enquiries, "field 'tv_enquiries'", TextView.class);
    target.tv_notification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tv_notification'", TextView.class);
    target.tv_notification_mgmt = Utils.findRequiredViewAsType(source, R.id.tv_notification_mgmt, "field 'tv_notification_mgmt'", TextView.class);
    target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    target.tv_removed_product_list = Utils.findRequiredViewAsType(source, R.id.tv_removed_product_list, "field 'tv_removed_product_list'", TextView.class);
    target.tv_categories = Utils.findRequiredViewAsType(source, R.id.tv_categories, "field 'tv_categories'", TextView.class);
    target.tv_promo = Utils.findRequiredViewAsType(source, R.id.tv_promo, "field 'tv_promo'", TextView.class);
    // iv_profile is both a field and a click target, so it is looked up once as a plain View and
    // then cast; the description names both uses for the error message.
    View view = Utils.findRequiredView(source, R.id.iv_profile, "field 'iv_profile' and method 'iv_profile'");
    target.iv_profile = Utils.castView(view, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
    ivProfileView = view;
    // The handler calls through the constructor parameter, not this.target, so clearing
    // this.target alone would not stop clicks; removing the listener in unbind does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_profile();
      }
    });
    // These two child layouts and the TextViews that follow are bound as fields only and get no
    // click handlers here.
    target.ll_customer_child = Utils.findRequiredViewAsType(source, R.id.ll_customer_child, "field 'll_customer_child'", LinearLayout.class);
    target.ll_vendor_child = Utils.findRequiredViewAsType(source, R.id.ll_vendor_child, "field 'll_vendor_child'", LinearLayout.class);
    target.tv_vendor = Utils.findRequiredViewAsType(source, R.id.tv_vendor, "field 'tv_vendor'", TextView.class);
    target.tv_customer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tv_customer'", TextView.class);
    target.tv_master_products = Utils.findRequiredViewAsType(source, R.id.tv_master_products, "field 'tv_master_products'", TextView.class);
    target.tv_tobe_approved_product_list = Utils.findRequiredViewAsType(source, R.id.tv_tobe_approved_product_list, "field 'tv_tobe_approved_product_list'", TextView.class);
    target.tv_purchase_orders = Utils.findRequiredViewAsType(source, R.id.tv_purchase_orders, "field 'tv_purchase_orders'", TextView.class);
    target.tvEnquiryCount = Utils.findRequiredViewAsType(source, R.id.tvEnquiryCount, "field 'tvEnquiryCount'", TextView.class);
    target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tvOrderCount, "field 'tvOrderCount'", TextView.class);
    // From here on the rows are bound only for clicks. The view variable is reused, so each view
    // is saved to its own field before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.ll_dashboard, "method 'll_dashboard'");
    llDashboardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_dashboard();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_removed_products, "method 'll_removed_products'");
    llRemovedProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_removed_products();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_removed_customer_products, "method 'll_removed_customer_products'");
    llRemovedCustomerProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_removed_customer_products();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_purchase_orders, "method 'll_purchase_orders'");
    llPurchaseOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_purchase_orders();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enquiries, "method 'll_enquiries'");
    llEnquiriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_enquiries();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_promo, "method 'll_promo'");
    llPromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_promo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vendors, "method 'll_vendors'");
    llVendorsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_vendors();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification_mgmt, "method 'll_notification_mgmt'");
    llNotificationMgmtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_notification_mgmt();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification, "method 'll_notification'");
    llNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_notification();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customers, "method 'll_customers'");
    llCustomersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_customers();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_products, "method 'll_products'");
    llProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_products();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_products, "method 'll_user_products'");
    llUserProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_user_products();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_logout, "method 'll_logout'");
    llLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_logout();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_categories, "method 'll_categories'");
    llCategoriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_categories();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_orders, "method 'll_orders'");
    llOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_orders();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_account, "method 'll_my_account'");
    llMyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_my_account();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vendor, "method 'll_vendor'");
    llVendorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_vendor();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_customer, "method 'll_customer'");
    llCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_customer();
      }
    });
    // The lookup uses ll_master_products, but the description and the handler use
    // ll_tobe_approved_products, so a missing id is reported under that method name.
    view = Utils.findRequiredView(source, R.id.ll_master_products, "method 'll_tobe_approved_products'");
    llMasterProductsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_tobe_approved_products();
      }
    });
  }

  /**
   * A second call finds target null and throws, so callers must call this exactly once per
   * binding.
   */
  @Override
  public void unbind() {
    FragmentSlideMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding counts as released even though the fields
    // below are nulled afterwards.
    this.target = null;

    // After this, fragment code that reads any of these fields gets null instead of a view from
    // the old layout.
    target.tv_welcome = null;
    target.tv_name = null;
    target.tv_mail = null;
    target.tv_dashboard = null;
    target.tv_my_account = null;
    target.tv_orders = null;
    target.tv_reports = null;
    target.tv_vendors_list = null;
    target.tv_customer_list = null;
    target.tv_product_list = null;
    target.tv_user_product_list = null;
    target.tv_removed_customer_products = null;
    target.tv_enquiries = null;
    target.tv_notification = null;
    target.tv_notification_mgmt = null;
    target.tv_logout = null;
    target.tv_removed_product_list = null;
    target.tv_categories = null;
    target.tv_promo = null;
    target.iv_profile = null;
    target.ll_customer_child = null;
    target.ll_vendor_child = null;
    target.tv_vendor = null;
    target.tv_customer = null;
    target.tv_master_products = null;
    target.tv_tobe_approved_product_list = null;
    target.tv_purchase_orders = null;
    target.tvEnquiryCount = null;
    target.tvOrderCount = null;

    // Each listener holds the fragment, so setting it to null removes the row view's path back to
    // the fragment; the field is then dropped as well.
    ivProfileView.setOnClickListener(null);
    ivProfileView = null;
    llDashboardView.setOnClickListener(null);
    llDashboardView = null;
    llRemovedProductsView.setOnClickListener(null);
    llRemovedProductsView = null;
    llRemovedCustomerProductsView.setOnClickListener(null);
    llRemovedCustomerProductsView = null;
    llPurchaseOrdersView.setOnClickListener(null);
    llPurchaseOrdersView = null;
    llEnquiriesView.setOnClickListener(null);
    llEnquiriesView = null;
    llPromoView.setOnClickListener(null);
    llPromoView = null;
    llVendorsView.setOnClickListener(null);
    llVendorsView = null;
    llNotificationMgmtView.setOnClickListener(null);
    llNotificationMgmtView = null;
    llNotificationView.setOnClickListener(null);
    llNotificationView = null;
    llCustomersView.setOnClickListener(null);
    llCustomersView = null;
    llProductsView.setOnClickListener(null);
    llProductsView = null;
    llUserProductsView.setOnClickListener(null);
    llUserProductsView = null;
    llLogoutView.setOnClickListener(null);
    llLogoutView = null;
    llCategoriesView.setOnClickListener(null);
    llCategoriesView = null;
    llOrdersView.setOnClickListener(null);
    llOrdersView = null;
    llMyAccountView.setOnClickListener(null);
    llMyAccountView = null;
    llVendorView.setOnClickListener(null);
    llVendorView = null;
    llCustomerView.setOnClickListener(null);
    llCustomerView = null;
    llMasterProductsView.setOnClickListener(null);
    llMasterProductsView = null;
  }
}
