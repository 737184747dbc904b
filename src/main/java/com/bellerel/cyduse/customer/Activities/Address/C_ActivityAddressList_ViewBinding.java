/*
 * Connects C_ActivityAddressList to its empty-state text and list view, and sends taps on the add
 * view to address(). unbind clears these and may run only once.
 */
package com.bellerel.cyduse.customer.Activities.Address;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class C_ActivityAddressList_ViewBinding extends BaseActivityBack_ViewBinding {
  private C_ActivityAddressList target;

  private View addView;

  public C_ActivityAddressList_ViewBinding(C_ActivityAddressList target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityAddressList_ViewBinding(final C_ActivityAddressList target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The add view has no field of its own, so addView keeps it only so unbind can remove the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'address'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.address();
      }
    });
  }

  @Override
  public void unbind() {
    C_ActivityAddressList target = this.target;
    // Calling unbind a second time throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_empty = null;
    target.recyclerView = null;

    addView.setOnClickListener(null);
    addView = null;

    super.unbind();
  }
}
