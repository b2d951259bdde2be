/*
 * Reads and writes RefactorPaymentGatewayExtraData as a JSON object with thirteen keys. The plain
 * fields share one String adapter and one Double adapter, while environment and payLaterAvailable
 * use qualifier-annotated adapters. fromJson gathers values into locals and tracks in an int mask
 * whether the two defaulted properties appeared. It then calls either the primary constructor or
 * Kotlin's default-argument constructor, which it finds by reflection and caches. toJson writes
 * every property back in the order of the options list.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToEmptyString
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util

class RefactorPaymentGatewayExtraDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefactorPaymentGatewayExtraData>() {
    /**
     * selectName returns a key's index in this list, so the when branches below and the mask bit
     * each branch clears depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "public_key",
        "billingAgreementEmail",
        "generationtime",
        "applicable_balance",
        "available_point_balance",
        "redeemable_points",
        "total_monetary_value",
        "gatewayMerchantId",
        "gateway",
        "environment",
        "paylater_available",
        "merchantInfo",
        "instalment_plans",
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "publicKey")

    /**
     * javaObjectType requests boxed java.lang.Double to match the nullable Double? properties, and
     * all four balance and point fields share this adapter.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "melnolorFirstApplicableBalance")

    /**
     * The type is non-null, so fromJson throws when this adapter yields null instead of storing
     * the null.
     */
    private val environmentAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(NullToEmptyString()),
        "environment",
    )

    private val payLaterAvailableAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        setOf(NullToFalseBoolean()),
        "payLaterAvailable",
    )

    private val merchantInfoAdapter: JsonAdapter<RefactorPaymentGatewayMerchantInfo?> = moshi.adapter(
        RefactorPaymentGatewayMerchantInfo::class.java,
        emptySet(),
        "merchantInfo",
    )

    private val instalmentPlansAdapter: JsonAdapter<List<InstalmentPlan>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, InstalmentPlan::class.java),
        emptySet(),
        "instalmentPlans",
    )

    @Volatile
    private var cachedConstructor: Constructor<RefactorPaymentGatewayExtraData>? = null

    override fun fromJson(reader: JsonReader): RefactorPaymentGatewayExtraData {
        var melnolorFirstApplicableBalance: Double? = null
        var kmccAvailablePoints: Double? = null
        var kmccRedeemablePoints: Double? = null
        var kmccMonetaryValue: Double? = null
        var publicKey: String? = null
        var billingAgreementEmail: String? = null
        var generationTime: String? = null
        var gatewayMerchantId: String? = null
        var gateway: String? = null
        var environment: String? = null
        // This starts as false, not null, because the reflective call always passes it to a
        // primitive boolean parameter, and Constructor.newInstance rejects null for a primitive.
        // When the key is absent, its set mask bit makes the default apply.
        var payLaterAvailable: Boolean? = false
        var merchantInfo: RefactorPaymentGatewayMerchantInfo? = null
        var instalmentPlans: List<InstalmentPlan>? = null
        // All bits start set, meaning "use the default". Only bit 9 (environment) and bit 10
        // (payLaterAvailable) are ever cleared, matching the positions of the only two properties
        // that declare defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    publicKey = stringAdapter.fromJson(reader)
                }

                1 -> {
                    billingAgreementEmail = stringAdapter.fromJson(reader)
                }

                2 -> {
                    generationTime = stringAdapter.fromJson(reader)
                }

                3 -> {
                    melnolorFirstApplicableBalance = doubleAdapter.fromJson(reader)
                }

                4 -> {
                    kmccAvailablePoints = doubleAdapter.fromJson(reader)
                }

                5 -> {
                    kmccRedeemablePoints = doubleAdapter.fromJson(reader)
                }

                6 -> {
                    kmccMonetaryValue = doubleAdapter.fromJson(reader)
                }

                7 -> {
                    gatewayMerchantId = stringAdapter.fromJson(reader)
                }

                8 -> {
                    gateway = stringAdapter.fromJson(reader)
                }

                9 -> {
                    // A null from the qualified adapter fails the parse with a JsonDataException
                    // that names the property and the JSON key.
                    environment = environmentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "environment",
                        "environment",
                        reader,
                    )

                    // 0x200 is bit 9, which is environment's constructor position; clearing it
                    // marks environment as supplied.
                    mask = mask and 0x200.inv()
                }

                10 -> {
                    payLaterAvailable = payLaterAvailableAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "payLaterAvailable",
                        "paylater_available",
                        reader,
                    )

                    mask = mask and 0x400.inv()
                }

                11 -> {
                    merchantInfo = merchantInfoAdapter.fromJson(reader)
                }

                12 -> {
                    instalmentPlans = instalmentPlansAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unknown key is consumed together with its value so the reader stays
                    // positioned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1537 equals -1 - 512 - 1024, meaning bits 9 and 10 are cleared, so this branch runs
        // only when both keys were read. Both locals then hold non-null values, which the !!
        // relies on.
        return if (mask == -1537) {
            RefactorPaymentGatewayExtraData(
                publicKey = publicKey,
                billingAgreementEmail = billingAgreementEmail,
                generationtime = generationTime,
                melnolorFirstApplicableBalance = melnolorFirstApplicableBalance,
                kmccAvailablePoints = kmccAvailablePoints,
                kmccRedeemablePoints = kmccRedeemablePoints,
                kmccMonetaryValue = kmccMonetaryValue,
                gatewayMerchantId = gatewayMerchantId,
                gateway = gateway,
                environment = environment!!,
                payLaterAvailable = payLaterAvailable!!,
                merchantInfo = merchantInfo,
                instalmentPlans = instalmentPlans,
            )
        } else {
            // The parameter list gives the thirteen properties as JVM types (boxed Double,
            // primitive boolean), followed by the int mask and the DefaultConstructorMarker type,
            // whose argument is always null.
            val localConstructor = cachedConstructor ?: RefactorPaymentGatewayExtraData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                Double::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                RefactorPaymentGatewayMerchantInfo::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                cachedConstructor = it
            }
            // For example, a payload that has environment but lacks paylater_available leaves mask
            // at -513 with bit 10 set, so payLaterAvailable takes its default of false.
            localConstructor.newInstance(
                publicKey,
                billingAgreementEmail,
                generationTime,
                melnolorFirstApplicableBalance,
                kmccAvailablePoints,
                kmccRedeemablePoints,
                kmccMonetaryValue,
                gatewayMerchantId,
                gateway,
                environment,
                payLaterAvailable,
                merchantInfo,
                instalmentPlans,
                mask,
                null,
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null, so callers need the nullSafe() wrapper
     * that the message names.
     */
    override fun toJson(writer: JsonWriter, value: RefactorPaymentGatewayExtraData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("public_key")
        stringAdapter.toJson(writer, value.publicKey)
        writer.name("billingAgreementEmail")
        stringAdapter.toJson(writer, value.billingAgreementEmail)
        writer.name("generationtime")
        stringAdapter.toJson(writer, value.generationtime)
        writer.name("applicable_balance")
        doubleAdapter.toJson(writer, value.melnolorFirstApplicableBalance)
        writer.name("available_point_balance")
        doubleAdapter.toJson(writer, value.kmccAvailablePoints)
        writer.name("redeemable_points")
        doubleAdapter.toJson(writer, value.kmccRedeemablePoints)
        writer.name("total_monetary_value")
        doubleAdapter.toJson(writer, value.kmccMonetaryValue)
        writer.name("gatewayMerchantId")
        stringAdapter.toJson(writer, value.gatewayMerchantId)
        writer.name("gateway")
        stringAdapter.toJson(writer, value.gateway)
        writer.name("environment")
        environmentAdapter.toJson(writer, value.environment)
        writer.name("paylater_available")
        payLaterAvailableAdapter.toJson(writer, value.payLaterAvailable)
        writer.name("merchantInfo")
        merchantInfoAdapter.toJson(writer, value.merchantInfo)
        writer.name("instalment_plans")
        instalmentPlansAdapter.toJson(writer, value.instalmentPlans)
        writer.endObject()
    }

    /**
     * The capacity 53 equals the length of the appended text.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(RefactorPaymentGatewayExtraData)")
    }
}
