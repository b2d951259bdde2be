package app.ui.arrival

/**
 * Wraps a callback for several composables; every [kind] simply runs [callback].
 */
public final class DispatchCallback(
    @JvmField val callback: Function0<*>,
    @JvmField val kind: Int
) : Function0<Unit> {

    /**
     * kind only picks a branch; every branch, including else, runs the same callback.
     */
    override fun invoke() {
        when (kind) {
            0 -> callback()
            1 -> callback()
            2 -> callback()
            3 -> callback()
            4 -> callback()
            else -> callback()
        }
    }
}
