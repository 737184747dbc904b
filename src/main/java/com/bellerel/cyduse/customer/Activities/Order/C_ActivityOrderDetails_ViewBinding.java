/*
 * ButterKnife binding for C_ActivityOrderDetails. The constructor looks up each annotated view in
 * the given root, assigns it to the activity's fields, and wires the four click handlers, and
 * unbind reverses this. The one-argument constructor uses the window's decor view as root, so it
 * must run after setContentView. The base binding handles the inherited fields and is called last
 * in unbind.
 */
package com.bellerel.cyduse.customer.Activities.Order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class C_ActivityOrderDetails_ViewBinding extends BaseActivityBack_ViewBinding {
  /**
   * Set to null in unbind, which marks the binding as spent.
   */
  private C_ActivityOrderDetails target;

  /**
   * Clickable views are kept here so unbind can remove their listeners even after the activity's
   * fields are cleared.
   */
  private View orderItemsView;

  private View cancelOrderView;

  private View shippingDetailsView;

  private View btnRrView;

  public C_ActivityOrderDetails_ViewBinding(C_ActivityOrderDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityOrderDetails_ViewBinding(final C_ActivityOrderDetails target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup fails if the id is absent from the layout or the view is not of the
    // stated type. The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'tvSubTotal'", TextView.class);
    target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.tv_order_items, "field 'tv_order_items' and method 'orderItems'");
    target.tv_order_items = Utils.castView(view, R.id.tv_order_items, "field 'tv_order_items'", TextView.class);
    orderItemsView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so a double
    // tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderItems();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_order, "field 'tvCancelOrder' and method 'cancelOrder'");
    target.tvCancelOrder = Utils.castView(view, R.id.cancel_order, "field 'tvCancelOrder'", TextView.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelOrder();
      }
    });
    target.tvCanceledOrder = Utils.findRequiredViewAsType(source, R.id.canceled_order, "field 'tvCanceledOrder'", TextView.class);
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.del_add, "field 'tv_address'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shipping_details, "field 'tv_shipping_details' and method 'tv_shipping_details'");
    target.tv_shipping_details = Utils.castView(view, R.id.tv_shipping_details, "field 'tv_shipping_details'", TextView.class);
    shippingDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_shipping_details();
      }
    });
    target.payment_type = Utils.findRequiredViewAsType(source, R.id.payment_type, "field 'payment_type'", TextView.class);
    target.rr_status = Utils.findRequiredViewAsType(source, R.id.rr_status, "field 'rr_status'", TextView.class);
    target.rl_success = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rl_success'", RelativeLayout.class);
    // btn_RR has only a click method and no field, because the activity finds that view itself
    // with findViewById.
    view = Utils.findRequiredView(source, R.id.btn_RR, "method 'btn_RR'");
    btnRrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btn_RR();
      }
    });
  }

  @Override
  public void unbind() {
    C_ActivityOrderDetails target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvSubTotal = null;
    target.tvDeliveryFee = null;
    target.tvTotal = null;
    target.tvDis = null;
    target.tv_order_items = null;
    target.tvCancelOrder = null;
    target.tvCanceledOrder = null;
    target.tv_order_status = null;
    target.tv_address = null;
    target.tv_reason = null;
    target.tv_shipping_details = null;
    target.payment_type = null;
    target.rr_status = null;
    target.rl_success = null;

    // The listeners are removed so the views no longer hold the anonymous handlers, which
    // reference the activity.
    orderItemsView.setOnClickListener(null);
    orderItemsView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    shippingDetailsView.setOnClickListener(null);
    shippingDetailsView = null;
    btnRrView.setOnClickListener(null);
    btnRrView = null;

    super.unbind();
  }
}
