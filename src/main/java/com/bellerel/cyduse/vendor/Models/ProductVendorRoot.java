/*
 * Holds a list of ProductVendor entries under data.
 */
package com.bellerel.cyduse.vendor.Models;

import java.util.ArrayList;

public class ProductVendorRoot {
    ArrayList<ProductVendor> data;

    public ArrayList<ProductVendor> getData() {
        return data;
    }
}
