/*
 * ButterKnife view binding for A_ActivityAddNotification. It looks up six views by id and stores
 * them in the activity's fields. It attaches debounced click listeners that send taps on the type
 * text, add button, image and expiry text to tv_type(), send(), iv_profile() and selectDate().
 * unbind nulls every field, detaches the four listeners and rejects a second call.
 */
package com.bellerel.cyduse.admin.Activities.Notification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityAddNotification_ViewBinding extends BaseActivityBack_ViewBinding {
  private A_ActivityAddNotification target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View tvTypeView;
  private View btnAddView;
  private View ivNotificationView;
  private View tvExpiryView;

  @UiThread
  public A_ActivityAddNotification_ViewBinding(A_ActivityAddNotification target) {
    // Binds against the activity window's decor view, so every id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_ActivityAddNotification_ViewBinding(final A_ActivityAddNotification target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'tv_type'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // The debounced listener drops rapid repeat taps, so a double tap cannot open two type
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_type();
      }
    });
    // The two edit texts get no click handler, so each is looked up and cast in one step.
    target.et_subject = Utils.findRequiredViewAsType(source, R.id.et_subject, "field 'et_subject'", EditText.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'send'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    // Image taps go to iv_profile(), which starts the storage permission check and the picker
    // chooser.
    view = Utils.findRequiredView(source, R.id.iv_notification, "field 'iv_notification' and method 'iv_profile'");
    target.iv_notification = Utils.castView(view, R.id.iv_notification, "field 'iv_notification'", ImageView.class);
    ivNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_profile();
      }
    });
    // The expiry text opens the date picker dialog, and the activity then writes the chosen date
    // back into this view.
    view = Utils.findRequiredView(source, R.id.tv_expiry, "field 'tv_expiry' and method 'selectDate'");
    target.tv_expiry = Utils.castView(view, R.id.tv_expiry, "field 'tv_expiry'", TextView.class);
    tvExpiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectDate();
      }
    });
  }

  @Override
  public void unbind() {
    A_ActivityAddNotification target = this.target;
    // Calling unbind twice throws, since the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.et_subject = null;
    target.et_message = null;
    target.btn_add = null;
    target.iv_notification = null;
    target.tv_expiry = null;

    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    ivNotificationView.setOnClickListener(null);
    ivNotificationView = null;
    tvExpiryView.setOnClickListener(null);
    tvExpiryView = null;

    super.unbind();
  }
}
