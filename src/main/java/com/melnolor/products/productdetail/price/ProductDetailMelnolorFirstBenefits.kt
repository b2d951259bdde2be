/*
 * Renders the membership benefits card on the product detail page. It shows a sign-up version to
 * non-members and a benefits summary to members. The public entry point turns PriceViewState into
 * a ProductDetailMelnolorFirstBenefitsViewState, and the private content composable uses that
 * state to pick a section. Both sections stack the same shipping, member-saving and reward-credit
 * rows, each built on one shared row layout. Only the sign-up version receives the navigation
 * callback, which it attaches to its header link and its trial strip. The test-tag constants are
 * applied with Modifier.testTag so UI tests can find each banner, icon and row.
 */
package com.melnolor.products.productdetail.price

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.themes.bodyMediumBold
import com.melnolor.products.productdetail.price.KfShippingBenefit.FreeExpressShipping
import com.melnolor.products.productdetail.price.KfShippingBenefit.FreeShipping
import com.melnolor.richtext.MelnolorRichText

/**
 * Test tags attached to the card's nodes. The fast-dispatch tag marks the icon shown for
 * FreeExpressShipping, and the free-shipping tag marks the icon shown for FreeShipping.
 */
const val TEST_PDP_K1_BENEFITS_K1_BENEFITS_BANNER = "TEST_PDP_K1_BENEFITS_K1_BENEFITS_BANNER"
const val TEST_PDP_K1_BENEFITS_JOIN_K1_BANNER = "TEST_PDP_K1_BENEFITS_JOIN_K1_BANNER"
const val TEST_PDP_K1_BENEFITS_FAST_DISPATCH_ICON = "TEST_PDP_K1_BENEFITS_FAST_DISPATCH_ICON"
const val TEST_PDP_K1_BENEFITS_FREE_SHIPPING_ICON = "TEST_PDP_K1_BENEFITS_FREE_SHIPPING_ICON"
const val TEST_PDP_K1_BENEFITS_MEMBER_SAVING = "TEST_PDP_K1_BENEFITS_MEMBER_SAVING"
const val TEST_PDP_K1_BENEFITS_REWARD_CREDIT = "TEST_PDP_K1_BENEFITS_REWARD_CREDIT"

/**
 * Tag on the clickable trial-details row in the sign-up header, not on the text inside it.
 */
const val TEST_PDP_K1_BENEFITS_JOIN_K1_TRIAL_DETAILS_LINK =
    "TEST_PDP_K1_BENEFITS_JOIN_K1_TRIAL_DETAILS_LINK"

/**
 * Maps the price state into the card's view state. showJoinKf is the inverse of isKfMember.
 * isNonMemberPriceShown is true only when bottomLineNonKfPrice is non-null and everyonePrice is
 * null. For example, a non-member price of "$10" with no everyone price gives true. Any non-null
 * everyonePrice gives false, which hides the member-saving row even when memberSaving is set.
 */
@Composable
fun ProductDetailMelnolorFirstBenefits(state: PriceViewState, navigateToJoinKf: () -> Unit) {
    ProductDetailMelnolorFirstBenefitsContent(
            onKfLinkClick = navigateToJoinKf,
            state = ProductDetailMelnolorFirstBenefitsViewState(
                    showJoinKf = !state.isKfMember,
                    kfShippingBenefit = state.kfShippingBenefit,
                    rewardCredit = state.rewardCredit,
                    isNonMemberPriceShown = state.run { bottomLineNonKfPrice != null && everyonePrice == null },
                    memberSaving = state.memberSaving
            )
    )
}

/**
 * Hosts the rounded 8dp Surface and selects the sign-up or member section from state.showJoinKf.
 * The link callback is passed on only to the sign-up section.
 */
@Composable
private fun ProductDetailMelnolorFirstBenefitsContent(
        onKfLinkClick: () -> Unit,
        state: ProductDetailMelnolorFirstBenefitsViewState
) {
    // The sign-up card is inset 16dp on the start, end and bottom edges, while the member card
    // sits flush. The top inset is always 16dp in both cases.
    val padding = if (state.showJoinKf) 16.dp else 0.dp
    Surface(
            modifier = Modifier.padding(
                    start = padding,
                    end = padding,
                    bottom = padding,
                    top = 16.dp
            ),
            shape = RoundedCornerShape(8.dp),
    ) {
        // showJoinKf alone decides the branch. The other state fields are passed through unchanged
        // to whichever section is chosen.
        when {
            state.showJoinKf -> JoinMelnolorFirstSection(
                    onKfLinkClick = onKfLinkClick,
                    benefit = state.kfShippingBenefit,
                    rewardCredit = state.rewardCredit,
                    isNonMemberPriceShown = state.isNonMemberPriceShown,
                    memberSaving = state.memberSaving
            )

            else -> MelnolorFirstBenefitsSection(
                    benefit = state.kfShippingBenefit,
                    rewardCredit = state.rewardCredit,
                    isNonMemberPriceShown = state.isNonMemberPriceShown,
                    memberSaving = state.memberSaving
            )
        }
    }
}

/**
 * Sign-up version of the card. It has a fixed width of 330dp and a surfaceVariant background. The
 * header, shipping, saving and credit rows sit inside an inner padded column.
 */
@Composable
private fun JoinMelnolorFirstSection(
        onKfLinkClick: () -> Unit,
        benefit: KfShippingBenefit,
        rewardCredit: String?,
        isNonMemberPriceShown: Boolean,
        memberSaving: String?
) {
    Column(
            modifier = Modifier
                .testTag(TEST_PDP_K1_BENEFITS_JOIN_K1_BANNER)
                .width(330.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant)
    ) {
        // The rows are inset 16dp horizontally and 12dp vertically. Saving and credit may add no
        // rows when their values are absent, which leaves the header and shipping row.
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            JoinMelnolorFirstHeader(onKfLinkClick)
            ShippingOption(benefit)
            MemberSaving(isNonMemberPriceShown, memberSaving)
            RewardCredit(rewardCredit)
        }
        // Placed outside the padded column so the primary-coloured strip spans the full 330dp
        // width, without the 16dp inset applied to the rows.
        TrialNotice(onKfLinkClick)
    }
}

/**
 * Header row with a title made of a label, a logo and a second label on the start side, and a
 * trial-details link on the end side.
 */
@Composable
private fun JoinMelnolorFirstHeader(onKfLinkClick: () -> Unit) {
    Row(
            modifier = Modifier.padding(bottom = 14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title group take all the width the link does not need, which pushes
        // the link to the end of the row.
        Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
            Text(
                    text = stringResource(R.string.pdp_kf_join_label),
                    style = MaterialTheme.typography.titleMedium
            )
            // The logo carries the content description, so screen readers announce the brand
            // between the two label texts.
            Image(
                    painter = painterResource(id = R.drawable.kf_logo),
                    contentDescription = stringResource(R.string.melnolor_first),
                    modifier = Modifier
                        .padding(start = 4.dp, end = 4.dp, top = 1.dp)
                        .height(22.dp)
            )
            Text(
                    text = stringResource(R.string.pdp_kf_for_label),
                    style = MaterialTheme.typography.titleMedium
            )
        }
        // The link row is at least 48dp wide so it stays tappable even if its text is short.
        // indication = null disables the press ripple. The remembered MutableInteractionSource
        // keeps the same source across recompositions.
        Row(
                modifier = Modifier
                    .testTag(TEST_PDP_K1_BENEFITS_JOIN_K1_TRIAL_DETAILS_LINK)
                    .widthIn(min = 48.dp)
                    .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = onKfLinkClick
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.End,
        ) {
            Text(
                    text = stringResource(id = R.string.pdp_kf_trial_details_label),
                    color = MaterialTheme.colorScheme.secondary,
                    textDecoration = TextDecoration.Underline,
                    style = MaterialTheme.typography.bodyMediumBold
            )
            // Decorative arrow with a null content description. It is tinted secondary to match
            // the underlined link text beside it.
            Icon(
                    painter = painterResource(R.drawable.ic_arrow_forward),
                    modifier = Modifier
                        .padding(top = 1.dp)
                        .size(18.dp),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.secondary
            )
        }
    }
}

/**
 * Full-width strip, 28dp tall, on the primary colour. Tapping anywhere on it calls the same
 * callback as the header link. Unlike the header link, it keeps the default click indication.
 */
@Composable
private fun TrialNotice(onKfLinkClick: () -> Unit) {
    Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(28.dp)
                .background(MaterialTheme.colorScheme.primary)
                .clickable(onClick = onKfLinkClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
                modifier = Modifier.padding(start = 12.dp),
                text = stringResource(R.string.pdp_kf_trial_notice),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onPrimary
        )
    }
}

/**
 * Shipping row with an icon and a label chosen by the benefit value. For any value other than the
 * two handled cases, the row is still composed but stays empty, so it adds only its 4dp top
 * padding.
 */
@Composable
private fun ShippingOption(benefit: KfShippingBenefit) {
    MelnolorFirstBenefitRow {
        when (benefit) {
            FreeShipping -> {
                Image(
                        painter = painterResource(id = R.drawable.ic_outline_free_shipping),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag(TEST_PDP_K1_BENEFITS_FREE_SHIPPING_ICON)
                            .width(30.dp)
                )
                Text(
                        text = stringResource(R.string.pdp_kf_benefit_free_shipping),
                        style = MaterialTheme.typography.bodyMedium
                )
            }

            // Uses the same drawable as FreeShipping. The two branches differ only in the test tag
            // and the label string.
            FreeExpressShipping -> {
                Image(
                        painter = painterResource(id = R.drawable.ic_outline_free_shipping),
                        contentDescription = null,
                        modifier = Modifier
                            .testTag(TEST_PDP_K1_BENEFITS_FAST_DISPATCH_ICON)
                            .width(30.dp)
                )
                Text(
                        text = stringResource(R.string.pdp_kf_benefit_fast_dispatch),
                        style = MaterialTheme.typography.bodyMedium
                )
            }

            else -> {}
        }
    }
}

/**
 * Shown only when both conditions hold: a non-member price is displayed and a saving value exists.
 * The saving is placed into the pdp_kf_saving string, and the result is rendered as HTML by
 * MelnolorRichText.
 */
@Composable
private fun MemberSaving(isNonMemberPriceShown: Boolean, memberSaving: String?) {
    if (isNonMemberPriceShown && memberSaving != null) {
        MelnolorFirstBenefitRow(
                modifier = Modifier.testTag(TEST_PDP_K1_BENEFITS_MEMBER_SAVING)
        ) {
            Image(
                    painter = painterResource(id = R.drawable.ic_outline_member_saving),
                    contentDescription = null,
                    modifier = Modifier.width(30.dp)
            )
            MelnolorRichText(
                    html = stringResource(R.string.pdp_kf_saving, memberSaving),
                    style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Hidden when rewardCredit is null. Otherwise the value is placed into pdp_kf_reward_credit and
 * rendered as rich text. For example, "$2.79" is substituted into the formatted string.
 */
@Composable
private fun RewardCredit(rewardCredit: String?) {
    if (rewardCredit != null) {
        MelnolorFirstBenefitRow(
                modifier = Modifier.testTag(TEST_PDP_K1_BENEFITS_REWARD_CREDIT)
        ) {
            Image(
                    painter = painterResource(id = R.drawable.ic_outline_earn_credit),
                    contentDescription = null,
                    modifier = Modifier.width(30.dp)
            )
            MelnolorRichText(
                    html = stringResource(R.string.pdp_kf_reward_credit, rewardCredit),
                    style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Member version of the card. It has the same 330dp width and inner padding as the sign-up version
 * but a surface background. It has no link, no callback and no trial strip.
 */
@Composable
private fun MelnolorFirstBenefitsSection(
        benefit: KfShippingBenefit,
        rewardCredit: String?,
        isNonMemberPriceShown: Boolean,
        memberSaving: String?
) {
    Column(
            modifier = Modifier
                .testTag(TEST_PDP_K1_BENEFITS_K1_BENEFITS_BANNER)
                .width(330.dp)
                .background(MaterialTheme.colorScheme.surface)
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
            // Title row made of the "your" label, the logo and a literal "Benefits" text. Unlike
            // the sign-up header, it has no weighted group and no trailing link.
            Row(
                    modifier = Modifier.padding(bottom = 14.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                        text = stringResource(R.string.pdp_kf_your_label),
                        style = MaterialTheme.typography.titleMedium
                )
                Image(
                        painter = painterResource(id = R.drawable.kf_logo),
                        contentDescription = stringResource(R.string.melnolor_first),
                        modifier = Modifier
                            .padding(start = 4.dp, end = 4.dp, top = 1.dp)
                            .height(22.dp)
                )
                Text(text = "Benefits", style = MaterialTheme.typography.titleMedium)
            }
            // Same row order as the sign-up section, so both versions list shipping, saving and
            // credit in that sequence.
            ShippingOption(benefit)
            MemberSaving(isNonMemberPriceShown, memberSaving)
            RewardCredit(rewardCredit)
        }
    }
}

/**
 * Shared layout for benefit rows. The caller's modifier, such as a test tag, is applied before the
 * 4dp top padding, so the tag covers the padded row. Children are spaced 8dp apart and centred
 * vertically.
 */
@Composable
private fun MelnolorFirstBenefitRow(
        modifier: Modifier = Modifier, content: @Composable () -> Unit
) {
    Row(
            modifier = modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}

/**
 * Preview with showJoinKf set to false, so it renders the member benefits section with the
 * express-shipping row, the saving row and the credit row.
 */
@Composable
@Preview(showBackground = true)
private fun ProductDetailJoinMelnolorFirstSectionPreview() {
    val benefit = FreeExpressShipping
    AppTheme {
        ProductDetailMelnolorFirstBenefitsContent(
                onKfLinkClick = {},
                state = ProductDetailMelnolorFirstBenefitsViewState(
                        showJoinKf = false,
                        kfShippingBenefit = benefit,
                        rewardCredit = "$2.79",
                        isNonMemberPriceShown = true,
                        memberSaving = "2",
                )
        )
    }
}

/**
 * Preview with showJoinKf set to true, so it renders the sign-up section with the free-shipping
 * row, the saving and credit rows, and the trial strip.
 */
@Composable
@Preview(showBackground = true)
private fun ProductDetailMelnolorFirstBenefitsSectionPreview() {
    val benefit = FreeShipping
    AppTheme {
        ProductDetailMelnolorFirstBenefitsContent(
                onKfLinkClick = {},
                state = ProductDetailMelnolorFirstBenefitsViewState(
                        showJoinKf = true,
                        kfShippingBenefit = benefit,
                        rewardCredit = "$2.79",
                        isNonMemberPriceShown = true,
                        memberSaving = "2"
                )
        )
    }
}
