/*
 * Shows the checkout step that asks for a card verification number and reports it upward once it
 * passes validation. The input state pairs a not-blank validator with a digits-only filter, and
 * the confirm button hands that state to onConfirmClicked, which calls onCVNEntered only on a
 * successful outcome. While showLoading is true, both the system back gesture and the top bar
 * arrow do nothing, and a dimmed layer with a spinner fades in over the form. A preview renders
 * the screen with loading off and no-op callbacks.
 */
package com.melnolor.checkout.payment

import androidx.activity.compose.BackHandler
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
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
import com.melnolor.R
import com.melnolor.common.utils.DefaultResourceResolver
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.compose.previews.MelnolorPreview
import com.melnolor.input.MelnolorTextInput
import com.melnolor.input.MutableInputState
import com.melnolor.input.validations.InputFilters
import com.melnolor.input.validations.InputValidateOutcome
import com.melnolor.input.validations.InputValidators

@Composable
internal fun CheckoutEnterCVNScreen(
    showLoading: Boolean,
    onBackPressed: () -> Unit,
    onCVNEntered: (cvn: String) -> Unit,
) {
    val context = LocalContext.current
    // The resolver is rebuilt only when the context changes, and the input state is keyed on the
    // resolver. Typed text therefore survives recomposition but starts over if a new context
    // arrives.
    val resourceResolver = remember(context) { DefaultResourceResolver(context) }
    val state = remember(resourceResolver) {
        MutableInputState(
            validator = InputValidators.notBlank(R.string.credit_card_cvn_hint, resourceResolver),
            filter = InputFilters.DIGITS_ONLY,
        )
    }
    // Back navigation is ignored while loading.
    val onBack = remember(showLoading, onBackPressed) { { if (!showLoading) onBackPressed() } }

    // The BackHandler is disabled during loading. The onBack guard then covers the top bar arrow,
    // which has no enabled flag of its own. Both keys of the remembered lambda keep it current
    // with the latest showLoading and callback.
    BackHandler(enabled = !showLoading, onBack = onBack)

    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier,
    ) {
        MelnolorTopAppBar(
            titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.checkout)),
            navigationIcon = NavigationIcons.Arrow,
            navigationHandler = onBack,
            backgroundColor = Color.Transparent,
            windowInsets = WindowInsets(0, 0, 0, 0),
        )

        // Children of a Box draw in order, so the Crossfade layer declared after the form column
        // sits on top of it.
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier) {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
            ) {
                Text(
                    text = stringResource(R.string.credit_card_ask_cvn),
                    style = MaterialTheme.typography.bodyLarge,
                )

                // The decimal keyboard type only shapes the on-screen keyboard. The state's
                // digits-only filter decides which typed characters are kept.
                MelnolorTextInput(
                    state = state,
                    label = stringResource(R.string.credit_card_cvn_hint),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                )

                MelnolorButton(
                    onClick = { onConfirmClicked(state, onCVNEntered) },
                ) {
                    Text(text = stringResource(R.string.confirm))
                }
            }

            // When showLoading becomes false, the lambda emits nothing, so the dim layer fades out
            // rather than disappearing at once.
            Crossfade(
                targetState = showLoading,
            ) {
                if (it) {
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Color.Black.copy(alpha = 0.34f))
                            .clickable(
                                enabled = false,
                                onClick = {},
                                indication = null,
                                interactionSource = remember { MutableInteractionSource() },
                            ),
                    ) {
                        CircularProgressIndicator()
                    }
                }
            }
        }
    }
}

/**
 * For example, empty or blank input fails the not-blank check and nothing is sent. Input such as
 * 123 succeeds, and onCVNEntered receives outcome.value.
 */
private fun onConfirmClicked(state: MutableInputState, onCVNEntered: (cvn: String) -> Unit) {
    when (val outcome = state.validate()) {
        is InputValidateOutcome.Error -> {
            /* No-op. */
        }

        is InputValidateOutcome.Success -> {
            onCVNEntered(outcome.value)
        }
    }
}

/**
 * The preview uses no-op callbacks, so pressing confirm or back in it has no visible effect beyond
 * validation.
 */
@Composable
@MelnolorPreview
private fun CheckoutEnterCVNScreenPreview() {
    PreviewWrapper {
        CheckoutEnterCVNScreen(showLoading = false, onBackPressed = {}, onCVNEntered = {})
    }
}
