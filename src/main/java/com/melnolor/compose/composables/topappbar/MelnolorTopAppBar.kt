/*
 * Builds the app's Material3 top bars from a title mode, an optional navigation icon and a row of
 * actions. Each of the three MelnolorTopAppBar overloads uses a start-aligned TopAppBar for
 * text-like titles and a CenterAlignedTopAppBar for the logo. Each overload fills the title,
 * navigation and action slots through its own set of private helpers, matched to the parameters it
 * accepts. Each overload remembers one showMenu flag and passes it to its actions helper, which
 * opens and closes the overflow dropdown. The first overload sends navigation, search and cart
 * clicks through NavigationManager, while the others rely only on caller lambdas; a separate
 * dialog bar uses a cross icon, zero insets and a transparent background.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.melnolor.compose.composables.topappbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.common.BuildConstants
import com.melnolor.common.R as CommonR
import com.norvotec.managers.CartBadgeState

/**
 * Full-featured variant that can show a search bar title, a search action and a cart icon.
 * TextTitle, SearchBar and None use a start-aligned bar, and Logo uses a centred one. The branches
 * are an if/else-if with no else, so a mode matching none of them composes no bar at all rather
 * than throwing. A null navigationIcon leaves the navigation slot empty, and a null
 * navigationHandler makes the icon fall back to NavigationManager.navigateBack().
 */
@Composable
fun MelnolorTopAppBar(
    titleMode: MelnolorTopAppBarStandardTitleMode,
    navigationIcon: NavigationIcons? = NavigationIcons.Arrow,
    navigationManager: NavigationManager,
    navigationHandler: (() -> Unit)? = null,
    prefilledSearchTerm: String? = null,
    showSearchAction: Boolean = true,
    cartBadgeState: CartBadgeState? = null,
    showUatPicker: Boolean = false,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    overflowMenu: (@Composable () -> Unit)? = null,
) {
    // The overflow menu's open state lives here rather than inside TopAppBarActions, so the bar
    // owns it and the helper only reads and writes it. Both branches pass the same remembered
    // instance.
    val showMenu = remember { mutableStateOf(false) }

    // TextTitle carries a title string and is matched by type, while the other modes are compared
    // by equality.
    if (
        titleMode is MelnolorTopAppBarStandardTitleMode.TextTitle ||
        titleMode == MelnolorTopAppBarStandardTitleMode.SearchBar ||
        titleMode == MelnolorTopAppBarStandardTitleMode.None
    ) {
        TopAppBar(
            title = {
                TopAppBarTitle(
                    mode = titleMode,
                    prefilledSearchTerm = prefilledSearchTerm,
                    navigationManager = navigationManager,
                )
            },
            navigationIcon = {
                TopAppBarNavigationIcon(
                    icon = navigationIcon,
                    navigationHandler = navigationHandler,
                    navigationManager = navigationManager,
                )
            },
            actions = {
                TopAppBarActions(
                    showSearchAction = showSearchAction,
                    cartBadgeState = cartBadgeState,
                    showUatPicker = showUatPicker,
                    overflowMenu = overflowMenu,
                    showMenu = showMenu,
                    navigationManager = navigationManager,
                    prefilledSearchTerm = prefilledSearchTerm,
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor),
        )
    } else if (titleMode == MelnolorTopAppBarStandardTitleMode.Logo) {
        // The logo title is centred, so the container colours come from
        // centerAlignedTopAppBarColors to match that bar type.
        CenterAlignedTopAppBar(
            title = {
                TopAppBarTitle(
                    mode = titleMode,
                    prefilledSearchTerm = prefilledSearchTerm,
                    navigationManager = navigationManager,
                )
            },
            navigationIcon = {
                TopAppBarNavigationIcon(
                    icon = navigationIcon,
                    navigationHandler = navigationHandler,
                    navigationManager = navigationManager,
                )
            },
            actions = {
                TopAppBarActions(
                    showSearchAction = showSearchAction,
                    cartBadgeState = cartBadgeState,
                    showUatPicker = showUatPicker,
                    overflowMenu = overflowMenu,
                    showMenu = showMenu,
                    navigationManager = navigationManager,
                    prefilledSearchTerm = prefilledSearchTerm,
                )
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = backgroundColor),
        )
    }
}

/**
 * Variant for callers without a NavigationManager, so it has no search or cart actions. The
 * navigation handler is required, and callers can override window insets and add their own actions
 * before the overflow button. SearchBar is not accepted here: it falls through to the throw below,
 * as does any other unlisted mode.
 */
@Composable
fun MelnolorTopAppBar(
    titleMode: MelnolorTopAppBarStandardTitleMode,
    navigationIcon: NavigationIcons? = NavigationIcons.Arrow,
    navigationHandler: () -> Unit,
    showUatPicker: Boolean = false,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    windowInsets: WindowInsets = TopAppBarDefaults.windowInsets,
    additionalActions: (@Composable () -> Unit)? = null,
    overflowMenu: (@Composable () -> Unit)? = null,
) {
    val showMenu = remember { mutableStateOf(false) }

    if (
        titleMode is MelnolorTopAppBarStandardTitleMode.TextTitle ||
        titleMode == MelnolorTopAppBarStandardTitleMode.None
    ) {
        // windowInsets is forwarded unchanged, so a caller can remove the default system-bar
        // padding, for example by passing WindowInsets(0, 0, 0, 0) when the bar sits below other
        // content.
        TopAppBar(
            title = {
                WithInsetsTitle(mode = titleMode)
            },
            navigationIcon = {
                WithInsetsNavigationIcon(
                    icon = navigationIcon,
                    navigationHandler = navigationHandler,
                )
            },
            actions = {
                WithInsetsActions(
                    showUatPicker = showUatPicker,
                    additionalActions = additionalActions,
                    overflowMenu = overflowMenu,
                    showMenu = showMenu,
                )
            },
            windowInsets = windowInsets,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor),
        )
    } else if (titleMode == MelnolorTopAppBarStandardTitleMode.Logo) {
        CenterAlignedTopAppBar(
            title = {
                WithInsetsTitle(mode = titleMode)
            },
            navigationIcon = {
                WithInsetsNavigationIcon(
                    icon = navigationIcon,
                    navigationHandler = navigationHandler,
                )
            },
            actions = {
                WithInsetsActions(
                    showUatPicker = showUatPicker,
                    additionalActions = additionalActions,
                    overflowMenu = overflowMenu,
                    showMenu = showMenu,
                )
            },
            windowInsets = windowInsets,
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = backgroundColor),
        )
    } else {
        // Thrown during composition, so passing SearchBar to this overload crashes the screen as
        // soon as it is first composed.
        throw IllegalArgumentException("Unsupported title mode $titleMode.")
    }
}

/**
 * Variant with no navigation slot at all, only a title and actions. It accepts only TextTitle and
 * Logo; None and SearchBar reach the throw.
 */
@Composable
fun MelnolorTopAppBar(
    titleMode: MelnolorTopAppBarStandardTitleMode,
    showUatPicker: Boolean = false,
    backgroundColor: Color = MaterialTheme.colorScheme.surface,
    overflowMenu: (@Composable () -> Unit)? = null,
) {
    val showMenu = remember { mutableStateOf(false) }

    if (titleMode is MelnolorTopAppBarStandardTitleMode.TextTitle) {
        TopAppBar(
            title = {
                TextOrLogoTitle(mode = titleMode)
            },
            actions = {
                NoNavigationActions(
                    showUatPicker = showUatPicker,
                    overflowMenu = overflowMenu,
                    showMenu = showMenu,
                )
            },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = backgroundColor),
        )
    } else if (titleMode == MelnolorTopAppBarStandardTitleMode.Logo) {
        CenterAlignedTopAppBar(
            title = {
                TextOrLogoTitle(mode = titleMode)
            },
            actions = {
                NoNavigationActions(
                    showUatPicker = showUatPicker,
                    overflowMenu = overflowMenu,
                    showMenu = showMenu,
                )
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = backgroundColor),
        )
    } else {
        throw IllegalArgumentException("Unsupported title mode $titleMode.")
    }
}

/**
 * Bar for dialogs that shows a plain string title and a cross button that calls navigationHandler.
 * The insets are zeroed so that no status-bar padding is added inside the dialog. The transparent
 * container lets the dialog's own surface show behind the bar.
 */
@Composable
fun MelnolorDialogTopAppBar(
    title: String,
    navigationHandler: () -> Unit,
) {
    TopAppBar(
        title = {
            DialogTitle(title = title)
        },
        navigationIcon = {
            NavigationIcon(icon = NavigationIcons.Cross, onClick = navigationHandler)
        },
        windowInsets = WindowInsets(0, 0, 0, 0),
        colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    )
}

/**
 * Maps each NavigationIcons value to its drawable and a localized content description, so both
 * variants stay accessible. The tint defaults to the theme's secondary colour, and onClick is
 * attached to the IconButton unchanged.
 */
@Composable
fun NavigationIcon(
    icon: NavigationIcons,
    iconColor: Color = MaterialTheme.colorScheme.secondary,
    onClick: () -> Unit,
) {
    when (icon) {
        NavigationIcons.Arrow ->
            IconButton(onClick = onClick) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = stringResource(id = R.string.back),
                    tint = iconColor,
                )
            }

        NavigationIcons.Cross ->
            IconButton(onClick = onClick) {
                Icon(
                    painter = painterResource(id = CommonR.drawable.ic_close),
                    contentDescription = stringResource(id = R.string.close),
                    tint = iconColor,
                )
            }
    }
}

/**
 * Title slot for the first overload, and the only title helper that handles all four modes. None
 * deliberately composes nothing, which leaves the slot empty while keeping the bar's height and
 * actions.
 */
@Composable
private fun TopAppBarTitle(
    mode: MelnolorTopAppBarStandardTitleMode,
    prefilledSearchTerm: String?,
    navigationManager: NavigationManager,
) {
    when (mode) {
        MelnolorTopAppBarStandardTitleMode.Logo -> {
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = stringResource(id = R.string.home),
                modifier = Modifier.height(32.dp),
            )
        }

        is MelnolorTopAppBarStandardTitleMode.TextTitle -> {
            Text(
                text = mode.title,
                modifier = Modifier.testTag(TITLE_TEST_TAG),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
        }

        MelnolorTopAppBarStandardTitleMode.SearchBar -> {
            // The search bar is a button-like placeholder rather than an input: tapping it opens
            // product search. With a null prefilledSearchTerm, both orEmpty() and ?: "" yield "",
            // so the bar shows an empty text and the search screen opens with "". The bar is 40dp
            // tall and takes 95% of the title slot's width.
            SearchBar(
                modifier = Modifier
                    .height(40.dp)
                    .fillMaxWidth(0.95f),
                onClick = {
                    navigationManager.navigateToProductSearch(prefilledSearchTerm.orEmpty())
                },
                prefilledText = prefilledSearchTerm ?: "",
            )
        }

        MelnolorTopAppBarStandardTitleMode.None -> Unit
    }
}

/**
 * Builds the action row in a fixed order: search, cart, UAT picker, then the overflow button. Each
 * of these is optional and depends on its own argument.
 */
@Composable
private fun TopAppBarActions(
    showSearchAction: Boolean,
    cartBadgeState: CartBadgeState?,
    showUatPicker: Boolean,
    overflowMenu: (@Composable () -> Unit)?,
    showMenu: MutableState<Boolean>,
    navigationManager: NavigationManager,
    prefilledSearchTerm: String?,
) {
    // The search action opens the same product search screen as the search bar title, carrying
    // over the same prefilled term.
    if (showSearchAction) {
        IconButton(
            onClick = {
                navigationManager.navigateToProductSearch(prefilledSearchTerm.orEmpty())
            },
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_search),
                contentDescription = stringResource(id = R.string.search),
                tint = MaterialTheme.colorScheme.secondary,
            )
        }
    }
    // The cart icon appears only when the caller supplies a badge state, so a null value hides the
    // cart entirely rather than showing an empty badge.
    if (cartBadgeState != null) {
        CartIcon(
            onClick = { navigationManager.navigateToCart() },
            state = cartBadgeState,
        )
    }

    // The UAT picker is never shown in previews
    if (showUatPicker && BuildConstants.UAT_FEATURES_ENABLED && !LocalInspectionMode.current) UatPicker()

    // The overflow button toggles showMenu, and the DropdownMenu is expanded whenever the flag is
    // true. Dismissing the menu, for example by tapping outside it, resets the flag to false.
    if (overflowMenu != null) {
        IconButton(
            onClick = { showMenu.value = !showMenu.value },
        ) {
            Icon(Icons.Filled.MoreVert, null)
        }
        DropdownMenu(
            expanded = showMenu.value,
            onDismissRequest = { showMenu.value = false },
        ) {
            overflowMenu()
        }
    } else {
        // Resets the flag when there is no overflow menu. Without this, a menu left open could
        // reappear expanded on its own when an overflowMenu is passed again on a later
        // recomposition.
        showMenu.value = false
    }
}

/**
 * Shows the navigation icon only when one is given.
 */
@Composable
private fun TopAppBarNavigationIcon(
    icon: NavigationIcons?,
    navigationHandler: (() -> Unit)?,
    navigationManager: NavigationManager,
) {
    if (icon != null) {
        NavigationIcon(icon) {
            // If a handler is given, invoke() returns Unit, which is non-null, so the Elvis
            // fallback is skipped. Only when navigationHandler is null does the ?. yield null, and
            // navigateBack() runs instead.
            navigationHandler?.invoke() ?: navigationManager.navigateBack()
        }
    }
}

/**
 * Title slot for the inset-aware overload. It has no SearchBar case because that overload has no
 * NavigationManager to open the search screen with, so SearchBar reaches the else and throws.
 */
@Composable
private fun WithInsetsTitle(mode: MelnolorTopAppBarStandardTitleMode) {
    when (mode) {
        MelnolorTopAppBarStandardTitleMode.Logo -> {
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = stringResource(id = R.string.home),
                modifier = Modifier.height(32.dp),
            )
        }

        is MelnolorTopAppBarStandardTitleMode.TextTitle -> {
            Text(
                text = mode.title,
                modifier = Modifier.testTag(TITLE_TEST_TAG),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
        }

        MelnolorTopAppBarStandardTitleMode.None -> Unit
        else -> { throw IllegalArgumentException("Unsupported title mode $mode.") }
    }
}

/**
 * Same overflow handling as TopAppBarActions, but the caller's additionalActions sit between the
 * UAT picker and the overflow button. There are no search or cart actions here.
 */
@Composable
private fun WithInsetsActions(
    showUatPicker: Boolean,
    additionalActions: (@Composable () -> Unit)?,
    overflowMenu: (@Composable () -> Unit)?,
    showMenu: MutableState<Boolean>,
) {
    // All three conditions must hold for the picker to show: the caller asks for it, the build
    // enables UAT features, and the code is not running in a preview or inspection, where
    // LocalInspectionMode is true.
    if (showUatPicker && BuildConstants.UAT_FEATURES_ENABLED && !LocalInspectionMode.current) UatPicker()

    additionalActions?.invoke()

    if (overflowMenu != null) {
        IconButton(
            onClick = { showMenu.value = !showMenu.value },
        ) {
            Icon(Icons.Filled.MoreVert, null)
        }
        DropdownMenu(
            expanded = showMenu.value,
            onDismissRequest = { showMenu.value = false },
        ) {
            overflowMenu()
        }
    } else {
        showMenu.value = false
    }
}

/**
 * navigationHandler is non-null in this overload, so the click always goes straight to the caller
 * with no fallback.
 */
@Composable
private fun WithInsetsNavigationIcon(
    icon: NavigationIcons?,
    navigationHandler: () -> Unit,
) {
    if (icon != null) {
        NavigationIcon(icon, onClick = navigationHandler)
    }
}

/**
 * Title slot for the no-navigation overload. The caller has already narrowed the mode to TextTitle
 * or Logo, so the else branch is reached only if this helper is called from somewhere else with
 * another mode.
 */
@Composable
private fun TextOrLogoTitle(mode: MelnolorTopAppBarStandardTitleMode) {
    when (mode) {
        is MelnolorTopAppBarStandardTitleMode.TextTitle -> {
            Text(
                text = mode.title,
                modifier = Modifier.testTag(TITLE_TEST_TAG),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
        }

        MelnolorTopAppBarStandardTitleMode.Logo -> {
            Image(
                painter = painterResource(id = R.drawable.logo),
                contentDescription = stringResource(id = R.string.home),
                modifier = Modifier.height(32.dp),
            )
        }

        else -> throw IllegalArgumentException("Unsupported title mode $mode.")
    }
}

/**
 * Actions for the no-navigation overload: just the optional UAT picker and overflow menu, with the
 * same reset of showMenu when there is no overflow menu.
 */
@Composable
private fun NoNavigationActions(
    showUatPicker: Boolean,
    overflowMenu: (@Composable () -> Unit)?,
    showMenu: MutableState<Boolean>,
) {
    if (showUatPicker && BuildConstants.UAT_FEATURES_ENABLED && !LocalInspectionMode.current) UatPicker()

    if (overflowMenu != null) {
        IconButton(
            onClick = { showMenu.value = !showMenu.value },
        ) {
            Icon(Icons.Filled.MoreVert, null)
        }
        DropdownMenu(
            expanded = showMenu.value,
            onDismissRequest = { showMenu.value = false },
        ) {
            overflowMenu()
        }
    } else {
        showMenu.value = false
    }
}

/**
 * Styled exactly like the text titles above: one line, ellipsized, in titleLarge. It also shares
 * their test tag.
 */
@Composable
private fun DialogTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.testTag(TITLE_TEST_TAG),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.titleLarge,
    )
}

/**
 * A single tag used by every text title in this file, so tests can find the bar's title node the
 * same way whichever overload or the dialog bar built it.
 */
private const val TITLE_TEST_TAG = "TITLE_TEST_TAG"
