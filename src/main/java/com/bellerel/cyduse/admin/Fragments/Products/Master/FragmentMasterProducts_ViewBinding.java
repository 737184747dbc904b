/*
 * Attaches FragmentMasterProducts' views and click handlers to an inflated layout and detaches
 * them in unbind. Three view fields are looked up by id. The tv_show view also gets a click
 * listener that calls show, and the fb_add view gets one that calls fb_add without being stored in
 * a field. Both clicked views are kept in fields so unbind can remove their listeners.
 */
package com.bellerel.cyduse.admin.Fragments.Products.Master;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class FragmentMasterProducts_ViewBinding implements Unbinder {
    private FragmentMasterProducts target;

    private View view7f08037b;

    private View view7f080114;

    public FragmentMasterProducts_ViewBinding(final FragmentMasterProducts target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
        // tv_show is found once and then cast, because the same view serves both as the field and
        // as the click source.
        view = Utils.findRequiredView(source, R.id.tv_show, "field 'tv_show' and method 'show'");
        target.tv_show = Utils.castView(view, R.id.tv_show, "field 'tv_show'", TextView.class);
        view7f08037b = view;
        // DebouncingOnClickListener ignores a further click that arrives before the first has been
        // handled, so a quick double tap runs show once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.show();
            }
        });
        view = Utils.findRequiredView(source, R.id.fb_add, "method 'fb_add'");
        view7f080114 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.fb_add();
            }
        });
    }

    @Override
    public void unbind() {
        FragmentMasterProducts target = this.target;
        // Clearing target first makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tv_filter = null;
        target.tv_show = null;

        // Removing the listeners drops the views' hold on the fragment through the click
        // callbacks.
        view7f08037b.setOnClickListener(null);
        view7f08037b = null;
        view7f080114.setOnClickListener(null);
        view7f080114 = null;
    }
}
