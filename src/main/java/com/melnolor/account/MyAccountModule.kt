/*
 * Registers the account area's view models and helpers with Koin, all as factory definitions, so
 * every injection builds a fresh instance. Constructor dependencies are filled by get(), which
 * Koin resolves by the parameter's type from definitions loaded alongside this module. Some
 * definitions destructure caller-supplied values, so callers must pass them with parametersOf, and
 * resolution fails if they are absent.
 */
package com.melnolor.account

import com.melnolor.account.acknowledge.AcknowledgeViewModel
import com.melnolor.account.analytics.AccountAnalytics
import com.melnolor.account.analytics.GAAccountAnalytics
import com.melnolor.account.contactdetails.ContactDetailsManager
import com.melnolor.account.contactdetails.ContactDetailsViewModel
import com.melnolor.account.contactdetails.email.EmailViewModel
import com.melnolor.account.contactdetails.name.NameViewModel
import com.melnolor.account.contactdetails.phone.PhoneEditViewModel
import com.melnolor.account.contactdetails.phone.PhoneViewModel
import com.melnolor.account.deletion.AccountDeletionViewModel
import com.melnolor.account.deliveryaddress.DeliveryAddressViewModel
import com.melnolor.account.myaccount.MyAccountViewModel
import com.melnolor.account.password.ChangePasswordViewModel
import com.melnolor.account.password.set.SetPasswordViewModel
import com.melnolor.account.privacy.PrivacyViewModel
import com.melnolor.account.redeem.RedeemViewModel
import com.melnolor.orderhistory.list.writereview.WriteReviewData
import com.melnolor.orderhistory.list.writereview.WriteReviewViewModel
import com.norvotec.managers.SessionManager
import com.norvotec.refactormodel.RestCustomerAddress
import composite.compositeOf
import org.koin.dsl.module

val myAccountModule = module {
    factory {
        MyAccountViewModel(
            userManager = get(),
        )
    }

    // The address is not resolved from the container; the caller passes it as the first injection
    // parameter, and a missing or wrongly typed value makes resolution fail.
    factory { (originalAddress: RestCustomerAddress) ->
        DeliveryAddressViewModel(
            repository = get(),
            originalAddress = originalAddress,
        )
    }

    // The Boolean comes from the caller, so the same view model can be built with the flag on or
    // off without a second definition.
    factory { (isFirebaseRemoteConfigEnabled: Boolean) ->
        MyAccountSettingsViewModel(
            isFirebaseRemoteConfigEnabled = isFirebaseRemoteConfigEnabled,
            repository = get(),
            accountViewModel = get(),
            homeRepository = get(),
            consentManager = get(),
            analyticsTracker = get(),
            apiClient = get()
        )
    }

    // Account analytics are dispatched through a single instance built from all implementations
    factory<AccountAnalytics> {
        // The list holds one implementation; another analytics backend is added by appending it to
        // this list, and consumers keep asking for AccountAnalytics.
        compositeOf(AccountAnalytics::class.java, listOf(GAAccountAnalytics(get())))
    }

    factory {
        SetPasswordViewModel(
            resourceResolver = get(),
            repository = get()
        )
    }

    factory {
        ChangePasswordViewModel(
            resourceResolver = get(),
            repository = get()
        )
    }

    // Because this is a factory, each of the four view models below receives its own new manager
    // rather than a shared one, so state held in one manager is not seen by the others.
    factory { ContactDetailsManager(get()) }
    factory { ContactDetailsViewModel(repository = get(), contactDetailsManager = get()) }
    factory { EmailViewModel(repository = get(), resources = get(), contactDetailsManager = get()) }
    factory { NameViewModel(repository = get(), resources = get(), contactDetailsManager = get()) }
    factory { PhoneViewModel(repository = get(), resources = get(), contactDetailsManager = get()) }

    factory { (redeemType: RedeemViewModel.RedeemType) ->
        RedeemViewModel(
            usesFlow = get(),
            redeemType = redeemType
        )
    }

    // The caller supplies the country string; every other argument comes from the container.
    factory { (preloadCountry: String) ->
        PhoneEditViewModel(
            usesFlow = get(),
            preloadCountry = preloadCountry,
            resources = get(),
            contactDetailsManager = get(),
        )
    }

    factory {
        AcknowledgeViewModel(
            repository = get()
        )
    }

    // The review data must be passed by the caller, like the address and country parameters above.
    factory { (reviewData: WriteReviewData) ->
        WriteReviewViewModel(
            reviewData = reviewData,
            resources = get(),
            feedbackManager = get(),
            consentManager = get(),
            orderHistoryListAnalytics = get(),
            analyticsTracker = get()
        )
    }
    factory { AccountDeletionViewModel(
        resources = get(),
        settingsRepository = get(),
        contactDetailsManager = get(),
        orderHistoryRepository = get(),
        consentManager = get(),
        analyticsTracker = get()
    ) }

    factory {
        PrivacyViewModel(
            settingsRepository = get(),
            consentManager = get()
        )
    }

    // Both arguments are resolved by the types of the constructor's two parameters, and a new
    // session manager is created on every request.
    factory { SessionManager(get(), get()) }
}
