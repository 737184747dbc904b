/*
 * Connects V_ActivityConfirmDetails to its views. The two-argument constructor looks up each
 * annotated field by id under a root view, checks its type and assigns it, then attaches a click
 * listener to the confirm button that calls update(). unbind reverses this by nulling each field
 * and detaching that listener, and it may run only once.
 */
package com.bellerel.cyduse.vendor.Activities.Landing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class V_ActivityConfirmDetails_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a second unbind is detected.
   */
  private V_ActivityConfirmDetails target;

  /**
   * Kept so unbind can still reach the confirm view after the activity's btn_confirm field has
   * been nulled.
   */
  private View btnConfirmView;

  /**
   * With no root given, lookups search the whole window through its decor view, so the activity's
   * content view must already be set.
   */
  public V_ActivityConfirmDetails_ViewBinding(V_ActivityConfirmDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  public V_ActivityConfirmDetails_ViewBinding(final V_ActivityConfirmDetails target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field from its description string, when
    // the id is absent under source or the view has another type. A layout change that drops or
    // retypes a view therefore fails here rather than later.
    target.tv_account_label = Utils.findRequiredViewAsType(source, R.id.tv_account_label, "field 'tv_account_label'", TextView.class);
    target.tv_details_for = Utils.findRequiredViewAsType(source, R.id.tv_details_for, "field 'tv_details_for'", TextView.class);
    target.tv_address_details = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tv_address_details'", TextView.class);
    target.tv_company_name_label = Utils.findRequiredViewAsType(source, R.id.tv_company_name_label, "field 'tv_company_name_label'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_gst_label = Utils.findRequiredViewAsType(source, R.id.tv_gst_label, "field 'tv_gst_label'", TextView.class);
    target.tv_gst = Utils.findRequiredViewAsType(source, R.id.tv_gst, "field 'tv_gst'", TextView.class);
    target.tv_address_label = Utils.findRequiredViewAsType(source, R.id.tv_address_label, "field 'tv_address_label'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_landmark_label = Utils.findRequiredViewAsType(source, R.id.tv_landmark_label, "field 'tv_landmark_label'", TextView.class);
    target.tv_landmark = Utils.findRequiredViewAsType(source, R.id.tv_landmark, "field 'tv_landmark'", TextView.class);
    target.tv_bank_acc_details = Utils.findRequiredViewAsType(source, R.id.tv_bank_acc_details, "field 'tv_bank_acc_details'", TextView.class);
    target.tv_acc_no_label = Utils.findRequiredViewAsType(source, R.id.tv_acc_no_label, "field 'tv_acc_no_label'", TextView.class);
    target.tv_acc_no = Utils.findRequiredViewAsType(source, R.id.tv_acc_no, "field 'tv_acc_no'", TextView.class);
    target.tv_acc_name_label = Utils.findRequiredViewAsType(source, R.id.tv_acc_name_label, "field 'tv_acc_name_label'", TextView.class);
    target.tv_acc_name = Utils.findRequiredViewAsType(source, R.id.tv_acc_name, "field 'tv_acc_name'", TextView.class);
    target.tv_bank_name_label = Utils.findRequiredViewAsType(source, R.id.tv_bank_name_label, "field 'tv_bank_name_label'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_branch_label = Utils.findRequiredViewAsType(source, R.id.tv_branch_label, "field 'tv_branch_label'", TextView.class);
    target.tv_branch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tv_branch'", TextView.class);
    target.tv_ifsc_label = Utils.findRequiredViewAsType(source, R.id.tv_ifsc_label, "field 'tv_ifsc_label'", TextView.class);
    target.tv_ifsc = Utils.findRequiredViewAsType(source, R.id.tv_ifsc, "field 'tv_ifsc'", TextView.class);
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", Button.class);
    // Confirm is first fetched as a plain View because the same view serves both the field and the
    // click method, which the description names together.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'update'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener ignores further debounced clicks until the main thread has run its
    // queue after the current click. This keeps a rapid double tap from calling update twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the target captured in the constructor, so the button keeps the activity
        // reachable until unbind removes the listener.
        target.update();
      }
    });
  }

  @Override
  public void unbind() {
    V_ActivityConfirmDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its view tree.
    target.tv_account_label = null;
    target.tv_details_for = null;
    target.tv_address_details = null;
    target.tv_company_name_label = null;
    target.tv_company_name = null;
    target.tv_gst_label = null;
    target.tv_gst = null;
    target.tv_address_label = null;
    target.tv_address = null;
    target.tv_landmark_label = null;
    target.tv_landmark = null;
    target.tv_bank_acc_details = null;
    target.tv_acc_no_label = null;
    target.tv_acc_no = null;
    target.tv_acc_name_label = null;
    target.tv_acc_name = null;
    target.tv_bank_name_label = null;
    target.tv_bank_name = null;
    target.tv_branch_label = null;
    target.tv_branch = null;
    target.tv_ifsc_label = null;
    target.tv_ifsc = null;
    target.btn_back = null;
    target.btn_confirm = null;

    // The listener captures target, so removing it is what releases the activity from the confirm
    // button.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
