/*
 * Connects an A_FragmentImages to its inflated layout. It assigns recyclerView, btn_cancel and
 * btn_save, and attaches debounced click listeners that call cancel and save. unbind nulls those
 * fields, detaches both listeners and may run only once. A second call throws
 * IllegalStateException.
 */
package com.bellerel.cyduse.vendor.Fragments.Products.AddProduct;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class A_FragmentImages_ViewBinding implements Unbinder {
  private A_FragmentImages target;

  private View cancelClickView;

  private View saveClickView;

  public A_FragmentImages_ViewBinding(final A_FragmentImages target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // The cancel button is found once and used both as a field and as a click target, and the save
    // button is handled the same way below.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'cancel'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'save'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    A_FragmentImages target = this.target;
    // Clearing target first means any later unbind fails at once instead of reaching the released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn_cancel = null;
    target.btn_save = null;

    // Detaching the listeners stops a late click from calling save or cancel on a fragment whose
    // views have been released.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
