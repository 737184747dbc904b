/*
 * ButterKnife binding for the edit screen. The constructor looks up each required view, casts it
 * and assigns it to the activity's field. For the four clickable views it also installs a
 * debouncing listener that calls the matching handler method. Those views are kept in fields so
 * unbind() can detach their listeners. unbind() can run only once: it clears the activity's
 * fields, then the base class bindings.
 */
package com.bellerel.cyduse.admin.Activities.Notification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityEditNotification_ViewBinding extends BaseActivityBack_ViewBinding {
  private A_ActivityEditNotification target;

  private View tvTypeClickTarget;

  private View btnAddClickTarget;

  private View ivNotificationClickTarget;

  private View tvExpiryClickTarget;

  public A_ActivityEditNotification_ViewBinding(A_ActivityEditNotification target) {
    // Without an explicit root, the window's decor view is searched, so setContentView() must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public A_ActivityEditNotification_ViewBinding(final A_ActivityEditNotification target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with this description string when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'tv_type'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeClickTarget = view;
    // DebouncingOnClickListener ignores a second click that arrives right after the first, so a
    // rapid double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_type();
      }
    });
    target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'", EditText.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'send'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    btnAddClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'iv_notification' and method 'iv_profile'");
    target.iv_notification = Utils.castView(view, R.id.iv_notification, "field 'iv_notification'", ImageView.class);
    ivNotificationClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_profile();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expiry, "field 'tv_expiry' and method 'selectDate'");
    target.tv_expiry = Utils.castView(view, R.id.tv_expiry, "field 'tv_expiry'", TextView.class);
    tvExpiryClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
  }

  @Override
  public void unbind() {
    A_ActivityEditNotification target = this.target;
    // A second unbind() call fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.et_subject = null;
    target.et_message = null;
    target.btn_add = null;
    target.iv_notification = null;
    target.tv_expiry = null;

    // Removing the listeners drops their references to the activity.
    tvTypeClickTarget.setOnClickListener(null);
    tvTypeClickTarget = null;
    btnAddClickTarget.setOnClickListener(null);
    btnAddClickTarget = null;
    ivNotificationClickTarget.setOnClickListener(null);
    ivNotificationClickTarget = null;
    tvExpiryClickTarget.setOnClickListener(null);
    tvExpiryClickTarget = null;

    // Base bindings are released last, after this class's own views.
    super.unbind();
  }
}
