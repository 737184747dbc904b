/*
 * Edits an existing product, received as the "Product" intent extra, using the same three-tab
 * pager and save flow as adding a product, and submits it through API_Edit_MasterProduct. Before
 * setList builds the pager, initUI seeds jsonObject from the product and fills imageArrayList with
 * a NEW placeholder followed by the product's images. The optional "from" extra goes to the
 * General and Data fragments. On save, prepareJSON runs makeJSON on those fragments and gathers
 * the FILE images, validation gates the request, and success closes the screen with RESULT_OK.
 */
package com.bellerel.cyduse.admin.Activities.Product;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Fragments.Products.EditProduct.E_FragmentData;
import com.bellerel.cyduse.admin.Fragments.Products.EditProduct.E_FragmentGeneral;
import com.bellerel.cyduse.admin.Fragments.Products.EditProduct.E_FragmentImages;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.WebServices.API_Edit_MasterProduct;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.Adapters.ViewPagerAdapterWithTitle;
import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.Session.SessionLogin;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class A_ActivityEditProduct extends BaseActivityBack implements API_Edit_MasterProduct.ListenerEditProduct {

    @BindView(R.id.homeTabs)
    public TabLayout homeTabs;
    @BindView(R.id.vpHome)
    public ViewPager vpHome;
    private ViewPagerAdapterWithTitle adapter;
    /**
     * Set by setJSON before the pager exists. If setJSON fails partway, the keys put so far
     * remain, and validation returns false at the first missing key.
     */
    public JSONObject jsonObject = null;
    /**
     * Read from the "Product" extra. setJSON and setImageList both dereference it, so the extra
     * must be present.
     */
    public Product product;

    public ArrayList<Image> imageArrayList = new ArrayList<>();
    private ArrayList<File> imageFileArrayList = new ArrayList<>();

    public JSONArray deleted_images = new JSONArray();
    /**
     * Stays empty unless the intent carries a "from" extra. Only the General and Data fragments
     * receive it.
     */
    String from="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_activity_add_product);
        initUI();
    }

    private void initUI() {
        setTitle("Edit Product");
        product = getIntent().getParcelableExtra("Product");
        // The intent must carry extras, because getExtras() is dereferenced here. "from" is read
        // only when that key exists.
        if (getIntent().getExtras().containsKey("from")) {
            from = getIntent().getStringExtra("from");
        }
        setJSON();
        setImageList();
        setList();
    }

    /**
     * Rebuilds jsonObject from the product and the session user. It stores ids and display names
     * for make, model, variant, year, engine (as "modification"), category and sub category. Any
     * exception, such as a null nested object, is printed and leaves only the keys put before it.
     */
    private void setJSON() {
        try {
            jsonObject = new JSONObject();

            jsonObject.put("product_id", product.getId());
            jsonObject.put("user_id", SessionLogin.getUser().getId());
            jsonObject.put("role_id", SessionLogin.getUser().getRole_id());

            jsonObject.put("name", product.getName());
            jsonObject.put("part_number", product.getPart_number());
            jsonObject.put("brand", product.getBrand());
            jsonObject.put("description", product.getDescription());
            jsonObject.put("modification", product.getVehicle_engine().getId());
            jsonObject.put("modification_name", product.getVehicle_engine().getName());

            jsonObject.put("year", product.getVehicle_year().getId());
            jsonObject.put("year_name", product.getVehicle_year().getYear());

            jsonObject.put("made_by", product.getVehicle_make().getId());
            jsonObject.put("made_by_name", product.getVehicle_make().getName());

            jsonObject.put("model", product.getVehicle_model().getId());
            jsonObject.put("model_name", product.getVehicle_model().getName());

            jsonObject.put("variant", product.getVehicle_variant().getId());
            jsonObject.put("variant_name", product.getVehicle_variant().getName());

            // This second put of "year" replaces the vehicle-year id stored above with
            // product.getYear().
            jsonObject.put("year", product.getYear());
            jsonObject.put("category_id", product.getCategory().getId());
            jsonObject.put("category_id_name", product.getCategory().getName());

            jsonObject.put("class", product.getClass_());
            jsonObject.put("sale_price", product.getSale_price());
            jsonObject.put("unit_price", product.getUnit_price());
            jsonObject.put("quantity", product.getQuantity());
            jsonObject.put("active", product.getActive());
            jsonObject.put("is_block_listed", product.getIs_block_listed());
            jsonObject.put("deleted_images", deleted_images);
            jsonObject.put("vin_no", product.getVin_number());
            jsonObject.put("sub_category_id", product.getSub_category().getId());
            jsonObject.put("sub_category_id_name", product.getSub_category().getName());

            Log.e("setJSON", "-->" + jsonObject);
            Log.e("sale_price", "-->" + product.getSale_price());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setList() {
        try {
            adapter = new ViewPagerAdapterWithTitle(getSupportFragmentManager());
            // Pages sit at 0 General, 1 Data and 2 Images, and only the first two receive the
            // "from" value.
            adapter.add(E_FragmentGeneral.newInstance(from, ""), "General");
            adapter.add(E_FragmentData.newInstance(from, ""), "Data");
            adapter.add(E_FragmentImages.newInstance("", ""), "Images");
            vpHome.setAdapter(adapter);
            homeTabs.setupWithViewPager(vpHome);
            // Each tab change calls prepareJSON, so jsonObject and the upload list follow the
            // latest input whenever the user switches tabs.
            homeTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    prepareJSON();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
            // Restyling needs the tab views that setupWithViewPager creates, so it follows that
            // call. Any failure in this block is only printed.
            changeTabsFont();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Treats TabLayout's first child as the strip of tab ViewGroups and sets
     * Fonts.getQUICKSAND_BOLD() on each TextView directly inside a tab. Deeper TextViews are not
     * reached.
     */
    private void changeTabsFont() {
        ViewGroup vg = (ViewGroup) homeTabs.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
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
        // A result is forwarded only while page 2, the Images fragment, is current;
        // instantiateItem supplies that fragment. For other pages, only super receives the result.
        if (vpHome.getCurrentItem() == 2) {
            ((E_FragmentImages) vpHome.getAdapter().instantiateItem(vpHome, vpHome.getCurrentItem())).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission results follow the same rule and reach the Images fragment only while it is
        // the current page.
        if (vpHome.getCurrentItem() == 2) {
            ((E_FragmentImages) vpHome.getAdapter().instantiateItem(vpHome, vpHome.getCurrentItem())).onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Puts the NEW placeholder first, then each existing product image. Existing images keep their
     * id, name and url but are typed URL with no file. prepareJSON uploads only FILE entries, so
     * these are not re-sent. For a product with two images, the list holds three entries and the
     * upload list starts empty.
     */
    private void setImageList() {
        Image image = new Image();
        image.setId("");
        image.setName("");
        image.setType("NEW");
        image.setUrl("");
        image.setFile(null);

        imageArrayList.add(image);

        // This loop is outside any try, so getProduct_images() must return a non-null list.
        for (Image productImage : product.getProduct_images()) {
            productImage.setId(productImage.getId());
            productImage.setName(productImage.getName());
            productImage.setType("URL");
            productImage.setUrl(productImage.getUrl());
            productImage.setFile(null);

            imageArrayList.add(productImage);
        }
    }

    /**
     * prepareJSON runs first so that validation and the request see current inputs and images.
     */
    public void save() {
        prepareJSON();
        if (validation()) {
            utils.showProgress();
            // This activity is the listener, so editProductSuccess or editProductFailure hides the
            // progress shown above.
            new API_Edit_MasterProduct(mActivity, this).add(imageFileArrayList, jsonObject.toString());
        }
    }

    /**
     * Checks the fields in a fixed order and toasts only the first empty one. For example, a blank
     * description with name and part number filled shows "Description is empty!". Every key read
     * must exist, and setJSON puts no "engine" key. Without it, getString throws, the catch prints
     * it, and false is returned with no toast.
     */
    private boolean validation() {
        boolean isAllValidated = false;
        try {
            String brand = jsonObject.getString("made_by");
            String model = jsonObject.getString("model");
            String engine = jsonObject.getString("engine");
            String year = jsonObject.getString("year");
            String category = jsonObject.getString("category_id");
            String sub_category = jsonObject.getString("sub_category_id");
            String salePrice = jsonObject.getString("sale_price");
            String unitPrice = jsonObject.getString("unit_price");
            String name = jsonObject.getString("name");
            String partNumber = jsonObject.getString("part_number");
            String description = jsonObject.getString("description");
            if (name.length() == 0) {
                showToast("Product name is empty!");
            } else if (partNumber.length() == 0) {
                showToast("Part number is empty!");
            } else if (description.length() == 0) {
                showToast("Description is empty!");
            } else if (brand.length() == 0) {
                showToast("Select car maker!");
            } else if (model.length() == 0) {
                showToast("Select model!");
            } else if (year.length() == 0) {
                showToast("Select year!");
            } else if (engine.length() == 0) {
                showToast("Select modification!");
            } else if (category.length() == 0) {
                showToast("Select category!");
            } else if (sub_category.length() == 0) {
                showToast("Select sub category!");
            } else if (unitPrice.length() == 0) {
                showToast("Mrp is empty!");
            } else if (salePrice.length() == 0) {
                showToast("Sale price is empty!");
            } else {
                isAllValidated = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isAllValidated;
    }

    private void prepareJSON() {
        E_FragmentGeneral fragmentGeneral = (E_FragmentGeneral) vpHome.getAdapter().instantiateItem(vpHome, 0);
        fragmentGeneral.makeJSON();

        E_FragmentData fragmentData = (E_FragmentData) vpHome.getAdapter().instantiateItem(vpHome, 1);
        fragmentData.makeJSON();

        // Cleared first, so repeated calls (one per tab change plus one per save) do not duplicate
        // files.
        imageFileArrayList.clear();
        for (Image image : imageArrayList) {
            if (image.getType().equalsIgnoreCase("FILE")) {
                imageFileArrayList.add(image.getFile());
            }
        }
    }

    @Override
    public void editProductSuccess() {
        utils.hideProgress();
        showToast("Product edited successfully!");
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void editProductFailure(String msg) {
        // On failure the screen stays open with its inputs, so the user can save again.
        utils.hideProgress();
        showToast(msg);
    }
}
