/*
 * Builds a K1ModalViewModel from three scope lookups and takes no parameters, so callers pass
 * none; its ConfigManager2 is the same single instance the other view models get.
 */
package com.melnolor.products.productdetail

import com.melnolor.products.productdetail.k1modal.K1ModalViewModel
import com.norvotec.managers.CartManager
import com.norvotec.managers.ConfigManager2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.SettingsRepository

internal val K1ModalViewModelDefinition =
    { scope: Scope, params: ParametersHolder ->
        K1ModalViewModel(
            cartManager = scope.get<CartManager>(),
            settingsRepository = scope.get<SettingsRepository>(),
            configManager = scope.get<ConfigManager2>()
        )
    }
