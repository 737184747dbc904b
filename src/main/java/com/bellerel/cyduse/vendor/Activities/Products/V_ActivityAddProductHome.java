/*
 * Entry screen for adding a product. On open it fetches all part numbers and fills the
 * autocomplete field. From there the vendor can look up an existing product or go to the blank add
 * forms. Search maps the typed part number to a product id through two parallel lists and requests
 * that product's details, which then open V_ActivityProductDetailsAdd. Every child screen is
 * started with request code 1234, and a RESULT_OK from any of them closes this screen with
 * RESULT_OK too.
 */
package com.bellerel.cyduse.vendor.Activities.Products;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellerel.cyduse.R;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Utils.Fonts;
import com.bellerel.cyduse.admin.WebServices.API_Get_Product_Details;
import com.bellerel.cyduse.vendor.Activities.BaseActivityBack;
import com.bellerel.cyduse.vendor.WebServices.API_Get_PartNumbers;

import java.util.ArrayList;

public class V_ActivityAddProductHome extends BaseActivityBack implements API_Get_Product_Details.ListenerGetProducts, API_Get_PartNumbers.ListenerGetPartNumbers {
    @BindView(R.id.btn_search)
    Button btn_search;
    @BindView(R.id.btn_add_scrap_car)
    Button btn_add_scrap_car;
    @BindView(R.id.btn_proceed)
    Button btn_proceed;
    @BindView(R.id.act_part_number)
    AppCompatAutoCompleteTextView actPartNumber;
    @BindView(R.id.tv_desc1)
    TextView tv_desc1;
    @BindView(R.id.tv_desc2)
    TextView tv_desc2;
    @BindView(R.id.tv_desc3)
    TextView tv_desc3;
    @BindView(R.id.tv_or)
    TextView tv_or;
    @BindView(R.id.tv_or1)
    TextView tv_or1;
    /**
     * partNumberList and productIdList are index-aligned: entry i of each comes from the same
     * Product, and both are filled together in getPartNumbers.
     */
    ArrayList<String> partNumberList = new ArrayList<>();
    ArrayList<String> productIdList = new ArrayList<>();
    /**
     * Replaced wholesale by the list handed to getPartNumbers.
     */
    ArrayList<Product> productArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_activity_add_product_home);
        initUI();
    }

    private void initUI() {
        setTitle("Add New Product");

        setFont();

        // The progress shown here is hidden by either the success or the failure callback.
        getPartNumbers();
    }

    private void getPartNumbers() {
        utils.showProgress();
        new API_Get_PartNumbers(mActivity, this).get();
    }

    private void setFont() {
        tv_desc1.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_desc2.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_or.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_proceed.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_search.setTypeface(Fonts.getQUICKSAND_BOLD());
        actPartNumber.setTypeface(Fonts.getQUICKSAND_BOLD());
        btn_add_scrap_car.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_desc3.setTypeface(Fonts.getQUICKSAND_BOLD());
        tv_or1.setTypeface(Fonts.getQUICKSAND_BOLD());
    }

    @OnClick(R.id.btn_search)
    void search() {
        // This length check uses the trimmed text, as does the lookup below.
        if (actPartNumber.getText().toString().trim().length() == 0)
            showToast("Select part number!");
        else {
            String partNumber = actPartNumber.getText().toString().trim();

            // contains is an exact, case-sensitive match, so "ab12" does not find "AB12". When
            // part numbers repeat, indexOf picks the first one, and the id at that same index is
            // used.
            if (partNumberList.contains(partNumber)) {
                // Hidden again by getProductDetails or getProductsFailure.
                utils.showProgress();
                int index = partNumberList.indexOf(partNumber);
                String productId = productIdList.get(index);
                new API_Get_Product_Details(mActivity, this).get(productId);
            } else
                showToast("Product not in our database please add your product details by clicking proceed");

        }

    }

    @OnClick(R.id.btn_add_scrap_car)
    void btn_add_scrap_car() {
        changeActivity(V_ActivityAddScrapCar.class, 1234);
    }

    @OnClick(R.id.btn_proceed)
    void btn_proceed() {
        changeActivity(V_ActivityAddProduct.class, 1234);
    }

    private void setAdapter() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, partNumberList);
        actPartNumber.setAdapter(adapter);
    }

    @Override
    public void getPartNumbers(ArrayList<Product> productArrayList) {
        utils.hideProgress();
        this.productArrayList = productArrayList;
        // Both lists are cleared before refilling, so a repeated callback replaces rather than
        // appends and the lists stay aligned.
        partNumberList.clear();
        productIdList.clear();
        for (Product product : productArrayList) {
            productIdList.add(product.getId());
            partNumberList.add(product.getPart_number());
        }
        // A new ArrayAdapter is built over partNumberList each time the list arrives.
        setAdapter();
    }

    @Override
    public void getPartNumberFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }

    @Override
    public void getProductDetails(Product product) {
        utils.hideProgress();
        Bundle bundle = new Bundle();
        bundle.putParcelable("Product", product);
        // The product travels as a Parcelable under the key "Product".
        changeActivity(V_ActivityProductDetailsAdd.class, bundle, 1234);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Catches results from the scrap car, add product and details screens alike, since all
        // three use 1234.
        if (requestCode == 1234 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void getProductsFailure(String message) {
        utils.hideProgress();
        showToast(message);
    }
}
