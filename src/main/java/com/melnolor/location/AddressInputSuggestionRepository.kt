package com.melnolor.location

import androidx.annotation.Keep
import com.google.android.libraries.places.api.model.AddressComponent
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.melnolor.input.SuspendTextResolver
import com.norvotec.api.CompatUtils
import com.norvotec.api.EnvironmentProvider
import com.norvotec.api.EnvironmentStore
import com.norvotec.refactormodel.RestCustomerAddress
import idling.IdlingCounter
import kotlinx.coroutines.tasks.await
import reporting.ErrorReporter
import app.result.Failure
import app.result.Outcome
import app.result.Success
import java.util.concurrent.CancellationException

/**
 * Turns typed text into Places address suggestions. One autocomplete session token is shared
 * across queries until fetchPlace clears it.
 */
internal class AddressInputSuggestionRepository(
        private val placesClient:PlacesClient,
        private val environmentStore:EnvironmentProvider):SuspendTextResolver{
    private var sessionToken:AutocompleteSessionToken?=null

    public override suspend fun fetchSuggestions(query:String):List<AddressSuggestion>{
        // environmentStore must be an EnvironmentStore; any other provider throws
        // ClassCastException here. The session token is created on the first query and reused
        // after that.
        val fetchRequest=FindAutocompletePredictionsRequest.builder()
                .setCountries((environmentStore as EnvironmentStore).environmentState.value.store.countries)
                .setQuery(query)
                .setTypesFilter(CompatUtils.singletonList("address"))
                .setSessionToken(sessionToken?:run{AutocompleteSessionToken.newInstance().also{sessionToken=it}})
                .build()
        // Keeps the app marked busy while the request is running
        idlingResource.increment()
        try {
            // Each prediction's place id is kept so it can be passed to fetchPlace. No predictions
            // gives an empty list.
            return placesClient.findAutocompletePredictions(fetchRequest).await().autocompletePredictions.map{prediction->
                AddressSuggestion(
                        prediction.placeId,
                        androidx.media3.common.a_2.o(prediction.getFullText(PlainTextStyle.style))
                )
            }
        } finally {
            // This runs in finally, so a failed or cancelled request doesn't leave the counter
            // busy.
            idlingResource.decrement()
        }
    }


    private val idlingResource=IdlingCounter()

    @Keep
    public fun getIdlingResource():IdlingCounter{
        return idlingResource
    }


    public suspend fun fetchPlace(id:String):Outcome {
        idlingResource.increment()
        val outcome:Outcome=try{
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
        val error=outcome.error
        // Cancellation is rethrown rather than being reported or returned as Failure.
        if (error is CancellationException){
            throw error
        }
        if (error!=null){
            // Other failures are reported and still returned as Failure.
            ErrorReporter.getInstance().report(error)
        }
        idlingResource.decrement()
        // The autocomplete session ends once a place has been fetched
        sessionToken=null
        return when(outcome){
            is Failure->outcome
            is Success->{
                val place=outcome.value as Place
                // Missing components give an empty list, so every field below becomes null.
                val addressComponents=place.addressComponents?.asList()?:emptyList()
                val formattedAddress=place.address?:""
                // Returns the first component whose types include the given type, or null if there
                // is none.
                fun List<AddressComponent>.firstComponent(type:String):AddressComponent? {
                    return firstOrNull{type in it.types}
                }
                // State uses the short name, while the other fields use the long name. address
                // keeps only the text before the first comma, so "1 Main St, Town" gives "1 Main
                // St". With no comma the whole string is kept.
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
