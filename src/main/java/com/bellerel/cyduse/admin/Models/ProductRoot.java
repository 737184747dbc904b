/*
 * Wraps a list of Product records in a field named data and makes that wrapper Parcelable. It
 * writes and reads the list through Product's own CREATOR, so a whole result set can be passed
 * inside a Parcel as one object.
 */
package com.bellerel.cyduse.admin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ProductRoot implements Parcelable {
    ArrayList<Product> data;

    /**
     * The list is rebuilt element by element with Product.CREATOR, matching writeTypedList below.
     * A null list stays null.
     */
    protected ProductRoot(Parcel in) {
        data = in.createTypedArrayList(Product.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductRoot> CREATOR = new Creator<ProductRoot>() {
        @Override
        public ProductRoot createFromParcel(Parcel in) {
            return new ProductRoot(in);
        }

        @Override
        public ProductRoot[] newArray(int size) {
            return new ProductRoot[size];
        }
    };

    public ArrayList<Product> getData() {
        return data;
    }
}
