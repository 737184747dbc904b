/*
 * Connects the views of the product-compatibility screen to fields of ActivityProductCompatible
 * and sends clicks on six views to its handler methods. The two-argument constructor looks up each
 * view under a root view and throws if one is absent. It stores each view into the activity's
 * field, and for clickable views it also keeps the view here and attaches a debouncing click
 * listener. unbind reverses all of that: it nulls the activity's fields, detaches those listeners
 * and then runs the base class cleanup, so it may run only once per binding.
 */
package com.bellerel.cyduse.admin.Activities.Product;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

/**
 * ActivityProductCompatible_ViewBinding Class
 * to bind xml views!
 */
public class ActivityProductCompatible_ViewBinding extends BaseActivityBack_ViewBinding {
    /**
     * The bound activity, set by the constructor and cleared by unbind, which takes null here as
     * the sign of a second call.
     */
    private ActivityProductCompatible target;
    /**
     * Each View field here holds a view that got a click listener. It is kept only so unbind can
     * remove that listener, since the activity holds its own typed references.
     */
    private View carMakerView;
    private View selectModelView;
    private View selectVariantView;
    private View selectModificationView;
    private View addView;
    private View resetView;

    /**
     * Binds against the activity's window decor view, so any view in the activity's content can be
     * found.
     */
    public ActivityProductCompatible_ViewBinding(ActivityProductCompatible activityProductCompatible) {
        this(activityProductCompatible, activityProductCompatible.getWindow().getDecorView());
    }

    public ActivityProductCompatible_ViewBinding(final ActivityProductCompatible activityProductCompatible, View view) {
        // The base binding runs first and binds what BaseActivityBack declares before the views of
        // this screen are bound.
        super(activityProductCompatible, view);
        this.target = activityProductCompatible;
        // findRequiredViewAsType throws IllegalStateException if the id is not in the view tree or
        // the view has another type. The quoted text names the field in that message.
        activityProductCompatible.recycler_view = Utils.findRequiredViewAsType(view, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        activityProductCompatible.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        activityProductCompatible.tv_part_number_label = Utils.findRequiredViewAsType(view, R.id.tv_part_number_label, "field 'tv_part_number_label'", TextView.class);
        activityProductCompatible.tv_part_number = Utils.findRequiredViewAsType(view, R.id.tv_part_number, "field 'tv_part_number'", TextView.class);
        activityProductCompatible.tv_model_label = Utils.findRequiredViewAsType(view, R.id.tv_model_label, "field 'tv_model_label'", TextView.class);
        activityProductCompatible.tv_model = Utils.findRequiredViewAsType(view, R.id.tv_model, "field 'tv_model'", TextView.class);
        activityProductCompatible.tv_brand_label = Utils.findRequiredViewAsType(view, R.id.tv_brand_label, "field 'tv_brand_label'", TextView.class);
        activityProductCompatible.tv_brand = Utils.findRequiredViewAsType(view, R.id.tv_brand, "field 'tv_brand'", TextView.class);
        activityProductCompatible.tv_year_label = Utils.findRequiredViewAsType(view, R.id.tv_year_label, "field 'tv_year_label'", TextView.class);
        activityProductCompatible.tv_year = Utils.findRequiredViewAsType(view, R.id.tv_year, "field 'tv_year'", TextView.class);
        activityProductCompatible.tv_variant_label = Utils.findRequiredViewAsType(view, R.id.tv_variant_label, "field 'tv_variant_label'", TextView.class);
        activityProductCompatible.tv_variant = Utils.findRequiredViewAsType(view, R.id.tv_variant, "field 'tv_variant'", TextView.class);
        activityProductCompatible.tv_engine_label = Utils.findRequiredViewAsType(view, R.id.tv_engine_label, "field 'tv_engine_label'", TextView.class);
        activityProductCompatible.tv_engine = Utils.findRequiredViewAsType(view, R.id.tv_engine, "field 'tv_engine'", TextView.class);
        activityProductCompatible.tv_label = Utils.findRequiredViewAsType(view, R.id.tv_label, "field 'tv_label'", TextView.class);
        // Views that are both a field and a click target are looked up once as a plain View and
        // then cast, so the field and the listener share the same instance.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_car_maker, "field 'tv_car_maker' and method 'tv_car_maker'");
        activityProductCompatible.tv_car_maker = Utils.castView(findRequiredView, R.id.tv_car_maker, "field 'tv_car_maker'", TextView.class);
        this.carMakerView = findRequiredView;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a rapid double tap calls tv_car_maker once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activityProductCompatible.tv_car_maker();
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_select_model, "field 'tv_s_model' and method 'tv_select_model'");
        // The field tv_s_model is filled from the view with id tv_select_model, so the field name
        // and the id differ.
        activityProductCompatible.tv_s_model = Utils.castView(findRequiredView2, R.id.tv_select_model, "field 'tv_s_model'", TextView.class);
        this.selectModelView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activityProductCompatible.tv_select_model();
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_select_variant, "field 'tv_s_variant' and method 'tv_select_variant'");
        activityProductCompatible.tv_s_variant = Utils.castView(findRequiredView3, R.id.tv_select_variant, "field 'tv_s_variant'", TextView.class);
        this.selectVariantView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activityProductCompatible.tv_select_variant();
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_select_modification, "field 'tv_modification' and method 'tv_select_modification'");
        activityProductCompatible.tv_modification = Utils.castView(findRequiredView4, R.id.tv_select_modification, "field 'tv_modification'", TextView.class);
        this.selectModificationView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activityProductCompatible.tv_select_modification();
            }
        });
        // actPartNumber is bound as an AppCompatAutoCompleteTextView with no click handler.
        activityProductCompatible.actPartNumber = Utils.findRequiredViewAsType(view, R.id.act_part_number, "field 'actPartNumber'", AppCompatAutoCompleteTextView.class);
        // btn_add and btn_rest get only click handlers and the activity has no field for them, so
        // addView and resetView are the only references kept to them.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.btn_add, "method 'add'");
        this.addView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activityProductCompatible.add();
            }
        });
        View findRequiredView6 =Utils.findRequiredView(view, R.id.btn_rest, "method 'btn_reset'");
        this.resetView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                activityProductCompatible.btn_reset();
            }
        });
    }

    /**
     * Nulls the activity's view fields and removes each click listener, so the activity no longer
     * reaches the views through this binding. A second call throws IllegalStateException because
     * target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ActivityProductCompatible activityProductCompatible = this.target;
        if (activityProductCompatible != null) {
            // target is cleared first, so any later call to unbind goes to the throw at the end.
            this.target = null;
            activityProductCompatible.recycler_view = null;
            activityProductCompatible.tv_name = null;
            activityProductCompatible.tv_part_number_label = null;
            activityProductCompatible.tv_part_number = null;
            activityProductCompatible.tv_model_label = null;
            activityProductCompatible.tv_model = null;
            activityProductCompatible.tv_brand_label = null;
            activityProductCompatible.tv_brand = null;
            activityProductCompatible.tv_year_label = null;
            activityProductCompatible.tv_year = null;
            activityProductCompatible.tv_variant_label = null;
            activityProductCompatible.tv_variant = null;
            activityProductCompatible.tv_engine_label = null;
            activityProductCompatible.tv_engine = null;
            activityProductCompatible.tv_label = null;
            activityProductCompatible.tv_car_maker = null;
            activityProductCompatible.tv_s_model = null;
            activityProductCompatible.tv_s_variant = null;
            activityProductCompatible.tv_modification = null;
            activityProductCompatible.actPartNumber = null;
            // Each listener is removed before its reference is dropped, because once the field is
            // null there is no way left to reach that view.
            this.carMakerView.setOnClickListener(null);
            this.carMakerView = null;
            this.selectModelView.setOnClickListener(null);
            this.selectModelView = null;
            this.selectVariantView.setOnClickListener(null);
            this.selectVariantView = null;
            this.selectModificationView.setOnClickListener(null);
            this.selectModificationView = null;
            this.addView.setOnClickListener(null);
            this.addView = null;
            this.resetView.setOnClickListener(null);
            this.resetView = null;
            // Base cleanup runs last. @CallSuper requires any subclass that overrides unbind to
            // call this method as well.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
