/*
 * Builds the cart's saving, reward and Kf benefit texts by reading a Remote Config string and
 * asking it to put values in place of its tokens. Most helpers are String extensions whose
 * receiver is the value put in, and they go through the private withValue, which pairs one token
 * with that value. formatSavingTitle and toKfShippingBenefitText pass two pairings instead. Only
 * formatSavingTitle formats a number itself, through PriceFormatter; every other helper puts in
 * its text unchanged. kfBonusOfferText gives an empty string without reading Remote Config when
 * the customer is a member or the credit is blank, and toImageUrl adds https: only to addresses
 * that start with //.
 */
package com.melnolor.cart

import app.config.RemoteConfigRepository
import app.config.ReplacementStringPairing
import app.format.PriceFormatter
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.config.ReplacementStringOldValueKey

/**
 * Cart texts read from Remote Config, with the formatted amount put in place of its token.
 */
private fun RemoteConfigRepository.withValue(
    key: FirebaseRemoteConfigStringKey,
    token: ReplacementStringOldValueKey,
    value: String,
): String = getString(key, listOf(ReplacementStringPairing(token, value)))

/**
 * The receiver goes in unchanged under the SAVING token, so callers pass an amount that is already
 * formatted, such as "$12.00" rather than 12.0.
 */
internal fun String.toSavingTitle(remoteConfig: RemoteConfigRepository): String =
    remoteConfig.withValue(FirebaseRemoteConfigStringKey.CART_SAVING_TOTAL_SAVINGS_TITLE, ReplacementStringOldValueKey.SAVING, this)

/**
 * Same pattern as toSavingTitle, but the receiver fills the REWARD token of the credit-earned
 * subtitle.
 */
internal fun String.toSavingRewardCreditSubtitle(remoteConfig: RemoteConfigRepository): String =
    remoteConfig.withValue(FirebaseRemoteConfigStringKey.CART_REWARDS_CREDIT_EARNED, ReplacementStringOldValueKey.REWARD, this)

/**
 * Also fills REWARD, but under the reward-only title key, so callers pick this variant over
 * toSavingTitle by which amounts apply.
 */
internal fun String.toRewardCreditTitle(remoteConfig: RemoteConfigRepository): String =
    remoteConfig.withValue(FirebaseRemoteConfigStringKey.CART_SAVING_REWARD_ONLY_TITLE, ReplacementStringOldValueKey.REWARD, this)

/** One line of the savings breakdown: the amount and what kind of saving it is. */
internal fun RemoteConfigRepository.formatSavingTitle(amount: Double, savingType: String): String =
    getString(
        FirebaseRemoteConfigStringKey.CART_SAVING_K1_TITLE,
        listOf(
            ReplacementStringPairing(ReplacementStringOldValueKey.SAVING, PriceFormatter.formatAmount(amount)),
            ReplacementStringPairing(ReplacementStringOldValueKey.SAVING_TYPE, savingType),
        ),
    )

/**
 * The Kf benefit savings line: the receiver fills SAVING.
 */
internal fun String.toKfExclusiveSavingText(remoteConfig: RemoteConfigRepository): String =
    remoteConfig.withValue(FirebaseRemoteConfigStringKey.KF_BENEFITS_SAVINGS, ReplacementStringOldValueKey.SAVING, this)

/**
 * The Kf rewards-earning line: the receiver fills REWARD.
 */
internal fun String.toKfRewardCreditText(remoteConfig: RemoteConfigRepository): String =
    remoteConfig.withValue(FirebaseRemoteConfigStringKey.KF_BENEFITS_REWARDS_EARNING, ReplacementStringOldValueKey.REWARD, this)

/**
 * The one receiver helper with two pairings: the receiver fills SAVING and shippingLabel fills
 * SHIPPING_OPTION in a single lookup.
 */
internal fun String.toKfShippingBenefitText(shippingLabel: String, remoteConfig: RemoteConfigRepository): String =
    remoteConfig.getString(
        FirebaseRemoteConfigStringKey.KF_BENEFITS_SHIPPING,
        listOf(
            ReplacementStringPairing(ReplacementStringOldValueKey.SAVING, this),
            ReplacementStringPairing(ReplacementStringOldValueKey.SHIPPING_OPTION, shippingLabel),
        ),
    )

/**
 * First of three trail-title variants; this one uses the trail title key and fills SAVING.
 */
internal fun String.toKfBenefitsWithSavingsText(remoteConfig: RemoteConfigRepository): String =
    remoteConfig.withValue(FirebaseRemoteConfigStringKey.CART_KF_TRAIL_TITLE, ReplacementStringOldValueKey.SAVING, this)

/**
 * The saving-only trail title, also filling SAVING.
 */
internal fun String.toKfBenefitsText(remoteConfig: RemoteConfigRepository): String =
    remoteConfig.withValue(FirebaseRemoteConfigStringKey.CART_KF_TRAIL_SAVING_ONLY_TITLE, ReplacementStringOldValueKey.SAVING, this)

/**
 * The credit-only trail title, which fills REWARD rather than SAVING.
 */
internal fun String.toKfRewardCreditBenefitText(remoteConfig: RemoteConfigRepository): String =
    remoteConfig.withValue(FirebaseRemoteConfigStringKey.CART_KF_TRAIL_CREDIT_ONLY_TITLE, ReplacementStringOldValueKey.REWARD, this)

/** The bonus credit line; empty when there is no credit on offer. */
internal fun kfBonusOfferText(isMember: Boolean, creditValue: String, remoteConfig: RemoteConfigRepository): String =
    if (creditValue.isBlank() || isMember) "" else
        remoteConfig.withValue(FirebaseRemoteConfigStringKey.PDP_KF_BONUS_CREDIT_BTN_TEXT, ReplacementStringOldValueKey.CREDIT, creditValue)

/** Protocol-relative image addresses get https; others are used as they are. */
internal fun String.toImageUrl(): String = if (startsWith("//")) "https:$this" else this
