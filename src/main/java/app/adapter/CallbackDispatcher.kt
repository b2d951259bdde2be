package app.adapter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.widget.AutoCompleteTextView
import android.widget.Toast
import androidx.compose.foundation.lazy.r_2
import androidx.compose.foundation.lazy.s
import androidx.compose.runtime.d0_2
import androidx.compose.ui.graphics.U_2
import androidx.compose.ui.text.input.E_2
import androidx.navigation.G_2
import com.alexstyl.swipeablecard.f_2
import com.google.android.gms.internal.measurement.M_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.common.reflect.w_2
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.payload.general.MerchantCallbackInstancePayload
import com.melnolor.DialogButtonListener
import com.melnolor.NavigationManagerImpl
import com.melnolor.account.affiliate.AffiliateEditDetailsViewModel
import com.melnolor.account.affiliate.StatisticsSummaryUiState
import com.melnolor.account.affiliate.composables.AffiliateItemContent
import com.melnolor.account.affiliate.composables.AffiliatePreviewLambdaHolder
import com.melnolor.account.contactdetails.ContactDetailsDestination
import com.melnolor.account.contactdetails.ContactDetailsFragment
import com.melnolor.account.contactdetails.EmailDestination
import com.melnolor.account.contactdetails.OverviewDestination
import com.melnolor.account.contactdetails.ShowError
import com.melnolor.account.contactdetails.email.EmailEditFragment
import com.melnolor.account.contactdetails.email.EmailEditFragmentViewState
import com.melnolor.account.contactdetails.email.EmailVerificationBaseDestination
import com.melnolor.account.contactdetails.email.EmailVerificationDestination
import com.melnolor.account.contactdetails.name.NameBaseDestination
import com.melnolor.account.contactdetails.name.NameEditDestination
import com.melnolor.account.contactdetails.name.NameEditFragment
import com.melnolor.account.contactdetails.name.ShowSuccessfulMessage
import com.melnolor.account.deletion.AccountDeletionFailure
import com.melnolor.account.deletion.AccountDeletionFragment
import com.melnolor.account.deletion.DeletionCompleteState
import com.melnolor.account.deletion.DeletionPendingState
import com.melnolor.account.deletion.DeletionState
import com.melnolor.auth.TwoFactorAuthCodeActivity
import com.melnolor.auth.activity.AuthDialogClickListener
import com.melnolor.auth.emailverification.send.SendEmailVerificationBase
import com.melnolor.auth.emailverification.send.SendEmailVerificationFragment
import com.melnolor.auth.emailverification.send.SentState
import com.melnolor.auth.emailverification.sent.EmailVerificationSentFragment
import com.melnolor.auth.loginstart.ExistingAccountState
import com.melnolor.auth.loginstart.LoginStartCallbacks
import com.melnolor.auth.loginstart.LoginStartFragment
import com.melnolor.auth.loginstart.NewAccountState
import com.melnolor.auth.loginstart.ShadowAccountState
import com.melnolor.auth.onetimesignin.OTPFlowType
import com.melnolor.auth.onetimesignin.OneTimeSignInError
import com.melnolor.auth.onetimesignin.OneTimeSignInFragment
import com.melnolor.auth.onetimesignin.OneTimeSignInFragmentArgs
import com.melnolor.auth.sendpasswordreset.SendPasswordResetError
import com.melnolor.auth.sendpasswordreset.SendPasswordResetFragment
import com.melnolor.auth.signin.FinishedSignInState
import com.melnolor.auth.signin.RecaptchaSignInListener
import com.melnolor.auth.signin.SentOneTimeLinkState
import com.melnolor.auth.signin.SentPasswordResetState
import com.melnolor.auth.signin.SignInErrorState
import com.melnolor.auth.signin.SignInFragment
import com.melnolor.auth.signin.SignInFragmentArgumentData
import com.melnolor.auth.signin.SignInResult
import com.melnolor.auth.signup.SignUpErrorState
import com.melnolor.auth.signup.SignUpFragment
import com.melnolor.auth.signup.SignUpResult
import com.melnolor.auth.signup.SignedUpState
import com.melnolor.cart.CartFragment
import com.melnolor.cart.CartViewModel
import com.melnolor.cart.care.ExtendedCareOptionsFragment
import com.melnolor.cart.shipping.CartShippingOptionsFragment
import com.melnolor.checkout.address.CheckoutAddressSelectionViewModel
import com.melnolor.checkout.address.OnNewAddressSaveClicked
import com.melnolor.checkout.collectionpoint.AddressSelected
import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import com.melnolor.checkout.confirmation.CheckoutConfirmationState
import com.melnolor.common.utils.ValidationUtils
import com.melnolor.expresscheckout.model.KlarnaAuthCallback
import com.melnolor.list.filter.CheckboxItem
import com.melnolor.list.filter.SwitchItem
import com.melnolor.location.AddressSuggestion
import com.melnolor.orderhistory.cancel.method.CancelMethodSelected
import com.melnolor.orderhistory.cancel.method.CancelMethodStep
import com.melnolor.orderhistory.cancel.method.FragmentCancelMethodToFragmentCancelReasonAction
import com.melnolor.orderhistory.cancel.method.GoToReasonScreen
import com.melnolor.orderhistory.cancel.method.OrderHistoryCancelMethodFragment
import com.melnolor.orderhistory.cancel.reason.CancelReasonSelected
import com.melnolor.orderhistory.cancel.reason.CancelReasonStep
import com.melnolor.orderhistory.cancel.reason.CancelReasonToConfirmAction
import com.melnolor.orderhistory.cancel.reason.GoToConfirmScreenAction
import com.melnolor.orderhistory.cancel.reason.OrderHistoryCancelReasonFragment
import com.melnolor.orderhistory.changeaddress.addaddress.AddAddressCancelled
import com.melnolor.orderhistory.changeaddress.addaddress.AddAddressSaved
import com.melnolor.orderhistory.changeaddress.addaddress.AddAddressStep
import com.melnolor.orderhistory.changeaddress.addaddress.GoToConfirmScreen
import com.melnolor.orderhistory.changeaddress.addaddress.OrderHistoryAddAddressFragment
import com.melnolor.orderhistory.changeaddress.addaddress.customeraddressview.CustomerAddressView
import com.melnolor.products.MelnolorFirstBannerView
import com.norvotec.managers.CartManagerImpl
import com.norvotec.refactormodel.OrderItem
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCustomerAddress
import com.norvotec.refactorresponse.RefactorOtpLoginResponse
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import app.navigation.ItemContentLambda
import signinresult.ConfirmRecaptcha
import signinresult.FingerprintVerification
import signinresult.SignedIn
import java.io.Serializable

/**
 * Single-argument callback shared by several screens; [kind] selects the behaviour and
 * [receiver] is the captured object it acts on.
 */
class CallbackDispatcher(val receiver: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The kind picks the branch, and p0 and receiver are then cast to that branch's types. A
     * mismatch throws ClassCastException. Kinds 0 to 28 have their own branches, and any other
     * value falls into the add-address branch at the end.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = p0 as OrderItem
                val order = receiver as RefactorOrder
                // This pairs the item with the first line item whose id equals its productId, or
                // else whose sku matches. A null id or sku on the line item never counts as a
                // match. The result is null when lineItems is null or nothing matches.
                order.data.lineItems?.let { lineItems ->
                    lineItems.find {
                        (it.id != null && it.id == item.productId) || (it.sku != null && it.sku == item.sku)
                    }?.let {
                        Pair(item, it)
                    }
                }
            }
            1 -> {
                val graphicsLayer = p0 as U_2
                val state = receiver as f_2
                val offset = state.c
                graphicsLayer.n(C.c_2.d((offset.e() as C.c_2).a))
                // The value is the same one passed on the line above, divided by 60 and clamped to
                // -40..40. For example, 1200 gives 20, and 3000 gives 50, which is clamped to 40.
                graphicsLayer.e((C.c_2.d((offset.e() as C.c_2).a) / 60).coerceIn(-40.0F, 40.0F))
                Unit
            }
            2 -> {
                val newText = p0 as String
                val viewModel = receiver as AffiliateEditDetailsViewModel
                // Blank text, whether empty or only whitespace, disables saving, but the text is
                // still stored in description.
                val isValid = newText.isNotBlank()
                viewModel.description.value = newText
                viewModel.saveEnabled.value = isValid
                Unit
            }
            3 -> {
                val lazyListScope = p0 as s
                val uiState = receiver as StatisticsSummaryUiState
                // These run in this order, so the two single entries always come before the
                // history rows. The third call adds uiState.histories.size entries, so an empty
                // history adds nothing after the first two.
                r_2.a(
                    lazyListScope,
                    null,
                    null,
                    androidx.compose.runtime.internal.a_2(-1828935957, ItemContentLambda(uiState, 1), true),
                    3
                )
                r_2.d(
                    lazyListScope,
                    null,
                    AffiliatePreviewLambdaHolder.ComposableArrowLambda,
                    3
                )
                r_2.b(
                    lazyListScope,
                    uiState.histories.size,
                    null,
                    null,
                    androidx.compose.runtime.internal.a_2(-489714494, AffiliateItemContent(uiState), true),
                    6
                )
                Unit
            }
            4 ->  {
                val event = p0 as ContactDetailsDestination
                val fragment = receiver as ContactDetailsFragment

                // Each navigation event maps to one deep link. A successful email step goes
                // straight on to phone editing. Unlisted event types throw.
                when (event) {
                    is OverviewDestination.Email -> {
                        (fragment.navigationManager as NavigationManagerImpl).navController.n(
                            Uri.parse("melnolor://account/email_edit"))
                    }

                    is OverviewDestination.Name -> {
                        (fragment.navigationManager as NavigationManagerImpl).navController.n(
                            Uri.parse("melnolor://account/name_edit"))
                    }

                    is EmailDestination.Success -> {
                        (fragment.navigationManager as NavigationManagerImpl).navController.n(
                            Uri.parse("melnolor://account/phone_edit"))
                    }

                    is ShowError -> {
                        val message = event.errorMessage
                        d0_2.z(Handler(Looper.getMainLooper()), message, true)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            5 -> {
                val event = p0 as EmailVerificationBaseDestination
                val fragment = receiver as EmailEditFragment

                when (event) {
                    is EmailVerificationDestination.Success -> {
                        (fragment.navigationManager as NavigationManagerImpl).navController.n(
                            Uri.parse("melnolor://account/email_edit_verification"))
                    }

                    is EmailEditFragmentViewState.ShowError -> {
                        val message = event.errorMessage
                        d0_2.z(Handler(Looper.getMainLooper()), message, true)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            6 -> {
                val event = p0 as NameBaseDestination
                val fragment = receiver as NameEditFragment

                // A successful name edit returns to contact details rather than using a deep link.
                when (event) {
                    is NameEditDestination.Success -> {
                        (fragment.navigationManager as NavigationManagerImpl).navigateToContactDetails()
                    }

                    is ShowSuccessfulMessage -> {
                        val message = event.message
                        Toast.makeText(fragment.context, message, Toast.LENGTH_LONG).show()
                    }

                    is com.melnolor.account.contactdetails.name.ShowError -> {
                        val message = event.errorMessage
                        d0_2.z(Handler(Looper.getMainLooper()), message, true)
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            7 -> {
                val event = p0 as DeletionState
                val fragment = receiver as AccountDeletionFragment

                // The checks run in this order, and any other DeletionState throws. Only the
                // completed state builds a dialog, and its title, message and button label come
                // from the view model's current UI state.
                if (event is DeletionCompleteState) {
                    val labels = fragment.viewModel.value.uiState.value.labels
                    val builder = f4.b_2(fragment.requireContext(), 0).h(labels.dialogTitle)
                    val params = builder.a
                    params.g = labels.dialogMessage
                    params.c = 2131231102
                    val listener = DialogButtonListener(fragment, 1)
                    builder.g(labels.dialogButtonLabel, listener)
                    builder.a()
                } else if (event is AccountDeletionFailure) {
                    Toast.makeText(fragment.context, event.message, Toast.LENGTH_LONG).show()
                } else if (event is DeletionPendingState) {
                    fragment.navigationManager.navigateToHomeTab()
                } else {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            8 -> {
                // p0 is ignored, and the captured response is returned unchanged.
                val otpLoginResponse = receiver as RefactorOtpLoginResponse
                otpLoginResponse
            }
            9 -> {
                // No event type of this callback is handled.
                androidx.compose.ui.layout.M_2.x(p0)
                // This kind never returns normally, and every call ends in
                // NoWhenBranchMatchedException.
                throw NoWhenBranchMatchedException()
            }
            10 -> {
                val event = p0 as SendEmailVerificationBase
                val fragment = receiver as SendEmailVerificationFragment

                when (event) {
                    is SentState -> {
                        // The "emailAddress" and "otpFlowType" keys must match the argument names
                        // the destination reads.
                        val navController = fragment.navController
                        val emailAddress = event.emailAddress
                        val otpFlowType = fragment.navArgs.value.otpFlowType
                        val bundle = Bundle()
                        bundle.putString("emailAddress", emailAddress)
                        // The check is on the OTPFlowType class, not on the value, so every call
                        // takes the same branch. If the type is neither Parcelable nor
                        // Serializable, this throws before any navigation happens.
                        if (Parcelable::class.java.isAssignableFrom(OTPFlowType::class.java)) {
                            bundle.putParcelable("otpFlowType", otpFlowType as Parcelable)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(OTPFlowType::class.java)) {
                                throw UnsupportedOperationException(
                                    OTPFlowType::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            bundle.putSerializable("otpFlowType", otpFlowType)
                        }
                        navController.m(2131362253, bundle, null)
                    }

                    is com.melnolor.auth.emailverification.send.ErrorState -> {
                        // Every auth error branch shows the same title string resource with the
                        // event's own message.
                        fragment.showMessage(
                            fragment.getString(2132017456),
                            event.errorMessage
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            11 -> {
                val event = p0 as com.melnolor.auth.emailverification.sent.ErrorState
                val fragment = receiver as EmailVerificationSentFragment

                fragment.showMessage(
                    fragment.getString(2132017456),
                    event.errorMessage
                )
                Unit
            }
            12 -> {
                val event = p0 as LoginStartCallbacks
                val fragment = receiver as LoginStartFragment
                when (event) {
                    is NewAccountState -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        bundle.putString("emailAddress", event.emailAddress)
                        navController.m(2131362162, bundle, null)
                    }

                    is ExistingAccountState -> {
                        val navController = fragment.navController
                        val data = SignInFragmentArgumentData(
                            event.emailAddress,
                            event.prioritisedLoginTypes ?: emptyList()
                        )
                        val bundle = Bundle()
                        if (Parcelable::class.java.isAssignableFrom(SignInFragmentArgumentData::class.java)) {
                            bundle.putParcelable("args", data)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(SignInFragmentArgumentData::class.java)) {
                                throw UnsupportedOperationException(
                                    SignInFragmentArgumentData::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            bundle.putSerializable("args", data as Serializable)
                        }
                        navController.m(2131362839, bundle, null)
                    }

                    is ShadowAccountState -> {
                        val navController = fragment.navController
                        val emailAddress = event.emailAddress
                        // A shadow account always uses the Login flow type, while kind 10 takes
                        // the flow type from the fragment's nav args.
                        val otpFlowType = OTPFlowType.Login
                        val bundle = Bundle()
                        bundle.putString("emailAddress", emailAddress)
                        if (Parcelable::class.java.isAssignableFrom(OTPFlowType::class.java)) {
                            bundle.putParcelable("otpFlowType", otpFlowType as Parcelable)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(OTPFlowType::class.java)) {
                                throw UnsupportedOperationException(
                                    OTPFlowType::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            bundle.putSerializable("otpFlowType", otpFlowType)
                        }
                        navController.m(2131362825, bundle, null)
                    }

                    is com.melnolor.auth.loginstart.ErrorState -> {
                        fragment.showMessage(
                            fragment.getString(2132017456),
                            event.errorMessage
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            13 -> {
                val url = p0 as String
                val socialNavigator = receiver as w_2

                socialNavigator.u(url)
                Unit
            }
            14 -> {
                val event = p0 as OneTimeSignInError

                val fragment = receiver as OneTimeSignInFragment

                fragment.showMessage(
                    fragment.getString(2132017456),
                    event.errorMessage
                )
                Unit
            }
            15 -> {
                val event = p0 as SendPasswordResetError

                val fragment = receiver as SendPasswordResetFragment

                fragment.showMessage(
                    fragment.getString(2132017456),
                    event.errorMessage
                )
                Unit
            }
            16 ->  {
                val result = p0 as SignInResult
                val fragment = receiver as SignInFragment

                when (result) {
                    is FinishedSignInState -> {
                        when (val signInType = result.result) {
                            is SignedIn -> {
                                fragment.requireAuthActivity().completeLogin(
                                    fragment.getString(2132017985)
                                )
                            }

                            is FingerprintVerification -> {
                                val intent = Intent(
                                    fragment.requireActivity(),
                                    TwoFactorAuthCodeActivity::class.java
                                )
                                // The receiving activity must read the email and fingerprint data
                                // under these same two keys.
                                intent.putExtra("EMAIL_KEY", result.emailAddress)
                                intent.putExtra(
                                    "FINGERPRINT_DATA_KEY",
                                    signInType.data.value
                                )
                                fragment.activityLauncher.a(intent, null)
                            }

                            is ConfirmRecaptcha -> {
                                val message = signInType.message
                                val builder = f4.b_2(fragment.requireContext(), 0)
                                builder.h(fragment.getString(2132018055))
                                val params = builder.a
                                params.g = message
                                // The positive button gets the password and password type from
                                // this result, so any retry reuses exactly those credentials.
                                builder.f(
                                    2132018057,
                                    RecaptchaSignInListener(
                                        fragment,
                                        result.password,
                                        result.passwordType
                                    )
                                )
                                val cancelText = fragment.getString(2132017278)
                                val cancelListener = AuthDialogClickListener(2)
                                params.j = cancelText
                                params.k = cancelListener
                                builder.a()
                            }

                            is signinresult.ErrorState -> {
                                fragment.showMessage(
                                    fragment.getString(2132017456),
                                    signInType.errorMessage
                                )
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    is SentPasswordResetState -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        bundle.putString("emailAddress", result.emailAddress)
                        navController.m(2131362826, bundle, null)
                    }

                    is SentOneTimeLinkState -> {
                        val navController = fragment.navController
                        val emailAddress = result.emailAddress
                        OneTimeSignInFragmentArgs(emailAddress)
                        val bundle = Bundle()
                        // The bundle key "emailAddress" has to match the name the one-time sign-in
                        // screen reads.
                        bundle.putString("emailAddress", emailAddress)
                        navController.m(2131362635, bundle, null)
                    }

                    is SignInErrorState -> {
                        fragment.showMessage(
                            fragment.getString(2132017456),
                            result.errorMessage
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            17 -> {
                val result = p0 as SignUpResult
                val fragment = receiver as SignUpFragment

                when (result) {
                    is SignedUpState -> {
                        fragment.requireAuthActivity().completeLogin(
                            fragment.getString(2132017397)
                        )
                    }

                    is SignUpErrorState -> {
                        fragment.showMessage(
                            fragment.getString(2132017456),
                            result.errorMessage
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            18 -> {
                // A null option still logs an analytics event, for example "ExtendedCare_null",
                // but skips the warranty update. The sheet is dismissed in both cases.
                val option = p0 as Int?
                val fragment = receiver as ExtendedCareOptionsFragment
                // This cast throws unless the sheet is hosted directly inside a CartFragment.
                val cartViewModel: CartViewModel = (fragment.parentFragment as CartFragment).getCartViewModel()
                // The event name is the option appended to a fixed prefix, so option 2 logs
                // "ExtendedCare_2".
                z1_2.Q(cartViewModel.analytics, "ExtendedCare_" + option)
                option?.let { it ->
                    (cartViewModel.session as CartManagerImpl).requestUpdateExtendedWarranty(it)
                }
                fragment.dismiss()
                Unit
            }
            19 -> {
                val option = p0 as String
                val fragment = receiver as CartShippingOptionsFragment
                val cartViewModel: CartViewModel = (fragment.parentFragment as CartFragment).getCartViewModel()
                val session = cartViewModel.session as CartManagerImpl
                // The previous selection must be read before updateShippingOption runs. Otherwise
                // both sides of the analytics comparison would see the new option and no add or
                // remove event would ever be logged.
                val previousSelection = session.getCart()?.selectedShippingOption?.option

                // Analytics - Add or Remove optional Shipping option Express
                cartViewModel.analytics.also {
                    // Analytics fire only when the selection changes to or from the kind z1_2.A
                    // accepts. Picking the same option again logs nothing. A null cart gives a
                    // null previous selection.
                    if (!z1_2.A(previousSelection) && z1_2.A(option)) {
                        z1_2.Q(it, "ExpressShipping_add")
                    }
                    else if (z1_2.A(previousSelection) && !z1_2.A(option)) {
                        z1_2.Q(it, "ExpressShipping_remove")
                    }
                }

                session.updateShippingOption(option)
                fragment.dismiss()
                Unit
            }
            20 -> {
                val savedAddress = p0 as RestCustomerAddress
                val viewModel = receiver as CheckoutAddressSelectionViewModel

                viewModel.actionFlow.tryEmit(OnNewAddressSaveClicked(savedAddress))
                Unit
            }
            21 -> {
                val address = p0 as AddressSuggestion
                val viewModel = receiver as CollectionPointSelectionViewModel

                // Only the suggestion's id is forwarded, not the rest of the suggestion.
                viewModel.placeIdRequests.tryEmit(AddressSelected(address.id))
                Unit
            }
            22 -> {
                val bannerView = p0 as MelnolorFirstBannerView
                val vm = receiver as CheckoutConfirmationState

                bannerView.showSavings(vm.order.data.savings)
                Unit
            }
            23 -> {
                val session = receiver as androidx.compose.ui.text.input.H_2

                // Only the session currently held in session.a.b gets E_2.c() called. A session
                // that has been replaced skips it, but the final call runs either way.
                if ((session.a.b.get() as androidx.compose.ui.text.input.H_2?) == session) {
                    (session.b as E_2).c()
                }
                androidx.activity.compose.c_2(session, 7)
            }
            24 -> {
                val callback = receiver as KlarnaAuthCallback
                val paymentView = p0 as KlarnaPaymentView

                val controller = paymentView.g
                val removed: Unit?
                if (controller != null) {
                    if (com.selviren.mobile.sdk.api.component.a(controller)) {
                        paymentView.b(paymentView.g, true, "unregisterPaymentViewCallback", null)
                        // This returns from invoke itself, so when the check holds the callback
                        // stays registered and no removal event is logged.
                        return Unit
                    }
                    // The callbacks list is used as its own lock, so any other code that changes
                    // it must synchronize on the same object. The callback is removed from the
                    // view's list first, then from controller.p, and only then is the removal
                    // event logged.
                    synchronized(paymentView.callbacks) {
                        paymentView.callbacks.remove(callback)
                    }

                    controller.p.t(callback)

                    val builder =
                        com.selviren.mobile.sdk.core.di.a(Analytics.Event.MERCHANT_CALLBACK_REMOVED)
                    builder.d(
                        MerchantCallbackInstancePayload.Companion.a(
                            KlarnaPaymentViewCallback::class.java
                        )
                    )

                    com.selviren.mobile.sdk.core.di.b(controller, builder)
                    removed = Unit
                } else {
                    removed = null
                }
                // A null controller is the only path that reaches this call. It reports false with
                // a null controller, while the early-return path above passes the controller and
                // true.
                if (removed == null) {
                    paymentView.b(null, false, "unregisterPaymentViewCallback", null)
                }
                Unit
            }
            25 -> {
                val item = receiver as CheckboxItem

                // p0 is ignored, and only the captured item's onClicked runs. Kind 26 works the
                // same way for a switch.
                item.onClicked.invoke()
                Unit
            }
            26 -> {
                val item = receiver as SwitchItem

                item.onClicked.invoke()
                Unit
            }
            27 -> {
                val step = p0 as CancelMethodStep
                val fragment = receiver as OrderHistoryCancelMethodFragment

                when (step) {
                    is GoToReasonScreen -> {
                        // The order and the chosen method are carried into the reason screen's
                        // action.
                        M_2.x(fragment).p(
                            FragmentCancelMethodToFragmentCancelReasonAction(step.order, step.method))
                    }
                    is CancelMethodSelected -> {
                        val navController = M_2.x(fragment)
                        // G_2 controllers are popped through NavigationController.popBackStack,
                        // and all others through r().
                        if (navController !is G_2) {
                            navController.r()
                        } else {
                            NavigationController.popBackStack(navController)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            28 -> {
                val step = p0 as CancelReasonStep
                val fragment = receiver as OrderHistoryCancelReasonFragment

                when (step) {
                    is GoToConfirmScreenAction -> {
                        // The reason is added to the order and method, so the confirm screen gets
                        // all three.
                        M_2.x(fragment).p(
                            CancelReasonToConfirmAction(step.order, step.method, step.reason))
                    }
                    is CancelReasonSelected -> {
                        val navController = M_2.x(fragment)
                        if (navController !is G_2) {
                            navController.r()
                        } else {
                            NavigationController.popBackStack(navController)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            else -> {
                // This branch catches every kind not matched above, not just one number.
                val step = p0 as AddAddressStep
                val fragment = receiver as OrderHistoryAddAddressFragment

                when (step) {
                    is AddAddressCancelled -> {
                        val customerAddressView = fragment.binding.customerAddressView as CustomerAddressView
                        val editInfoView = customerAddressView.editInfoView

                        // Contact details
                        val emailValid = editInfoView.skipEmailValidation ||
                            ValidationUtils.isValidEmail(
                                (editInfoView.binding.emailInput as TextInputEditText).text.toString())
                        val nameLength = (editInfoView.binding.nameInput as TextInputEditText).text.toString().length
                        // The name must be 2 to 40 characters inclusive, counted on the raw text
                        // with spaces included. For example, "Al" passes, while "A" and a
                        // 41-character name fail.
                        val nameValid = nameLength in 2..40
                        val phoneValid = ValidationUtils.isValidPhoneNumber(
                            (editInfoView.binding.phoneInput as TextInputEditText).text.toString())
                        (editInfoView.binding.emailInput as TextInputEditText).error =
                            if (emailValid) null else "Invalid email address"
                        (editInfoView.binding.nameInput as TextInputEditText).error =
                            if (nameValid) null else "Invalid name"
                        (editInfoView.binding.phoneInput as TextInputEditText).error =
                            if (phoneValid) null else "Invalid phone number"

                        var address: RestCustomerAddress? = null
                        // Address fields are checked only after all contact details pass. Until
                        // then their error text stays as the last check left it.
                        if (emailValid && nameValid && phoneValid) {
                            // Physical address
                            val physicalAddressView = customerAddressView.physicalAddressView
                            (physicalAddressView.binding.suburbInput as AutoCompleteTextView).clearFocus()
                            (physicalAddressView.binding.addressInput as AutoCompleteTextView).clearFocus()
                            (physicalAddressView.binding.unitInput as TextInputEditText).clearFocus()
                            (physicalAddressView.binding.detailInput as TextInputEditText).clearFocus()

                            val text: Editable = (physicalAddressView.binding.addressInput as AutoCompleteTextView).text
                            // An address of only whitespace counts as not entered.
                            val addressEntered = text.trim().isNotEmpty()
                            if (addressEntered) {
                                (physicalAddressView.binding.addressInput as AutoCompleteTextView).error = null
                            } else {
                                (physicalAddressView.binding.addressInput as AutoCompleteTextView).error =
                                    "This field is required"
                            }

                            val selected = physicalAddressView.address
                            // Suburb, state and postcode must all be non-empty. Text typed into
                            // the suburb field without filling these does not pass.
                            val suburbSelected = !selected.suburb.isNullOrEmpty() &&
                                !selected.state.isNullOrEmpty() &&
                                !selected.postcode.isNullOrEmpty()
                            if (suburbSelected) {
                                (physicalAddressView.binding.suburbInput as AutoCompleteTextView).error = null
                            } else {
                                (physicalAddressView.binding.suburbInput as AutoCompleteTextView).error =
                                    "Please select a suburb from the dropdown list"
                            }

                            // When the box is ticked its detail field must be filled in
                            val detailValid =
                                !(physicalAddressView.binding.detailCheckBox as MaterialCheckBox).isChecked ||
                                    ((physicalAddressView.binding.detailCheckBox as MaterialCheckBox).isChecked &&
                                        !physicalAddressView.address.detail.isNullOrEmpty())
                            if (detailValid) {
                                (physicalAddressView.binding.detailInput as TextInputEditText).error = null
                            } else {
                                (physicalAddressView.binding.detailInput as TextInputEditText).error =
                                    "This field is required"
                            }

                            if (addressEntered && suburbSelected && detailValid) {
                                val physicalAddress = customerAddressView.physicalAddressView.address
                                val fullName = customerAddressView.editInfoView.fullName
                                address = RestCustomerAddress.copyWithDefaults(
                                    physicalAddress, fullName, null, null, null, null, null,
                                    customerAddressView.editInfoView.phoneNumber, null, null, 3965
                                )
                            }
                        }
                        // GoToConfirmScreen is dispatched only when every contact and address
                        // check passed. Otherwise nothing is dispatched and the field errors
                        // remain visible.
                        if (address != null) {
                            val viewModel = fragment.viewModel.value
                            viewModel.dispatch(GoToConfirmScreen(viewModel.order, address, viewModel.oldAddress))
                        }
                    }
                    is GoToConfirmScreen -> {
                        val navController = M_2.x(fragment)
                        val bundle = Bundle()
                        // These three keys must match the names the destination reads its
                        // arguments by.
                        bundle.putParcelable("_EXTRA_ORDER", step.order)
                        bundle.putParcelable("_EXTRA_NEW_ADDRESS", step.newAddress)
                        bundle.putParcelable("_EXTRA_OLD_ADDRESS", step.oldAddress)
                        navController.m(2131361874, bundle, null)
                    }
                    is AddAddressSaved -> {
                        val navController = M_2.x(fragment)
                        if (navController !is G_2) {
                            navController.r()
                        } else {
                            NavigationController.popBackStack(navController)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
        }
    }

}
