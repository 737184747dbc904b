/*
 * Finds the enquiry list and the empty-state text in the inflated layout, assigns them to the
 * AFragmentEnquiryPurchase fields and nulls both on unbind.
 */
package com.bellerel.cyduse.admin.Fragments.Purchase;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class AFragmentEnquiryPurchase_ViewBinding implements Unbinder {
  private AFragmentEnquiryPurchase target;

  public AFragmentEnquiryPurchase_ViewBinding(AFragmentEnquiryPurchase target, View source) {
    this.target = target;

    // Required lookups throw if the layout lacks rvEnquiryList or tvEmpty, or if either view has
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvEnquiryList, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tvEmpty, "field 'tv_empty'", TextView.class);
  }

  @Override
  public void unbind() {
    AFragmentEnquiryPurchase target = this.target;
    // A second unbind throws because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_empty = null;
  }
}
