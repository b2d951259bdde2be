/*
 * Builds each checkout dependency for the Koin module, choosing what to construct by the id it was
 * created with and resolving what it needs from the given scope. Ids 1, 3, 4 and 5 construct the
 * address repository, the suburb repository, the analytics and the checkout repository. Ids 0 and
 * 2 reuse the address repository from the scope, so they need its registration. Every other id
 * builds the checkout view model from the call's parameters and from scope lookups. The result is
 * returned as Any?, and the module casts it to the type it registered.
 */
package com.melnolor.checkout

import android.app.Application
import com.google.android.libraries.places.api.net.PlacesClient
import com.melnolor.checkout.analytics.CheckoutAnalytics
import com.melnolor.checkout.analytics.RiskifiedCheckoutAnalytics
import com.melnolor.common.errors.ResultOrFailure
import com.melnolor.common.utils.DefaultResourceResolver
import com.melnolor.config.FirebaseConfigRepository
import com.melnolor.expresscheckout.model.ExpressCheckoutAnalytics
import com.melnolor.home.AppReviewManager
import com.melnolor.input.InputSuggestionRepository
import com.melnolor.location.AddressInputSuggestionRepository
import com.melnolor.location.AddressSuggestion
import com.melnolor.location.SuburbInputSuggestionRepository
import com.norvotec.api.ApiClient
import com.norvotec.api.EnvironmentProvider
import com.norvotec.managers.CartManager
import com.norvotec.managers.CustomerManager
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import com.norvotec.refactormodel.RestCustomerAddress
import app.result.Failure
import app.result.Success
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import com.norvotec.analytics.Riskified as RiskifiedClient

/**
 * Any id outside 0 to 5, negative ones included, falls through to the view model branch.
 */
class CheckoutModuleDefinitions(private val definitionId: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        when (definitionId) {
            0 -> {
                val repository: AddressInputSuggestionRepository = scope.get()
                // Each call awaits fetchPlace and maps its Success value or Failure error one to
                // one into ResultOrFailure, so callers see the same outcome in the other result
                // type.
                val lookup: suspend (String) -> ResultOrFailure<RestCustomerAddress, Throwable> = { placeId ->
                    when (val outcome = repository.fetchPlace(placeId)) {
                        is Success -> ResultOrFailure.Success(outcome.value)
                        is Failure -> ResultOrFailure.Failure(outcome.error)
                    }
                }
                return lookup
            }

            1 -> {
                val placesClient: PlacesClient = scope.get()
                val environmentProvider: EnvironmentProvider = scope.get()
                return AddressInputSuggestionRepository(placesClient, environmentProvider)
            }

            2 -> {
                // This is the repository singleton, returned under its InputSuggestionRepository type.
                return scope.get<AddressInputSuggestionRepository>()
            }

            3 -> {
                // The constructor's single dependency is resolved from the scope by its parameter
                // type.
                return SuburbInputSuggestionRepository(scope.get())
            }

            4 -> {
                val riskifiedClient: RiskifiedClient = scope.get()
                // Riskified is the only checkout analytics, so it is the CheckoutAnalytics itself.
                return RiskifiedCheckoutAnalytics(riskifiedClient)
            }

            5 -> {
                return CheckoutRepositoryImpl(scope.get())
            }

            else -> {
                // The parameters must hold Booleans at index 0 (show order confirmation) and
                // index 1 (existing order).
                val showOrderConfirmation: Boolean = parameters.elementAt(0, Boolean::class)
                val isExistingOrder: Boolean = parameters.elementAt(1, Boolean::class)
                // The application is passed both directly and wrapped in a
                // DefaultResourceResolver. The place lookup is resolved by the class Function2
                // with no qualifier, which matches the unqualified Function2 factory that the
                // module fills from id 0.
                val application: Application = scope.get()
                // Arguments are positional. The two InputSuggestionRepository lookups differ only
                // by qualifier and must not be swapped.
                return CheckoutViewModel(
                    application,
                    DefaultResourceResolver(application),
                    scope.get<ApiClient>(),
                    scope.get<CustomerManager>(),
                    scope.get<CartManager>(),
                    scope.get<AppReviewManager>(),
                    scope.get<InputSuggestionRepository<AddressSuggestion>>(TypeQualifier(AddressSuggestion::class)),
                    scope.get<suspend (String) -> ResultOrFailure<RestCustomerAddress, Throwable>>(Function2::class, null, null),
                    scope.get<InputSuggestionRepository<RefactorSuburbSuggestion>>(TypeQualifier(RefactorSuburbSuggestion::class)),
                    showOrderConfirmation,
                    isExistingOrder,
                    ExpressCheckoutAnalytics(),
                    scope.get<FirebaseConfigRepository>()
                )
            }
        }
    }
}
