/*
 * Holds one order with its amounts, shipping details, return fields and nested address, customer,
 * status, payments and line items, and moves it between Android components as a Parcelable. The
 * Parcel constructor reads twenty-nine values in exactly the order writeToParcel writes them, and
 * CREATOR rebuilds instances from a Parcel. Accessors read and write the fields directly. The
 * return-related accessors use names that differ from the fields they touch.
 */
package com.bellerel.cyduse.customer.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellerel.cyduse.admin.Models.Customer;
import com.bellerel.cyduse.admin.Models.CustomerAddress;
import com.bellerel.cyduse.admin.Models.Order_payments;
import com.bellerel.cyduse.admin.Models.PurchaseOrder;
import com.bellerel.cyduse.vendor.Models.NameId;

import java.util.ArrayList;

public class Order implements Parcelable
{
    /**
     * Reads are positional: twenty-three strings come first, then the nested lists and objects,
     * each at the same step where writeToParcel wrote it. Adding a field means inserting its read
     * and its write at the same position in both methods.
     */
    protected Order(Parcel in) {
        this.id = in.readString();
        this.vendor_id = in.readString();
        this.customer_id = in.readString();
        this.customer_address_id = in.readString();
        this.order_status_id = in.readString();
        this.promo_code_id = in.readString();
        this.sub_total = in.readString();
        this.discount = in.readString();
        this.gst = in.readString();
        this.delivery_charge = in.readString();
        this.shipping_charge = in.readString();
        this.shipping_tax = in.readString();
        this.total = in.readString();
        this.shipping_service = in.readString();
        this.ship_date = in.readString();
        this.tracking_number = in.readString();
        this.cancel_reason = in.readString();
        this.created_at = in.readString();
        this.updated_at = in.readString();
        this.rr_opted = in.readString();
        this.rr_status = in.readString();
        this.rr_track_no = in.readString();
        this.payment_ref_no = in.readString();
        // Line items are rebuilt with Order_lineitem.CREATOR, and a null list written as null
        // reads back as null.
        this.order_lineitems = in.createTypedArrayList(Order_lineitem.CREATOR);
        // The status is a NameId Parcelable loaded with that class's loader. A null status written
        // by writeParcelable comes back as null.
        this.order_status = in.readParcelable(NameId.class.getClassLoader());
        this.customer_address = in.readParcelable(CustomerAddress.class.getClassLoader());
        this.order_payments = in.createTypedArrayList(Order_payments.CREATOR);
        this.customer = in.readParcelable(Customer.class.getClassLoader());
        // purchase_order is one nested Parcelable here, read with readParcelable, and not a typed
        // list.
        this.purchase_order = in.readParcelable(PurchaseOrder.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.vendor_id);
        dest.writeString(this.customer_id);
        dest.writeString(this.customer_address_id);
        dest.writeString(this.order_status_id);
        dest.writeString(this.promo_code_id);
        dest.writeString(this.sub_total);
        dest.writeString(this.discount);
        dest.writeString(this.gst);
        dest.writeString(this.delivery_charge);
        dest.writeString(this.shipping_charge);
        dest.writeString(this.shipping_tax);
        dest.writeString(this.total);
        dest.writeString(this.shipping_service);
        dest.writeString(this.ship_date);
        dest.writeString(this.tracking_number);
        dest.writeString(this.cancel_reason);
        dest.writeString(this.created_at);
        dest.writeString(this.updated_at);
        dest.writeString(this.rr_opted);
        dest.writeString(this.rr_status);
        dest.writeString(this.rr_track_no);
        dest.writeString(this.payment_ref_no);
        dest.writeTypedList(this.order_lineitems);
        dest.writeParcelable(this.order_status, flags);
        dest.writeParcelable(this.customer_address, flags);
        dest.writeTypedList(this.order_payments);
        dest.writeParcelable(this.customer, flags);
        dest.writeParcelable(this.purchase_order, flags);
    }

    @Override
    public int describeContents() {
        // Returning 0 states that no field holds a file descriptor.
        return 0;
    }

    /**
     * Android finds this static field by name when unparcelling an Order. newArray returns an
     * array of null slots.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };

    /**
     * These fields have no access modifier, so classes in this package can read and write them
     * directly, bypassing the accessors.
     */
    String id;
    String vendor_id;
    String customer_id;
    String customer_address_id;
    String order_status_id;
    String promo_code_id;
    /**
     * Amounts such as sub_total, discount, gst and total are strings as set; any arithmetic on
     * them happens outside this class, after parsing.
     */
    String sub_total;
    String discount;
    String gst;
    String delivery_charge;
    String shipping_charge;
    String shipping_tax;
    String total;
    String shipping_service;
    String ship_date;
    String tracking_number;
    String cancel_reason;
    String created_at;
    String updated_at;
    /**
     * The three rr_ fields and payment_ref_no are reached through accessors named differently from
     * the fields, shown further down.
     */
    String rr_opted;
    String rr_status;
    String rr_track_no;
    String payment_ref_no;
    ArrayList<Order_lineitem> order_lineitems;
    NameId order_status;
    CustomerAddress customer_address;
    ArrayList<Order_payments> order_payments;
    Customer customer;

    PurchaseOrder purchase_order;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public void setVendor_id(String vendor_id) {
        this.vendor_id = vendor_id;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_address_id() {
        return customer_address_id;
    }

    public void setCustomer_address_id(String customer_address_id) {
        this.customer_address_id = customer_address_id;
    }

    public String getOrder_status_id() {
        return order_status_id;
    }

    public void setOrder_status_id(String order_status_id) {
        this.order_status_id = order_status_id;
    }

    public String getPromo_code_id() {
        return promo_code_id;
    }

    public void setPromo_code_id(String promo_code_id) {
        this.promo_code_id = promo_code_id;
    }

    public String getSub_total() {
        return sub_total;
    }

    public void setSub_total(String sub_total) {
        this.sub_total = sub_total;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getGst() {
        return gst;
    }

    public void setGst(String gst) {
        this.gst = gst;
    }

    public String getDelivery_charge() {
        return delivery_charge;
    }

    public void setDelivery_charge(String delivery_charge) {
        this.delivery_charge = delivery_charge;
    }

    public String getShipping_charge() {
        return shipping_charge;
    }

    public void setShipping_charge(String shipping_charge) {
        this.shipping_charge = shipping_charge;
    }

    public String getShipping_tax() {
        return shipping_tax;
    }

    public void setShipping_tax(String shipping_tax) {
        this.shipping_tax = shipping_tax;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getShipping_service() {
        return shipping_service;
    }

    public void setShipping_service(String shipping_service) {
        this.shipping_service = shipping_service;
    }

    public String getShip_date() {
        return ship_date;
    }

    public void setShip_date(String ship_date) {
        this.ship_date = ship_date;
    }

    public String getTracking_number() {
        return tracking_number;
    }

    public void setTracking_number(String tracking_number) {
        this.tracking_number = tracking_number;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    /**
     * Returns rr_status unchanged; setrr_status below replaces it.
     */
    public String getrr_status() { return rr_status; }

    public void setrr_status(String status) {
        this.rr_status = status;
    }

    public String getrr_opted() { return rr_opted; }

    /**
     * Stores into rr_track_no, which getrr_tracknumber returns.
     */
    public void setrr_tracknumber(String tracknumber) {
        this.rr_track_no = tracknumber;
    }

    public String getrr_tracknumber() { return rr_track_no; }

    public void setrr_opted(String optedstatus) {
        this.rr_opted = optedstatus;
    }

    /**
     * Stores into payment_ref_no, which is parcelled with the other strings and returned by
     * get_return_payment_ref.
     */
    public void set_return_payment_ref(String payment_ref) {
        this.payment_ref_no = payment_ref;
    }

    public String get_return_payment_ref() { return payment_ref_no; }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Returns the live list, so edits through it change this order; the value may be null.
     */
    public ArrayList<Order_lineitem> getOrder_lineitems() {
        return order_lineitems;
    }

    public void setOrder_lineitems(ArrayList<Order_lineitem> order_lineitems) {
        this.order_lineitems = order_lineitems;
    }

    public NameId getOrder_status() {
        return order_status;
    }

    public void setOrder_status(NameId order_status) {
        this.order_status = order_status;
    }

    public CustomerAddress getCustomer_address() {
        return customer_address;
    }

    public void setCustomer_address(CustomerAddress customer_address) {
        this.customer_address = customer_address;
    }

    /**
     * Returns the live payments list, which can be null when a null list was parcelled.
     */
    public ArrayList<Order_payments> getOrder_payments() {
        return order_payments;
    }

    public void setOrder_payments(ArrayList<Order_payments> order_payments) {
        this.order_payments = order_payments;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public PurchaseOrder getPurchase_order() {
        return purchase_order;
    }

    public void setPurchase_order(PurchaseOrder purchase_order) {
        this.purchase_order = purchase_order;
    }
}
