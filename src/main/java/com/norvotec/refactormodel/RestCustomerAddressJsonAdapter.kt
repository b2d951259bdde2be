/*
 * Converts RestCustomerAddress to and from a JSON object with twelve keys. fromJson reads each
 * known key into a local through one of three Moshi adapters: nullable Int, nullable String, and a
 * String adapter requested with the NullToEmptyString qualifier. It skips unknown keys and clears
 * one mask bit per key read. If every key was seen it calls the constructor directly; otherwise it
 * uses a reflectively found constructor that receives the mask, so the class's declared defaults
 * apply to absent keys. toJson writes all twelve keys in the same order and rejects a null
 * address.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.jvm.javaObjectType
import kotlin.jvm.javaPrimitiveType
import com.norvotec.api.adapter.NullToEmptyString
import java.lang.reflect.Constructor

@Suppress("DEPRECATION")
class RestCustomerAddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RestCustomerAddress>() {

    /**
     * Position in this list is the index selectName returns, and both the when branches and the
     * mask bits in fromJson (bit 1 shl index) depend on it.
     */
    private val options = JsonReader.Options.of(
        "id",
        "full_name",
        "address_postcode",
        "address_suburb",
        "address_state",
        "address_country",
        "company_name",
        "phone",
        "address",
        "address2",
        "nickname",
        "looks_like_po_box"
    )

    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "addressId"
    )

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "fullName"
    )

    /**
     * Requested with the NullToEmptyString qualifier, so Moshi looks up whatever adapter is
     * registered for that annotation; a null result still fails in branch 11 of fromJson.
     */
    private val nonnullStringAdapter = moshi.adapter<String>(
        String::class.java,
        setOf(NullToEmptyString()),
        "looksLikePoBox"
    )

    @Volatile
    private var constructorRef: Constructor<RestCustomerAddress>? = null

    override fun fromJson(reader: JsonReader): RestCustomerAddress {
        reader.beginObject()

        var addressId: Int? = null
        var fullName: String? = null
        var addressPostcode: String? = null
        var addressSuburb: String? = null
        var addressState: String? = null
        var addressCountry: String? = null
        var companyName: String? = null
        var phone: String? = null
        var address: String? = null
        var address2: String? = null
        var nickname: String? = null
        var looksLikePoBox: String? = null
        // Starts with all bits set; each key read clears bit (1 shl index), so after all twelve
        // keys the low 12 bits are zero and the value is -4096.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    addressId = nullableIntAdapter.fromJson(reader)

                    mask = mask and 0x1.inv()
                }
                1 -> {
                    fullName = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x2.inv()
                }
                2 -> {
                    addressPostcode = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x4.inv()
                }
                3 -> {
                    addressSuburb = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x8.inv()
                }
                4 -> {
                    addressState = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x10.inv()
                }
                5 -> {
                    addressCountry = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x20.inv()
                }
                6 -> {
                    companyName = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x40.inv()
                }
                7 -> {
                    phone = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x80.inv()
                }
                8 -> {
                    address = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x100.inv()
                }
                9 -> {
                    address2 = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x200.inv()
                }
                10 -> {
                    nickname = nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x400.inv()
                }
                11 -> {
                    // A null from the qualified adapter throws an error naming the property and
                    // the JSON key instead of storing null for a non-null property.
                    looksLikePoBox = nonnullStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "looksLikePoBox",
                            "looks_like_po_box",
                            reader
                        )

                    mask = mask and 0x800.inv()
                }

            }
        }
        reader.endObject()
        // Example: a payload without nickname leaves bit 0x400 set, so the mask is -3072 and the
        // reflective path runs, giving nickname its default null; a repeated key only clears the
        // same bit again.
        return if (mask == -4096) {
            // The cast below holds because bit 0x800 is cleared only after a non-null value for
            // looks_like_po_box was assigned.
            @Suppress("UNCHECKED_CAST")
            RestCustomerAddress(
                addressId = addressId,
                fullName = fullName,
                addressPostcode = addressPostcode,
                addressSuburb = addressSuburb,
                addressState = addressState,
                addressCountry = addressCountry,
                companyName = companyName,
                phone = phone,
                address = address,
                address2 = address2,
                nickname = nickname,
                looksLikePoBox = looksLikePoBox as String
            )
        } else {
            // Looked up once and stored in the volatile field; the parameter list is the twelve
            // properties, the int mask and the marker type, and concurrent first calls may each
            // repeat the lookup.
            val localConstructor: Constructor<RestCustomerAddress> = this.constructorRef
                ?: RestCustomerAddress::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passing the mask tells the constructor which arguments to replace with defaults,
            // e.g. a missing looks_like_po_box passes null here but the object ends up with "".
            localConstructor.newInstance(
                addressId,
                fullName,
                addressPostcode,
                addressSuburb,
                addressState,
                addressCountry,
                companyName,
                phone,
                address,
                address2,
                nickname,
                looksLikePoBox,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RestCustomerAddress?
    ) {
        // A null address is refused rather than written; callers needing null output must wrap the
        // adapter with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.addressId)
        writer.name("full_name")
        nullableStringAdapter.toJson(writer, value_.fullName)
        writer.name("address_postcode")
        nullableStringAdapter.toJson(writer, value_.addressPostcode)
        writer.name("address_suburb")
        nullableStringAdapter.toJson(writer, value_.addressSuburb)
        writer.name("address_state")
        nullableStringAdapter.toJson(writer, value_.addressState)
        writer.name("address_country")
        nullableStringAdapter.toJson(writer, value_.addressCountry)
        writer.name("company_name")
        nullableStringAdapter.toJson(writer, value_.companyName)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("address2")
        nullableStringAdapter.toJson(writer, value_.address2)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("looks_like_po_box")
        nonnullStringAdapter.toJson(writer, value_.looksLikePoBox)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestCustomerAddress)"
    }
}
