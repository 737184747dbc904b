/*
 * Pairs a Vendor with an integer count called vcount and makes the pair Parcelable: the vendor is
 * written first, then the count. The only mutable state is vcount, which setVcount can overwrite
 * after the object is built.
 */
package com.bellerel.cyduse.admin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellerel.cyduse.vendor.Models.Vendor;

public class VendorEnquiry implements Parcelable {
    Vendor vendor;
    /**
     * A primitive int, so it never holds null. If it is not set in the Parcel constructor or
     * changed later, it stays at Java's default of 0.
     */
    int vcount;

    protected VendorEnquiry(Parcel in) {
        vendor = in.readParcelable(Vendor.class.getClassLoader());
        vcount = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(vendor, i);
        parcel.writeInt(vcount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VendorEnquiry> CREATOR = new Creator<VendorEnquiry>() {
        @Override
        public VendorEnquiry createFromParcel(Parcel in) {
            return new VendorEnquiry(in);
        }

        @Override
        public VendorEnquiry[] newArray(int size) {
            return new VendorEnquiry[size];
        }
    };

    public Vendor getVendor() {
        return vendor;
    }

    public int getVcount() {
        return vcount;
    }

    /**
     * The only setter in the class. The vendor cannot be changed after construction.
     */
    public void setVcount(int vcount) {
        this.vcount = vcount;
    }
}
