package com.melnolor.account

import com.melnolor.account.acknowledge.AcknowledgementViewModel
import com.melnolor.account.affiliate.AffiliateEditDetailsViewModel
import com.norvotec.managers.CustomerManager
import com.melnolor.account.affiliate.AffiliateConfirmationViewModel
import com.melnolor.account.affiliate.AffiliatePromoteProductInfo
import com.melnolor.account.affiliate.AffiliateRepository
import com.melnolor.account.affiliate.AffiliateShopStatisticsViewModel
import com.melnolor.account.affiliate.AffiliateShopViewModel
import com.melnolor.account.affiliate.ActivateAffiliateViewModel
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
import com.melnolor.menu.AccountViewModel
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.auth.PasswordResetTarget
import com.melnolor.auth.activity.AuthActivityViewModel
import com.melnolor.auth.emailverification.send.SendEmailVerificationViewModel
import com.melnolor.auth.google.GoogleAuthViewModel
import com.melnolor.auth.loginstart.LoginStartViewModel
import com.melnolor.auth.sendpasswordreset.SendPasswordResetViewModel
import com.melnolor.auth.setnewpassword.SetNewPasswordViewModel
import com.melnolor.auth.signin.SignInViewModel
import com.melnolor.auth.signup.SignUpViewModel
import com.melnolor.orderhistory.list.writereview.WriteReviewData
import com.melnolor.orderhistory.list.writereview.WriteReviewViewModel
import com.norvotec.refactorresponse.UserType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import settings.AnalyticsSettings

/**
 * Koin definition lambdas of the account, affiliate, analytics and auth modules
 * (api.adapter.BranchFunction registers them), selected by [kind].
 *
 * Each scope.get() is resolved by type from the Koin graph. The view models are registered as
 * factories and kept by the owner's ViewModelStore; the other factory entries build a new instance
 * on every request.
 */
class AccountViewModelFactory(@JvmField val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> PhoneEditViewModel(scope.get(), scope.get(), scope.get())
        // The number passed at request time is placed second in the constructor, between two injected
        // values.
        1 -> PhoneEditVerificationViewModel(scope.get(), params.elementAt(0, String::class), scope.get(), scope.get())
        2 -> AcknowledgementViewModel(scope.get())
        // The WriteReviewData must be supplied as a parameter when the view model is requested. It
        // cannot come from the graph.
        3 -> WriteReviewViewModel(params.elementAt<WriteReviewData>(0, WriteReviewData::class), scope.get(), scope.get(), scope.get(), scope.get())
        // needsRefreshCustomer comes from the caller's first parameter and must be a Boolean.
        4 -> AccountViewModel(scope.get(), params.elementAt(0, Boolean::class), scope.get())
        5 -> AccountDeletionViewModel(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
        6 -> PrivacyViewModel(scope.get(), scope.get())
        // Being a factory, every injection creates its own use case.
        8 -> GetCustomerDetailsUseCase(scope.get())
        9 -> ContactDetailsViewModel(scope.get(), scope.get())
        10 -> EmailEditViewModel(scope.get(), scope.get(), scope.get())
        11 -> NameEditViewModel(scope.get(), scope.get(), scope.get())

        12 -> AffiliateRepository(scope.get())
        13 -> ActivateAffiliateViewModel(scope.get(), CustomerManager)
        14 -> CreateAffiliateShopViewModel(scope.get(), scope.get())
        15 -> AffiliateConfirmationViewModel()
        16 -> AffiliateShopViewModel(scope.get(), scope.get())
        17 -> AffiliateShopStatisticsViewModel(scope.get())
        18 -> PromoteThisItemBottomSheetViewModel(scope.get(), scope.get(), scope.get(), params.elementAt<AffiliatePromoteProductInfo>(0, AffiliatePromoteProductInfo::class))
        // The two parameters are handed over in reverse order
        19 -> AffiliateEditDetailsViewModel(scope.get(), params.elementAt(1, String::class), params.elementAt(0, String::class))

        // Registered as the only single here, so every consumer shares one AnalyticEventRepository
        // instance.
        20 -> AnalyticEventRepository()
        21 -> AnalyticsSettings(scope.get())

        22 -> AuthActivityViewModel()
        23 -> LoginStartViewModel()
        24 -> SignUpViewModel(params.elementAt(0, String::class), scope.get(), scope.get(), scope.get())
        // Parameters are matched by position, so callers must pass the email first and the login type
        // list second.
        25 -> SignInViewModel(params.elementAt(0, String::class), params.elementAt<List<UserType>>(1, List::class), scope.get(), scope.get(), scope.get())
        26 -> GoogleAuthViewModel()
        // The email address is the caller's first parameter.
        27 -> SendPasswordResetViewModel(scope.get(), params.elementAt(0, String::class))
        28 -> SetNewPasswordViewModel(scope.get(), params.elementAt<PasswordResetTarget>(0, PasswordResetTarget::class))
        29 -> SendEmailVerificationViewModel()
        else -> throw IllegalArgumentException("No account definition for kind $kind")
    }
}
