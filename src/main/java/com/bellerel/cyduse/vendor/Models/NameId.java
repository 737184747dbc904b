/*
 * Id, name and year record with getters only, passed between components as a Parcelable.
 */
package com.bellerel.cyduse.vendor.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class NameId implements Parcelable {
    String id, name, year;

    /**
     * Field order here must match writeToParcel: id, name, then year; a null value still
     * round-trips, since writeString accepts null.
     */
    protected NameId(Parcel in) {
        id = in.readString();
        name = in.readString();
        year = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(year);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NameId> CREATOR = new Creator<NameId>() {
        @Override
        public NameId createFromParcel(Parcel in) {
            return new NameId(in);
        }

        @Override
        public NameId[] newArray(int size) {
            return new NameId[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getYear() {
        return year;
    }
}
