/*
 * Wires V_ActivityEditScrap's views once the base binding has done its part. The constructor looks
 * up et_name into the activity's etName field and makes btn_save call save() through a debouncing
 * click listener. unbind reverses this by clearing the field and the listener, and it throws if
 * called a second time.
 */
package com.bellerel.cyduse.vendor.Activities.ScrapCar;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class V_ActivityEditScrap_ViewBinding extends BaseActivityBack_ViewBinding {
  private V_ActivityEditScrap target;

  private View btnSave;

  public V_ActivityEditScrap_ViewBinding(V_ActivityEditScrap target) {
    // Without an explicit root view, the lookups run against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public V_ActivityEditScrap_ViewBinding(final V_ActivityEditScrap target, View source) {
    super(target, source);

    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'save'");
    btnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
  }

  @Override
  public void unbind() {
    V_ActivityEditScrap target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;

    btnSave.setOnClickListener(null);
    btnSave = null;

    super.unbind();
  }
}
