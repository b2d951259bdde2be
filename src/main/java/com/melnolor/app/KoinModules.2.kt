/*
 * Registers Koin definitions for cart and checkout: single entries are built once per container
 * and reused, while factory entries create a new view model on every request. Each get() is
 * resolved by type from loaded modules, so their providers must be present.
 */
package com.melnolor.app

import com.google.android.libraries.places.api.net.PlacesClient
import com.melnolor.cart.CartAnalytics
import com.melnolor.cart.CartViewModel
import com.melnolor.cart.EnterPostcodeDialogViewModel
import com.melnolor.checkout.CheckoutViewModel
import com.melnolor.common.utils.ConnectivityLiveData
import com.melnolor.contactsupport.helpcenter.HelpCenterEntryViewModel
import com.melnolor.contactsupport.helpcenter.HelpCenterViewModel
import com.melnolor.contactsupport.submitticket.SubmitTicketViewModel
import com.melnolor.contactsupport.submitticketsuccess.SubmitTicketSuccessViewModel
import com.melnolor.contactsupport.zendeskquestion.ZendeskQuestionViewModel
import com.melnolor.expresscheckout.ui.expresscheckout.guest.GuestCheckoutViewModel
import com.melnolor.location.AddressInputSuggestionRepository
import com.norvotec.managers.CartManager
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RefactorOrderHistory
import com.norvotec.refactormodel.RefactorOrderHistoryItem
import com.norvotec.refactormodel.RefactorZendeskQuestion
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val cartModule = module {
    single { CartManager() }
    single { CartAnalytics(get()) }
    factory { EnterPostcodeDialogViewModel() }
    // androidApplication() needs Koin started with an Android application; the four get() calls
    // resolve by parameter type.
    factory { CartViewModel(androidApplication(), get(), get(), get(), get()) }
}

val checkoutModule = module {
    factory { GuestCheckoutViewModel() }
    // Built lazily on first request; resolution fails unless some loaded module defines a
    // PlacesClient.
    single { AddressInputSuggestionRepository(placesClient = get<PlacesClient>()) }
    // Parameters are read by position from parametersOf, so parametersOf(true, false) gives buyNow
    // = true and comingFromQuickBuy = false; swapping them silently swaps the flags.
    factory { (buyNow: Boolean, commingFromQuickBuy: Boolean) ->
        CheckoutViewModel(
            application = get(),
            apiClient = get(),
            customerManager = get(),
            cartManager = get(),
            appReviewManager = get(),
            addressInputSuggestionRepository = get(),
            buyNow = buyNow,
            comingFromQuickBuy = commingFromQuickBuy,
            firebaseRemoteRepository = get()
        )
    }
}

