/*
 * Connects A_FragmentGeneral's annotated fields and click handlers to views in its inflated
 * layout, and undoes this in unbind. The constructor looks up each required view by id and assigns
 * it to the fragment. It wires the reset and next buttons to btn_reset() and next() through
 * debouncing listeners, keeping the two button views so that unbind can later detach their
 * listeners. unbind may run only once per binding.
 */
package com.bellerel.cyduse.admin.Fragments.Products.AddProduct;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class A_FragmentGeneral_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; unbind sets it to null to mark the bindings as cleared.
     */
    private A_FragmentGeneral target;

    /**
     * The two button views, kept only so that unbind can remove their click listeners.
     */
    private View view2131230850;
    private View view2131230838;

    public A_FragmentGeneral_ViewBinding(final A_FragmentGeneral target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type; the quoted text names the field in that error.
        target.et_product_name = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'et_product_name'", EditText.class);
        target.et_part_number = Utils.findRequiredViewAsType(source, R.id.et_part_number, "field 'et_part_number'", EditText.class);
        target.et_brand = Utils.findRequiredViewAsType(source, R.id.et_brand, "field 'et_brand'", EditText.class);
        target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
        target.et_vin_no = Utils.findRequiredViewAsType(source, R.id.et_vin_no, "field 'et_vin_no'", EditText.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_status_label = Utils.findRequiredViewAsType(source, R.id.tv_status_label, "field 'tv_status_label'", TextView.class);
        View view;
        // The message names both the field and the handler, because this one view serves both.
        view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btn_reset' and method 'btn_reset'");
        target.btn_reset = Utils.castView(view, R.id.btn_reset, "field 'btn_reset'", Button.class);
        view2131230850 = view;
        // The debouncing listener ignores a repeated click that arrives before the previous one
        // has been handled, so a quick double tap calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_reset();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'next'");
        target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
        view2131230838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.next();
            }
        });
    }

    @Override
    public void unbind() {
        A_FragmentGeneral target = this.target;
        // A second unbind call throws instead of running again on cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view tree.
        target.et_product_name = null;
        target.et_part_number = null;
        target.et_brand = null;
        target.et_desc = null;
        target.et_vin_no = null;
        target.tv_status = null;
        target.tv_status_label = null;
        target.btn_reset = null;
        target.btn_next = null;

        // Removing the listeners stops the anonymous classes, which capture the fragment, from
        // being reached through the old views.
        view2131230850.setOnClickListener(null);
        view2131230850 = null;
        view2131230838.setOnClickListener(null);
        view2131230838 = null;
    }
}
