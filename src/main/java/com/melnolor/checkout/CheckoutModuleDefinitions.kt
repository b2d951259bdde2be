package com.melnolor.checkout

import android.app.Application
import com.google.android.libraries.places.api.net.PlacesClient
import com.melnolor.MarkerInterfaceC
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.arrivalMessaging.ArrivalMessageFetcher
import com.melnolor.checkout.analytics.CheckoutAnalytics
import com.melnolor.checkout.analytics.RiskifiedCheckoutAnalytics
import com.melnolor.common.utils.CommonMarker
import com.melnolor.input.SuggestionSourceImpl
import com.melnolor.input.SuspendTextResolver
import com.melnolor.location.AddressInputSuggestionRepository
import com.melnolor.location.AddressSuggestion
import com.melnolor.location.GoogleLocationManager
import com.norvotec.api.ApiClient
import com.norvotec.api.CompatUtils
import com.norvotec.api.EnvironmentProvider
import com.norvotec.managers.NimdaContextDisplayManager
import com.norvotec.refactormodel.RefactorSuburbSuggestion
import app.config.RemoteConfigRepository
import customer.CustomerSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope
import riskified.RiskifiedClient

/**
 * definitionId picks what to build. Ids 0 to 5 have their own branches, and any other id builds
 * the view model.
 */
class CheckoutModuleDefinitions(private val definitionId: Int) : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any? {
        when (definitionId) {
            0 -> {
                val repository: AddressInputSuggestionRepository = scope.b(null, AddressInputSuggestionRepository::class, null)
                val lookup: suspend (String) -> Any? = { placeId -> repository.fetchPlaceDetails(placeId) }
                return lookup
            }

            1 -> {
                val placesClient: PlacesClient = scope.b(null, PlacesClient::class, null)
                val environmentProvider: EnvironmentProvider = scope.b(null, EnvironmentProvider::class, null)
                return AddressInputSuggestionRepository(placesClient, environmentProvider)
            }

            2 -> {
                // This is the repository singleton, returned under its SuspendTextResolver type.
                return scope.b<SuspendTextResolver>(null, AddressInputSuggestionRepository::class, null)
            }

            3 -> {
                return SuggestionSourceImpl(scope.b(null, ApiClient::class, null))
            }

            4 -> {
                val riskifiedClient: RiskifiedClient = scope.b(null, RiskifiedClient::class, null)
                // The result must be castable to CheckoutAnalytics, or the cast throws at
                // injection.
                return androidx.work.impl.model.f_2.t(
                    CheckoutAnalytics::class.java,
                    CompatUtils.singletonList(
                        RiskifiedCheckoutAnalytics(riskifiedClient)
                    )
                ) as CheckoutAnalytics
            }

            5 -> {
                return CheckoutRepositoryImpl(scope.b(null, ApiClient::class, null))
            }

            else -> {
                // The parameters must hold Booleans at index 0 and index 1, since both are read.
                val inititalIsCheckoutVisible: Boolean = parameters.elementAt(0, Boolean::class)
                parameters.elementAt<Boolean>(1, Boolean::class)
                // Arguments are positional. The two SuspendTextResolver lookups differ only by
                // qualifier and must not be swapped.
                return CheckoutViewModel(
                    scope.b<Application>(null, Application::class, null),
                    scope.b<CommonMarker>(null, CommonMarker::class, null),
                    scope.b<ApiClient>(null, ApiClient::class, null),
                    scope.b<CheckoutRepository>(null, CheckoutRepository::class, null),
                    scope.b<CustomerSource>(null, CustomerSource::class, null),
                    scope.b<MarkerInterfaceC>(null, MarkerInterfaceC::class, null),
                    scope.b<SuspendTextResolver>(null, SuspendTextResolver::class, TypeQualifier(AddressSuggestion::class)),
                    scope.b(null, Function2::class, null),
                    scope.b<SuspendTextResolver>(null, SuspendTextResolver::class, TypeQualifier(RefactorSuburbSuggestion::class)),
                    inititalIsCheckoutVisible,
                    scope.b<CheckoutAnalytics>(null, CheckoutAnalytics::class, null),
                    scope.b<AnalyticEventRepository>(null, AnalyticEventRepository::class, null),
                    scope.b<ArrivalMessageFetcher>(null, ArrivalMessageFetcher::class, null),
                    scope.b<NimdaContextDisplayManager>(null, NimdaContextDisplayManager::class, null),
                    scope.b<RemoteConfigRepository>(null, RemoteConfigRepository::class, null),
                    scope.b<EnvironmentProvider>(null, EnvironmentProvider::class, null),
                    scope.b<GoogleLocationManager>(null, GoogleLocationManager::class, null)
                )
            }
        }
    }
}
