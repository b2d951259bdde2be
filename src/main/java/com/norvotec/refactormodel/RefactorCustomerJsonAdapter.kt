/*
 * Converts RefactorCustomer to and from a JSON object with snake_case keys. fromJson matches each
 * key against a fixed option table and decodes its value with a delegate adapter that the Moshi
 * instance supplies at construction. It also clears one bit of an Int mask for each key it sees.
 * When every key appeared, the data class constructor is called directly. Otherwise the Kotlin
 * defaults constructor is looked up by reflection, cached and given the mask, so properties whose
 * bit is still set get their constructor defaults. toJson writes all 26 keys in the same order as
 * the option table.
 */
package com.norvotec.refactormodel

import com.norvotec.api.adapter.NullToZeroDouble
import com.norvotec.api.adapter.NullToFalseBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RefactorCustomerJsonAdapter(moshi: Moshi) : JsonAdapter<RefactorCustomer>() {

    /**
     * The position of each name here is the index selectName returns and also the bit it clears in
     * mask0. For example, credit_balance is index 13 and clears 0x00002000. Inserting or
     * reordering names means renumbering the when branches and mask constants to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "email",
        "full_name",
        "first_name",
        "last_name",
        "addresses",
        "gender",
        "phone",
        "external_id",
        "authenticated",
        "last_gateway_used",
        "company",
        "avatar",
        "qantas_frequent_flyer",
        "credit_balance",
        "club_member",
        "ever_club_member",
        "melnolor_club_info",
        "subscription_reminder",
        "melnolor_first_trial_ineligible",
        "billing_agreements",
        "influencer_affiliate_program_enabled",
        "usable_password",
        "is_influencer",
        "email_verified",
        "credits",
        "citi_card",
    )

    /**
     * One String adapter serves all the string-valued keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Types.newParameterizedType is needed because a Class alone cannot carry the List element
     * type.
     */
    private val nullableListOfRestCustomerAddressAdapter: JsonAdapter<List<RestCustomerAddress>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RestCustomerAddress::class.java,
            ),
            emptySet(),
            "addresses",
        )

    /**
     * Shared by every boolean key except usable_password. Because of the NullToFalseBoolean
     * qualifier, Moshi must have an adapter registered for that annotation, or this lookup fails
     * when the adapter is built.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(NullToFalseBoolean()), "authenticated")

    private val restCompanyAdapter: JsonAdapter<RestCompany?> = moshi.adapter(RestCompany::class.java, emptySet(), "company")

    private val refactorQantasFrequentFlyerAdapter: JsonAdapter<RefactorQantasFrequentFlyer?> =
        moshi.adapter(RefactorQantasFrequentFlyer::class.java, emptySet(), "qantasFrequentFlyer")

    /**
     * The NullToZeroDouble qualifier likewise means the built-in Double adapter is not the one
     * used, and a registered qualified adapter is required.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, setOf(NullToZeroDouble()), "creditBalance")

    private val refactorMelnolorClubSubscriptionAdapter: JsonAdapter<RefactorMelnolorClubSubscription?> =
        moshi.adapter(RefactorMelnolorClubSubscription::class.java, emptySet(), "clubSubscription")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "billingAgreements",
    )

    /**
     * Like booleanAdapter, this reads a JSON null usable_password as false.
     */
    private val hasPasswordAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        setOf(NullToFalseBoolean()),
        "hasPassword",
    )

    private val listOfRestCreditDetailsAdapter: JsonAdapter<List<RestCreditDetails>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RestCreditDetails::class.java),
        emptySet(),
        "credits",
    )

    /**
     * The element type is Any, so Moshi's generic Object handling decodes nested values: numbers
     * become Double, and objects and arrays become maps and lists.
     */
    private val nullableMapOfStringToAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        ),
        emptySet(),
        "citiCard",
    )

    /**
     * Volatile so that a constructor found on one thread is visible to the others. Two threads may
     * both perform the lookup the first time, and either result is kept.
     */
    @Volatile private var cachedConstructor: Constructor<RefactorCustomer>? = null

    /**
     * Reads exactly one JSON object. Keys not in options are skipped, and missing keys fall back
     * to defaults through the mask.
     */
    override fun fromJson(reader: JsonReader): RefactorCustomer {
        var email: String? = null
        var fullName: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var addresses: List<RestCustomerAddress>? = null
        var gender: String? = null
        var phone: String? = null
        var id: String? = null
        // The primitive-typed properties start at false, or 0.0 for creditBalance, instead of
        // null. The reflective path passes them into primitive boolean and double slots, and
        // unboxing null there would throw. If a key is absent, its mask bit stays set and the
        // constructor uses its default instead. The booleans below copy authenticated while it is
        // still false.
        var authenticated: Boolean? = false
        var lastGatewayUsed: String? = null
        var company: RestCompany? = null
        var avatar: String? = null
        var qantasFrequentFlyer: RefactorQantasFrequentFlyer? = null
        var creditBalance: Double? = 0.0
        var isClubMember: Boolean? = authenticated
        var everClubMember: Boolean? = authenticated
        var clubSubscription: RefactorMelnolorClubSubscription? = null
        var hasSubscriptionReminder: Boolean? = authenticated
        var melnolorFirstTrialIneligible: Boolean? = authenticated
        var billingAgreements: List<String>? = null
        var affiliateProgramEnabled: Boolean? = authenticated
        var hasPassword: Boolean? = authenticated
        var isInfluencer: Boolean? = authenticated
        var emailVerified: Boolean? = authenticated
        var credits: List<RestCreditDetails>? = null
        var citiCard: Map<String, Any?>? = null
        // -1 means all 32 bits are set. Bits 0–25 track the 26 keys, and the top six bits are
        // never cleared. Example: a body containing only email and credits leaves 0xFEFFFFFE.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is decoded again, the later value wins, and its bit is
            // cleared again with no effect.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value must be consumed so the reader ends up
                    // positioned at the next key. skipValue also skips a whole nested object or
                    // array.
                    reader.skipValue()
                }
                0 -> {
                    email = stringAdapter.fromJson(reader)
                    // A present key whose value is JSON null still clears its bit. The nullable
                    // property then receives null, not its constructor default.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    fullName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    firstName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    lastName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    addresses = nullableListOfRestCustomerAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    gender = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    phone = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    authenticated = booleanAdapter.fromJson(reader)
                    if (authenticated == null) {
                        // Util.unexpectedNull builds an exception naming the Kotlin property, the
                        // JSON key and the reader path. It is thrown only if the delegate returns
                        // null, which keeps the later !! and primitive unboxing from failing.
                        throw Util.unexpectedNull("authenticated", "authenticated", reader)
                    }
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    lastGatewayUsed = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    company = restCompanyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    avatar = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    qantasFrequentFlyer = refactorQantasFrequentFlyerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    creditBalance = doubleAdapter.fromJson(reader)
                    // A null here cannot fill the primitive double slot, so the read fails instead
                    // of leaving the 0.0 placeholder in place.
                    if (creditBalance == null) {
                        throw Util.unexpectedNull("creditBalance", "credit_balance", reader)
                    }
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    isClubMember = booleanAdapter.fromJson(reader)
                    if (isClubMember == null) {
                        throw Util.unexpectedNull("isClubMember", "club_member", reader)
                    }
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    everClubMember = booleanAdapter.fromJson(reader)
                    if (everClubMember == null) {
                        throw Util.unexpectedNull("everClubMember", "ever_club_member", reader)
                    }
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    clubSubscription = refactorMelnolorClubSubscriptionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    hasSubscriptionReminder = booleanAdapter.fromJson(reader)
                    if (hasSubscriptionReminder == null) {
                        throw Util.unexpectedNull(
                            "hasSubscriptionReminder",
                            "subscription_reminder",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    melnolorFirstTrialIneligible = booleanAdapter.fromJson(reader)
                    if (melnolorFirstTrialIneligible == null) {
                        throw Util.unexpectedNull(
                            "melnolorFirstTrialIneligible",
                            "melnolor_first_trial_ineligible",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    billingAgreements = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                20 -> {
                    affiliateProgramEnabled = booleanAdapter.fromJson(reader)
                    if (affiliateProgramEnabled == null) {
                        throw Util.unexpectedNull(
                            "affiliateProgramEnabled",
                            "influencer_affiliate_program_enabled",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x00100000.inv()
                }
                21 -> {
                    hasPassword = hasPasswordAdapter.fromJson(reader)
                    if (hasPassword == null) {
                        throw Util.unexpectedNull("hasPassword", "usable_password", reader)
                    }
                    mask0 = mask0 and 0x00200000.inv()
                }
                22 -> {
                    isInfluencer = booleanAdapter.fromJson(reader)
                    if (isInfluencer == null) {
                        throw Util.unexpectedNull("isInfluencer", "is_influencer", reader)
                    }
                    mask0 = mask0 and 0x00400000.inv()
                }
                23 -> {
                    emailVerified = booleanAdapter.fromJson(reader)
                    if (emailVerified == null) {
                        throw Util.unexpectedNull("emailVerified", "email_verified", reader)
                    }
                    mask0 = mask0 and 0x00800000.inv()
                }
                24 -> {
                    credits = listOfRestCreditDetailsAdapter.fromJson(reader)
                    // credits uses an unqualified list adapter, so an explicit JSON null fails the
                    // whole read. An absent credits key instead leaves bit 24 set and falls back
                    // to the default.
                    if (credits == null) {
                        throw Util.unexpectedNull("credits", "credits", reader)
                    }
                    mask0 = mask0 and 0x01000000.inv()
                }
                25 -> {
                    citiCard = nullableMapOfStringToAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02000000.inv()
                }
            }
        }
        // Consumes the closing brace, so a caller reading an enclosing array or object continues
        // from the right token.
        reader.endObject()

        // This equals 0xfc000000 only when bits 0–25 were all cleared, meaning every key appeared.
        // Each primitive-typed value was null-checked when it was read, so the !! operators below
        // cannot fail, and no reflection is needed. The citiCard cast is unchecked.
        return if (mask0 == 0xfc000000.toInt()) {
            // All parameters are present
            RefactorCustomer(
                email = email,
                fullName = fullName,
                firstName = firstName,
                lastName = lastName,
                addresses = addresses,
                gender = gender,
                phone = phone,
                externalId = id,
                authenticated = authenticated!!,
                lastGatewayUsed = lastGatewayUsed,
                company = company,
                avatar = avatar,
                qantasFrequentFlyer = qantasFrequentFlyer,
                creditBalance = creditBalance!!,
                isClubMember = isClubMember!!,
                everClubMember = everClubMember!!,
                clubSubscription = clubSubscription,
                hasSubscriptionReminder = hasSubscriptionReminder!!,
                melnolorFirstTrialIneligible = melnolorFirstTrialIneligible!!,
                billingAgreements = billingAgreements,
                affiliateProgramEnabled = affiliateProgramEnabled!!,
                hasPassword = hasPassword!!,
                isInfluencer = isInfluencer!!,
                emailVerified = emailVerified!!,
                credits = credits!!,
                citiCard = citiCard as Map<String, Any>?,
            )
        } else {
            // The parameter types list the 26 properties in the order of RefactorCustomer's
            // constructor, followed by the Int mask and the marker type. Non-null Boolean and
            // Double properties appear as primitives. This list must match the synthetic
            // constructor exactly, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.cachedConstructor
                ?: RefactorCustomer::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    RestCompany::class.java,
                    String::class.java,
                    RefactorQantasFrequentFlyer::class.java,
                    Double::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    RefactorMelnolorClubSubscription::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.cachedConstructor = it }

            // Arguments go in the same order as the parameter types. Placeholder values for absent
            // keys are passed but replaced by defaults because their bits are set. The trailing
            // null fills the marker slot.
            localConstructor.newInstance(
                email,
                fullName,
                firstName,
                lastName,
                addresses,
                gender,
                phone,
                id,
                authenticated, // JavaPrimitiveType
                lastGatewayUsed,
                company,
                avatar,
                qantasFrequentFlyer,
                creditBalance, // JavaPrimitiveType
                isClubMember, // JavaPrimitiveType
                everClubMember, // JavaPrimitiveType
                clubSubscription,
                hasSubscriptionReminder, // JavaPrimitiveType
                melnolorFirstTrialIneligible, // JavaPrimitiveType
                billingAgreements,
                affiliateProgramEnabled, // JavaPrimitiveType
                hasPassword, // JavaPrimitiveType
                isInfluencer, // JavaPrimitiveType
                emailVerified, // JavaPrimitiveType
                credits,
                citiCard,
                mask0,
                null,
            )
        }
    }

    /**
     * The adapter itself rejects a null value, so a caller that needs to write JSON null must wrap
     * it with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RefactorCustomer?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All keys are written on every call, including those with null values. Whether those null
        // entries appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("full_name")
        stringAdapter.toJson(writer, value.fullName)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("addresses")
        nullableListOfRestCustomerAddressAdapter.toJson(writer, value.addresses)
        writer.name("gender")
        stringAdapter.toJson(writer, value.gender)
        writer.name("phone")
        stringAdapter.toJson(writer, value.phone)
        writer.name("external_id")
        stringAdapter.toJson(writer, value.externalId)
        writer.name("authenticated")
        booleanAdapter.toJson(writer, value.authenticated)
        writer.name("last_gateway_used")
        stringAdapter.toJson(writer, value.lastGatewayUsed)
        writer.name("company")
        restCompanyAdapter.toJson(writer, value.company)
        writer.name("avatar")
        stringAdapter.toJson(writer, value.avatar)
        writer.name("qantas_frequent_flyer")
        refactorQantasFrequentFlyerAdapter.toJson(writer, value.qantasFrequentFlyer)
        writer.name("credit_balance")
        doubleAdapter.toJson(writer, value.creditBalance)
        writer.name("club_member")
        booleanAdapter.toJson(writer, value.isClubMember)
        writer.name("ever_club_member")
        booleanAdapter.toJson(writer, value.everClubMember)
        writer.name("melnolor_club_info")
        refactorMelnolorClubSubscriptionAdapter.toJson(writer, value.clubSubscription)
        writer.name("subscription_reminder")
        booleanAdapter.toJson(writer, value.hasSubscriptionReminder)
        writer.name("melnolor_first_trial_ineligible")
        booleanAdapter.toJson(writer, value.melnolorFirstTrialIneligible)
        writer.name("billing_agreements")
        nullableListOfStringAdapter.toJson(writer, value.billingAgreements)
        writer.name("influencer_affiliate_program_enabled")
        booleanAdapter.toJson(writer, value.affiliateProgramEnabled)
        writer.name("usable_password")
        hasPasswordAdapter.toJson(writer, value.hasPassword)
        writer.name("is_influencer")
        booleanAdapter.toJson(writer, value.isInfluencer)
        writer.name("email_verified")
        booleanAdapter.toJson(writer, value.emailVerified)
        writer.name("credits")
        listOfRestCreditDetailsAdapter.toJson(writer, value.credits)
        writer.name("citi_card")
        nullableMapOfStringToAnyAdapter.toJson(writer, value.citiCard)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, for example in Moshi error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(RefactorCustomer)"
    }
}
