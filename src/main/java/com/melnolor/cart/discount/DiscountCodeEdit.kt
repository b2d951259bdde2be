/*
 * Shows a full-screen discount code editor: a top bar with a back arrow, then a scrollable column
 * with a text field and a Done button. The typed text lives in local state, seeded once from the
 * caller's initial code. Back calls its callback with no argument, while Done passes the current
 * text to the caller. A private preview renders the screen with empty callbacks.
 */
package com.melnolor.cart.discount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.composables.MelnolorButton
import com.melnolor.compose.composables.MelnolorOutlinedTextField
import com.melnolor.compose.composables.PaddingConsumingScaffold
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.views.MelnolorButtonVariant

/**
 * Both actions are left to the caller, and this screen neither validates nor trims the code, so an
 * empty string can reach onDoneClick.
 */
@ExperimentalMaterial3Api
@Composable
fun DiscountCodeEdit(
    initialCode: String? = null,
    onBackClick: () -> Unit,
    onDoneClick: (String) -> Unit
) {
    // The remember call has no keys, so a later change to initialCode does not reset the field; a
    // null initialCode starts the field as an empty string.
    val (code, setCode) = remember { mutableStateOf(initialCode ?: "") }
    PaddingConsumingScaffold(
        topBar = {
            MelnolorTopAppBar(
                titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(stringResource(R.string.cart_discount_code)),
                navigationIcon = NavigationIcons.Arrow,
                navigationHandler = onBackClick,
            )
        },
        modifier = Modifier.background(MaterialTheme.colorScheme.surface),
        content = {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(52.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each keystroke calls setCode, which updates the state and recomposes the field
                // with the new text.
                MelnolorOutlinedTextField(
                    modifier = Modifier.fillMaxWidth(),
                    value = code,
                    onValueChange = setCode,
                    label = { Text(stringResource(R.string.global_discount_code_label)) }
                )
                // The lambda reads code when it is clicked, so it sends exactly what the field
                // shows at that moment.
                MelnolorButton(
                    onClick = { onDoneClick(code) },
                    variant = MelnolorButtonVariant.Secondary,
                    content = { Text(stringResource(R.string.cart_discount_done)) }
                )
            }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Preview
private fun DiscountCodeEditPreview() = PreviewWrapper {
    // initialCode is omitted here, so the preview starts with an empty field.
    DiscountCodeEdit(onBackClick = {}, onDoneClick = {})
}
