/*
 * Binds the order-list screen's search view, recycler view and empty-state text into
 * A_ActivityOrder after the base class binding, and wires no click handlers. unbind clears those
 * three fields and then calls the base class unbind. A second call throws IllegalStateException.
 */
package com.bellerel.cyduse.admin.Activities.Order;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityOrder_ViewBinding extends BaseActivityBack_ViewBinding {
  private A_ActivityOrder target;

  public A_ActivityOrder_ViewBinding(A_ActivityOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  public A_ActivityOrder_ViewBinding(A_ActivityOrder target, View source) {
    super(target, source);

    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView1, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    A_ActivityOrder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind call fails the check above.
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
    target.tv_empty = null;

    super.unbind();
  }
}
