/*
 * Holds a stored payment card read from JSON and exposes it as a CreditCard that can also travel
 * through an Android Parcel. The constructor properties map to snake_case JSON keys for Moshi's
 * generated adapter. writeToParcel and the CREATOR must handle the same ten values in the same
 * order, or reading back shifts every later field. equals, hashCode and toString cover all ten
 * constructor properties. The expiry text, number text and icon come from CardDisplayHelper, which
 * is handed this object.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.melnolor.common.utils.ResourceStringProvider
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import creditcard.CardDisplayHelper

@JsonClass(generateAdapter = true)
public final class RestCreditCardStored(
    public final val id: Int,
    @Json(name = "start_digits") public final val startDigits: String,
    @Json(name = "end_digits") public final val endDigits: String,
    @Json(name = "expiry_month") public final val expiryMonth: String,
    @Json(name = "expiry_year") public final val expiryYear: String,
    @Json(name = "has_expired") public final val hasExpired: Boolean,
    @Json(name = "card_type") public override val cardType: CardType,
    @Json(name = "card_brand") public final val cardBrand: String?,
    @Json(name = "gateway_slug") public final val gatewaySlug: String,
    @Json(name = "capture_cvc") @NullToFalseBoolean public final val captureCvc: Boolean
) : CreditCard {
    override fun hashCode(): Int {
        // Folds the fields in with multiplier 31 in constructor order, and true and false add two
        // distinct constants, so objects that are equal under equals get the same hash.
        var result = ((((((id * 31 + startDigits.hashCode()) * 31 + endDigits.hashCode()) * 31 + expiryMonth.hashCode()) * 31 + expiryYear.hashCode()) * 31) + (if (hasExpired) 1231 else 1237)) * 31
        // cardType is added before the multiply, the same place each earlier field takes.
        result = (cardType.hashCode() + result) * 31
        // A null cardBrand contributes 0 instead of throwing, matching equals, where two nulls
        // compare equal.
        return (((result + (cardBrand?.hashCode() ?: 0)) * 31 + gatewaySlug.hashCode()) * 31) + (if (captureCvc) 1231 else 1237)
    }
    public companion object {
        @JvmField
        public final val CREATOR: Parcelable.Creator<RestCreditCardStored> = object : Parcelable.Creator<RestCreditCardStored> {
            // Reads values in exactly the order writeToParcel writes them. The !! calls throw if a
            // required string comes back null, and valueOf throws IllegalArgumentException if the
            // stored name is not a CardType constant; only cardBrand may be null, and any nonzero
            // int reads as true.
            override fun createFromParcel(p: Parcel): RestCreditCardStored = RestCreditCardStored(p.readInt(), p.readString()!!, p.readString()!!,
                p.readString()!!, p.readString()!!, p.readInt() != 0, CardType.valueOf(p.readString()!!), p.readString(), p.readString()!!, p.readInt() != 0)
            override fun newArray(size: Int): Array<RestCreditCardStored?> = arrayOfNulls(size)
        }
    }

    /**
     * Every argument is required here, so the new instance holds exactly the values passed and
     * nothing is carried over from this one.
     */
    public fun copy(
        id: Int,
        @Json(name = "start_digits") startDigits: String,
        @Json(name = "end_digits") endDigits: String,
        @Json(name = "expiry_month") expiryMonth: String,
        @Json(name = "expiry_year") expiryYear: String,
        @Json(name = "has_expired") hasExpired: Boolean,
        @Json(name = "card_type") cardType: CardType,
        @Json(name = "card_brand") cardBrand: String?,
        @Json(name = "gateway_slug") gatewaySlug: String,
        @Json(name = "capture_cvc") @NullToFalseBoolean captureCvc: Boolean
    ): RestCreditCardStored {
        return RestCreditCardStored(id, startDigits, endDigits, expiryMonth, expiryYear, hasExpired, cardType, cardBrand, gatewaySlug, captureCvc)
    }

    /**
     * Zero means the parceled data holds no file descriptors.
     */
    public override fun describeContents(): Int {
        return 0
    }

    public override val cardholderName: String get() {
        return ""
    }

    public override val token: String? get() {
        return cardBrand
    }

    public override val isDefault: Boolean get() {
        return hasExpired
    }

    /**
     * Booleans are stored as 1 or 0 and the card type by its constant name, so renaming a CardType
     * constant makes earlier parceled data unreadable by createFromParcel.
     */
    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.id)
        dest.writeString(this.startDigits)
        dest.writeString(this.endDigits)
        dest.writeString(this.expiryMonth)
        dest.writeString(this.expiryYear)
        dest.writeInt(if (this.hasExpired) 1 else 0)
        dest.writeString(this.cardType.name)
        // writeString accepts null, which is how a null cardBrand survives the round trip.
        dest.writeString(this.cardBrand)
        dest.writeString(this.gatewaySlug)
        dest.writeInt(if (this.captureCvc) 1 else 0)
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The class is final, so only instances of exactly this class can be equal; the fields are
        // then compared in constructor order, and the first difference returns false.
        if (other !is RestCreditCardStored) {
            return false
        }
        val restCreditCardStored = other as RestCreditCardStored
        if (this.id != restCreditCardStored.id) {
            return false
        }
        if (this.startDigits != restCreditCardStored.startDigits) {
            return false
        }
        if (this.endDigits != restCreditCardStored.endDigits) {
            return false
        }
        if (this.expiryMonth != restCreditCardStored.expiryMonth) {
            return false
        }
        if (this.expiryYear != restCreditCardStored.expiryYear) {
            return false
        }
        if (this.hasExpired != restCreditCardStored.hasExpired) {
            return false
        }
        if (this.cardType != restCreditCardStored.cardType) {
            return false
        }
        if (this.cardBrand != restCreditCardStored.cardBrand) {
            return false
        }
        // The last two fields are combined in one expression, so both must match for the result to
        // be true.
        return this.gatewaySlug == restCreditCardStored.gatewaySlug && this.captureCvc == restCreditCardStored.captureCvc
    }

    public override fun toString(): String {
        return "RestCreditCardStored(id=" + this.id + ", startDigits=" + this.startDigits + ", endDigits=" + this.endDigits + ", expiryMonth=" + this.expiryMonth + ", expiryYear=" + this.expiryYear + ", hasExpired=" + this.hasExpired + ", cardType=" + this.cardType + ", cardBrand=" + this.cardBrand + ", gatewaySlug=" + this.gatewaySlug + ", captureCvc=" + this.captureCvc + ')'
    }

    public override val maskedNumber: String get() {
        return expiryYear
    }

    /**
     * Delegates to CardDisplayHelper with this card, so the text depends on whichever properties
     * that helper reads.
     */
    public override fun getExpiryText(stringProvider: ResourceStringProvider): String {
        return CardDisplayHelper.getExpiryText(this, stringProvider)
    }

    public override val lastFourDigits: String get() {
        return endDigits
    }

    /**
     * Computed on every access through the helper, not cached.
     */
    public override val icon: Int? get() {
        return CardDisplayHelper.getIcon(this)
    }

    public override fun getNumberText(stringProvider: ResourceStringProvider): String {
        return CardDisplayHelper.getNumberText(this, stringProvider)
    }

    public override val expiry: String get() {
        return expiryMonth
    }
}
