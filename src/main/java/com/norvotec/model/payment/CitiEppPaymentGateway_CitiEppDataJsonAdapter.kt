/*
 * Reads and writes CitiEppData, the object that sits under extra_data in a Citi EPP gateway. Keys
 * are matched by their index in options. public_key goes through a String adapter, and
 * instalment_plans goes through a List<InstalmentPlan> adapter. public_key is required, while
 * instalment_plans may be absent or null and then stays null.
 */
package com.norvotec.model.payment

import com.norvotec.refactormodel.InstalmentPlan
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CitiEppPaymentGateway_CitiEppDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CitiEppPaymentGateway.CitiEppData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("public_key",
        "instalment_plans")

    private val publicKeyAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "publicKey"
    )

    /**
     * Types.newParameterizedType builds List<InstalmentPlan> as a type, so Moshi resolves an
     * element adapter for InstalmentPlan. The declared nullable result is why fromJson stores it
     * without a null check.
     */
    private val instalmentPlansAdapter: JsonAdapter<List<InstalmentPlan>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InstalmentPlan::class.java),
        emptySet(), "instalmentPlans"
    )

    override fun fromJson(reader: JsonReader): CitiEppPaymentGateway.CitiEppData {
        var publicKey: String? = null
        var instalmentPlans: List<InstalmentPlan>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> publicKey = publicKeyAdapter.fromJson(reader)
                    ?: throw unexpectedNull("publicKey", "public_key", reader)
                // Unlike public_key, an explicit JSON null here is accepted and stored as null. A
                // repeated key overwrites the earlier list.
                1 -> instalmentPlans = instalmentPlansAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input such as {"public_key":"k"}, the result is CitiEppData(publicKey = "k",
        // instalmentPlans = null). Dropping public_key instead makes missingProperty throw.
        return CitiEppPaymentGateway.CitiEppData(
            publicKey = publicKey ?: throw missingProperty("publicKey", "public_key",
                reader),
            instalmentPlans = instalmentPlans
        )
    }

    override fun toJson(writer: JsonWriter, value: CitiEppPaymentGateway.CitiEppData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                    " values.")
        }
        writer.beginObject()
        writer.name("public_key")
        publicKeyAdapter.toJson(writer, value.publicKey)
        writer.name("instalment_plans")
        // The instalment_plans name is emitted even when the list is null, and what is written
        // after it is left to the list adapter.
        instalmentPlansAdapter.toJson(writer, value.instalmentPlans)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CitiEppPaymentGateway.CitiEppData)"
}
