/*
 * Wraps another UrlAction and, when a remote config flag is on, asks the backend to convert the
 * wrapped url into a destination before acting. The destination is offered to the companion's
 * ordered factory list, and the first factory that returns a non-null action handles the link
 * instead of the delegate. If the flag is off, the backend call fails, or no factory matches, the
 * delegate handles the link unchanged. Both entry points follow this same path: one takes
 * OpenArgs, the other takes an explicit owner, bundle and context.
 */
package com.melnolor.deeplink.links

import android.content.Context
import reporting.ErrorReporter
import customer.CustomerSource
import app.result.Failure
import app.result.Success
import com.melnolor.ComposeViewOwner
import com.melnolor.manager.ApiClientBundle
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import okhttp3.HttpUrl
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * Any UrlAction member not overridden here is forwarded to delegate through Kotlin interface
 * delegation.
 */
class DelayDeeplinkManagerUrlAction(private val delegate: UrlAction) : UrlAction by delegate {

    override suspend fun handleLink(openArgs: OpenArgs) {
        val deeplinkManager = openArgs.deeplinkManager
        val backendDeepLinkingEnabled =
            deeplinkManager.clientConfig.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_K3_DEEP_LINKING)
        // With the flag off, no network call is made and the result is the same as calling the
        // delegate directly.
        if (!backendDeepLinkingEnabled) {
            delegate.handleLink(openArgs)
            return
        }

        // Ask the backend what the url resolves to
        val destinationResult = try {
            // The url is sent in its full string form, and any exception from the call becomes a
            // Failure instead of escaping.
            Success(
                deeplinkManager.apiClient
                    .apiService
                    .convertDeepLink(delegate.url.toString())
            )
        } catch (e: Throwable) {
            Failure(e)
        }

        val error = destinationResult.exceptionOrNull()
        // Catching Throwable also catches coroutine cancellation, so it is rethrown here to stop
        // the caller rather than fall back to the delegate.
        if (error is CancellationException) throw error
        // Other errors are recorded but not rethrown, and the when below then sends the link to
        // the delegate.
        if (error != null) ErrorReporter.getInstance().recordException(error)

        when (destinationResult) {
            is Failure -> delegate.handleLink(openArgs)
            is Success -> {
                //Find the correct implementation
                val factory = actions.asSequence()
                    .mapNotNull { it.fromDestination(delegate.url, destinationResult.value) }
                    .firstOrNull()

                // mapNotNull on a sequence is lazy, so factories after the first match are never
                // asked; if the second ProductDeepLinkActionFactory matches, the other 16 entries
                // are not evaluated. A null factory means every entry returned null.
                if (factory == null) {
                    Timber.d("Unhandled -> ${destinationResult.value}")
                    delegate.handleLink(openArgs)
                } else {
                    Timber.d("Handled -> ${factory.javaClass}")
                    factory.handleLink(openArgs)
                }
            }
        }
    }

    /**
     * This mirrors handleLink step for step but reads config and the api client from bundle, so
     * the two paths must be kept in step.
     */
    override suspend fun handleLinkWithContext(
        owner: ComposeViewOwner,
        bundle: ApiClientBundle,
        customerSource: CustomerSource,
        context: Context
    ) {
        val backendDeepLinkingEnabled = bundle.clientConfig.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_K3_DEEP_LINKING)
        if (!backendDeepLinkingEnabled) {
            delegate.handleLinkWithContext(owner, bundle, customerSource, context)
            return
        }

        // Ask the backend what the url resolves to
        val destinationResult = try {
            Success(
                bundle.apiClient
                    .apiService
                    .convertDeepLink(delegate.url.toString())
            )
        } catch (e: Throwable) {
            Failure(e)
        }

        val error = destinationResult.exceptionOrNull()
        // The cancellation check comes before reporting so that cancellation is never recorded as
        // an error.
        if (error is CancellationException) throw error
        if (error != null) ErrorReporter.getInstance().recordException(error)

        when (destinationResult) {
            is Failure -> delegate.handleLinkWithContext(owner, bundle, customerSource, context)
            is Success -> {
                //Find the correct implementation
                val factory = actions.asSequence()
                    .mapNotNull { it.fromDestination(delegate.url, destinationResult.value) }
                    .firstOrNull()

                if (factory == null) {
                    Timber.d("Unhandled -> ${destinationResult.value}")
                    delegate.handleLinkWithContext(owner, bundle, customerSource, context)
                } else {
                    Timber.d("Handled -> ${factory.javaClass}")
                    factory.handleLinkWithContext(owner, bundle, customerSource, context)
                }
            }
        }
    }

    /**
     * The delegate's url is exposed here, and it is the same value sent to the backend and passed
     * to each factory.
     */
    override val url: HttpUrl
        get() = delegate.url

    override val isAvailable: Boolean
        get() = delegate.isAvailable

    /**
     * The companion list is shared by every instance and both entry points, and an entry's
     * position, not its number, decides which action wins.
     */
    companion object {
        // The entries are iterated through in order, the first match wins.
        private val actions = listOf(
            ProductDeepLinkActionFactory(0),
            ProductDeepLinkActionFactory(1),
            ProductDeepLinkActionFactory(2),
            DeepLinkActionFactoryImpl(10),
            DeepLinkActionFactoryImpl(4),
            DeepLinkActionFactoryImpl(1),
            DeepLinkActionFactoryImpl(9),
            DeepLinkActionFactoryImpl(13),
            DeepLinkActionFactoryImpl(6),
            DeepLinkActionFactoryImpl(8),
            DeepLinkActionFactoryImpl(0),
            DeepLinkActionFactoryImpl(11),
            DeepLinkActionFactoryImpl(7),
            DeepLinkActionFactoryImpl(12),
            DeepLinkActionFactoryImpl(14),
            DeepLinkActionFactoryImpl(2),
            DeepLinkActionFactoryImpl(3),
            DeepLinkActionFactoryImpl(5),
        )
    }
}
