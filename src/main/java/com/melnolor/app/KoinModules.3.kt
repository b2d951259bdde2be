/*
 * Registers Koin factories for the contact support, deals, home and login screens. Each viewModel
 * entry builds a view model tied to the requesting owner, while single entries keep one shared
 * instance. get() fills a constructor argument from another registered definition, and lambda
 * parameters take values the caller passes at injection time. These modules must be loaded into
 * Koin before any of these screens requests its view model.
 */
package com.melnolor.app

import com.melnolor.auth.AuthAnalytics
import com.melnolor.auth.activity.AuthActivityViewModel
import com.melnolor.auth.google.GoogleAuthViewModel
import com.melnolor.auth.loginstart.LoginStartViewModel
import com.melnolor.auth.sendpasswordreset.SendPasswordResetViewModel
import com.melnolor.auth.signin.SignInViewModel
import com.melnolor.auth.signup.SignUpViewModel
import com.melnolor.contactsupport.helpcenter.HelpCenterEntryViewModel
import com.melnolor.contactsupport.helpcenter.HelpCenterViewModel
import com.melnolor.contactsupport.submitticket.SubmitTicketViewModel
import com.melnolor.contactsupport.submitticketsuccess.SubmitTicketSuccessViewModel
import com.melnolor.contactsupport.zendeskquestion.ZendeskQuestionViewModel
import com.melnolor.deals.DealsViewModel
import com.melnolor.home.HomeAnalytics
import com.melnolor.home.HomeProductListViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

internal val contactSupportModule = module {
    viewModel {
        HelpCenterViewModel()
    }
    viewModel {
        HelpCenterEntryViewModel()
    }
    viewModel {
        ZendeskQuestionViewModel()
    }
    viewModel {
        SubmitTicketViewModel()
    }
    viewModel {
        SubmitTicketSuccessViewModel()
    }
}

internal val dealsModule = module {
    // The caller must pass the filter string as an injection parameter, or resolution fails; the
    // second argument comes from the graph.
    viewModel { (filter: String) ->
        DealsViewModel(
            filter,
            get(),
        )
    }
}

internal val homeModule = module {
    viewModel {
        HomeProductListViewModel(get(), get())
    }
    // Created once on first request, then reused by every later injection.
    single {
        HomeAnalytics(get(), get())
    }
}

internal val loginModule = module {
    viewModel {
        LoginStartViewModel()
    }
    // Parameters bind by position, so callers must pass them in declared order.
    viewModel { (email: String) ->
        SignUpViewModel(email, get())
    }
    // Remaining constructor arguments use their defaults.
    viewModel { (email: String, signInMethods: List<String>) ->
        SignInViewModel(email, signInMethods, get())
    }
    viewModel {
        GoogleAuthViewModel()
    }
    viewModel {
        SendPasswordResetViewModel(get())
    }
    viewModel {
        AuthActivityViewModel()
    }
    // One AuthAnalytics instance is shared by every injection in this Koin context.
    single {
        AuthAnalytics(get())
    }
}
