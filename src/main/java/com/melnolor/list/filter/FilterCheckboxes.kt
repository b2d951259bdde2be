/*
 * Renders the checkbox page inside FilterScaffold. The scaffold supplies the back icon, the title
 * and the apply button, and the content stacks the optional search field above a lazy list of
 * rows. All state comes from FilterUIState.CheckboxesState. These composables only read it and
 * pass edits and clicks back through its callbacks, so a row shows a new checked value only after
 * the state passed in changes. isLoading goes from FilterCheckboxes down to every CheckboxRow as
 * its enabled flag.
 */
package com.melnolor.list.filter

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.composables.topappbar.MelnolorCheckbox
import com.norvotec.refactorresponse.FilterIconLocation

/**
 * The checkbox page of the filter dialog: an optional search box over the options, then one
 * checkbox row per option. While isLoading, the apply button and every row are disabled.
 */
@Composable
fun FilterCheckboxes(
    state: FilterUIState.CheckboxesState,
    isLoading: Boolean,
    onBackClicked: () -> Unit,
    onApplyClicked: () -> Unit,
) {
    // The back arrow in the title slot calls onBackClicked; the bottom button calls
    // onApplyClicked.
    FilterScaffold(
        iconRes = R.drawable.ic_arrow_back,
        iconDescTextRes = R.string.back,
        title = state.title,
        onTitleIconClicked = onBackClicked,
        bottomButtonTextRes = R.string.button_apply,
        bottomButtonEnabled = !isLoading,
        onBottomButtonClicked = onApplyClicked,
        content = {
            if (state.hasSearchBox) {
                // The field shows state.searchBoxText, so typed text appears only once
                // onSearchTextChanged has stored it in the state.
                OutlinedTextField(
                    value = state.searchBoxText,
                    onValueChange = state.onSearchTextChanged,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    placeholder = { Text(stringResource(state.searchBoxHint)) },
                    singleLine = true,
                )
            }
            LazyColumn(
                modifier = Modifier.weight(1f),
            ) {
                // uiKey must be unique, because LazyColumn rejects duplicate keys.
                items(state.items.size, key = { state.items[it].uiKey }) {
                    // Every row gets the same enabled flag, the inverse of isLoading.
                    CheckboxRow(item = state.items[it], enabled = !isLoading)
                }
            }
        },
    )
}

/**
 * A tap anywhere on the row calls item.onClicked instead of setting checked itself, so the
 * checkbox changes only when the item's checked value does.
 */
@Composable
private fun CheckboxRow(
    item: FilterUIState.CheckboxItem,
    enabled: Boolean,
) {
    // toggleable sits before padding, so the padded area is clickable too.
    Row(
        modifier = Modifier
            .toggleable(
                value = item.checked,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = { item.onClicked() },
            )
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onCheckedChange is null so only the row's toggleable reacts.
        MelnolorCheckbox(
            checked = item.checked,
            onCheckedChange = null,
            enabled = enabled,
        )

        // Copied into a local so the null checks below smart-cast. The icon is drawn before the
        // title for Left and after it for Right.
        val icon = item.icon
        if (icon != null && icon.location == FilterIconLocation.Left) {
            // Height capped at 24dp so that a tall drawable does not stretch the row.
            Image(
                painter = painterResource(icon.res),
                contentDescription = icon.contentDescription,
                modifier = Modifier.heightIn(max = 24.dp),
            )
        }

        // A null title leaves only the checkbox and any icon. The text uses onSurface when enabled
        // and onSurfaceVariant when disabled, and a medium weight when checked.
        item.title?.let { text ->
            Text(
                text = text,
                color = if (enabled) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                fontWeight = if (item.checked) FontWeight.Medium else FontWeight.Normal,
                style = MaterialTheme.typography.bodyLarge,
            )
        }

        if (icon != null && icon.location == FilterIconLocation.Right) {
            Image(
                painter = painterResource(icon.res),
                contentDescription = icon.contentDescription,
                modifier = Modifier.heightIn(max = 24.dp),
            )
        }
    }
}

/**
 * Renders one preview for each state that FilterCheckboxesParameterProvider yields, with loading
 * off and empty callbacks.
 */
@Preview
@Composable
private fun FilterCheckboxesPreview(
    @PreviewParameter(FilterCheckboxesParameterProvider::class) state: FilterUIState.CheckboxesState,
) {
    FilterCheckboxes(
        state = state,
        isLoading = false,
        onBackClicked = {},
        onApplyClicked = {},
    )
}
