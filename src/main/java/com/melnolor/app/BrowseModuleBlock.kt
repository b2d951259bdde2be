/*
 * Receives a Koin module and registers the browse screen's two view models, BrowseViewModel and
 * ChildDepartmentViewModel, on it.
 */
package com.melnolor.app

import kotlin.Unit
import kotlin.jvm.functions.Function1
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module

internal object BrowseModuleBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.viewModel(definition = BrowseViewModelDefinition)
        module.viewModel(definition = ChildDepartmentViewModelDefinition)
    }
}
