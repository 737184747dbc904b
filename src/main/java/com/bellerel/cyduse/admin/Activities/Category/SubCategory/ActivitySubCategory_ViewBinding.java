/*
 * Connects ActivitySubCategory's recyclerView and searchView fields and its newProduct method to
 * the views of its layout, and undoes all of it in unbind.
 */
package com.bellerel.cyduse.admin.Activities.Category.SubCategory;

import android.view.View;
import android.widget.SearchView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class ActivitySubCategory_ViewBinding extends BaseActivityBack_ViewBinding {
  private ActivitySubCategory target;

  private View fbAdd;

  @UiThread
  public ActivitySubCategory_ViewBinding(ActivitySubCategory target) {
    // When no view is given, the window's decor view is searched, so the whole screen is covered.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySubCategory_ViewBinding(final ActivitySubCategory target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing, and the typed lookups also throw on a view of
    // another type. So the layout must contain recycler_view, searchView1 and fb_add.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView1, "field 'searchView'", SearchView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fb_add, "method 'newProduct'");
    fbAdd = view;
    // Taps on fb_add are debounced before they reach newProduct, so rapid repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProduct();
      }
    });
  }

  @Override
  public void unbind() {
    ActivitySubCategory target = this.target;
    // Clearing target first makes a second call to unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.searchView = null;

    fbAdd.setOnClickListener(null);
    fbAdd = null;

    super.unbind();
  }
}
