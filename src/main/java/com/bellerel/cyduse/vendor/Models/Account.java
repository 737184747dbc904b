/*
 * Bank account of a vendor, read through getters and passed between screens as a Parcelable;
 * Vendor rebuilds its list of these with Account.CREATOR.
 */
package com.bellerel.cyduse.vendor.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Account implements Parcelable {
    String account_no, name, bank_name, branch, ifsc_code;

    /**
     * Reads the five strings in the order writeToParcel writes them; changing one side without the
     * other shifts every later field.
     */
    protected Account(Parcel in) {
        account_no = in.readString();
        name = in.readString();
        bank_name = in.readString();
        branch = in.readString();
        ifsc_code = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(account_no);
        parcel.writeString(name);
        parcel.writeString(bank_name);
        parcel.writeString(branch);
        parcel.writeString(ifsc_code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.createTypedArrayList in Vendor uses this to rebuild vendor_accounts.
     */
    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel in) {
            return new Account(in);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    public String getAccount_no() {
        return account_no;
    }

    public String getName() {
        return name;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBranch() {
        return branch;
    }

    public String getIfsc_code() {
        return ifsc_code;
    }
}
