/*
 * A person's account: id, role id, username, email, mobile, profile image and verified flag, all
 * as strings. It is parcelable, so it can travel nested inside Vendor.
 */
package com.bellerel.cyduse.vendor.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    String id, role_id, username, email, mobile, profile_image, verified;

    /**
     * Reads the seven strings in writeToParcel's order; the two sides must change together.
     */
    protected User(Parcel in) {
        id = in.readString();
        role_id = in.readString();
        username = in.readString();
        email = in.readString();
        mobile = in.readString();
        profile_image = in.readString();
        verified = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(role_id);
        parcel.writeString(username);
        parcel.writeString(email);
        parcel.writeString(mobile);
        parcel.writeString(profile_image);
        parcel.writeString(verified);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getRole_id() {
        return role_id;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getProfile_image() {
        return profile_image;
    }

    public String getVerified() {
        return verified;
    }

    /**
     * verified is the only field with a setter, so it is the one value callers can change after an
     * instance exists.
     */
    public void setVerified(String verified) {
        this.verified = verified;
    }
}
