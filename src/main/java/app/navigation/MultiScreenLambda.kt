/*
 * Holds two untyped arguments plus changedFlags and caseIndex. On invoke it casts the arguments to
 * the types of the call chosen by caseIndex and forwards them with composer and one derived flags
 * value. Only one int is carried, so every branch receives the same flags. The three secondary
 * constructors fix caseIndex and put their argument in secondArg, because the cases they target
 * read only secondArg. Cases 23 to 28 and the else branch call a method on firstArg itself rather
 * than a shared function.
 */
package app.navigation

import app.ui.actions.ActionRunner
import app.adapter.CallbackDispatcher
import app.melnolor.compose.AppHelpers
import browse.DepartmentMenuViews
import care.ExtendedCareViews
import common.LoadStateViews
import signin.OneTimeSignInComposables
import androidx.compose.foundation.layout.w_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.Q0_2
import androidx.glance.appwidget.protobuf.E0_2
import com.google.android.gms.internal.measurement.M_2
import com.google.android.gms.internal.measurement.z1_2
import com.melnolor.account.affiliate.StatisticsSummaryUiState
import com.melnolor.account.affiliate.composables.AffiliateComposablesKt
import com.melnolor.account.composables.MyAccountItemViews
import com.melnolor.account.privacy.PrivacyViewModel
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.auth.onetimesignin.OneTimeSignInViewModel
import com.melnolor.auth.sendpasswordreset.SendPasswordResetViewModel
import com.melnolor.auth.setnewpassword.SetNewPasswordViewModel
import com.melnolor.auth.signup.SignUpScreenKt
import com.melnolor.auth.signup.SignUpViewModel
import com.melnolor.browse.BrowseComposeLambda
import com.melnolor.cart.CartCallbackLambda
import com.melnolor.cart.KfBenefits
import com.melnolor.cart.CartRewardState
import com.melnolor.cart.OrderHistoryRow
import com.melnolor.cart.care.ExtendedCareCover
import com.melnolor.cart.care.ExtendedCareOption
import com.melnolor.cart.shipping.CartShippingOptionItem
import com.melnolor.checkout.overview.CheckoutOverviewKt
import com.melnolor.checkout.overview.CheckoutOverviewViewModel
import com.melnolor.checkout.overview.CheckoutSavingUiState
import com.melnolor.checkout.overview.CreditState
import com.melnolor.checkout.overview.PaymentSectionSource
import com.melnolor.checkout.payment.CreditCardInputs
import com.melnolor.expresscheckout.model.AsyncComposePaymentState
import com.melnolor.expresscheckout.model.CardPaymentMethod
import com.melnolor.expresscheckout.model.CitiEppPaymentMethod
import com.melnolor.expresscheckout.model.GooglePayState
import com.melnolor.expresscheckout.model.KlarnaPaymentState
import com.melnolor.expresscheckout.paypal.PayWithBraintreeState
import com.melnolor.expresscheckout.paypal.PayPalMethodState
import com.melnolor.loading.LoadState
import com.norvotec.refactormodel.DepartmentMenuItem

/**
 * Restart lambda shared by several composables; [caseIndex] selects which one is invoked again
 * with the captured arguments.
 */
class MultiScreenLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val changedFlags: Int,
    val caseIndex: Int,
) : Function2<j_2, Int, Unit> {

    /**
     * Targets case 18, which reads only secondArg; firstArg is filled with w_2.a.
     */
    constructor(vm: CheckoutOverviewViewModel, changedFlags: Int) : this(w_2.a, vm, changedFlags, 18)

    /**
     * Targets case 21, where only secondArg, the list, is cast and passed on.
     */
    constructor(breakdownHtml: List<*>, changedFlags: Int) : this("All", breakdownHtml, changedFlags, 21)

    /**
     * Targets case 12, which passes secondArg alone to CartScreenEmpty.
     */
    constructor(onContinueShoppingClick: Function0<*>, changedFlags: Int) :
        this(w_2.a, onContinueShoppingClick, changedFlags, 12)

    override fun invoke(composer: j_2, value: Int) {
        // Computed once before the when, so all branches get the same value. For example,
        // changedFlags 4 becomes u.J(5), while an odd value such as 5 is unchanged by or 1.
        val flags = u.J(changedFlags or 1)
        when (caseIndex) {
            0 -> {
                // The lambda's parameter type is erased at runtime, so this cast checks only that
                // secondArg is a one-argument function.
                z1_2.c(
                    firstArg as NavigationItem,
                    secondArg as (NavigationItem) -> Unit,
                    composer,
                    flags,
                )
            }
            1 -> {
                // The Modifier? cast allows a null firstArg, but a null secondArg throws on the
                // non-null CallbackDispatcher cast.
                AppHelpers.LinkText(
                    firstArg as Modifier?,
                    secondArg as CallbackDispatcher,
                    composer,
                    flags,
                )
            }
            2 -> {
                // StatisticsSummaryUiState must be non-null, and secondArg is cast to a
                // no-argument function returning Unit.
                AffiliateComposablesKt.StatisticsSummary(
                    firstArg as StatisticsSummaryUiState,
                    secondArg as Function0<Unit>,
                    composer,
                    flags,
                )
            }
            3 -> {
                MyAccountItemViews.CustomerDetails(
                    firstArg as LoadState,
                    secondArg as Modifier?,
                    composer,
                    flags,
                )
            }
            4 -> {
                // Both casts are to non-null types, so a null in either field throws before z1_2.n
                // runs.
                z1_2.n(
                    firstArg as PrivacyViewModel,
                    secondArg as AnalyticEventRepository,
                    composer,
                    flags,
                )
            }
            5 -> {
                // Cases 5, 6 and 7 all take a String first and a view model second, and only the
                // view model type differs. Using the wrong one of these indexes therefore throws
                // on the second cast.
                OneTimeSignInComposables.OneTimeSignInScreen(
                    firstArg as String,
                    secondArg as OneTimeSignInViewModel,
                    composer,
                    flags,
                )
            }
            6 -> {
                M_2.o(
                    firstArg as String,
                    secondArg as SendPasswordResetViewModel,
                    composer,
                    flags,
                )
            }
            7 -> {
                AppHelpers.SetNewPasswordScreen(
                    firstArg as String,
                    secondArg as SetNewPasswordViewModel,
                    composer,
                    flags,
                )
            }
            8 -> {
                // secondArg must be a Q0_2, a type no other case here uses.
                SignUpScreenKt.SignUpScreen(
                    firstArg as SignUpViewModel,
                    secondArg as Q0_2,
                    composer,
                    flags,
                )
            }
            9 -> {
                DepartmentMenuViews.DepartmentCategoryRow(
                    firstArg as DepartmentMenuItem,
                    secondArg as BrowseComposeLambda,
                    composer,
                    flags,
                )
            }
            10 -> {
                // Cases 10, 11 and 12 all call OrderHistoryRow members, each with its own argument
                // order.
                OrderHistoryRow.KfBenefitsBanner(
                    firstArg as KfBenefits,
                    secondArg as CartCallbackLambda,
                    composer,
                    flags,
                )
            }
            11 -> {
                // The List<String> cast checks only that firstArg is a List; the element types are
                // not verified.
                OrderHistoryRow.SavingsList(
                    firstArg as List<String>,
                    secondArg as Modifier,
                    composer,
                    flags,
                )
            }
            12 -> {
                // firstArg is not cast in this branch, so any value in it is accepted.
                OrderHistoryRow.CartScreenEmpty(
                    secondArg as Function0<Unit>,
                    composer,
                    flags,
                )
            }
            13 -> {
                ExtendedCareViews.ExtendedCareOptionRow(
                    firstArg as ExtendedCareOption,
                    secondArg as CallbackDispatcher,
                    composer,
                    flags,
                )
            }
            14 -> {
                // Unlike case 13, the modifier comes first and the care object second.
                ExtendedCareViews.ExtendedCareCoverDetails(
                    firstArg as Modifier,
                    secondArg as ExtendedCareCover,
                    composer,
                    flags,
                )
            }
            15 -> {
                // Here the function is firstArg and the item is secondArg, the reverse of case
                // 22's state-then-function order.
                E0_2.j(
                    firstArg as Function0<Unit>,
                    secondArg as CartShippingOptionItem,
                    composer,
                    flags,
                )
            }
            16 -> {
                // secondArg must be an a_2 value, the same type ContentLambda's case 3 and else
                // branch expect.
                CheckoutOverviewKt.OverviewSection(
                    firstArg as String,
                    secondArg as androidx.compose.runtime.internal.a_2,
                    composer,
                    flags,
                )
            }
            17 -> {
                // Both casts are nullable, so this case accepts null in either field.
                CheckoutOverviewKt.RewardSummary(
                    firstArg as CheckoutSavingUiState?,
                    secondArg as CartRewardState?,
                    composer,
                    flags,
                )
            }
            18 -> {
                // Only secondArg is read; firstArg is not cast in this branch.
                CheckoutOverviewKt.RenderHeaderSections(
                    secondArg as CheckoutOverviewViewModel,
                    composer,
                    flags,
                )
            }
            19 -> {
                CheckoutOverviewKt.CreditSection(
                    firstArg as CreditState,
                    secondArg as ActionRunner,
                    composer,
                    flags,
                )
            }
            20 -> {
                // secondArg may be null through the CreditCardInputs? cast, but firstArg may not.
                CheckoutOverviewKt.PaymentSection(
                    firstArg as PaymentSectionSource,
                    secondArg as CreditCardInputs?,
                    composer,
                    flags,
                )
            }
            21 -> {
                // Only secondArg is read here.
                CheckoutOverviewKt.PriceBreakdown(
                    secondArg as List<String>,
                    composer,
                    flags,
                )
            }
            22 -> {
                LoadStateViews.LoadStateContent(
                    firstArg as LoadState,
                    secondArg as Function0<Unit>,
                    composer,
                    flags,
                )
            }
            // firstArg renders itself through its own renderContent and gets secondArg as a
            // callback. That callback's parameter type is erased, so any one-argument function
            // passes the cast.
            23 -> {
                (firstArg as AsyncComposePaymentState).renderContent(
                    secondArg as (Any?) -> Unit,
                    composer,
                    flags,
                )
            }
            24 -> {
                (firstArg as CardPaymentMethod).renderContent(
                    secondArg as (Any?) -> Unit,
                    composer,
                    flags,
                )
            }
            25 -> {
                (firstArg as CitiEppPaymentMethod).renderContent(
                    secondArg as (Any?) -> Unit,
                    composer,
                    flags,
                )
            }
            // GooglePayState is called through Content rather than renderContent.
            26 -> {
                (firstArg as GooglePayState).Content(
                    secondArg as (Any?) -> Unit,
                    composer,
                    flags,
                )
            }
            27 -> {
                (firstArg as KlarnaPaymentState).renderContent(
                    secondArg as (Any?) -> Unit,
                    composer,
                    flags,
                )
            }
            // The else branch after this case takes any index outside 0 to 28, negatives included.
            // It casts firstArg to PayPalMethodState and throws ClassCastException when the field
            // holds another type.
            28 -> {
                (firstArg as PayWithBraintreeState).renderContent(
                    secondArg as (Any?) -> Unit,
                    composer,
                    flags,
                )
            }
            else -> {
                (firstArg as PayPalMethodState).renderContent(
                    secondArg as (Any?) -> Unit,
                    composer,
                    flags,
                )
            }
        }
    }
}
