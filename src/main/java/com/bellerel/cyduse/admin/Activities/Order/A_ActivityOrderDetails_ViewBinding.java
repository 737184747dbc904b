/*
 * Binds the order-details screen's views into the activity's fields and routes clicks on nine of
 * them to its handler methods, after the base class has bound its own views. The one-argument
 * constructor searches from the activity's window decor view, while the two-argument form accepts
 * any root. Each clickable view is also kept in a private field here so that unbind can detach its
 * listener after the activity's fields are cleared. unbind clears the fields first, then detaches
 * the listeners, then calls the base class unbind. A second unbind call throws
 * IllegalStateException.
 */
package com.bellerel.cyduse.admin.Activities.Order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityOrderDetails_ViewBinding extends BaseActivityBack_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind, so a null value here marks the bindings as
   * already cleared.
   */
  private A_ActivityOrderDetails target;

  /**
   * These views are held here because unbind nulls the activity's fields before it removes the
   * click listeners, so it needs its own references to reach the views.
   */
  private View tvOrderItemsView;

  private View tvStatusView;

  private View tvStatusRRView;

  private View tvShipTrackView;

  private View btnSaveView;

  private View btnRRTrackingSaveView;

  private View btnSaveRRView;

  private View tvAssignVendorView;

  private View btnRefNoView;

  public A_ActivityOrderDetails_ViewBinding(A_ActivityOrderDetails target) {
    // The decor view is the window's root, so every id in the activity's content layout can be
    // found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public A_ActivityOrderDetails_ViewBinding(final A_ActivityOrderDetails target, View source) {
    // The base class binds its own views first, so the fields it sets are ready before this class
    // binds the rest.
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException, quoting the description
    // string, if the id is absent or the view has another type, so a layout change fails at bind
    // time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'tvSubTotal'", TextView.class);
    target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", TextView.class);
    // The lookup and the cast are separate steps because the same view is both stored in a field
    // and given a listener; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_order_items, "field 'tv_order_items' and method 'orderItems'");
    target.tv_order_items = Utils.castView(view, R.id.tv_order_items, "field 'tv_order_items'", TextView.class);
    tvOrderItemsView = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs the re-enable it
    // posts, so a rapid double tap calls orderItems once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderItems();
      }
    });
    target.tvCanceledOrder = Utils.findRequiredViewAsType(source, R.id.canceled_order, "field 'tvCanceledOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tv_status' and method 'tv_status'");
    target.tv_status = Utils.castView(view, R.id.tv_status, "field 'tv_status'", TextView.class);
    tvStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_status();
      }
    });
    // The RR status text gets its own handler, tv_status_RR, separate from tv_status above.
    view = Utils.findRequiredView(source, R.id.tv_status_RR, "field 'tv_status_RR' and method 'tv_status_RR'");
    target.tv_status_RR = Utils.castView(view, R.id.tv_status_RR, "field 'tv_status_RR'", TextView.class);
    tvStatusRRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_status_RR();
      }
    });
    target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
    // The field name and the id differ here: tv_address is bound to R.id.del_add.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.del_add, "field 'tv_address'", TextView.class);
    target.tv_customer_details = Utils.findRequiredViewAsType(source, R.id.tv_customer_details, "field 'tv_customer_details'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ship_track, "field 'tv_ship_track' and method 'ship'");
    target.tv_ship_track = Utils.castView(view, R.id.tv_ship_track, "field 'tv_ship_track'", TextView.class);
    tvShipTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ship();
      }
    });
    // btn_save on this screen calls the activity's btn_save method; the activity's other save
    // buttons each have their own handler.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'btn_save'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_save();
      }
    });
    // The field btn_RR_tracking_save is bound to R.id.RR_tracking_save, and its view is kept as
    // btnRRTrackingSaveView.
    view = Utils.findRequiredView(source, R.id.RR_tracking_save, "field 'btn_RR_tracking_save' and method 'btn_RR_tracking_save'");
    target.btn_RR_tracking_save = Utils.castView(view, R.id.RR_tracking_save, "field 'btn_RR_tracking_save'", Button.class);
    btnRRTrackingSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_RR_tracking_save();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_RR, "field 'btn_save_RR' and method 'btn_save_RR'");
    target.btn_save_RR = Utils.castView(view, R.id.btn_save_RR, "field 'btn_save_RR'", Button.class);
    btnSaveRRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_save_RR();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assign_vendor, "field 'tv_assign_vendor' and method 'tv_assign_vendor'");
    target.tv_assign_vendor = Utils.castView(view, R.id.tv_assign_vendor, "field 'tv_assign_vendor'", TextView.class);
    tvAssignVendorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_assign_vendor();
      }
    });
    // The label field is bound to R.id.tv_assigned_vendor_label, not to an id with "details" in
    // its name.
    target.tv_assigned_vendor_details_label = Utils.findRequiredViewAsType(source, R.id.tv_assigned_vendor_label, "field 'tv_assigned_vendor_details_label'", TextView.class);
    target.tv_assigned_vendor = Utils.findRequiredViewAsType(source, R.id.tv_assigned_vendor, "field 'tv_assigned_vendor'", TextView.class);
    target.rr_tracknumber = Utils.findRequiredViewAsType(source, R.id.rr_tracknumber, "field 'rr_tracknumber'", EditText.class);
    target.rr_payment_ref_no = Utils.findRequiredViewAsType(source, R.id.rr_payment_ref_no, "field 'rr_payment_ref_no'", EditText.class);
    // The id mapping goes as written: cc_payment_ref_no takes R.id.tv_cancelpayment_ref_no and
    // cancel_payment_ref_no takes R.id.tv_payment_ref_no.
    target.cc_payment_ref_no = Utils.findRequiredViewAsType(source, R.id.tv_cancelpayment_ref_no, "field 'cc_payment_ref_no'", EditText.class);
    target.cancel_payment_ref_no = Utils.findRequiredViewAsType(source, R.id.tv_payment_ref_no, "field 'cancel_payment_ref_no'", EditText.class);
    target.et_reason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'et_reason'", EditText.class);
    // The button field btn_cancel_ref_no and its handler are bound to R.id.btn_ref_no, and the
    // view is kept as btnRefNoView.
    view = Utils.findRequiredView(source, R.id.btn_ref_no, "field 'btn_cancel_ref_no' and method 'btn_cancel_ref_no'");
    target.btn_cancel_ref_no = Utils.castView(view, R.id.btn_ref_no, "field 'btn_cancel_ref_no'", Button.class);
    btnRefNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_cancel_ref_no();
      }
    });
    target.rr_status = Utils.findRequiredViewAsType(source, R.id.rr_status, "field 'rr_status'", TextView.class);
    target.rl_success = Utils.findRequiredViewAsType(source, R.id.rl_success, "field 'rl_success'", RelativeLayout.class);
    target.payment_type = Utils.findRequiredViewAsType(source, R.id.payment_type, "field 'payment_type'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.ll_cancelled_view = Utils.findRequiredViewAsType(source, R.id.ll_cancelled_view, "field 'll_cancelled_view'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the fields can still be cleared after this.target is nulled.
    A_ActivityOrderDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled before any other step, so a repeated unbind call fails the check
    // above.
    this.target = null;

    // Nulling these fields drops the activity's references to its views once the bindings end.
    target.recyclerView = null;
    target.tvSubTotal = null;
    target.tvDeliveryFee = null;
    target.tvTotal = null;
    target.tvDis = null;
    target.tv_order_items = null;
    target.tvCanceledOrder = null;
    target.tv_status = null;
    target.tv_status_RR = null;
    target.tv_order_status = null;
    target.tv_address = null;
    target.tv_customer_details = null;
    target.tv_ship_track = null;
    target.btn_save = null;
    target.btn_RR_tracking_save = null;
    target.btn_save_RR = null;
    target.tv_assign_vendor = null;
    target.tv_assigned_vendor_details_label = null;
    target.tv_assigned_vendor = null;
    target.rr_tracknumber = null;
    target.rr_payment_ref_no = null;
    target.cc_payment_ref_no = null;
    target.cancel_payment_ref_no = null;
    target.et_reason = null;
    target.btn_cancel_ref_no = null;
    target.rr_status = null;
    target.rl_success = null;
    target.payment_type = null;
    target.tv_reason = null;
    target.ll_cancelled_view = null;

    // The anonymous listeners capture the activity, so removing them keeps the views from holding
    // it. The retained views are used because the activity's fields are already null.
    tvOrderItemsView.setOnClickListener(null);
    tvOrderItemsView = null;
    tvStatusView.setOnClickListener(null);
    tvStatusView = null;
    tvStatusRRView.setOnClickListener(null);
    tvStatusRRView = null;
    tvShipTrackView.setOnClickListener(null);
    tvShipTrackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnRRTrackingSaveView.setOnClickListener(null);
    btnRRTrackingSaveView = null;
    btnSaveRRView.setOnClickListener(null);
    btnSaveRRView = null;
    tvAssignVendorView.setOnClickListener(null);
    tvAssignVendorView = null;
    btnRefNoView.setOnClickListener(null);
    btnRefNoView = null;

    // The base class is cleared last, which reverses the constructor's order.
    super.unbind();
  }
}
