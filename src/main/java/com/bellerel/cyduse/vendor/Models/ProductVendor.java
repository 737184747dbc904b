/*
 * A vendor's listing of a product: ids linking the product and the vendor, name, part number,
 * prices, quantity, active flag and creation time, all as strings, with the full Vendor and
 * Product nested. As a Parcelable it writes the eleven strings and then the two nested objects,
 * and the Parcel constructor reads them back in that order. ProductVendorRoot holds a list of
 * these under data.
 */
package com.bellerel.cyduse.vendor.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellerel.cyduse.admin.Models.Product;
import com.google.gson.annotations.SerializedName;

public class ProductVendor implements Parcelable {
    String id, product_id, vendor_id, name, part_number;
    @SerializedName("class") String class_;
    /**
     * Prices and quantity are kept as strings, so callers must parse them before doing any
     * arithmetic.
     */
    String sale_price, unit_price, quantity, active, created_at;
    Vendor vendor;
    Product product;

    protected ProductVendor(Parcel in) {
        id = in.readString();
        product_id = in.readString();
        vendor_id = in.readString();
        name = in.readString();
        part_number = in.readString();
        class_ = in.readString();
        sale_price = in.readString();
        unit_price = in.readString();
        quantity = in.readString();
        active = in.readString();
        created_at = in.readString();
        // The nested objects are read after all the strings, each with its own class loader,
        // matching the write order; null written comes back as null.
        vendor = in.readParcelable(Vendor.class.getClassLoader());
        product = in.readParcelable(Product.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(product_id);
        parcel.writeString(vendor_id);
        parcel.writeString(name);
        parcel.writeString(part_number);
        parcel.writeString(class_);
        parcel.writeString(sale_price);
        parcel.writeString(unit_price);
        parcel.writeString(quantity);
        parcel.writeString(active);
        parcel.writeString(created_at);
        // writeParcelable accepts a null vendor or product, so a listing without them still
        // parcels.
        parcel.writeParcelable(vendor, i);
        parcel.writeParcelable(product, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProductVendor> CREATOR = new Creator<ProductVendor>() {
        @Override
        public ProductVendor createFromParcel(Parcel in) {
            return new ProductVendor(in);
        }

        @Override
        public ProductVendor[] newArray(int size) {
            return new ProductVendor[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getVendor_id() {
        return vendor_id;
    }

    public String getName() {
        return name;
    }

    public String getPart_number() {
        return part_number;
    }

    /**
     * Named getClass_ because getClass() is final on Object.
     */
    public String getClass_() {
        return class_;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getActive() {
        return active;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Vendor getVendor() {
        return vendor;
    }

    public Product getProduct() {
        return product;
    }
}
