/*
 * Reads and writes RefactorCustomerClubResponse as a JSON object, passing each value to an adapter
 * that is resolved once from the Moshi instance. fromJson gathers values into locals and clears
 * one bit in mask0 for each defaulted property it reads. It then calls either the primary
 * constructor or a reflected Kotlin defaults constructor cached in constructorRef. toJson writes
 * all six keys in declaration order.
 */
package com.norvotec.refactorresponse

import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.norvotec.api.adapter.ParseThenFormatDate
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

internal class RefactorCustomerClubResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefactorCustomerClubResponse>() {
    /**
     * selectName returns an entry's position in this list, so reordering the entries means
     * reordering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("state", "start", "end",
        "isTrial", "melnolor_first_rewards_credit", "success")

    private val stateStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "stateString")

    /**
     * One qualified adapter serves both start and end.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        setOf(ParseThenFormatDate()), "start")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        setOf(NullToFalseBoolean()), "isTrial")

    private val creditAdapter: JsonAdapter<RestMelnolorFirstRewardsCredit?> =
        moshi.adapter(RestMelnolorFirstRewardsCredit::class.java, emptySet(),
            "melnolorFirstRewardsCredit")

    /**
     * Volatile so that a constructor resolved on one thread is visible to others; if two first
     * calls race, each may look it up.
     */
    @Volatile
    private var constructorRef: Constructor<RefactorCustomerClubResponse>? = null

    override fun fromJson(reader: JsonReader): RefactorCustomerClubResponse {
        var stateString: String? = null
        var start: String? = null
        var end: String? = null
        var isTrial: Boolean = false
        var melnolorFirstRewardsCredit: RestMelnolorFirstRewardsCredit? = null
        var success: Boolean = false
        // All bits start set, and a set bit tells the defaults constructor to use that parameter's
        // default. Bits 0, 3, 4 and 5 belong to state, isTrial, credit and success. Bits 1 and 2
        // stay set because start and end have no default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    stateString = stateStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> start = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("start", "start", reader)
                2 -> end = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("end", "end", reader)
                3 -> {
                    // A null from the qualified adapter is rejected here rather than turned into
                    // false.
                    isTrial = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("isTrial", "isTrial", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    melnolorFirstRewardsCredit = creditAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    success = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("success", "success", reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC6 is -1 with bits 0, 3, 4 and 5 cleared, so all four defaulted keys appeared. A
        // body with only start and end keeps mask0 at -1 and takes the defaults path.
        if (mask0 == 0xFFFFFFC6.toInt()) {
            // Every property with a default was present, so the primary constructor is enough.
            if (start == null) {
                throw Util.missingProperty("start", "start", reader)
            }
            if (end == null) {
                throw Util.missingProperty("end", "end", reader)
            }
            return RefactorCustomerClubResponse(stateString, start, end, isTrial, melnolorFirstRewardsCredit,
                success)
        }
        val localConstructor: Constructor<RefactorCustomerClubResponse>? =
            constructorRef
        return if (localConstructor == null) {
            // Resolve the synthetic constructor that takes a defaults mask, once.
            @Suppress("UNCHECKED_CAST")
            val constructor = RefactorCustomerClubResponse::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, Boolean::class.java,
                RestMelnolorFirstRewardsCredit::class.java, Boolean::class.java, Int::class.java,
                DefaultConstructorMarker::class.java)
            // Cached before the required-key checks, so later calls reuse it even if this call
            // throws.
            constructorRef = constructor
            if (start == null) {
                throw Util.missingProperty("start", "start", reader)
            }
            if (end == null) {
                throw Util.missingProperty("end", "end", reader)
            }
            // mask0 chooses which parameters take their defaults; the trailing null fills the
            // DefaultConstructorMarker slot.
            constructor.newInstance(stateString, start, end, isTrial, melnolorFirstRewardsCredit,
                success, mask0, null)
        } else {
            if (start == null) {
                throw Util.missingProperty("start", "start", reader)
            }
            if (end == null) {
                throw Util.missingProperty("end", "end", reader)
            }
            localConstructor.newInstance(stateString, start, end, isTrial, melnolorFirstRewardsCredit,
                success, mask0, null)
        }
    }

    /**
     * A null value throws, so nullable uses need nullSafe. Every key is written, even when its
     * value is null.
     */
    override fun toJson(writer: JsonWriter, value_: RefactorCustomerClubResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stateStringAdapter.toJson(writer, value_.stateString)
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("end")
        stringAdapter.toJson(writer, value_.end)
        writer.name("isTrial")
        booleanAdapter.toJson(writer, value_.isTrial)
        writer.name("melnolor_first_rewards_credit")
        creditAdapter.toJson(writer, value_.melnolorFirstRewardsCredit)
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }

    /**
     * Capacity 50 is exactly the result length: 21 for the prefix, 28 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("RefactorCustomerClubResponse").append(')')
    }
}
