/*
 * Binds the checkout screen's views to C_ActivityCheckout fields: two payment radio buttons, total
 * and address labels, a change-address button and a proceed text view. It also wires the two click
 * handlers. The superclass binds the shared header first, and this class binds the rest. unbind
 * clears every field and both listeners in reverse, then hands on to the superclass. It may run
 * only once, because the cleared target marks the binding as finished.
 */
package com.bellerel.cyduse.customer.Activities.Cart;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

/**
 * Binding for C_ActivityCheckout, hand-written in the form ButterKnife generates. The header
 * views are bound by BaseActivityBack_ViewBinding first.
 */
public class C_ActivityCheckout_ViewBinding extends BaseActivityBack_ViewBinding {
  private C_ActivityCheckout target;

  private View viewBtnChange;

  private View viewTvProceedOrder;

  public C_ActivityCheckout_ViewBinding(C_ActivityCheckout target) {
    // With no source given, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityCheckout_ViewBinding(final C_ActivityCheckout target, View source) {
    // The header views are bound before this screen's own fields.
    super(target, source);

    this.target = target;

    // Reused for the two views that carry a click handler, so each can be cast to a field and also
    // given a listener.
    View view;
    target.rb_gateway = Utils.findRequiredViewAsType(source, R.id.rb_gateway, "field 'rb_gateway'", RadioButton.class);
    target.rb_cash_on_delivery = Utils.findRequiredViewAsType(source, R.id.rb_cash_on_delivery, "field 'rb_cash_on_delivery'", RadioButton.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    // findRequiredView throws with this description if the id is missing from the layout, so a
    // layout change fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.btn_change, "field 'btn_change' and method 'changeAddress'");
    target.btn_change = Utils.castView(view, R.id.btn_change, "field 'btn_change'", Button.class);
    // Kept so unbind can remove the listener. Only the target's field is nulled otherwise.
    viewBtnChange = view;
    // The debouncing listener ignores rapid repeat taps, so changeAddress does not open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAddress();
      }
    });
    target.tv_select_payment = Utils.findRequiredViewAsType(source, R.id.tv_select_payment, "field 'tv_select_payment'", TextView.class);
    target.tv_total_label = Utils.findRequiredViewAsType(source, R.id.tv_total_label, "field 'tv_total_label'", TextView.class);
    target.tv_address_label = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tv_address_label'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_proceed_order, "field 'tv_proceed_order' and method 'proceed'");
    target.tv_proceed_order = Utils.castView(view, R.id.tv_proceed_order, "field 'tv_proceed_order'", TextView.class);
    viewTvProceedOrder = view;
    // proceed is guarded against double taps the same way, which keeps an order from being
    // submitted twice by one quick repeat.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceed();
      }
    });
  }

  @Override
  public void unbind() {
    C_ActivityCheckout target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb_gateway = null;
    target.rb_cash_on_delivery = null;
    target.tv_total = null;
    target.btn_change = null;
    target.tv_select_payment = null;
    target.tv_total_label = null;
    target.tv_address_label = null;
    target.tv_address = null;
    target.tv_proceed_order = null;

    // Removing the listeners drops the anonymous classes' hold on the activity before the view
    // references are released.
    viewBtnChange.setOnClickListener(null);
    viewBtnChange = null;
    viewTvProceedOrder.setOnClickListener(null);
    viewTvProceedOrder = null;

    // The superclass clears the header bindings last, in reverse of the constructor.
    super.unbind();
  }
}
