/*
 * Holds a Gson-parsed reply with a success flag and enquiry and order counts, keyed by the JSON
 * names given in @SerializedName.
 */
package com.bellerel.cyduse.admin.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModelCountRes {

    /**
     * Fields are boxed, so a key missing from the JSON stays null rather than false or zero, and
     * unboxing it without a check throws.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("enquiry_count")
    @Expose
    private Integer enquiryCount;
    @SerializedName("order_count")
    @Expose
    private Integer orderCount;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public Integer getEnquiryCount() {
        return enquiryCount;
    }

    public void setEnquiryCount(Integer enquiryCount) {
        this.enquiryCount = enquiryCount;
    }

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

}
