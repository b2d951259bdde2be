/*
 * Draws one of several list headers or cells, picking the body by kind and casting captured to
 * what that body needs. Kind 0 shows a navigation title, 1 shows affiliate credit rows and 2 shows
 * a care cover list. Kind 3 shows a one-line summary of the selected filter values, fitted to the
 * available width, and any other kind shows a clickable icon. The chosen body is then called
 * directly with the composer and flags that were passed in.
 */
package app.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.melnolor.ComposeViewOwner
import com.melnolor.account.affiliate.StatisticsSummaryUiState
import com.melnolor.account.affiliate.composables.AffiliateSummaryRows
import com.melnolor.account.privacy.AccountNavigationAction
import com.melnolor.cart.care.CoverItemsContainer
import com.melnolor.cart.care.ExtendedCareCover
import com.melnolor.checkout.overview.PriceTitleLayoutLambda
import com.melnolor.list.filter.SelectionSummaryFunction
import com.melnolor.list.filter.FilterUIState.StaticItem

/**
 * Three-argument content callback chosen by kind, where p1 is the item scope (a
 * BoxWithConstraintsScope for kind 3), p2 the Composer and p3 the change flags. Each kind's body
 * runs as a composable lambda, which skips itself when nothing changed.
 */
class ItemContentLambda(val captured: Any?, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        val body: @Composable () -> Unit = when (kind) {
            // LambdaDispatcher passes its NavigationListState here as the header of the navigation
            // list.
            0 -> {
                {
                    val title = (captured as NavigationListState).title
                    Text(
                        title,
                        Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        style = MaterialTheme.typography.headlineSmall
                    )
                }
            }
            1 -> {
                {
                    val summary = captured as StatisticsSummaryUiState
                    AffiliateSummaryRows(summary.totalCredit, summary.scheduledCredit, summary.usedCredit)
                }
            }
            // LambdaDispatcher kind 4 passes the cover list here, shown above the care options.
            // The cast is unchecked, so wrong element types fail only when an element is read.
            2 -> {
                {
                    @Suppress("UNCHECKED_CAST")
                    CoverItemsContainer(captured as List<ExtendedCareCover>)
                }
            }
            3 -> {
                {
                    // Only kind 3 reads p1, and it must be a BoxWithConstraintsScope. Its
                    // constraints give the width in pixels.
                    val boxScope = p1 as BoxWithConstraintsScope
                    // The constant 8 is the measurer's cache size.
                    val textMeasurer = rememberTextMeasurer(8)
                    val context = LocalContext.current
                    val bodyStyle = MaterialTheme.typography.bodyMedium
                    val maxWidth = boxScope.constraints.maxWidth
                    val filterItem = captured as StaticItem
                    val displayValues = filterItem.displayValues
                    // The summary is recomputed only when width, measurer, context, displayValues
                    // or bodyStyle changes.
                    val summaryText = remember(maxWidth, textMeasurer, context, displayValues, bodyStyle) {
                        val currentValues = filterItem.displayValues
                        // An empty selection shows an empty string and measures nothing.
                        if (currentValues.isEmpty()) {
                            ""
                        } else {
                            // Picks the longest selection summary that fits the available width.
                            val fits = PriceTitleLayoutLambda(textMeasurer, bodyStyle, maxWidth)
                            // Candidates run from count 1 up to all values, with index equal to
                            // count minus one. takeWhile stops at the first candidate that does
                            // not fit. So with 3 values where counts 1 and 2 fit but 3 does not,
                            // the label for count 2 is shown. Only the second part of the last
                            // kept pair is displayed.
                            val labels = SelectionSummaryFunction(context, currentValues)
                            (1..currentValues.size).asSequence()
                                .mapIndexed { index, count -> labels(index, count) }
                                .takeWhile { fits(it) as Boolean }
                                .last().second
                        }
                    }
                    // The text is kept to one line with an ellipsis, so a summary still wider than
                    // maxWidth is cut rather than wrapped.
                    Text(
                        summaryText,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
            else -> {
                {
                    // Reached for any kind outside 0 to 3, negative ones included, and these then
                    // need captured to be a ComposeViewOwner.
                    Icon(
                        painterResource(2131231098),
                        null,
                        Modifier.clickable(onClick = AccountNavigationAction(captured as ComposeViewOwner, 1)),
                        tint = MaterialTheme.colorScheme.secondary
                    )
                }
            }
        }
        // The composable body is called as a (Composer, Int) -> Unit, with the composer and flags
        // from p2 and p3.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
        return Unit
    }
}
