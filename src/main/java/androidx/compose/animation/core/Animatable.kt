package androidx.compose.animation.core

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import animation.AnimationFactory
import kotlin.coroutines.cancellation.CancellationException

/**
 * Frame values land in c; targetValue and isRunning are separate snapshot states that only
 * animateTo, snapTo, stop and a() write, each inside the mutex.
 */
public class Animatable<T, V : AnimationVector>(
    initialValue: T,
    public val typeConverter: TwoWayConverter<T, V>,
    private val visibilityThreshold: T? = null,
    label: String = "Animatable",
) {
    public var f: T? = null
    public var g: T? = null

    /**
     * AnimationState holds the internal state of Animatable. It is the single source of truth, and
     * is acting as the backing state for Animatable.
     */
    internal val c: AnimationState<T, V> = AnimationState(typeConverter, initialValue)

    /**
     * [targetValue] of an [Animatable] represents the target of the animation being launched by
     * the most recent call to [animateTo].
     *
     * Note: Do not modify targetValue directly. It should only be modified by calls to [animateTo].
     */
    public var targetValue: T by mutableStateOf(initialValue)
        private set

    /**
     * [isRunning] indicates whether there is an animation in-flight, i.e. when [Animatable] is
     * launched via [animateTo] and before the animation ends.
     */
    public var isRunning: Boolean by mutableStateOf(false)
        private set

    /**
     * [value] represents the current value of the animation.
     */
    public val value: T
        get() = c.value

    private val mutatorMutex: MutatorMutex = MutatorMutex()

    /**
     * The default [AnimationSpec] that this [Animatable] will use when no [AnimationSpec] is
     * provided to [Animatable.animateTo].
     */
    public val defaultSpringSpec: SpringSpec<T> = SpringSpec(
        visibilityThreshold = visibilityThreshold
    )

    // Unbounded lower and upper limits matching the dimension of the vector
    private val j: AnimationVector = when (c.velocityVector) {
        is AnimationVector1D -> b_2.e
        is AnimationVector2D -> b_2.f
        is AnimationVector3D -> b_2.g
        else -> b_2.h
    }
    private val k: AnimationVector = when (c.velocityVector) {
        is AnimationVector1D -> b_2.a
        is AnimationVector2D -> b_2.b
        is AnimationVector3D -> b_2.c
        else -> b_2.d
    }
    /**
     * Active lower (l) and upper (m) bounds, starting at the unbounded j and k; d() clamps each
     * component into [l, m].
     */
    private var l: AnimationVector = j
    private var m: AnimationVector = k

    /**
     * Starts animation to bring [value] to the target [targetValue], using the
     * parameters specified in [animationSpec], and the velocity specified in
     * [initialVelocity].
     *
     * @param targetValue target value of the animation
     * @param animationSpec animation configuration
     * @param initialVelocity initial velocity of the animation, the current velocity by default
     * @param block called on each frame of the animation
     */
    public suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec<T> = defaultSpringSpec,
        initialVelocity: T = typeConverter.convertFromVector(c.velocityVector),
        block: ((Animatable<T, V>) -> Unit)? = null
    ): AnimationResult<T, V> {
        val initialValue = value
        val animation = AnimationFactory.targetBasedAnimation(
            animationSpec, typeConverter, initialValue, targetValue, initialVelocity
        )
        // Read before mutate, because taking the mutex cancels any running animation, whose a()
        // would reset lastFrameTimeNanos to Long.MIN_VALUE.
        val startTime = c.lastFrameTimeNanos
        return mutatorMutex.mutate {
            // endState begins with the requested velocity and no frame time, so frame timing
            // starts fresh from startTime.
            val endState = c.copy(
                velocityVector = typeConverter.convertToVector(initialVelocity),
                lastFrameTimeNanos = Long.MIN_VALUE
            )
            var clampingNeeded = false
            try {
                c.velocityVector = typeConverter.convertToVector(initialVelocity)
                this@Animatable.targetValue = animation.targetValue
                isRunning = true
                endState.animate(animation, startTime) {
                    updateState(c)
                    // On a bound hit, c and endState both take the clamped value, block still sees
                    // it once, and the run is cancelled and reported as BoundReached.
                    val clamped = d(value)
                    if (clamped != value) {
                        c.value = clamped
                        endState.value = clamped
                        block?.invoke(this@Animatable)
                        cancelAnimation()
                        clampingNeeded = true
                    } else {
                        block?.invoke(this@Animatable)
                    }
                }
                val endReason = if (clampingNeeded) {
                    AnimationEndReason.BoundReached
                } else {
                    AnimationEndReason.Finished
                }
                // Runs on both the normal and cancelled paths, so isRunning never stays true and
                // the next default initialVelocity starts from a reset vector.
                a()
                AnimationResult(endState, endReason)
            } catch (e: CancellationException) {
                a()
                throw e
            }
        }
    }

    private fun d(value: T): T {
        // While the bounds are still the unbounded defaults, no vector conversion is done.
        return if (l == j && m == k) {
            value
        } else {
            var changed = false

            val vecToClamp = typeConverter.convertToVector(value)
            // Each component is clamped on its own: with l[i] = 0 and m[i] = 10, a component of 12
            // becomes 10 and the others stay as they are.
            repeat(vecToClamp.size) { i ->
                if (vecToClamp[i] < l[i] || vecToClamp[i] > m[i]) {
                    vecToClamp[i] = vecToClamp[i].coerceIn(l[i], m[i])
                    changed = true
                }
            }
            // The same instance comes back when nothing moved, so the caller's clamped != value
            // check stays false.
            if (changed) {
                typeConverter.convertFromVector(vecToClamp)
            } else {
                value
            }
        }
    }

    private fun a() {
        c.apply {
            velocityVector.reset()
            lastFrameTimeNanos = Long.MIN_VALUE
        }
        isRunning = false
    }

    public suspend fun snapTo(targetValue: T) {
        // Goes through the mutex so a running animateTo is cancelled before the value jumps.
        mutatorMutex.mutate {
            a()
            c.value = targetValue
            this@Animatable.targetValue = targetValue
        }
    }

    public suspend fun stop() {
        mutatorMutex.mutate {
            // Leave c.value as the current value
            c.isRunning = false
            this@Animatable.targetValue = c.value
        }
    }
}
