/*
 * Shows a payment choice screen: one row to pay the entire amount, then one row for each
 * instalment plan, above a pinned checkout button and terms text. The chosen plan is kept as a
 * tenure in a single remembered state that every option row reads and writes, with 0 meaning the
 * entire amount. Tapping checkout passes that tenure to checkoutClicked.
 */
package com.melnolor.expresscheckout.kmcc

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.ComposableWidgets.RadioButton as MelnolorRadioButton
import com.melnolor.richtext.MelnolorRichText
import com.norvotec.CurrencyFormatter.currencyString
import com.norvotec.refactormodel.InstalmentPlan

/**
 * Minimum row height in dp, so short option rows still give a large tap target.
 */
private const val MELNOLOR_MONEY_PAYMENT_OPTION_MIN_HEIGHT = 72

@Composable
fun MelnolorMoneyCreditCardOptionsScreen(
    checkoutClicked: (Int) -> Unit,
    instalmentPlans: List<InstalmentPlan>,
    linkHandler: UriHandler
) {
    // Holds the selected tenure and starts at 0, so the entire-amount option is preselected.
    // Because it uses remember, the value survives recomposition but goes back to 0 when the
    // screen leaves composition.
    val selectedInstalmentPlan = remember { mutableStateOf(0) }
    // Recomputed on every recomposition. For example, if tenure 6 is selected and a new plan list
    // without 6 arrives, the remembered 6 matches nothing and the button turns off until the user
    // picks another row. Tenure 0 is always accepted.
    val instalmentPlanButtonEnabled = instalmentPlans.map { it.tenure }
        .contains(selectedInstalmentPlan.value) || selectedInstalmentPlan.value == 0
    Column(
        Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface),
    ) {
        // weight(1f) gives the scrolling list all height the bottom section does not use, so the
        // button and terms stay visible while long plan lists scroll.
        Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).weight(1f), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.checkout_kmcc_instalment_plan_description), style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
            // A null plan produces the entire-amount row, which comes before the plan rows.
            MelnolorMoneyCreditCardOption(selectedInstalmentPlan, null)
            instalmentPlans.forEach { instalmentPlan ->
                MelnolorMoneyCreditCardOption(selectedInstalmentPlan, instalmentPlan)
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Divider(Modifier.fillMaxWidth().height(1.dp))
            Spacer(Modifier.height(16.dp))
            // The lambda reads the state when tapped, so it sends the current selection rather
            // than the value at composition time.
            MelnolorButton(
                onClick = { checkoutClicked(selectedInstalmentPlan.value) },
                enabled = instalmentPlanButtonEnabled,
                content = { Text("Checkout") }
            )
            MelnolorRichText(
                stringResource(R.string.checkout_terms_and_conditions),
                modifier = Modifier.padding(horizontal = 8.dp),
                style = MaterialTheme.typography.bodySmall,
                uriHandler = linkHandler,
            )
        }
    }
}

@Composable
private fun MelnolorMoneyCreditCardOption(
    selectedInstalmentPlan: MutableState<Int>,
    instalmentPlan: InstalmentPlan?
) {
    // pluralStringResource uses tenure as both the plural quantity and the format argument, so
    // tenure 3 gives the plural form for 3 with 3 filled in.
    val title = if (instalmentPlan != null) {
        stringResource(R.string.checkout_kmcc_pay_partial_amount_title_format,
            currencyString(instalmentPlan.instalmentAmount), pluralStringResource(
            R.plurals.months, instalmentPlan.tenure, instalmentPlan.tenure)
        )
    } else {
        stringResource(R.string.checkout_kmcc_pay_entire_amount)
    }
    // Null for the entire-amount row, so the second Text below is skipped.
    val description = instalmentPlan?.let {
        stringResource(R.string.checkout_kmcc_pay_partial_amount_description_format,
            instalmentPlan.feePercentage)
    }
    // The "pay entire amount" option is represented by a tenure of 0
    val instalmentPlanTenure = instalmentPlan?.tenure ?: 0

    // The whole row is clickable, not only the radio button, and a click writes this row's tenure
    // into the shared state.
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = MELNOLOR_MONEY_PAYMENT_OPTION_MIN_HEIGHT.dp)
            .background(MaterialTheme.colorScheme.surface)
            .clickable { selectedInstalmentPlan.value = instalmentPlanTenure }
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Selection is shown by comparing tenures, so two plans with the same tenure would both
        // appear selected. The test tag is the tenure as text, for example "0" or "12".
        MelnolorRadioButton(
            selected = selectedInstalmentPlan.value == instalmentPlanTenure,
            modifier = Modifier.padding(horizontal = 16.dp).testTag(instalmentPlanTenure.toString()),
        )
        Column(
            Modifier,
        ) {
            Text(text = title, style = MaterialTheme.typography.bodyLarge)
            if (description != null) {
                Text(
                    description,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
    }
}

@Preview
@Composable
private fun MelnolorMoneyCreditCardOptionsScreenPreview() {
    // Previews four sample plans with tenures of 3, 6, 12 and 24 months.
    AppTheme {
        MelnolorMoneyCreditCardOptionsScreen(
            checkoutClicked = {},
            instalmentPlans = listOf(
                InstalmentPlan(3, 1393.0, 0.25, 10.44),
                InstalmentPlan(6, 696.5, 0.5, 20.89),
                InstalmentPlan(12, 348.25, 2.0, 83.58),
                InstalmentPlan(24, 174.13, 2.5, 104.47),
            ),
            linkHandler = object : UriHandler {
                // A no-op handler, so links in the terms text do nothing in the preview.
                override fun openUri(uri: String) {
                }
            }
        )
    }
}
