/*
 * Holds one vendor's payment summary and passes it between components as a Parcelable. It keeps
 * the vendor id and three amounts as strings, plus the nested Vendor. The only constructor reads
 * from a Parcel, so code outside the package and its subclasses obtains instances through CREATOR.
 */
package com.bellerel.cyduse.admin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellerel.cyduse.vendor.Models.Vendor;

public class Vendor_Payment implements Parcelable {

    /**
     * due_amount is stored as received; nothing here computes it from total_purchases and
     * total_received.
     */
    String vendor_id, total_purchases, total_received,due_amount;
    Vendor vendor;

    /**
     * Reads four strings and then the Vendor, the order writeToParcel uses; changing one side
     * alone misaligns every later field.
     */
    protected Vendor_Payment(Parcel in) {
        vendor_id = in.readString();
        total_purchases = in.readString();
        total_received = in.readString();
        due_amount = in.readString();
        vendor = in.readParcelable(Vendor.class.getClassLoader());
    }

    public static final Creator<Vendor_Payment> CREATOR = new Creator<Vendor_Payment>() {
        @Override
        public Vendor_Payment createFromParcel(Parcel in) {
            return new Vendor_Payment(in);
        }

        @Override
        public Vendor_Payment[] newArray(int size) {
            return new Vendor_Payment[size];
        }
    };

    public String getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getTotal_purchases() {
        return total_purchases;
    }

    public void setTotal_purchases(String total_purchases) {
        this.total_purchases = total_purchases;
    }

    public String getTotal_received() {
        return total_received;
    }

    public void setTotal_received(String total_received) {
        this.total_received = total_received;
    }

    public String getDue_amount() {
        return due_amount;
    }

    public void setDue_amount(String due_amount) {
        this.due_amount = due_amount;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public void setVendor(Vendor vendor) {
        this.vendor = vendor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(vendor_id);
        dest.writeString(total_purchases);
        dest.writeString(total_received);
        dest.writeString(due_amount);
        // flags pass through to the nested Vendor, which must be Parcelable for this call to
        // compile.
        dest.writeParcelable(vendor, flags);
    }
}
