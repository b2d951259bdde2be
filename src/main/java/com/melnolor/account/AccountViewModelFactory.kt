package com.melnolor.account

import com.melnolor.account.acknowledge.AcknowledgeViewModel
import com.melnolor.account.affiliate.AffiliateEditDetailsViewModel
import com.melnolor.account.affiliate.AffiliateEmptyViewModel
import com.melnolor.account.affiliate.AffiliatePromoteProductInfo
import com.melnolor.account.affiliate.AffiliateRepository
import com.melnolor.account.affiliate.AffiliateShopStatisticsViewModel
import com.melnolor.account.affiliate.AffiliateShopViewModel
import com.melnolor.account.affiliate.AffiliateViewModel
import com.melnolor.account.affiliate.CreateAffiliateShopViewModel
import com.melnolor.account.affiliate.PromoteThisItemBottomSheetViewModel
import com.melnolor.account.contactdetails.ContactDetailsViewModel
import com.melnolor.account.contactdetails.GetCustomerDetailsUseCase
import com.melnolor.account.contactdetails.email.EmailEditViewModel
import com.melnolor.account.contactdetails.name.NameEditViewModel
import com.melnolor.account.contactdetails.phone.PhoneEditVerificationViewModel
import com.melnolor.account.contactdetails.phone.PhoneEditViewModel
import com.melnolor.account.deletion.AccountDeletionViewModel
import com.melnolor.account.privacy.PrivacyViewModel
import com.melnolor.account.ui.AccountViewModel
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.auth.PasswordResetTarget
import com.melnolor.auth.activity.AuthBaseActivity
import com.melnolor.auth.emailverification.send.SendEmailVerificationComponent
import com.melnolor.auth.google.GoogleSignInViewModel
import com.melnolor.auth.loginstart.LoginStartViewModel
import com.melnolor.auth.sendpasswordreset.SendPasswordResetViewModel
import com.melnolor.auth.setnewpassword.SetNewPasswordViewModel
import com.melnolor.auth.signin.SignInViewModel
import com.melnolor.auth.signup.SignUpViewModel
import com.melnolor.orderhistory.list.writereview.WriteReviewData
import com.melnolor.orderhistory.list.writereview.WriteReviewViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import settings.AnalyticsSettings

/**
 * Each get() is resolved by type from the Koin graph. viewModel entries are kept by the owner's
 * ViewModelStore, while factory entries build a new instance on every request.
 */
val AccountViewModelFactory = module {
    viewModel { ContactDetailsViewModel(get(), get()) }
    viewModel { EmailEditViewModel(get(), get(), get()) }
    viewModel { NameEditViewModel(get(), get(), get()) }

    viewModel {
        AccountViewModel(get(), get(), get(), get(), get(), get(), get())
    }

    viewModel { AcknowledgeViewModel(get()) }
    // The WriteReviewData must be supplied as a parameter when the view model is requested. It
    // cannot come from the graph.
    viewModel { (item: WriteReviewData) ->
        WriteReviewViewModel(item, get(), get(), get(), get())
    }
    viewModel {
        AccountDeletionViewModel(get(), get(), get(), get(), get(), get())
    }
    viewModel { PrivacyViewModel(get(), get(), get()) }
    // Being a factory, every injection creates its own repository, and with it a new shared flow
    // and a fresh read of the sections.
    factory<AccountDestination> { AccountSectionsRepository(get(), get(), get()) }

    factory { GetCustomerDetailsUseCase(get()) }

    viewModel { PhoneEditViewModel(get(), get(), get()) }
    // The number passed at request time is placed second in the constructor, between two injected
    // values.
    viewModel { (phoneNumber: String) ->
        PhoneEditVerificationViewModel(get(), phoneNumber, get(), get())
    }

    factory { AffiliateRepository(get()) }
    viewModel { AffiliateViewModel(get(), get()) }
    viewModel { CreateAffiliateShopViewModel(get(), get()) }
    viewModel { AffiliateEmptyViewModel() }
    viewModel { AffiliateEditDetailsViewModel(get(), get()) }
    viewModel { AffiliateShopViewModel(get()) }
    viewModel { (info: AffiliatePromoteProductInfo) ->
        PromoteThisItemBottomSheetViewModel(get(), get(), get(), info)
    }
    // The two parameters are handed over in reverse order
    viewModel { (first: String, second: String) ->
        AffiliateShopStatisticsViewModel(get(), second, first)
    }

    // The only single here, so every consumer shares one AnalyticEventRepository instance.
    single { AnalyticEventRepository() }
    factory { AnalyticsSettings(get()) }

    viewModel { AuthBaseActivity() }
    viewModel { LoginStartViewModel(get()) }
    viewModel { (email: String) ->
        SignUpViewModel(email, get(), get(), get())
    }
    // Destructured parameters are matched by position, so callers must pass the email first and
    // the method list second.
    viewModel { (email: String, methods: List<String>) ->
        SignInViewModel(email, methods, get(), get(), get())
    }
    viewModel { GoogleSignInViewModel(get()) }
    viewModel { SendPasswordResetViewModel(get(), get()) }
    viewModel { (target: PasswordResetTarget) ->
        SetNewPasswordViewModel(get(), target)
    }
    viewModel { SendEmailVerificationComponent(get(), get()) }
}
