/*
 * Binds the customer list fragment's two views, the RecyclerView and the SearchView, looking each
 * one up as a required view of the given type. unbind sets both fields to null and clears the
 * target, so a second call throws IllegalStateException.
 */
package com.bellerel.cyduse.admin.Fragments;

import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class FragmentCustomerList_ViewBinding implements Unbinder {
  private FragmentCustomerList target;

  public FragmentCustomerList_ViewBinding(FragmentCustomerList target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView1, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    FragmentCustomerList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;
  }
}
