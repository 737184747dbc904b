/*
 * ButterKnife binding for C_ActivityOrder. The constructor assigns the search box, list and
 * empty-state text from the given root, using the window's decor view when none is passed. unbind
 * sets those fields back to null before the base binding clears its own.
 */
package com.bellerel.cyduse.customer.Activities.Order;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class C_ActivityOrder_ViewBinding extends BaseActivityBack_ViewBinding {
  private C_ActivityOrder target;

  public C_ActivityOrder_ViewBinding(C_ActivityOrder target) {
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityOrder_ViewBinding(C_ActivityOrder target, View source) {
    super(target, source);

    this.target = target;

    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView1, "field 'searchView'", SearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    C_ActivityOrder target = this.target;
    // Calling unbind twice throws, since the target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.recyclerView = null;
    target.tv_empty = null;

    super.unbind();
  }
}
