/*
 * Binds the payments screen's list, empty-message text and search box into the activity's fields
 * after the base binding has run, and nulls them again in unbind.
 */
package com.bellerel.cyduse.admin.Activities.Purchase;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityAllPayments_ViewBinding extends BaseActivityBack_ViewBinding {
  /**
   * Set to null on unbind; a second unbind finds it null and throws IllegalStateException.
   */
  private A_ActivityAllPayments target;

  @UiThread
  public A_ActivityAllPayments_ViewBinding(A_ActivityAllPayments target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_ActivityAllPayments_ViewBinding(A_ActivityAllPayments target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view is not of the stated
    // class. The search box field is bound from the ID searchView1.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView1, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    A_ActivityAllPayments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_empty = null;
    target.searchView = null;

    // The base binding is cleared after this class's fields, reversing the constructor's order.
    super.unbind();
  }
}
