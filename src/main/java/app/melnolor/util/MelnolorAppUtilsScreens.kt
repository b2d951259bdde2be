/*
 * Builds the app theme, a brand section, buttons, a two-layer icon, product rows and grids, a
 * bordered text button and a child department list as functions that take a composer and changed
 * flags directly, plus two watchlist helpers that cast to WatchlistManagerImpl. Several of these
 * functions fold each parameter's bits from changed into a dirty mask and then run or skip their
 * body. Every composable here stores a restart object holding its arguments and the original
 * changed value in the scope it obtains at the end. MelnolorButton resolves its colours from the
 * style and the enabled state, then passes a modifier chain, the width policy and its content to
 * MelnolorButtonLayout, which turns that policy into the measure policy. MelnolorTheme picks a
 * colour scheme from the configuration's night bits and hands the finished AppThemeSpec and the
 * content to ThemeComposables.ProvideTheme.
 */
package app.melnolor.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.ClickableKt
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.i3_2
import androidx.compose.runtime.Y0_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import colors.ColorResolver
import com.fullstory.compose.fsUnmask
import com.melnolor.AppNavigator
import com.melnolor.WatchlistManager
import com.melnolor.account.contactdetails.MultiRestartLambda
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.CustomEvent
import com.melnolor.browse.BorderedButtonText
import com.melnolor.browse.TopBrandsRowContent
import com.melnolor.browse.childdepartments.ChildDepartmentsListContent
import com.melnolor.browse.childdepartments.LeafNodeClickHandler
import com.melnolor.browse.childdepartments.ParentCategoryClickHandler
import com.melnolor.browse.childdepartments.RestartWithArgs
import com.melnolor.browse.childdepartments.RestartWithContent
import com.melnolor.compose.composables.MelnolorButtonContent
import com.melnolor.compose.composables.MelnolorButtonMeasurePolicy
import com.melnolor.compose.composables.MelnolorButtonRestart
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.compose.composables.LayeredIconRestart
import com.melnolor.compose.composables.ProductGridRestart
import com.melnolor.home.HomeComposables
import com.melnolor.list.product.ProductGridItemContent
import com.melnolor.list.product.ProductListOptions
import com.melnolor.list.product.ProductRowItemContent
import com.melnolor.views.FilledMelnolorButtonStyle
import com.melnolor.views.MelnolorButtonStyle
import com.melnolor.views.MelnolorButtonVariant.MelnolorButtonColorVariant
import com.melnolor.views.OutlinedMelnolorButtonStyle
import com.melnolor.views.TonalMelnolorButtonStyle
import com.norvotec.managers.WatchlistManagerImpl
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RestBrandListModel
import com.norvotec.refactormodel.RestSecondLevelDepartmentMenu
import composeops.ComposeOps
import locals.AppCompositionLocals
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import palette.DarkPalette
import app.format.PriceFormatter
import recompose.RestartLambda
import shapes.RoundedShapes
import shared.SharedUtils
import theme.AppThemeSpec
import theme.ExtendedColors
import theme.StatusColors
import theme.ThemeComposables
import theme.ThemeProvider
import themeimpl.DefaultThemeProvider
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melnolor.compose.composables.AppTheme
import com.melnolor.views.ButtonColorVariantProvider
import com.melnolor.views.MelnolorButtonVariant

// Lowered composables and watchlist helpers moved out of MelnolorAppUtils.kt: MelnolorTheme,
// TopBrandsSection, MelnolorButton, LayeredIcon, MelnolorButtonLayout, ProductItemsRow,
// BorderedTextButton, ProductGrid, ChildDepartmentsList, refreshWatchlist and addProductToList.
// Nothing in the app calls them (the screens call the built copies: compose/composables/AppTheme.kt,
// MelnolorButton.kt, home/HomeComposables2.kt ProductGrid, ...), and they use classes that exist
// nowhere (WatchlistManager, SharedUtils, theme.*); the file is kept out of the build (README,
// reasons a and c).
fun refreshWatchlist(manager: WatchlistManager?) {
    (manager as WatchlistManagerImpl).refresh(false)
}

/**
 * Builds the app theme from resources and the dark palette, then provides it to content.
 */
fun MelnolorTheme(
    content: androidx.compose.runtime.internal.a_2,
    composer: androidx.compose.runtime.j_2,
    changed: Int
) {
    // The cast throws ClassCastException when the composer passed in is not an n_2. Every
    // composable in this file starts with the same cast.
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(-1401101814)
    // When the caller left content's bits at zero, they are set from the composer comparison: 4
    // when it reports a change, 2 otherwise.
    val dirty = if ((changed and 0xe) == 0) (if (composerImpl.i(content)) 4 else 2) or changed else changed
    // Skips the body only when content is unchanged and the composer allows skipping.
    if ((dirty and 0xb) == 2 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        composerImpl.X(414512006)
        val koinScope = org.koin.compose.a_2.b(composerImpl)
        composerImpl.X(1274527078)
        composerImpl.t(false)
        composerImpl.X(1274527144)
        // The ThemeProvider is resolved from the Koin scope once and remembered. It is resolved
        // again only when that scope changes.
        val invalid = composerImpl.g(null) or composerImpl.g(koinScope)
        var provider = composerImpl.L()
        if (invalid || provider === androidx.compose.runtime.i_2.a) {
            provider = koinScope.b(null, ThemeProvider::class, null)
            composerImpl.i0(provider)
        }
        composerImpl.t(false)
        composerImpl.t(false)
        @Suppress("UNUSED_VARIABLE")
        val themeProvider = provider as ThemeProvider
        val theme: AppThemeSpec
        // Night mode is on when the ui mode's night bits equal UI_MODE_NIGHT_YES
        if (((composerImpl.m(androidx.compose.ui.platform.O_2.a) as Configuration).uiMode and 0x30) == 32) {
            // Worked case: a uiMode of 0x21 masks to 0x20, which is 32, and takes this branch. A
            // value of 0x11 masks to 16 and an undefined night value masks to 0, so both of those
            // build the light scheme below.
            composerImpl.X(-612669392)
            composerImpl.X(1328321120)
            // Both branches read the same eighteen colour resource ids for primary through
            // outline. The branches therefore differ only in how the remaining roles are filled
            // and in which scheme function receives them.
            val primary = getColorRes(composerImpl, 2131099733)
            val onPrimary = getColorRes(composerImpl, 2131099720)
            val primaryContainer = getColorRes(composerImpl, 2131099732)
            val onPrimaryContainer = getColorRes(composerImpl, 2131099719)
            val secondary = getColorRes(composerImpl, 2131099747)
            val onSecondary = getColorRes(composerImpl, 2131099722)
            val secondaryContainer = getColorRes(composerImpl, 2131099746)
            val onSecondaryContainer = getColorRes(composerImpl, 2131099721)
            val error = getColorRes(composerImpl, 2131099710)
            val onError = getColorRes(composerImpl, 2131099716)
            val errorContainer = getColorRes(composerImpl, 2131099709)
            val onErrorContainer = getColorRes(composerImpl, 2131099715)
            val surface = getColorRes(composerImpl, 2131099754)
            val surfaceVariant = getColorRes(composerImpl, 2131099755)
            val background = getColorRes(composerImpl, 2131099706)
            val onSurface = getColorRes(composerImpl, 2131099727)
            val onSurfaceVariant = getColorRes(composerImpl, 2131099728)
            val outline = getColorRes(composerImpl, 2131099729)
            // In night mode the roles with no colour resource come from DarkPalette. In the light
            // branch they are left to the i0_2.f defaults.
            val inversePrimary = DarkPalette.inversePrimary()
            val tertiary = DarkPalette.tertiary()
            val onTertiary = DarkPalette.onTertiary()
            val tertiaryContainer = DarkPalette.tertiaryContainer()
            val onTertiaryContainer = DarkPalette.onTertiaryContainer()
            val onBackground = DarkPalette.onBackground()
            val inverseSurface = DarkPalette.inverseSurface()
            val inverseOnSurface = DarkPalette.inverseOnSurface()
            val outlineVariant = DarkPalette.outlineVariant()
            val scrim = DarkPalette.scrim()
            val surfaceBright = DarkPalette.surfaceBright()
            val surfaceContainerHigh = DarkPalette.surfaceContainerHigh()
            val surfaceContainerHighest = DarkPalette.surfaceContainerHighest()
            val surfaceContainerLow = DarkPalette.surfaceContainerLow()
            val surfaceContainerLowest = DarkPalette.surfaceContainerLowest()
            val surfaceDim = DarkPalette.surfaceDim()
            val surfaceContainer = DarkPalette.surfaceContainer()
            // The g0_2 arguments are positional, and their order is not the order in which the
            // locals are declared: surfaceContainer comes after surfaceBright, and the background
            // pair sits after the tertiary group. Because every role is a colour of the same type,
            // moving a variable swaps roles without any error. primary is passed twice, the second
            // time in the slot right after onSurfaceVariant.
            val colorScheme = androidx.compose.material3.g0_2(
                primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary,
                secondaryContainer, onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer,
                background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, primary, inverseSurface,
                inverseOnSurface, error, onError, errorContainer, onErrorContainer, outline, outlineVariant, scrim,
                surfaceBright, surfaceContainer, surfaceContainerHigh, surfaceContainerHighest, surfaceContainerLow,
                surfaceContainerLowest, surfaceDim
            )
            // ExtendedColors is built the same way in both branches: eleven colours, the fourth of
            // which is DefaultThemeProvider.accentColor rather than a resource, followed by a
            // StatusColors of eight resource colours. A change to one branch's list has to be
            // copied to the other.
            val extendedColors = ExtendedColors(
                getColorRes(composerImpl, 2131099726), getColorRes(composerImpl, 2131099712),
                getColorRes(composerImpl, 2131099717), DefaultThemeProvider.accentColor(composerImpl),
                getColorRes(composerImpl, 2131099750), getColorRes(composerImpl, 2131099751),
                getColorRes(composerImpl, 2131099752), getColorRes(composerImpl, 2131099748),
                getColorRes(composerImpl, 2131099749), getColorRes(composerImpl, 2131099707),
                getColorRes(composerImpl, 2131099714),
                StatusColors(
                    getColorRes(composerImpl, 2131099737), getColorRes(composerImpl, 2131099736),
                    getColorRes(composerImpl, 2131099741), getColorRes(composerImpl, 2131099738),
                    getColorRes(composerImpl, 2131099743), getColorRes(composerImpl, 2131099742),
                    getColorRes(composerImpl, 2131099735), getColorRes(composerImpl, 2131099744)
                )
            )
            val typography = DefaultThemeProvider.typography()
            // Shapes and typography come from DefaultThemeProvider in either branch, so only the
            // colour scheme differs between the night theme and the light theme.
            theme = AppThemeSpec(DefaultThemeProvider.shapes, typography, colorScheme, extendedColors)
            composerImpl.t(false)
            composerImpl.t(false)
        } else {
            composerImpl.X(-612636625)
            composerImpl.X(539149504)
            val primary = getColorRes(composerImpl, 2131099733)
            val onPrimary = getColorRes(composerImpl, 2131099720)
            val primaryContainer = getColorRes(composerImpl, 2131099732)
            val onPrimaryContainer = getColorRes(composerImpl, 2131099719)
            val secondary = getColorRes(composerImpl, 2131099747)
            val onSecondary = getColorRes(composerImpl, 2131099722)
            val secondaryContainer = getColorRes(composerImpl, 2131099746)
            val onSecondaryContainer = getColorRes(composerImpl, 2131099721)
            val error = getColorRes(composerImpl, 2131099710)
            val onError = getColorRes(composerImpl, 2131099716)
            val errorContainer = getColorRes(composerImpl, 2131099709)
            val onErrorContainer = getColorRes(composerImpl, 2131099715)
            val surface = getColorRes(composerImpl, 2131099754)
            val surfaceVariant = getColorRes(composerImpl, 2131099755)
            // i0_2.f receives its colours in a different positional order from g0_2. Here
            // background follows onSecondaryContainer, and error with its three partners follows
            // onSurfaceVariant, so a line copied between the branches does not keep its position.
            // The final integer is passed through as it stands.
            val colorScheme = androidx.compose.material3.i0_2.f(
                primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary, secondaryContainer,
                onSecondaryContainer, getColorRes(composerImpl, 2131099706), surface,
                getColorRes(composerImpl, 2131099727), surfaceVariant, getColorRes(composerImpl, 2131099728), error,
                onError, errorContainer, onErrorContainer, getColorRes(composerImpl, 2131099729), -130523632
            )
            val extendedColors = ExtendedColors(
                getColorRes(composerImpl, 2131099726), getColorRes(composerImpl, 2131099712),
                getColorRes(composerImpl, 2131099717), DefaultThemeProvider.accentColor(composerImpl),
                getColorRes(composerImpl, 2131099750), getColorRes(composerImpl, 2131099751),
                getColorRes(composerImpl, 2131099752), getColorRes(composerImpl, 2131099748),
                getColorRes(composerImpl, 2131099749), getColorRes(composerImpl, 2131099707),
                getColorRes(composerImpl, 2131099714),
                StatusColors(
                    getColorRes(composerImpl, 2131099737), getColorRes(composerImpl, 2131099736),
                    getColorRes(composerImpl, 2131099741), getColorRes(composerImpl, 2131099738),
                    getColorRes(composerImpl, 2131099743), getColorRes(composerImpl, 2131099742),
                    getColorRes(composerImpl, 2131099735), getColorRes(composerImpl, 2131099744)
                )
            )
            val typography = DefaultThemeProvider.typography()
            theme = AppThemeSpec(DefaultThemeProvider.shapes, typography, colorScheme, extendedColors)
            composerImpl.t(false)
            composerImpl.t(false)
        }
        // (dirty shl 3) and 0x70 moves content's bit group from the first slot to the second,
        // which matches content's place as ProvideTheme's second argument. A dirty value of 4
        // becomes 32, and a value of 2 becomes 16.
        ThemeComposables.ProvideTheme(theme, content, composerImpl, (dirty shl 3) and 0x70)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // On recomposition the scope calls this again with the same content and the original
        // changed flags.
        scope.d = RestartWithContent(changed, 1, content)
    }
}

/**
 * A column with 12 vertical padding, a title inset 16 on the sides with 8 below it, and a lazy row
 * spaced 8 apart.
 */
fun TopBrandsSection(topBrands: List<*>, composer: androidx.compose.runtime.j_2, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(-1290905440)
    // No dirty mask is computed in this function, so the body runs on every call and changed only
    // reaches the restart object. The cast throws ClassCastException if the navigator local holds
    // another type. The navigator is handed on with the list to TopBrandsRowContent.
    val navigator = composerImpl.m(AppCompositionLocals.navigator) as AppNavigator
    val modifierCompanion = androidx.compose.ui.m_2.a
    val verticalPadding = 12f
    val columnModifier: Modifier =
        androidx.compose.foundation.layout.k_2.t(modifierCompanion, 0.0f, verticalPadding, 0.0f, verticalPadding, 5)
    composerImpl.X(-483455358)
    val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.u.a(
        androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composerImpl
    )
    composerImpl.X(-1323940314)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.p()
    val nodeConstructor = androidx.compose.ui.node.g_2.b
    val materialized = androidx.compose.ui.layout.r_2.i(columnModifier)
    if (composerImpl.a !is androidx.compose.runtime.d_2) {
        androidx.compose.runtime.u.x()
    }
    composerImpl.a0()
    if (composerImpl.O) {
        composerImpl.o(nodeConstructor)
    } else {
        composerImpl.l0()
    }
    // The measure policy is written first and the local map second. LayeredIcon and
    // MelnolorButtonLayout repeat this exact node setup, from the n_2 check through
    // materializeContent, so a change to the sequence belongs in all three.
    androidx.compose.runtime.u.H(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
    androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
    val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
    // The composite key hash is written only for a new node or when the remembered value differs.
    if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
        ComposeOps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    ComposeOps.materializeContent(0, materialized, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585)
    val title = getStringRes(composerImpl, 2132018029)
    val titleStyle = (composerImpl.m(X3_2.a) as V3_2).h
    val horizontalPadding = 16f
    val spacing = 8f
    G3_2.b(
        title, androidx.compose.foundation.layout.k_2.t(modifierCompanion, horizontalPadding, 0.0f, horizontalPadding, spacing, 2),
        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 0, 0, 65532
    )
    // spacing serves both as the title's bottom gap and as the arrangement between row items.
    // horizontalPadding serves both as the title inset and as the row's content padding, so
    // changing either value moves both places.
    val rowModifier: Modifier = androidx.compose.foundation.layout.o0_2.d(modifierCompanion, 1.0f)
    val arrangement = androidx.compose.foundation.layout.j_2.g(spacing)
    androidx.compose.foundation.lazy.a_2.c(
        rowModifier, null,
        androidx.compose.foundation.layout.k_2.c(horizontalPadding, 0.0f, horizontalPadding, 0.0f, 10), false,
        arrangement, null, null, false, TopBrandsRowContent(1, topBrands, navigator), composerImpl, 24966, 234
    )
    // Unlike the other functions here, the restart scope comes from F_2.q called with four flags
    // instead of from composerImpl.v().
    val scope = androidx.compose.animation.core.F_2.q(composerImpl, false, true, false, false)
    if (scope != null) {
        // RestartWithContent is shared with MelnolorTheme, which passes 1 as its second argument
        // where this function passes 0.
        scope.d = RestartWithContent(changed, 0, topBrands)
    }
}

/**
 * Resolves defaulted arguments from the defaults bits. It then picks a content colour and a
 * container colour from the style's kind, its colour variant and the enabled state. It builds a
 * clipped, filled and clickable modifier chain from o0_2.h with 48f and appends it to the caller's
 * modifier. Parameter bit groups in changed are 0xe for onClick, 0x70 for modifier, 0x380 for
 * enabled, 0x1c00 for style, 0xe000 for widthPolicy and 0x70000 for content.
 */
fun MelnolorButton(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    style: MelnolorButtonStyle?,
    widthPolicy: MelnolorButtonWidthPolicy?,
    content: Function2<androidx.compose.runtime.j_2, Int, Unit>,
    composer: androidx.compose.runtime.j_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(528765158)
    // Each group takes 4 when the comparison reports a change and 2 when it does not, shifted into
    // the group's position. A group that is already non-zero in changed is kept as passed.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.i(onClick)) 4 else 2) or changed else changed
    // Bits of defaults mark omitted arguments: 2 for modifier, 4 for enabled, 8 for style and 0x10
    // for widthPolicy.
    val modifierDefault = defaults and 2
    var buttonModifier = modifier
    if (modifierDefault != 0) {
        // A defaulted parameter sets both low bits of its group, 0x30 here, which is a value that
        // neither the change pattern nor the no-change pattern uses.
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.g(modifier)) 32 else 16
    }
    val enabledDefault = defaults and 4
    if (enabledDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.h(enabled)) 256 else 128
    }
    var buttonStyle = style
    if ((changed and 0x1c00) == 0) {
        // style has no both-bits default value. With bit 8 of defaults set, the condition fails
        // before the comparison runs, so the group becomes 1024, the no-change value. The group is
        // cleared again below on either path that handles the style default.
        dirty = dirty or if ((defaults and 8) == 0 && composerImpl.g(style)) 2048 else 1024
    }
    val policyDefault = defaults and 0x10
    var buttonWidthPolicy = widthPolicy
    if (policyDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or if (composerImpl.g(widthPolicy)) 16384 else 8192
    }
    if ((0x70000 and changed) == 0) {
        dirty = dirty or if (composerImpl.i(content)) 131072 else 65536
    }
    // isEnabled keeps the passed value unless the enabled default bit is set and defaults are
    // applied, in which case it becomes true.
    var isEnabled = enabled
    // Skips only when every parameter is known unchanged and the composer allows skipping.
    if ((0x5b6db and dirty) == 74898 && composerImpl.C()) {
        // 74898 is 2+16+128+1024+8192+65536, the no-change value of all six groups. The mask
        // 0x5b6db includes bit 0 while 74898 is even, so a set bit 0 in changed always forces the
        // body to run.
        composerImpl.Q()
    } else {
        composerImpl.S()
        val modifierCompanion: Modifier = androidx.compose.ui.m_2.a
        // When the composer reports the stored defaults as still valid, the passed values are kept
        // as they are.
        if ((changed and 1) != 0 && !composerImpl.B()) {
            // On this path only the style group is cleared from dirty. The modifier, enabled and
            // width policy default bits are left as they are.
            composerImpl.Q()
            if ((defaults and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if (modifierDefault != 0) {
                buttonModifier = modifierCompanion
            }
            if (enabledDefault != 0) {
                isEnabled = true
            }
            if ((defaults and 8) != 0) {
                // An omitted style becomes a filled BrandPrimary button, and an omitted width
                // policy becomes StandardWidth.
                buttonStyle = FilledMelnolorButtonStyle(MelnolorButtonColorVariant.BrandPrimary)
                dirty = dirty and 0x1c00.inv()
            }
            if (policyDefault != 0) {
                buttonWidthPolicy = MelnolorButtonWidthPolicy.StandardWidth
            }
        }
        composerImpl.u()
        // Only a filled style yields an icon. Tonal and outlined styles hand null to
        // MelnolorButtonContent.
        val isFilled = buttonStyle is FilledMelnolorButtonStyle
        val filledStyle = if (isFilled) buttonStyle as FilledMelnolorButtonStyle else null
        val icon: Int? = filledStyle?.icon
        // dirty shr 9 brings the widthPolicy group at 0xe000 down to 0x70, the slot of
        // MelnolorButtonLayout's policy parameter. For a changed policy, 16384 becomes 32, and the
        // layout call ORs in 0x180 for content.
        val layoutFlags = dirty shr 9
        composerImpl.X(497522399)
        val contentColor: Long
        // Any style other than filled, tonal or outlined throws, and so does any colour variant
        // other than the two handled.
        if (!isFilled && buttonStyle !is TonalMelnolorButtonStyle) {
            // A null style also lands here, because null is neither filled, tonal nor outlined. A
            // null passed without the style default bit therefore throws the value M_2.q returns
            // rather than reaching the !! further down.
            if (buttonStyle !is OutlinedMelnolorButtonStyle) {
                throw androidx.compose.ui.layout.M_2.q(266978435, composerImpl, false)
            }
            composerImpl.X(-313227478)
            if (isEnabled) {
                composerImpl.X(-313209653)
                // Outlined buttons swap the filled colours. Their content uses the colour a filled
                // button uses for its container, and the reverse.
                when (buttonStyle.variant) {
                    MelnolorButtonColorVariant.BrandPrimary -> {
                        composerImpl.X(266994707)
                        contentColor = ThemeComposables.extendedColors(composerImpl).brandPrimary
                        composerImpl.t(false)
                    }
                    MelnolorButtonColorVariant.MaterialSecondary -> {
                        composerImpl.X(266997712)
                        contentColor = (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).f
                        composerImpl.t(false)
                    }
                    else -> throw androidx.compose.ui.layout.M_2.q(266991429, composerImpl, false)
                }
                composerImpl.t(false)
            } else {
                // Disabled outlined content takes the extended disabled colour, which is the value
                // a disabled filled button uses for its container, so the swap holds in the
                // disabled state too.
                composerImpl.X(-312971077)
                contentColor = ThemeComposables.extendedColors(composerImpl).disabled
                composerImpl.t(false)
            }
            composerImpl.t(false)
        } else {
            composerImpl.X(-313571113)
            if (isEnabled) {
                composerImpl.X(-313552885)
                // The !! cannot fail here, since this branch is entered only for an instance of
                // FilledMelnolorButtonStyle or TonalMelnolorButtonStyle.
                when (buttonStyle!!.variant) {
                    MelnolorButtonColorVariant.BrandPrimary -> {
                        composerImpl.X(266983637)
                        contentColor = ThemeComposables.extendedColors(composerImpl).onBrandPrimary
                        composerImpl.t(false)
                    }
                    MelnolorButtonColorVariant.MaterialSecondary -> {
                        composerImpl.X(266986702)
                        contentColor = (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).p
                        composerImpl.t(false)
                    }
                    else -> throw androidx.compose.ui.layout.M_2.q(266980357, composerImpl, false)
                }
                composerImpl.t(false)
            } else {
                composerImpl.X(-313314712)
                // A disabled filled or tonal button uses the g0_2.p colour for content and the
                // disabled extended colour for its container.
                contentColor = (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).p
                composerImpl.t(false)
            }
            composerImpl.t(false)
        }
        composerImpl.t(false)
        // The container colour repeats the content colour's style and variant decision with the
        // values exchanged. Filled or tonal BrandPrimary gets brandPrimary and MaterialSecondary
        // gets g0_2.f, while outlined BrandPrimary gets onBrandPrimary and MaterialSecondary gets
        // g0_2.p. Both colour blocks need the same branch structure so that every accepted style
        // reaches a value in each.
        composerImpl.X(529424608)
        val containerColor: Long
        if (!isFilled && buttonStyle !is TonalMelnolorButtonStyle) {
            if (buttonStyle !is OutlinedMelnolorButtonStyle) {
                throw androidx.compose.ui.layout.M_2.q(-94930494, composerImpl, false)
            }
            composerImpl.X(1352510104)
            if (isEnabled) {
                composerImpl.X(1352528332)
                when (buttonStyle.variant) {
                    MelnolorButtonColorVariant.BrandPrimary -> {
                        composerImpl.X(-94913804)
                        containerColor = ThemeComposables.extendedColors(composerImpl).onBrandPrimary
                        composerImpl.t(false)
                    }
                    MelnolorButtonColorVariant.MaterialSecondary -> {
                        composerImpl.X(-94910739)
                        containerColor = (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).p
                        composerImpl.t(false)
                    }
                    else -> throw androidx.compose.ui.layout.M_2.q(-94917084, composerImpl, false)
                }
                composerImpl.t(false)
            } else {
                composerImpl.X(1352766505)
                // A disabled outlined container takes g0_2.p, which is the content colour of a
                // disabled filled or tonal button.
                containerColor = (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).p
                composerImpl.t(false)
            }
            composerImpl.t(false)
        } else {
            composerImpl.X(1352154379)
            if (isEnabled) {
                composerImpl.X(1352172204)
                when (buttonStyle!!.variant) {
                    MelnolorButtonColorVariant.BrandPrimary -> {
                        composerImpl.X(-94925294)
                        containerColor = ThemeComposables.extendedColors(composerImpl).brandPrimary
                        composerImpl.t(false)
                    }
                    MelnolorButtonColorVariant.MaterialSecondary -> {
                        composerImpl.X(-94922289)
                        containerColor = (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).f
                        composerImpl.t(false)
                    }
                    else -> throw androidx.compose.ui.layout.M_2.q(-94928572, composerImpl, false)
                }
                composerImpl.t(false)
            } else {
                composerImpl.X(1352410780)
                containerColor = ThemeComposables.extendedColors(composerImpl).disabled
                composerImpl.t(false)
            }
            composerImpl.t(false)
        }
        composerImpl.t(false)
        // This chain starts from the Modifier companion with fsUnmask applied, not from
        // buttonModifier. The caller's modifier is placed in front of the whole chain further
        // down.
        val sizedModifier: Modifier = androidx.compose.foundation.layout.o0_2.h(modifierCompanion.fsUnmask(), 48f)
        // 24 is half of the 48 passed to o0_2.h.
        val cornerRadius = 24f
        val clippedModifier: Modifier = androidx.compose.ui.draw.f_2.a(sizedModifier, RoundedShapes.of(cornerRadius))
        val rectangleShape = androidx.compose.ui.graphics.C_2.a
        val backgroundModifier: Modifier = androidx.compose.foundation.i_2.e(clippedModifier, containerColor, rectangleShape)
        // buttonModifier is null only when a null modifier was passed without its default bit, and
        // then this throws NullPointerException.
        MelnolorButtonLayout(
            buttonModifier!!.then(
                ClickableKt.b(
                    backgroundModifier.then(
                        if (buttonStyle is OutlinedMelnolorButtonStyle) {
                            // Only an outlined style adds this i_2.f modifier, built from an i_2.e
                            // with containerColor, the value 1f, contentColor and the same rounded
                            // shape of radius 24.
                            androidx.compose.foundation.i_2.f(
                                androidx.compose.foundation.i_2.e(modifierCompanion, containerColor, rectangleShape),
                                1f, contentColor, RoundedShapes.of(cornerRadius)
                            )
                        } else {
                            backgroundModifier
                        }
                    ),
                    isEnabled, Role(0), onClick, 2
                )
            ),
            buttonWidthPolicy,
            androidx.compose.runtime.internal.g_2.b(
                composerImpl, -1348858107, true, MelnolorButtonContent(contentColor, content, icon, containerColor)
            ),
            composerImpl,
            (layoutFlags and 0x70) or 0x180
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // The restart captures the resolved values, so a later restart does not apply the defaults
        // again.
        scope.d = MelnolorButtonRestart(
            onClick, buttonModifier, isEnabled, buttonStyle, buttonWidthPolicy, content, changed, defaults
        )
    }
}

/**
 * Stacks two tinted images in a box built from o0_2.c with 1.0f and centred alignment: first a
 * fixed background drawable, then the iconRes drawable. iconColor tints only the icon, and
 * backgroundColor tints only the background.
 */
fun LayeredIcon(
    iconRes: Int,
    iconColor: Long,
    backgroundColor: Long,
    composer: androidx.compose.runtime.j_2,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(331682257)
    // Each parameter has its own bit group in changed: 0xe for iconRes, 0x70 for iconColor and
    // 0x380 for backgroundColor.
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.e(iconRes)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.f(iconColor)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.f(backgroundColor)) 256 else 128
    }
    // 146 is 2+16+128, the no-change value of all three groups. Because 0x2db includes bit 0 and
    // 146 is even, a set bit 0 in changed forces the body to run. MelnolorButtonLayout uses the
    // same test.
    if ((dirty and 0x2db) == 146 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        val modifierCompanion = androidx.compose.ui.m_2.a
        val boxModifier: Modifier = androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f)
        val center = androidx.compose.ui.b_2.e
        composerImpl.X(733328855)
        val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.o_2.c(center, false, composerImpl)
        composerImpl.X(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val nodeConstructor = androidx.compose.ui.node.g_2.b
        val materialized = androidx.compose.ui.layout.r_2.i(boxModifier)
        if (composerImpl.a !is androidx.compose.runtime.d_2) {
            androidx.compose.runtime.u.x()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.u.H(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
        androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            ComposeOps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeOps.materializeContent(0, materialized, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585)
        val backgroundPainter = androidx.work.impl.model.f_2.O(composerImpl, 2131230855)
        val backgroundModifier: Modifier = androidx.compose.foundation.layout.k_2.p(
            androidx.compose.foundation.layout.o0_2.c(modifierCompanion, 1.0f), 2.5f
        )
        // SDK_INT is read once and drives both tint branches, so the background and the icon
        // always take the same path on a given device.
        val sdkInt = Build.VERSION.SDK_INT
        val blendFilters = androidx.compose.ui.graphics.n_2.a
        val backgroundFilter: ColorFilter
        // From API 29 the tint comes from blendFilters. Earlier it is built as a
        // PorterDuffColorFilter from the ARGB value and the mode for 5.
        if (sdkInt >= 29) {
            backgroundFilter = blendFilters.a(backgroundColor, 5)
        } else {
            val argb = androidx.compose.ui.graphics.C_2.x(backgroundColor)
            // The same mode value 5 goes to C_2.z here, to blendFilters.a on the newer path and to
            // l_2 for both images, so changing the mode means changing all of these places.
            val mode: PorterDuff.Mode = androidx.compose.ui.graphics.C_2.z(5)
            backgroundFilter = PorterDuffColorFilter(argb, mode)
        }
        androidx.compose.foundation.i_2.c(
            backgroundPainter, null, backgroundModifier, null, null, 0.0f,
            androidx.compose.ui.graphics.l_2(backgroundColor, 5, backgroundFilter), composerImpl, 440, 56
        )
        // iconRes is used directly as the drawable id. Its bit group was compared as an Int above,
        // so a new id makes the body run.
        val iconPainter = androidx.work.impl.model.f_2.O(composerImpl, iconRes)
        val iconFilter: ColorFilter
        if (sdkInt >= 29) {
            iconFilter = blendFilters.a(iconColor, 5)
        } else {
            val argb = androidx.compose.ui.graphics.C_2.x(iconColor)
            val mode: PorterDuff.Mode = androidx.compose.ui.graphics.C_2.z(5)
            iconFilter = PorterDuffColorFilter(argb, mode)
        }
        val iconTint = androidx.compose.ui.graphics.l_2(iconColor, 5, iconFilter)
        // The icon is drawn over the background and inset 2 from the start edge.
        androidx.compose.foundation.i_2.c(
            iconPainter, null, androidx.compose.foundation.layout.k_2.t(modifierCompanion, 2f, 0.0f, 0.0f, 0.0f, 14),
            null, null, 0.0f, iconTint, composerImpl, 440, 56
        )
        // Closes the box node opened by the setup above, using the same flag values that
        // TopBrandsSection passes to F_2.q.
        ComposeOps.endNodeGroups(composerImpl, false, true, false, false)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // The restart takes changed as its second argument, between iconRes and the two colours,
        // which is not the parameter order of this function.
        scope.d = LayeredIconRestart(iconRes, changed, iconColor, backgroundColor)
    }
}

/**
 * Lays out the content under a measure policy built from the width policy. MelnolorButton calls it
 * with the finished modifier chain and a content lambda made from MelnolorButtonContent.
 */
fun MelnolorButtonLayout(
    modifier: Modifier,
    policy: MelnolorButtonWidthPolicy?,
    content: androidx.compose.runtime.internal.a_2,
    composer: androidx.compose.runtime.j_2,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(-1876929357)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composerImpl.g(policy)) 32 else 16
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.i(content)) 256 else 128
    }
    if ((dirty and 0x2db) == 146 && composerImpl.C()) {
        composerImpl.Q()
    } else {
        composerImpl.X(-1721489068)
        // The measure policy is rebuilt only when the policy's bits show a change or nothing is
        // remembered yet.
        val policyChanged = (dirty and 0x70) == 32
        var remembered = composerImpl.L()
        if (policyChanged || remembered === androidx.compose.runtime.i_2.a) {
            remembered = MelnolorButtonMeasurePolicy(policy)
            composerImpl.i0(remembered)
        }
        val measurePolicy = remembered as MeasurePolicy
        composerImpl.t(false)
        composerImpl.X(-1323940314)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.p()
        val nodeConstructor = androidx.compose.ui.node.g_2.b
        val materialized = androidx.compose.ui.layout.r_2.i(modifier)
        // Only content's group survives this expression. (dirty shr 6) and 0xe moves the 0x380
        // group to 0xe, shl 9 with and 0x1c00 keeps just those three bits, and the part from dirty
        // shl 3 falls outside the mask. Worked case: a changed modifier and a changed content give
        // 32 or 4 = 36, then 36 shl 9 and 0x1c00 = 2048, and or 6 gives 2054.
        val layoutFlags = (((((dirty shl 3) and 0x70) or ((dirty shr 6) and 0xe)) shl 9) and 0x1c00) or 6
        if (composerImpl.a !is androidx.compose.runtime.d_2) {
            androidx.compose.runtime.u.x()
        }
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.o(nodeConstructor)
        } else {
            composerImpl.l0()
        }
        androidx.compose.runtime.u.H(composerImpl, measurePolicy, androidx.compose.ui.node.g_2.g)
        androidx.compose.runtime.u.H(composerImpl, localMap, androidx.compose.ui.node.g_2.f)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.j
        if (composerImpl.O || composerImpl.L() != compositeKeyHash) {
            ComposeOps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        ComposeOps.materializeContent(0, materialized, androidx.compose.runtime.A0_2(composerImpl), composerImpl, 2058660585)
        // (2054 shr 9) and 0xe is 4, so content receives its own group in the low slot: 4 when
        // changed and 2 when unchanged.
        content.invoke(composerImpl, (layoutFlags shr 9) and 0xe)
        composerImpl.t(false)
        composerImpl.t(true)
        composerImpl.t(false)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // The restart keeps the width policy object that was passed in, not the remembered
        // MeasurePolicy, so a restart rebuilds from the same policy.
        scope.d = RestartLambda(modifier, policy, content, changed, 3)
    }
}

/**
 * Shows the items through HomeComposables.ItemGrid with ProductRowItemContent as the item content.
 * There is no dirty mask or skip, so ItemGrid is called on every run.
 */
fun ProductItemsRow(
    items: List<*>,
    onProductClicked: Function2<*, *, *>?,
    onSecondaryAction: Function2<*, *, *>?,
    modifier: Modifier?,
    composer: androidx.compose.runtime.j_2,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(-1084289665)
    val modifierCompanion = androidx.compose.ui.m_2.a
    // A null modifier becomes the Modifier companion, and the restart keeps that resolved value.
    val rowModifier = modifier ?: modifierCompanion
    // (changed shr 6) and 0x70 moves this function's modifier group, the fourth slot at 0x1c00,
    // into ItemGrid's second slot at 0x70, so 1024 becomes 16 and 2048 becomes 32. 0x188 is ORed
    // in as it stands. The handlers travel only inside ProductRowItemContent, which takes
    // onSecondaryAction before onProductClicked.
    HomeComposables.ItemGrid(
        items, rowModifier,
        androidx.compose.runtime.internal.g_2.b(
            composerImpl, 184345088, true, ProductRowItemContent(onSecondaryAction, onProductClicked)
        ),
        composerImpl, ((changed shr 6) and 0x70) or 0x188
    )
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = MultiRestartLambda(items, onProductClicked, onSecondaryAction, rowModifier, changed, 8)
    }
}

/**
 * Wraps BorderedButtonText in an i3_2.d button with RoundedShapes.DEFAULT and an i_2.a value built
 * from 1f and the colour scheme's q field. text and textStyle reach only BorderedButtonText.
 */
fun BorderedTextButton(
    text: String,
    onClick: (() -> Unit)?,
    modifier: Modifier?,
    textStyle: androidx.compose.ui.text.E_2?,
    composer: androidx.compose.runtime.j_2,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(-53308195)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.g(text)) 4 else 2) or changed else changed
    dirty = if ((changed and 0x70) == 0) dirty or (if (composerImpl.i(onClick)) 32 else 16) else dirty
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composerImpl.g(modifier)) 256 else 128
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composerImpl.g(textStyle)) 2048 else 1024
    }
    // On the skip path the passed modifier is kept, so the restart sees the same value.
    val buttonModifier: Modifier?
    if ((dirty and 0x16db) == 1170 && composerImpl.C()) {
        composerImpl.Q()
        buttonModifier = modifier
    } else {
        composerImpl.S()
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.Q()
            buttonModifier = modifier
        } else {
            // Only this path replaces a null modifier with the Modifier companion. The other two
            // paths keep the passed value, null included, for the restart, and the second path
            // also uses it for the call below.
            buttonModifier = modifier ?: androidx.compose.ui.m_2.a
        }
        composerImpl.u()
        // (dirty shr 3) and 0x7e shifts onClick's group from 0x70 to 0xe and modifier's group from
        // 0x380 to 0x70, matching their first and second places in i3_2.d. text's group falls off
        // the bottom and textStyle's group lands above the mask. Worked case: 32 or 256 becomes 4
        // or 32, which is 36.
        i3_2.d(
            onClick, buttonModifier, false, RoundedShapes.DEFAULT, 0L, 0L, 0.0f, 0.0f,
            androidx.compose.foundation.i_2.a(
                1f, (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).q
            ),
            null,
            androidx.compose.runtime.internal.g_2.b(composerImpl, 183187122, true, BorderedButtonText(2, text, textStyle)),
            composerImpl, (dirty shr 3) and 0x7e, 756
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = RestartWithArgs(text, onClick, buttonModifier, textStyle, changed, 1)
    }
}

/**
 * Makes the same ItemGrid call with the same flag shift as ProductItemsRow, but uses
 * ProductGridItemContent, which also receives options.
 */
fun ProductGrid(
    items: List<*>,
    onProductClicked: Function2<*, *, *>,
    onSecondaryAction: Function2<*, *, *>?,
    modifier: Modifier?,
    options: ProductListOptions?,
    composer: androidx.compose.runtime.j_2,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(1899793496)
    // When bit 8 of defaults is set, the passed modifier is replaced by the Modifier companion.
    val gridModifier = if ((defaults and 8) != 0) androidx.compose.ui.m_2.a else modifier
    HomeComposables.ItemGrid(
        items, gridModifier,
        androidx.compose.runtime.internal.g_2.b(
            composerImpl, -1126539047, true, ProductGridItemContent(onSecondaryAction, onProductClicked, options)
        ),
        composerImpl, ((changed shr 6) and 0x70) or 0x188
    )
    val scope = composerImpl.v()
    if (scope != null) {
        // The restart passes defaults on together with the resolved gridModifier, so a restart
        // with bit 8 still set picks the companion again.
        scope.d = ProductGridRestart(items, onProductClicked, onSecondaryAction, gridModifier, options, changed, defaults)
    }
}

/**
 * Builds a lazy list whose content, ChildDepartmentsListContent, receives the menu, the analytics
 * repository, both click handlers, a remembered coroutine scope and the list state. No dirty mask
 * is kept, so the list call runs each time.
 */
fun ChildDepartmentsList(
    menu: RestSecondLevelDepartmentMenu?,
    analyticEventRepository: AnalyticEventRepository,
    onParentCategoryClick: ParentCategoryClickHandler?,
    onLeafNodeClick: LeafNodeClickHandler?,
    composer: androidx.compose.runtime.j_2,
    changed: Int
) {
    val composerImpl = composer as androidx.compose.runtime.n_2
    composerImpl.Y(-1544454387)
    // The list state starts at the first item.
    val listState = androidx.compose.foundation.lazy.x_2.a(0, composerImpl, 3)
    composerImpl.X(773894976)
    composerImpl.X(-492369756)
    val remembered = composerImpl.L()
    // The coroutine scope is created once and reused for the life of this composition. Handlers
    // launched from the list therefore share it.
    val scopeHolder = if (remembered === androidx.compose.runtime.i_2.a) {
        ComposeOps.rememberScopeHolder(androidx.compose.runtime.J_2.h(EmptyCoroutineContext, composerImpl), composerImpl)
    } else {
        remembered
    }
    composerImpl.t(false)
    // The cast throws ClassCastException if the remembered value is not a z_2.
    val coroutineScope: CoroutineScope = (scopeHolder as androidx.compose.runtime.z_2).a
    composerImpl.t(false)
    // The list's modifier applies i_2.e with the scheme's p value and C_2.a, then o0_2.c with
    // 1.0f. The same p value is the content colour of a disabled filled MelnolorButton.
    androidx.compose.foundation.lazy.a_2.a(
        androidx.compose.foundation.layout.o0_2.c(
            androidx.compose.foundation.i_2.e(
                androidx.compose.ui.m_2.a,
                (composerImpl.m(androidx.compose.material3.i0_2.a) as androidx.compose.material3.g0_2).p,
                androidx.compose.ui.graphics.C_2.a
            ),
            1.0f
        ),
        listState, null, false, null, null, null, false,
        ChildDepartmentsListContent(menu, analyticEventRepository, onParentCategoryClick, coroutineScope, listState, onLeafNodeClick),
        composerImpl, 0, 252
    )
    val scope = composerImpl.v()
    if (scope != null) {
        // RestartWithArgs is shared with BorderedTextButton, which passes 1 as the last argument
        // where this function passes 0.
        scope.d = RestartWithArgs(menu, analyticEventRepository, onParentCategoryClick, onLeafNodeClick, changed, 0)
    }
}

/**
 * Throws ClassCastException for any other WatchlistManager and NullPointerException for null. The
 * same applies in refreshWatchlist.
 */
suspend fun addProductToList(manager: WatchlistManager?, product: RefactorProduct?): Any? {
    // product is forwarded as is, null included, with false as the second argument, and the result
    // of the call is returned unchanged.
    return (manager as WatchlistManagerImpl).add(product, false)
}

