/*
 * Routes events from several affiliate screens to navigation, dialogs, sharing and the clipboard.
 * One class serves them all. The kind given at construction picks a branch, other is cast to the
 * screen or object that branch expects, and the event is cast to that branch's event type. A kind
 * that does not match other, or an event of another type, fails at the cast with
 * ClassCastException. Each branch ends in a navigation call, a shown dialog or toast, or an
 * exception for an unmatched subtype.
 */
package com.melnolor.account.affiliate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.navigation.NavOptions
import com.melnolor.MainActivity
import com.melnolor.NavigationManager
import com.melnolor.R
import com.melnolor.auth.onetimesignin.OTPFlowType
import dialogs.PostcodeDialogBuilder
import screens.openStartScreen

/**
 * other is typed Any and kind is an Int, so one Function1 class can be given to each screen as its
 * event observer; kinds 0 to 5 each serve one screen, and any other value means the promote sheet.
 */
internal class AffiliateEventHandler(
    private val other: Any,
    private val kind: Int
) : Function1<Any, Unit> {

    override operator fun invoke(event: Any) {
        when (kind) {
            0 -> {
                val activatedAffiliateViewModel = other as ActivateAffiliateFragment
                // The when covers the AffiliateBase subtypes this screen handles; any other
                // subtype reaches the throwing else.
                when (val state = event as AffiliateBase) {
                    is VerifyEmailState -> {
                        // Puts the email and the affiliate-account OTP flow in a bundle, then
                        // opens the email verification start screen without clearing the back
                        // stack, so going back returns here.
                        val navigationManager = activatedAffiliateViewModel.navigationManager as NavigationManager
                        val bundle = Bundle()
                        bundle.putString("emailAddress", state.email)
                        bundle.putSerializable("otpFlowType", OTPFlowType.AffiliateAccount)
                        navigationManager.openStartScreen(
                            clearBackStack = false,
                            startScreen = "START_SCREEN_SEND_EMAIL_VERIFICATION",
                            arguments = bundle
                        )
                    }
                    is GoToShopState -> {
                        (activatedAffiliateViewModel.navigationManager as NavigationManager)
                            .navigateToAffiliateShopLink()
                    }
                    is ErrorState -> {
                        // requireContext throws if the fragment is no longer attached when the
                        // event arrives. The dialog takes its title and button text from resources
                        // and its message from the state; the button gets no listener of its own.
                        val alertDialog = PostcodeDialogBuilder(
                            activatedAffiliateViewModel.requireContext(), 0
                        )
                        alertDialog.setTitle(2132017456)
                        alertDialog.params.message = state.errorMessage
                        alertDialog.setPositiveButton(2132017152, null).show()
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            1 -> {
                // Kind 1 takes a bare Boolean instead of a state object and passes it on to
                // loading2.i.
                val bool = event as Boolean
                val activatedAffiliateViewModel = other as AffiliateViewModel
                activatedAffiliateViewModel.loading2.i(bool)
            }
            2 -> {
                // The cast comes before the when, so any event that is not an EnterShopState fails
                // here with ClassCastException.
                val event2 = event as EnterShopState
                val affiliateInformationViewModel = other as AffiliateConfirmationFragment
                when (event2) {
                    is EnterShopState -> {
                        (affiliateInformationViewModel.navigationManager as NavigationManager)
                            .navigateToAffiliateShop()
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            3 -> {
                val event2 = event as AffiliateStateHolder
                val affiliateShopCreatedViewModel = other as NavigationManager
                when (event2) {
                    // AffiliateStateHolder is matched as a single object by equality, and only
                    // that object leads back.
                    AffiliateStateHolder -> affiliateShopCreatedViewModel.navigateBack()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                // Kind 4 mixes subtypes matched by type with two AffiliateOptionBase values
                // matched by equality.
                val event2 = event as AffiliateDestination
                val affiliateShopViewModel = other as AffiliateShopFragment
                when (event2) {
                    is AffiliateShare -> {
                        // Shares the url as plain text through the system chooser with no title;
                        // if the fragment has no context, nothing is started.
                        val intent: Intent = Intent().setAction("android.intent.action.SEND")
                        intent.putExtra("android.intent.extra.TEXT", event2.url)
                        intent.type = "text/plain"
                        val context = affiliateShopViewModel.context
                        context?.startActivity(Intent.createChooser(intent, null))
                    }
                    is ViewProduct -> {
                        (affiliateShopViewModel.navigationManager as NavigationManager)
                            .navigateToProduct(event2.product)
                    }
                    // Opens edit details only when the shop state, its username and its
                    // description are all non-null; otherwise the tap does nothing. loading2 is
                    // read twice, so both reads must see a loaded state. The Uri builder encodes
                    // both values, e.g. username shop1 and description Hi there give
                    // shopUsername=shop1&shopDescription=Hi%20there.
                    AffiliateOptionBase.EDIT_DETAILS -> {
                        val affiliateShopState =
                            affiliateShopViewModel.viewModel.loading2.value as AffiliateShopState?
                        if (affiliateShopState != null) {
                            val string = affiliateShopState.username
                            if (string != null) {
                                val affiliateShopState2 =
                                    affiliateShopViewModel.viewModel.loading2.value as AffiliateShopState?
                                if (affiliateShopState2 != null) {
                                    val string2 = affiliateShopState2.description
                                    if (string2 != null) {
                                        val navController =
                                            (affiliateShopViewModel.navigationManager as NavigationManager)
                                                .navController
                                        navController.navigate(
                                            Uri.parse("melnolor://account/affiliate_edit_details")
                                                .buildUpon()
                                                .appendQueryParameter("shopUsername", string)
                                                .appendQueryParameter("shopDescription", string2)
                                                .build()
                                        )
                                    }
                                }
                            }
                        }
                    }
                    AffiliateOptionBase.ALTERNATE -> {
                        val navigationManager2 = affiliateShopViewModel.navigationManager as NavigationManager
                        // Statistics open with custom enter and pop-exit animations; the exit and
                        // pop-enter animations keep the NavOptions defaults.
                        val build = NavOptions.Builder()
                            .setEnterAnim(2130772035)
                            .setPopExitAnim(2130772038)
                            .build()
                        val navController2 = navigationManager2.navController
                        val uri = Uri.parse("melnolor://account/affiliate_shop_statistics")
                        navController2.navigate(uri, build)
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            5 -> {
                val event2 = event as CreateAffiliateShopEvent
                val createAffiliateShopViewModel = other as CreateAffiliateShopFragment
                when (event2) {
                    is EnterShopState1 -> {
                        val navController3 = (createAffiliateShopViewModel.navigationManager as NavigationManager)
                            .navController
                        // As MainActivityNavigationManager.navigateToAffiliateConfirmation: the
                        // confirmation sits directly on the account root.
                        navController3.popBackStack(R.id.accountFragment, false)
                        // Popping to accountFragment before navigating keeps the confirmation on
                        // the stack; in the other order, the pop would remove it again.
                        navController3.navigate(Uri.parse("melnolor://account/affiliate_confirmation"))
                    }
                    is ErrorState2 -> {
                        // Same error dialog as kind 0, here carrying the create-shop failure
                        // message.
                        val alertDialog2 = PostcodeDialogBuilder(
                            createAffiliateShopViewModel.requireContext(), 0
                        )
                        alertDialog2.setTitle(2132017456)
                        alertDialog2.params.message = event2.errorMessage
                        alertDialog2.setPositiveButton(2132017152, null).show()
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                // Every kind outside 0 to 5 lands here and expects the promote sheet and its
                // events.
                val event2 = event as AffiliateBase2
                val promoteThisItemBottomSheetViewModel = other as PromoteThisItemBottomSheetFragment
                when (event2) {
                    is CopyLink -> {
                        // Copies the link as a plain-text clip and confirms with a short toast
                        // (duration 0 is Toast.LENGTH_SHORT).
                        val clipboard =
                            promoteThisItemBottomSheetViewModel.context?.getSystemService("clipboard") as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText("", event2.link))
                        Toast.makeText(
                            promoteThisItemBottomSheetViewModel.context, 2132017200, 0
                        ).show()
                    }
                    is AffiliateDefaultDestination -> {
                        // Steps back on the bottom navigation controller, then opens the affiliate
                        // shop. Each call reads the controller from the activity, which must be a
                        // MainActivity.
                        val bottomNavController =
                            (promoteThisItemBottomSheetViewModel.requireActivity() as MainActivity).bottomNavController
                        bottomNavController.navigateBack()
                        (promoteThisItemBottomSheetViewModel.requireActivity() as MainActivity)
                            .bottomNavController
                            .navigateToAffiliateShop()
                    }
                    is Error2 -> {
                        // Same error dialog again, built from the sheet's context with the Error2
                        // message.
                        val alertDialog3 = PostcodeDialogBuilder(
                            promoteThisItemBottomSheetViewModel.requireContext(), 0
                        )
                        alertDialog3.setTitle(2132017456)
                        alertDialog3.params.message = event2.errorMessage
                        alertDialog3.setPositiveButton(2132017152, null).show()
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
    }
}
