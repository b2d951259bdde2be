package com.melnolor.compose.composables.paging

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.materializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.work.impl.model.f_2
import com.melnolor.compose.composables.ComposableWidgets
import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import common.ErrorMessageFormatter
import helpers.ComposeHelpers
import lambdas.RestartScopeLambda

/**
 * Lazy column that appends a load-state item after the caller's content. It asks for more items
 * through onLoadMoreContent as scrolling moves.
 */
fun LazyColumnWithPaging(
    state: LazyListState,
    modifier: Modifier,
    threshold: Int,
    loadState: LoadingState<*>,
    onLoadMoreContent: Function0<Unit>,
    onRetryClick: Function0<Unit>,
    content: Function1<LazyListScope, Unit>,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-465291438)
    composerImpl.startReplaceableGroup(1348719248)
    // Remembered so the derived state survives recomposition instead of being rebuilt on every
    // pass.
    var firstVisibleValue = composerImpl.rememberedValue()
    val empty = Composer.Empty
    if (firstVisibleValue === empty) {
        firstVisibleValue = derivedStateOf(PagingStateProbe(state, 0))
        composerImpl.updateRememberedValue(firstVisibleValue)
    }
    val firstVisibleState = firstVisibleValue as State<*>
    composerImpl.endReplaceableGroup()
    // derivedStateOf invalidates readers only when the index value changes, not on every scrolled
    // pixel.
    val firstVisibleIndex = (firstVisibleState.value as Number).toInt()
    composerImpl.startReplaceableGroup(1348722195)
    var lastIndexValue = composerImpl.rememberedValue()
    if (lastIndexValue === empty) {
        lastIndexValue = derivedStateOf(PagingStateProbe(state, 1))
        composerImpl.updateRememberedValue(lastIndexValue)
    }
    // The first visible index, last index and loadState are all keys of the effect below, so it
    // restarts whenever any of them changes.
    val lastIndexState = lastIndexValue as State<*>
    composerImpl.endReplaceableGroup()
    // Requests the next page when the scroll position or load state changes.
    LaunchedEffect(
        firstVisibleIndex,
        (lastIndexState.value as Number).toInt(),
        loadState,
        `LazyColumnWithPagingKt$LazyColumnWithPaging$1`(firstVisibleIndex, threshold, loadState, onLoadMoreContent, lastIndexState, null),
        composerImpl,
    )
    // Change bits are swapped because LazyColumn takes modifier first and state second. Modifier
    // bits 0x70 shift right into 0xe, and state bits 0xe shift left into 0x70.
    LazyColumn(
        modifier, state, null, false, null, null, null, false,
        PagingListContent(content, 0, loadState, onRetryClick),
        composerImpl, ((changed shr 3) and 0xe) or ((changed shl 3) and 0x70), 252,
    )
    // endRestartGroup returns null when nothing in this group read state. Otherwise the scope
    // re-runs through LazyColumnWithPagingContent.
    composerImpl.endRestartGroup()?.updateScope(
        LazyColumnWithPagingContent(state, modifier, threshold, loadState, onLoadMoreContent, onRetryClick, content, changed)
    )
}

/**
 * Draws f_2.f, error content or centred empty text depending on loadState. Any other state draws
 * nothing.
 */
fun EmptyState(loadState: LoadingState<*>, onRetryClick: Function0<Unit>, emptyStateText: String, composer: Composer, changed: Int) {
    val composerImpl = composer as ComposerImpl
    composerImpl.startRestartGroup(-689705961)
    // An in-progress state that already has data falls through to the last branch and draws
    // nothing.
    if (loadState is InProgressState<*> && loadState.data == null) {
        // Each branch uses its own group key, so switching branches replaces the old content
        // instead of reusing its slots.
        composerImpl.startReplaceableGroup(-375855731)
        f_2.f(null, false, composerImpl, 0, 3)
        composerImpl.endReplaceableGroup()
    } else if (loadState is ErrorState) {
        composerImpl.startReplaceableGroup(-375772899)
        // onRetryClick's change bits move up one parameter slot. The message is formatted with the
        // Context from LocalContext.
        ComposableWidgets.ErrorContent(
            (changed shl 3) and 0x380, 2, composerImpl, null,
            ErrorMessageFormatter.formatError(composerImpl.consume(LocalContext) as Context, loadState.error),
            onRetryClick,
        )
        composerImpl.endReplaceableGroup()
    } else if (loadState is ContentState<*> && (loadState.data as List<*>).isEmpty()) {
        composerImpl.startReplaceableGroup(-375548800)
        val fillModifier = Modifier.fillMaxSize()
        val boxModifier = fillModifier.padding(start = 16.dp, end = 16.dp)
        val alignment = Alignment.Center
        // Box layout holding the centred empty-state text.
        composerImpl.startReplaceableGroup(733328855)
        val measurePolicy = rememberBoxMeasurePolicy(alignment, false, composerImpl)
        composerImpl.startReplaceableGroup(-1323940314)
        val compositeKeyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap
        val nodeFactory = ComposeUiNode.Constructor
        val skippableContent = materializerOf(boxModifier)
        if (composerImpl.applier !is Applier<*>) {
            invalidApplier()
        }
        // A new layout node is created on first insertion; on recomposition the existing node is
        // reused.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        Updater<ComposeUiNode>(composerImpl).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composerImpl).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the remembered value,
        // avoiding redundant node updates.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            ComposeHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
        }
        skippableContent.invoke(SkippableUpdater<ComposeUiNode>(composerImpl), composerImpl, 0)
        composerImpl.startReplaceableGroup(2058660585)
        // emptyStateText's change bits move from 0x380 down to 0xe, its slot as Text's first
        // parameter.
        Text(
            emptyStateText, null, 0L, 0L, null, null, null, 0L, null, TextAlign.Center,
            0L, 0, false, 0, 0, null, null, composerImpl, (changed shr 6) and 0xe, 0, 130558,
        )
        // Closes the groups opened for the box, mirroring the order in which they were started.
        ComposeHelpers.endLayoutGroups(composerImpl, false, true, false, false)
        composerImpl.endReplaceableGroup()
    } else {
        // The empty group keeps the group structure the same shape as the other branches when
        // nothing is shown.
        composerImpl.startReplaceableGroup(-375276713)
        composerImpl.endReplaceableGroup()
    }
    // Restarts EmptyState with the captured arguments.
    composerImpl.endRestartGroup()?.updateScope(RestartScopeLambda(loadState, onRetryClick, emptyStateText, changed, 4))
}
