/*
 * Reuses the current holder when its value equals the new value; otherwise wraps the value in a
 * fresh StaticValueHolder.
 */
package androidx.compose.runtime

class Y0_2(function: () -> Any?) : p0_2(function) {
    override fun b(currentHolder: X0_2?, value: Any?): X0_2 {
        return if (currentHolder == null || currentHolder.value != value) {
            StaticValueHolder(value)
        } else {
            currentHolder
        }
    }
}
