/*
 * Draws the cart's top bar, a loading indicator and the subscribe-or-decline block. The block
 * reads everything from one CartMelnolorFirstSubscriptionState: an optional promo pill, the
 * subtitle, a radio row for joining with an HTML title, the benefit lines, a radio row for
 * declining and an optional HTML footnote. Which radio shows as selected comes only from the
 * state's selected flags, so a click shows only once the caller updates that state.
 */
package com.melnolor.cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.richtext.MelnolorRichText

/** The cart's top bar: the screen title only. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CartTopBar() {
    CenterAlignedTopAppBar(title = { Text(text = stringResource(id = R.string.cart_title)) })
}

/** A centred progress indicator over the given area. */
@Composable
internal fun PageLoading(modifier: Modifier = Modifier) {
    // Size comes wholly from the modifier passed in; with the default Modifier the box only wraps
    // the indicator.
    Box(modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The Melnolor First choice in the cart: join (with its benefits) or continue without it, then
 * the terms footnote.
 */
@Composable
internal fun CartMelnolorFirstSubscription(state: CartMelnolorFirstSubscriptionState) {
    Column(
        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A blank pill title drops the pill entirely rather than drawing an empty label.
        if (state.promoPillTitle.isNotBlank()) {
            Text(state.promoPillTitle, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.primary)
        }
        Text(state.subTitle, style = MaterialTheme.typography.bodyMedium)
        // The row and its radio button share the same onClick, so a tap anywhere on the row picks
        // this option.
        Row(Modifier.fillMaxWidth().clickable(onClick = state.k1SelectOption.onClick), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = state.k1SelectOption.selected, onClick = state.k1SelectOption.onClick)
            MelnolorRichText(html = state.k1SelectOption.titleHtml, style = MaterialTheme.typography.bodyMedium)
        }
        // shippingBenefit and bonusOffer are shown when their text is non-blank, but memberSaving
        // and rewardCredit are shown only by their flags, whatever their text.
        with(state.kfBenefits) {
            if (shippingBenefit.benefitText.isNotBlank()) Text(shippingBenefit.benefitText, style = MaterialTheme.typography.bodySmall)
            if (isMemberSavingShown) Text(memberSaving, style = MaterialTheme.typography.bodySmall)
            if (isRewardCreditShown) Text(rewardCredit, style = MaterialTheme.typography.bodySmall)
            if (bonusOffer.isNotBlank()) Text(bonusOffer, style = MaterialTheme.typography.bodySmall)
        }
        Row(Modifier.fillMaxWidth().clickable(onClick = state.noK1SelectOption.onClick), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(selected = state.noK1SelectOption.selected, onClick = state.noK1SelectOption.onClick)
            val refused = state.noK1SelectOption
            // With haveSaving false the decline label falls back to the credit-only wording.
            Text(if (refused.haveSaving) refused.refusedText else refused.creditOnlyRefusedText)
        }
        // A blank footnote is skipped, so no empty rich-text block is drawn.
        if (state.footNoteHtml.isNotBlank()) {
            MelnolorRichText(html = state.footNoteHtml, style = MaterialTheme.typography.bodySmall)
        }
    }
}
