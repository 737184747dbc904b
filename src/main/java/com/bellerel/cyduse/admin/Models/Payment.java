/*
 * Holds one payment record: its amount, date and notes as strings and its payment method as a
 * NameId, each read through a plain getter.
 */
package com.bellerel.cyduse.admin.Models;

import com.bellerel.cyduse.vendor.Models.NameId;

public class Payment {
    String amount, date, notes;
    NameId payment_method;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getNotes() {
        return notes;
    }

    public NameId getPayment_method() {
        return payment_method;
    }
}
