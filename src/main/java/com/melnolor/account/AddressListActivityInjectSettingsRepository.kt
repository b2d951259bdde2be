/*
 * Wraps a Koin lookup as a function object. Each invoke asks the scope from ViewUtils.getScope for
 * a SettingsRepository, using the stored qualifier and parameters. Nothing is cached, so every
 * call repeats the lookup.
 */
package com.melnolor.account

import android.content.ComponentCallbacks
import com.melnolor.utils.ViewUtils
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import repository.SettingsRepository

/**
 * Resolves the [SettingsRepository] for [AddressListActivity] from the component's scope.
 */
class AddressListActivityInjectSettingsRepository(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> SettingsRepository {
    /**
     * Koin's get throws when the scope has no matching definition, so a missing binding fails at
     * call time rather than at construction.
     */
    override fun invoke(): SettingsRepository =
        ViewUtils.getScope(callbacks).get(
            SettingsRepository::class,
            qualifier,
            parameters,
        )
}
