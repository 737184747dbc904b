/*
 * Binds the promo list's recycler and search views onto an ActivityPromo and links the add button
 * to newProduct(). unbind() clears the activity's fields and the button's listener, then hands off
 * to the base binding.
 */
package com.bellerel.cyduse.admin.Activities.Promo;

import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class ActivityPromo_ViewBinding extends BaseActivityBack_ViewBinding {
  private ActivityPromo target;

  private View fbAddView;

  public ActivityPromo_ViewBinding(ActivityPromo target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityPromo_ViewBinding(final ActivityPromo target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView1, "field 'searchView'", SearchView.class);
    View view;
    // The add button is bound only for its click, so the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.fb_add, "method 'newProduct'");
    fbAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProduct();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityPromo target = this.target;
    // Guards against a second unbind, which would otherwise dereference the already-cleared button
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;

    fbAddView.setOnClickListener(null);
    fbAddView = null;

    super.unbind();
  }
}
