/*
 * Supplies two composable bodies of the home screen from one class, chosen by mode, which is fixed
 * by the secondary constructor used. Mode 0 renders the scaffold content inside the scaffold
 * paddings and, while the visibility flag is true, a bottom sheet dialog whose dismiss callback is
 * remembered across recompositions. Mode 1 sizes the product grid from the available width,
 * crossfades on the current error and overlays a pull-to-refresh indicator. The generic slots
 * uiState, scope and visibleState hold different types per mode and each branch casts them back,
 * so a mode paired with the wrong values throws ClassCastException.
 */
package com.melnolor.home

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material3.R2_2
import androidx.compose.material3.g0_2
import androidx.compose.material3.i0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import callbacks.CallbackWrapper
import com.melnolor.loading.ErrorState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import kotlinx.coroutines.CoroutineScope
import sheet.SheetContentLambda

/**
 * Composable lambdas of the home screen.
 *
 *  - `mode == 0`: scaffold content padded by the scaffold's paddings, plus the actions bottom sheet.
 *  - `mode == 1`: sections inside BoxWithConstraints, with the error crossfade and the
 *    pull-to-refresh indicator.
 */
class HomeScreenLambda2 private constructor(
        val mode: Int,
        val viewModel: HomeViewModel,
        val listState: LazyListState,
        val uiState: Any,
        val scope: Any,
        val visibleState: Any,
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * Mode 0: uiState holds the sheet state, scope holds the coroutine scope, and visibleState
     * holds the flag that shows the sheet.
     */
    constructor(
            viewModel: HomeViewModel,
            listState: LazyListState,
            sheetState: R2_2,
            scope: CoroutineScope,
            visibleState: MutableState<Boolean>,
    ) : this(0, viewModel, listState, sheetState, scope, visibleState)

    /**
     * Mode 1: uiState holds the loading state, scope holds the pull-refresh state, and
     * visibleState holds the swipe-to-like holder.
     */
    constructor(
            loadingState: LoadingState<*>,
            refreshState: PullRefreshState,
            viewModel: HomeViewModel,
            listState: LazyListState,
            onSwipeToLikeClicked: HomeScreenContentsHolder,
    ) : this(1, viewModel, listState, loadingState, refreshState, onSwipeToLikeClicked)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (mode) {
            0 -> {
                val paddings = p1 as PaddingValues
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips when neither the paddings nor the caller's state changed.
                val dirty =
                        if ((changed and 0xe) == 0) {
                            // The composer compares the paddings only when the caller left their
                            // bits unset, adding 4 when they changed and 2 when they did not.
                            changed or (if (composer.changed(paddings)) 4 else 2)
                        } else {
                            changed
                        }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.padding(paddings)
                    val coroutineScope = scope as CoroutineScope
                    val showSheet = visibleState as MutableState<Boolean>
                    val sheetState = uiState as R2_2
                    // A new holder is built on each run of this branch. It bundles the view model,
                    // scope, visibility flag and sheet state for HomeScreenContents.
                    val onSwipeToLikeClicked =
                            HomeScreenContentsHolder(viewModel, coroutineScope, showSheet, sheetState)
                    HomeScreenContents(viewModel, modifier, listState, onSwipeToLikeClicked, composer, 8)
                    // Reading the state's value here makes the composition re-run when the flag
                    // flips, which adds or removes the dialog.
                    if (showSheet.value) {
                        val hideSheet = LaunchAction(1, coroutineScope, sheetState)
                        val sheetContent =
                                composableLambda(
                                        composer,
                                        -1648726383,
                                        true,
                                        SheetContentLambda(11, viewModel, hideSheet),
                                )
                        // The dismiss wrapper is kept in the composer's remembered slot and
                        // rebuilt only when hideSheet differs from the last composition or nothing
                        // was stored yet. Otherwise BottomSheetDialog receives the same instance.
                        composer.startReplaceableGroup(1692138166)
                        val hideSheetChanged = composer.changed(hideSheet)
                        var onDismiss = composer.rememberedValue()
                        if (hideSheetChanged || onDismiss == Composer.Empty) {
                            onDismiss = CallbackWrapper(hideSheet, 4)
                            composer.updateRememberedValue(onDismiss)
                        }
                        composer.endReplaceableGroup()
                        BottomSheetDialog(sheetContent, sheetState, onDismiss as () -> Unit, composer, 6)
                    }
                }
                return Unit
            }
            else -> {
                val boxScope = p1 as BoxWithConstraintsScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                val dirty =
                        if ((changed and 0xe) == 0) {
                            // Same skipping check as mode 0, with the box scope in the first
                            // parameter's slot.
                            changed or (if (composer.changed(boxScope)) 4 else 2)
                        } else {
                            changed
                        }
                if ((dirty and 0x5b) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // One grid column per 160dp of available width.
                    val columns = boxScope.maxWidth.value.toInt() / 160
                    val loadingState = uiState as LoadingState<*>
                    val error = (loadingState as? ErrorState<*>)?.error
                    val onSwipeToLikeClicked = visibleState as HomeScreenContentsHolder
                    // Crossfade keys on the error, which is null for any state other than
                    // ErrorState, so the content animates whenever the error changes, including to
                    // or from null. The content gets the columns computed above: a width of 400dp
                    // gives 400 / 160 = 2 columns.
                    Crossfade(
                            error,
                            null,
                            null,
                            "Error transition",
                            composableLambda(
                                    composer,
                                    210971102,
                                    true,
                                    ErrorCrossfadeContent(
                                            viewModel,
                                            listState,
                                            loadingState,
                                            columns,
                                            onSwipeToLikeClicked,
                                    ),
                            ),
                            composer,
                            27656,
                            6,
                    )
                    // The indicator shows progress only while the loading state is an
                    // InProgressState.
                    val refreshing = uiState is InProgressState<*>
                    // The content color is read from a composition local through composer.consume.
                    val contentColor = (composer.consume(i0_2.a) as g0_2).a
                    PullRefreshIndicator(
                            refreshing,
                            scope as PullRefreshState,
                            null,
                            0L,
                            contentColor,
                            false,
                            composer,
                            64,
                            44,
                    )
                }
                return Unit
            }
        }
    }
}
