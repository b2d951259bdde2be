/*
 * Draws the filter overview screen: a scaffold with a close icon, an optional reset action, a
 * scrolling list of filter groups and a show-results button. Each group's items become either a
 * switch row or a static row, and a divider follows each group. Static rows show their selected
 * values, shortened by measuring longer and longer candidate strings until one no longer fits the
 * width left beside the title. While isLoading is true, every click target is disabled and text is
 * dimmed. All user actions go back to the caller through callbacks, so nothing here holds filter
 * state.
 */
package com.melnolor.list.filter

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.melnolor.R
import com.melnolor.compose.composables.AppTheme
import com.melnolor.compose.composables.MelnolorSwitch
import com.melnolor.list.filter.FilterUIState.OverviewState
import com.melnolor.list.filter.FilterUIState.StaticItem
import com.melnolor.list.filter.FilterUIState.SwitchItem
import com.norvotec.refactorresponse.FilterIconLocation

/**
 * Test tag set on the overview LazyColumn so UI tests can find the list.
 */
const val TEST_FILTER_OVERVIEW_LIST = "TEST_FILTER_OVERVIEW_LIST"

@Composable
internal fun FilterOverview(
    state: OverviewState,
    isLoading: Boolean,
    resetButtonVisible: Boolean,
    onResetClicked: () -> Unit,
    onCloseRequested: () -> Unit,
    onShowResultsClicked: () -> Unit
) {
    // A single flag, shared by the reset text, the bottom button and every row, so loading locks
    // the whole screen at once.
    val componentEnabled = !isLoading
    FilterScaffold(
        iconRes = com.melnolor.common.R.drawable.ic_close,
        iconDescTextRes = R.string.close,
        title = stringResource(id = R.string.filter_by),
        onTitleIconClicked = onCloseRequested,
        extraTitleWidget = {
            if (resetButtonVisible) {
                // Only shown when the caller asks for it; while loading it stays visible but
                // cannot be clicked and takes the dimmed color.
                Text(
                    text = stringResource(id = R.string.filter_reset),
                    modifier = Modifier
                        .clickable(
                            enabled = componentEnabled
                        ) {
                            onResetClicked()
                        }
                        .padding(16.dp),
                    color = if (componentEnabled) {
                        MaterialTheme.colorScheme.secondary
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    },
                    style = MaterialTheme.typography.labelMedium
                )
            }
        },
        bottomButtonTextRes = R.string.show_results,
        bottomButtonEnabled = componentEnabled,
        onBottomButtonClicked = onShowResultsClicked
    ) {
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .testTag(TEST_FILTER_OVERVIEW_LIST),
        ) {
            // Groups are flattened into one lazy list, so uiKey must be unique across all groups,
            // not just within one, because a lazy list rejects duplicate keys.
            state.groups.forEach { list ->
                items(
                    count = list.items.size,
                    key = { list.items[it].uiKey },
                ) {
                    val item = list.items[it]
                    // An item that is neither a SwitchItem nor a StaticItem takes a slot in the
                    // list but draws nothing.
                    if (item is SwitchItem) {
                        FilterOverviewSwitch(item = item, enabled = componentEnabled)
                    } else if (item is StaticItem) {
                        FilterOverviewStatic(item = item, enabled = componentEnabled)
                    }
                }
                // Unkeyed divider emitted after every group, including the last one.
                item {
                    HorizontalDivider()
                }
            }
        }
    }
}

@Composable
fun FilterOverviewStatic(item: StaticItem, enabled: Boolean) {
    // The whole row is one button calling item.onClicked; the title sits at the start and the
    // values fill the rest of the width, aligned to the end.
    Row(
        modifier = Modifier
            .testTag(item.uiKey.toString())
            .fillMaxWidth()
            .clickable(
                enabled = enabled,
                role = Role.Button,
                onClick = item.onClicked
            )
            .sizeIn(minHeight = 56.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = item.title,
            color = if (enabled) {
                MaterialTheme.colorScheme.onSurface
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
            style = MaterialTheme.typography.titleMedium
        )
        // The weighted box gives the values only the width the title leaves free, and its
        // constraints feed the text measurement below.
        BoxWithConstraints(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd
        ) {
            val textMeasurer = rememberTextMeasurer()
            val context = LocalContext.current
            val textStyle = MaterialTheme.typography.bodyMedium
            // Recompute the shortened text only when width, values or style change
            val displayValuesText = remember(
                textMeasurer,
                context,
                constraints.maxWidth,
                item.displayValues,
                textStyle
            ) {
                // maxWidth is in pixels, matching the pixel width returned by the text measurer.
                findBestValuesFormat(
                    context = context,
                    values = item.displayValues,
                    textStyle = textStyle,
                    measurer = textMeasurer,
                    maxWidth = constraints.maxWidth
                )
            }
            // Ellipsis covers the case where even the one-value form is wider than the box,
            // because the first candidate is always kept.
            Text(
                text = displayValuesText,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

// Picks the longest "A, B and n others" variant that still fits into maxWidth
private fun findBestValuesFormat(
    context: Context,
    values: List<String>,
    textStyle: TextStyle,
    measurer: TextMeasurer,
    maxWidth: Int
) = if (values.isEmpty()) {
    ""
} else {
    // Builds candidates with 1, 2, … up to values.size named values and keeps them while they fit;
    // the first is always kept. For values [A, B, C, D] the candidates are A with the suffix for 3
    // others, A, B with the suffix for 2, A, B, C with the suffix for 1, then the full list. If
    // the third one is too wide, the second is returned. takeWhile stops at the first candidate
    // that is too wide, even if a later one would fit.
    generateSequence(1) { previous ->
        (previous + 1).takeIf { it <= values.size }
    }.mapIndexed { index, count ->
        index to formatMultipleValuesWithOthers(context, count, values)
    }.takeWhile { (index, text) ->
        index == 0 || measurer.measure(
            text = AnnotatedString(text),
            style = textStyle,
        ).size.width <= maxWidth
    }.last().second
}

/**
 * Lists every value without shortening; it is used only once all values are named.
 */
private fun formatMultipleValuesFull(context: Context, values: List<String>): String {
    val formatted = StringBuilder()
    when (values.size) {
        0 -> return ""  // No values selected
        1 -> formatted.append(values.first())  // "Item"
        // With two values the joint string alone sits between them, with no comma.
        2 -> {  // "Item1 and Item2"
            val jointStringResource = context.getString(R.string.filter_value_and_joint)
            formatted.append(values.joinTo(buffer = StringBuilder(), separator = jointStringResource))
        }
        else -> {  // "Item1, Item2 and Item3"
            val jointStringResource = context.getString(R.string.filter_value_and_joint)
            formatted
                .append(values.subList(0, values.size - 1).joinTo(buffer = StringBuilder(), separator = ", "))
                .append(jointStringResource)
                .append(values.last())
        }
    }
    return formatted.toString()
}

private fun formatMultipleValuesWithOthers(
    context: Context,
    primaryLimit: Int,
    values: List<String>
): String {
    // Throws IllegalArgumentException for a limit below 1; findBestValuesFormat always starts its
    // counts at 1.
    require(primaryLimit >= 1)
    return when (values.size) {
        0 -> ""  // No values selected
        1 -> values.first()  // "Item"
        else -> {
            // For five values and a limit of 2, the first two are joined with ", " and the plural
            // string is picked and formatted with 3, the count of remaining values.
            if (values.size > primaryLimit) { // "Item1, Item2 and n others"
                StringBuilder()
                    .append(
                        values.subList(0, primaryLimit).joinTo(buffer = StringBuilder(), separator = ", ")
                    )
                    .append(
                        context.resources.getQuantityString(
                            R.plurals.filter_value_and_others_joint,
                            values.size - primaryLimit,
                            values.size - primaryLimit
                        )
                    )
                    .toString()
            } else {
                // When the limit covers every value, nothing is left for "others", so the full
                // list is used.
                formatMultipleValuesFull(context, values)
            }
        }
    }
}

@Composable
private fun FilterOverviewSwitch(
    item: SwitchItem,
    enabled: Boolean
) {
    // The whole row is the toggle target. onValueChange ignores the new value and calls
    // item.onClicked, so the checked state only changes when the caller supplies a new item.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = item.checked,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = { item.onClicked() }
            )
            .testTag(item.uiKey.toString())
            .sizeIn(minHeight = 56.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconModifier = Modifier
            .sizeIn(maxHeight = 24.dp)
            .testTag("icon")
        // The icon goes before or after the text depending on its location. The null-safe check on
        // icon lets the body use icon.res directly.
        if (item.icon?.location == FilterIconLocation.Left) {
            Image(
                painter = painterResource(id = item.icon.res),
                contentDescription = item.icon.contentDescription,
                modifier = iconModifier
            )
        }
        // Text is optional, so a row may show only an icon and the switch.
        item.text?.let {
            Text(
                text = it,
                color = if (enabled) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                style = MaterialTheme.typography.titleMedium
            )
        }
        if (item.icon?.location == FilterIconLocation.Right) {
            Image(
                painter = painterResource(id = item.icon.res),
                contentDescription = item.icon.contentDescription,
                modifier = iconModifier
            )
        }
        // The flexible spacer pushes the switch to the end of the row whatever the icon and text
        // take up.
        Spacer(modifier = Modifier.weight(1f))
        // onCheckedChange is null so the switch does not handle input itself and the row's
        // toggleable receives the taps.
        MelnolorSwitch(checked = item.checked, enabled = enabled, onCheckedChange = null)
    }
}

/**
 * Preview fed by the parameter provider, with loading off and the reset action visible.
 */
@Composable
private fun FilterOverviewPreview(
    @PreviewParameter(FilterOverviewParameterProvider::class) state: OverviewState
) {
    AppTheme {
        FilterOverview(
            state = state,
            isLoading = false,
            resetButtonVisible = true,
            onResetClicked = { },
            onCloseRequested = { },
            onShowResultsClicked = { }
        )
    }
}
