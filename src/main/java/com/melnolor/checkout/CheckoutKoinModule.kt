package com.melnolor.checkout

import androidx.compose.ui.layout.M_2
import com.melnolor.checkout.analytics.CheckoutAnalytics
import com.melnolor.input.SuspendTextResolver
import com.melnolor.location.AddressInputSuggestionRepository
import com.melnolor.location.AddressSuggestion
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.registry.ScopeRegistry

/**
 * Each definition's number selects a branch in CheckoutModuleDefinitions, so the two must stay in
 * step.
 */
class CheckoutKoinModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        val scopeQualifier = ScopeRegistry.rootScopeQualifier
        // This is a singleton. It is added to the eager instances only when the module is created
        // at start.
        val addressRepositoryFactory =
            M_2.s(
                BeanDefinition(
                    scopeQualifier,
                    AddressInputSuggestionRepository::class,
                    null,
                    CheckoutModuleDefinitions(1),
                    Kind.Singleton,
                    emptyList(),
                ),
                module,
            )
        val createdAtStart = module._createdAtStart
        if (createdAtStart) {
            module.eagerInstances.add(addressRepositoryFactory)
        }

        // Two SuspendTextResolver factories share one type and differ only by qualifier. The
        // qualifier must match at lookup, or the wrong resolver or none is found.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier,
                    SuspendTextResolver::class,
                    TypeQualifier(AddressSuggestion::class),
                    CheckoutModuleDefinitions(2),
                    Kind.Factory,
                    emptyList(),
                ),
            ),
        )

        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier,
                    SuspendTextResolver::class,
                    TypeQualifier(RefactorSuburbSuggestion::class),
                    CheckoutModuleDefinitions(3),
                    Kind.Factory,
                    emptyList(),
                ),
            ),
        )

        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier,
                    CheckoutAnalytics::class,
                    null,
                    CheckoutModuleDefinitions(4),
                    Kind.Factory,
                    emptyList(),
                ),
            ),
        )

        // As with the address repository, this singleton is eager only when the module is created
        // at start.
        val repositoryFactory =
            M_2.s(
                BeanDefinition(
                    scopeQualifier,
                    CheckoutRepository::class,
                    null,
                    CheckoutModuleDefinitions(5),
                    Kind.Singleton,
                    emptyList(),
                ),
                module,
            )
        if (createdAtStart) {
            module.eagerInstances.add(repositoryFactory)
        }

        // This is a factory, so every request builds a new view model with its own parameters.
        module.indexPrimaryType(
            FactoryInstanceFactory(
                BeanDefinition(
                    scopeQualifier,
                    CheckoutViewModel::class,
                    null,
                    CheckoutModuleDefinitions(6),
                    Kind.Factory,
                    emptyList(),
                ),
            ),
        )

        // A suspend lambda of one parameter is a Function2 at runtime, so it is registered and
        // looked up by Function2 with no qualifier. A second unqualified Function2 definition
        // would clash with it.
        M_2.y(
            BeanDefinition(
                scopeQualifier,
                Function2::class,
                null,
                CheckoutModuleDefinitions(0),
                Kind.Factory,
                emptyList(),
            ),
            module,
        )
    }
}
