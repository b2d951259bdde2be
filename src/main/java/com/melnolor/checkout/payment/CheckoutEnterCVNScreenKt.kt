/*
 * Shows a CVN re-entry screen: a toolbar with a back arrow, a message, one CVN input and a submit
 * button, with a blocking loader over the form while isLoading is true. The CVN state is
 * remembered against a string provider that is itself recreated only when the context changes, so
 * typed digits survive recomposition. The toolbar arrow and the system back handler both go
 * through one callback that ignores presses during loading. The entered value leaves this screen
 * only through onSubmitClick, and only once it has passed validation.
 */
package com.melnolor.checkout.payment

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.validation.ValidationSuccess
import com.melnolor.R
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.input.MelnolorTextInput
import com.melnolor.input.TextFieldState
import com.melnolor.list.product.KCToolbar
import components.KoganButton
import toolbar.TextHeader
import validation.RequiredFieldValidator
import validation.numericFormatter

@Composable
fun CheckoutEnterCVNScreen(isLoading: Boolean, onBackPressed: () -> Unit, onSubmitClick: (String) -> Unit) {
    val context = LocalContext.current
    // Keyed on context so a new provider, and with it a fresh CVN state, is made only when the
    // context changes.
    val resourceStringProvider = remember(context) { ResourceStringProvider(context) }
    val cvnState = remember(resourceStringProvider) {
        TextFieldState(
            validator = RequiredFieldValidator(R.string.cvn_number, 0, resourceStringProvider),
            textFormatter = numericFormatter
        )
    }

    // Rebuilt whenever isLoading or onBackPressed changes, so it never acts on a stale flag. The
    // inner check is still needed because the toolbar arrow calls this lambda directly, bypassing
    // BackHandler's enabled flag.
    val resolvedOnBackPress = remember(isLoading, onBackPressed) { { if (!isLoading) onBackPressed() } }
    // Turned off while loading, so this handler does not consume system back presses during that
    // time.
    BackHandler(enabled = !isLoading, onBack = resolvedOnBackPress)
    Column(modifier = Modifier, horizontalAlignment = Alignment.Start) {
        // Zero window insets keep the toolbar from adding padding for system bars, and the
        // transparent background lets the screen behind show through.
        KCToolbar(
            headerConfig = TextHeader(title = stringResource(R.string.credit_card_security_check)),
            navigationIcon = NavigationIcons.Arrow,
            onNavigationIconClick = resolvedOnBackPress,
            background = Color.Transparent,
            windowInsets = WindowInsets(0, 0, 0, 0)
        )

        // The Box stacks the loader on top of the form column, so when it is visible it covers the
        // input and the button.
        Box {
            Column(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.credit_card_security_check_message),
                    style = MaterialTheme.typography.bodyLarge
                )

                MelnolorTextInput(
                    state = cvnState,
                    label = stringResource(R.string.cvn_number),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal)
                )

                // Only a CVN that passes the required-field validator is submitted; a blank one
                // shows the validator's error instead.
                KoganButton(onClick = { (cvnState.validate() as? ValidationSuccess)?.let { onSubmitClick(it.value) } }) {
                    Text(text = stringResource(R.string.credit_card_security_check_submit))
                }
            }

            // Fades the loader in and out as isLoading changes, rather than swapping it abruptly.
            AnimatedVisibility(visible = isLoading) {
                MelnolorBlockingLoading()
            }
        }
    }
}
