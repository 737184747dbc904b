/*
 * Pairs two ProductRoot results, products and compatible_products, and passes them between
 * components as one Parcelable, writing and reading the two in the same order.
 */
package com.bellerel.cyduse.admin.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class FilterRoot implements Parcelable {
    ProductRoot products,compatible_products;

    /**
     * Leaves both fields null until the setters run. Nulls still parcel, since writeParcelable
     * records a null marker that readParcelable turns back into null.
     */
    public FilterRoot() {
    }

    protected FilterRoot(Parcel in) {
        // ProductRoot's class loader lets the nested object's CREATOR be found when unparceling.
        products = in.readParcelable(ProductRoot.class.getClassLoader());
        compatible_products = in.readParcelable(ProductRoot.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(products, i);
        parcel.writeParcelable(compatible_products, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FilterRoot> CREATOR = new Creator<FilterRoot>() {
        @Override
        public FilterRoot createFromParcel(Parcel in) {
            return new FilterRoot(in);
        }

        @Override
        public FilterRoot[] newArray(int size) {
            return new FilterRoot[size];
        }
    };

    public ProductRoot getProducts() {
        return products;
    }

    public void setProducts(ProductRoot products) {
        this.products = products;
    }

    public ProductRoot getCompatible_products() {
        return compatible_products;
    }

    public void setCompatible_products(ProductRoot compatible_products) {
        this.compatible_products = compatible_products;
    }
}
