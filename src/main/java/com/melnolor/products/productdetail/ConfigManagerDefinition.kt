/*
 * Builds the ConfigManager2 that productDetailsModule registers as a single, so one instance is
 * built on first request and shared by every view model here.
 */
package com.melnolor.products.productdetail

import com.norvotec.api.ApiClient
import com.norvotec.managers.ConfigManager2
import com.norvotec.managers.ConfigStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SettingsRepository

internal val ConfigManagerDefinition =
    { scope: Scope, params: ParametersHolder ->
        ConfigManager2(
            repository = scope.get<SettingsRepository>(),
            storage = scope.get<ConfigStorage>(),
            apiClient = scope.get<ApiClient>()
        )
    }
