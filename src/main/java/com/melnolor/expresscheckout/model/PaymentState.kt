package com.melnolor.expresscheckout.model

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import com.melnolor.R
import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.common.errors.toApiException
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.expresscheckout.PaymentStateFragment
import com.norvotec.refactormodel.RefactorOrder

/**
 * Represents the different states a payment can move through during payment processing.
 */
interface PaymentState {
    /**
     * Some states are self-contained and can continue within their own Compose UI.
     */
    interface ContinueInCompose : PaymentState {
        val requiresFullscreen: Boolean

        @Composable
        fun Content(
            onStateChange: (PaymentState?) -> Unit
        )
    }

    interface ContinueInNewActivity : PaymentState {
        fun createIntent(context: Context): Intent
        suspend fun onActivityResult(caller: Activity, resultCode: Int, data: Intent?): PaymentState?
    }

    /**
     * Some states need to present a fragment to continue.
     * The fragment's result is handed back via [onFragmentResult].
     */ interface ContinueInFragment<T : Any?> : PaymentState {
        /**
         * Fragment states take the full screen unless an implementation overrides this.
         */
        val requiresFullscreen: Boolean
            get() = true

        /**
         * Casts the untyped fragment result to [T] and forwards it to [onFragmentResult].
         */
        suspend fun onFragmentResultUnchecked(fragment: PaymentStateFragment<*>, result: Any?): PaymentState? {
            // The cast is unchecked because T is erased at runtime. A result of the wrong type is
            // not caught here; it fails later, where onFragmentResult uses the value.
            @Suppress("UNCHECKED_CAST")
            return onFragmentResult(fragment, result as T)
        }

        suspend fun onFragmentResult(fragment: PaymentStateFragment<*>, result: T?): PaymentState?

        fun createFragment(): PaymentStateFragment<T>
    }

    /**
     * Sealed, so a `when` over outcomes can be exhaustive; new outcomes must be declared in this
     * package and module.
     */
    sealed interface WithOutcome : PaymentState

    object Completed : WithOutcome

    data class OrderUpdated(val updatedOrder: RefactorOrder) : WithOutcome

    data class Failure(
        val error: String? = null,
        val throwable: Throwable? = null,
        val updatedOrder: RefactorOrder? = null,
    ) : WithOutcome {
        /**
         * Only the throwable is kept; error text and updatedOrder stay null.
         */
        constructor(r: ResultOrFailure.Failure<*>) : this(throwable = r.error)


        /**
         * Fallback order: explicit error text, then the throwable's API-exception text, then the
         * generic message. Only null falls through.
         */
        fun displayText(resolver: ResourceResolver) = error
            ?: throwable?.toApiException()?.displayText(resolver)
            ?: resolver.getString(R.string.general_error)
    }

    data class Cancelled(val reason: String? = null) : WithOutcome

    data class Redirect(
        val targetUrl: String,

        /**
         * Indicate the order has been updated.
         * Optional
         */
        val updatedOrder: RefactorOrder? = null,
    ) : WithOutcome
}
