/*
 * Binds the login form's views to its activity. Three views are stored as plain fields: the
 * username field, the password field and a label. Three more get debouncing click listeners:
 * tv_pwd calls pwd(), tv_signup calls signup() and btn_login calls btn_login(). unbind() nulls
 * every field, clears each listener, and throws if called twice.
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

public class C_ActivityLogin_ViewBinding implements Unbinder {
  private C_ActivityLogin target;

  /**
   * Each view with a listener is also held here, because unbind() must clear the listener after
   * the activity's fields are already nulled.
   */
  private View tvPwdView;
  private View tvSignupView;
  private View btnLoginView;

  public C_ActivityLogin_ViewBinding(C_ActivityLogin target) {
    // Roots the lookup at the decor view, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public C_ActivityLogin_ViewBinding(final C_ActivityLogin target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the id is absent or the
    // view is not of the given class.
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_uname, "field 'etUserName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.tv_login_label = Utils.findRequiredViewAsType(source, R.id.tv_login_label, "field 'tv_login_label'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pwd, "field 'tv_pwd' and method 'pwd'");
    target.tv_pwd = Utils.castView(view, R.id.tv_pwd, "field 'tv_pwd'", TextView.class);
    tvPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_signup, "field 'tv_signup' and method 'signup'");
    target.tv_signup = Utils.castView(view, R.id.tv_signup, "field 'tv_signup'", TextView.class);
    tvSignupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signup();
      }
    });
    // The field is named btnLogin, but the click goes to the activity's btn_login() method.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'btn_login'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_login();
      }
    });
  }

  @Override
  public void unbind() {
    C_ActivityLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUserName = null;
    target.etPwd = null;
    target.tv_login_label = null;
    target.tv_pwd = null;
    target.tv_signup = null;
    target.btnLogin = null;

    // Removing the listener drops the anonymous class, which holds the final target, so the view
    // no longer keeps a reference to the activity.
    tvPwdView.setOnClickListener(null);
    tvPwdView = null;
    tvSignupView.setOnClickListener(null);
    tvSignupView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
  }
}
