/*
 * Connects an E_FragmentImages to its inflated layout. It finds the grid, the two buttons and the
 * preview views by id, stores them into the fragment's package-visible fields, and routes taps on
 * cancel, save and the close icon to cancel(), save() and rl_image_slide(). unbind() clears every
 * field and listener it set, so the fragment no longer holds the old view tree. Each lookup is
 * required, so a layout without one of these ids fails at bind time.
 */
package com.bellerel.cyduse.admin.Fragments.Products.EditProduct;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class E_FragmentImages_ViewBinding implements Unbinder {
  private E_FragmentImages target;

  private View btnCancelView;
  private View btnSaveView;
  private View ivCloseView;

  @UiThread
  public E_FragmentImages_ViewBinding(final E_FragmentImages target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'cancel'");
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    btnCancelView = view;
    // The debounced listener drops a second tap that arrives while one is still being handled, so
    // cancel or save does not run twice from a double tap.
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
    target.rl_image_slide = Utils.findRequiredViewAsType(source, R.id.rl_image_slide, "field 'rl_image_slide'", RelativeLayout.class);
    target.iv_product_slide = Utils.findRequiredViewAsType(source, R.id.iv_product_slide, "field 'iv_product_slide'", ImageView.class);
    target.iv_left = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'iv_left'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // The close icon has no field in the fragment; its view is kept only here so unbind can remove
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'rl_image_slide'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_image_slide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    E_FragmentImages target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.btn_cancel = null;
    target.btn_save = null;
    target.rl_image_slide = null;
    target.iv_product_slide = null;
    target.iv_left = null;
    target.iv_right = null;

    // Each listener is set to null so the buttons and close icon no longer reference the old
    // fragment through their click handlers.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
