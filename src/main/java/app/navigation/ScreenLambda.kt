/*
 * Holds up to three captured arguments, a changed-flags value and a kind. When invoked, it casts
 * those arguments back to concrete types and calls the one composable that kind maps to, passing
 * along the composer it receives. The seven constructors only fill these immutable fields. Three
 * take the kind as an argument, and four fix it themselves, so a caller picks a branch either by
 * passing a kind or by choosing a typed constructor. The file-level suppressions let the code
 * reach members that are not normally visible and cast to generic function types without warnings.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.navigation

import androidx.compose.material3.SheetState
import androidx.compose.runtime.e0_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.Q0_2
import androidx.glance.appwidget.protobuf.E0_2
import com.google.android.gms.internal.measurement.M_2
import com.google.android.gms.internal.measurement.z1_2
import com.google.common.reflect.w_2
import com.melnolor.AppNavigationManager
import com.melnolor.account.composables.MyAccountItemViews
import com.melnolor.auth.emailverification.sent.EmailVerificationSentViewModel
import com.melnolor.auth.loginstart.LoginScreen
import com.melnolor.auth.loginstart.LoginStartViewModel
import com.melnolor.auth.onetimesignin.OTPFlowType
import com.melnolor.auth.signin.SignInComposables
import com.melnolor.auth.signin.SignInFragmentAction
import com.melnolor.auth.signin.SignInViewModel
import com.melnolor.cart.CartCallbackLambda
import com.melnolor.cart.CartComposables2
import com.melnolor.cart.shipping.ShippingAction
import com.melnolor.checkout.overview.BreakdownSection
import com.melnolor.checkout.overview.BreakdownSectionCallback
import com.melnolor.compose.composables.ComposableWidgets
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.home.HomeComposables2
import com.melnolor.input.InputComposables
import com.melnolor.input.InputSuggestionState
import com.melnolor.orderhistory.list.BuyAgainButtonState
import com.melnolor.orderhistory.list.OrderHistoryProductRatingUiState
import com.melnolor.orderhistory.list.ReviewRatingListener
import com.melnolor.orderhistory.list.ReviewSubmitAction
import com.melnolor.products.productdetail.price.MemberBenefitsBanner
import com.melnolor.products.productdetail.price.MembershipBenefitsState
import com.melnolor.products.productdetail.price.PresaleView
import com.melnolor.products.productdetail.price.ShippingBlock
import com.melnolor.products.productdetail.price.ShippingDetails
import com.melnolor.products.productdetail.price.ShippingState
import com.melnolor.products.productdetail.product.HorizontalVariantItemState
import com.melnolor.products.productdetail.variants.VariantItem
import com.melnolor.products.productdetail.variants.VariantLabel
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RestPromoDetails
import app.melnolor.compose.AppHelpers
import app.ui.actions.ActionRunner
import app.config.RemoteConfigRepository
import app.list.ui.InstalmentComposables
import app.components.NavigationTarget
import app.common.AppBarComposables
import app.common.BenefitTextFormatter
import app.units.DpValue

/**
 * Restart lambda for composables: [kind] selects which composable is invoked again
 * with the captured arguments.
 */
class ScreenLambda : Function2<j_2, Int, Unit> {
    /**
     * Only invoke reads this branch selector. Values 0 to 25 each have their own branch, and every
     * other value goes to the else branch, including the 26 set by the instalment constructor.
     */
    val kind: Int
    /**
     * The meaning of the three untyped slots depends on kind. Each branch casts them to the
     * parameter types of its composable, so the stored objects must match those types or the cast
     * throws ClassCastException at invoke. The position of each slot in the call also differs by
     * branch: kind 1 passes extra first, while kind 5 passes it third.
     */
    val state: Any?
    val callback: Any?
    val extra: Any?
    val changed: Int

    /**
     * Unlike the other generic constructors, this one takes changed before kind, so callers must
     * pass the two integers in this order.
     */
    constructor(changed: Int, kind: Int, state: Any?, callback: Any?, extra: Any?, unused: Boolean) {
        this.kind = kind
        this.state = state
        this.callback = callback
        this.extra = extra
        this.changed = changed
    }

    /**
     * Every branch derives its flags from the stored changed value as updateChangedFlags(changed
     * or 1). The or first sets bit 0, so a changed of 6 (binary 110) becomes 7 (111), and an odd
     * value stays as it is.
     */
    override fun invoke(
        composer: j_2,
        changedFlags: Int,
    ) {
        // No branch returns a value, and every branch forwards the composer unchanged as its
        // next-to-last argument.
        when (kind) {
            0 -> {
                // Passes state, extra and callback in that order. Kind 17 below has the same shape
                // but carries a single NavigationItem in state instead of a list state.
                z1_2.j(
                    state as NavigationListState,
                    extra as Modifier,
                    callback as (NavigationItem) -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            // The Modifier goes first here, so extra must hold the Modifier and callback must hold
            // the AppNavigationManager, not a function.
            1 -> {
                M_2.m(
                    extra as Modifier,
                    state as RestPromoDetails,
                    callback as AppNavigationManager,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            // Here extra holds the click handler, and callback must be an a_2 value rather than a
            // function type.
            2 -> {
                AppBarComposables.NavigationTopBar(
                    state as NavigationIcons,
                    extra as () -> Unit,
                    callback as a_2,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            // state is cast to a nullable Long, so a null state reaches ResendEmailHint instead of
            // failing the cast.
            3 -> {
                AppHelpers.ResendEmailHint(
                    extra as Modifier,
                    state as Long?,
                    callback as () -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            // state may be null or a String, and callback must accept a String.
            4 -> {
                NavigationTarget.EditTextScreen(
                    state as String?,
                    extra as () -> Unit,
                    callback as (String) -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            5 -> {
                MyAccountItemViews.LoggedInAccountItem(
                    state as RefactorCustomer,
                    callback as () -> Unit,
                    extra as Modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            // state may be a null Long, but extra is cast to a non-null String, so a null extra
            // fails the cast.
            6 -> {
                BenefitTextFormatter.EmailVerificationSentContent(
                    state as Long?,
                    extra as String,
                    callback as () -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            // The callback slot carries a view model object here, which shows that slot names do
            // not restrict what a slot holds.
            7 -> {
                BenefitTextFormatter.EmailVerificationSentScreen(
                    state as String,
                    extra as OTPFlowType,
                    callback as EmailVerificationSentViewModel,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            8 -> {
                // callback is cast to String?, so in this branch the callback slot carries a
                // nullable text value.
                LoginScreen(
                    state as LoginStartViewModel,
                    extra as w_2,
                    callback as String?,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            9 -> {
                SignInComposables.SignInScreen(
                    state as SignInViewModel,
                    extra as SignInFragmentAction,
                    callback as w_2,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            // Reads only extra and callback and never state, which fits the constructor below that
            // fixes kind 10. A null error passes the Throwable? cast.
            10 -> {
                CartComposables2.ErrorAnimatedBanner(
                    extra as Throwable?,
                    callback as CartCallbackLambda,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            // Like kind 10, this branch reads only extra and callback. The nullable cast lets
            // callback be null.
            11 -> {
                BreakdownSection(
                    extra as List<*>,
                    callback as BreakdownSectionCallback?,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            12 -> {
                ComposableWidgets.SurfaceWithContent(
                    state as ActionRunner,
                    extra as Modifier,
                    callback as a_2,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            // The error comes from state here, whereas kind 10 takes its Throwable from extra.
            13 -> {
                NavigationTarget.ErrorContent(
                    state as Throwable,
                    callback as () -> Unit,
                    extra as Modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            14 -> {
                HomeComposables2.BottomSheetDialog(
                    state as a_2,
                    extra as SheetState,
                    callback as () -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            15 -> {
                InputComposables.InputSuggestions(
                    state as InputSuggestionState,
                    extra as a_2,
                    callback as a_2,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            // Passes the Modifier from extra first, then state as an e0_2.
            16 -> {
                InputComposables.InputErrorContainer(
                    extra as Modifier,
                    state as e0_2,
                    callback as a_2,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            // state holds one NavigationItem, and callback has the same (NavigationItem) -> Unit
            // type that ItemClickAction holds.
            17 -> {
                E0_2.m(
                    state as NavigationItem,
                    extra as Modifier,
                    callback as (NavigationItem) -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }
            // Has no braces but behaves like the other branches. Here callback holds a UI state
            // object rather than a function.
            18 -> z1_2.k(
                state as ReviewRatingListener,
                extra as ReviewSubmitAction,
                callback as OrderHistoryProductRatingUiState,
                composer,
                updateChangedFlags(changed or 1),
            )
            19 -> {
                NavigationTarget.BuyAgainButton(
                    state as BuyAgainButtonState,
                    callback as (String) -> Unit,
                    extra as String?,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            20 -> {
                MemberBenefitsBanner(
                    state as MembershipBenefitsState,
                    extra as RemoteConfigRepository,
                    callback as (String) -> Unit,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            // state holds a no-argument function and extra holds the ShippingState, the reverse of
            // kind 22, where the ShippingState comes from state.
            21 -> {
                ShippingBlock(
                    state as () -> Unit,
                    callback as (String) -> Unit,
                    extra as ShippingState,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            22 -> {
                PresaleView(
                    state as ShippingState,
                    callback as (String) -> Unit,
                    extra as String?,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            // Reads only callback and extra, which are the slots the kind 23 constructor fills.
            23 -> {
                ShippingDetails(
                    callback as (String) -> Unit,
                    extra as ShippingState,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            24 -> {
                VariantItem(
                    state as HorizontalVariantItemState,
                    extra as DpValue?,
                    callback as ShippingAction,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            // All three slots carry plain values here: two Strings and a Modifier.
            25 -> {
                VariantLabel(
                    state as String,
                    callback as String,
                    extra as Modifier,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }

            else -> {
                // Runs for kind 26 and also for any kind without a branch, such as 27 or -1. The
                // slots are then cast as instalment arguments, so they must hold those types.
                InstalmentComposables.InstalmentPlanList(
                    callback as (String) -> Unit,
                    state as List<*>,
                    extra as Q0_2,
                    composer,
                    updateChangedFlags(changed or 1),
                )
            }
        }
    }

    /**
     * Takes the Modifier first and stores it in extra. A call whose first argument is a Modifier
     * resolves to this constructor rather than the next one, because Modifier is more specific
     * than Any?.
     */
    constructor(modifier: Modifier, state: Any?, callback: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.extra = modifier
        this.state = state
        this.callback = callback
        this.changed = changed
    }

    /**
     * Stores the slots in state, extra, callback order, and kind comes last as in the previous
     * constructor.
     */
    constructor(state: Any?, extra: Any?, callback: Any?, changed: Int, kind: Int) {
        this.kind = kind
        this.state = state
        this.extra = extra
        this.callback = callback
        this.changed = changed
    }

    /**
     * Fixes kind 10, putting the error in extra and the retry callback in callback, the two slots
     * that branch reads.
     */
    constructor(error: Throwable?, onRetryClick: CartCallbackLambda?, changed: Int) {
        this.kind = 10
        // state receives a fixed value, which branches 10, 11 and 23 never read.
        this.state = androidx.compose.foundation.layout.w_2.a
        this.extra = error
        this.callback = onRetryClick
        this.changed = changed
    }

    /**
     * Fixes kind 11, whose branch reads the breakdown list from extra and the section callback
     * from callback.
     */
    constructor(breakdown: List<*>?, sectionCallback: BreakdownSectionCallback?, changed: Int) {
        this.kind = 11
        this.state = androidx.compose.foundation.layout.w_2.a
        this.extra = breakdown
        this.callback = sectionCallback
        this.changed = changed
    }

    /**
     * Fixes kind 23, so callback and extra line up with the two ShippingDetails arguments in that
     * branch.
     */
    constructor(onSupplierClick: ((String) -> Unit)?, shippingState: ShippingState?, changed: Int) {
        this.kind = 23
        this.state = androidx.compose.foundation.layout.w_2.a
        this.callback = onSupplierClick
        this.extra = shippingState
        this.changed = changed
    }

    /**
     * Kind 26 has no branch of its own, so invoke takes the else branch, which passes callback,
     * state and extra to the instalment list in that order.
     */
    constructor(checkoutClicked: ((String) -> Unit)?, instalmentPlans: List<*>?, linkHandler: Q0_2?, changed: Int) {
        this.kind = 26
        this.callback = checkoutClicked
        this.state = instalmentPlans
        this.extra = linkHandler
        this.changed = changed
    }
}
