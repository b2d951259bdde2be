/*
 * Renders a multi-page filter screen driven by FilterViewModel. FilterScreen collects the view
 * model's page state, back flag and loading flag, then picks one of three pages: an overview page,
 * a checkbox page or a single-choice page. Each page is built on FilterSection, which places a
 * header row with an icon button and a title above the page's list and a full-width button below
 * it. While loading is true, each page disables its list rows and its bottom button, and row text
 * switches to the variant color. Row taps go to callbacks carried by the items themselves, while
 * the header icon and the bottom button call back into the view model.
 */
package com.melnolor.list.filter

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import com.fullstory.compose.fsUnmask
import com.melnolor.compose.composables.MelnolorCheckbox
import com.melnolor.compose.composables.MelnolorRadioButton
import com.melnolor.views.MelnolorButtonColorWrapper
import com.melnolor.views.MelnolorButtonVariant.MelnolorButtonColorVariant
import com.norvotec.refactorresponse.FilterIconLocation
import components.KoganButton

/**
 * Shows a CheckboxesState page with one FilterIconRow per item. The header icon calls onClick and
 * the bottom button calls onDone.
 */
@Composable
fun FilterToggleRow(
    state: CheckboxesState,
    isLoading: Boolean,
    onClick: () -> Unit,
    onDone: () -> Unit,
) {
    FilterSection(
        iconRes = 2131231049,
        iconContentDescriptionRes = 2132017230,
        title = state.title,
        onIconClick = onClick,
        buttonTextRes = 2132017249,
        buttonEnabled = !isLoading,
        onButtonClick = onDone,
    ) {
        // weight(1f) gives the list whatever height the header and button leave over, so the
        // button stays pinned at the bottom and a long list scrolls instead of pushing the button
        // off screen.
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(state.items) { item ->
                FilterIconRow(
                    item = item,
                    enabled = !isLoading,
                )
            }
        }
    }
}

/**
 * Shows the OverviewState page. Unlike the other pages, its title comes from a string resource
 * rather than from the state, and its header ends with a Switch whose position comes from the
 * separate checked argument.
 */
@Composable
fun FilterCheckboxRow(
    state: OverviewState,
    isLoading: Boolean,
    checked: Boolean,
    onToggle: () -> Unit,
    onClick: () -> Unit,
    onDone: () -> Unit,
) {
    val enabled = !isLoading
    FilterSection(
        iconRes = 2131231075,
        iconContentDescriptionRes = 2132017351,
        title = stringResource(2132017543),
        onIconClick = onClick,
        trailingContent = {
            Switch(
                checked = checked,
                onCheckedChange = { onToggle() },
                enabled = enabled,
            )
        },
        buttonTextRes = 2132017970,
        buttonEnabled = enabled,
        onButtonClick = onDone,
    ) {
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(state.items) { item ->
                FilterOptionItem(
                    item = item,
                    enabled = enabled,
                )
            }
        }
    }
}

/**
 * Draws one row per StaticItem, with its title at the start and a right arrow at the end. Because
 * clickable comes before padding in the chain, the whole padded row is the click target and calls
 * item.onClicked.
 */
@Composable
fun FilterOptionItem(
    item: StaticItem,
    enabled: Boolean,
) {
    Row(
        modifier = Modifier
            .testTag(item.uiKey.toString())
            .fillMaxWidth()
            .clickable(
                enabled = enabled,
                role = Role.Button,
                onClick = item.onClicked,
            )
            .sizeIn(minHeight = 56.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = item.title,
            color = if (enabled) {
                MaterialTheme.colorScheme.onSurface
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
            style = MaterialTheme.typography.titleMedium,
        )
        // The weighted box takes all the width left after the title, and CenterEnd puts the arrow
        // against its right edge.
        BoxWithConstraints(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd,
        ) {
            Icon(
                imageVector = Icons.Filled.KeyboardArrowRight,
                contentDescription = null,
            )
        }
    }
}

/**
 * Draws a SwitchItem row: an optional icon before or after optional text, then a spacer and a
 * trailing control. The whole row is one toggleable with Role.Switch, and toggleable passes the
 * negated value, so a tap on a checked item calls onCheckedChange(false).
 */
@Composable
fun FilterSelectableItem(
    item: SwitchItem,
    enabled: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .toggleable(
                value = item.checked,
                enabled = enabled,
                role = Role.Switch,
                onValueChange = { checked -> item.onCheckedChange(checked) },
            )
            .testTag(item.uiKey.toString())
            .sizeIn(minHeight = 56.dp)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both icon positions share this modifier. It caps the image at 24dp high and tags it
        // "icon" for tests.
        val iconModifier = Modifier
            .sizeIn(maxHeight = 24.dp)
            .testTag("icon")
        val icon = item.icon
        // A null icon draws nothing here or after the text. A Left icon is drawn before the text.
        if (icon != null && icon.location == FilterIconLocation.Left) {
            Image(
                painter = painterResource(icon.res),
                contentDescription = icon.contentDescription,
                modifier = iconModifier,
            )
        }

        val text = item.text
        if (text != null) {
            Text(
                text = text,
                color = if (enabled) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                style = MaterialTheme.typography.titleMedium,
            )
        }

        if (icon != null && icon.location == FilterIconLocation.Right) {
            Image(
                painter = painterResource(icon.res),
                contentDescription = icon.contentDescription,
                modifier = iconModifier,
            )
        }
        // The weighted spacer takes the leftover width, so the trailing control sits at the row's
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        // This call gets the row's checked and enabled values and a null callback, which leaves
        // taps to the row's toggleable modifier.
        com.google.firebase.b_2.f(
            checked = item.checked,
            enabled = enabled,
            onCheckedChange = null,
        )
    }
}

/**
 * Shared page layout: header, then content, then the button. content runs with a ColumnScope
 * receiver so pages can give their list weight(1f) and keep the button at the bottom.
 */
@Composable
fun FilterSection(
    iconRes: Int,
    iconContentDescriptionRes: Int,
    title: String,
    onIconClick: () -> Unit,
    trailingContent: (@Composable () -> Unit)? = null,
    buttonTextRes: Int,
    buttonEnabled: Boolean,
    onButtonClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .fsUnmask()
            .fillMaxSize()
            .nestedScroll(rememberNestedScrollInteropConnection()),
    ) {
        Row(
            modifier = Modifier.heightIn(min = 64.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onIconClick) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = stringResource(iconContentDescriptionRes),
                )
            }
            Text(
                text = title,
                style = MaterialTheme.typography.titleLarge,
            )
            // The spacer is added only when there is trailing content. It takes the leftover
            // header width so that content is pushed to the right edge.
            if (trailingContent != null) {
                Spacer(modifier = Modifier.weight(1f))
                trailingContent()
            }
        }
        content()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            KoganButton(
                onClick = onButtonClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = buttonEnabled,
                variant = MelnolorButtonColorWrapper(MelnolorButtonColorVariant.BrandPrimary),
            ) {
                Text(text = stringResource(buttonTextRes))
            }
        }
    }
}

/**
 * Top-level screen. It reads three flows from the view model and animates between pages as the
 * navigation state changes.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun FilterScreen(
    vm: FilterViewModel,
) {
    // Each collectAsState triggers recomposition when its flow emits. navigationState chooses the
    // page, canGoBack gates back handling, and isLoading disables the controls.
    val navigationState: FilterMarker = vm.state.collectAsState().value
    val canGoBack: Boolean = vm.filterState.collectAsState().value
    val isLoading: Boolean = vm.isLoading.collectAsState().value
    // While canGoBack is false this handler is disabled, so a back press goes to other back
    // handlers instead of vm.onBack.
    BackHandler(
        enabled = canGoBack,
        onBack = vm::onBack,
    )
    updateTransition(
        targetState = navigationState,
        label = "Navigation state",
    ).AnimatedContent(
        contentKey = { it::class },
    ) { page ->
        when (page) {
            is OverviewState -> FilterCheckboxRow(
                state = page,
                isLoading = isLoading,
                checked = page.checked,
                onToggle = vm::onToggle,
                onClick = vm::onBack,
                onDone = vm::onApply,
            )
            is CheckboxesState -> FilterToggleRow(
                state = page,
                isLoading = isLoading,
                onClick = vm::onBack,
                onDone = vm::onApply,
            )
            is SingleChoicesState -> FilterSwitchRow(
                state = page,
                isLoading = isLoading,
                onClick = vm::onBack,
                onDone = vm::onApply,
            )
        }
    }
}

/**
 * Shows a SingleChoicesState page with one FilterCheckRow per choice. Every row is passed
 * isTopLevel = true, so none of them is indented.
 */
@Composable
fun FilterSwitchRow(
    state: SingleChoicesState,
    isLoading: Boolean,
    onClick: () -> Unit,
    onDone: () -> Unit,
) {
    FilterSection(
        iconRes = 2131231049,
        iconContentDescriptionRes = 2132017230,
        title = state.title,
        onIconClick = onClick,
        buttonTextRes = 2132017249,
        buttonEnabled = !isLoading,
        onButtonClick = onDone,
    ) {
        // The weighted list fills the space between the header and the apply button.
        LazyColumn(modifier = Modifier.weight(1f)) {
            items(state.items) { choice ->
                FilterCheckRow(
                    isTopLevel = true,
                    enabled = !isLoading,
                    text = choice.title,
                    selected = choice.selected,
                    onClick = choice.onClick,
                )
            }
        }
    }
}

/**
 * Draws a CheckboxItem row. The row is one toggleable with Role.Checkbox, so a tap calls
 * item.onCheckedChange with the opposite of item.checked.
 */
@Composable
fun FilterIconRow(
    item: CheckboxItem,
    enabled: Boolean,
) {
    Row(
        modifier = Modifier
            .toggleable(
                value = item.checked,
                enabled = enabled,
                role = Role.Checkbox,
                onValueChange = { checked -> item.onCheckedChange(checked) },
            )
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With a null callback the checkbox only displays state, and taps fall through to the
        // row's toggleable.
        MelnolorCheckbox(
            checked = item.checked,
            onCheckedChange = null,
            enabled = enabled,
        )

        // An icon is placed before or after the title according to its location. Its height is
        // capped at 24dp, the same limit FilterSelectableItem uses.
        val icon: PreviewActivity? = item.icon
        if (icon != null && icon.location == FilterIconLocation.Left) {
            Image(
                painter = painterResource(icon.res),
                contentDescription = icon.contentDescription,
                modifier = Modifier.heightIn(max = 24.dp),
            )
        }

        val text = item.title
        if (text != null) {
            Text(
                text = text,
                color = if (enabled) {
                    MaterialTheme.colorScheme.onSurface
                } else {
                    MaterialTheme.colorScheme.onSurfaceVariant
                },
                fontWeight = androidx.compose.ui.text.font.v_2.h,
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
 * Draws a radio-style row. selectable calls onClick on every tap, even when the row is already
 * selected, so onClick must cope with repeat taps.
 */
@Composable
fun FilterCheckRow(
    isTopLevel: Boolean,
    enabled: Boolean,
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .selectable(
                selected = selected,
                enabled = enabled,
                role = Role.RadioButton,
                onClick = onClick,
            )
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Nested choices are indented by the width of the radio button
        if (!isTopLevel) {
            Spacer(modifier = Modifier.width(24.dp))
        }
        // The fixed 24dp box keeps the radio's slot the same width as the indent spacer, so nested
        // rows line up one step to the right.
        Box(
            modifier = Modifier.size(24.dp),
        ) {
            MelnolorRadioButton(
                selected = selected,
                onClick = null,
                enabled = enabled,
            )
        }

        // A selected row uses the h weight and an unselected row uses g. FilterIconRow also uses h
        // for its item titles.
        val fontWeight = if (selected) {
            androidx.compose.ui.text.font.v_2.h
        } else {
            androidx.compose.ui.text.font.v_2.g
        }

        Text(
            text = text,
            color = if (enabled) {
                MaterialTheme.colorScheme.onSurface
            } else {
                MaterialTheme.colorScheme.onSurfaceVariant
            },
            fontWeight = fontWeight,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
