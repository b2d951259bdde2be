/*
 * A deferred lookup that resolves the VideoPlayerMarker binding from the component's Koin scope,
 * using the stored qualifier and parameter factory. Nothing is resolved until invoke is called.
 */
package com.melnolor.video

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class FullScreenPlayerInjectLambda(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: Function0<ParametersHolder>?
) : () -> Any? {
    @OptIn(KoinInternalApi::class)
    override fun invoke(): Any? {
        return componentCallbacks.getKoinScope().get<VideoPlayerMarker>(VideoPlayerMarker::class, qualifier, parameters)
    }
}
