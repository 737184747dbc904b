/*
 * Carries the admin dashboard's thirteen counts and totals as strings between Android components
 * through Parcelable. The Parcel constructor and writeToParcel handle the fields in one shared
 * order, which lets a written instance be rebuilt. Plain getters and setters expose each field.
 * The only constructor takes a Parcel, so code outside the package and its subclasses obtains
 * instances through CREATOR.
 */
package com.bellerel.cyduse.admin.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Dashboard implements Parcelable{
    /**
     * Every value is a String, so numbers arrive and are shown as text, and a caller doing
     * arithmetic must parse them first. Null is allowed, since writeString and readString both
     * carry nulls.
     */
    String totalOrders,
    noOfCompletedOrders,
    noOfPendingOrders,
    noOfCanceledOrders,
    noOfProductsToBeApproved,
    totalProducts,
    noOfActiveProducts,
    noOfScrapCars,
    totalVendors,
    totalDueForVendors,
    totalCustomers,
    totalEnquiries,
    noOfCompletedEnquiries;


    /**
     * Reads must follow writeToParcel's order exactly. A field added on one side but not the other
     * shifts every later value. For example, an extra read placed before totalVendors would put
     * the totalVendors string into the new field, and each later field would take the value
     * written for the one after it.
     */
    protected Dashboard(Parcel in) {
        totalOrders = in.readString();
        noOfCompletedOrders = in.readString();
        noOfPendingOrders = in.readString();
        noOfCanceledOrders = in.readString();
        noOfProductsToBeApproved = in.readString();
        totalProducts = in.readString();
        noOfActiveProducts = in.readString();
        noOfScrapCars = in.readString();
        totalVendors = in.readString();
        totalDueForVendors = in.readString();
        totalCustomers = in.readString();
        totalEnquiries = in.readString();
        noOfCompletedEnquiries = in.readString();
    }

    /**
     * Android finds this static CREATOR by name to rebuild Dashboard objects; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<Dashboard> CREATOR = new Creator<Dashboard>() {
        @Override
        public Dashboard createFromParcel(Parcel in) {
            return new Dashboard(in);
        }

        @Override
        public Dashboard[] newArray(int size) {
            return new Dashboard[size];
        }
    };

    /**
     * Writes in the constructor's read order, so the two lists must be kept aligned.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(totalOrders);
        dest.writeString(noOfCompletedOrders);
        dest.writeString(noOfPendingOrders);
        dest.writeString(noOfCanceledOrders);
        dest.writeString(noOfProductsToBeApproved);
        dest.writeString(totalProducts);
        dest.writeString(noOfActiveProducts);
        dest.writeString(noOfScrapCars);
        dest.writeString(totalVendors);
        dest.writeString(totalDueForVendors);
        dest.writeString(totalCustomers);
        dest.writeString(totalEnquiries);
        dest.writeString(noOfCompletedEnquiries);
    }

    /**
     * Zero tells Android the contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The accessors read and write the fields directly, with no parsing or checks.
     */
    public String getTotalOrders() {
        return totalOrders;
    }

    public void setTotalOrders(String totalOrders) {
        this.totalOrders = totalOrders;
    }

    public String getNoOfCompletedOrders() {
        return noOfCompletedOrders;
    }

    public void setNoOfCompletedOrders(String noOfCompletedOrders) {
        this.noOfCompletedOrders = noOfCompletedOrders;
    }

    public String getNoOfPendingOrders() {
        return noOfPendingOrders;
    }

    public void setNoOfPendingOrders(String noOfPendingOrders) {
        this.noOfPendingOrders = noOfPendingOrders;
    }

    public String getNoOfCanceledOrders() {
        return noOfCanceledOrders;
    }

    public void setNoOfCanceledOrders(String noOfCanceledOrders) {
        this.noOfCanceledOrders = noOfCanceledOrders;
    }

    public String getNoOfProductsToBeApproved() {
        return noOfProductsToBeApproved;
    }

    public void setNoOfProductsToBeApproved(String noOfProductsToBeApproved) {
        this.noOfProductsToBeApproved = noOfProductsToBeApproved;
    }

    public String getTotalProducts() {
        return totalProducts;
    }

    public void setTotalProducts(String totalProducts) {
        this.totalProducts = totalProducts;
    }

    public String getNoOfActiveProducts() {
        return noOfActiveProducts;
    }

    public void setNoOfActiveProducts(String noOfActiveProducts) {
        this.noOfActiveProducts = noOfActiveProducts;
    }

    public String getNoOfScrapCars() {
        return noOfScrapCars;
    }

    public void setNoOfScrapCars(String noOfScrapCars) {
        this.noOfScrapCars = noOfScrapCars;
    }

    public String getTotalVendors() {
        return totalVendors;
    }

    public void setTotalVendors(String totalVendors) {
        this.totalVendors = totalVendors;
    }

    public String getTotalDueForVendors() {
        return totalDueForVendors;
    }

    public void setTotalDueForVendors(String totalDueForVendors) {
        this.totalDueForVendors = totalDueForVendors;
    }

    public String getTotalCustomers() {
        return totalCustomers;
    }

    public void setTotalCustomers(String totalCustomers) {
        this.totalCustomers = totalCustomers;
    }

    public String getTotalEnquiries() {
        return totalEnquiries;
    }

    public void setTotalEnquiries(String totalEnquiries) {
        this.totalEnquiries = totalEnquiries;
    }

    public String getNoOfCompletedEnquiries() {
        return noOfCompletedEnquiries;
    }

    public void setNoOfCompletedEnquiries(String noOfCompletedEnquiries) {
        this.noOfCompletedEnquiries = noOfCompletedEnquiries;
    }
}
