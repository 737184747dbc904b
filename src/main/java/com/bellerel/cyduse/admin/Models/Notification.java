/*
 * Holds an admin notification: title, description, expiry date, the role it targets and its
 * images. It is parcelled to pass it between screens. The four strings go first, then the role as
 * a nested Parcelable, then the images as a typed list, in the same order on read and on write.
 */
package com.bellerel.cyduse.admin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.Models.NameId;

import java.util.ArrayList;

public class Notification implements Parcelable {
    String id, title, description, expiry_date;
    NameId role;
    ArrayList<Image> notification_images;

    protected Notification(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        expiry_date = in.readString();
        // NameId's class loader lets readParcelable find its creator. This read must come after
        // the four strings, as it does in writeToParcel.
        role = in.readParcelable(NameId.class.getClassLoader());
        // Image.CREATOR rebuilds each image; a list written as null comes back as null.
        notification_images = in.createTypedArrayList(Image.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(expiry_date);
        parcel.writeParcelable(role, i);
        parcel.writeTypedList(notification_images);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public NameId getRole() {
        return role;
    }

    public ArrayList<Image> getNotification_images() {
        return notification_images;
    }
}
