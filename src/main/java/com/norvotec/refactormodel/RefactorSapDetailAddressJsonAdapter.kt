/*
 * Converts RefactorSapDetailAddress to and from a JSON object whose nine keys map onto its nine
 * nullable string properties. While reading, a bitmask records which keys appeared. When all nine
 * appeared, the plain constructor is called. Otherwise a reflective constructor that takes the
 * mask is looked up once and cached, and it fills in the class's own defaults for the keys not
 * seen. Writing emits all nine keys in a fixed order.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefactorSapDetailAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorSapDetailAddress>() {
    @Volatile
    private var constructorRef: Constructor<RefactorSapDetailAddress>? = null

    /**
     * selectName returns a key's index in this list, so this order must match the when branches in
     * fromJson and the bit each branch clears; matching is case-sensitive, so "phone" must arrive
     * lowercase.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PostCode", "City", "State", "Country",
        "BusinessName", "DeliveryName", "phone", "Address1", "Address2"
    )

    /**
     * One adapter serves all nine properties, and its value type is nullable, so a JSON null is
     * kept as null instead of failing.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "addressPostcode")

    override fun fromJson(reader: JsonReader): RefactorSapDetailAddress? {
        var addressPostcode: String? = null
        var addressSuburb: String? = null
        var addressState: String? = null
        var addressCountry: String? = null
        var companyName: String? = null
        var fullName: String? = null
        var phone: String? = null
        var address: String? = null
        var address2: String? = null
        // One bit per property; a bit is cleared once that property has been read
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    addressPostcode = stringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so an explicit null replaces the
                    // constructor default rather than falling back to it.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    addressSuburb = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    addressState = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    addressCountry = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    companyName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    fullName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    address = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    address2 = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // An unknown key is skipped together with its whole value, nested content
                    // included, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with its low nine bits cleared, which happens only when every key was read,
        // so no default is needed.
        if (mask0 == -512) {
            return RefactorSapDetailAddress(
                addressPostcode = addressPostcode,
                addressSuburb = addressSuburb,
                addressState = addressState,
                addressCountry = addressCountry,
                companyName = companyName,
                fullName = fullName,
                phone = phone,
                address = address,
                address2 = address2
            )
        }
        // Missing properties are filled in by the constructor's default values
        val localConstructor = this.constructorRef
            ?: RefactorSapDetailAddress::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The Int argument is the mask of properties to default, and null fills the marker slot;
        // e.g. with only PostCode and City read, mask0 is -4, so bits 2 to 8 make the constructor
        // default State through Address2.
        return localConstructor.newInstance(
            addressPostcode, addressSuburb, addressState, addressCountry,
            companyName, fullName, phone, address, address2, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: RefactorSapDetailAddress?) {
        // This adapter cannot write a null object; callers that need null output must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PostCode")
        stringAdapter.toJson(writer, value.addressPostcode)
        writer.name("City")
        stringAdapter.toJson(writer, value.addressSuburb)
        writer.name("State")
        stringAdapter.toJson(writer, value.addressState)
        writer.name("Country")
        stringAdapter.toJson(writer, value.addressCountry)
        writer.name("BusinessName")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("DeliveryName")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("Address1")
        stringAdapter.toJson(writer, value.address)
        writer.name("Address2")
        stringAdapter.toJson(writer, value.address2)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RefactorSapDetailAddress)"
}
