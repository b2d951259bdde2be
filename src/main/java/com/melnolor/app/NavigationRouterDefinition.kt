package com.melnolor.app

import com.norvotec.refactormodel.RefactorRouter

import org.koin.core.definition.Definition

/**
 * Registered as single in navigationModule, so MelnolorRouter is built once.
 */
internal val navigationRouterDefinition: Definition<RefactorRouter> = {
    MelnolorRouter()
}
