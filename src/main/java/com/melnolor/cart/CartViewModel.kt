/*
 * Turns the cart, the customer, a savings-expanded flag and an error flag into one screen state,
 * and turns the user's taps into cart requests, dialogs or one-off navigation events. The four
 * sources are combined into uiState, and toCartState builds each Loaded state from scratch as an
 * ordered list of sections plus a savings card and a checkout bar. Taps on quantities, shipping
 * extras or the Melnolor First join choice call CartManager, whose new cart comes back through
 * cartFlow and rebuilds the whole state. Navigation leaves through uriEvents, dialogs through
 * dialogState, and HTML links in the screen come back through openUri. Remote config strings and
 * flags are read once, when the view model is built.
 */
package com.melnolor.cart

import android.text.Html

import androidx.compose.ui.platform.UriHandler
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnolor.R
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.cart.care.ExtendedCareCover
import com.melnolor.cart.care.ExtendedCareOption
import com.melnolor.cart.shipping.CartPostcodeShippingOverviewState
import com.melnolor.cart.shipping.CartShippingOptionItem
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.compose.composables.KfShippingBenefit
import com.melnolor.compose.composables.ShippingBenefit
import com.melnolor.loading.LoadState
import com.norvotec.config.ReplacementStringOldValueKey
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.managers.CartData
import com.norvotec.managers.CartManager
import com.norvotec.managers.NimdaContextDisplayManager
import com.norvotec.refactormodel.RefactorCustomer
import com.norvotec.refactormodel.RestCart
import com.norvotec.refactormodel.RestShippingOption

import customer.CustomerSource

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import app.format.PriceFormatter.Companion.formatAmount as formatSavingAmount
import app.format.PriceFormatter.Companion.formatOrFree
import app.format.PriceFormatter.Companion.formatPrice

import app.config.RemoteConfigRepository
import app.config.ReplacementStringPairing

/**
 * Also serves as the Compose UriHandler, so links tapped in HTML text reach openUri, where they
 * can open a dialog or become a navigation event.
 */
class CartViewModel(
    internal val cartManager: CartManager,
    internal val resourceProvider: ResourceResolver,
    customerSource: CustomerSource,
    internal val remoteConfig: RemoteConfigRepository,
    private val nimdaConfigRepository: NimdaContextDisplayManager,
    internal val analytics: CartAnalytics,
    internal val eventTracker: AnalyticEventRepository,
) : ViewModel(), UriHandler {

    /**
     * Coroutines launched here are cancelled when the view model is cleared.
     */
    private val scope = viewModelScope

    /**
     * Read once at construction, so a later change to the remote flag only affects a new view
     * model instance.
     */
    private val bonusCreditsEnabled = remoteConfig.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_BONUS_CREDITS)

    /**
     * Like the flag above, each of these remote strings is captured once and reused for every
     * rebuilt state.
     */
    private val kfLearnMoreTerms = remoteConfig.getString(FirebaseRemoteConfigStringKey.CART_KF_LEARN_MORE_TERMS)
    /**
     * This pair is used only by toShippingOptionItem, which replaces the first value with the
     * second in titles of the Melnolor First standard shipping options.
     */
    private val freeShippingTitleToBeReplaced = remoteConfig.getString(FirebaseRemoteConfigStringKey.CART_K1_FREE_SHIPPING_TITLE_TO_BE_REPLACED)
    private val freeShippingTitleReplaceTo = remoteConfig.getString(FirebaseRemoteConfigStringKey.CART_K1_FREE_SHIPPING_TITLE_REPLACE_TO)
    /**
     * This text and the next are both handed to RefusedSelectionState, which picks between them
     * using whether there is a Melnolor First saving.
     */
    private val refuseTrialText = remoteConfig.getString(FirebaseRemoteConfigStringKey.CART_REFUSE_TRIAL_TEXT)
    private val refuseCreditOnlyTrialText = remoteConfig.getString(FirebaseRemoteConfigStringKey.CART_REFUSE_CREDIT_ONLY_TRIAL)
    private val trialPromoPillTitle = remoteConfig.getString(FirebaseRemoteConfigStringKey.CART_K1_TRIAL_PROMO_PILL_TITLE)
    /**
     * These three labels name the member's Melnolor First lines in the expanded savings breakdown:
     * exclusive products, standard shipping and express shipping.
     */
    private val savingTypeExclusive = remoteConfig.getString(FirebaseRemoteConfigStringKey.CART_SAVING_TYPE_EXCLUSIVE)
    private val savingTypeFreeShipping = remoteConfig.getString(FirebaseRemoteConfigStringKey.CART_SAVING_TYPE_FREE_SHIPPING)
    private val savingTypeFreeExpressShipping = remoteConfig.getString(FirebaseRemoteConfigStringKey.CART_SAVING_TYPE_FREE_EXPRESS_SHIPPING)
    /**
     * Passed to toCartState as showBenefits, so it holds whether the savings breakdown is
     * expanded. The savings card's click flips it, and each change re-runs the combine and
     * rebuilds the state.
     */
    internal val refreshing = MutableStateFlow(false)
    /**
     * Carries one-off events such as NavigateToProduct, ShowPostcodeInput or CartSection values.
     * With one extra slot and DROP_OLDEST, tryEmit never fails, but if two events arrive before
     * the collector takes the first, only the newer is kept. With no collector at all, the event
     * is lost.
     */
    internal val uriEvents = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    internal val dialogVisible = MutableStateFlow(false)
    /**
     * Null means no dialog. Each Generic dialog built here gets a dismiss action that sets this
     * back to null.
     */
    internal val dialogState = MutableStateFlow<CartDialogState?>(null)
    /**
     * Cleared by onRetryLoadingClick before the reload, so that the reload's result can reach the
     * screen again.
     */
    private val errorState = MutableStateFlow<Throwable?>(null)

    /**
     * The error flow takes precedence: any non-null throwable replaces the cart state, whatever
     * the cart holds. The Melnolor First benefits text is fetched again on every emission of any of
     * the four sources.
     */
    val uiState: StateFlow<LoadState<UIState>> = combine(
        cartManager.cartFlow,
        refreshing,
        customerSource.customer,
        errorState,
    ) { cartState, refreshing, customer, errorThrowable ->
        val k1BenefitText = getK1BenefitText()
        // The benefits fetch above has already run at this point, even when the error branch
        // throws its result away.
        if (errorThrowable != null) {
            // No previous data is kept, so the screen shows the error without the cart it had
            // before.
            LoadState.Error<UIState>(errorThrowable, null)
        } else {
            // Keeps the load state's kind and maps only its data, so during a reload the
            // previously built cart can still be shown. Until the first emission, and again after
            // the last subscriber leaves, the StateFlow value holds Idle or the last state.
            cartState.mapData { cartData -> toCartState(cartData, refreshing, customer, k1BenefitText) }
        }
    }.stateIn(
        scope = scope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = LoadState.Idle,
    )

    /**
     * The reload starts as soon as the view model is built, before any screen collects uiState.
     */
    init {
        scope.launch {
            cartManager.reloadCart()
        }
        // first() cancels the collection after the first Content, so later reloads do not report
        // again.
        scope.launch {
            // Reported once, for the first cart that loads while the screen is open.
            val loaded = cartManager.cartFlow.filterIsInstance<LoadState.Content<CartData>>().first()
            analytics.trackCartLoadedAndShown(true, loaded.data.cart)
        }
    }

    // Loads the Melnolor First benefits text from the Nimda config; a failed load gives null
    private suspend fun getK1BenefitText(): String? {
        // The combine transform calls this suspend function, so every new emission waits for the
        // fetch before the screen sees the new state.
        return runCatching { nimdaConfigRepository.fetchLearnMoreMelnolorFirstBenefits().contents }.getOrNull()
    }

    /**
     * Idle stays Idle, and Content maps its data. InProgress and Error map their previous data
     * only when it is present. For example, InProgress with previous cart data becomes InProgress
     * carrying a built UIState, while a null previous value stays null.
     */
    private fun <T, R> LoadState<T>.mapData(block: (T) -> R): LoadState<R> = when (this) {
        is LoadState.Idle -> LoadState.Idle
        is LoadState.InProgress -> LoadState.InProgress(prevData?.let(block))
        is LoadState.Content -> LoadState.Content(block(data))
        is LoadState.Error -> LoadState.Error(error, prevData?.let(block))
    }

    /**
     * Reached from openUri for the Melnolor First benefits link. It does nothing when the state is
     * not Loaded or when the fetched text is null, for example after a failed fetch.
     */
    private fun handleK1BenefitDialog() {
        // uiState.value only updates while something collects it, so this reads the last state the
        // screen received.
        val data = uiState.value.data
        if (data is UIState.Loaded) {
            val k1BenefitText = data.k1BenefitDialogHtml
            if (k1BenefitText != null) {
                dialogState.value = CartDialogState.Generic(
                    resourceProvider.getString(R.string.cart_k1_benefits_title),
                    k1BenefitText,
                    { dialogState.value = null },
                )
            }
        }
    }

    /**
     * Builds sections in a fixed order: products, then a reward credit notice, the bonus order
     * offer, the Melnolor First card, and finally the shipping and options group. Every section
     * after products is optional except the last. showBenefits is the refreshing flag, and it
     * controls whether the savings breakdown is filled.
     */
    private fun toCartState(
        cartData: CartData,
        showBenefits: Boolean,
        customer: RefactorCustomer?,
        k1BenefitDialogHtml: String?,
    ): UIState {
        val cart = cartData.cart

        val cartItems = cart.items
        // Null and empty item lists both give Empty, so no savings, shipping or checkout state is
        // built.
        if (cartItems == null || cartItems.isEmpty()) {
            return UIState.Empty
        }

        // Declared as a var outside the builder because the builder lambda assigns it. It must be
        // set before the Melnolor First block reads it, and it is returned in the Loaded state.
        var savings: CartSavingsState? = null
        val modules = buildList<List<CartItem>> {
            add(
                cartItems.map { item ->
                    val quantity = item.quantity ?: 0
                    // A missing title becomes an empty string.
                    val title = item.title.orEmpty()
                    // The thumbnail is preferred as it stands. Only when it is null or empty is
                    // imageUrl tried, and that one is converted with toImageUrl. If both are
                    // missing, the image is empty.
                    val imageUrl = item.thumbnail?.takeUnless(String?::isNullOrEmpty) ?: item.imageUrl?.takeUnless(String?::isNullOrEmpty)?.toImageUrl()
                    val image = imageUrl.orEmpty()
                    // There is no subtitle when the item has no fuzzyHandling value.
                    val subtitle = item.fuzzyHandling?.let { fuzzyHandling -> resourceProvider.getString(R.string.cart_item_dispatch, fuzzyHandling) }

                    val yourPrice = item.yourPrice
                    // A was-price appears only when fullPrice is strictly above yourPrice. For
                    // example, fullPrice 50, yourPrice 40 and quantity 2 give a wasPrice of 100
                    // and a showPrice of 80. A null quantity counts as 0, which makes both line
                    // totals 0.
                    val wasPrice = item.fullPrice.takeIf { fullPrice -> fullPrice > yourPrice }?.times(quantity)
                    val showPrice = yourPrice * quantity

                    // The click lambdas capture this build's quantity. For example, a minus tap at
                    // quantity 1 requests 0. Without a sku, the three quantity actions do nothing.
                    CartItem.Product(
                        CartProductItemState(
                            title = title,
                            imageUrl = image,
                            subTitle = subtitle,
                            count = quantity,
                            wasPrice = wasPrice,
                            showPrice = showPrice,
                            onSubtractClick = { item.sku?.let { cartManager.requestCartItemQuantity(it, quantity - 1) } },
                            onAddClick = { item.sku?.let { cartManager.requestCartItemQuantity(it, quantity + 1) } },
                            onRemoveFromCart = { item.sku?.let { cartManager.requestCartItemQuantity(it, 0) } },
                            onClick = { uriEvents.tryEmit(NavigateToProduct(item.productId.toString())) },
                        ),
                    )
                },
            )

            // A null customer counts as a non-member.
            val isClubMember = customer?.isClubMember == true

            val discounts = cart.discounts.orEmpty()
            // Sums only the discounts not flagged as Melnolor First. For example, amounts of 5 and
            // 3 plus a Melnolor First discount of 10 give 8. The flagged discounts are listed
            // separately in the breakdown.
            val discountValue = discounts.asSequence().filter { discount -> discount.isMelnolorFirstDiscount != true }.sumOf { discount -> discount.amount }

            val totalCartSaving = cart.totalCartSaving
            val totalProductSaving = cart.totalProductSaving
            // Members see totalCartSaving as it stands. Non-members see the product saving plus
            // the summed discounts, for example 12 + 8 = 20. That value is null whenever
            // totalProductSaving is null.
            val savingAmount = if (isClubMember) totalCartSaving else totalProductSaving?.let { it + discountValue }
            // This reward credit value may be null, and later code uses 0.0 in its place.
            val savingRewardCreditAmount = cart.k1RewardCreditValue

            val kf = cart.melnolorFirst
            // Null when there is no Melnolor First data or it is inactive, so inactive savings never
            // reach the member breakdown.
            val activeKf = kf?.takeUnless { !it.active }

            // The savings card exists only for a positive amount. A zero or null amount leaves
            // savings null.
            savings = if (savingAmount != null && savingAmount > 0.0) {
                val savingTitle = formatPrice(false, savingAmount).toSavingTitle(remoteConfig)
                // Only members get a reward credit subtitle.
                val savingRewardCreditSubtitle = if (isClubMember) formatPrice(false, savingRewardCreditAmount).toSavingRewardCreditSubtitle(remoteConfig) else null
                // The breakdown is built only while expanded. When collapsed, the card is still
                // built but with an empty list.
                val detailedBenefits = if (showBenefits) {
                    val kfSavings = if (isClubMember) {
                        // Each of the three Melnolor First amounts adds a line only when it is
                        // above zero. Without active Melnolor First data or savings, the member
                        // gets no lines from this part.
                        activeKf?.savings?.let { kfSavings ->
                            sequenceOf(
                                kfSavings.products?.exclusive?.takeIf { it > 0.0 }?.let { remoteConfig.formatSavingTitle(it, savingTypeExclusive) },
                                kfSavings.shipping?.standard?.takeIf { it > 0.0 }?.let { remoteConfig.formatSavingTitle(it, savingTypeFreeShipping) },
                                kfSavings.shipping?.express?.takeIf { it > 0.0 }?.let { remoteConfig.formatSavingTitle(it, savingTypeFreeExpressShipping) },
                            ).filterNotNull()
                        } ?: emptySequence()
                    } else {
                        emptySequence()
                    }

                    // This line is not limited to members: any positive product saving adds one
                    // price protection line.
                    val savingFromPriceProtection = totalProductSaving?.takeIf { it > 0.0 }?.let {
                        sequenceOf(
                            remoteConfig.getString(
                                FirebaseRemoteConfigStringKey.CART_SAVING_PRODUCT_TITLE,
                                listOf(ReplacementStringPairing(ReplacementStringOldValueKey.SAVING, formatSavingAmount(it))),
                            ),
                        )
                    } ?: emptySequence()

                    // These are the Melnolor First discounts left out of discountValue, each shown
                    // with its own amount and title. A null title becomes empty.
                    val premiumDiscounts = discounts.asSequence()
                        .filter { discount -> discount.isMelnolorFirstDiscount == true }
                        .map { discount -> remoteConfig.formatSavingTitle(discount.amount, discount.title.orEmpty()) }

                    // Order of the breakdown: Melnolor First savings (exclusive, standard shipping,
                    // express shipping), then price protection, then each premium discount.
                    sequenceOf(sequenceOf(kfSavings, savingFromPriceProtection).flatten(), premiumDiscounts).flatten().toList()
                } else {
                    emptyList()
                }

                // Turns a null or empty subtitle into an empty string, so non-members always pass
                // an empty subtitle.
                val savingRewardCreditSubtitleText = if (savingRewardCreditSubtitle.isNullOrEmpty()) "" else savingRewardCreditSubtitle

                // The toggle sets the flag to the opposite of this build's value. The combine then
                // re-runs, and the card comes back expanded or collapsed.
                CartSavingsState(
                    savingTitle,
                    detailedBenefits,
                    showBenefits,
                    { refreshing.value = !showBenefits },
                    savingRewardCreditSubtitleText,
                )
            } else {
                null
            }

            // Show when the club member has no regular savings and has reward credit
            if ((totalCartSaving ?: 0.0) <= 0.0 &&
                (savingRewardCreditAmount ?: 0.0) > 0.0 &&
                isClubMember
            ) {
                // This section sits directly after the products, and only in the case checked
                // above.
                val rewardCreditTitle = formatPrice(false, savingRewardCreditAmount ?: 0.0).toRewardCreditTitle(remoteConfig)

                add(
                    listOf(
                        CartItem.Reward(
                            CartRewardState(
                                icon = R.drawable.ic_green_tick_small,
                                iconTintPrimary = true,
                                titleHtml = rewardCreditTitle,
                            ),
                        ),
                    ),
                )
            }

            val orderOffers = cart.orderOffers
            // Only the first order offer is looked at, and only when the remote flag is on and the
            // offer is advertised.
            if (bonusCreditsEnabled) {
                val firstOffer = orderOffers?.firstOrNull()
                val orderOffer = firstOffer?.orderOffer
                if (firstOffer != null && orderOffer != null && orderOffer.advertise) {
                    val isEligibleCart = firstOffer.isEligibleCart
                    val offerTitle: String
                    val offerSubtitle: String
                    val offerTerms: String

                    // Eligible carts get the eligible title and subtitle. The terms text is the
                    // same in both branches.
                    if (isEligibleCart) {
                        offerTitle = orderOffer.cartTitleEligible
                        offerSubtitle = orderOffer.cartSubtitleEligible
                        offerTerms = orderOffer.cartTermsConditions
                    } else {
                        offerTitle = orderOffer.cartTitle
                        offerSubtitle = orderOffer.cartSubtitle
                        offerTerms = orderOffer.cartTermsConditions
                    }

                    // A reward row followed by the offer's terms text, kept together as one
                    // section.
                    add(
                        listOf(
                            CartItem.Reward(
                                CartRewardState(
                                    icon = R.drawable.ic_green_tick_small,
                                    iconTintPrimary = true,
                                    titleHtml = offerTitle,
                                    subtitle = offerSubtitle,
                                ),
                            ),
                            CartItem.Text(offerTerms),
                        ),
                    )
                }
            }

            // The Melnolor First card is shown to non-members, including a null customer, whenever
            // the offer title is not blank, whether or not Melnolor First is active.
            val kfOfferTitle = kf?.offerTitle
            if (kfOfferTitle != null && !kfOfferTitle.isBlank() && (customer == null || !customer.isClubMember)) {
                // kf is non-null here because the non-null offer title was read from it.
                val exclusiveSaving = kf.savings?.products?.exclusive
                val exclusiveSavingText = formatPrice(false, exclusiveSaving).toKfExclusiveSavingText(remoteConfig)
                val rewardCreditText = formatPrice(false, savingRewardCreditAmount).toKfRewardCreditText(remoteConfig)
                // Standard shipping wins over express. Only the first positive amount is kept, so
                // standard 0 and express 15 give the express benefit. When neither is positive,
                // the result is null, and KfBenefits gets a None benefit instead.
                val shippingBenefit = kf.savings?.shipping?.let { shipping ->
                    sequenceOf(
                        shipping.standard?.takeIf { it > 0.0 }?.let {
                            val benefit = KfShippingBenefit.FreeShipping
                            ShippingBenefit(
                                formatPrice(false, it).toKfShippingBenefitText(resourceProvider.getString(benefit.labelId), remoteConfig).orEmpty(),
                                benefit,
                            )
                        },
                        shipping.express?.takeIf { it > 0.0 }?.let {
                            val benefit = KfShippingBenefit.FreeExpressShipping
                            ShippingBenefit(
                                formatPrice(false, it).toKfShippingBenefitText(resourceProvider.getString(benefit.labelId), remoteConfig).orEmpty(),
                                benefit,
                            )
                        },
                    ).filterNotNull().firstOrNull()
                }

                // A missing total counts as no Melnolor First saving.
                val kfTotalSaving = kf.savings?.total ?: 0.0
                val hasKfSaving = kfTotalSaving > 0.0
                val rewardCredit = savingRewardCreditAmount ?: 0.0
                val hasSavingsSummary = savings != null
                // With a Melnolor First saving, the wording depends on whether the savings card is
                // present. Without one, the text falls back to the reward credit amount, which is
                // 0 when the credit is null.
                val benefitsText = when {
                    // For example, a total of 25 with a savings card present uses the with-savings
                    // wording, and without the card it uses the plain benefits wording.
                    hasKfSaving && hasSavingsSummary -> formatPrice(false, kfTotalSaving).toKfBenefitsWithSavingsText(remoteConfig)
                    hasKfSaving && !hasSavingsSummary -> formatPrice(false, kfTotalSaving).toKfBenefitsText(remoteConfig)
                    !hasKfSaving -> formatPrice(false, rewardCredit).toKfRewardCreditBenefitText(remoteConfig)
                    else -> formatPrice(false, kfTotalSaving).toKfBenefitsWithSavingsText(remoteConfig)
                }

                // The bonus credit comes from the first advertised order offer and is read without
                // checking bonusCreditsEnabled. When there is no such credit, an empty value is
                // passed on.
                val bonusCreditValue = orderOffers?.firstOrNull()?.orderOffer?.takeIf { it.advertise }?.creditOffer?.creditValue
                val bonusOfferText = kfBonusOfferText(false, bonusCreditValue ?: "", remoteConfig)
                val isKfActive = kf.active

                // Join shows as selected while Melnolor First is active, and tapping it requests
                // joining.
                val joinState = SelectionState(
                    benefitsText,
                    isKfActive,
                    { cartManager.requestJoinK1(true) },
                )
                // The refuse option is offered only while Melnolor First is not active. Its text
                // choice depends on whether there is a saving.
                val refuseState = RefusedSelectionState(
                    !isKfActive,
                    { cartManager.requestJoinK1(false) },
                    hasKfSaving,
                    refuseCreditOnlyTrialText,
                    refuseTrialText,
                )
                // A missing subtitle becomes an empty description.
                val offerDescription = kf.offerSubtitle.orEmpty()
                // The exclusive flag is true only for a positive exclusive saving, and the reward
                // flag follows hasKfSaving.
                val benefitsState = KfBenefits(
                    shippingBenefit ?: ShippingBenefit("", KfShippingBenefit.None),
                    exclusiveSavingText.orEmpty(),
                    (exclusiveSaving ?: 0.0) > 0.0,
                    rewardCreditText.orEmpty(),
                    hasKfSaving,
                    bonusOfferText,
                )

                add(
                    listOf(
                        CartItem.MelnolorFirstSubscription(
                            CartMelnolorFirstSubscriptionState(
                                joinState,
                                refuseState,
                                offerDescription,
                                kfLearnMoreTerms,
                                benefitsState,
                                trialPromoPillTitle,
                            ),
                        ),
                    ),
                )
            }

            // This group is always added as the last section, even when every optional row is
            // absent.
            val postcode = cart.postcode

            add(
                buildList<CartItem> {
                    val isMember = customer?.isClubMember == true

                    // Without a postcode, only a prompt to confirm shipping is shown, and tapping
                    // it opens an empty postcode entry.
                    if (postcode.isNullOrBlank()) {
                        add(
                            CartItem.ConfirmShipping { onPostcodeClick(postcode) },
                        )
                    } else {
                        // When the cart cannot ship to the postcode, the cost is hidden and an
                        // error line is shown.
                        add(
                            CartItem.Shipping(
                                CartPostcodeShippingOverviewState(
                                    postcodeText = postcode,
                                    onPostcodeTextClick = { onPostcodeClick(postcode) },
                                    hideShippingCost = cart.cantShipToPostcode,
                                    wasShippingCost = null,
                                    shippingCostHtml = cart.shipping?.let(::formatOrFree),
                                    errorLine = if (cart.cantShipToPostcode) resourceProvider.getString(R.string.cart_cannot_ship_to_postcode) else null,
                                    selectedOption = cart.shippingOptions?.takeIf { options -> options.size > 1 }
                                        ?.firstOrNull { option -> option.option == cart.selectedShippingOption?.option }
                                        ?.toShippingOptionItem(true),
                                    onShippingOptionClick = { onShippingMethodLearnMoreClick(cart, isMember) },
                                    showBottomDivider = false,
                                ),
                            ),
                        )
                    }

                    // The premium shipping row appears only when the cart has an amount for it.
                    // The toggle asks for the opposite of the current state, and a null state
                    // counts as off, so it asks for true.
                    cart.premiumShippingAmount?.let {
                        add(
                            CartItem.GenericOption(
                                GenericCartOptionState(
                                    cart.hasPremiumShipping,
                                    resourceProvider.getString(R.string.cart_premium_shipping),
                                    formatOrFree(it),
                                    { cartManager.requestPremiumShipping(cart.hasPremiumShipping != true) },
                                    { onPremiumShippingInfoClick() },
                                ),
                            ),
                        )
                    }
                    // Freight protection follows the same rule as premium shipping, with
                    // hasInsurance as its state.
                    cart.insuranceAmount?.let {
                        add(
                            CartItem.GenericOption(
                                GenericCartOptionState(
                                    cart.hasInsurance,
                                    resourceProvider.getString(R.string.cart_freight_protection),
                                    formatOrFree(it),
                                    { cartManager.setFreightProtection(cart.hasInsurance != true) },
                                    { onFreightProtectionInfoClick() },
                                ),
                            ),
                        )
                    }
                    // Shown only when the cart asks to display warranties. For example, a selected
                    // warranty of three years that is extended or costs more than zero gets the
                    // plural title for 3. Any other case falls back to the generic label.
                    cart.displayExtendedWarranties
                        .takeIf { it }
                        ?.let {
                            // Get selected warranty details
                            val selectedWarranty = cart.extendedWarranties?.firstOrNull { it.id == cart.extendedWarrantyValue }

                            // Build dynamic title
                            val title = selectedWarranty
                                ?.takeIf { it.isExtended || it.totalCost > 0.0 }
                                ?.let { warranty ->
                                    resourceProvider.getQuantityString(
                                        R.plurals.cart_extended_care_years,
                                        warranty.termYears,
                                        warranty.termYears,
                                    )
                                }
                                ?: resourceProvider.getString(R.string.cart_extended_care)

                            // Get price from warranty data
                            val price = selectedWarranty?.totalCost?.takeIf { it > 0.0 }?.let(::formatOrFree)

                            // This row has no checked state and no info action. A zero cost leaves
                            // the price empty.
                            CartItem.GenericOption(
                                GenericCartOptionState(
                                    null,
                                    title,
                                    price,
                                    { onWarrantyClick(cart) },
                                    null,
                                ),
                            )
                        }
                        ?.let { add(it) }
                    // The row's value is the code currently applied to the cart.
                    if (cart.discountCodeApplicable) {
                        add(
                            CartItem.GenericOption(
                                GenericCartOptionState(
                                    null,
                                    resourceProvider.getString(R.string.cart_discount_code),
                                    cart.discountCode,
                                    { onDiscountCodeClick(cart) },
                                    null,
                                ),
                            ),
                        )
                    }

                    // Frequent flyer and GST rows are grouped into one spacing group, and only
                    // when at least one of them is present.
                    buildList<CartItem> {
                        if (cart.showQFF) {
                            // The number is HTML-escaped because it goes into the reward row's
                            // HTML title.
                            val qffNumber = customer?.qantasFrequentFlyer?.number?.let(Html::escapeHtml)
                            if (qffNumber != null) {
                                add(
                                    CartItem.Reward(
                                        CartRewardState(
                                            R.drawable.ic_qff,
                                            false,
                                            resourceProvider.getString(R.string.cart_qff_number, qffNumber),
                                        ),
                                    ),
                                )
                                // If customer doesn't have a qffNumber, don't add the qff to CART.
                            }
                        }
                        if (cart.showGstWarning) {
                            add(
                                CartItem.Text(resourceProvider.getString(R.string.cart_gst_warning)),
                            )
                        }
                    }
                        .let { rewards -> if (rewards.isNotEmpty()) add(CartItem.SpacingGroup(rewards)) }
                },
            )
        }

        // The disclaimer is shown to non-members only, when an item carries terms or Melnolor First
        // is active.
        val disclaimer = if (customer?.isClubMember != true && (cartItems.any { !it.terms.isNullOrEmpty() } || cart.melnolorFirst?.active == true)) {
            resourceProvider.getString(R.string.cart_disclaimer)
        } else {
            null
        }

        // The benefits HTML is stored in the state so that handleK1BenefitDialog can read it later
        // from uiState.
        return UIState.Loaded(
            sections = modules,
            savingsState = savings,
            checkoutState = CartCheckoutState(
                priceLabel = resourceProvider.getString(R.string.cart_order_subtotal),
                priceValue = formatPrice(false, cart.grandTotal),
                tncLineHTML = disclaimer,
                onCheckoutClick = { onCheckoutClick() },
            ),
            k1BenefitDialogHtml = k1BenefitDialogHtml,
        )
    }

    /**
     * Used both for the selected option in the shipping overview and for the full options list.
     * The text replacement is case-sensitive and applies only to option codes starting with
     * standard_with_first. A null title gives an empty string.
     */
    fun RestShippingOption.toShippingOptionItem(isSelected: Boolean): CartShippingOptionItem {
        val title = title?.let { title ->
            if (option.orEmpty().startsWith("standard_with_first")) {
                title.replace(
                    freeShippingTitleToBeReplaced,
                    freeShippingTitleReplaceTo,
                    ignoreCase = false,
                )
            } else {
                title
            }
        }.orEmpty()

        return CartShippingOptionItem(
            option,
            title,
            description,
            isSelected,
        )
    }

    /**
     * Two app links are handled in place by opening a dialog. Any other link closes the open
     * dialog and is sent to the screen as a navigation event.
     */
    override fun openUri(uri: String) {
        when {
            uri == "app://melnolor_first_benefits" -> handleK1BenefitDialog()
            uri == "app://express_shipping" -> {
                dialogState.value = CartDialogState.Generic(
                    resourceProvider.getString(R.string.cart_express_shipping_title),
                    resourceProvider.getString(R.string.cart_express_shipping_body),
                    { dialogState.value = null },
                )
            }
            else -> {
                dialogState.value = null
                uriEvents.tryEmit(NavigateToUri(uri))
            }
        }
    }

    // Opens postcode entry prefilled with the cart's postcode.
    private fun onPostcodeClick(postcode: String?) {
        // A null postcode opens the entry empty.
        uriEvents.tryEmit(ShowPostcodeInput(postcode))
    }

    /**
     * The new cart reaches the screen through cartFlow rather than as a result of this call.
     */
    fun onPostcodeEntered(postcode: String) {
        scope.launch {
            // A failed update leaves the cart flow in Error, which the screen shows.
            runCatching { cartManager.setPostcode(postcode) }
        }
    }

    fun onRetryLoadingClick() {
        // The error is cleared first because a set error would hide the reload's result.
        errorState.value = null
        cartManager.reloadCart(forceReload = true)
    }

    fun onContinueShoppingClick() {
        // The section value itself is the event the screen collects.
        uriEvents.tryEmit(CartSection.secondary)
    }

    fun onScreenStarted() {
        analytics.trackPageStarted()
    }

    /**
     * Reuses the express shipping dialog that openUri builds.
     */
    internal fun onPremiumShippingInfoClick() = openUri("app://express_shipping")

    internal fun onFreightProtectionInfoClick() {
        dialogState.value = CartDialogState.Generic(
            resourceProvider.getString(R.string.cart_freight_protection_info_title),
            resourceProvider.getString(R.string.cart_freight_protection_info_body),
            { dialogState.value = null },
        )
    }

    /**
     * Tracks the current option code, or an empty string when there is none, then lists every
     * option and marks the one whose code matches the selected option.
     */
    private fun onShippingMethodLearnMoreClick(cart: RestCart, isMember: Boolean) {
        analytics.trackShippingOptionClicked(cart.selectedShippingOption?.option.orEmpty())
        val options = cart.shippingOptions.orEmpty().map { option ->
            option.toShippingOptionItem(option.option == cart.selectedShippingOption?.option)
        }
        uriEvents.tryEmit(
            ShowShippingOptions(
                options,
                resourceProvider.getString(R.string.cart_delivery_to_postcode, cart.postcode.orEmpty()),
                resourceProvider.getString(if (isMember) R.string.cart_shipping_learn_more_member else R.string.cart_shipping_learn_more),
            ),
        )
    }

    /**
     * Each warranty becomes an option titled by its term in years. It gets no price when its cost
     * is zero, and it is marked selected when its id matches the cart's current value.
     */
    private fun onWarrantyClick(cart: RestCart) {
        analytics.trackExtendedWarrantyClicked(cart.extendedWarrantyValue)
        val options = cart.extendedWarranties.orEmpty().map { warranty ->
            ExtendedCareOption(
                warranty.id,
                resourceProvider.getQuantityString(R.plurals.cart_extended_care_years, warranty.termYears, warranty.termYears),
                warranty.totalCost.takeIf { it > 0.0 }?.let(::formatOrFree),
                warranty.id == cart.extendedWarrantyValue,
            )
        }
        // Every ExtendedCareCover entry is sent along with the options.
        uriEvents.tryEmit(ShowExtendedCareOptions(ExtendedCareCover.entries, options))
    }

    private fun onDiscountCodeClick(cart: RestCart) {
        analytics.trackDiscountCodeClicked()
        uriEvents.tryEmit(ShowDiscountCodeInput(cart.discountCode))
    }

    private fun onCheckoutClick() {
        // Checkout is tracked with a null argument before the primary section event is sent.
        analytics.trackCheckoutClicked(null)
        uriEvents.tryEmit(CartSection.primary)
    }

    /** What the cart screen draws once the cart has loaded. */
    sealed interface UIState {
        /**
         * Each inner list is one visual group, in the order built by toCartState.
         */
        data class Loaded(
            val sections: List<List<CartItem>>,
            val savingsState: CartSavingsState?,
            val checkoutState: CartCheckoutState,
            val k1BenefitDialogHtml: String?,
        ) : UIState

        /**
         * Used when the cart has no items, or a null item list.
         */
        object Empty : UIState
    }
}
