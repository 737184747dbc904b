/*
 * Vendor home screen that switches one activity between an enquiry view and a product list, with
 * the current view recorded in navFrom. onCreate inflates the layout, then initUI finds the views,
 * shows the enquiry view, requests counts and wires the drawer and more button, and finally the
 * FCM token is sent if the session says it has not been updated. setProducts is the single switch:
 * it sets navFrom, swaps the enquiry and product containers and sets the toolbar icon, while
 * onBackPressed reads navFrom to decide whether back returns to enquiries or leaves. Results from
 * other screens are forwarded to the fragment tagged FragmentProducts.
 */
package com.bellerel.cyduse.vendor.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiries;
import com.bellerel.cyduse.admin.Activities.Enquiry.A_ActivityEnquiriesFilter;
import com.bellerel.cyduse.admin.Models.ModelCountRes;
import com.bellerel.cyduse.admin.WebServices.API_EO_Count;
import com.bellerel.cyduse.vendor.Fragments.FragmentSlideMenu;
import com.bellerel.cyduse.vendor.Fragments.Products.FragmentProducts;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.bellerel.cyduse.vendor.WebServices.API_Update_FCM_Token;

public class VendorActivity extends AppCompatActivity implements API_EO_Count.ListenerChat {

    private Toolbar toolbar;
    private DrawerLayout drawer;
    private String navFrom;
    private FrameLayout frame_layout;
    private LinearLayout llEnquiryParent;
    private RelativeLayout rl_header;
    private ImageView iv_more;
    private TextView tvTitle;
    private ActionBarDrawerToggle toggle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_main);
        initUI();
        updateToken();
    }

    /**
     * Sends the token only when SessionLogin reports it has not been updated, so later launches
     * skip the request.
     */
    private void updateToken(){
        if(!SessionLogin.getTokenStatus()) {
            new API_Update_FCM_Token().login();
        }
    }

    private void initUI() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        llEnquiryParent = (LinearLayout) findViewById(R.id.llEnquiryParent);
        rl_header = (RelativeLayout) findViewById(R.id.rl_header);
        frame_layout = (FrameLayout) findViewById(R.id.frame_layout);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        // Also sets navFrom, which onBackPressed calls equals on, so it must run before any back
        // press can arrive.
        setProducts("enquiry");
        updateCount();

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {
                // Refreshes the slide menu while the drawer moves, finding it by the same tag
                // setProducts adds it under; nothing happens before that fragment exists.
                FragmentSlideMenu fragmentSlideMenu = (FragmentSlideMenu) getSupportFragmentManager().findFragmentByTag("C_FragmentSlideMenu");
                if (fragmentSlideMenu != null) fragmentSlideMenu.setData();
            }

            @Override
            public void onDrawerOpened(View view) {

            }

            @Override
            public void onDrawerClosed(View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });

        // The more icon opens the enquiry filter screen; CLEAR_TOP brings back an open instance
        // instead of stacking another.
        iv_more.setOnClickListener(v -> {
            Intent i = new Intent(VendorActivity.this, A_ActivityEnquiriesFilter.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        });
    }

    /**
     * From the product list, back returns to the enquiry view; otherwise an open drawer is closed
     * first, and with exactly two back stack entries the activity finishes instead of popping one.
     */
    @Override
    public void onBackPressed() {
        if (navFrom.equals("productList")){
            setProducts("enquiry");
        }else {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            Log.e("count", "-->" + count);
            DrawerLayout drawer1 = (DrawerLayout) findViewById(R.id.drawer_layout);
            if (drawer1.isDrawerOpen(GravityCompat.START)) {
                drawer1.closeDrawer(GravityCompat.START);
            } else {
                if (count == 2) {
                    finish();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Puts fragment in the drawer container and pushes it on the back stack under tag; a failed
     * commit, such as one after state is saved, is only printed.
     */
    public void setSlideMenuFragent(Fragment fragment, String tag) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.frag_nav_drawer, fragment, tag);
            transaction.addToBackStack(tag);
            transaction.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public void setProducts(String navFrom){
        this.navFrom = navFrom;
        if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
        if (this.navFrom.equals("productList")) {
            tvTitle.setText("Product List");
            rl_header.setVisibility(View.GONE);
            llEnquiryParent.setVisibility(View.GONE);
            iv_more.setVisibility(View.GONE);
            frame_layout.setVisibility(View.VISIBLE);
            // An existing FragmentProducts is reused, since switching to enquiries only hides its
            // container, so the list keeps its state.
            FragmentProducts fragmentProducts = (FragmentProducts) getSupportFragmentManager().findFragmentByTag("FragmentProducts");
            if (fragmentProducts == null){
                setFragent(FragmentProducts.newInstance("",""),"FragmentProducts");
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
            // In the product list the toolbar icon is a back arrow that leads to the enquiry view
            // rather than opening the drawer.
            toolbar.setNavigationOnClickListener(view -> setProducts("enquiry"));
        }else {
            tvTitle.setText("Cyduse");
            frame_layout.setVisibility(View.GONE);
            rl_header.setVisibility(View.GONE);
            llEnquiryParent.setVisibility(View.VISIBLE);
            iv_more.setVisibility(View.VISIBLE);
            invalidateOptionsMenu();
            // Every switch to the enquiry view replaces the previous toggle's drawer listener with a
            // new one, and pushes a new slide menu fragment.
            if (toggle != null) drawer.removeDrawerListener(toggle);
            toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();
            setSlideMenuFragent(FragmentSlideMenu.newInstance("",""),"C_FragmentSlideMenu");
            // Hands this activity to A_ActivityEnquiries.initUI once the enquiry containers are
            // visible.
            A_ActivityEnquiries.initUI(this);
        }
    }

    private void updateCount(){
        // Reads getUser directly, so a logged-in user is required; the result only reaches the
        // listener methods below, which log it.
        new API_EO_Count(this,this).updateCount(SessionLogin.getUser().getId(),"2");
    }

    /**
     * Works like setSlideMenuFragent but targets frame_layout, the container the product list is
     * shown in.
     */
    public void setFragent(Fragment fragment, String tag)
    {
        try
        {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.replace(R.id.frame_layout, fragment, tag);
            ft.addToBackStack(tag);
            ft.commit();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with these three request codes are passed on only with RESULT_OK, and the
        // fragment is found by the tag setProducts gives it, so the product list must have been
        // opened before.
        if(requestCode == 1005 && resultCode == Activity.RESULT_OK) {
            FragmentProducts fragmentProducts = (FragmentProducts) getSupportFragmentManager().findFragmentByTag("FragmentProducts");
            fragmentProducts.onActivityResult(requestCode, resultCode, data);
        }
        if(requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            FragmentProducts fragmentProducts = (FragmentProducts) getSupportFragmentManager().findFragmentByTag("FragmentProducts");
            fragmentProducts.onActivityResult(requestCode, resultCode, data);
        }
        if(requestCode == 405 && resultCode == Activity.RESULT_OK) {
            FragmentProducts fragmentProducts = (FragmentProducts) getSupportFragmentManager().findFragmentByTag("FragmentProducts");
            fragmentProducts.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Closes the drawer when open and does nothing when it is already closed.
     */
    public void hideSlideMenu(){
        if (drawer.isDrawerOpen(GravityCompat.START))drawer.closeDrawer(GravityCompat.START);
    }

    /**
     * Count results are only logged; no view is updated from them.
     */
    @Override
    public void OnCountSuccess(ModelCountRes body) {
        Log.d("Msg>>", "Success");
    }

    @Override
    public void OnCountFailure(String msg) {
        Log.d("Msg>>", "Failed");
    }
}
