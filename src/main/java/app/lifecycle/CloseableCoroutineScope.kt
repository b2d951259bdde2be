package app.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * [CoroutineScope] over [context] that cancels it when closed. Can be used with [AutoCloseable]
 * helper classes like [CloseableRegistry]
 */
class CloseableCoroutineScope(
    val context: CoroutineContext,
) : AutoCloseable, CoroutineScope {
    /**
     * Cancels the Job in the context along with its children; a context without a Job is left as
     * is.
     */
    override fun close() {
        context.cancel()
    }

    override val coroutineContext: CoroutineContext
        get() = context
}
