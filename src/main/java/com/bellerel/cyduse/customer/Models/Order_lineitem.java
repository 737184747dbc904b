/*
 * Carries one ordered item's price, ordered quantity and product across Android parcels, exposing
 * them through getters only.
 */
package com.bellerel.cyduse.customer.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellerel.cyduse.admin.Models.Product;

public class Order_lineitem implements Parcelable {
    String price, qty_ordered;
    Product product;

    /**
     * Reads in the same order that writeToParcel writes. The Product class loader is needed to
     * rebuild the nested Parcelable, and because only this constructor is declared, there is no
     * no-argument one.
     */
    protected Order_lineitem(Parcel in) {
        price = in.readString();
        qty_ordered = in.readString();
        product = in.readParcelable(Product.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(price);
        parcel.writeString(qty_ordered);
        parcel.writeParcelable(product, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel and Bundle reads look up CREATOR to build instances from a parcel.
     */
    public static final Creator<Order_lineitem> CREATOR = new Creator<Order_lineitem>() {
        @Override
        public Order_lineitem createFromParcel(Parcel in) {
            return new Order_lineitem(in);
        }

        @Override
        public Order_lineitem[] newArray(int size) {
            return new Order_lineitem[size];
        }
    };

    public String getPrice() {
        return price;
    }

    public String getQty_ordered() {
        return qty_ordered;
    }

    public Product getProduct() {
        return product;
    }
}
