/*
 * Connects E_FragmentData's annotated view fields and click methods to the views of an inflated
 * layout. The constructor looks up each id in source and stores the typed view in the fragment's
 * field. For each clickable view it also keeps the view in a private field and installs a listener
 * that calls the matching fragment method. unbind reverses this once: it nulls the fragment's view
 * fields, detaches every stored listener and drops the stored views.
 */
package com.bellerel.cyduse.admin.Fragments.Products.EditProduct;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class E_FragmentData_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set to null by unbind, which is how a second unbind call is
     * detected.
     */
    private E_FragmentData target;

    /**
     * Each field keeps one clickable view, one per click handler, so unbind can remove its
     * listener without looking the view up again.
     */
    private View view7f08036a;
    private View view7f08036c;
    private View view7f080372;
    private View view7f08036d;
    private View view7f0802ea;
    private View view7f080382;
    private View view7f080370;
    private View view7f080082;
    private View view7f080076;

    public E_FragmentData_ViewBinding(final E_FragmentData target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and the quoted
        // description names the field and method in that error. castView then checks that the view
        // is a TextView before assigning it.
        view = Utils.findRequiredView(source, R.id.tv_select_car_maker, "field 'tv_select_car_maker' and method 'tv_select_car_maker'");
        target.tv_select_car_maker = Utils.castView(view, R.id.tv_select_car_maker, "field 'tv_select_car_maker'", TextView.class);
        view7f08036a = view;
        // The listener calls back into the fragment through the captured target, and the
        // debouncing base class routes the click through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_select_car_maker();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_model, "field 'tv_select_model' and method 'tv_select_model'");
        target.tv_select_model = Utils.castView(view, R.id.tv_select_model, "field 'tv_select_model'", TextView.class);
        view7f08036c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_select_model();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_year, "field 'tv_select_year' and method 'tv_select_year'");
        target.tv_select_year = Utils.castView(view, R.id.tv_select_year, "field 'tv_select_year'", TextView.class);
        view7f080372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_select_year();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_modification, "field 'tv_select_modification' and method 'tv_select_modification'");
        target.tv_select_modification = Utils.castView(view, R.id.tv_select_modification, "field 'tv_select_modification'", TextView.class);
        view7f08036d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_select_modification();
            }
        });
        // Class has no click handler, so only a typed lookup is needed and no view is kept for
        // unbind.
        target.tv_select_class = Utils.findRequiredViewAsType(source, R.id.tv_select_class, "field 'tv_select_class'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_category, "field 'tv_category' and method 'tv_category'");
        target.tv_category = Utils.castView(view, R.id.tv_category, "field 'tv_category'", TextView.class);
        view7f0802ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_category();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_variant, "field 'tv_select_variant' and method 'tv_select_variant'");
        target.tv_select_variant = Utils.castView(view, R.id.tv_select_variant, "field 'tv_select_variant'", TextView.class);
        view7f080370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_select_variant();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sub_category, "field 'tv_sub_category' and method 'tv_sub_category'");
        target.tv_sub_category = Utils.castView(view, R.id.tv_sub_category, "field 'tv_sub_category'", TextView.class);
        view7f080382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tv_sub_category();
            }
        });
        // The boxes and the category label are bound without click handlers, in the same way as
        // the class label.
        target.et_mrp = Utils.findRequiredViewAsType(source, R.id.et_mrp, "field 'et_mrp'", EditText.class);
        target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
        target.et_qty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'et_qty'", EditText.class);
        target.tv_category_label = Utils.findRequiredViewAsType(source, R.id.tv_category_label, "field 'tv_category_label'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'btn_reset'");
        target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
        view7f080082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btn_reset();
            }
        });
        // The Next button calls next(), which validates and pages forward.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'next'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view7f080076 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.next();
            }
        });
    }

    @Override
    public void unbind() {
        E_FragmentData target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields are null until the fragment is bound again.
        target.tv_select_car_maker = null;
        target.tv_select_model = null;
        target.tv_select_year = null;
        target.tv_select_modification = null;
        target.tv_select_class = null;
        target.tv_category = null;
        target.tv_select_variant = null;
        target.tv_sub_category = null;
        target.et_mrp = null;
        target.et_price = null;
        target.et_qty = null;
        target.tv_category_label = null;
        target.btn_reset = null;
        target.btn_next = null;

        // Each listener captures the fragment, so removing it stops a view that is still alive
        // from calling into that fragment.
        view7f08036a.setOnClickListener(null);
        view7f08036a = null;
        view7f08036c.setOnClickListener(null);
        view7f08036c = null;
        view7f080372.setOnClickListener(null);
        view7f080372 = null;
        view7f08036d.setOnClickListener(null);
        view7f08036d = null;
        view7f0802ea.setOnClickListener(null);
        view7f0802ea = null;
        view7f080370.setOnClickListener(null);
        view7f080370 = null;
        view7f080382.setOnClickListener(null);
        view7f080382 = null;
        view7f080082.setOnClickListener(null);
        view7f080082 = null;
        view7f080076.setOnClickListener(null);
        view7f080076 = null;
    }
}
