/*
 * Vendor profile: business identity and address strings, a list of bank accounts and the linked
 * User. As a Parcelable it writes twelve strings, then the account list through writeTypedList and
 * Account.CREATOR, then the User as a nested Parcelable. The constructor reads them back in that
 * same order.
 */
package com.bellerel.cyduse.vendor.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Vendor implements Parcelable {
    String id, user_id, company_name, mobile, email, gst_no, address, landmark, city, state,
            country, pincode;
    /**
     * Only vendor_accounts has a setter, so the account list can be replaced while the other
     * fields stay as read.
     */
    ArrayList<Account> vendor_accounts;
    User user;

    protected Vendor(Parcel in) {
        id = in.readString();
        user_id = in.readString();
        company_name = in.readString();
        mobile = in.readString();
        email = in.readString();
        gst_no = in.readString();
        address = in.readString();
        landmark = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        pincode = in.readString();
        // createTypedArrayList returns null when a null list was written, not an empty list.
        vendor_accounts = in.createTypedArrayList(Account.CREATOR);
        // The nested user is rebuilt with User's class loader; if null was written, it stays null.
        user = in.readParcelable(User.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(user_id);
        parcel.writeString(company_name);
        parcel.writeString(mobile);
        parcel.writeString(email);
        parcel.writeString(gst_no);
        parcel.writeString(address);
        parcel.writeString(landmark);
        parcel.writeString(city);
        parcel.writeString(state);
        parcel.writeString(country);
        parcel.writeString(pincode);
        // writeTypedList writes the count first, then each Account through its own writeToParcel.
        parcel.writeTypedList(vendor_accounts);
        parcel.writeParcelable(user, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Vendor> CREATOR = new Creator<Vendor>() {
        @Override
        public Vendor createFromParcel(Parcel in) {
            return new Vendor(in);
        }

        @Override
        public Vendor[] newArray(int size) {
            return new Vendor[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getGst_no() {
        return gst_no;
    }

    public String getAddress() {
        return address;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getPincode() {
        return pincode;
    }

    /**
     * Returns the stored list itself, so changes made through it change this vendor.
     */
    public ArrayList<Account> getVendor_accounts() {
        return vendor_accounts;
    }

    public void setVendor_accounts(ArrayList<Account> vendor_accounts) {
        this.vendor_accounts = vendor_accounts;
    }

    public User getUser() {
        return user;
    }
}
