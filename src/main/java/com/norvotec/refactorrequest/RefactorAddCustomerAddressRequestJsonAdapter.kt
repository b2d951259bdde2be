/*
 * Reads and writes RefactorAddCustomerAddressRequest as a flat JSON object of eleven string
 * fields, all through one shared nullable String adapter. fromJson walks the object's keys,
 * matches each against options by index and assigns the matching local; a key that is absent or
 * null simply leaves that field null, since no field is required. toJson writes all eleven keys in
 * a fixed order whichever of them are null.
 */
package com.norvotec.refactorrequest

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST")
class RefactorAddCustomerAddressRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<RefactorAddCustomerAddressRequest>() {

    /**
     * Positions in this list are the indexes selectName returns, so index 10 is
     * customer_address__id; reordering entries means renumbering the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("full_name", "phone",
            "address", "address2", "address_postcode", "address_suburb", "address_state",
            "address_country", "company_name", "nickname", "customer_address__id")

    /**
     * One adapter serves every field because all eleven properties are String?.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,emptySet(),
            "fullName")

    override fun toString(): String = "GeneratedJsonAdapter(RefactorAddCustomerAddressRequest)"

    override fun fromJson(reader: JsonReader): RefactorAddCustomerAddressRequest {
        var fullName: String? = null
        var phone: String? = null
        var address: String? = null
        var address2: String? = null
        var addressPostcode: String? = null
        var addressSuburb: String? = null
        var addressState: String? = null
        var addressCountry: String? = null
        var companyName: String? = null
        var nickname: String? = null
        var addressId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: for {"phone":"5","extra":1}, selectName gives 1 for phone and -1 for extra,
            // so phone becomes "5" and extra is skipped.
            when (reader.selectName(options)) {
                // A key seen twice keeps its last value, since each branch simply overwrites its
                // local.
                0 -> fullName = stringAdapter.fromJson(reader)
                1 -> phone = stringAdapter.fromJson(reader)
                2 -> address = stringAdapter.fromJson(reader)
                3 -> address2 = stringAdapter.fromJson(reader)
                4 -> addressPostcode = stringAdapter.fromJson(reader)
                5 -> addressSuburb = stringAdapter.fromJson(reader)
                6 -> addressState = stringAdapter.fromJson(reader)
                7 -> addressCountry = stringAdapter.fromJson(reader)
                8 -> companyName = stringAdapter.fromJson(reader)
                9 -> nickname = stringAdapter.fromJson(reader)
                10 -> addressId = stringAdapter.fromJson(reader)
            /*Unknown name, skip it.*/
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so it has to be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits after this object for any enclosing parse.
        reader.endObject()
        return RefactorAddCustomerAddressRequest(
                fullName = fullName,
                phone = phone,
                address = address,
                address2 = address2,
                addressPostcode = addressPostcode,
                addressSuburb = addressSuburb,
                addressState = addressState,
                addressCountry = addressCountry,
                companyName = companyName,
                nickname = nickname,
                addressId = addressId
        )
    }

    override fun toJson(writer: JsonWriter, value_: RefactorAddCustomerAddressRequest?) {
        // A null request is rejected here; callers wanting JSON null must wrap this adapter with
        // nullSafe().
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("full_name")
        stringAdapter.toJson(writer, value_.fullName)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("address2")
        stringAdapter.toJson(writer, value_.address2)
        writer.name("address_postcode")
        stringAdapter.toJson(writer, value_.addressPostcode)
        writer.name("address_suburb")
        stringAdapter.toJson(writer, value_.addressSuburb)
        writer.name("address_state")
        stringAdapter.toJson(writer, value_.addressState)
        writer.name("address_country")
        stringAdapter.toJson(writer, value_.addressCountry)
        writer.name("company_name")
        stringAdapter.toJson(writer, value_.companyName)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("customer_address__id")
        stringAdapter.toJson(writer, value_.addressId)
        writer.endObject()
    }

}
