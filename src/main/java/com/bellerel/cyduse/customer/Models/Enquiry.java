/*
 * Carries one enquiry record between Android components as a Parcelable, with plain getters and
 * setters for each field. The Parcel constructor and writeToParcel form a pair: one reads and the
 * other writes the same sixteen values in the same order, and CREATOR is the entry point Android
 * uses to rebuild an instance. Nested product, customer, vendor-enquiry and purchase-order objects
 * are written through their own Parcelable support.
 */
package com.bellerel.cyduse.customer.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellerel.cyduse.admin.Models.Customer;
import com.bellerel.cyduse.admin.Models.Product;
import com.bellerel.cyduse.admin.Models.PurchaseOrder;
import com.bellerel.cyduse.admin.Models.VendorEnquiry;

import java.util.ArrayList;

public class Enquiry implements Parcelable
{
    /**
     * A Parcel stores values by position only, so each read here must match writeToParcel's write
     * at the same step. For example, if a new field were written after price but read after
     * status, price would take status's value and every later string would shift too.
     */
    protected Enquiry(Parcel in) {
        this.id = in.readString();
        this.customer_id = in.readString();
        this.product_id = in.readString();
        this.is_completed = in.readString();
        this.is_custom_enquiry = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.price = in.readString();
        this.status = in.readString();
        this.unread_messages = in.readString();
        this.customer_unread_messaged = in.readString();
        // A null array written by writeIntArray comes back as null here, not as an empty array.
        this.vendor_unread_messages = in.createIntArray();
        // A class loader is passed so Product and Customer can be found when the Parcel is
        // unmarshalled. A null written by writeParcelable reads back as null.
        this.product = in.readParcelable(Product.class.getClassLoader());
        this.customer = in.readParcelable(Customer.class.getClassLoader());
        // Lists are rebuilt with each element type's CREATOR, and a list written as null reads
        // back as null.
        this.vendor_enquiries = in.createTypedArrayList(VendorEnquiry.CREATOR);
        this.purchase_order = in.createTypedArrayList(PurchaseOrder.CREATOR);
    }


    @Override
    public int describeContents() {
        // Returning 0 states that no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.customer_id);
        dest.writeString(this.product_id);
        dest.writeString(this.is_completed);
        dest.writeString(this.is_custom_enquiry);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.price);
        dest.writeString(this.status);
        dest.writeString(this.unread_messages);
        dest.writeString(this.customer_unread_messaged);
        dest.writeIntArray(this.vendor_unread_messages);
        dest.writeParcelable(this.product, flags);
        dest.writeParcelable(this.customer, flags);
        dest.writeTypedList(this.vendor_enquiries);
        dest.writeTypedList(this.purchase_order);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. newArray only
     * allocates slots, which start as null.
     */
    public static final Parcelable.Creator<Enquiry> CREATOR = new Parcelable.Creator<Enquiry>() {
        @Override
        public Enquiry createFromParcel(Parcel source) {
            return new Enquiry(source);
        }

        @Override
        public Enquiry[] newArray(int size) {
            return new Enquiry[size];
        }
    };

    /**
     * Ids, flags, timestamps and the price are kept as strings exactly as set; nothing in this
     * class parses or checks them.
     */
    private String id;
    private String customer_id;
    private String product_id;
    private String is_completed;
    private String is_custom_enquiry;
    private String created_at;
    private String updated_at;

    private String price;
    private String status;
    private String unread_messages;

    public String getCustomer_unread_messaged() {
        return customer_unread_messaged;
    }

    public void setCustomer_unread_messaged(String customer_unread_messaged) {
        this.customer_unread_messaged = customer_unread_messaged;
    }

    private String customer_unread_messaged;

    /**
     * Returns the stored array itself, so changes made through it show up in this object and in
     * any later parcel.
     */
    public int[] getVendor_unread_messages() {
        return vendor_unread_messages;
    }

    public void setVendor_unread_messages(int[] vendor_unread_messages) {
        this.vendor_unread_messages = vendor_unread_messages;
    }

    private int[] vendor_unread_messages;
    private Product product;
    private Customer customer;
    private ArrayList<VendorEnquiry> vendor_enquiries;

    /**
     * Returns the live list, not a copy; a null list is also possible after reading a parcel
     * written with null.
     */
    public ArrayList<PurchaseOrder> getPurchase_order() {
        return purchase_order;
    }

    public void setPurchase_order(ArrayList<PurchaseOrder> purchase_order) {
        this.purchase_order = purchase_order;
    }

    private ArrayList<PurchaseOrder> purchase_order;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getIs_completed() {
        return is_completed;
    }

    public void setIs_completed(String is_completed) {
        this.is_completed = is_completed;
    }

    public String getIs_custom_enquiry() {
        return is_custom_enquiry;
    }

    public void setIs_custom_enquiry(String is_custom_enquiry) {
        this.is_custom_enquiry = is_custom_enquiry;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public ArrayList<VendorEnquiry> getVendor_enquiries() {
        return vendor_enquiries;
    }

    public void setVendor_enquiries(ArrayList<VendorEnquiry> vendor_enquiries) {
        this.vendor_enquiries = vendor_enquiries;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUnread_messages() {
        return unread_messages;
    }

    public void setUnread_messages(String unread_messages) {
        this.unread_messages = unread_messages;
    }
}
