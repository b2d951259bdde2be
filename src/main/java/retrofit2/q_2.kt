/*
 * Runs a built call as the body of a suspend function. d.d turns input into a call, and the
 * trailing argument is taken as the caller's continuation. When e is false the work goes to u.b.
 * Otherwise the call is started through T with a cancellable continuation, and its result or the
 * suspended marker is returned.
 */
package retrofit2

import com.google.android.gms.internal.location.k_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuationImpl

class q_2(
    factory: S_2,
    callFactory: okhttp3.i_2,
    converter: m_2,
    @JvmField val d: g_2,
    @JvmField val e: Boolean
) : s(factory, callFactory, converter) {
    override fun a(input: x_2, args: Array<Any?>): Any? {
        val call = d.d(input) as e
        // Under the suspend calling convention the continuation is always the last argument.
        val continuation = args[args.size - 1] as Continuation<Any?>
        var r0: Any?
        try {
            if (!e) {
                r0 = u.b(call, continuation)
            } else {
                val cancellableContinuationImpl = CancellableContinuationImpl<Any?>(continuation.intercepted(), 1)
                cancellableContinuationImpl.initCancellability()
                cancellableContinuationImpl.invokeOnCancellation(`KotlinExtensions$await$4$1`(call))
                call.T(k_2(cancellableContinuationImpl, 26))
                r0 = cancellableContinuationImpl.getResult()
                val coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED
            }
            return r0
        } catch (e2: VirtualMachineError) {
            throw e2
        } catch (e3: ThreadDeath) {
            throw e3
        } catch (e4: LinkageError) {
            throw e4
        } catch (e5: Throwable) {
            return u.p(e5, continuation)
        }
    }
}
