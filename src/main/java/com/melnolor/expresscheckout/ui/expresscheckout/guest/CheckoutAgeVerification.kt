/*
 * Shows a date-of-birth step in guest checkout, with an explanatory text above a date picker
 * wrapped in a form field. The screen reads two StateFlows from AgeVerificationViewModel: the
 * error text drives both the field's error styling and its supporting message, and the selected
 * date fills the picker. Picks go back to the view model through onDateSelected, so the picker
 * only displays what the view model holds. The preview builds a real view model from a composition
 * scope and the context's resources.
 */
package com.melnolor.expresscheckout.ui.expresscheckout.guest

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.checkout.AgeVerificationViewModel
import com.melnolor.common.utils.DefaultResourceResolver
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.MelnolorDatePicker
import com.melnolor.input.MelnolorFormField

import java.time.LocalDate

@Composable
fun CheckoutAgeVerification(
    vm: AgeVerificationViewModel,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(space = 12.dp), horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(id = R.string.needs_dob_info),
            style = MaterialTheme.typography.bodyLarge
        )

        // The same State goes to the form field and to the picker; a non-null value means an error
        // is shown, and null hides it.
        val errorHtmlText = vm.errorHtmlText.collectAsState()

        // Remembered with no keys, so it is read once when this enters composition and stays fixed
        // across recompositions; as maxDate it blocks future dates.
        val now = remember { LocalDate.now() }

        // The form field gets the error state and hands its modifier to the content as it, which
        // the picker must apply.
        MelnolorFormField(
            modifier = Modifier.fillMaxWidth(),
            errorState = errorHtmlText,
        ) {
            // The date shown always comes from vm.selectedDate; onDateSelected only reports the
            // choice back to the view model.
            MelnolorDatePicker(
                modifier = it,
                label = stringResource(id = R.string.date_of_birth),
                supportingText = {
                    // Fades between error messages as the error state changes
                    Crossfade(errorHtmlText.value) { errorText ->
                        errorText?.let { text -> Text(text = text) }
                    }
                },
                isError = errorHtmlText.value != null,
                maxDate = now,
                selectedDate = vm.selectedDate.collectAsState().value,
                onDateSelected = vm::onDateSelected,
            )
        }
    }
}

@PreviewLightDark
@Composable
fun CheckoutAgeVerificationPreview() {
    PreviewWrapper {
        // The scope belongs to the preview's composition; fetchOrder throws, so any path in the
        // preview that calls it fails.
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        CheckoutAgeVerification(
            vm = AgeVerificationViewModel(
                viewModelScope = scope,
                resolver = DefaultResourceResolver(context),
                initialDate = null,
                fetchOrder = { error("Preview has no order") },
            )
        )
    }
}
