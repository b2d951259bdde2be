/*
 * Models a credit balance together with a list of recent credit entries, which Moshi reads from
 * JSON and which can be passed through an Android Parcel. Both classes flatten each nullable
 * number into a Parcel as a 0/1 presence marker followed by the value. The outer writeToParcel
 * writes each item inline through the item's own writeToParcel. Whatever reads the parcel must
 * therefore consume the same markers, counts and fields in the same order. equals and hashCode
 * cover every property, and null counts as a value of its own.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class RestCreditDetails(
    public final val balance: Double?,
    @Json(name = "recent") public final val items: List<RestCreditRecentItem>?) : Parcelable {
    /**
     * minimumOrderValue and hasMinimumOrderValue have defaults, so an item can be constructed from
     * only the first three arguments.
     */
    @JsonClass(generateAdapter = true)
    public class RestCreditRecentItem(
        public final val balance: Double?,
        public final val expiry: String?,
        public final val name: String?,
        @Json(name = "minimum_order_value") public final val minimumOrderValue: Double? = null,
        @Json(name = "has_minimum_order_value") public final val hasMinimumOrderValue: Boolean = false) : Parcelable {
        public companion object {
            @JvmField
            public final val CREATOR: Parcelable.Creator<RestCreditRecentItem> = RestCreditRecentItemCreator()
        }

        public override fun describeContents(): Int {
            return 0
        }

        /**
         * Per item, the order is marker and double for balance, then two strings that may be null,
         * then marker and double for minimumOrderValue, then the flag as 1 or 0. A balance of 5.0
         * writes 1 then 5.0, and a null balance writes only 0.
         */
        public override fun writeToParcel(dest: Parcel, flags: Int) {
            if (balance == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(balance)
            }
            dest.writeString(expiry)
            dest.writeString(name)
            if (minimumOrderValue == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(minimumOrderValue)
            }
            dest.writeInt(if (hasMinimumOrderValue) 1 else 0)
        }

        public override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is RestCreditRecentItem) {
                return false
            }
            val restCreditRecentItem = other as RestCreditRecentItem
            if (this.balance != restCreditRecentItem.balance) {
                return false
            }
            if (this.expiry != restCreditRecentItem.expiry) {
                return false
            }
            if (this.name != restCreditRecentItem.name) {
                return false
            }
            if (this.minimumOrderValue != restCreditRecentItem.minimumOrderValue) {
                return false
            }
            return this.hasMinimumOrderValue == restCreditRecentItem.hasMinimumOrderValue
        }

        public override fun hashCode(): Int {
            // Each null property contributes 0, and the Boolean adds one of two fixed constants.
            return ((((((((this.balance?.hashCode() ?: 0) * 31) + (this.expiry?.hashCode() ?: 0)) * 31) + (this.name?.hashCode() ?: 0)) * 31) + (this.minimumOrderValue?.hashCode() ?: 0)) * 31) + (if (this.hasMinimumOrderValue) 1231 else 1237)
        }

        public override fun toString(): String {
            return "RestCreditRecentItem(balance=" + this.balance + ", expiry=" + this.expiry + ", name=" + this.name + ", minimumOrderValue=" + this.minimumOrderValue + ", hasMinimumOrderValue=" + this.hasMinimumOrderValue + ')'
        }

        /**
         * All five arguments are required, so the constructor defaults do not apply here.
         */
        public fun copy(
            balance: Double?,
            expiry: String?,
            name: String?,
            @Json(name = "minimum_order_value") minimumOrderValue: Double?,
            @Json(name = "has_minimum_order_value") hasMinimumOrderValue: Boolean): RestCreditRecentItem {
            return RestCreditRecentItem(balance, expiry, name, minimumOrderValue, hasMinimumOrderValue)
        }
    }

    public companion object {
        @JvmField
        public final val CREATOR: Parcelable.Creator<RestCreditDetails> = RestCreditDetailsCreator()
    }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        if (balance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(balance)
        }
        // A null list writes 0 and returns. A non-null list writes 1 and then its size, so an
        // empty list (1, 0) stays distinguishable from null (0).
        if (items == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(items.size)
        val it: Iterator<RestCreditRecentItem> = items.iterator()
        while (it.hasNext()) {
            // Items are written inline without a class name, so the reader has to know that each
            // one is a RestCreditRecentItem.
            it.next().writeToParcel(dest, flags)
        }
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RestCreditDetails) {
            return false
        }
        val restCreditDetails = other as RestCreditDetails
        // The lists are compared with List equality, which calls RestCreditRecentItem.equals
        // element by element.
        return if (this.balance != restCreditDetails.balance) {
            false
        } else this.items == restCreditDetails.items
    }

    public override fun hashCode(): Int {
        // If both properties are null the result is 0, while a null balance with an empty list
        // gives 1, because an empty list hashes to 1.
        return ((this.balance?.hashCode() ?: 0) * 31) + (this.items?.hashCode() ?: 0)
    }

    public override fun toString(): String {
        return "RestCreditDetails(balance=" + this.balance + ", items=" + this.items + ')'
    }

    public fun copy(balance: Double?, @Json(name = "recent") items: List<RestCreditRecentItem>?): RestCreditDetails {
        return RestCreditDetails(balance, items)
    }
}
