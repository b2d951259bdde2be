/*
 * Describes one ordered product in an order history, covering identifiers, pricing, shipping,
 * warranty, manuals, feedback and supplier data. Moshi reads it from the snake_case keys given in
 * @Json, and a hand-written Parcelable writes it to an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel share one fixed binary layout: each field is written and read at the
 * same position, and nullable numbers and nested objects are preceded by a 0/1 presence int.
 * Adding, removing or reordering a property therefore needs matching edits in both methods.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToTrueBoolean
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class RefactorOrderHistoryItem(

    @Json(name = "product_id")
    val id: String? = null,

    @Json(name = "product_sku")
    val sku: String? = null,

    @Json(name = "bundled_store_product_skus")
    val bundledStoreProductSkus: List<String>? = null,

    @Json(name = "product_title")
    val title: String? = null,

    @Json(name = "product_image")
    val previewImage: String? = null,

    @Json(name = "product_full_image")
    val fullImage: String? = null,

    @Json(name = "quantity")
    val quantity: Int? = null,

    @Json(name = "product_url")
    val url: String? = null,

    @Json(name = "product_price")
    val price: Double? = null,

    @Json(name = "shipping_date")
    val apiShippingDateString: String? = null,

    @Json(name = "warranty_title")
    val warrantyTitle: String? = null,

    @Json(name = "warranty_expiry_date")
    val warrantyExpiryDate: String? = null,

    @Json(name = "warranty_price")
    val warrantyPrice: String? = null,

    @Json(name = "usermanuals")
    val userManuals: List<RefactorUserManual>? = null,

    @Json(name = "fuzzy_handling")
    val fuzzyHandling: RefactorOrderHistoryFuzzyHandling? = null,

    @NullToFalseBoolean
    @Json(name = "is_marketplace")
    val isMarketplace: Boolean = false,

    @Json(name = "support_type")
    val supportType: String? = null,

    @Json(name = "can_submit_review")
    val canSubmitReview: Boolean = false,

    @Json(name = "order_item_feedback_id")
    val feedbackItemId: String? = null,

    @Json(name = "feedback_quality")
    val feedbackQuality: Int? = null,

    @Json(name = "tracking_status")
    val trackingStatus: String? = null,

    @NullToFalseBoolean
    @Json(name = "on_presale")
    val onPresale: Boolean = false,

    @NullToTrueBoolean
    @Json(name = "is_physical")
    val isPhysical: Boolean = true,

    @NullToFalseBoolean
    @Json(name = "is_buy_again_eligible")
    val isBuyAgainEligible: Boolean = false,

    @Json(name = "supplier_name")
    val supplierName: String? = null,

    @Json(name = "supplier_slug")
    val supplierSlug: String? = null,

    val isRatedNotSubmitted: Boolean = false

) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(sku)
        // writeStringList also encodes a null list, which createStringArrayList turns back into
        // null, so no presence flag is needed here.
        dest.writeStringList(bundledStoreProductSkus)
        dest.writeString(title)
        dest.writeString(previewImage)
        dest.writeString(fullImage)
        // Presence flag pattern: a quantity of 3 writes 1 and then 3, while null writes only 0,
        // and the reader checks that first int before reading a value.
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        dest.writeString(url)
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }
        dest.writeString(apiShippingDateString)
        dest.writeString(warrantyTitle)
        dest.writeString(warrantyExpiryDate)
        dest.writeString(warrantyPrice)
        // For a list of two manuals this writes 1, then 2, then each manual's own fields in turn;
        // the reader rebuilds exactly that many with RefactorUserManual's parcel creator.
        if (userManuals == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userManuals.size)
            userManuals.forEach { it.writeToParcel(dest, flags) }
        }
        if (fuzzyHandling == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested object writes only its message string, which
            // RefactorOrderHistoryFuzzyHandling.CREATOR reads back.
            fuzzyHandling.writeToParcel(dest, flags)
        }
        // Booleans are written as 1 or 0 and read back as readInt() != 0.
        dest.writeInt(if (isMarketplace) 1 else 0)
        dest.writeString(supportType)
        dest.writeInt(if (canSubmitReview) 1 else 0)
        dest.writeString(feedbackItemId)
        if (feedbackQuality == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(feedbackQuality)
        }
        dest.writeString(trackingStatus)
        dest.writeInt(if (onPresale) 1 else 0)
        dest.writeInt(if (isPhysical) 1 else 0)
        dest.writeInt(if (isBuyAgainEligible) 1 else 0)
        dest.writeString(supplierName)
        dest.writeString(supplierSlug)
        // isRatedNotSubmitted has no @Json name but is still parcelled, so it survives a Parcel
        // round trip.
        dest.writeInt(if (isRatedNotSubmitted) 1 else 0)

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RefactorOrderHistoryItem> = object : Parcelable.Creator<RefactorOrderHistoryItem> {
            // Constructor arguments are evaluated left to right, so the nested readInt calls
            // consume the parcel in write order. In each "if (p.readInt() == 0) null else ..." the
            // first readInt is the presence flag and the second, if any, is the value.
            override fun createFromParcel(p: Parcel): RefactorOrderHistoryItem = RefactorOrderHistoryItem(
                p.readString(), p.readString(), p.createStringArrayList(), p.readString(), p.readString(), p.readString(),
                if (p.readInt() == 0) null else p.readInt(), p.readString(), if (p.readInt() == 0) null else p.readDouble(),
                p.readString(), p.readString(), p.readString(), p.readString(),
                if (p.readInt() == 0) null else List(p.readInt()) { parcelableCreator<RefactorUserManual>().createFromParcel(p) },
                if (p.readInt() == 0) null else RefactorOrderHistoryFuzzyHandling.CREATOR.createFromParcel(p),
                p.readInt() != 0, p.readString(), p.readInt() != 0, p.readString(), if (p.readInt() == 0) null else p.readInt(),
                p.readString(), p.readInt() != 0, p.readInt() != 0, p.readInt() != 0, p.readString(), p.readString(), p.readInt() != 0)
            override fun newArray(size: Int): Array<RefactorOrderHistoryItem?> = arrayOfNulls(size)
        }
    }
}
