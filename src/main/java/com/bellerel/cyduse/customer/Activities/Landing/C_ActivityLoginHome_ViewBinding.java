/*
 * Binds the login-home screen's two buttons to its activity. The constructor finds each required
 * view under the source view and stores it in the activity's button field. It then attaches a
 * debouncing click listener: the login button calls login() and the signup button calls
 * btn_signup(). unbind() undoes all of this once, and a second call throws.
 */
package com.bellerel.cyduse.customer.Activities.Landing;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class C_ActivityLoginHome_ViewBinding implements Unbinder {
  private C_ActivityLoginHome target;

  /**
   * Kept so unbind() can remove the listener attached to this view.
   */
  private View btnLoginView;
  private View btnSignupView;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set or the
   * required-view lookups fail.
   */
  public C_ActivityLoginHome_ViewBinding(C_ActivityLoginHome target) {
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityLoginHome_ViewBinding(final C_ActivityLoginHome target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'login'");
    target.btn_login = Utils.castView(view, R.id.btn_login, "field 'btn_login'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_signup, "field 'btn_signup' and method 'btn_signup'");
    target.btn_signup = Utils.castView(view, R.id.btn_signup, "field 'btn_signup'", Button.class);
    btnSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_signup();
      }
    });
  }

  @Override
  public void unbind() {
    C_ActivityLoginHome target = this.target;
    // A second unbind() fails loudly here instead of calling setOnClickListener on views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_login = null;
    target.btn_signup = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnSignupView.setOnClickListener(null);
    btnSignupView = null;
  }
}
