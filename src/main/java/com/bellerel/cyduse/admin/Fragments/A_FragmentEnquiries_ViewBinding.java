/*
 * Binds and unbinds the enquiry fragment's list view. The constructor looks up the required
 * RecyclerView in the inflated layout and assigns it to the fragment, and unbind sets it to null,
 * throwing if it is called a second time.
 */
package com.bellerel.cyduse.admin.Fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class A_FragmentEnquiries_ViewBinding implements Unbinder {
  private A_FragmentEnquiries target;

  public A_FragmentEnquiries_ViewBinding(A_FragmentEnquiries target, View source) {
    this.target = target;

    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    A_FragmentEnquiries target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
  }
}
