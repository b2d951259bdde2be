package app.navigation

import android.content.Context
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.t
import androidx.compose.material3.G3_2
import androidx.compose.material3.V3_2
import androidx.compose.material3.X3_2
import androidx.compose.material3.i0_2
import androidx.compose.material3.s1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.platform.O_2
import androidx.compose.ui.platform.f0_2
import androidx.compose.ui.text.C_2
import androidx.compose.ui.unit.LayoutDirection
import app.util4.AppHelpers
import com.melnolor.ComposeViewOwner
import com.melnolor.account.affiliate.StatisticsSummaryUiState
import com.melnolor.account.affiliate.composables.AffiliateComposables
import com.melnolor.account.privacy.AccountNavigationAction
import com.melnolor.checkout.overview.PriceTitleLayoutLambda
import com.melnolor.list.filter.FilterKeyLambda
import com.melnolor.list.filter.SelectionSummaryFunction
import com.melnolor.list.filter.StaticItem
import kotlin.sequences.SequencesKt
import kotlin.sequences.TransformingIndexedSequence

/**
 * Three-argument content callback chosen by kind, where p2 is the Composer and p3 the change
 * flags. In every branch, Q() runs in place of the body only when the masked flags match the
 * expected value and C() returns true.
 */
class ItemContentLambda(val captured: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val emptyModifier = androidx.compose.ui.m_2.a
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).C()) {
                    (composer as ComposerImpl).Q()
                } else {
                    val title = (captured as NavigationListState).title
                    val padded = androidx.compose.foundation.layout.k_2.q(emptyModifier, 16f, 8f)
                    val typographyLocal = X3_2.a
                    G3_2.b(
                        title, padded, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as ComposerImpl).m(typographyLocal) as V3_2).f, composer, 48, 0, 65532
                    )
                }
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).C()) {
                    (composer as ComposerImpl).Q()
                } else {
                    val summary = captured as StatisticsSummaryUiState
                    AffiliateComposables.AffiliateSummaryRows(
                        summary.totalCredit, summary.scheduledCredit, summary.usedCredit, composer, 0
                    )
                }
                return Unit
            }
            2 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).C()) {
                    (composer as ComposerImpl).Q()
                } else {
                    AppHelpers.ExtendedCareList(captured as List<*>, composer, 8)
                }
                return Unit
            }
            3 -> {
                val boxScope = p1 as androidx.compose.foundation.layout.s
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The scope bits are folded in only when the caller left bits 0xe at zero: 4 if
                // g(boxScope) reports true, 2 otherwise. Flags the caller already set are kept
                // unchanged.
                val flags = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).g(boxScope)) 4 else 2)
                } else {
                    changed
                }
                if ((flags and 0x5b) == 18 && (composer as ComposerImpl).C()) {
                    (composer as ComposerImpl).Q()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.X(1538166871)
                    val fontResolver = composerImpl.m(f0_2.h) as androidx.compose.ui.text.font.k_2
                    val density = composerImpl.m(f0_2.e) as S.b_2
                    val direction = composerImpl.m(f0_2.k) as LayoutDirection
                    // The constant 8 is one of the four keys and is also passed to C_2. If it is
                    // changed in one place it must be changed in the other.
                    val measurerKeys = arrayOf<Any?>(fontResolver, density, direction, 8)
                    composerImpl.X(-568225417)
                    var measurerKeysChanged = false
                    for (i in 0 until 4) {
                        measurerKeysChanged = measurerKeysChanged or composerImpl.g(measurerKeys[i])
                    }
                    var measurer = composerImpl.L()
                    val emptySlot = androidx.compose.runtime.i_2.a
                    // A new C_2 is built only when one of the four keys reports a change through
                    // g, or when L() returns the empty slot value. Otherwise the stored instance
                    // is reused.
                    if (measurerKeysChanged || measurer == emptySlot) {
                        measurer = C_2(fontResolver, density, direction, 8)
                        composerImpl.i0(measurer)
                    }
                    composerImpl.t(false)
                    val textMeasurer = measurer as C_2
                    composerImpl.t(false)
                    val context = composerImpl.m(O_2.b) as Context
                    val typographyLocal = X3_2.a
                    val bodyStyle = (composerImpl.m(typographyLocal) as V3_2).k
                    val constraints = (boxScope as t).b
                    val maxWidth = S.a_2.i(constraints)
                    val filterItem = captured as StaticItem
                    val displayValues = filterItem.displayValues
                    composerImpl.X(1255908691)
                    val measurerOrContextChanged = composerImpl.g(textMeasurer) or composerImpl.g(context)
                    val inputsChanged = composerImpl.e(maxWidth) or measurerOrContextChanged or
                        composerImpl.g(displayValues) or composerImpl.g(bodyStyle)
                    var summary = composerImpl.L()
                    // The summary is recomputed only when width, measurer, context, displayValues
                    // or bodyStyle changes, or when nothing has been stored yet.
                    if (inputsChanged || summary == emptySlot) {
                        val availableWidth = S.a_2.i(constraints)
                        val currentValues = filterItem.displayValues
                        // With no selected values, the summary is the empty string and nothing is
                        // measured.
                        summary = if (currentValues.isEmpty()) {
                            ""
                        } else {
                            // Picks the longest selection summary that fits the available width.
                            val counts = kotlin.sequences.e.e0(1, FilterKeyLambda(currentValues, 1))
                            val labels = SelectionSummaryFunction(context, currentValues)
                            (SequencesKt.p0(
                                SequencesKt.s0(
                                    TransformingIndexedSequence(counts, labels),
                                    PriceTitleLayoutLambda(textMeasurer, bodyStyle, availableWidth)
                                )
                            ) as Pair<*, *>).second as String
                        }
                        composerImpl.i0(summary)
                    }
                    val summaryText = summary as String
                    composerImpl.t(false)
                    val textStyle = (composerImpl.m(typographyLocal) as V3_2).k
                    G3_2.b(
                        summaryText, null, (composerImpl.m(i0_2.a) as androidx.compose.material3.g0_2).s, 0L, null,
                        null, null, 0L, null, null, 0L, 2, false, 1, 0, null, textStyle, composerImpl, 0, 3504, 51194
                    )
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).C()) {
                    (composer as ComposerImpl).Q()
                } else {
                    val painter = androidx.work.impl.model.f_2.O(composer, 2131231098)
                    val clickableModifier = ClickableKt.b(
                        emptyModifier, false, null, AccountNavigationAction(captured as ComposeViewOwner, 1), 7
                    )
                    val colorSchemeLocal = i0_2.a
                    s1_2.a(
                        painter, null, clickableModifier,
                        ((composer as ComposerImpl).m(colorSchemeLocal) as androidx.compose.material3.g0_2).f,
                        composer, 56, 0
                    )
                }
                return Unit
            }
        }
    }
}
