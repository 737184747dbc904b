/*
 * Connects V_ActivityHelp's tv_mail view to its mail method and removes that link again. The
 * one-argument constructor binds against the activity's decor view. The two-argument one looks up
 * the required view, keeps it in tvMail and attaches a debouncing click listener. unbind may run
 * only once: it clears target, detaches the listener, then lets the parent unbind.
 */
package com.bellerel.cyduse.vendor.Activities.Settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class V_ActivityHelp_ViewBinding extends BaseActivityBack_ViewBinding {
  private V_ActivityHelp target;

  private View tvMail;

  public V_ActivityHelp_ViewBinding(V_ActivityHelp target) {
    this(target, target.getWindow().getDecorView());
  }

  public V_ActivityHelp_ViewBinding(final V_ActivityHelp target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_mail, "method 'mail'");
    tvMail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mail();
      }
    });
  }

  @Override
  public void unbind() {
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvMail.setOnClickListener(null);
    tvMail = null;

    super.unbind();
  }
}
