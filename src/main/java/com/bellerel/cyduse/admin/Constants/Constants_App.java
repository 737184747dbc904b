package com.bellerel.cyduse.admin.Constants;

/// App constants ///

public class Constants_App {

    /**
     * Index 0 is the vendor type (role "2"); the others register as customers (role "3").
     */
    public static final String[] userTypesRegister = {"Vendor", "Customer"};

    /**
     * Order status names and their status_id values, parallel; "3" is the cancellation.
     */
    public static final String[] order_status_array = {"Created", "Processing", "Cancelled", "In Shipping", "Delivered", "Completed"};
    public static final String[] order_status_array_id = {"1", "2", "3", "4", "5", "6"};

    /**
     * Return & replacement states; an order's rr_status is the 1-based position here.
     */
    public static final String[] RR_status_array = {"Returned", "Replaced", "Rejected"};
    public static final String[] RR_status_array_id = {"1", "2", "3"};
}
