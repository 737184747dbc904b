/*
 * Binds the RecyclerView and the empty-state text view of V_ActivityVendorPurchase from a root
 * view, which defaults to the window's decor view. unbind nulls them and can succeed only once.
 */
package com.bellerel.cyduse.vendor.Activities.Payments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class V_ActivityVendorPurchase_ViewBinding extends BaseActivityBack_ViewBinding {
  private V_ActivityVendorPurchase target;

  public V_ActivityVendorPurchase_ViewBinding(V_ActivityVendorPurchase target) {
    this(target, target.getWindow().getDecorView());
  }

  public V_ActivityVendorPurchase_ViewBinding(V_ActivityVendorPurchase target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has the wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    V_ActivityVendorPurchase target = this.target;
    // A repeated unbind throws because target was cleared by the first call. The superclass is
    // unbound last.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_empty = null;

    super.unbind();
  }
}
