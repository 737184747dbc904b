/*
 * Wires C_FragmentEnquiryImages to its inflated layout: the constructor finds recycler_view,
 * btn_cancel and btn_save by id, stores them in the fragment's fields and makes the two buttons
 * call cancel() and save(). unbind reverses all of it. Each lookup throws if the view is missing
 * or of the wrong type, and the quoted field text goes into the error message.
 */
package com.bellerel.cyduse.customer.Fragments.Enquiry;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class C_FragmentEnquiryImages_ViewBinding implements Unbinder {
  private C_FragmentEnquiryImages target;

  private View btnCancelView;

  private View btnSaveView;

  public C_FragmentEnquiryImages_ViewBinding(final C_FragmentEnquiryImages target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Kept in btnCancelView so that unbind can detach the listener later.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'cancel'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelView = view;
    // Butter Knife's debouncing listener drops clicks that arrive while an earlier click is still
    // being handled, so a double tap runs cancel() once.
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
  public void unbind() {
    C_FragmentEnquiryImages target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call fails here instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn_cancel = null;
    target.btn_save = null;

    // Detaching the listeners drops the views' references to the fragment.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
