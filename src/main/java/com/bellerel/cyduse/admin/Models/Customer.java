/*
 * Carries a customer record, together with its user, addresses and accounts, and passes it between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * fields in the same order, because a Parcel is read back in the sequence it was written; a new
 * field has to go at the same position in both. The lists use the typed-list calls with their
 * element types' CREATORs, and the user goes through writeParcelable.
 */
package com.bellerel.cyduse.admin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellerel.cyduse.vendor.Models.Account;
import com.bellerel.cyduse.vendor.Models.User;

import java.util.ArrayList;

public class Customer implements Parcelable {
    String id, user_id, first_name, last_name, mobile, email;
    User user;
    ArrayList<CustomerAddress> customer_addresses;
    ArrayList<Account> customer_accounts;

    protected Customer(Parcel in) {
        id = in.readString();
        user_id = in.readString();
        first_name = in.readString();
        last_name = in.readString();
        mobile = in.readString();
        email = in.readString();
        // readParcelable needs User's class loader to find its creator; a null user that was
        // written comes back as null.
        user = in.readParcelable(User.class.getClassLoader());
        // createTypedArrayList pairs with writeTypedList below; a list written as null comes back
        // as null.
        customer_addresses = in.createTypedArrayList(CustomerAddress.CREATOR);
        customer_accounts = in.createTypedArrayList(Account.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(user_id);
        parcel.writeString(first_name);
        parcel.writeString(last_name);
        parcel.writeString(mobile);
        parcel.writeString(email);
        parcel.writeParcelable(user, i);
        parcel.writeTypedList(customer_addresses);
        parcel.writeTypedList(customer_accounts);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Customer> CREATOR = new Creator<Customer>() {
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public User getUser() {
        return user;
    }

    public ArrayList<CustomerAddress> getCustomer_addresses() {
        return customer_addresses;
    }

    public ArrayList<Account> getCustomer_accounts() {
        return customer_accounts;
    }
}
