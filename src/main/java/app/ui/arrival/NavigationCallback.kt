/*
 * Lets a stored no-argument function be passed where a Function0<Unit> click action is expected,
 * and discards whatever that function returns.
 */
package app.ui.arrival

/**
 * Wraps a callback for several composables; every [kind] simply runs [callback].
 */
public final class NavigationCallback(
    @JvmField val callback: Function0<*>,
    @JvmField val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        // Kinds outside 0 to 23, including negative ones, reach the else branch, which makes the
        // same call. ArrivalMessageContent passes kind 0 when it builds its dismiss action.
        when (kind) {
            0 -> callback()
            1 -> callback()
            2 -> callback()
            3 -> callback()
            4 -> callback()
            5 -> callback()
            6 -> callback()
            7 -> callback()
            8 -> callback()
            9 -> callback()
            10 -> callback()
            11 -> callback()
            12 -> callback()
            13 -> callback()
            14 -> callback()
            15 -> callback()
            16 -> callback()
            17 -> callback()
            18 -> callback()
            19 -> callback()
            20 -> callback()
            21 -> callback()
            22 -> callback()
            23 -> callback()
            else -> callback()
        }
    }
}
