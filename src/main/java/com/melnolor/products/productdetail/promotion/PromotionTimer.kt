/*
 * Shows a countdown for a product promotion. PromotionTimer reads the promotion end time, in
 * SystemClock uptime milliseconds, from the view model's LiveData and subtracts the current
 * uptime. formatTime splits the remainder, and PromotionTimerContent lays a label beside a Box. In
 * that Box, TimerBackground's canvas shape is painted first and Timer's row of hour, minute,
 * second and tenth boxes is drawn over it. A self-relaunching effect redraws the countdown about
 * every 100 ms, and the timer disappears once the end time is reached or while no end time is set.
 */
package com.melnolor.products.productdetail.promotion

import android.os.SystemClock
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolor.R
import com.melnolor.compose.PreviewWrapper
import com.melnolor.compose.themes.bodyMediumBold
import com.melnolor.products.productdetail.product.ProductDetailViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * Shared by the clip and the border of the outer row so both follow the same rounded outline, in
 * dp.
 */
private const val TIMER_CORNER_RADIUS = 4
/**
 * Test tags set on the outer row and on the label text so UI tests can locate them.
 */
const val TEST_PROMOTION_TIMER = "TEST_PROMOTION_TIMER"
const val TEST_PROMOTION_TIMER_LABEL = "TEST_PROMOTION_TIMER_LABEL"

@Composable
fun PromotionTimer(productVM: ProductDetailViewModel) {
    // Nothing is shown while the LiveData holds no value; the end time is compared with
    // SystemClock.uptimeMillis, so it must come from that same uptime clock rather than wall-clock
    // time.
    productVM.promotionEndUptimeMills.observeAsState().value?.let { endTime ->
        val timeLeft = (endTime - SystemClock.uptimeMillis())
        // Once the end is reached or passed, the whole timer leaves composition, which also
        // cancels the ticking effect below.
        if (timeLeft > 0L) {
            // Destructuring reads the state during composition, so each setCount schedules a
            // recomposition of this function.
            val (count, setCount) = remember { mutableStateOf(0) }

            // Bumps the counter every 100 ms so the remaining time is recomputed
            LaunchedEffect(timeLeft) {
                delay(100L)
                // The write triggers recomposition, timeLeft is recomputed with a new value, and
                // that new key relaunches the effect, so the loop runs until timeLeft is no longer
                // positive; count itself is never displayed.
                setCount(count + 1)
            }
            PromotionTimerContent(
                state = formatTime(timeLeft)
            )
        }
    }
}

@Composable
fun PromotionTimerContent(state: PromotionCountDownTimeState) {
    val timerBoxRowBackgroundColor = MaterialTheme.colorScheme.surface
    val width = LocalConfiguration.current.screenWidthDp.dp
    val timerContainerBackgroundColor = MaterialTheme.colorScheme.surfaceVariant
    val timerOutLineColor = MaterialTheme.colorScheme.outline
    // The value is passed to padding() without a side, so it applies to all four sides: 4 dp on
    // screens narrower than 360 dp, 16 dp otherwise.
    val startPadding = if (width < 360.dp) {
        4.dp
    } else {
        16.dp
    }
    // Clipping comes before background so the fill follows the rounded corners, and the border
    // reuses the same shape.
    Row(
        modifier = Modifier
            .testTag(TEST_PROMOTION_TIMER)
            .fillMaxWidth()
            .padding(startPadding)
            .clip(RoundedCornerShape(TIMER_CORNER_RADIUS.dp))
            .background(timerContainerBackgroundColor)
            .border(
                width = 2.dp,
                color = timerOutLineColor,
                shape = RoundedCornerShape(TIMER_CORNER_RADIUS.dp)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two weighted children split the row 60/40, so the label and the timer box keep that
        // proportion on any screen width.
        Text(
            text = stringResource(R.string.promotion_timer_label),
            modifier = Modifier
                .testTag(TEST_PROMOTION_TIMER_LABEL)
                .weight(0.6f)
                .padding(vertical = 8.dp, horizontal = 12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        Box(
            Modifier
                .weight(0.4f),
            contentAlignment = Alignment.TopStart
        ) {
            // Box draws children in order, so the canvas shape is painted first and the digit row
            // over it, both anchored top-left.
            TimerBackground(timerBoxRowBackgroundColor)
            Timer(
                state.hour,
                state.minute,
                state.second,
                state.millisecond,
                timerBoxRowBackgroundColor
            )
        }
    }
}

@Composable
private fun Timer(
    hour: String,
    minute: String,
    second: String,
    millisec: String,
    timerBoxRowBackgroundColor: Color
) {
    // Padding precedes background, so the fill sits inside an 8 dp horizontal and 4 dp vertical
    // inset, with only its top-left corner cut by 32 dp.
    Row(
        modifier = Modifier
            .padding(vertical = 4.dp, horizontal = 8.dp)
            .background(
                timerBoxRowBackgroundColor,
                CutCornerShape(topStart = 32.dp)
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(3.dp, alignment = Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TimerBox(hour, stringResource(R.string.timer_hour), isLastPos = false)
        TimerDivider()
        TimerBox(minute, stringResource(R.string.timer_minute), isLastPos = false)
        TimerDivider()
        TimerBox(second, stringResource(R.string.timer_second), isLastPos = false)
        TimerDivider()
        // Only this box holds the single tenths digit, so isLastPos gives it the narrower,
        // primary-coloured style.
        TimerBox(millisec, stringResource(R.string.timer_millisecond), isLastPos = true)
    }
}

@Composable
internal fun TimerBox(
    digits: String,
    label: String,
    isLastPos: Boolean
) {
    // The last box is 16 dp wide with primary and onPrimary colours; every other box is 24 dp wide
    // on surfaceVariant, room for two digits.
    val backgroundColor =
        if (isLastPos) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant
    val width =
        if (isLastPos) 16.dp else 24.dp
    val textColor = if (isLastPos) {
        MaterialTheme.colorScheme.onPrimary
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    Column(
        modifier = Modifier
            .background(backgroundColor)
            .width(width)
            .padding(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = digits,
            color = textColor,
            style = MaterialTheme.typography.titleSmall
        )
        Text(
            text = label,
            color = textColor,
            style = MaterialTheme.typography.bodySmall.copy(fontSize = 8.sp)
        )
    }
}

@Composable
private fun TimerDivider() {
    val color = MaterialTheme.colorScheme.onSurface
    Text(text = ":", color = color, style = MaterialTheme.typography.bodyMediumBold)
}

@Composable
private fun TimerBackground(backgroundColor: Color) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(42.dp)
    ) {
        // Start the path from the left of the canvas
        val leftPath = Path().apply {
            // A triangle whose right side is vertical at 5.6% of the width and whose long side
            // slopes to the bottom-left corner, giving the shape a slanted left edge.
            moveTo(0.056f * size.width, 0f * size.height)
            lineTo(0f * size.width, 1f * size.height)
            lineTo(0.056f * size.width, 1f * size.height)
            close()
        }

        // Given in pixels, not dp, so the rounding looks smaller on denser screens.
        val cornerRadius = CornerRadius(10f, 10f)
        val topRightTop = Offset(0.06f * size.width, 0f * size.height)
        val centerRect = Size(0.02f * size.width, size.height)
        val topRightStart = Offset(0.056f * size.width, 0f * size.height)

        // Drawing the path
        drawPath(path = leftPath, color = backgroundColor)

        // With no size given, drawRoundRect fills from topLeft to the canvas's bottom-right
        // corner, spanning 6% of the width to the right edge.
        drawRoundRect(
            topLeft = topRightTop,
            color = backgroundColor,
            cornerRadius = cornerRadius
        )

        // This 2%-wide strip starts at the triangle's right side and overlaps the rounded
        // rectangle's left edge, joining the two; at 200 px wide the triangle ends at 11.2 px, the
        // strip covers 11.2 to 15.2 px and the rounded rectangle starts at 12 px.
        drawRect(
            topLeft = topRightStart,
            color = backgroundColor,
            size = centerRect
        )
    }
}

/**
 * Removes whole hours, then minutes, then seconds from the remainder before computing tenths. For
 * 3,725,450 ms: 1 hour leaves 125,450, 2 minutes leave 5,450, 5 seconds leave 450, and 450 / 100
 * gives 4, so the result is "01", "02", "05", "4".
 */
fun formatTime(timeMillis: Long): PromotionCountDownTimeState {
    // Pads to at least two digits, using Locale.ENGLISH so digits stay ASCII under any device
    // locale; hours above 99 simply yield more digits.
    val formatTimeDigit = { value: Long ->
        String.format(Locale.ENGLISH, "%02d", value)
    }
    val hours = TimeUnit.MILLISECONDS.toHours(timeMillis)
    val minutes =
        TimeUnit.MILLISECONDS.toMinutes(timeMillis - TimeUnit.HOURS.toMillis(hours))
    val seconds =
        TimeUnit.MILLISECONDS.toSeconds(
            timeMillis -
                    TimeUnit.HOURS.toMillis(hours) -
                    TimeUnit.MINUTES.toMillis(minutes)
        )
    // Integer division by 100 keeps only tenths, so this field is always 0 to 9 for positive input
    // and is left unpadded.
    val milliSec = (timeMillis - TimeUnit.HOURS.toMillis(hours) -
            TimeUnit.MINUTES.toMillis(minutes) -
            TimeUnit.SECONDS.toMillis(seconds)
            ) / 100
    return PromotionCountDownTimeState(
        formatTimeDigit(hours),
        formatTimeDigit(minutes),
        formatTimeDigit(seconds),
        milliSec.toString()
    )
}

/**
 * Feeds a fixed state instead of the view model, so nothing counts down in the preview.
 */
@Preview
@Composable
private fun PromotionTimerPreview() {
    PreviewWrapper {
        PromotionTimerContent(
            PromotionCountDownTimeState("00", "59", "59", "9")
        )
    }
}

@Preview
@Composable
private fun PromotionTimerDarkModePreview() {
    PreviewWrapper {
        PromotionTimerContent(
            PromotionCountDownTimeState("00", "59", "59", "9")
        )
    }
}

@Preview
@Composable
private fun TimerBGPreview() {
    PreviewWrapper {
        TimerBackground(MaterialTheme.colorScheme.surface)
    }
}

@Preview
@Composable
private fun TimerPreview() {
    PreviewWrapper {
        Timer("00", "59", "59", "9", MaterialTheme.colorScheme.surface)
    }
}

@Preview
@Composable
private fun TimerBoxPreview() {
    PreviewWrapper {
        Row(
            modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceContainer),
            horizontalArrangement = Arrangement.Center
        ) {
            TimerBox("59", "minute", isLastPos = false)
        }
    }
}

/**
 * Shows the last-position style with one digit, matching the tenths field that formatTime
 * produces.
 */
@Preview
@Composable
private fun TimerBoxPrimaryPreview() {
    PreviewWrapper {
        Row(
            modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surfaceContainer),
            horizontalArrangement = Arrangement.Center
        ) {
            TimerBox("1", "minute", isLastPos = true)
        }
    }
}
