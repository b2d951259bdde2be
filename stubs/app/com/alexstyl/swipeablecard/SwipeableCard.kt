// Stand-in for com.alexstyl:swipeablecard (the Tinder-like swipeable card modifier for Compose),
// which no registry here serves. Only the members the app calls: Direction, SwipeableCardState
// (offset, swipedDirection, swipe) and Modifier.swipableCard.
package com.alexstyl.swipeablecard

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

enum class Direction { Left, Right, Up, Down }

/** Where the card is dragged to, and the direction it left in once swiped (null until then). */
class SwipeableCardState(internal val maxWidth: Float, internal val maxHeight: Float) {
    val offset = Animatable(Offset(0f, 0f), Offset.VectorConverter)

    var swipedDirection: Direction? by mutableStateOf(null)
        private set

    internal suspend fun reset() {
        offset.animateTo(Offset(0f, 0f), tween(400))
    }

    /** Animates the card off screen in [direction] and records it as swiped. */
    suspend fun swipe(direction: Direction, animationSpec: AnimationSpec<Offset> = tween(400)) {
        val endX = maxWidth * 1.5f
        val endY = maxHeight
        when (direction) {
            Direction.Left -> offset.animateTo(Offset(x = -endX, y = offset.value.y), animationSpec)
            Direction.Right -> offset.animateTo(Offset(x = endX, y = offset.value.y), animationSpec)
            Direction.Up -> offset.animateTo(Offset(x = offset.value.x, y = -endY), animationSpec)
            Direction.Down -> offset.animateTo(Offset(x = offset.value.x, y = endY), animationSpec)
        }
        swipedDirection = direction
    }

    internal suspend fun drag(x: Float, y: Float) {
        offset.animateTo(Offset(x, y))
    }
}

/**
 * Lets the card be dragged; released beyond a quarter of the width (or height), it is swiped away
 * in that direction unless the direction is blocked, otherwise it springs back.
 */
fun Modifier.swipableCard(
    state: SwipeableCardState,
    onSwiped: (Direction) -> Unit,
    onSwipeCancel: () -> Unit = {},
    blockedDirections: List<Direction> = listOf(Direction.Up, Direction.Down),
): Modifier = pointerInput(Unit) {
    coroutineScope {
        detectDragGestures(
            onDragCancel = {
                launch {
                    state.reset()
                    onSwipeCancel()
                }
            },
            onDrag = { change, dragAmount ->
                launch {
                    val summed = state.offset.targetValue + dragAmount
                    change.consume()
                    state.drag(
                        summed.x.coerceIn(-state.maxWidth, state.maxWidth),
                        summed.y.coerceIn(-state.maxHeight, state.maxHeight),
                    )
                }
            },
            onDragEnd = {
                launch {
                    val target = state.offset.targetValue
                    val direction = if (abs(target.x) > abs(target.y)) {
                        if (target.x > 0) Direction.Right else Direction.Left
                    } else {
                        if (target.y > 0) Direction.Down else Direction.Up
                    }
                    val travelled = when (direction) {
                        Direction.Left, Direction.Right -> abs(target.x) > state.maxWidth / 4
                        Direction.Up, Direction.Down -> abs(target.y) > state.maxHeight / 4
                    }
                    if (!travelled || direction in blockedDirections) {
                        state.reset()
                        onSwipeCancel()
                    } else {
                        state.swipe(direction)
                        onSwiped(direction)
                    }
                }
            },
        )
    }
}.graphicsLayer {
    translationX = state.offset.value.x
    translationY = state.offset.value.y
    rotationZ = (state.offset.value.x / 60).coerceIn(-40f, 40f)
}
