/*
 * Provides an empty-state screen, direction-based rectangle geometry for choosing the next focus
 * target, a lazily built three-dot vector icon and two small object helpers. Each geometry helper
 * switches on View.FOCUS_LEFT, RIGHT, UP or DOWN and throws IllegalArgumentException for any other
 * value. isBetterCandidate builds on isOverlapInDirection and getEdgeGap to decide whether a
 * candidate rect should replace the current best. getMoreVertIcon caches its result in the
 * top-level moreVertIcon field and builds the path only while that field is null.
 */
package app.list.ui

import android.graphics.Rect
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import buttons.KoganButton
import com.melnolor.compose.composables.MelnolorButtonWidthPolicy
import com.melnolor.products.wishlist.WishlistActionHandler
import naming.qualifiedClassName
import scope.KClassWrapper
import kotlin.math.abs

/**
 * Centers a full-size column holding an illustration, the title, the description and a button
 * wired to onButtonClick, separated by 24, 16 and 32 dp gaps.
 */
@Composable
fun EmptyState(
    modifier: Modifier,
    tint: Color?,
    title: String,
    description: String,
    onButtonClick: WishlistActionHandler,
    buttonText: String,
) {
    // The caller's modifier comes first, so its size or padding applies outside the filled
    // background and the 16 dp horizontal inset.
    Column(
        modifier = modifier.then(
            Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background, RectangleShape)
                .padding(horizontal = 16.dp),
        ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With contentDescription null, accessibility services treat the image as decorative.
        Image(
            painter = painterResource(id = 2131231170),
            contentDescription = null,
            modifier = Modifier.size(112.dp),
            colorFilter = null,
        )
        Spacer(modifier = Modifier.height(24.dp))
        Text(
            text = title,
            modifier = Modifier,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = description,
            modifier = Modifier,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(modifier = Modifier.height(32.dp))
        KoganButton(onClick = onButtonClick, widthPolicy = MelnolorButtonWidthPolicy.Wrap) {
            Text(text = buttonText)
        }
    }
}

/**
 * True when both of the candidate's edges lie further in the given direction than the focused
 * rect's matching edges. For FOCUS_LEFT, focused 100..200 and candidate 0..150 give 200 > 150 and
 * 100 > 0, so true. Candidate 150..250 fails both tests.
 */
fun isPastInDirection(direction: Int, focused: Rect, candidate: Rect): Boolean {
    return when (direction) {
        View.FOCUS_LEFT -> (focused.right > candidate.right || focused.left >= candidate.right) && focused.left > candidate.left
        View.FOCUS_RIGHT -> (focused.left < candidate.left || focused.right <= candidate.left) && focused.right < candidate.right
        View.FOCUS_UP -> (focused.bottom > candidate.bottom || focused.top >= candidate.bottom) && focused.top > candidate.top
        View.FOCUS_DOWN -> (focused.top < candidate.top || focused.bottom <= candidate.top) && focused.bottom < candidate.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Measures the center offset across the axis of travel: vertical for LEFT/RIGHT, horizontal for
 * UP/DOWN. Halving truncates, so top 0 height 100 (center 50) against top 80 height 41 (center
 * 100) gives 50.
 */
fun getCenterDistance(direction: Int, focused: Rect, candidate: Rect): Int {
    return when (direction) {
        View.FOCUS_LEFT,
        View.FOCUS_RIGHT,
        -> abs((focused.top + focused.height() / 2) - (candidate.top + candidate.height() / 2))
        View.FOCUS_UP,
        View.FOCUS_DOWN,
        -> abs((focused.left + focused.width() / 2) - (candidate.left + candidate.width() / 2))
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * True when the rects share any span perpendicular to travel. Bounds are inclusive, so for LEFT a
 * focused span of 0..100 and an adjacent span of 100..200 count as overlapping.
 */
fun isOverlapInDirection(direction: Int, focused: Rect, adjacent: Rect): Boolean {
    return when (direction) {
        View.FOCUS_LEFT,
        View.FOCUS_RIGHT,
        -> focused.bottom >= adjacent.top && focused.top <= adjacent.bottom
        View.FOCUS_UP,
        View.FOCUS_DOWN,
        -> focused.right >= adjacent.left && focused.left <= adjacent.right
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Gap between the focused leading edge and the candidate's near edge, clamped to 0 on touch or
 * overlap. For FOCUS_RIGHT, focused.right 200 and candidate.left 250 give 50, while candidate.left
 * 150 gives 0.
 */
fun getEdgeGap(direction: Int, focused: Rect, candidate: Rect): Int {
    return when (direction) {
        View.FOCUS_LEFT -> maxOf(0, focused.left - candidate.right)
        View.FOCUS_RIGHT -> maxOf(0, candidate.left - focused.right)
        View.FOCUS_UP -> maxOf(0, focused.top - candidate.bottom)
        View.FOCUS_DOWN -> maxOf(0, candidate.top - focused.bottom)
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
}

/**
 * Steps run in order and each can return early, so later steps only ever see an in-beam candidate
 * and an out-of-beam best.
 */
fun isBetterCandidate(direction: Int, focused: Rect, candidate: Rect, currentBest: Rect): Boolean {
    val candidateOverlaps = isOverlapInDirection(direction, focused, candidate)
    val bestOverlaps = isOverlapInDirection(direction, focused, currentBest)
    // Only a candidate inside the beam can beat a current best outside of it.
    if (bestOverlaps || !candidateOverlaps) {
        return false
    }
    val bestNotInDirection = when (direction) {
        View.FOCUS_LEFT -> focused.left < currentBest.right
        View.FOCUS_UP -> focused.top < currentBest.bottom
        View.FOCUS_RIGHT -> focused.right > currentBest.left
        View.FOCUS_DOWN -> focused.bottom > currentBest.top
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    // A best whose near edge has not fully passed the focused edge loses to any in-beam candidate.
    if (bestNotInDirection) {
        return true
    }
    // Horizontal moves end here in the candidate's favour, so only UP and DOWN reach the distance
    // test.
    if (direction == View.FOCUS_LEFT || direction == View.FOCUS_RIGHT) {
        return true
    }
    val edgeGap = getEdgeGap(direction, focused, candidate)
    // Distance from the focused rect to the far edge of the current best.
    val bestFarEdgeDistance = when (direction) {
        View.FOCUS_LEFT -> focused.left - currentBest.left
        View.FOCUS_UP -> focused.top - currentBest.top
        View.FOCUS_RIGHT -> currentBest.right - focused.right
        View.FOCUS_DOWN -> currentBest.bottom - focused.bottom
        else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
    }
    // The floor of 1 lets a touching candidate (gap 0) still win. For FOCUS_DOWN with
    // focused.bottom 100, a candidate at top 150 (gap 50) beats a best ending at 300 (distance
    // 200) but not one ending at 120 (distance 20).
    return edgeGap < maxOf(1, bestFarEdgeDistance)
}

/**
 * The path draws three closed circles of radius 2 centered at x 12 and y 6, 12 and 18 on the
 * icon's grid.
 */
fun getMoreVertIcon(): ImageVector {
    moreVertIcon?.let { return it }
    val icon = materialIcon(name = "Filled.MoreVert") {
        materialPath {
            moveTo(12.0f, 8.0f)
            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f)
            reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            close()
            moveTo(12.0f, 10.0f)
            curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            close()
            moveTo(12.0f, 16.0f)
            curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f)
            reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f)
            reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f)
            close()
        }
    }
    moreVertIcon = icon
    return icon
}

/**
 * Joins the qualifiedClassName result with hashCode in decimal, so a hash of 255 yields name@255;
 * a class that overrides hashCode changes the suffix.
 */
fun objectIdentityString(value: Any): String {
    return "${qualifiedClassName(value::class)}@${value.hashCode()}"
}

/**
 * Wraps the runtime class, so a subclass instance yields the subclass.
 */
fun toKClass(value: Any): KClassWrapper {
    return KClassWrapper(value::class)
}

var placeholderIcon: ImageVector? = null

// Built on first request and reused afterwards.
var moreVertIcon: ImageVector? = null
