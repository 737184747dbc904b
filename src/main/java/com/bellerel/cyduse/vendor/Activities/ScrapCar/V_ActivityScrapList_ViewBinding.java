/*
 * Connects V_ActivityScrapList to its layout. After the base binding, the constructor fills
 * recyclerView, tv_empty and searchView by id, then makes fb_add call newProduct() and tv_add call
 * add(), each through a debouncing click listener. The two clickable views are kept in fields so
 * that unbind can remove their listeners. unbind nulls the target reference before anything else,
 * so a repeat call throws; it then clears the three view fields and both listeners before the base
 * unbind.
 */
package com.bellerel.cyduse.vendor.Activities.ScrapCar;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class V_ActivityScrapList_ViewBinding extends BaseActivityBack_ViewBinding {
  private V_ActivityScrapList target;

  private View fbAdd;

  private View tvAdd;

  public V_ActivityScrapList_ViewBinding(V_ActivityScrapList target) {
    this(target, target.getWindow().getDecorView());
  }

  public V_ActivityScrapList_ViewBinding(final V_ActivityScrapList target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at bind time, naming the quoted field, if the view is missing or is of
    // another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView1, "field 'searchView'", SearchView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fb_add, "method 'newProduct'");
    fbAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newProduct();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'add'");
    tvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    V_ActivityScrapList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_empty = null;
    target.searchView = null;

    fbAdd.setOnClickListener(null);
    fbAdd = null;
    tvAdd.setOnClickListener(null);
    tvAdd = null;

    super.unbind();
  }
}
