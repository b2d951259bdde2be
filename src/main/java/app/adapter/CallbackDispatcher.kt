/*
 * Routes one-argument callbacks from many screens through a single Function1 whose integer kind
 * chooses a branch and whose receiver is the object that branch acts on. Each branch casts the
 * argument and the receiver to the types it expects, so a wrong pairing of kind and values fails
 * with a cast exception rather than being skipped. Most branches handle a UI event or result by
 * navigating, showing a toast, dialog or message, or passing a value to a view model, and then
 * return Unit. Kind 0 returns a Pair or null, and kind 8 returns the receiver itself. Any kind
 * outside 0 to 28 falls to the add-address branch, which validates a form before posting a confirm
 * event.
 */
package app.adapter

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.Editable
import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.input.TextInputSession
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import com.alexstyl.swipeablecard.SwipeableCardState
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.klarna.mobile.sdk.api.payments.KlarnaPaymentView
import com.melnolor.DialogButtonListener
import com.melnolor.R
import com.melnolor.account.affiliate.AffiliateEditDetailsViewModel
import com.melnolor.account.affiliate.StatisticsSummaryUiState
import com.melnolor.account.affiliate.composables.AffiliateItemContent
import com.melnolor.account.affiliate.composables.StickyHeaderContent
import com.melnolor.account.contactdetails.ContactDetailsDestination
import com.melnolor.account.contactdetails.ContactDetailsFragment
import com.melnolor.account.contactdetails.EmailDestination
import com.melnolor.account.contactdetails.NameDestination
import com.melnolor.account.contactdetails.OverviewDestination
import com.melnolor.account.contactdetails.ShowError
import com.melnolor.account.contactdetails.email.EmailEditFragment
import com.melnolor.account.contactdetails.email.EmailVerificationBaseDestination
import com.melnolor.account.contactdetails.email.EmailVerificationDestination
import com.melnolor.account.contactdetails.name.NameBaseDestination
import com.melnolor.account.contactdetails.name.NameEditDestination
import com.melnolor.account.contactdetails.name.NameEditFragment
import com.melnolor.account.contactdetails.name.ShowSuccessfulMessage
import com.melnolor.account.deletion.Failure
import com.melnolor.account.deletion.AccountDeletionFragment
import com.melnolor.account.deletion.AccountDeletionViewModel
import com.melnolor.account.deletion.DeletionCompleteState
import com.melnolor.account.deletion.DeletionPendingState
import com.melnolor.account.deletion.DeletionState
import com.melnolor.auth.SocialNavigator
import com.melnolor.auth.TwoFactorAuthCodeActivity
import com.melnolor.auth.activity.AuthDialogClickListener
import com.melnolor.auth.emailverification.send.SendEmailVerificationBase
import com.melnolor.auth.emailverification.send.SendEmailVerificationFragment
import com.melnolor.auth.emailverification.send.SendEmailVerificationFragmentArgs
import com.melnolor.auth.emailverification.send.SentState
import com.melnolor.auth.emailverification.sent.EmailVerificationSentFragment
import com.melnolor.auth.loginstart.LoginStartEvent
import com.melnolor.auth.loginstart.LoginStartFragment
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
import org.koin.androidx.viewmodel.ext.android.getViewModel
import com.melnolor.cart.care.ExtendedCareOptionsFragment
import com.melnolor.cart.shipping.CartShippingOptionsFragment
import com.melnolor.checkout.address.CheckoutAddressSelectionViewModel
import com.melnolor.checkout.collectionpoint.CollectionPointSelectionViewModel
import com.melnolor.checkout.confirmation.CheckoutConfirmationViewModel
import com.melnolor.common.utils.ValidationUtils
import com.melnolor.expresscheckout.model.KlarnaAuthCallback
import com.melnolor.list.filter.FilterUIState.CheckboxItem
import com.melnolor.list.filter.FilterUIState.SwitchItem
import com.melnolor.location.AddressSuggestion
import com.melnolor.orderhistory.cancel.method.CancelMethodSelected
import com.melnolor.orderhistory.cancel.method.CancelMethodStep
import com.melnolor.orderhistory.cancel.method.FragmentCancelMethodToFragmentCancelReasonAction
import com.melnolor.orderhistory.cancel.method.GoToReasonScreen
import com.melnolor.orderhistory.cancel.method.OrderHistoryCancelMethodFragment
import com.melnolor.orderhistory.cancel.reason.CancelReasonSelected
import com.melnolor.orderhistory.cancel.reason.CancelReasonStep
import com.melnolor.orderhistory.cancel.reason.ActionFragmentCancelReasonToFragmentCancelConfirm
import com.melnolor.orderhistory.cancel.reason.OrderHistoryCancelReasonFragment
import com.melnolor.orderhistory.change_address.add_address.OrderHistoryAddAddressEvent
import com.melnolor.orderhistory.change_address.add_address.OrderHistoryAddAddressFragment
import com.melnolor.products.MelnolorFirstBannerView
import com.norvotec.refactormodel.OrderItem
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCustomerAddress
import com.norvotec.refactorresponse.RefactorOtpLoginResponse
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import app.navigation.ItemContentLambda
import com.norvotec.responses.LoginResult
import java.io.Serializable

/**
 * Single-argument callback shared by several screens; [kind] selects the behaviour and
 * [receiver] is the captured object it acts on.
 */
@OptIn(ExperimentalFoundationApi::class)
class CallbackDispatcher(val receiver: Any?, val kind: Int) : Function1<Any?, Any?> {
    /**
     * The result is whatever the branch chosen by kind yields. Branches that match a sealed event
     * type end in an else that throws NoWhenBranchMatchedException, so an event subtype not listed
     * here stops with that exception instead of being ignored.
     */
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> {
                // Both target types are non-null, so a null argument or receiver throws at this
                // cast, as does a value of any other type.
                val item = p0 as OrderItem
                val order = receiver as RefactorOrder
                // This pairs the item with the first line item whose id equals its productId, or
                // else whose sku matches. A null id or sku on the line item never counts as a
                // match. The result is null when lineItemsWithBundles is null or nothing matches.
                order.data.lineItemsWithBundles?.let { lineItems ->
                    lineItems.find {
                        (it.id != null && it.id == item.productId) || (it.sku != null && it.sku == item.sku)
                    }?.let {
                        // find tests both conditions on each line item in list order, so the first
                        // item matching either way wins. With line items A (id 3, sku S) and B (id
                        // 7), an item with productId 7 and sku S is paired with A, not B.
                        Pair(item, it)
                    }
                }
            }
            1 -> {
                val graphicsLayer = p0 as GraphicsLayerScope
                val state = receiver as SwipeableCardState
                // translationX takes the offset unchanged, so the card follows the drag exactly
                // while its tilt grows more slowly.
                val offsetX = state.offset.value.x
                graphicsLayer.translationX = offsetX
                // The rotation is the same horizontal offset divided by 60 and clamped to -40..40.
                // For example, 1200 gives 20, and 3000 gives 50, which is clamped to 40.
                graphicsLayer.rotationZ = (offsetX / 60).coerceIn(-40.0F, 40.0F)
                Unit
            }
            2 -> {
                val newText = p0 as String
                val viewModel = receiver as AffiliateEditDetailsViewModel
                // Each text change is passed on as it is, including an empty string; no trimming
                // or checks happen in this branch.
                viewModel.updateShopDescription(newText)
                Unit
            }
            3 -> {
                val lazyListScope = p0 as LazyListScope
                val uiState = receiver as StatisticsSummaryUiState
                // These run in this order, so the single item and the sticky header always come
                // before the history rows. The third call adds uiState.histories.size entries, so
                // an empty history adds nothing after the first two.
                @Suppress("UNCHECKED_CAST")
                lazyListScope.item(content = ItemContentLambda(uiState, 1) as @Composable LazyItemScope.() -> Unit)
                @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                lazyListScope.stickyHeader(content = StickyHeaderContent as @Composable LazyItemScope.() -> Unit)
                @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
                lazyListScope.items(uiState.histories.size, itemContent = AffiliateItemContent(uiState) as @Composable LazyItemScope.(Int) -> Unit)
                Unit
            }
            4 ->  {
                val event = p0 as ContactDetailsDestination
                val fragment = receiver as ContactDetailsFragment

                // The event is matched by subtype; each navigation branch hands a fixed deep-link
                // URI to the navigation manager instead of navigating by destination id.
                when (event) {
                    is EmailDestination -> {
                        fragment.navigationManager.handleDeepLink("melnolor://account/email_edit")
                    }

                    is NameDestination -> {
                        fragment.navigationManager.handleDeepLink("melnolor://account/name_edit")
                    }

                    // The overview destination follows a successful email step.
                    is OverviewDestination -> {
                        fragment.navigationManager.handleDeepLink("melnolor://account/phone_edit")
                    }

                    is ShowError -> {
                        val message = event.errorMessage
                        // An error is shown as a short toast with the message the event carries;
                        // no navigation happens for it.
                        Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            5 -> {
                val event = p0 as EmailVerificationBaseDestination
                val fragment = receiver as EmailEditFragment

                // Same pattern as kind 4 for the email edit screen: the verification destination
                // opens by deep link and an error becomes a short toast.
                when (event) {
                    is EmailVerificationDestination -> {
                        fragment.navigationManager.handleDeepLink("melnolor://account/email_edit_verification")
                    }

                    is com.melnolor.account.contactdetails.email.ShowError -> {
                        val message = event.errorMessage
                        Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            6 -> {
                val event = p0 as NameBaseDestination
                val fragment = receiver as NameEditFragment

                // NameEditDestination returns to contact details through the navigation manager.
                // The success message uses a long toast, while errors use a short one.
                when (event) {
                    is NameEditDestination -> {
                        fragment.navigationManager.navigateToContactDetails()
                    }

                    is ShowSuccessfulMessage -> {
                        val message = event.message
                        Toast.makeText(fragment.context, message, Toast.LENGTH_LONG).show()
                    }

                    is com.melnolor.account.contactdetails.name.ShowError -> {
                        val message = event.errorMessage
                        Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            7 -> {
                val event = p0 as DeletionState
                val fragment = receiver as AccountDeletionFragment

                if (event is DeletionCompleteState) {
                    // The labels are read from the view model's current UI state at the moment the
                    // completed state arrives, so the dialog shows whatever text that state holds
                    // then.
                    val labels = (fragment.getViewModel() as AccountDeletionViewModel).uiState.value.labels
                    val listener = DialogButtonListener(fragment, 1)
                    // The dialog has a title, message, icon and a positive button only; its
                    // listener is built from the fragment and kind 1.
                    MaterialAlertDialogBuilder(fragment.requireContext())
                        .setTitle(labels.dialogTitle)
                        .setMessage(labels.dialogMessage)
                        .setIcon(2131231102)
                        .setPositiveButton(labels.dialogButtonLabel, listener)
                        .show()
                } else if (event is Failure) {
                    // A failure shows a long toast with the event's message. A pending deletion
                    // sends the user to the home tab without any dialog.
                    Toast.makeText(fragment.context, event.message, Toast.LENGTH_LONG).show()
                } else if (event is DeletionPendingState) {
                    fragment.navigationManager.navigateToHomeTab()
                } else {
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }
            8 -> {
                // p0 is ignored and the captured response is returned, so every call yields the
                // same object.
                val otpLoginResponse = receiver as RefactorOtpLoginResponse
                otpLoginResponse
            }
            9 -> {
                // No event type of this callback is handled.
                checkNotNull(p0)
                // Any non-null argument reaches this throw, so this branch never returns normally;
                // only the exception type differs between null and non-null input.
                throw NoWhenBranchMatchedException()
            }
            10 -> {
                val event = p0 as SendEmailVerificationBase
                val fragment = receiver as SendEmailVerificationFragment

                when (event) {
                    is SentState -> {
                        val navController = fragment.navController
                        val emailAddress = event.emailAddress
                        // The flow type is read from this fragment's own arguments and passed on
                        // unchanged, so the next screen carries on with the same flow type.
                        val otpFlowType = SendEmailVerificationFragmentArgs.fromBundle(fragment.requireArguments()).otpFlowType
                        val bundle = Bundle()
                        bundle.putString("emailAddress", emailAddress)
                        // The type check runs at runtime by reflection. A Parcelable type goes in
                        // with putParcelable, otherwise a Serializable one with putSerializable. A
                        // type that is neither throws UnsupportedOperationException before
                        // navigate runs. Any enum passes the second check, since every Kotlin enum
                        // is Serializable.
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
                        // Navigates with the email address and flow type as arguments and no
                        // navigation options.
                        navController.navigate(2131362253, bundle, null)
                    }

                    is com.melnolor.auth.emailverification.send.ErrorState -> {
                        // An error state shows a message titled with the error string and stays on
                        // the screen.
                        fragment.showMessage(
                            fragment.getString(R.string.error),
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

                // This callback only receives error events, so every call shows a message titled
                // with the error string.
                fragment.showMessage(
                    fragment.getString(R.string.error),
                    event.errorMessage
                )
                Unit
            }
            12 -> {
                val event = p0 as LoginStartEvent
                val fragment = receiver as LoginStartFragment
                // Each account case chooses a different next screen. Only the email address
                // travels in every case, and the extra arguments depend on the case.
                when (event) {
                    is LoginStartEvent.NewAccount -> {
                        val navController = fragment.navController
                        val bundle = Bundle()
                        // A new account passes only the email address.
                        bundle.putString("emailAddress", event.emailAddress)
                        navController.navigate(2131362162, bundle, null)
                    }

                    is LoginStartEvent.ExistingAccount -> {
                        val navController = fragment.navController
                        // A null list of prioritised login types becomes an empty list, so the
                        // sign-in arguments never hold null for it.
                        val data = SignInFragmentArgumentData(
                            event.emailAddress,
                            event.prioritisedLoginTypes ?: emptyList()
                        )
                        val bundle = Bundle()
                        // Same runtime Parcelable or Serializable choice as in kind 10, here for
                        // the sign-in argument data under the key "args".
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
                        navController.navigate(2131362839, bundle, null)
                    }

                    is LoginStartEvent.ShadowAccount -> {
                        val navController = fragment.navController
                        val emailAddress = event.emailAddress
                        // A shadow account always starts the flow as Login, unlike kind 10, which
                        // reuses the flow type from its arguments.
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
                        navController.navigate(2131362825, bundle, null)
                    }

                    is LoginStartEvent.Error -> {
                        fragment.showMessage(
                            fragment.getString(R.string.error),
                            event.errorMessage
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            13 -> {
                val url = p0 as String
                val socialNavigator = receiver as SocialNavigator

                // The URL is passed on unchanged to the navigator's web view opener.
                socialNavigator.openLinkInWebView(url)
                Unit
            }
            14 -> {
                val event = p0 as OneTimeSignInError

                val fragment = receiver as OneTimeSignInFragment

                // Only error events reach this callback, so each one shows a message titled with
                // the error string.
                fragment.showMessage(
                    fragment.getString(R.string.error),
                    event.errorMessage
                )
                Unit
            }
            15 -> {
                val event = p0 as SendPasswordResetError

                val fragment = receiver as SendPasswordResetFragment

                // As in kind 14, each error event shows a message titled with the error string.
                fragment.showMessage(
                    fragment.getString(R.string.error),
                    event.errorMessage
                )
                Unit
            }
            16 ->  {
                val result = p0 as SignInResult
                val fragment = receiver as SignInFragment

                // The outer match picks the sign-in outcome. For a finished sign-in, an inner
                // match on the login result picks one of four follow-ups: complete, two-factor,
                // recaptcha or error.
                when (result) {
                    is FinishedSignInState -> {
                        when (val signInType = result.result) {
                            is LoginResult.Success -> {
                                // A successful login finishes through the auth activity, which is
                                // looked up when the result arrives, together with the success
                                // toast text.
                                fragment.requireAuthActivity().completeLogin(
                                    fragment.getString(R.string.login_success_toast)
                                )
                            }

                            is LoginResult.TwofaRequired -> {
                                val intent = Intent(
                                    fragment.requireActivity(),
                                    TwoFactorAuthCodeActivity::class.java
                                )
                                // The email address comes from the outer result and the
                                // fingerprint data from the two-factor payload of the login
                                // result.
                                intent.putExtra("EMAIL_KEY", result.emailAddress)
                                intent.putExtra(
                                    "FINGERPRINT_DATA_KEY",
                                    signInType.twofaData.fingerprintData
                                )
                                // Its RESULT_OK (the code was right) finishes the sign-in.
                                fragment.resultLauncher.launch(intent)
                            }

                            is LoginResult.RecaptchaRequired -> {
                                // The recaptcha dialog shows the message carried by the login
                                // result.
                                val message = signInType.message
                                val cancelText = fragment.getString(R.string.cancel)
                                // The cancel button's listener is built with kind 2 and receives
                                // no sign-in data.
                                val cancelListener = AuthDialogClickListener(2)
                                // The positive button gets the password and email address from
                                // this result, so any retry reuses exactly those credentials.
                                MaterialAlertDialogBuilder(fragment.requireContext())
                                    .setTitle(fragment.getString(R.string.recaptcha_required_title))
                                    .setMessage(message)
                                    .setPositiveButton(
                                        R.string.recaptcha_verify,
                                        RecaptchaSignInListener(
                                            fragment,
                                            result.password,
                                            result.emailAddress
                                        )
                                    )
                                    .setNegativeButton(cancelText, cancelListener)
                                    .show()
                            }

                            is LoginResult.Error -> {
                                // A login error shows its own message under the error title, with
                                // no navigation.
                                fragment.showMessage(
                                    fragment.getString(R.string.error),
                                    signInType.message
                                )
                            }

                            else -> throw NoWhenBranchMatchedException()
                        }
                    }

                    is SentPasswordResetState -> {
                        // This branch and the next find the nav controller through
                        // NavHostFragment, not through the fragment's navController property used
                        // in other kinds.
                        val navController = NavHostFragment.findNavController(fragment)
                        val bundle = Bundle()
                        bundle.putString("emailAddress", result.emailAddress)
                        navController.navigate(2131362826, bundle, null)
                    }

                    is SentOneTimeLinkState -> {
                        val navController = NavHostFragment.findNavController(fragment)
                        val emailAddress = result.emailAddress
                        OneTimeSignInFragmentArgs(emailAddress)
                        val bundle = Bundle()
                        // Only the email address goes into the bundle, under the same key the
                        // other email-based destinations use.
                        bundle.putString("emailAddress", emailAddress)
                        navController.navigate(2131362635, bundle, null)
                    }

                    is SignInErrorState -> {
                        // A sign-in error state shows its message under the error title.
                        fragment.showMessage(
                            fragment.getString(R.string.error),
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
                        // A successful sign-up finishes like a login, but with the create-account
                        // text.
                        fragment.requireAuthActivity().completeLogin(
                            fragment.getString(R.string.create_account_success)
                        )
                    }

                    is SignUpErrorState -> {
                        // A sign-up error shows its message under the error title, with no
                        // navigation.
                        fragment.showMessage(
                            fragment.getString(R.string.error),
                            result.errorMessage
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            18 -> {
                // A null option is still reported to analytics, but skips the warranty update.
                // The sheet is dismissed in both cases.
                val option = p0 as Int?
                val fragment = receiver as ExtendedCareOptionsFragment
                // This cast throws unless the sheet is hosted directly inside a CartFragment,
                // whose view model the sheet shares.
                val cartViewModel: CartViewModel = (fragment.parentFragment as CartFragment).getViewModel<CartViewModel>()
                cartViewModel.analytics.trackExtendedWarrantySelected(option)
                option?.let { it ->
                    cartViewModel.cartManager.requestUpdateExtendedWarranty(it)
                }
                fragment.dismiss()
                Unit
            }
            19 -> {
                val option = p0 as String
                val fragment = receiver as CartShippingOptionsFragment
                val cartViewModel: CartViewModel = fragment.cartViewModel
                // The selection is reported before the cart manager requests the new option.
                cartViewModel.analytics.trackShippingOptionSelected(option)
                // The option is requested as given, and the sheet closes right after the request
                // is made; this branch does not check whether it differs from the current option.
                cartViewModel.cartManager.requestShippingOption(option)
                fragment.dismiss()
                Unit
            }
            20 -> {
                val savedAddress = p0 as RestCustomerAddress
                val viewModel = receiver as CheckoutAddressSelectionViewModel

                // The saved address is wrapped in a NewAddressSaveClicked input. tryEmit does not
                // suspend, so it can be called from this plain callback, and its result is not
                // checked here.
                viewModel.actionFlow.tryEmit(CheckoutAddressSelectionViewModel.Input.NewAddressSaveClicked(savedAddress))
                Unit
            }
            21 -> {
                val address = p0 as AddressSuggestion
                val viewModel = receiver as CollectionPointSelectionViewModel

                // Only the suggestion's id is passed on, wrapped in AddressSelected, not the whole
                // suggestion.
                viewModel.locationRequests.tryEmit(com.melnolor.checkout.collectionpoint.AddressSelected(address.id))
                Unit
            }
            22 -> {
                val bannerView = p0 as MelnolorFirstBannerView
                val viewModel = receiver as CheckoutConfirmationViewModel

                // The savings are read from the view model's current order data each time this
                // runs.
                bannerView.showSavings(viewModel.order.data.melnolorFirstSavings)
                Unit
            }
            23 -> {
                val session = receiver as TextInputSession

                // dispose stops the platform input only while this session is still the current
                // one; a session that has been replaced is left alone.
                session.dispose()
                Unit
            }
            24 -> {
                val callback = receiver as KlarnaAuthCallback
                val paymentView = p0 as KlarnaPaymentView

                // The SDK removes the callback from the view and logs the removal itself.
                paymentView.unregisterPaymentViewCallback(callback)
                Unit
            }
            25 -> {
                // p0 is ignored and the item's own click handler runs; kind 26 does the same for a
                // switch item.
                val item = receiver as CheckboxItem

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

                // GoToReasonScreen carries the order and the chosen method into the action that
                // opens the reason screen.
                when (step) {
                    is GoToReasonScreen -> {
                        NavHostFragment.findNavController(fragment).navigate(
                            FragmentCancelMethodToFragmentCancelReasonAction(step.order, step.method))
                    }
                    is CancelMethodSelected -> {
                        val navController = NavHostFragment.findNavController(fragment)
                        // NavHostController instances are popped through
                        // NavigationController.popBackStack, and all others directly.
                        if (navController !is NavHostController) {
                            navController.popBackStack()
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
                    is com.melnolor.orderhistory.cancel.reason.GoToConfirmScreen -> {
                        // The order, the method and the reason all go on to the confirm screen.
                        NavHostFragment.findNavController(fragment).navigate(
                            ActionFragmentCancelReasonToFragmentCancelConfirm(step.order, step.method, step.reason))
                    }
                    is CancelReasonSelected -> {
                        val navController = NavHostFragment.findNavController(fragment)
                        // Pops with the same NavHostController rule as kind 27.
                        if (navController !is NavHostController) {
                            navController.popBackStack()
                        } else {
                            NavigationController.popBackStack(navController)
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            else -> {
                // Every kind not listed above lands here, including negative values.
                val step = p0 as OrderHistoryAddAddressEvent
                val fragment = receiver as OrderHistoryAddAddressFragment

                when (step) {
                    is OrderHistoryAddAddressEvent.ValidateAddress -> {
                        // Validation reads the form directly from the view binding. It checks the
                        // contact details first and the physical address only when all three
                        // contact fields pass.
                        val customerAddressView = fragment.binding.customerAddressView
                        val editInfoView = customerAddressView.editInfoView

                        // Contact details
                        val emailValid = editInfoView.emailIsDisabled ||
                            ValidationUtils.isValidEmail(
                                editInfoView.binding.emailField.text.toString())
                        // A disabled email field counts as valid without its text being checked.
                        // The name length is taken without trimming, so spaces count: "Al" (2)
                        // passes, while "A" (1) and any 41-character name fail.
                        val nameLength = editInfoView.binding.nameField.text.toString().length
                        val nameValid = nameLength in 2..40
                        val phoneValid = ValidationUtils.isValidPhoneNumber(
                            editInfoView.binding.phoneField.text.toString())
                        // All three errors are set on every run, so a field that now passes has
                        // its earlier error cleared.
                        editInfoView.binding.emailField.error =
                            if (emailValid) null else "Invalid email address"
                        editInfoView.binding.nameField.error =
                            if (nameValid) null else "Invalid name"
                        editInfoView.binding.phoneField.error =
                            if (phoneValid) null else "Invalid phone number"

                        // address stays null unless every check passes, and no event is posted
                        // while it is null.
                        var address: RestCustomerAddress? = null
                        if (emailValid && nameValid && phoneValid) {
                            // Physical address
                            val physicalAddressView = customerAddressView.physicalAddressView
                            // Focus is cleared from all four address fields before any of their
                            // values are read.
                            physicalAddressView.binding.tvSuburbPostcode.clearFocus()
                            physicalAddressView.binding.tvAddressLine1.clearFocus()
                            physicalAddressView.binding.tvAddressLine2.clearFocus()
                            physicalAddressView.binding.tvBusinessName.clearFocus()

                            val text: Editable = physicalAddressView.binding.tvAddressLine1.text
                            // Because of the trim, a line holding only spaces counts as empty.
                            val addressEntered = text.trim().isNotEmpty()
                            if (addressEntered) {
                                physicalAddressView.binding.tvAddressLine1.error = null
                            } else {
                                physicalAddressView.binding.tvAddressLine1.error =
                                    "This field is required"
                            }

                            val selected = physicalAddressView.address
                            // A suburb counts as selected only when the suburb, state and postcode
                            // on the view's address are all non-empty; one missing part fails the
                            // whole check.
                            val suburbSelected = !selected.addressSuburb.isNullOrEmpty() &&
                                !selected.addressState.isNullOrEmpty() &&
                                !selected.addressPostcode.isNullOrEmpty()
                            if (suburbSelected) {
                                physicalAddressView.binding.tvSuburbPostcode.error = null
                            } else {
                                physicalAddressView.binding.tvSuburbPostcode.error =
                                    "Please select a suburb from the dropdown list"
                            }

                            // When the box is ticked its detail field must be filled in
                            val detailValid =
                                !physicalAddressView.binding.checkBusinessAddress.isChecked ||
                                    (physicalAddressView.binding.checkBusinessAddress.isChecked &&
                                        !physicalAddressView.address.companyName.isNullOrEmpty())
                            // With the box unticked, the company name is ignored. With it ticked,
                            // a null or empty company name fails.
                            if (detailValid) {
                                physicalAddressView.binding.tvBusinessName.error = null
                            } else {
                                physicalAddressView.binding.tvBusinessName.error =
                                    "This field is required"
                            }

                            // All three address errors are set before this check, so every failing
                            // field shows its error at once rather than one per attempt.
                            if (addressEntered && suburbSelected && detailValid) {
                                val physicalAddress = customerAddressView.physicalAddressView.address
                                val fullName = customerAddressView.editInfoView.getFullName()
                                // The copy keeps the view's address fields and replaces only the
                                // full name and phone with values from the contact section.
                                address = physicalAddress.copy(
                                    fullName = fullName, phone = customerAddressView.editInfoView.getPhoneNumber()
                                )
                            }
                        }
                        if (address != null) {
                            val viewModel = fragment.viewModel
                            // The confirm event carries the view model's order and old address
                            // along with the new one; the GoToConfirmScreen branch below handles
                            // that event type.
                            viewModel.postEvent(OrderHistoryAddAddressEvent.GoToConfirmScreen(viewModel.order, address, viewModel.oldAddress))
                        }
                    }
                    is OrderHistoryAddAddressEvent.GoToConfirmScreen -> {
                        val navController = NavHostFragment.findNavController(fragment)
                        val bundle = Bundle()
                        // Each value goes into the bundle as a Parcelable under a fixed key,
                        // without the reflection check used in kinds 10 and 12.
                        bundle.putParcelable("_EXTRA_ORDER", step.order)
                        bundle.putParcelable("_EXTRA_NEW_ADDRESS", step.newAddress)
                        bundle.putParcelable("_EXTRA_OLD_ADDRESS", step.oldAddress)
                        navController.navigate(2131361874, bundle, null)
                    }
                    is OrderHistoryAddAddressEvent.GoBack -> {
                        val navController = NavHostFragment.findNavController(fragment)
                        // GoBack pops with the same NavHostController rule as kinds 27 and 28.
                        if (navController !is NavHostController) {
                            navController.popBackStack()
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
