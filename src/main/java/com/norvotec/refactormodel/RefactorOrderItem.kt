/*
 * Models one order line item that is read from and written to JSON through Moshi and passed
 * between Android components as a Parcelable. JSON keys are mapped with @Json names, and the
 * null-to-default qualifiers sit on the non-null number and boolean fields. discount,
 * discountDescription and yourPrice are marked ignored, so they never come from JSON but still
 * travel through the Parcel. writeToParcel and CREATOR.createFromParcel are a pair that must
 * handle the same fields in the same order.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.api.adapter.NullToZeroInt
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Every constructor parameter has a default, so a JSON object missing any key still builds an
 * instance. The declaration order here fixes the parameter order that the JSON adapter's
 * reflective constructor lookup depends on.
 */
@JsonClass(generateAdapter = true)
data class RefactorOrderItem(
    val sku: String? = null,
    @Json(name="in_stock_date")
    val inStockDate: Date? = null,
    @Json(name="product")
    val productId: Int? = null,
    val handling: Int? = null,
    val group: Int? = null,
    val description: String? = null,
    @NullToZeroInt
    val quantity: Int = 0,
    @NullToZeroInt
    @Json(name = "additional_carton_rate")
    val additionalCartonRate: Int = 0,
    @NullToZeroDouble
    val tax: Double = 0.0,
    @Json(name = "shipping_mode")
    val shippingMode: String? = null,
    @NullToZeroDouble
    val price: Double =0.0,
    @Json(name = "tax_rate")
    val taxRate: Int? = null,
    val mode: String? = null,
    val category: String? = null,
    @NullToFalseBoolean
    @Json(name = "is_upsell")
    val isUpsell: Boolean = false,
    val brand: String? = null,
    val supplierName: String? = null,
    val image: String? = null,
    @Json(name = "price_discount") val priceDiscount: Double? = null,
    @Json(ignore = true) val discount: Double? = null,
    @Json(ignore = true) val discountDescription: String? = null,
    @Json(ignore = true)
    val yourPrice: Double = 0.0,
) : Parcelable {


    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in declaration order, and createFromParcel reads them back in exactly this
     * sequence. A field added or moved must change both methods together, or every later read is
     * shifted.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sku)
        parcel.writeSerializable(inStockDate)
        // For example, productId = 42 writes 1 then 42, while null writes just 0, so the reader
        // checks the flag before reading a second int.
        if (productId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productId)
        }
        if (handling == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(handling)
        }
        if (group == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(group)
        }
        parcel.writeString(description)
        parcel.writeInt(quantity)
        parcel.writeInt(additionalCartonRate)
        parcel.writeDouble(tax)
        parcel.writeString(shippingMode)
        parcel.writeDouble(price)
        if (taxRate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taxRate)
        }
        parcel.writeString(mode)
        parcel.writeString(category)
        // The Boolean is stored as an int, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isUpsell) 1 else 0)
        parcel.writeString(brand)
        parcel.writeString(supplierName)
        parcel.writeString(image)
        if (priceDiscount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(priceDiscount)
        }
        // discount, discountDescription and yourPrice are carried here even though JSON ignores
        // them, so they survive parcelling but not a JSON round trip.
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discount)
        }
        parcel.writeString(discountDescription)
        parcel.writeDouble(yourPrice)

    }

    /**
     * Named CREATOR so the Android framework finds it when rebuilding items from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RefactorOrderItem> {
        // Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
        override fun createFromParcel(parcel: Parcel): RefactorOrderItem {
            // Named arguments are evaluated top to bottom, so each read consumes the Parcel in the
            // order writeToParcel wrote it.
            return RefactorOrderItem(
                sku = parcel.readString(),
                inStockDate = parcel.readSerializable() as Date?,
                productId = if (parcel.readInt() == 0) null else parcel.readInt(),
                handling = if (parcel.readInt() == 0) null else parcel.readInt(),
                group = if (parcel.readInt() == 0) null else parcel.readInt(),
                description = parcel.readString(),
                quantity = parcel.readInt(),
                additionalCartonRate = parcel.readInt(),
                tax = parcel.readDouble(),
                shippingMode = parcel.readString(),
                price = parcel.readDouble(),
                taxRate = if (parcel.readInt() == 0) null else parcel.readInt(),
                mode = parcel.readString(),
                category = parcel.readString(),
                isUpsell = parcel.readInt() != 0,
                brand = parcel.readString(),
                supplierName = parcel.readString(),
                image = parcel.readString(),
                priceDiscount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                discount = if (parcel.readInt() == 0) null else parcel.readDouble(),
                discountDescription = parcel.readString(),
                yourPrice = parcel.readDouble(),
            )
        }

        /**
         * Gives an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<RefactorOrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
