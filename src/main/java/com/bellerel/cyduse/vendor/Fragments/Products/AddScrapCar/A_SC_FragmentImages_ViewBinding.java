/*
 * Connects A_SC_FragmentImages to its layout. The constructor finds the grid and both buttons in
 * the given root view, stores them in the fragment's fields, and routes button clicks to cancel
 * and save through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.bellerel.cyduse.vendor.Fragments.Products.AddScrapCar;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class A_SC_FragmentImages_ViewBinding implements Unbinder {
  private A_SC_FragmentImages target;

  private View btnCancelView;
  private View btnSaveView;

  @UiThread
  public A_SC_FragmentImages_ViewBinding(final A_SC_FragmentImages target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if no view with that id exists under source, and names the
    // field in the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'cancel'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    // The raw views are kept so that unbind can still detach their listeners after the fragment's
    // fields are nulled.
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'save'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    A_SC_FragmentImages target = this.target;
    // A second call fails here because the first unbind already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn_cancel = null;
    target.btn_save = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
