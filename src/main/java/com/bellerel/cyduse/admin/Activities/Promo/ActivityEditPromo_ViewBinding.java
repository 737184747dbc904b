/*
 * Binds the promo form's views to fields of ActivityEditPromo. Clicks on the two date views and
 * the save button are sent to tv_valid_from, tv_valid_to and save. A required view missing from
 * the layout makes the constructor throw. unbind nulls those fields, detaches the three listeners
 * and then runs the base cleanup, and a second call throws IllegalStateException.
 */
package com.bellerel.cyduse.admin.Activities.Promo;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

/**
 * ActivityEditPromo_ViewBinding Class
 * to bind xml views!
 */
public class ActivityEditPromo_ViewBinding extends BaseActivityBack_ViewBinding {
    /**
     * Set in the constructor and nulled by unbind. Null here marks the bindings as already
     * cleared.
     */
    private ActivityEditPromo target;
    /**
     * Kept only so that unbind can remove the click listeners from these views.
     */
    private View validFromView;
    private View validToView;
    private View saveView;

    /**
     * Uses the window's decor view as the root, so views anywhere in the activity's content can be
     * found.
     */
    public ActivityEditPromo_ViewBinding(ActivityEditPromo activityEditAddress) {
        this(activityEditAddress, activityEditAddress.getWindow().getDecorView());
    }

    public ActivityEditPromo_ViewBinding(final ActivityEditPromo activityEditPromo, View view) {
        super(activityEditPromo, view);
        this.target = activityEditPromo;
        activityEditPromo.et_code = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'et_code'", EditText.class);
        // Looked up once as a View so the same instance serves as both the typed field and the
        // click target.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_valid_from, "field 'tv_valid_from' and method 'tv_valid_from'");
        activityEditPromo.tv_valid_from = Utils.castView(findRequiredView, R.id.tv_valid_from, "field 'tv_valid_from'", TextView.class);
        this.validFromView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activityEditPromo.tv_valid_from();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_valid_to, "field 'tv_valid_to' and method 'tv_valid_to'");
        activityEditPromo.tv_valid_to = Utils.castView(findRequiredView2, R.id.tv_valid_to, "field 'tv_valid_to'", TextView.class);
        this.validToView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activityEditPromo.tv_valid_to();
            }
        });
        activityEditPromo.et_discount = Utils.findRequiredViewAsType(view, R.id.et_discount, "field 'et_discount'", EditText.class);
        activityEditPromo.et_max = Utils.findRequiredViewAsType(view, R.id.et_max, "field 'et_max'", EditText.class);
        activityEditPromo.et_min_purchase = Utils.findRequiredViewAsType(view, R.id.et_min_purchase, "field 'et_min_purchase'", EditText.class);
        // The save button has no field in the activity, so only its click handler is bound.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.btn_save, "method 'save'");
        this.saveView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activityEditPromo.save();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityEditPromo activityEditPromo = this.target;
        if (activityEditPromo != null) {
            // Nulled before anything else, so a repeat call ends at the throw below rather than
            // touching cleared fields.
            this.target = null;
            activityEditPromo.et_code = null;
            activityEditPromo.tv_valid_from = null;
            activityEditPromo.tv_valid_to = null;
            activityEditPromo.et_discount = null;
            activityEditPromo.et_max = null;
            activityEditPromo.et_min_purchase = null;
            this.validFromView.setOnClickListener(null);
            this.validFromView = null;
            this.validToView.setOnClickListener(null);
            this.validToView = null;
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            // The base bindings are released last, after this screen's own bindings.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
