/*
 * Asks the Places client for address predictions and turns a chosen place id into a
 * RestCustomerAddress. One autocomplete session token is shared by every suggestion query and
 * dropped after fetchPlace, so the expected order is queries first, then one fetch. Each network
 * call raises a counting idling resource and lowers it again on every exit, so the resource reads
 * busy while a request is in flight.
 */
package com.melnolor.location

import androidx.annotation.Keep
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import androidx.compose.ui.text.AnnotatedString
import androidx.test.espresso.idling.CountingIdlingResource
import com.melnolor.input.InputSuggestionRepository
import com.norvotec.api.EnvironmentProvider
import com.norvotec.refactormodel.RestCustomerAddress
import kotlinx.coroutines.tasks.await
import reporting.ErrorReporter
import app.result.Failure
import app.result.Outcome
import app.result.Success
import java.util.concurrent.CancellationException

internal class AddressInputSuggestionRepository(
        private val placesClient:PlacesClient,
        private val environmentProvider:EnvironmentProvider):InputSuggestionRepository<AddressSuggestion>{
    /**
     * Null until the first fetchSuggestions call; fetchPlace sets it back to null so that the next
     * query starts a new session.
     */
    private var sessionToken:AutocompleteSessionToken?=null

    public override suspend fun fetchSuggestions(query:String):List<AddressSuggestion>{
        // Suggestions are limited to the current store's country. The session token is created on the first query and reused
        // after that.
        val fetchRequest=FindAutocompletePredictionsRequest.builder()
                .setCountries(listOf(environmentProvider.environmentState.value.store.countryCode))
                .setQuery(query)
                .setTypesFilter(listOf("address"))
                .setSessionToken(sessionToken?:run{AutocompleteSessionToken.newInstance().also{sessionToken=it}})
                .build()
        // Keeps the app marked busy while the request is running
        idlingResource.increment()
        try {
            // Any failure from the client propagates to the caller uncaught; the finally block
            // still lowers the counter. The full text is turned into a plain String, so the spans
            // that getFullText applies are dropped.
            return placesClient.findAutocompletePredictions(fetchRequest).await().autocompletePredictions.map{prediction->
                AddressSuggestion(
                        prediction.placeId,
                        AnnotatedString(prediction.getFullText(PlainTextStyle.INSTANCE).toString())
                )
            }
        } finally {
            idlingResource.decrement()
        }
    }


    /**
     * Every increment in this class is matched by exactly one decrement on each path out of the
     * method.
     */
    private val idlingResource=CountingIdlingResource("AddressInputSuggestionRepository")

    @Keep
    public fun getIdlingResource():CountingIdlingResource{
        return idlingResource
    }


    public suspend fun fetchPlace(id:String):Outcome<RestCustomerAddress> {
        idlingResource.increment()
        // Catching Throwable also captures cancellation, which is handled separately just below.
        val outcome:Outcome<Place> = try{
            val fetchPlace=placesClient.fetchPlace(
                    FetchPlaceRequest.newInstance(
                            id,
                            listOf(
                                    Place.Field.ADDRESS_COMPONENTS,
                                    Place.Field.ADDRESS
                            )
                    )
            ).await().place
            Success(fetchPlace)
        }catch(e:Throwable){
            Failure(e)
        }
        val error=outcome.exceptionOrNull()
        // Cancellation lowers the counter and rethrows at once, without reporting and without
        // ending the session token.
        if (error is CancellationException){
            idlingResource.decrement()
            throw error
        }
        // Other failures are reported here and still end the session before being returned as
        // Failure.
        if (error!=null){
            ErrorReporter.getInstance().report(error)
        }
        idlingResource.decrement()
        // The autocomplete session ends once a place has been fetched
        sessionToken=null
        return when(outcome){
            is Failure->outcome
            is Success->{
                val place=outcome.value
                // If the place has no components the list is empty, so every component field below
                // comes out null.
                val addressComponents=place.addressComponents?.asList()?:emptyList()
                val formattedAddress=place.address?:""
                // Returns the first component whose types include the given type, so when several
                // match, the earliest in the list wins.
                fun List<AddressComponent>.firstComponent(type:String):AddressComponent? {
                    return firstOrNull{type in it.types}
                }
                Success(
                        RestCustomerAddress(
                                addressSuburb=addressComponents.firstComponent("locality")?.name,
                                addressPostcode=addressComponents.firstComponent("postal_code")?.name,
                                addressState=addressComponents.firstComponent("administrative_area_level_1")?.shortName,
                                addressCountry=addressComponents.firstComponent("country")?.name,
                                address=formattedAddress.substringBefore(',')
                        )
                )
            }
        }
    }


    public companion object;
}
