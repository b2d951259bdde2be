package com.melnolor.account

import android.content.ComponentCallbacks
import kotlin.reflect.jvm.internal.impl.descriptors.t_2
import pd.a
import repository.SettingsRepository

/**
 * Resolves the [SettingsRepository] for [AddressListActivity] from the component's scope.
 */
class AddressListActivityInjectSettingsRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a?,
    private val parameters: (() -> Any?)?,
) : () -> SettingsRepository {
    /**
     * Resolution runs on every invoke. The qualifier and parameters may be null and are passed
     * through unchanged with the SettingsRepository class.
     */
    override fun invoke(): SettingsRepository =
        t_2.k(callbacks).b(
            parameters,
            SettingsRepository::class,
            qualifier,
        )
}
