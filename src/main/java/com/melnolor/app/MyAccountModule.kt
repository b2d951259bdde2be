/*
 * Registers with Koin the view models behind the account screens, plus the customer-details use
 * case. Each get() is resolved by the type of the matching constructor parameter, so arguments are
 * fetched by position from whatever the container holds for those types. Entries are built only
 * when first requested, so a missing dependency shows up only when that screen asks for its view
 * model.
 */
package com.melnolor.app

import com.melnolor.account.acknowledge.AcknowledgementViewModel
import com.melnolor.account.contactdetails.ContactDetailsViewModel
import com.melnolor.account.contactdetails.GetCustomerDetailsUseCase
import com.melnolor.account.contactdetails.email.EmailEditViewModel
import com.melnolor.account.contactdetails.name.NameEditViewModel
import com.melnolor.account.contactdetails.phone.PhoneEditVerificationViewModel
import com.melnolor.account.contactdetails.phone.PhoneEditViewModel
import com.melnolor.account.deletion.AccountDeletionViewModel
import com.melnolor.account.deliveryaddress.EditAddressViewModel
import com.melnolor.account.koganfirst.MelnolorFirstViewModel
import com.melnolor.account.myaccount.PushNotificationsViewModel
import com.melnolor.account.password.ChangePasswordViewModel
import com.melnolor.account.password.set.SetPasswordViewModel
import com.melnolor.account.privacy.PrivacyViewModel
import com.melnolor.menu.AccountViewModel
import com.melnolor.orderhistory.list.writereview.WriteReviewViewModel

import org.koin.dsl.module

// Every entry is a factory except GetCustomerDetailsUseCase, which is a singleton.
val myAccountModule = module {
    // Needs nothing from the container.
    factory { PushNotificationsViewModel() }
    factory { EditAddressViewModel(get(), get(), get(), get(), get(), get()) }
    // Eleven dependencies, matched by type alone, so swapping two constructor parameters of the
    // same type would go unnoticed here.
    factory { AccountViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { MelnolorFirstViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { SetPasswordViewModel(get(), get(), get(), get(), get()) }
    factory { ChangePasswordViewModel(get(), get(), get(), get()) }
    // As a single, one instance with its six resolved dependencies is reused by every consumer in
    // this Koin application.
    single { GetCustomerDetailsUseCase(get(), get(), get(), get(), get(), get()) }
    factory { ContactDetailsViewModel(get(), get(), get()) }
    factory { EmailEditViewModel(get(), get(), get(), get()) }
    factory { NameEditViewModel(get(), get(), get(), get()) }
    factory { PhoneEditViewModel(get(), get(), get(), get(), get()) }
    factory { PhoneEditVerificationViewModel(get(), get(), get(), get(), get(), get()) }
    factory { AcknowledgementViewModel(get(), get()) }
    factory { WriteReviewViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { AccountDeletionViewModel(get(), get(), get()) }
    factory { PrivacyViewModel(get(), get(), get()) }
}
