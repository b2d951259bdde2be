/*
 * Holds one customer address, bound to snake_case JSON keys by annotations and passed between
 * Android components through a hand-written Parcelable implementation. Besides the data it offers
 * a looser address comparison against itself or a CollectionPoint and a flat string map of the
 * address fields with nulls turned into empty strings. It also builds a one-line suburb, state and
 * postcode string. The write order in writeToParcel must match the constructor argument order read
 * back in CREATOR.
 */
package com.norvotec.refactormodel

import android.os.Parcel
import android.os.Parcelable
import com.norvotec.FormattableAddress as AddressInfo
import com.norvotec.api.adapter.NullToEmptyString
import com.norvotec.model.address.CollectionPoint
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.LinkedHashMap

/**
 * 用户自定义地址信息
 */
@JsonClass(generateAdapter = true)
data class RestCustomerAddress(
    @Json(name = "id") val addressId: Int? = null,
    @Json(name = "full_name") override val fullName: String? = null,
    @Json(name = "address_postcode") override val addressPostcode: String? = null,
    @Json(name = "address_suburb") override val addressSuburb: String? = null,
    @Json(name = "address_state") override val addressState: String? = null,
    @Json(name = "address_country") override val addressCountry: String? = null,
    @Json(name = "company_name") override val companyName: String? = null,
    override val phone: String? = null,
    override val address: String? = null,
    override val address2: String? = null,
    val nickname: String? = null,
    @Json(name = "looks_like_po_box") @NullToEmptyString val looksLikePoBox: String = "",
) : Parcelable, AddressInfo {

    /**
     * @return 当前地址是否是一个邮政信箱
     */
    val isPoBox: Boolean get() = looksLikePoBox.isNotBlank()

    /**
     * 地址是否匹配当前的地址信息
     *
     * @param o
     * @return true - 地址信息匹配成功
     */
    fun matchesAddress(o: Any?): Boolean {
        if (this === o) return true
        return when (o) {
            null -> false
            // 1. 当前类 address
            is RestCustomerAddress -> {
                // Compares only the street lines, postcode, suburb, state and company, so two
                // addresses with different id, name, phone, country or nickname still match; this
                // is looser than the data-class equals.
                address == o.address
                        && address2 == o.address2
                        && (addressPostcode == o.addressPostcode)
                        && (addressSuburb == o.addressSuburb)
                        && (addressState == o.addressState)
                        && (companyName == o.companyName)
            }
            is CollectionPoint -> {
                // Against a collection point only the street lines, postcode and suburb are
                // compared; state and company are ignored.
                address == o.address
                        && address2 == o.addressLine2
                        && (addressPostcode == o.postcode)
                        && (addressSuburb == o.suburb)
            }
            else -> false
        }
    }

    /**
     * 获取该配送地址对应的 field map 集合
     */
    fun toFieldMap(): LinkedHashMap<String, String> = linkedMapOf(
        "full_name" to (fullName ?: ""),
        "address" to (address ?: ""),
        "phone" to (phone ?: ""),
        "address2" to (address2 ?: ""),
        "address_country" to (addressCountry ?: ""),
        "company_name" to (companyName ?: ""),
        "address_state" to (addressState ?: ""),
        "address_postcode" to (addressPostcode ?: ""),
        "address_suburb" to (addressSuburb ?: "")
    )

    /**
     * 格式化展示地址信息中的 郊区、州、邮编
     */
    fun formatLocation(): String = when {
        // Any of the three parts null or empty gives an empty string; otherwise they are joined by
        // spaces, e.g. suburb Northside, state NS and postcode 1234 give "Northside NS 1234".
        addressSuburb.isNullOrEmpty() || addressState.isNullOrEmpty() || addressPostcode.isNullOrEmpty() -> ""
        else -> String.format("%s %s %s", addressSuburb, addressState, addressPostcode)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flag: Int) = with(dest) {
        // The nullable id is written as a flag, 0 for null or 1 followed by the value, because a
        // plain Int cannot carry null; createFromParcel reads the flag first.
        val local_addressId = addressId
        if (local_addressId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(local_addressId)
        }
        writeString(fullName)
        writeString(addressPostcode)
        writeString(addressSuburb)
        writeString(addressState)
        writeString(addressCountry)
        writeString(companyName)
        writeString(phone)
        writeString(address)
        writeString(address2)
        writeString(nickname)
        writeString(looksLikePoBox)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RestCustomerAddress> = object : Parcelable.Creator<RestCustomerAddress> {
            // Reads in the same order as writeToParcel: the id flag and value, then eleven strings
            // positionally; the last one, looksLikePoBox, is non-null and is forced with !!.
            override fun createFromParcel(p: Parcel): RestCustomerAddress = RestCustomerAddress(if (p.readInt() == 0) null else p.readInt(),
                p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(),
                p.readString(), p.readString(), p.readString(), p.readString()!!)
            override fun newArray(size: Int): Array<RestCustomerAddress?> = arrayOfNulls(size)
        }
    }

}
