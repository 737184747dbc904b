/*
 * Binds the chat screen's views and click handlers to the activity. The constructor first lets the
 * base binding set up its own views. It then looks up each required id in the source view and
 * stores the result in the activity's fields. For five ids it attaches a debouncing click listener
 * that calls a handler method on the activity. unbind works in reverse: it nulls the fields,
 * detaches and drops the listener views, and finishes with the base class. A binding can be
 * cleared only once.
 */
package com.bellerel.cyduse.admin.Activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class A_ActivityChat_ViewBinding extends BaseActivityBack_ViewBinding {
  private A_ActivityChat target;

  /**
   * Views that carry a listener are kept here because the activity has no field for them, and
   * unbind needs them to detach the listener.
   */
  private View ivSendView;

  private View ivCloseView;

  private View ivAttachmentsView;

  private View btnCancelView;

  private View btnSendView;

  @UiThread
  public A_ActivityChat_ViewBinding(A_ActivityChat target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs. Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public A_ActivityChat_ViewBinding(final A_ActivityChat target, View source) {
    // The base binding handles its own views before this class touches any of the chat views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etMes = Utils.findRequiredViewAsType(source, R.id.et_mes, "field 'etMes'", EditText.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.mes_area = Utils.findRequiredViewAsType(source, R.id.mes_area, "field 'mes_area'", LinearLayout.class);
    target.rl_image_slide = Utils.findRequiredViewAsType(source, R.id.rl_image_slide, "field 'rl_image_slide'", RelativeLayout.class);
    target.rl_image_chat = Utils.findRequiredViewAsType(source, R.id.rl_image_chat, "field 'rl_image_chat'", RelativeLayout.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_chat, "field 'iv_chat'", ImageView.class);
    target.iv_product_slide = Utils.findRequiredViewAsType(source, R.id.iv_product_slide, "field 'iv_product_slide'", ImageView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "method 'sendMessage'");
    ivSendView = view;
    // The debouncing listener drops a rapid second click, so a double tap calls sendMessage only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_attachments, "method 'iv_attachments'");
    ivAttachmentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_attachments();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancel'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send, "method 'send'");
    btnSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override
  public void unbind() {
    A_ActivityChat target = this.target;
    // A null target marks a binding that was already cleared, so calling unbind a second time
    // throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etMes = null;
    target.tvEmpty = null;
    target.mes_area = null;
    target.rl_image_slide = null;
    target.rl_image_chat = null;
    target.iv_chat = null;
    target.iv_product_slide = null;
    target.iv_right = null;

    // Detaching the listeners drops the anonymous classes' hold on the activity they captured.
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivAttachmentsView.setOnClickListener(null);
    ivAttachmentsView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSendView.setOnClickListener(null);
    btnSendView = null;

    // The base class unbinds last, after this class has cleared its own fields.
    super.unbind();
  }
}
