/*
 * Wraps a payment's method, held as a NameId, and parcels it as one nested Parcelable. Reading and
 * writing each touch only that field, so a null method that was written comes back as null.
 */
package com.bellerel.cyduse.admin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellerel.cyduse.vendor.Models.NameId;

public class Order_payments implements Parcelable {
    NameId payment_method;

    protected Order_payments(Parcel in) {
        // Passing NameId's class loader lets readParcelable find NameId's creator.
        payment_method = in.readParcelable(NameId.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(payment_method, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Order_payments> CREATOR = new Creator<Order_payments>() {
        @Override
        public Order_payments createFromParcel(Parcel in) {
            return new Order_payments(in);
        }

        @Override
        public Order_payments[] newArray(int size) {
            return new Order_payments[size];
        }
    };

    public NameId getPayment_method() {
        return payment_method;
    }
}
