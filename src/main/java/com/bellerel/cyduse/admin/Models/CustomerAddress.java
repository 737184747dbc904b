/*
 * Holds one customer address as eight strings and passes it through a Parcel, so that it can sit
 * in Customer's typed address list. The constructor reads the strings in exactly the order
 * writeToParcel writes them. Because every field is a String, swapping two lines in either method
 * would give no error and would put the values in the wrong fields.
 */
package com.bellerel.cyduse.admin.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerAddress implements Parcelable {
    String id, address, area, landmark, city, state, country, pincode;

    protected CustomerAddress(Parcel in) {
        id = in.readString();
        address = in.readString();
        area = in.readString();
        landmark = in.readString();
        city = in.readString();
        state = in.readString();
        country = in.readString();
        pincode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(address);
        parcel.writeString(area);
        parcel.writeString(landmark);
        parcel.writeString(city);
        parcel.writeString(state);
        parcel.writeString(country);
        parcel.writeString(pincode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This CREATOR is what Customer's createTypedArrayList uses to rebuild each address in its
     * list.
     */
    public static final Creator<CustomerAddress> CREATOR = new Creator<CustomerAddress>() {
        @Override
        public CustomerAddress createFromParcel(Parcel in) {
            return new CustomerAddress(in);
        }

        @Override
        public CustomerAddress[] newArray(int size) {
            return new CustomerAddress[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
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
}
