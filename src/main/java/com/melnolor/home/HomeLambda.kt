package com.melnolor.home

import com.melnolor.home.analytics.HomeAnalytics
import com.norvotec.refactormodel.RefactorCustomer
import di.KoinModuleBuilder
import org.koin.core.definition.Kind

// Runs one of several small functions, chosen by the index given at construction.
class HomeLambda(val moduleIndex: Int) : Function1<Any?, Any?> {
    /**
     * The argument's type depends on moduleIndex. Passing the wrong type throws
     * ClassCastException.
     */
    override fun invoke(composerRef: Any?): Any? {
        return when (moduleIndex) {
            0 -> `HomeViewModel$1`.customerName(composerRef as RefactorCustomer)
            // Registers HomePageService, HomeAnalytics and HomeViewModel as Koin factories with no
            // qualifier, so each lookup builds a new instance. Each definition is a
            // HomeKoinDefinition indexed 0 to 2 in that order.
            1 -> {
                val module = composerRef as KoinModuleBuilder
                val definition1 = HomeKoinDefinition(0)
                val scopeQualifier = org.koin.core.registry.a_2.e
                val kind = Kind.Factory
                val emptyList = emptyList<Nothing>()
                val beanDefinition = org.koin.core.definition.a_2(
                    scopeQualifier, HomePageService::class, null, definition1, kind, emptyList
                )
                module.addDefinition(org.koin.core.instance.a_2(beanDefinition))
                val definition2 = HomeKoinDefinition(1)
                val beanDefinition1 = org.koin.core.definition.a_2(
                    scopeQualifier, HomeAnalytics::class, null, definition2, kind, emptyList
                )
                module.addDefinition(org.koin.core.instance.a_2(beanDefinition1))
                val definition3 = HomeKoinDefinition(2)
                androidx.compose.ui.layout.M_2.y(
                    org.koin.core.definition.a_2(
                        scopeQualifier, HomeViewModel::class, null, definition3, kind, emptyList
                    ),
                    module
                )
                Unit
            }
            // The cast only checks that the argument is an Int. Every item gets the same
            // "home-product-grid" value.
            2 -> {
                composerRef as Int
                "home-product-grid"
            }
            else -> {
                val receiver = composerRef as androidx.compose.ui.semantics.p_2
                androidx.compose.ui.semantics.m_2.a.a(receiver, true)
                Unit
            }
        }
    }
}
