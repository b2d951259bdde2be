/*
 * Runs the suspend block a in a scope built from the given context. c() cancels any still-running
 * job and launches a new one, while a() and b() cancel the current job with
 * LeftCompositionCancellationException and clear it.
 */
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class T_2(context: CoroutineContext, @JvmField val a: suspend CoroutineScope.() -> Unit) : w0_2 {
    @JvmField
    var c: Job? = null

    @JvmField
    val b: CoroutineScope = CoroutineScope(context)

    override fun a() {
        c?.cancel(LeftCompositionCancellationException())
        c = null
    }

    override fun b() {
        c?.cancel(LeftCompositionCancellationException())
        c = null
    }

    override fun c() {
        c?.cancel("Old job was still running!")
        c = b.launch(block = a)
    }
}
