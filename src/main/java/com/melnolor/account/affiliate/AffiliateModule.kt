/*
 * Adds the affiliate feature's eight Koin definitions to the given module. Every definition shares
 * one scope qualifier, Kind.Factory and an empty secondary type list, so each request for one of
 * these types builds a new instance. Each lambda assembles its constructor arguments from scope.b
 * calls, cast to the needed type, plus positional parameters for two of the types.
 * AffiliateRepository is also a constructor argument of AffiliateDataSource, AffiliateUseCase,
 * AffiliatePromoteProductViewModel and AffiliateEditDetailsPreview.
 */
package com.melnolor.account.affiliate

import com.melnolor.account.registerDefinition
import com.melnolor.common.utils.ResourceResolver
import com.norvotec.api.ApiClient
import com.norvotec.api.ApiService
import kotlin.reflect.KClass
import nd.Module
import org.koin.core.definition.Kind
import v9.SettingsRepository

/** Registers the affiliate repository and view models as factory definitions. */
internal object AffiliateModule : (Module) -> Unit {
    override fun invoke(
        module: Module,
    ) {
        // The same value is the first argument of all eight definitions below.
        val scopeQualifier = org.koin.core.registry.a.e
        val kind = Kind.Factory
        // One empty list is reused for every definition, so none of them is bound to any extra
        // type.
        val secondaryTypes = emptyList<KClass<*>>()

        // Every cast after a scope.b call throws ClassCastException if the returned value is not
        // of the named class.
        registerDefinition(
            org.koin.core.definition.a(scopeQualifier, AffiliateRepository::class, null, { scope, _ ->
                AffiliateRepository(
                    scope.b(null, ApiService::class, null) as ApiService
                )
            }, kind, secondaryTypes),
            module
        )

        registerDefinition(
            org.koin.core.definition.a(scopeQualifier, AffiliateViewModel::class, null, { scope, _ ->
                AffiliateViewModel(
                    scope.b(null, ResourceResolver::class, null) as ResourceResolver,
                    scope.b(null, SettingsRepository::class, null) as SettingsRepository
                )
            }, kind, secondaryTypes),
            module
        )

        // Built exactly like AffiliateViewModel, with ResourceResolver first and
        // SettingsRepository second.
        registerDefinition(
            org.koin.core.definition.a(scopeQualifier, AffiliateReferralViewModel::class, null, { scope, _ ->
                AffiliateReferralViewModel(
                    scope.b(null, ResourceResolver::class, null) as ResourceResolver,
                    scope.b(null, SettingsRepository::class, null) as SettingsRepository
                )
            }, kind, secondaryTypes),
            module
        )

        // Takes no dependencies, so both lambda arguments are ignored.
        registerDefinition(
            org.koin.core.definition.a(scopeQualifier, AffiliateHomeViewModel::class, null, { _, _ ->
                AffiliateHomeViewModel()
            }, kind, secondaryTypes),
            module
        )

        // Because AffiliateRepository is a factory, each data source gets its own new repository
        // instance.
        registerDefinition(
            org.koin.core.definition.a(scopeQualifier, AffiliateDataSource::class, null, { scope, _ ->
                AffiliateDataSource(
                    scope.b(null, AffiliateRepository::class, null) as AffiliateRepository,
                    scope.b(null, ApiClient::class, null) as ApiClient
                )
            }, kind, secondaryTypes),
            module
        )

        registerDefinition(
            org.koin.core.definition.a(scopeQualifier, AffiliateUseCase::class, null, { scope, _ ->
                AffiliateUseCase(
                    scope.b(null, AffiliateRepository::class, null) as AffiliateRepository
                )
            }, kind, secondaryTypes),
            module
        )

        // Callers must supply an AffiliatePromoteProductInfo at parameter index 0. Any other type
        // there makes the cast throw.
        registerDefinition(
            org.koin.core.definition.a(scopeQualifier, AffiliatePromoteProductViewModel::class, null, { scope, parameters ->
                val info = parameters.elementAt(0, AffiliatePromoteProductInfo::class) as AffiliatePromoteProductInfo
                // The caller's info comes last, after the three scope-resolved dependencies.
                AffiliatePromoteProductViewModel(
                    scope.b(null, ResourceResolver::class, null) as ResourceResolver,
                    scope.b(null, ApiClient::class, null) as ApiClient,
                    scope.b(null, AffiliateRepository::class, null) as AffiliateRepository,
                    info
                )
            }, kind, secondaryTypes),
            module
        )

        // Callers must supply two Strings, at parameter indices 0 and 1.
        registerDefinition(
            org.koin.core.definition.a(scopeQualifier, AffiliateEditDetailsPreview::class, null, { scope, parameters ->
                val first = parameters.elementAt(0, String::class) as String
                // For example, parameters ("a", "b") give first = "a" and second = "b", so the
                // constructor receives "b" before "a".
                val second = parameters.elementAt(1, String::class) as String
                // The second parameter is passed before the first one
                AffiliateEditDetailsPreview(
                    scope.b(null, AffiliateRepository::class, null) as AffiliateRepository,
                    second,
                    first
                )
            }, kind, secondaryTypes),
            module
        )
    }
}
