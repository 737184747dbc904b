/*
 * Connects ActivityCategory's recycler view and search view fields to views in its layout and
 * sends clicks on the add button to newProduct. unbind undoes all of this, and the base binding
 * handles the inherited fields through super.
 */
package com.bellerel.cyduse.admin.Activities.Category;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class ActivityCategory_ViewBinding extends BaseActivityBack_ViewBinding {
  private ActivityCategory target;

  private View view7f080114;

  @UiThread
  public ActivityCategory_ViewBinding(ActivityCategory target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCategory_ViewBinding(final ActivityCategory target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView1, "field 'searchView'", SearchView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fb_add, "method 'newProduct'");
    view7f080114 = view;
    // Rapid repeat clicks are dropped, so one tap can't open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProduct();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityCategory target = this.target;
    // Calling unbind a second time is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;

    // Clearing the listener drops the button's reference back to the activity.
    view7f080114.setOnClickListener(null);
    view7f080114 = null;

    super.unbind();
  }
}
