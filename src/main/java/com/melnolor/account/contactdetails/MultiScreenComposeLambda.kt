/*
 * Recomposes one of sixteen calls from four captured values held in first to fourth. Each
 * constructor stores its arguments into those fields in a fixed mapping and sets id. The invoke
 * method casts the fields back in the order the chosen call expects, so a constructor's mapping
 * must match the branch its id selects. Two constructors fix the id, 7 for the swipe layout and 10
 * for the review title field. The other four take any id and differ in which field each argument
 * lands in.
 */
package com.melnolor.account.contactdetails

import androidx.compose.foundation.layout.l0
import androidx.compose.material.M1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.glance.appwidget.protobuf.E0_2
import app.adapter.CallbackDispatcher
import com.melnolor.account.deletion.AccountDeleteUiState
import com.melnolor.account.deletion.AccountDeletionDetails
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.auth.emailverification.send.NavigationAction
import com.melnolor.auth.emailverification.send.SendEmailVerificationComponent
import com.melnolor.auth.onetimesignin.OTPFlowType
import com.melnolor.checkout.address.CheckoutAddressScreens
import com.melnolor.compose.composables.ComposableWidgets
import com.melnolor.input.TextFieldState
import com.melnolor.list.product.SwipeAction
import com.melnolor.products.productdetail.buybox.BuyBoxWinnerProductState
import com.melnolor.products.productdetail.price.MembershipBenefitsBanner
import com.melnolor.products.productdetail.price.MembershipBenefitsState
import com.melnolor.products.productdetail.price.ShippingInfo
import com.melnolor.products.productdetail.price.ShippingState
import com.melnolor.products.productdetail.price.SupplierLink
import com.norvotec.refactormodel.RestCustomerAddress
import components.BenefitTextFormatter
import app.config.RemoteConfigRepository
import app.util2.ProtoComposeHelpers
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import productrows.ProductItemsComposables
import screens.CardDisplayHelper
import app.util4.AppHelpers

/**
 * Restart lambda shared by several composables; [id] selects which one is recomposed
 * with the captured arguments.
 */
class MultiScreenComposeLambda : Function2<Composer, Int, Unit> {

    /**
     * Values 0 to 14 pick a named branch; any other value reaches the VariantSelector branch.
     */
    val id: Int

    /**
     * Takes whatever argument the constructor mapped to it, so its cast differs by branch: a () ->
     * Unit for id 0, a NavigationAction for id 2 or a list for id 8.
     */
    val first: Any?

    val second: Any?

    val third: Any?

    val fourth: Any?

    val changedFlags: Int

    /**
     * Always builds the id 7 case, storing the swipe state, action and scope in the order case 7
     * reads them.
     */
    constructor(swipeableState: M1_2<*>?, swipeAction: SwipeAction?, coroutineScope: CoroutineScope?, changedFlags: Int) {
        this.id = 7
        // Receiver scope of SwipeActionLayout
        this.first = l0.a
        this.second = swipeableState
        this.third = swipeAction
        this.fourth = coroutineScope
        this.changedFlags = changedFlags
    }

    /**
     * A field whose type does not fit the cast for its id, or a null cast to a non-null type,
     * throws only when Compose calls this lambda.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // Every branch passes changedFlags with bit 0 set, so a stored 4 reaches
        // updateChangedFlags as 5.
        when (this.id) {
            0 ->
                ProtoComposeHelpers.ContactActionItem(this.first as () -> Unit, this.second as String, this.third as String, this.fourth as String, composer, updateChangedFlags(this.changedFlags or 1))
            1 ->
                AccountDeletionDetails(this.first as () -> Unit, this.second as () -> Unit, this.third as AccountDeleteUiState, this.fourth as AnalyticEventRepository, composer, updateChangedFlags(this.changedFlags or 1))
            2 ->
                CardDisplayHelper.SendEmailVerificationContent(this.second as String, this.third as OTPFlowType, this.fourth as SendEmailVerificationComponent, this.first as NavigationAction, composer, updateChangedFlags(this.changedFlags or 1))
            3 ->
                AppHelpers.ExtendedCareSheet(this.second as List<Nothing>, this.third as List<Nothing>, this.first as () -> Unit, this.fourth as CallbackDispatcher, composer, updateChangedFlags(this.changedFlags or 1))
            4 ->
                CheckoutAddressScreens.AddressSummaryList(this.first as List<Nothing>, this.second as (Any?) -> Unit, this.third as RestCustomerAddress?, this.fourth as (RestCustomerAddress) -> String, composer, updateChangedFlags(this.changedFlags or 1))
            5 ->
                ComposableWidgets.HtmlText(this.second as String, this.third as Modifier?, this.first as (() -> Unit)?, this.fourth as Int?, composer, updateChangedFlags(this.changedFlags or 1))
            6 ->
                ComposableWidgets.DatePickerDialog(this.second as LocalDate?, this.third as LocalDate, this.fourth as (LocalDate) -> Unit, this.first as () -> Unit, composer, updateChangedFlags(this.changedFlags or 1))
            7 ->
                BenefitTextFormatter.SwipeActionLayout(this.second as M1_2<*>, this.third as SwipeAction, this.fourth as CoroutineScope, composer, updateChangedFlags(this.changedFlags or 1))
            8 ->
                ProductItemsComposables.ItemsList(this.first as List<Nothing>, this.second as (Any?, Any?) -> Unit, this.third as (Any?, Any?) -> Unit, this.fourth as Modifier?, composer, updateChangedFlags(this.changedFlags or 1))
            9 ->
                AppHelpers.PurchaseInfo(this.second as String?, this.third as String?, this.fourth as String?, this.first as String, composer, updateChangedFlags(this.changedFlags or 1))
            10 ->
                AppHelpers.ReviewTitleField(this.second as String, this.first as TextFieldState, this.third as String, this.fourth as String, composer, updateChangedFlags(this.changedFlags or 1))
            11 ->
                E0_2.f(this.second as BuyBoxWinnerProductState, this.third as (Any?) -> Unit, this.fourth as (Any?) -> Unit, this.first as () -> Unit, composer, updateChangedFlags(this.changedFlags or 1))
            12 ->
                MembershipBenefitsBanner(this.second as MembershipBenefitsState, this.third as RemoteConfigRepository?, this.first as () -> Unit, this.fourth as (Any?, Any?) -> Unit, composer, updateChangedFlags(this.changedFlags or 1))
            13 ->
                SupplierLink(this.first as Modifier, this.fourth as (Any?) -> Unit, this.second as String, this.third as String, composer, updateChangedFlags(this.changedFlags or 1))
            14 ->
                ShippingInfo(this.first as (Any?) -> Unit, this.fourth as ShippingState, this.second as String?, this.third as String?, composer, updateChangedFlags(this.changedFlags or 1))
            else ->
                BenefitTextFormatter.VariantSelector(this.first as Modifier?, this.second as List<Nothing>, this.third as Int?, this.fourth as (Any?) -> Unit, composer, updateChangedFlags(this.changedFlags or 1))
        }
    }

    /**
     * Keeps the argument order as written, which suits ids whose branch reads first to fourth in
     * order, such as 0, 1, 4 and 8.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, changedFlags: Int, id: Int) {
        this.id = id
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.changedFlags = changedFlags
    }

    /**
     * Takes the arguments in the order second, third, fourth, first, matching ids 2, 6, 9 and 11.
     * The marker value is never read; it only keeps this signature apart from the constructor
     * above, whose parameter types would otherwise be identical.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, first: Any?, changedFlags: Int, id: Int, marker: Boolean) {
        this.id = id
        this.second = second
        this.third = third
        this.fourth = fourth
        this.first = first
        this.changedFlags = changedFlags
    }

    /**
     * Matches the order that cases 13 and 14 read: first, fourth, then two strings in second and
     * third.
     */
    constructor(first: Any?, fourth: Any?, second: String?, third: String?, changedFlags: Int, id: Int) {
        this.id = id
        this.first = first
        this.fourth = fourth
        this.second = second
        this.third = third
        this.changedFlags = changedFlags
    }

    /**
     * Matches cases 3, 5 and 12, which pass second, third, a zero-argument first, then fourth.
     * Only case 5 allows first to be null.
     */
    constructor(second: Any?, third: Any?, first: Function0<*>?, fourth: Any?, changedFlags: Int, id: Int) {
        this.id = id
        this.second = second
        this.third = third
        this.first = first
        this.fourth = fourth
        this.changedFlags = changedFlags
    }

    /**
     * Always builds id 10. Case 10 passes the title first and the input state second, so the title
     * goes to second and the state to first.
     */
    constructor(title: String?, titleInputState: TextFieldState?, titleHint: String?, titlePlaceholder: String?, changedFlags: Int) {
        this.id = 10
        this.second = title
        this.first = titleInputState
        this.third = titleHint
        this.fourth = titlePlaceholder
        this.changedFlags = changedFlags
    }
}
