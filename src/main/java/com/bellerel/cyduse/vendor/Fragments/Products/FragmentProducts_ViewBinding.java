/*
 * Binds FragmentProducts's annotated view fields and click methods to the inflated layout. The
 * constructor looks up each view by id, stores it in the target's field, and attaches a
 * DebouncingOnClickListener that forwards to the target's method. The clickable views are also
 * kept here so unbind can detach their listeners. unbind clears the target's view fields and those
 * listeners, and may run only once per binding.
 */
package com.bellerel.cyduse.vendor.Fragments.Products;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellerel.cyduse.R;

public class FragmentProducts_ViewBinding implements Unbinder {
  private FragmentProducts target;

  private View viewTvShow;

  private View viewRlTour;

  private View viewRlTourDelete;

  private View viewFbAdd;

  /**
   * Utils.findRequiredView fails when an id is missing from source, and the quoted description
   * names the field or method in that error.
   */
  public FragmentProducts_ViewBinding(final FragmentProducts target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    // tv_show is both a field and a click target, so it is looked up once, cast for the field, and
    // given its listener on the same view.
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tv_show' and method 'show'");
    target.tv_show = Utils.castView(view, R.id.tv_show, "field 'tv_show'", TextView.class);
    viewTvShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.show();
      }
    });
    target.tv_filter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_tour, "field 'rl_tour' and method 'rl_tour'");
    target.rl_tour = Utils.castView(view, R.id.rl_tour, "field 'rl_tour'", RelativeLayout.class);
    viewRlTour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_tour();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tour_delete, "field 'rl_tour_delete' and method 'rl_tour_delete'");
    target.rl_tour_delete = Utils.castView(view, R.id.rl_tour_delete, "field 'rl_tour_delete'", RelativeLayout.class);
    viewRlTourDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_tour_delete();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    // fb_add has no field in the target; only its click listener is bound, and the view is kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.fb_add, "method 'fb_add'");
    viewFbAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fb_add();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentProducts target = this.target;
    // A second call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_empty = null;
    target.tv_show = null;
    target.tv_filter = null;
    target.rl_tour = null;
    target.rl_tour_delete = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    viewTvShow.setOnClickListener(null);
    viewTvShow = null;
    viewRlTour.setOnClickListener(null);
    viewRlTour = null;
    viewRlTourDelete.setOnClickListener(null);
    viewRlTourDelete = null;
    viewFbAdd.setOnClickListener(null);
    viewFbAdd = null;
  }
}
