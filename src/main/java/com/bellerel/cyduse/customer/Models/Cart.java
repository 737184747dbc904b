/*
 * Holds one cart entry's product id, name, price text, images and two quantity counts, with a
 * getter and setter for each and no checks on the values set.
 */
package com.bellerel.cyduse.customer.Models;

import com.bellerel.cyduse.vendor.Models.Image;

import java.util.ArrayList;

public class Cart {
    String productId;
    /**
     * Both counts default to 0 and accept any int, negatives included, while the price stays a
     * String that callers must parse for arithmetic.
     */
    int avaiQty, qty;
    ArrayList<Image> product_images;
    String sellingPrice, name;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getAvaiQty() {
        return avaiQty;
    }

    public void setAvaiQty(int avaiQty) {
        this.avaiQty = avaiQty;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public ArrayList<Image> getProduct_images() {
        return product_images;
    }

    public void setProduct_images(ArrayList<Image> product_images) {
        this.product_images = product_images;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
