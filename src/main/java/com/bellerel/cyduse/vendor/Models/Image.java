/*
 * Image record with id, name, type and URL, plus an optional local File; only the four strings
 * travel through a Parcel.
 */
package com.bellerel.cyduse.vendor.Models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class Image implements Parcelable {
    String id, name, type, url;
    /**
     * transient keeps the file out of Java serialization and, by default, out of Gson; it is also
     * not parcelled, so an Image rebuilt from a Parcel has a null file.
     */
    transient File file;

    /**
     * Empty constructor for building an Image through the setters.
     */
    public Image() {
    }

    /**
     * Reads the strings in the order writeToParcel writes them: id, name, type, url.
     */
    protected Image(Parcel in) {
        id = in.readString();
        name = in.readString();
        type = in.readString();
        url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(type);
        parcel.writeString(url);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override
        public Image createFromParcel(Parcel in) {
            return new Image(in);
        }

        @Override
        public Image[] newArray(int size) {
            return new Image[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
