/*
 * Collects a scrap-car listing in two tabbed pages (Data, Images) and submits it through the same
 * API_Add_NewProduct upload used for products. prepareJSON runs on each tab selection and before
 * each save. It asks the Data page to build its JSON and rebuilds the upload file list from
 * imageArrayList entries typed FILE. The screen reuses the add-product layout and title. Activity
 * and permission results go to the Images page only while it is at position 1.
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
import com.bellerel.cyduse.vendor.Fragments.Products.AddScrapCar.A_SC_FragmentData;
import com.bellerel.cyduse.vendor.Fragments.Products.AddScrapCar.A_SC_FragmentImages;
import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.WebServices.API_Add_NewProduct;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class V_ActivityAddScrapCar extends BaseActivityBack implements API_Add_NewProduct.ListenerAddProduct {

    @BindView(R.id.homeTabs)
    public TabLayout homeTabs;
    @BindView(R.id.vpHome)
    public ViewPager vpHome;

    public JSONObject jsonObject = new JSONObject();
    /**
     * Seeded by setImageList with one NEW entry, which is never uploaded because only FILE entries
     * are.
     */
    public ArrayList<Image> imageArrayList = new ArrayList<>();
    /**
     * Rebuilt from scratch in every prepareJSON call, so repeated calls never duplicate files.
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
        setImageList();
        setList();
    }

    /**
     * The positions set here (0 Data, 1 Images) must match the casts in prepareJSON and the result
     * forwarders. Exceptions are printed and swallowed.
     */
    public void setList() {
        try {
            adapter = new ViewPagerAdapterWithTitle(getSupportFragmentManager());
            adapter.add(A_SC_FragmentData.newInstance("", ""), "Data");
            adapter.add(A_SC_FragmentImages.newInstance("", ""), "Images");
            vpHome.setAdapter(adapter);
            homeTabs.setupWithViewPager(vpHome);
            homeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Each tab change refreshes the JSON and file list.
                    prepareJSON();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Must follow setupWithViewPager, which is what creates the tab TextViews.
            changeTabsFont();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the bold font on every TextView inside each tab of the strip held as homeTabs' first
     * child.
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
        // Index 1 here, not 2 as on the three-page product screen, because this pager has no
        // General page.
        if (vpHome.getCurrentItem() == 1) {
            PagerAdapter pagerAdapter = vpHome.getAdapter();
            A_SC_FragmentImages fragment = (A_SC_FragmentImages) pagerAdapter.instantiateItem(vpHome, vpHome.getCurrentItem());
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results follow the same rule, reaching the images fragment only at position
        // 1.
        if (vpHome.getCurrentItem() == 1) {
            PagerAdapter pagerAdapter = vpHome.getAdapter();
            A_SC_FragmentImages fragment = (A_SC_FragmentImages) pagerAdapter.instantiateItem(vpHome, vpHome.getCurrentItem());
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
        // Refreshes JSON and files before the progress is shown and the upload starts.
        prepareJSON();
        utils.showProgress();
        new API_Add_NewProduct(mActivity, this).add(imageFileArrayList, jsonObject.toString());
    }

    private void prepareJSON() {
        // Unlike the product screen, only the Data page contributes JSON. Example: entries NEW,
        // FILE x give one file, x.
        PagerAdapter pagerAdapter = vpHome.getAdapter();

        A_SC_FragmentData fragmentData = (A_SC_FragmentData) pagerAdapter.instantiateItem(vpHome, 0);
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
        // Both callbacks close the progress opened in save.
        utils.hideProgress();
        showToast("Products Addition request has been sent to Admin, Please Wait for approval!");
        // The home screen started this one with 1234, so RESULT_OK makes it close too.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void addProductFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }

}
