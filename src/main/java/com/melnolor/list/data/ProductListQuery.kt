/*
 * Describes one product list request (keywords, filter pairs, discount code, categories) as an
 * immutable value that is changed by copying and sent in two forms. toQueryParams flattens it into
 * a string map, while ProductListRepository reads its fields directly for the API call. It also
 * round-trips through a Parcel, where writeToParcel and CREATOR must keep the same field order.
 */
package com.melnolor.list.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.norvotec.refactorresponse.FilterField

import query.QueryParamsBuilder

@Keep
data class ProductListQuery(
    val keywords: String? = null,
    val filters: List<FilterQueryParameter> = emptyList(),
    val discountCode: String? = null,
    val categories: List<String>? = null,
) : Parcelable {

    /**
     * Turning it off removes every MelnolorFirst entry, whatever its value. Turning it on twice adds
     * two entries.
     */
    fun withKfFilter(enabled: Boolean): ProductListQuery {
        return if (enabled) plusFilter(FilterField.Known.MelnolorFirst, "true") else minusFilter(FilterField.Known.MelnolorFirst)
    }

    fun toQueryParams(): Map<String, String> {
        val params = QueryParamsBuilder()
        keywords?.also { params.set("q", it) }
        filters.forEach { params.add(it.name.value, it.value) }
        discountCode?.also { params.set("code", it) }
        categories?.forEach { params.add("category", it) }
        // Several values of one name are sent comma-separated, for example "category" = "tv,audio".
        return params.params.mapValues { it.value.joinToString(",") }
    }

    fun plusFilter(name: FilterField, value: String): ProductListQuery {
        // Appends without checking for an existing pair, so the same name/value can occur twice.
        return copy(filters = filters + FilterQueryParameter(name, value))
    }

    /**
     * With no value, every entry of that name is removed, e.g. [color=red, color=blue] minus color
     * gives []; with value blue only color=blue is removed, leaving [color=red].
     */
    fun minusFilter(name: FilterField, value: String? = null): ProductListQuery {
        return if (value == null) {
            copy(filters = filters.filterNot { it.name == name })
        } else {
            copy(filters = filters.filterNot { it.name == name && it.value == value })
        }
    }

    /**
     * True for any MelnolorFirst entry, not only one with the value "true".
     */
    val hasKfFilterApplied: Boolean
        get() = filters.firstOrNull { it.name == FilterField.Known.MelnolorFirst } != null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keywords)
        // The count is written first so CREATOR knows how many parcelables to read back, e.g. 2
        // followed by two FilterQueryParameter entries.
        dest.writeInt(filters.size)
        filters.forEach { dest.writeParcelable(it, flags) }
        dest.writeString(discountCode)
        // A null categories list survives the round trip, because createStringArrayList returns
        // null for what writeStringList(null) wrote.
        dest.writeStringList(categories)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ProductListQuery> = object : Parcelable.Creator<ProductListQuery> {
            override fun createFromParcel(parcel: Parcel): ProductListQuery = ProductListQuery(
                keywords = parcel.readString(),
                filters = List(parcel.readInt()) {
                    parcel.readParcelable<FilterQueryParameter>(FilterQueryParameter::class.java.classLoader)!!
                },
                discountCode = parcel.readString(),
                categories = parcel.createStringArrayList(),
            )

            override fun newArray(size: Int): Array<ProductListQuery?> = arrayOfNulls(size)
        }
    }
}
