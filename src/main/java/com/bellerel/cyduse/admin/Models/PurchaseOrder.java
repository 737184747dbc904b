/*
 * Links one vendor to one order and its enquiry, with the order id, vendor id, amount, role and
 * creation time kept as strings. Parcelable writes the five strings and then the Vendor, Order and
 * Enquiry objects. It reads them back in that same order, so the two methods must change together.
 * The nested objects come from the vendor and customer model packages, and each must itself be
 * Parcelable for writeParcelable to accept it. The getters only return the stored values.
 */
package com.bellerel.cyduse.admin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellerel.cyduse.customer.Models.Enquiry;
import com.bellerel.cyduse.customer.Models.Order;
import com.bellerel.cyduse.vendor.Models.Vendor;

public class PurchaseOrder implements Parcelable {
    String order_id, vendor_id, amount, role, created_at;
    Vendor vendor;
    Order order;
    Enquiry enquiry;

    /**
     * The read order must mirror writeToParcel exactly: the five strings first, then vendor, order
     * and enquiry.
     */
    protected PurchaseOrder(Parcel in) {
        order_id = in.readString();
        vendor_id = in.readString();
        amount = in.readString();
        role = in.readString();
        created_at = in.readString();
        // Each nested object is read with the class loader of its own class. A null written on the
        // other side reads back as null.
        vendor = in.readParcelable(Vendor.class.getClassLoader());
        order = in.readParcelable(Order.class.getClassLoader());
        enquiry = in.readParcelable(Enquiry.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(order_id);
        parcel.writeString(vendor_id);
        parcel.writeString(amount);
        parcel.writeString(role);
        parcel.writeString(created_at);
        parcel.writeParcelable(vendor, i);
        parcel.writeParcelable(order, i);
        parcel.writeParcelable(enquiry, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PurchaseOrder> CREATOR = new Creator<PurchaseOrder>() {
        @Override
        public PurchaseOrder createFromParcel(Parcel in) {
            return new PurchaseOrder(in);
        }

        @Override
        public PurchaseOrder[] newArray(int size) {
            return new PurchaseOrder[size];
        }
    };

    public String getOrder_id() {
        return order_id;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getRole() {
        return role;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public Order getOrder() {
        return order;
    }

    public Enquiry getEnquiry() {
        return enquiry;
    }
}
