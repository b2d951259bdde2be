/*
 * Converts RestCreditCardStored to and from a JSON object whose ten snake_case keys match the
 * @Json names on that class. fromJson walks the object once and stores each recognised key in a
 * nullable local. After endObject it checks that every required property arrived and calls the
 * constructor; card_brand is the only key that may be null or missing. toJson writes all ten keys
 * in constructor order. The per-type adapters are looked up once, when this adapter is built, and
 * reused on every call.
 */
package com.norvotec.refactormodel

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonFailures
import com.norvotec.api.adapter.NullToFalseBoolean

public class RestCreditCardStoredJsonAdapter(moshi: Moshi) : JsonAdapter<RestCreditCardStored>() {
    /**
     * The index of each name here is what selectName returns and what each branch in fromJson
     * matches, so reordering keys here swaps which field a value lands in.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("id", "start_digits", "end_digits", "expiry_month", "expiry_year", "has_expired", "card_type", "card_brand", "gateway_slug", "capture_cvc")
    /**
     * Int::class.java is the primitive int class in Kotlin, so the lookup is for the primitive
     * type; the Boolean lookup below works the same way.
     */
    public val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startDigits")
    public val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasExpired")
    public val cardTypeAdapter: JsonAdapter<CardType> = moshi.adapter(CardType::class.java, emptySet(), "cardType")
    /**
     * This lookup has the same type and no qualifiers, like stringAdapter; the difference lies
     * only in fromJson, where its result is kept even when null.
     */
    public val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardBrand")
    /**
     * Looked up with the NullToFalseBoolean qualifier, so Moshi returns the adapter registered for
     * that qualifier instead of the plain boolean one, and building this adapter fails if none is
     * registered.
     */
    public val nullToFalseBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(NullToFalseBoolean()), "captureCvc")

    override fun fromJson(reader: JsonReader): RestCreditCardStored {
        reader.beginObject()
        // Every local starts null so that after the loop null means the key never appeared;
        // required values that read as null throw immediately instead.
        var id: Int? = null
        var hasExpired: Boolean? = null
        var captureCvc: Boolean? = null
        var startDigits: String? = null
        var endDigits: String? = null
        var expiryMonth: String? = null
        var expiryYear: String? = null
        var cardType: CardType? = null
        var cardBrand: String? = null
        var gatewaySlug: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw JsonFailures.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    startDigits = stringAdapter.fromJson(reader)
                    if (startDigits == null) {
                        throw JsonFailures.unexpectedNull("startDigits", "start_digits", reader)
                    }
                }
                2 -> {
                    endDigits = stringAdapter.fromJson(reader)
                    if (endDigits == null) {
                        throw JsonFailures.unexpectedNull("endDigits", "end_digits", reader)
                    }
                }
                3 -> {
                    expiryMonth = stringAdapter.fromJson(reader)
                    if (expiryMonth == null) {
                        throw JsonFailures.unexpectedNull("expiryMonth", "expiry_month", reader)
                    }
                }
                4 -> {
                    expiryYear = stringAdapter.fromJson(reader)
                    if (expiryYear == null) {
                        throw JsonFailures.unexpectedNull("expiryYear", "expiry_year", reader)
                    }
                }
                5 -> {
                    hasExpired = booleanAdapter.fromJson(reader)
                    if (hasExpired == null) {
                        throw JsonFailures.unexpectedNull("hasExpired", "has_expired", reader)
                    }
                }
                6 -> {
                    cardType = cardTypeAdapter.fromJson(reader)
                    if (cardType == null) {
                        throw JsonFailures.unexpectedNull("cardType", "card_type", reader)
                    }
                }
                // card_brand is optional: an explicit null and an absent key both leave cardBrand
                // null, and a repeated key keeps its last value.
                7 -> cardBrand = nullableStringAdapter.fromJson(reader)
                8 -> {
                    gatewaySlug = stringAdapter.fromJson(reader)
                    if (gatewaySlug == null) {
                        throw JsonFailures.unexpectedNull("gatewaySlug", "gateway_slug", reader)
                    }
                }
                9 -> {
                    // Even through the qualified adapter, a null result is rejected here, so the
                    // key is accepted only if that adapter returns a value.
                    captureCvc = nullToFalseBooleanAdapter.fromJson(reader)
                    if (captureCvc == null) {
                        throw JsonFailures.unexpectedNull("captureCvc", "capture_cvc", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These checks run after endObject in constructor order, so the first absent key in this
        // sequence is the one reported: with id and gateway_slug both missing, the error names id.
        // cardBrand has no check.
        if (id == null) {
            throw JsonFailures.missingProperty("id", "id", reader)
        }
        if (startDigits == null) {
            throw JsonFailures.missingProperty("startDigits", "start_digits", reader)
        }
        if (endDigits == null) {
            throw JsonFailures.missingProperty("endDigits", "end_digits", reader)
        }
        if (expiryMonth == null) {
            throw JsonFailures.missingProperty("expiryMonth", "expiry_month", reader)
        }
        if (expiryYear == null) {
            throw JsonFailures.missingProperty("expiryYear", "expiry_year", reader)
        }
        if (hasExpired == null) {
            throw JsonFailures.missingProperty("hasExpired", "has_expired", reader)
        }
        if (cardType == null) {
            throw JsonFailures.missingProperty("cardType", "card_type", reader)
        }
        if (gatewaySlug == null) {
            throw JsonFailures.missingProperty("gatewaySlug", "gateway_slug", reader)
        }
        if (captureCvc == null) {
            throw JsonFailures.missingProperty("captureCvc", "capture_cvc", reader)
        }
        // The locals are smart-cast to non-null types here because each one was checked above.
        return RestCreditCardStored(id, startDigits, endDigits, expiryMonth, expiryYear, hasExpired, cardType, cardBrand, gatewaySlug, captureCvc)
    }

    override fun toJson(writer: JsonWriter, value_: RestCreditCardStored?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in constructor order, whatever order keys arrived in during
        // fromJson, and card_brand is passed to its adapter even when null.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("start_digits")
        stringAdapter.toJson(writer, value_.startDigits)
        writer.name("end_digits")
        stringAdapter.toJson(writer, value_.endDigits)
        writer.name("expiry_month")
        stringAdapter.toJson(writer, value_.expiryMonth)
        writer.name("expiry_year")
        stringAdapter.toJson(writer, value_.expiryYear)
        writer.name("has_expired")
        booleanAdapter.toJson(writer, value_.hasExpired)
        writer.name("card_type")
        cardTypeAdapter.toJson(writer, value_.cardType)
        writer.name("card_brand")
        nullableStringAdapter.toJson(writer, value_.cardBrand)
        writer.name("gateway_slug")
        stringAdapter.toJson(writer, value_.gatewaySlug)
        writer.name("capture_cvc")
        nullToFalseBooleanAdapter.toJson(writer, value_.captureCvc)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RestCreditCardStored)"
    }
}
