/*
 * Stacks a header titled from a string resource, a keyline divider and the benefits section in one
 * column that scrolls vertically; the preview renders it with the default modifier.
 */
package com.melnolor.account.koganfirst.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.melnolor.R
import com.melnolor.compose.composables.Keyline

@Composable
fun MelnolorCreditCardContent(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MelnolorFirstHeader(title = stringResource(R.string.melnolor_first_for_credit_card))
        Keyline()
        MelnolorFirstBenefits()
    }
}

@Preview
@Composable
private fun MelnolorCreditCardContentPreview() {
    MelnolorCreditCardContent()
}
