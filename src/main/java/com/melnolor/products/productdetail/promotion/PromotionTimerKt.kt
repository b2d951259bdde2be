/*
 * Shows a live countdown to a product's promotion end, which is read from
 * ProductDetailViewModel.promotionEndMillis. PromotionTimer keeps the formatted time in remembered
 * state, and a LaunchedEffect recomputes it through formatCountdown every 100 ms. When
 * formatCountdown yields null, nothing is displayed. CountdownDisplay places a label beside a Box
 * that stacks a filled Canvas under TimeUnitRow, which renders hour, minute, second and tenths
 * cells separated by colons.
 */
package com.melnolor.products.productdetail.promotion

import com.melnolor.R
import android.os.SystemClock
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolor.compose.composables.MultiCaseFunction
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import kotlinx.coroutines.delay
import promo.PromoPillLocals
import java.util.concurrent.TimeUnit

@Composable
fun PromotionTimer(productVM: ProductDetailViewModel) {
    // A null end time makes the composable return early and draw nothing; collecting the flow
    // means a new end value recomposes with a new key.
    val promotionEndMillis = productVM.promotionEndMillis.collectAsState().value ?: return

    // State to hold the formatted countdown time
    val countdownState = remember(promotionEndMillis) { mutableStateOf(formatCountdown(promotionEndMillis)) }

    // Refresh the countdown every 100 ms
    LaunchedEffect(promotionEndMillis) {
        // The loop never exits on its own; it is cancelled when promotionEndMillis changes or
        // PromotionTimer leaves composition. After expiry it keeps writing null, which keeps the
        // display hidden.
        while (true) {
            countdownState.value = formatCountdown(promotionEndMillis)
            delay(100)
        }
    }
    countdownState.value?.let { timeState ->
        CountdownDisplay(
            timeState = timeState
        )
    }
}

/**
 * Returns null once the end is reached, otherwise splits the remaining time into hours, minutes,
 * seconds and tenths.
 */
fun formatCountdown(endTimeMillis: Long): PromotionCountDownTimeState? {
    // Remaining time is measured against SystemClock.uptimeMillis, the time since boot not
    // counting deep sleep, so the end value is compared on that timeline.
    val currentTimeMillis = SystemClock.uptimeMillis()
    val remainingMillis = endTimeMillis - currentTimeMillis
    if (remainingMillis <= 0) return null

    val formatTime = MultiCaseFunction(20)

    // Each unit is taken from what the larger units leave: 3,725,450 ms gives 1 hour, the 125,450
    // ms left give 2 minutes, the 5,450 ms left give 5 seconds, and the last 450 ms give 4 tenths.
    // Hours are not capped at 24.
    val hours = TimeUnit.MILLISECONDS.toHours(remainingMillis)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingMillis - TimeUnit.HOURS.toMillis(hours))
    val seconds = TimeUnit.MILLISECONDS.toSeconds(
        remainingMillis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes)
    )
    // Tenths of a second
    val ms = (remainingMillis - TimeUnit.HOURS.toMillis(hours) -
            TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds)) / 100

    // Results of formatTime are cast to String, so any other result type throws
    // ClassCastException; tenths are a single digit from 0 to 9 and pass through toString
    // unformatted.
    return PromotionCountDownTimeState(
        hour = formatTime(hours) as String,
        minute = formatTime(minutes) as String,
        second = formatTime(seconds) as String,
        millisecond = ms.toString()
    )
}

@Composable
private fun CountdownDisplay(timeState: PromotionCountDownTimeState) {
    val surfaceColor = MaterialTheme.colorScheme.surface
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val currentContainerColor = MaterialTheme.colorScheme.surfaceVariant
    // Screens narrower than 360 dp get 4 dp of outer padding instead of 16 dp.
    val paddingSize = if (screenWidth < 360) 4f else 16f
    val timerShape = RoundedCornerShape(4.dp)
    // clip precedes background so the fill follows the rounded corners, and the border is drawn
    // with the same shape.
    Row(
        modifier = Modifier
            .testTag("TEST_PROMOTION_TIMER")
            .fillMaxWidth()
            .padding(paddingSize.dp)
            .clip(timerShape)
            .background(currentContainerColor)
            .border(width = 2.dp, color = MaterialTheme.colorScheme.outline, shape = timerShape),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val textColor = MaterialTheme.colorScheme.onSurface
        Text(
            text = stringResource(id = R.string.time_label),
            style = MaterialTheme.typography.titleMedium,
            color = textColor,
            modifier = Modifier
                .testTag("TEST_PROMOTION_TIMER_LABEL")
                .weight(0.55f)
                .padding(horizontal = 12.dp, vertical = 8.dp),
        )
        // Box draws its children in order, so the Canvas fill sits beneath the unit row; the 0.55
        // and 0.45 weights split the row width between label and timer.
        Box(
            modifier = Modifier.weight(0.45f)
        ) {
            TimerProgressRing(color = surfaceColor)
            TimeUnitRow(
                hours = timeState.hour,
                minutes = timeState.minute,
                seconds = timeState.second,
                ms = timeState.millisecond,
                backgroundColor = surfaceColor
            )
        }
    }
}

@Composable
private fun TimeUnitRow(
    hours: String,
    minutes: String,
    seconds: String,
    ms: String,
    backgroundColor: Color
) {
    // Only the top-left corner is rounded, by 32 dp; the other corners stay square.
    Row(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .background(color = backgroundColor, shape = RoundedCornerShape(32.dp, 0.dp, 0.dp, 0.dp))
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(3.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the hour cell carries a test tag, and TimeUnitCell applies that modifier to the
        // value Text rather than to the cell column.
        TimeUnitCell(
            modifier = Modifier.testTag("TEST_PROMOTION_TIMER_HOUR"),
            value = hours, label = stringResource(id = R.string.time_hour), isMilliseconds = false
        )
        TimeSeparator()
        TimeUnitCell(
            value = minutes, label = stringResource(id = R.string.time_minute), isMilliseconds = false
        )
        TimeSeparator()
        TimeUnitCell(
            value = seconds, label = stringResource(id = R.string.time_seconds), isMilliseconds = false
        )
        TimeSeparator()
        TimeUnitCell(
            value = ms, label = stringResource(id = R.string.time_milliseconds), isMilliseconds = true
        )
    }
}

@Composable
private fun TimerProgressRing(color: Color) {
    // Fills a full-width, 42 dp tall area with the given color; it holds no progress state.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .size(42.dp)
    ) {
        drawRect(color = color)
    }
}

@Composable
private fun TimeUnitCell(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    isMilliseconds: Boolean
) {
    val backgroundColor: Color
    val textColor: Color
    val cellWidth: Dp
    // The tenths cell is narrower, 16 dp instead of 24 dp, and uses the primary colors to set it
    // apart from the other units.
    if (isMilliseconds) {
        backgroundColor = MaterialTheme.colorScheme.primary
        textColor = MaterialTheme.colorScheme.onPrimary
        cellWidth = 16.dp
    } else {
        backgroundColor = MaterialTheme.colorScheme.surfaceVariant
        textColor = MaterialTheme.colorScheme.onSurface
        cellWidth = 24.dp
    }
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .width(cellWidth)
            .padding(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = value,
            modifier = modifier,
            style = MaterialTheme.typography.titleSmall,
            color = textColor,
        )
        Text(
            text = label,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 8.sp),
            color = textColor
        )
    }
}

@Composable
private fun TimeSeparator() {
    // The text style is taken from PromoPillLocals.current rather than MaterialTheme typography,
    // while the color follows the theme.
    Text(
        text = ":",
        style = PromoPillLocals.current.smallMediumSemiBold,
        color = MaterialTheme.colorScheme.onSurface
    )
}
