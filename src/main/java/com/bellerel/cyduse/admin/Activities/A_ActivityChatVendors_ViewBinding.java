/*
 * Butter Knife view binding for A_ActivityChatVendors: it looks up the list, empty-state text and
 * add button in the given root, and routes debounced button clicks to target.add(). unbind clears
 * those fields and the click listener, and a second unbind throws.
 */
package com.bellerel.cyduse.admin.Activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class A_ActivityChatVendors_ViewBinding extends BaseActivityBack_ViewBinding {
  private A_ActivityChatVendors target;

  private View view7f080114;

  @UiThread
  public A_ActivityChatVendors_ViewBinding(A_ActivityChatVendors target) {
    // Binds against the activity's decor view, so all ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_ActivityChatVendors_ViewBinding(final A_ActivityChatVendors target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fb_add, "field 'fb_add' and method 'add'");
    target.fb_add = Utils.castView(view, R.id.fb_add, "field 'fb_add'", FloatingActionButton.class);
    view7f080114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind() {
    A_ActivityChatVendors target = this.target;
    // target is nulled below, which makes this check reject a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_empty = null;
    target.fb_add = null;

    view7f080114.setOnClickListener(null);
    view7f080114 = null;

    super.unbind();
  }
}
