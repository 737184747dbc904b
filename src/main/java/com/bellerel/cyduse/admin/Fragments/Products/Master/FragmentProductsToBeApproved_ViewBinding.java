/*
 * Copies three views from an inflated layout into fields of a FragmentProductsToBeApproved and
 * clears them again. The constructor finds each id and casts the view to the field's type, and
 * unbind nulls the same three fields so the fragment no longer holds the views.
 */
package com.bellerel.cyduse.admin.Fragments.Products.Master;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FragmentProductsToBeApproved_ViewBinding implements Unbinder {
  private FragmentProductsToBeApproved target;

  public FragmentProductsToBeApproved_ViewBinding(FragmentProductsToBeApproved target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.rl_filters = Utils.findRequiredViewAsType(source, R.id.rl_filters, "field 'rl_filters'", RelativeLayout.class);
    target.fb_add = Utils.findRequiredViewAsType(source, R.id.fb_add, "field 'fb_add'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    FragmentProductsToBeApproved target = this.target;
    // The target is nulled just below, so a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_filters = null;
    target.fb_add = null;
  }
}
