/*
 * Binds the scrap list activity's RecyclerView, empty-state TextView and SearchView from the
 * layout into its fields, and clears them on unbind. None of these views get click handlers here;
 * the activity sets the search listener itself.
 */
package com.bellerel.cyduse.admin.Activities.Product;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityScrapList_ViewBinding extends BaseActivityBack_ViewBinding {
  private A_ActivityScrapList target;

  /**
   * Searches the window's decor view, so this must run after setContentView.
   */
  public A_ActivityScrapList_ViewBinding(A_ActivityScrapList target) {
    this(target, target.getWindow().getDecorView());
  }

  public A_ActivityScrapList_ViewBinding(A_ActivityScrapList target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from source or has the wrong view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView1, "field 'searchView'", SearchView.class);
  }

  @Override
  public void unbind() {
    A_ActivityScrapList target = this.target;
    // A second unbind call throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_empty = null;
    target.searchView = null;

    super.unbind();
  }
}
