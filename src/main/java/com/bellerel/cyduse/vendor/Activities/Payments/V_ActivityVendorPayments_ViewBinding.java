/*
 * Binds the RecyclerView, the empty-state text view and the search view of
 * V_ActivityVendorPayments from a root view, which defaults to the window's decor view. unbind
 * nulls them again and refuses a second call.
 */
package com.bellerel.cyduse.vendor.Activities.Payments;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class V_ActivityVendorPayments_ViewBinding extends BaseActivityBack_ViewBinding {
  private V_ActivityVendorPayments target;

  public V_ActivityVendorPayments_ViewBinding(V_ActivityVendorPayments target) {
    this(target, target.getWindow().getDecorView());
  }

  public V_ActivityVendorPayments_ViewBinding(V_ActivityVendorPayments target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // The layout id is searchView1 while the field is searchView. The quoted description names the
    // field so that a failed lookup reports which member was missing.
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView1, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    V_ActivityVendorPayments target = this.target;
    // Nulling target first makes a repeated unbind throw. The three fields are cleared before the
    // superclass unbinds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_empty = null;
    target.searchView = null;

    super.unbind();
  }
}
