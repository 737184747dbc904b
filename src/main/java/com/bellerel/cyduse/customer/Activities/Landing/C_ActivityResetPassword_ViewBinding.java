/*
 * Connects C_ActivityResetPassword's two password fields, the reset button and the login label to
 * the views with matching ids. It sends debounced clicks on the reset button to btn_reset().
 * unbind() nulls those fields and removes the listener, and a second call throws.
 */
package com.bellerel.cyduse.customer.Activities.Landing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class C_ActivityResetPassword_ViewBinding implements Unbinder {
  private C_ActivityResetPassword target;

  private View view2131230850;

  public C_ActivityResetPassword_ViewBinding(C_ActivityResetPassword target) {
    // The decor view is the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityResetPassword_ViewBinding(final C_ActivityResetPassword target, View source) {
    this.target = target;

    View view;
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.et_confirm_pwd = Utils.findRequiredViewAsType(source, R.id.et_confirm_pwd, "field 'et_confirm_pwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'btn_reset'");
    target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
    // The button is kept so that unbind() can remove its listener later.
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_reset();
      }
    });
    target.tv_login_label = Utils.findRequiredViewAsType(source, R.id.tv_login_label, "field 'tv_login_label'", TextView.class);
  }

  @Override
  public void unbind() {
    C_ActivityResetPassword target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pwd = null;
    target.et_confirm_pwd = null;
    target.btn_reset = null;
    target.tv_login_label = null;

    view2131230850.setOnClickListener(null);
    view2131230850 = null;
  }
}
