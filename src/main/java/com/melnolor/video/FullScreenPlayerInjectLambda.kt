package com.melnolor.video

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils

class FullScreenPlayerInjectLambda(
    val componentCallbacks: ComponentCallbacks,
    val qualifier: p8.a_2?,
    val parameters: Function0<*>?
) : () -> Any? {
    override fun invoke(): Any? {
        // Resolves afresh from the componentCallbacks scope on every call; nothing is cached here.
        return ViewUtils.getScope(componentCallbacks).b(parameters, VideoPlayerMarker::class, qualifier)
    }
}
