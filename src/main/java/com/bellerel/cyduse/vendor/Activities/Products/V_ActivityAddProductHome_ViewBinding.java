/*
 * Binds V_ActivityAddProductHome's annotated fields to views found by id in the given source, and
 * wires the three buttons to their handlers. Each click listener is a DebouncingOnClickListener
 * that calls search, btn_add_scrap_car or btn_proceed on the target. The clicked views are kept in
 * the fields view7f080088, view7f080066 and view7f08007b so unbind can detach their listeners.
 * unbind then nulls every bound field and calls the base unbind; a second call throws
 * IllegalStateException.
 */
package com.bellerel.cyduse.vendor.Activities.Products;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;

public class V_ActivityAddProductHome_ViewBinding extends BaseActivityBack_ViewBinding {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private V_ActivityAddProductHome target;

    private View view7f080088;
    private View view7f080066;
    private View view7f08007b;

    @UiThread
    public V_ActivityAddProductHome_ViewBinding(V_ActivityAddProductHome target) {
        // Uses the window's decor view as the root that is searched for ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public V_ActivityAddProductHome_ViewBinding(final V_ActivityAddProductHome target, View source) {
        // The base class binds its own views first, before this class's fields.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is of another type; the
        // text names the field in that error.
        target.tv_desc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tv_desc1'", TextView.class);
        target.tv_desc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tv_desc2'", TextView.class);
        target.tv_desc3 = Utils.findRequiredViewAsType(source, R.id.tv_desc3, "field 'tv_desc3'", TextView.class);
        target.tv_or = Utils.findRequiredViewAsType(source, R.id.tv_or, "field 'tv_or'", TextView.class);
        target.tv_or1 = Utils.findRequiredViewAsType(source, R.id.tv_or1, "field 'tv_or1'", TextView.class);
        // Button ids are looked up as plain views first, so the same reference can be cast into
        // the field and also kept for clearing its listener later.
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'search'");
        target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
        view7f080088 = view;
        // The debouncing listener filters rapid repeat taps, so a double tap does not start two
        // searches.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.search();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_scrap_car, "field 'btn_add_scrap_car' and method 'btn_add_scrap_car'");
        target.btn_add_scrap_car = Utils.castView(view, R.id.btn_add_scrap_car, "field 'btn_add_scrap_car'", Button.class);
        view7f080066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_add_scrap_car();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_proceed, "field 'btn_proceed' and method 'btn_proceed'");
        target.btn_proceed = Utils.castView(view, R.id.btn_proceed, "field 'btn_proceed'", Button.class);
        view7f08007b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_proceed();
            }
        });
        // The autocomplete field has no click handler, so it is bound without keeping a view
        // reference.
        target.actPartNumber = Utils.findRequiredViewAsType(source, R.id.act_part_number, "field 'actPartNumber'", AppCompatAutoCompleteTextView.class);
    }

    @Override
    public void unbind() {
        V_ActivityAddProductHome target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_desc1 = null;
        target.tv_desc2 = null;
        target.tv_desc3 = null;
        target.tv_or = null;
        target.tv_or1 = null;
        target.btn_search = null;
        target.btn_add_scrap_car = null;
        target.btn_proceed = null;
        target.actPartNumber = null;

        // Listeners are removed so the buttons no longer hold references to the target.
        view7f080088.setOnClickListener(null);
        view7f080088 = null;
        view7f080066.setOnClickListener(null);
        view7f080066 = null;
        view7f08007b.setOnClickListener(null);
        view7f08007b = null;

        // Base bindings are cleared last, after this class's fields.
        super.unbind();
    }
}
