/*
 * Holds one past order as Moshi reads it from snake_case JSON, and carries it across Android
 * components as a `Parcelable`. The address properties come from the `AddressInfo` interface.
 * `formatPaidAt` turns the `paidAt` timestamp into a short display date. `getNetItemsTotal`
 * subtracts the extended-care amount from the items total. `writeToParcel` and `CREATOR` must stay
 * in step: the parcel has no field names, only a fixed order that both sides follow.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.norvotec.FormattableAddress as AddressInfo
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import reporting.ErrorReporter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@JsonClass(generateAdapter = true)
data class RefactorOrderHistory(
    @Json(name = "order_code") val orderCode: String,
    @Json(name = "state") val orderState: String?,
    @Json(name = "store_code") val storeCode: String? = null,
    @Json(name = "paid_at") val paidAt: String? = null,
    @Json(name = "full_name") override val fullName: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "phone") override val phone: String? = null,
    @Json(name = "company_name") override val companyName: String? = null,
    @Json(name = "address") override val address: String? = null,
    @Json(name = "address2") override val address2: String? = null,
    @Json(name = "address_suburb") override val addressSuburb: String? = null,
    @Json(name = "address_state") override val addressState: String? = null,
    @Json(name = "address_postcode") override val addressPostcode: String? = null,
    @Json(name = "address_country") override val addressCountry: String? = null,
    @Json(name = "total") val total: Double? = null,
    @Json(name = "items_total") val itemsTotal: Double? = null,
    @Json(name = "tax_total") val taxTotal: Double? = null,
    @Json(name = "extended_care_total") val extendedCareTotal: Double? = null,
    @Json(name = "freight_protection_total") val freightProtectionTotal: Double? = null,
    @Json(name = "melnolor_first_savings") val melnolorFirstSavings: Double? = null,
    @Json(name = "delivery_status") val deliveryStatus: String? = null,
    @Json(name = "shipping_total") val shippingTotal: Double? = null,
    @Json(name = "discounts_total") val discountsTotal: String? = null,
    @Json(name = "line_items") val lineItems: List<RefactorOrderHistoryItem> = emptyList(),
    @Json(name = "payment_methods") val paymentMethods: List<RefactorOrderHistoryPaymentMethod>,
    @NullToFalseBoolean @Json(name = "eligible_for_qff_points") val eligibleForQff: Boolean = false,
    @Json(name = "store_currency_symbol") val storeCurrencySymbol: String? = null,
) : Parcelable, AddressInfo {

    // Returns "" when `paidAt` is null. Otherwise it returns the day, a three-letter English month
    // and a four-digit year.
    fun formatPaidAt(): String {
	val dateStr = paidAt ?: return ""

	val date: Date = try {
	    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
	    // The millisecond pattern is exactly 23 characters long, so anything after the
	    // milliseconds is cut off before parsing.
	    format.parse(dateStr.take(23))
	} catch (_: ParseException) {
	    // This fallback has no milliseconds. A `ParseException` thrown here is not caught and
	    // reaches the caller.
	    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
	    format.parse(dateStr)
	}

	val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
	return outputFormat.format(date)
    }

    // Returns `itemsTotal` minus `extendedCareTotal`, where a null extended-care amount counts as
    // 0, so 120.0 and 20.0 give 100.0. A null `itemsTotal` is reported to `ErrorReporter` and
    // yields null.
    fun getNetItemsTotal(): Double? =
	itemsTotal?.minus(extendedCareTotal ?: 0.0) ?: run {
	    val e = IllegalStateException("itemsTotal is null")
	    ErrorReporter.getInstance().report(e)
	    null
	}

    override fun describeContents(): Int = 0

    // The write order must match the argument order in `createFromParcel` exactly. Adding,
    // removing or reordering a property means changing both places.
    override fun writeToParcel(dest: Parcel, flags: Int) {
	dest.writeString(orderCode)
	dest.writeString(orderState)
	dest.writeString(storeCode)
	dest.writeString(paidAt)
	dest.writeString(fullName)
	dest.writeString(email)
	dest.writeString(phone)
	dest.writeString(companyName)
	dest.writeString(address)
	dest.writeString(address2)
	dest.writeString(addressSuburb)
	dest.writeString(addressState)
	dest.writeString(addressPostcode)
	dest.writeString(addressCountry)

	// Handle nullable Double fields
	if (total == null) {
	    // Each nullable `Double` is written as a 0/1 presence flag, followed by the value only
	    // when the flag is 1.
	    dest.writeInt(0)
	} else {
	    dest.writeInt(1)
	    dest.writeDouble(total)
	}

	if (itemsTotal == null) {
	    dest.writeInt(0)
	} else {
	    dest.writeInt(1)
	    dest.writeDouble(itemsTotal)
	}

	if (taxTotal == null) {
	    dest.writeInt(0)
	} else {
	    dest.writeInt(1)
	    dest.writeDouble(taxTotal)
	}

	if (extendedCareTotal == null) {
	    dest.writeInt(0)
	} else {
	    dest.writeInt(1)
	    dest.writeDouble(extendedCareTotal)
	}

	if (freightProtectionTotal == null) {
	    dest.writeInt(0)
	} else {
	    dest.writeInt(1)
	    dest.writeDouble(freightProtectionTotal)
	}

	if (melnolorFirstSavings == null) {
	    dest.writeInt(0)
	} else {
	    dest.writeInt(1)
	    dest.writeDouble(melnolorFirstSavings)
	}

	dest.writeString(deliveryStatus)

	if (shippingTotal == null) {
	    dest.writeInt(0)
	} else {
	    dest.writeInt(1)
	    dest.writeDouble(shippingTotal)
	}

	dest.writeString(discountsTotal)

	// Each list is written as its size followed by every element. The reader uses that size to
	// know how many elements to rebuild.
	dest.writeInt(lineItems.size)
	for (item in lineItems) {
	    item.writeToParcel(dest, flags)
	}

	dest.writeInt(paymentMethods.size)
	for (paymentMethod in paymentMethods) {
	    paymentMethod.writeToParcel(dest, flags)
	}

	// The `Boolean` is stored as an `Int`, and any nonzero value reads back as true.
	dest.writeInt(if (eligibleForQff) 1 else 0)
	dest.writeString(storeCurrencySymbol)
    }

    companion object {
	@JvmField val CREATOR: Parcelable.Creator<RefactorOrderHistory> = object : Parcelable.Creator<RefactorOrderHistory> {
	    // Arguments are evaluated left to right, so each read consumes the parcel in the order
	    // `writeToParcel` produced it.
	    override fun createFromParcel(p: Parcel): RefactorOrderHistory {
		// Reads the presence flag and then reads a `Double` only when the flag is nonzero,
		// mirroring the flag-and-value pairs written above.
		fun readNullableDouble() = if (p.readInt() == 0) null else p.readDouble()
		// `orderCode` is non-null in the class, so its string is always written and the `!!` holds
		// for parcels this class produced.
		return RefactorOrderHistory(p.readString()!!, p.readString(), p.readString(), p.readString(), p.readString(),
		    p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
		    p.readString(), p.readString(), readNullableDouble(), readNullableDouble(), readNullableDouble(), readNullableDouble(), readNullableDouble(), readNullableDouble(), p.readString(), readNullableDouble(), p.readString(),
		    List(p.readInt()) { RefactorOrderHistoryItem.CREATOR.createFromParcel(p) },
		    List(p.readInt()) { RefactorOrderHistoryPaymentMethod.CREATOR.createFromParcel(p) }, p.readInt() != 0, p.readString())
	    }
	    // Returns an array of the requested size in which every slot is null.
	    override fun newArray(size: Int): Array<RefactorOrderHistory?> = arrayOfNulls(size)
	}
    }
}
