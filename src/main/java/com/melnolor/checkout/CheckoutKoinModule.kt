/*
 * Registers the checkout dependencies in a Koin module, handing each construction to
 * CheckoutModuleDefinitions by id and casting the result to the registered type. The address
 * repository and the checkout repository are singletons; the rest are factories, resolved anew on
 * each lookup.
 */
package com.melnolor.checkout

import com.melnolor.checkout.analytics.CheckoutAnalytics
import com.melnolor.input.InputSuggestionRepository
import com.melnolor.location.AddressInputSuggestionRepository
import com.melnolor.location.AddressSuggestion
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import org.koin.core.module.Module
import org.koin.core.qualifier.TypeQualifier

class CheckoutKoinModule : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.single<AddressInputSuggestionRepository> {
            CheckoutModuleDefinitions(1)(this, it) as AddressInputSuggestionRepository
        }

        // Two InputSuggestionRepository factories share one type and differ only by qualifier. The
        // qualifier must match at lookup, or the wrong repository or none is found.
        module.factory<InputSuggestionRepository<*>>(TypeQualifier(AddressSuggestion::class)) {
            // Resolves to the same address repository singleton registered above.
            CheckoutModuleDefinitions(2)(this, it) as InputSuggestionRepository<*>
        }

        module.factory<InputSuggestionRepository<*>>(TypeQualifier(RefactorSuburbSuggestion::class)) {
            CheckoutModuleDefinitions(3)(this, it) as InputSuggestionRepository<*>
        }

        module.factory<CheckoutAnalytics> {
            CheckoutModuleDefinitions(4)(this, it) as CheckoutAnalytics
        }

        module.single<CheckoutRepository> {
            CheckoutModuleDefinitions(5)(this, it) as CheckoutRepository
        }

        module.factory<CheckoutViewModel> {
            CheckoutModuleDefinitions(6)(this, it) as CheckoutViewModel
        }

        // A suspend lambda taking one String compiles to a Function2 whose second argument is the
        // Continuation, so the place lookup from id 0 registers under that type without a
        // qualifier.
        @Suppress("UNCHECKED_CAST")
        module.factory<Function2<*, *, *>> {
            CheckoutModuleDefinitions(0)(this, it) as Function2<*, *, *>
        }
    }
}
