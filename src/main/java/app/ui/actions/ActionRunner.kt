/*
 * Bundles a small action into one callable object. actionId picks the branch, and target and
 * argument are cast to whatever that branch expects. Ids 0 to 17 each have their own branch, and
 * each of them returns Unit after calling into a view model, callback, navigation owner or UI
 * state. Every other id loads a font and returns it. A target or argument of the wrong type fails
 * with ClassCastException only when invoke runs, not when the object is built.
 */
package app.ui.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import com.melnolor.ComposeViewOwner
import com.melnolor.account.affiliate.AffiliateShopViewModel
import com.melnolor.account.affiliate.ViewProduct
import com.melnolor.account.privacy.PrivacyViewModel
import com.melnolor.auth.setnewpassword.SetNewPasswordViewModel
import com.melnolor.auth.signin.SignInMode
import com.melnolor.cart.care.ExtendedCareOption
import com.melnolor.checkout.overview.CheckoutOverviewViewModel
import com.melnolor.checkout.overview.CreditState
import com.melnolor.checkout.payment.CheckoutPaymentSelectionResult
import com.melnolor.checkout.payment.CheckoutPaymentSelectionViewModel
import com.melnolor.checkout.payment.PaymentOption
import com.melnolor.checkout.payment.PaymentConfig
import com.melnolor.common.utils.ValidationUtils
import com.melnolor.common.views.CustomFontFamilyTextAppearanceSpan
import com.melnolor.deals.DealsListAdapter
import com.melnolor.deals.ProductListItem
import com.melnolor.expresscheckout.model.ExpressCheckoutPaymentMethodAccountCredit
import com.melnolor.expresscheckout.model.ExpressCheckoutFeature
import com.melnolor.input.MutableInputSuggestionState
import com.melnolor.orderhistory.list.OrderHistoryListItemViewState
import com.melnolor.orderhistory.list.OrderHistoryViewHolder
import com.melnolor.products.productdetail.ProductDetailFragment
import com.norvotec.api.EnvironmentProvider
import com.norvotec.model.message.AppArrivalMessage
import com.norvotec.refactormodel.DepartmentMenuItem
import com.norvotec.refactormodel.RefactorProduct
import com.norvotec.refactormodel.RefactorVariantItem
import com.norvotec.refactormodel.RestCustomerAddress
import com.norvotec.refactormodel.RestPromoDetails
import androidx.core.content.res.ResourcesCompat
import org.koin.java.KoinJavaComponent

/**
 * Runs one of several actions, picked by [actionId], on the two values it was created with.
 */
class ActionRunner(
    val actionId: Int,
    val target: Any?,
    val argument: Any?,
) : () -> Any {

    /**
     * Keeps the primary constructor's order of target then argument, so navigationManager becomes
     * target and viewModel becomes argument, matching the casts in branch 4. The parameters are
     * declared in the reverse order.
     */
    constructor(viewModel: PrivacyViewModel, navigationManager: ComposeViewOwner) :
        this(4, navigationManager, viewModel)

    /**
     * Casts to function types are checked only against the function interface at runtime. A lambda
     * that expects a different parameter type therefore fails only once it is called.
     */
    override fun invoke(): Any {
        when (actionId) {
            0 -> {
                val context = target as ComposeViewOwner
                val promo = argument as RestPromoDetails
                // The !! throws NullPointerException when the promo has no tooltip text, so no
                // dialog opens.
                context.navigateToHtmlBottomSheetDialogFragment(
                    promo.tooltipText!!
                )
                return Unit
            }
            // target must be a callback taking the arrival message held in argument.
            1 -> {
                (target as (AppArrivalMessage) -> Unit).invoke(argument as AppArrivalMessage)
                return Unit
            }

            2 -> {
                val viewModel = target as AffiliateShopViewModel
                val refactorProduct = argument as RefactorProduct
                // The product is wrapped in a ViewProduct event, and the view model handles it.
                viewModel.sendEvent(ViewProduct(refactorProduct))
                return Unit
            }

            3 -> {
                val viewModel = target as AffiliateShopViewModel
                val inEditingMode = argument as MutableState<Boolean>
                // Editing mode is switched off first, and then the reorder is reported. The
                // reported ids are the current shopProducts ids, as strings, in their present
                // order. For example, products with ids 7 then 3 give ["7", "3"].
                inEditingMode.value = false
                viewModel.handleFinishedReorder(ArrayList(viewModel.shopProducts.map { it.id.toString() }))
                return Unit
            }

            4 -> {
                val viewModel = argument as PrivacyViewModel
                val navigationManager = target as ComposeViewOwner
                // The environment is fetched from Koin on each run, so the URL follows whatever
                // environment is current at click time.
                val environment = KoinJavaComponent.get<EnvironmentProvider>(EnvironmentProvider::class.java).environmentState.value
                val urlBuilder = environment.baseUrl.newBuilder()
                urlBuilder.addPathSegment(environment.store.pathSegment)
                urlBuilder.addPathSegment("privacy-policy")
                // With OkHttp's builder, an empty segment adds a trailing slash. A store segment s
                // therefore gives base/s/privacy-policy/.
                urlBuilder.addPathSegment("")
                navigationManager.navigateToWebUrl(urlBuilder.build())
                return Unit
            }

            5 -> {
                val viewModel = target as SetNewPasswordViewModel
                val value = argument as MutableState<String>
                // The message is set only when the password fails validation. A valid password
                // leaves any earlier message as it was.
                if(!ValidationUtils.isValidPassword(value.value)) viewModel.mutableErrorMessage.setValue("Please fill in this field")
                return Unit
            }

            6 -> {
                val onNavigateButtonClicked = target as (SignInMode) -> Unit
                val mode = argument as SignInMode
                // The sign-in mode is passed to the callback unchanged.
                onNavigateButtonClicked.invoke(mode)
                return Unit
            }

            7 -> {
                val onClicked = target as (title: String?, url: String?) -> Unit
                val item = argument as DepartmentMenuItem
                // Title and href are passed as they are, and either may be null.
                onClicked.invoke(item.title, item.href)
                return Unit
            }

            8 -> {
                val onCareOptionSelected = target as (Int) -> Unit
                val additionalProduct = argument as ExtendedCareOption
                // The callback runs only when the option has an id. A null id makes this branch do
                // nothing.
                additionalProduct.id?.let(onCareOptionSelected)
                return Unit
            }

            9 -> {
                val actionCallback = target as (RestCustomerAddress) -> Unit
                val item = argument as RestCustomerAddress
                // The address in argument goes straight to the callback.
                actionCallback.invoke(item)
                return Unit
            }

            10 -> {
                val viewModel = target as CheckoutOverviewViewModel
                val creditState = argument as CreditState
                // Takes the first account-credit option whose gateway slug matches the credit
                // state: from the inline selector's options, or, when the payment shows as a
                // selection, from the options the current order offers. If none matches, nothing
                // happens.
                val inlineSelector = (viewModel.payment.value as? CheckoutOverviewViewModel.PaymentEditState.InlineSelect)?.vm
                // The fallback also applies when an inline selector exists but its option list is
                // still null. In that case a match is still handed to the inline selector, not to
                // paymentSelectionResult.
                val options = inlineSelector?.availablePaymentOptions?.value
                    ?: CheckoutPaymentSelectionViewModel.toPaymentOptions(emptyList(), viewModel.orders.value)
                val credit = options
                    .filterIsInstance<PaymentOption.Existing>()
                    .firstOrNull { (it.method as? ExpressCheckoutPaymentMethodAccountCredit)?.slug == creditState.gatewaySlug }

                credit?.let {
                    // Credit becomes the selected payment whatever its balance; the pay button's
                    // style then tells whether it covers the order or is applied first.
                    if (inlineSelector != null) inlineSelector.onPaymentOptionSelected(credit)
                    else viewModel.paymentSelectionResult.value = CheckoutPaymentSelectionResult.Existing(credit)
                }

                return Unit
            }

            11 -> {
                val onPaymentOptionSelected = target as (PaymentConfig) -> Unit
                val paymentConfig = argument as PaymentConfig
                // The payment config is forwarded to the selection callback unchanged.
                onPaymentOptionSelected.invoke(paymentConfig)
                return Unit
            }

            12 -> {
                val onPaymentMethodClick = target as (ExpressCheckoutFeature) -> Unit
                val expressCheckoutFeature = argument as ExpressCheckoutFeature
                // The express-checkout feature is forwarded to the click callback unchanged.
                onPaymentMethodClick.invoke(expressCheckoutFeature)
                return Unit
            }

            13 -> {
                val viewModel = target as DealsListAdapter
                val holder = argument as ProductListItem
                (viewModel.onProductClick as (RefactorProduct) -> Unit)(holder.product)
                return Unit
            }

            14 -> {
                val uiState = target as MutableInputSuggestionState<*>
                // Suggestions are cleared before onDismissRequest runs, so the callback sees an
                // empty list.
                uiState.suggestions.value = emptyList()
                uiState.onDismissRequest()
                return Unit
            }

            15 -> {
                val viewHolder = target as OrderHistoryViewHolder
                val state = argument as OrderHistoryListItemViewState
                // The click is passed to the view model owned by the view holder, along with the
                // row's view state.
                viewHolder.viewModel.showDetailsClicked(state)
                return Unit
            }

            16 -> {
                val fragment = target as ProductDetailFragment
                // argument must be the deep-link String, and the fragment's navigation manager
                // handles it.
                fragment.getNavigationManager().handleDeepLink(argument as String)
                return Unit
            }

            17 -> {
                val selectedCallback = target as (RefactorVariantItem) -> Unit
                val variant = argument as RefactorVariantItem
                selectedCallback.invoke(variant)
                return Unit
            }

            else -> {
                val customFamilyResId = CustomFontFamilyTextAppearanceSpan.DEFAULT_STYLE
                // Every id outside 0 to 17, negatives included, ends up here, so target must be a
                // Context for any such id.
                val context = target as Context
                // The span's appearanceId is resolved as a style, and exactly one attribute is
                // requested from it.
                val customFontFamilySpan = argument as CustomFontFamilyTextAppearanceSpan
                // Loading custom font on demand.
                val typedArray =
                    context.obtainStyledAttributes(
                        customFontFamilySpan.appearanceId,
                        intArrayOf(2130969155)
                    )
                // Index 0 of the typed array gives the font resource id, or the fixed default when
                // the style does not set it. The array is recycled once getFont returns, and the
                // !! turns a null font into a NullPointerException.
                return ResourcesCompat.getFont(
                    context,
                    typedArray.getResourceId(0, 2131296260)
                ).also { typedArray.recycle() }!!
            }
        }
    }
}
