/*
 * Binds the RecyclerView and the order-items text view of V_ActivityOrderDetails from a root view,
 * which defaults to the window's decor view. unbind nulls those fields again.
 */
package com.bellerel.cyduse.vendor.Activities.Payments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class V_ActivityOrderDetails_ViewBinding extends BaseActivityBack_ViewBinding {
  private V_ActivityOrderDetails target;

  public V_ActivityOrderDetails_ViewBinding(V_ActivityOrderDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public V_ActivityOrderDetails_ViewBinding(V_ActivityOrderDetails target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_order_items = Utils.findRequiredViewAsType(source, R.id.tv_order_items, "field 'tv_order_items'", TextView.class);
  }

  @Override
  public void unbind() {
    V_ActivityOrderDetails target = this.target;
    // Because target was nulled by the first unbind, a second call throws here. The superclass is
    // unbound after the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_order_items = null;

    super.unbind();
  }
}
