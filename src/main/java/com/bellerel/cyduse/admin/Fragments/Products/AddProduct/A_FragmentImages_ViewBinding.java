/*
 * Connects A_FragmentImages' recycler view and its cancel and save buttons to views in the
 * inflated layout, and clears them again in unbind. Button clicks go through debouncing listeners
 * to cancel() and save(), and the button views are kept so that unbind can remove those listeners.
 */
package com.bellerel.cyduse.admin.Fragments.Products.AddProduct;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class A_FragmentImages_ViewBinding implements Unbinder {
    /**
     * Bound fragment; it is null once unbind has run, which makes a second unbind throw.
     */
    private A_FragmentImages target;

    private View view2131230853;
    private View view2131230826;

    public A_FragmentImages_ViewBinding(final A_FragmentImages target, View source) {
        this.target = target;

        // Throws if the layout has no recycler_view or that view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // Each button is both assigned to its field and wired to its handler, so a missing view
        // fails with a message naming both.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'cancel'");
        target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
        view2131230826 = view;
        // The debouncing listener ignores a repeated click that arrives before the previous one is
        // handled, so save() is not called twice by a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'save'");
        target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
        view2131230853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
    }

    @Override
    public void unbind() {
        A_FragmentImages target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btn_cancel = null;
        target.btn_save = null;

        // Detaching the listeners means a click on the old views can no longer reach the fragment
        // after unbind.
        view2131230826.setOnClickListener(null);
        view2131230826 = null;
        view2131230853.setOnClickListener(null);
        view2131230853 = null;
    }
}
