/*
 * Connects V_ActivityAllPayments to its layout. The constructor finds the three summary text views
 * and the two buttons under a root view, assigns the text views into the activity's fields and
 * routes button clicks to onClickPayments and onClickOrders. unbind reverses all of this and can
 * succeed only once per binding.
 */
package com.bellerel.cyduse.vendor.Activities.Payments;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class V_ActivityAllPayments_ViewBinding extends BaseActivityBack_ViewBinding {
  private V_ActivityAllPayments target;

  private View btnPayments;

  private View btnPurchaseDetails;

  /**
   * When no root is supplied, the window's decor view is used, which covers the whole activity
   * layout.
   */
  public V_ActivityAllPayments_ViewBinding(V_ActivityAllPayments target) {
    this(target, target.getWindow().getDecorView());
  }

  public V_ActivityAllPayments_ViewBinding(final V_ActivityAllPayments target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, and puts the
    // quoted field description into the message.
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_paid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tv_paid'", TextView.class);
    target.tv_due = Utils.findRequiredViewAsType(source, R.id.tv_due, "field 'tv_due'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_payments, "method 'onClickPayments'");
    btnPayments = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // handled, so a double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPayments();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_purchase_details, "method 'onClickOrders'");
    btnPurchaseDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOrders();
      }
    });
  }

  /**
   * Clearing target first makes a second call throw instead of running twice. Listeners are
   * removed before the button references are dropped, and the superclass unbinds last.
   */
  @Override
  public void unbind() {
    V_ActivityAllPayments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_total = null;
    target.tv_paid = null;
    target.tv_due = null;

    btnPayments.setOnClickListener(null);
    btnPayments = null;
    btnPurchaseDetails.setOnClickListener(null);
    btnPurchaseDetails = null;

    super.unbind();
  }
}
