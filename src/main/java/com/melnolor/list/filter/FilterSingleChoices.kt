/*
 * Shows a single-choice filter screen: a scaffold with a back icon, a title taken from the state
 * and an apply button, around a scrolling list of radio rows. Primary items come first, then
 * secondary items, which are indented. Each row calls its item's own click callback, and while
 * loading, both the rows and the apply button are disabled. The preview wraps the screen in the
 * app theme for each state from a parameter provider.
 */
package com.melnolor.list.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.melnolor.R
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.composables.ComposableWidgets

@Composable
fun FilterSingleChoices(
    state: FilterUIState.SingleChoicesState,
    isLoading: Boolean,
    onBackClicked: () -> Unit,
    onApplyClicked: () -> Unit,
) {
    FilterScaffold(
        iconRes = R.drawable.ic_arrow_back,
        iconDescTextRes = R.string.back,
        title = state.title,
        onTitleIconClicked = onBackClicked,
        bottomButtonTextRes = R.string.button_apply,
        bottomButtonEnabled = !isLoading,
        onBottomButtonClicked = onApplyClicked,
        content = {
            LazyColumn(
                modifier = Modifier.weight(1f),
            ) {
                // Both lists feed one LazyColumn, each tagged with whether it is primary. Compose
                // needs keys that are unique across the whole lazy list, so a uiKey must not
                // appear in both primary and secondary.
                arrayOf(
                    Pair(state.primary, true),
                    Pair(state.secondary, false),
                ).forEach { (items, isPrimary) ->
                    items(items.size, key = { items[it].uiKey }) {
                        val item = items[it]

                        RowItem(
                            isPrimary = isPrimary,
                            isEnabled = !isLoading,
                            text = item.title,
                            isChecked = item.checked,
                            onItemClicked = item.onClicked,
                        )
                    }
                }
            }
        },
    )
}

@Composable
private fun RowItem(
    isPrimary: Boolean,
    isEnabled: Boolean,
    text: String,
    isChecked: Boolean,
    onItemClicked: () -> Unit,
) {
    Row(
        modifier =
            Modifier
                .selectable(
                    selected = isChecked,
                    enabled = isEnabled,
                    role = Role.RadioButton,
                    onClick = onItemClicked,
                ).fillMaxWidth()
                .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Secondary rows get a 24dp spacer plus the row's 16dp spacing. Their radio therefore
        // starts 40dp further in than a primary row's, which puts it just past the primary radio's
        // width plus its gap.
        if (!isPrimary) {
            Spacer(Modifier.width(24.dp))
        }

        // A fixed 24dp box gives every radio the same footprint, so the text lines up whatever
        // size the widget draws.
        Box(
            modifier = Modifier.size(24.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            ComposableWidgets.RadioButton(
                selected = isChecked,
                onClick = null,
                enabled = isEnabled,
            )
        }

        // The text dims to onSurfaceVariant while disabled. It uses Medium weight only on the
        // checked row, so the selection shows in the label as well as the radio.
        Text(
            text = text,
            color =
                if (isEnabled) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
            fontWeight =
                if (isChecked) {
                    FontWeight.Medium
                } else {
                    FontWeight.Normal
                },
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * One preview is rendered for each state the provider yields, with loading off and no-op
 * callbacks.
 */
@Preview
@Composable
private fun FilterSingleChoicesPreview(
    @PreviewParameter(FilterSingleChoicesParameterProvider::class) state: FilterUIState.SingleChoicesState,
) {
    AppTheme {
        FilterSingleChoices(
            state = state,
            isLoading = false,
            onBackClicked = {},
            onApplyClicked = {},
        )
    }
}
