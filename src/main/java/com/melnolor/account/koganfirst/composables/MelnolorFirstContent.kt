package com.melnolor.account.koganfirst.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.melnolor.account.koganfirst.MelnolorFirstDetails
import com.melnolor.account.koganfirst.MelnolorFirstViewModel

/**
 * The top-most composable for the Melnolor First root view. Handles all logic to decide which variant of
 * the two main KF views to display.
 */
@Composable
fun MelnolorFirstContent(
    modifier: Modifier = Modifier,
    viewModel: MelnolorFirstViewModel,
    onCancelRenewal: () -> Unit,
    onIconClick: () -> Unit
) {
    // With no initial value, observeAsState yields null until the LiveData emits, and each later
    // emission recomposes this function.
    val data = viewModel.melnolorFirstDetails.observeAsState().value

    // Copying the state into a local val lets the branches smart-cast it to each details subtype.
    when(data) {
        is MelnolorFirstDetails.ActiveSubscription -> MelnolorFirstDetailContent(
            modifier = modifier,
            melnolorFirstDetails = data.customerClubResponse,
            onCheckedChangeListener = viewModel::toggleRenewalReminder,
            onCancelRenewal = onCancelRenewal,
            onEnableRenewal = viewModel::enableClubRenewal,
            onIconClick = onIconClick
        )
        is MelnolorFirstDetails.MelnolorCreditCardCustomer -> MelnolorCreditCardContent(modifier = modifier)
        // Null means no details have been emitted yet, so nothing is drawn.
        null -> {
            // TODO display loading indicator
        }
        else -> {
            // Other details show nothing.
        }
    }
}

@Preview
@Composable
private fun MelnolorFirstContentPreview() {
    MelnolorFirstContent(
        viewModel = MelnolorFirstViewModel(),
        onCancelRenewal = {},
        onIconClick = {}
    )
}
