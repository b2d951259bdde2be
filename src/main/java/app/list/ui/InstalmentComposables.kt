/*
 * Renders a selectable list of instalment plans with a one-time-payment row, a cart button with a
 * count badge, and builds view-model creation extras from a Bundle. InstalmentPlanList holds one
 * MutableState for the selected tenure and passes it to every InstalmentPlanListItem. Each item
 * writes its own tenure into that state when clicked. The list reads the state back to enable
 * checkout and to report the choice through onClicked. Tenure 0 stands for the one-time-payment
 * row throughout.
 */
package app.list.ui

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistryOwner
import com.melnolor.compose.composables.RadioButton
import com.melnolor.richtext.MelnolorRichText
import com.norvotec.refactormodel.InstalmentPlan
import formatting.NumberFormatter

@JvmField
var cachedIcon: ImageVector? = null

@JvmField
var cachedSecondIcon: ImageVector? = null

@Composable
fun InstalmentPlanList(
    onClicked: (Int) -> Unit,
    instalmentPlans: List<InstalmentPlan>,
    linkHandler: UriHandler
) {
    // Starting at 0 preselects the one-time-payment row on first composition; remember keeps the
    // choice across recompositions but not across configuration changes.
    val selectedTenure = remember { mutableStateOf(0) }
    // True when the stored tenure is 0 or equals some plan's tenure; e.g. if 6 was chosen and a
    // new plan list no longer holds tenure 6, checkout stays disabled until another row is picked.
    val selected = instalmentPlans.map { it.tenure }.contains(selectedTenure.value) || selectedTenure.value == 0
    Column(modifier = Modifier.fillMaxSize().background(color = MaterialTheme.colorScheme.surface)) {
        // weight(1f) gives the scrolling area all height left over, so the divider, button and
        // disclaimer stay pinned below it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.instalment_plan_title),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.bodyLarge
            )
            // A null plan renders the one-time-payment row with tenure 0, always placed above the
            // real plans.
            InstalmentPlanListItem(selectedTenure, null)
            for (plan in instalmentPlans) {
                InstalmentPlanListItem(selectedTenure, plan)
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Divider to separate the content
            HorizontalDivider(modifier = Modifier.fillMaxWidth().height(1.dp))

            Spacer(modifier = Modifier.height(16.dp))
            // The callback gets the raw tenure, so a caller must treat 0 as the one-time payment
            // rather than a plan.
            MelnolorButton(
                onClick = { onClicked(selectedTenure.value) },
                enabled = selected
            ) {
                Text(text = stringResource(R.string.view_cart_checkout))
            }
            MelnolorRichText(
                stringResource(R.string.instalment_disclaimer),
                Modifier.padding(horizontal = 8.dp),
                MaterialTheme.typography.bodySmall,
                linkHandler = linkHandler
            )
        }
    }
}

/**
 * Both shows and writes the shared selection: a click stores this row's tenure, and the radio is
 * checked when the state equals it, so two plans with the same tenure would be selected together.
 */
@Composable
fun InstalmentPlanListItem(selectedTenure: MutableState<Int>, plan: InstalmentPlan?) {
    val instalmentInfo =
        plan?.let {
            // For tenure 3, pluralStringResource picks the plural form for 3 and also fills 3 into
            // it, and that phrase joins the formatted instalment amount inside payment_string.
            stringResource(
                R.string.payment_string,
                NumberFormatter.formatCurrency(false, it.instalmentAmount),
                pluralStringResource(R.plurals.instalment_info, it.tenure, it.tenure)
            )
        } ?: stringResource(R.string.one_time_payment)
    // Null for the one-time row, which is why that row shows no second text line.
    val feeLabel = plan?.let { stringResource(R.string.fee_percentage, it.feePercentage) }
    val tenure = plan?.tenure ?: 0
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 72.dp)
            .background(MaterialTheme.colorScheme.surface)
            .clickable { selectedTenure.value = tenure }
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The test tag is the tenure as text, e.g. "0" for the one-time row and "12" for a
        // 12-month plan, so tests can find a row by tenure.
        RadioButton(
            modifier = Modifier.padding(horizontal = 16.dp).testTag(tenure.toString()),
            selected = selectedTenure.value == tenure
        )
        Column(modifier = Modifier) {
            Text(
                text = instalmentInfo,
                style = MaterialTheme.typography.bodyLarge
            )
            feeLabel?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

/**
 * Draws a 14dp green gradient box with small white text, aligned to the top end of a 24dp area,
 * moved 4dp right and 20dp up, and clipped to a circle.
 */
@Composable
fun Badge(text: String) {
    Column(
        modifier = Modifier
            .size(24.dp)
            .offset(x = 4.dp, y = (-20).dp)
            .wrapContentSize(Alignment.TopEnd)
            .clip(CircleShape)
    ) {
        Box(
            modifier = Modifier
                .size(14.dp)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(0xFF00C853),
                            Color(0xFF00A149)
                        )
                    )
                ),
            contentAlignment = Alignment.TopCenter
        ) {
            Text(
                text = text,
                color = Color.White,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

@Composable
fun CountButton(onClick: () -> Unit, newCount: Int) {
    // Bottom-centre alignment places the badge at the bottom, and its negative y offset then lifts
    // it over the cart icon.
    Box(
        contentAlignment = Alignment.BottomCenter
    ) {
        IconButton(onClick = { onClick() }) {
            Icon(
                painter = painterResource(id = R.drawable.img_cart),
                contentDescription = "",
                tint = Color(0xFFFFFFFF)
            )
        }
        // A count of zero or below shows no badge.
        if (newCount > 0) {
            Badge(
                text = newCount.toString()
            )
        }
    }
}

/**
 * Sets the bundle as default args and the same owner as both view-model store owner and
 * saved-state registry owner. An empty bundle gives null without building anything. If the owner
 * is not a SavedStateRegistryOwner, the cast throws and runCatching turns that into null.
 */
internal fun Bundle.toViewModelExtras(viewModelStoreOwner: ViewModelStoreOwner): CreationExtras? {
    return if (this.keySet().isNotEmpty())
        runCatching {
            MutableCreationExtras()
                .also { it[DEFAULT_ARGS_KEY] = this }.also { it[VIEW_MODEL_STORE_OWNER_KEY] = viewModelStoreOwner }
                .also { it[SAVED_STATE_REGISTRY_OWNER_KEY] = (viewModelStoreOwner as SavedStateRegistryOwner) }
        }.getOrNull()
    else null
}
