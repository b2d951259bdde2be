package com.melnolor.account

import android.content.ComponentCallbacks
import di.DependencyQualifier
import kotlin.reflect.jvm.internal.impl.descriptors.t_2
import repository.SettingsRepository

/**
 * Each invoke repeats the call with the stored callbacks, qualifier and parameters; no result is
 * kept.
 */
class UpdateQffSettingsRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: DependencyQualifier?,
    private val parameters: (() -> Any?)?
) : () -> SettingsRepository {
    override fun invoke(): SettingsRepository {
        return t_2.k(callbacks).b(parameters, SettingsRepository::class, qualifier)
    }
}
