/*
 * Resolves a SettingsRepository from the Koin scope that ViewUtils.getScope returns for the stored
 * component. Each invoke looks it up again with the stored qualifier and parameters.
 */
package com.melnolor.account

import android.content.ComponentCallbacks
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.melnolor.utils.ViewUtils
import repository.SettingsRepository

class UpdateQffSettingsRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SettingsRepository {
    override fun invoke(): SettingsRepository {
        return ViewUtils.getScope(callbacks).get(SettingsRepository::class, qualifier, parameters)
    }
}
