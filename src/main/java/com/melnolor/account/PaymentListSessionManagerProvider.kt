package com.melnolor.account

import android.content.ComponentCallbacks
import com.norvotec.managers.SessionManager
import di.DependencyQualifier
import kotlin.reflect.jvm.internal.impl.descriptors.t_2

/**
 * Nothing is cached here: each invoke repeats the call with the same callbacks, qualifier and
 * parameters.
 */
class PaymentListSessionManagerProvider(private val callbacks: ComponentCallbacks, private val qualifier: DependencyQualifier?, private val parameters: (() -> Any?)?) : () -> SessionManager {

    override fun invoke(): SessionManager {
        return t_2.k(callbacks).b(parameters, SessionManager::class, qualifier)
    }
}
