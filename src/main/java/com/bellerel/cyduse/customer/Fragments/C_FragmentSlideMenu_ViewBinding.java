/*
 * Connects C_FragmentSlideMenu to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's fields and attaches click listeners that call the fragment's handler
 * methods. Views that carry a listener are also kept in this object's own fields so unbind can
 * detach them. unbind reverses all of this once: it clears the fragment's view fields and the
 * listeners, and it refuses a second call.
 */
package com.bellerel.cyduse.customer.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class C_FragmentSlideMenu_ViewBinding implements Unbinder {
  /**
   * This is set in the constructor and nulled by unbind; a null target marks the binding as
   * already cleared.
   */
  private C_FragmentSlideMenu target;

  /**
   * These hold the views that carry a click listener, kept so unbind can remove it. The ll_ rows
   * are stored here even though the fragment has no field for them.
   */
  private View viewHelpSupport;

  private View viewTermsConditions;

  private View viewLogout;

  private View viewProfileImage;

  private View viewOrders;

  private View viewCart;

  private View viewEnquiry;

  private View viewMyAccount;

  private View viewProducts;

  private View viewNotification;

  public C_FragmentSlideMenu_ViewBinding(final C_FragmentSlideMenu target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // the layout or the view has another type. A layout change therefore fails at bind time rather
    // than as a later null.
    target.tv_welcome = Utils.findRequiredViewAsType(source, R.id.tv_welcome, "field 'tv_welcome'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_mail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tv_mail'", TextView.class);
    target.tv_product_list = Utils.findRequiredViewAsType(source, R.id.tv_product_list, "field 'tv_product_list'", TextView.class);
    target.tv_orders = Utils.findRequiredViewAsType(source, R.id.tv_orders, "field 'tv_orders'", TextView.class);
    target.tv_cart = Utils.findRequiredViewAsType(source, R.id.tv_cart, "field 'tv_cart'", TextView.class);
    target.tv_enquiry = Utils.findRequiredViewAsType(source, R.id.tv_enquiry, "field 'tv_enquiry'", TextView.class);
    target.tv_quick_links = Utils.findRequiredViewAsType(source, R.id.tv_quick_links, "field 'tv_quick_links'", TextView.class);
    // Help, terms, logout and the profile image are both a field and a click target. The view is
    // found once, cast for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_help_support, "field 'tv_help_support' and method 'tv_help_support'");
    target.tv_help_support = Utils.castView(view, R.id.tv_help_support, "field 'tv_help_support'", TextView.class);
    viewHelpSupport = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_help_support();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_terms_conditions, "field 'tv_terms_conditions' and method 'tv_terms_conditions'");
    target.tv_terms_conditions = Utils.castView(view, R.id.tv_terms_conditions, "field 'tv_terms_conditions'", TextView.class);
    viewTermsConditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_terms_conditions();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tv_logout' and method 'logout'");
    target.tv_logout = Utils.castView(view, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
    target.tv_notification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tv_notification'", TextView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tvCartCount, "field 'tvCartCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_profile, "field 'iv_profile' and method 'iv_profile'");
    target.iv_profile = Utils.castView(view, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
    viewProfileImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_profile();
      }
    });
    // The remaining rows are click targets only: the description names just the method, and no
    // fragment field is set.
    view = Utils.findRequiredView(source, R.id.ll_orders, "method 'll_orders'");
    viewOrders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_orders();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cart, "method 'll_cart'");
    viewCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_cart();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_enquiry, "method 'll_enquiry'");
    viewEnquiry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_enquiry();
      }
    });
    // The ll_profile row is routed to ll_my_account, a handler whose name differs from the id.
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'll_my_account'");
    viewMyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_my_account();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_products, "method 'll_products'");
    viewProducts = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_products();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification, "method 'll_notification'");
    viewNotification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ll_notification();
      }
    });
  }

  @Override
  public void unbind() {
    C_FragmentSlideMenu target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind hit the check above.
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment instance lives on. setData or setFont called after this would fail on these nulls.
    target.tv_welcome = null;
    target.tv_name = null;
    target.tv_mail = null;
    target.tv_product_list = null;
    target.tv_orders = null;
    target.tv_cart = null;
    target.tv_enquiry = null;
    target.tv_quick_links = null;
    target.tv_help_support = null;
    target.tv_terms_conditions = null;
    target.tv_logout = null;
    target.tv_notification = null;
    target.tvCartCount = null;
    target.iv_profile = null;

    // Each listener reaches the fragment through target, so the listener is removed from its view
    // before that view reference is dropped.
    viewHelpSupport.setOnClickListener(null);
    viewHelpSupport = null;
    viewTermsConditions.setOnClickListener(null);
    viewTermsConditions = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewProfileImage.setOnClickListener(null);
    viewProfileImage = null;
    viewOrders.setOnClickListener(null);
    viewOrders = null;
    viewCart.setOnClickListener(null);
    viewCart = null;
    viewEnquiry.setOnClickListener(null);
    viewEnquiry = null;
    viewMyAccount.setOnClickListener(null);
    viewMyAccount = null;
    viewProducts.setOnClickListener(null);
    viewProducts = null;
    viewNotification.setOnClickListener(null);
    viewNotification = null;
  }
}
