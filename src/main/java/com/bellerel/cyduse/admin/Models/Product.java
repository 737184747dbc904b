/*
 * Carries one product record: Gson maps JSON onto the fields, and Parcelable lets the record
 * travel inside a Parcel by writing and reading every field in one fixed order. Text, prices,
 * quantity, flags and the creation time are all kept as strings. The vehicle and category links
 * are NameId objects, and images and vendors are typed lists. No method here changes a value after
 * it is read. The getters hand back the stored fields and lists themselves, so a caller that edits
 * a returned list edits the product.
 */
package com.bellerel.cyduse.admin.Models;

import android.os.Parcel;
import android.os.Parcelable;

import com.bellerel.cyduse.vendor.Models.Image;
import com.bellerel.cyduse.vendor.Models.NameId;
import com.bellerel.cyduse.vendor.Models.ProductVendor;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Product implements Parcelable {
    /**
     * The fields are package-private and have no setters, so outside this package they can only be
     * read.
     */
    String id, name, part_number, brand, description, other_details, made_by, model, variant,
            engine, year, category_id, sub_category_id;
    /**
     * "class" is a Java keyword and cannot be a field name, so the annotation tells Gson to read
     * and write the JSON key "class" into class_.
     */
    @SerializedName("class") String class_;
    /**
     * Prices, quantity and the active and block-list flags stay strings, so any caller doing
     * arithmetic or a test must parse them itself and handle text that is not a number.
     */
    String sale_price, unit_price, quantity, active, is_block_listed, vin_number, created_at;
    NameId vehicle_make, vehicle_model, vehicle_year, vehicle_variant, vehicle_engine, category,
            sub_category;
    ArrayList<Image> product_images;
    ArrayList<ProductVendor> product_vendors;

    /**
     * Reads the values back in exactly the order writeToParcel wrote them: 21 strings, then 7
     * NameId parcelables, then the two typed lists. A field added to one method but not the other,
     * or at another position, shifts every value after it.
     */
    protected Product(Parcel in) {
        id = in.readString();
        name = in.readString();
        part_number = in.readString();
        brand = in.readString();
        description = in.readString();
        other_details = in.readString();
        made_by = in.readString();
        model = in.readString();
        variant = in.readString();
        engine = in.readString();
        year = in.readString();
        category_id = in.readString();
        sub_category_id = in.readString();
        class_ = in.readString();
        sale_price = in.readString();
        unit_price = in.readString();
        quantity = in.readString();
        active = in.readString();
        is_block_listed = in.readString();
        vin_number = in.readString();
        created_at = in.readString();
        // Each NameId is read with its own class loader so the nested parcelable can be rebuilt. A
        // null written by writeParcelable comes back as null.
        vehicle_make = in.readParcelable(NameId.class.getClassLoader());
        vehicle_model = in.readParcelable(NameId.class.getClassLoader());
        vehicle_year = in.readParcelable(NameId.class.getClassLoader());
        vehicle_variant = in.readParcelable(NameId.class.getClassLoader());
        vehicle_engine = in.readParcelable(NameId.class.getClassLoader());
        category = in.readParcelable(NameId.class.getClassLoader());
        sub_category = in.readParcelable(NameId.class.getClassLoader());
        // The CREATOR of each element type rebuilds the lists. A list written as null reads back
        // as null, not as an empty list.
        product_images = in.createTypedArrayList(Image.CREATOR);
        product_vendors = in.createTypedArrayList(ProductVendor.CREATOR);
    }

    /**
     * The flags in i are passed on to each nested writeParcelable so nested objects see the same
     * write context.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(name);
        parcel.writeString(part_number);
        parcel.writeString(brand);
        parcel.writeString(description);
        parcel.writeString(other_details);
        parcel.writeString(made_by);
        parcel.writeString(model);
        parcel.writeString(variant);
        parcel.writeString(engine);
        parcel.writeString(year);
        parcel.writeString(category_id);
        parcel.writeString(sub_category_id);
        parcel.writeString(class_);
        parcel.writeString(sale_price);
        parcel.writeString(unit_price);
        parcel.writeString(quantity);
        parcel.writeString(active);
        parcel.writeString(is_block_listed);
        parcel.writeString(vin_number);
        parcel.writeString(created_at);
        parcel.writeParcelable(vehicle_make, i);
        parcel.writeParcelable(vehicle_model, i);
        parcel.writeParcelable(vehicle_year, i);
        parcel.writeParcelable(vehicle_variant, i);
        parcel.writeParcelable(vehicle_engine, i);
        parcel.writeParcelable(category, i);
        parcel.writeParcelable(sub_category, i);
        parcel.writeTypedList(product_images);
        parcel.writeTypedList(product_vendors);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel looks up this static CREATOR to rebuild a Product. ProductRoot also uses it to read
     * its list of products.
     */
    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPart_number() {
        return part_number;
    }

    public String getBrand() {
        return brand;
    }

    public String getDescription() {
        return description;
    }

    public String getOther_details() {
        return other_details;
    }

    public String getMade_by() {
        return made_by;
    }

    public String getModel() {
        return model;
    }

    public String getVariant() {
        return variant;
    }

    public String getEngine() {
        return engine;
    }

    public String getYear() {
        return year;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getSub_category_id() {
        return sub_category_id;
    }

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

    public String getIs_block_listed() {
        return is_block_listed;
    }

    public String getVin_number() {
        return vin_number;
    }

    public String getCreated_at() {
        return created_at;
    }

    public NameId getVehicle_make() {
        return vehicle_make;
    }

    public NameId getVehicle_model() {
        return vehicle_model;
    }

    public NameId getVehicle_year() {
        return vehicle_year;
    }

    public NameId getVehicle_variant() {
        return vehicle_variant;
    }

    public NameId getVehicle_engine() {
        return vehicle_engine;
    }

    public NameId getCategory() {
        return category;
    }

    public NameId getSub_category() {
        return sub_category;
    }

    public ArrayList<Image> getProduct_images() {
        return product_images;
    }

    public ArrayList<ProductVendor> getProduct_vendors() {
        return product_vendors;
    }
}
