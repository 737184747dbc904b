/*
 * Assigns FragmentVendorsList's recyclerView and searchView from the recycler_view and searchView1
 * ids under source, and nulls them again in unbind. Both lookups are required, so a missing id
 * makes the constructor throw. The constructor must run first, and unbind only once.
 */
package com.bellerel.cyduse.admin.Fragments;

import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class FragmentVendorsList_ViewBinding implements Unbinder {
  private FragmentVendorsList target;

  public FragmentVendorsList_ViewBinding(FragmentVendorsList target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView1, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    FragmentVendorsList target = this.target;
    // Calling unbind a second time finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;
  }
}
