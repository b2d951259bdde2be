/*
 * Holds a customer record that Moshi decodes from JSON through a generated adapter and that
 * Parcelize lets Android components pass to each other. Keys missing from the JSON take the
 * constructor defaults. Several Boolean fields and the credit balance also carry the
 * NullToFalseBoolean or NullToZeroDouble qualifier. The affiliate state is derived from two of the
 * decoded flags.
 */
package com.norvotec.refactormodel

import android.os.Parcelable
import com.norvotec.api.adapter.NullToFalseBoolean
import com.norvotec.api.adapter.NullToZeroDouble
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Every constructor property has a default, so a JSON object with no keys still decodes. In that
 * case the Booleans are false, creditBalance is 0.0, credits is empty and the rest are null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RefactorCustomer(
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "full_name")
    val fullName: String? = null,
    @Json(name = "first_name")
    val firstName: String? = null,
    @Json(name = "last_name")
    val lastName: String? = null,
    @Json(name = "addresses")
    val addresses: List<RestCustomerAddress>? = null,
    @Json(name = "gender")
    val gender: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "external_id")
    val externalId: String? = null,
    @Json(name = "authenticated")
    @NullToFalseBoolean
    val authenticated: Boolean = false,
    @Json(name = "last_gateway_used")
    val lastGatewayUsed: String? = null,
    @Json(name = "company")
    val company: RestCompany? = null,
    @Json(name = "avatar")
    val avatar: String? = null,
    @Json(name = "qantas_frequent_flyer")
    val qantasFrequentFlyer: RefactorQantasFrequentFlyer? = null,
    @Json(name = "credit_balance")
    @NullToZeroDouble
    val creditBalance: Double = 0.0,
    @Json(name = "club_member")
    @NullToFalseBoolean
    val isClubMember: Boolean = false,
    @Json(name = "ever_club_member")
    @NullToFalseBoolean
    val everClubMember: Boolean = false,
    @Json(name = "melnolor_club_info")
    val clubSubscription: RefactorMelnolorClubSubscription? = null,
    @Json(name = "subscription_reminder")
    @NullToFalseBoolean
    val hasSubscriptionReminder: Boolean = false,
    @Json(name = "melnolor_first_trial_ineligible")
    @NullToFalseBoolean
    val melnolorFirstTrialIneligible: Boolean = false,
    @Json(name = "billing_agreements")
    val billingAgreements: List<String>? = null,
    @Json(name = "influencer_affiliate_program_enabled")
    @NullToFalseBoolean
    val affiliateProgramEnabled: Boolean = false,
    @Json(name = "usable_password")
    @NullToFalseBoolean
    val hasPassword: Boolean = false,
    @Json(name = "is_influencer")
    @NullToFalseBoolean
    val isInfluencer: Boolean = false,
    @Json(name = "email_verified")
    @NullToFalseBoolean
    val emailVerified: Boolean = false,
    @Json(name = "credits")
    val credits: List<RestCreditDetails> = listOf(),
    // Not written to the parcel; restored as null
    @IgnoredOnParcel
    @Json(name = "citi_card")
    val citiCard: Map<String, Any>? = null
) : Parcelable {
    // This property has no backing field, so it is neither parcelled nor part of the constructor.
    // It is recomputed from affiliateProgramEnabled and isInfluencer on each read.
    val affiliateState: AffiliateState
        get() {
            // The program flag is checked first. For example, affiliateProgramEnabled=false with
            // isInfluencer=true still yields Disabled.
            return if (!affiliateProgramEnabled) {
                AffiliateState.Disabled
            } else if (isInfluencer) {
                // Both flags true: enabled=true, isInfluencer=true yields Activated.
                AffiliateState.Activated
            } else {
                // The program is enabled but the customer is not an influencer.
                AffiliateState.Enabled
            }
        }
}
