package com.bellerel.cyduse.admin.Models;

import java.util.ArrayList;

/**
 * Wraps a list of Payment records held in a field named data.
 */
public class PaymentRoot {
    ArrayList<Payment> data;

    public ArrayList<Payment> getData() {
        return data;
    }
}
