/*
 * Collects a new product across three tabbed pages (General, Data, Images) and submits it in one
 * upload. prepareJSON runs on each tab selection and before each save. It asks the General and
 * Data pages to build their JSON, then rebuilds the upload file list from imageArrayList, keeping
 * only entries typed FILE. save sends those files with jsonObject as a string through
 * API_Add_NewProduct, and the outcome comes back through addProductSuccess or addProductFailure.
 * Activity and permission results are passed on to the Images page only while it is the current
 * page.
 */
package com.bellerel.cyduse.vendor.Activities.Products;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Adapters.ViewPagerAdapterWithTitle;
import com.bellerel.cyduse.vendor.Fragments.Products.AddProduct.A_FragmentData;
import com.bellerel.cyduse.vendor.Fragments.Products.AddProduct.A_FragmentGeneral;
import com.bellerel.cyduse.vendor.Fragments.Products.AddProduct.A_FragmentImages;
import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.WebServices.API_Add_NewProduct;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class V_ActivityAddProduct extends BaseActivityBack implements API_Add_NewProduct.ListenerAddProduct {

    @BindView(R.id.homeTabs)
    public TabLayout homeTabs;
    @BindView(R.id.vpHome)
    public ViewPager vpHome;

    /**
     * Body of the add request; save sends its string form, taken after prepareJSON has run.
     */
    public JSONObject jsonObject = new JSONObject();
    /**
     * Image entries for the Images page. setImageList seeds it with one entry of type NEW, which
     * prepareJSON never uploads because it keeps only type FILE.
     */
    public ArrayList<Image> imageArrayList = new ArrayList<>();
    /**
     * Derived from imageArrayList on every prepareJSON call and cleared first, so repeated tab
     * switches never add the same file twice.
     */
    private ArrayList<File> imageFileArrayList = new ArrayList<>();
    public Product product = null;
    public JSONArray deleted_images = new JSONArray();

    private ViewPagerAdapterWithTitle adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_add_product);
        initUI();
    }

    private void initUI() {
        setTitle("Add Product");
        // The NEW placeholder is in the list before the pages are built.
        setImageList();
        setList();
    }

    /**
     * The page positions fixed here (0 General, 1 Data, 2 Images) are the indexes that prepareJSON
     * and the result forwarders cast against, so reordering these adds breaks those casts. Any
     * exception is only printed, which leaves the screen partly set up.
     */
    public void setList() {
        try {
            adapter = new ViewPagerAdapterWithTitle(getSupportFragmentManager());
            adapter.add(A_FragmentGeneral.newInstance("", ""), "General");
            adapter.add(A_FragmentData.newInstance("", ""), "Data");
            adapter.add(A_FragmentImages.newInstance("", ""), "Images");
            vpHome.setAdapter(adapter);
            homeTabs.setupWithViewPager(vpHome);
            homeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Refreshes the JSON and file list whenever the user moves to another tab.
                    prepareJSON();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Runs after setupWithViewPager, which creates the tab views from the page titles;
            // before that there are no TextViews to restyle.
            changeTabsFont();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Walks the tab strip (the first child of homeTabs) and then each tab's children, setting the
     * bold font on every TextView found.
     */
    private void changeTabsFont() {
        ViewGroup vg = (ViewGroup) homeTabs.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(Fonts.getQUICKSAND_BOLD(), Typeface.NORMAL);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result reaches the images fragment only when position 2 is showing; on any other
        // page it stops at the base class.
        if (vpHome.getCurrentItem() == 2) {
            PagerAdapter pagerAdapter = vpHome.getAdapter();
            A_FragmentImages fragment = (A_FragmentImages) pagerAdapter.instantiateItem(vpHome, vpHome.getCurrentItem());
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Same rule as onActivityResult: permission results are forwarded only while the Images
        // page is current.
        if (vpHome.getCurrentItem() == 2) {
            PagerAdapter pagerAdapter = vpHome.getAdapter();
            A_FragmentImages fragment = (A_FragmentImages) pagerAdapter.instantiateItem(vpHome, vpHome.getCurrentItem());
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void setImageList() {
        Image image = new Image();
        image.setId("");
        image.setName("");
        image.setType("NEW");
        image.setUrl("");
        image.setFile(null);
        imageArrayList.add(image);
    }

    public void save() {
        // prepareJSON runs first so the upload uses the latest page contents and files.
        prepareJSON();
        utils.showProgress();
        new API_Add_NewProduct(mActivity, this).add(imageFileArrayList, jsonObject.toString());
    }

    private void prepareJSON() {
        // Both makeJSON calls run before the file list is rebuilt, and they run even if those
        // pages were never visited, because instantiateItem is asked for each position. Example:
        // entries NEW, FILE a, FILE b give a file list of a, b.
        PagerAdapter pagerAdapter = vpHome.getAdapter();

        A_FragmentGeneral fragmentGeneral = (A_FragmentGeneral) pagerAdapter.instantiateItem(vpHome, 0);
        fragmentGeneral.makeJSON();

        A_FragmentData fragmentData = (A_FragmentData) pagerAdapter.instantiateItem(vpHome, 1);
        fragmentData.makeJSON();

//        Add Images to List of Files
        imageFileArrayList.clear();

        for (Image image : imageArrayList) {
            if (image.getType().equalsIgnoreCase("FILE"))
                imageFileArrayList.add(image.getFile());
        }
    }

    @Override
    public void addProductSuccess() {
        // Both callbacks hide the progress that save showed.
        utils.hideProgress();
        showToast("Products Addition request has been sent to Admin, Please Wait for approval!");
        // RESULT_OK lets V_ActivityAddProductHome, which starts this screen with request code
        // 1234, close as well.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addProductFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }

}
