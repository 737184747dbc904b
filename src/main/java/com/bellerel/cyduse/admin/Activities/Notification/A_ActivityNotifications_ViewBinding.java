/*
 * Binds the notifications activity's views and click handlers with ButterKnife's runtime helpers,
 * and later releases them. The constructor looks up required views under a source view and stores
 * them on the activity's fields. It also attaches debounced listeners that send taps on the add
 * button to the activity's add method and taps on the close icon to its rl_image_slide method.
 * unbind must be called once after construction; it clears the fields, removes the listeners and
 * then hands off to the parent binding.
 */
package com.bellerel.cyduse.admin.Activities.Notification;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack_ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class A_ActivityNotifications_ViewBinding extends BaseActivityBack_ViewBinding {
    private A_ActivityNotifications target;

    private View fbAddView;
    private View ivCloseView;

    /**
     * Uses the activity's decor view as the lookup root, so the activity's content view must
     * already be set when this runs.
     */
    public A_ActivityNotifications_ViewBinding(A_ActivityNotifications target) {
        this(target, target.getWindow().getDecorView());
    }

    public A_ActivityNotifications_ViewBinding(final A_ActivityNotifications target, View source) {
        // The parent binding runs first, so its views are bound before this class binds its own.
        super(target, source);

        this.target = target;

        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // findRequiredView throws if the id is absent from the layout; the description string only
        // feeds that error message.
        view = Utils.findRequiredView(source, R.id.fb_add, "field 'fbAdd' and method 'add'");
        target.fbAdd = Utils.castView(view, R.id.fb_add, "field 'fbAdd'", FloatingActionButton.class);
        // Kept so unbind can detach this listener later.
        fbAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add();
            }
        });
        target.rl_image_slide = Utils.findRequiredViewAsType(source, R.id.rl_image_slide, "field 'rl_image_slide'", RelativeLayout.class);
        target.iv_product_slide = Utils.findRequiredViewAsType(source, R.id.iv_product_slide, "field 'iv_product_slide'", ImageView.class);
        // The close icon is not stored on the activity; ivCloseView is the only reference kept to
        // it.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'rl_image_slide'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_image_slide();
            }
        });
    }

    @Override
    public void unbind() {
        A_ActivityNotifications target = this.target;
        // A second unbind call fails here, because the first call nulls target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        // Clearing target before the other steps makes any repeated call hit the check above.
        this.target = null;

        target.tv_empty = null;
        target.recyclerView = null;
        target.fbAdd = null;
        target.rl_image_slide = null;
        target.iv_product_slide = null;

        fbAddView.setOnClickListener(null);
        fbAddView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        // The parent's cleanup runs last, after this class's own references are released.
        super.unbind();
    }
}
