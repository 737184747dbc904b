/*
 * Connects C_ActivityCart to its layout: each view field is looked up by id in the source view,
 * and the promo-code text and checkout button get debounced click listeners that call promoCode
 * and checkOut. The one-argument constructor binds against the activity's decor view. unbind
 * reverses this: it nulls the activity's view fields, removes both listeners and then lets the
 * parent binding clear its own.
 */
package com.bellerel.cyduse.customer.Activities.Cart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class C_ActivityCart_ViewBinding extends BaseActivityBack_ViewBinding {
  private C_ActivityCart target;

  /**
   * Kept so unbind can detach the listeners set in the constructor.
   */
  private View promoCodeView;

  private View proceedButtonView;

  @UiThread
  public C_ActivityCart_ViewBinding(C_ActivityCart target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public C_ActivityCart_ViewBinding(final C_ActivityCart target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the tvPromoCode field and the click handler, so the same view is cast
    // and then wired.
    view = Utils.findRequiredView(source, R.id.tv_promo_code, "field 'tvPromoCode' and method 'promoCode'");
    target.tvPromoCode = Utils.castView(view, R.id.tv_promo_code, "field 'tvPromoCode'", TextView.class);
    promoCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.promoCode();
      }
    });
    target.tvSubTotal = Utils.findRequiredViewAsType(source, R.id.tv_sub_total, "field 'tvSubTotal'", TextView.class);
    target.tvDeliveryFee = Utils.findRequiredViewAsType(source, R.id.tv_delivery_fee, "field 'tvDeliveryFee'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDis = Utils.findRequiredViewAsType(source, R.id.tv_dis, "field 'tvDis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_proceed_to_checkout, "method 'checkOut'");
    proceedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkOut();
      }
    });
  }

  @Override
  public void unbind() {
    C_ActivityCart target = this.target;
    // A second unbind fails here because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvPromoCode = null;
    target.tvSubTotal = null;
    target.tvDeliveryFee = null;
    target.tvTotal = null;
    target.tvDis = null;

    promoCodeView.setOnClickListener(null);
    promoCodeView = null;
    proceedButtonView.setOnClickListener(null);
    proceedButtonView = null;

    super.unbind();
  }
}
