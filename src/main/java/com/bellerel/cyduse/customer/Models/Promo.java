/*
 * Carries a promo code's id, code, validity range, discount percent, cashback cap and minimum
 * purchase across Android parcels, all as Strings, with getters only.
 */
package com.bellerel.cyduse.customer.Models;

import android.os.Parcel;
import android.os.Parcelable;

public class Promo implements Parcelable {
    /**
     * Dates and amounts are kept as unparsed Strings, so any comparison or discount calculation
     * must parse them first.
     */
    String id, code, valid_from, valid_to, discount_percent, max_cashback, min_purchase;

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them. Adding or reordering
     * a field means changing both methods together, or values shift into the wrong fields.
     */
    protected Promo(Parcel in) {
        id = in.readString();
        code = in.readString();
        valid_from = in.readString();
        valid_to = in.readString();
        discount_percent = in.readString();
        max_cashback = in.readString();
        min_purchase = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(code);
        parcel.writeString(valid_from);
        parcel.writeString(valid_to);
        parcel.writeString(discount_percent);
        parcel.writeString(max_cashback);
        parcel.writeString(min_purchase);
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Promo> CREATOR = new Creator<Promo>() {
        @Override
        public Promo createFromParcel(Parcel in) {
            return new Promo(in);
        }

        @Override
        public Promo[] newArray(int size) {
            return new Promo[size];
        }
    };

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getValid_from() {
        return valid_from;
    }

    public String getValid_to() {
        return valid_to;
    }

    public String getDiscount_percent() {
        return discount_percent;
    }

    public String getMax_cashback() {
        return max_cashback;
    }

    public String getMin_purchase() {
        return min_purchase;
    }
}
