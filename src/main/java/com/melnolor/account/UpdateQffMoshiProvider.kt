package com.melnolor.account

import android.content.ComponentCallbacks
import com.squareup.moshi.Moshi
import di.DependencyQualifier
import kotlin.reflect.jvm.internal.impl.descriptors.t_2

/**
 * Holds no Moshi instance; each invoke repeats the call with the stored arguments.
 */
class UpdateQffMoshiProvider(private val callbacks: ComponentCallbacks, private val qualifier: DependencyQualifier?, private val parameters: (() -> Any?)?) : () -> Moshi {
    override fun invoke(): Moshi {
        return t_2.k(callbacks).b(parameters, Moshi::class, qualifier)
    }
}
