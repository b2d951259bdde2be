package com.melnolor.app

import com.norvotec.refactormodel.RefactorRouter

import org.koin.dsl.module

val navigationModule = module {
    // Bound as RefactorRouter; get<MelnolorRouter>() would not resolve this entry.
    single<RefactorRouter>(definition = navigationRouterDefinition)
}
