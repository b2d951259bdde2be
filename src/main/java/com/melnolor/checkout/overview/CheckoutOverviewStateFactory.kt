/*
 * Builds the checkout overview view model by turning the shared checkout flow adapters into
 * StateFlows that are collected in parentScope. The create method pairs adapters with transform
 * functions for each section: address, collection point, payment picker, age verification, button
 * state, express payment and credits. Every section shares one overviewEvents flow for outgoing
 * events. Payment options are resolved first, because the default selection and several later
 * states read them. The companion holds the default payment rule and a readiness check.
 */
package com.melnolor.checkout.overview

import com.melnolor.checkout.CheckoutCallback
import com.melnolor.checkout.CheckoutFlowAdapter
import com.melnolor.checkout.CheckoutRepository
import com.melnolor.checkout.payment.ExistingCardOption
import com.melnolor.checkout.payment.ExistingPaymentOption
import com.melnolor.checkout.payment.PaymentConfig
import com.melnolor.common.utils.CommonMarker
import com.melnolor.expresscheckout.model.AccountCreditPaymentMethod
import com.melnolor.expresscheckout.model.CheckoutPaymentMethodCard
import com.melnolor.input.SuspendTextResolver
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.model.payment.CitiPointsPaymentGateway
import com.norvotec.refactormodel.RefactorOrder
import app.config.RemoteConfigRepository
import customer.CustomerSource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import app.lifecycle.CloseableCoroutineScope

/**
 * Holds no state of its own, so each create call builds an independent set of flows.
 */
class CheckoutOverviewStateFactory {

    /**
     * This is suspend because stateIn(scope) without an initial value waits for the first
     * emission. Each adapter must therefore emit before create returns, and closing parentScope
     * ends every collection started here.
     */
    suspend fun create(
        checkoutFlowAdapter: CheckoutFlowAdapter,
        checkoutFlowNoAddressAdapter: CheckoutFlowAdapter,
        checkoutPaymentFlowAdapter: CheckoutFlowAdapter,
        parentScope: CloseableCoroutineScope,
        parentMarker: CommonMarker,
        onIntegrationChallengePrompted: CheckoutCallback,
        customerSource: CustomerSource,
        addressPickerResolver: SuspendTextResolver,
        suburbPickerResolver: SuspendTextResolver,
        orderTotal: String,
        remoteConfigRepository: RemoteConfigRepository,
        checkoutRepository: CheckoutRepository,
        titleResHex: String,
    ): CheckoutOverviewViewModel {
        // Has no replay and one extra buffer slot, so one event can be buffered without a
        // collector, and late subscribers never see past events.
        val overviewEvents = MutableSharedFlow<Any>(0, 1)

        // Once stateIn returns, paymentOptions.value already holds a real list, which the default
        // selection below relies on.
        val paymentOptions = combine(
            checkoutFlowAdapter,
            checkoutPaymentFlowAdapter,
            paymentOptions(),
        ).stateIn(parentScope)

        // The selection is seeded once from the first options snapshot. Later option changes do
        // not reselect it here.
        val selectedPaymentOption = MutableStateFlow(
            selectDefaultPayment(paymentOptions.value)
        )

        val addressEditState = createAddressEditState(
            parentScope,
            parentMarker,
            checkoutFlowNoAddressAdapter,
            checkoutFlowAdapter,
            onIntegrationChallengePrompted,
            overviewEvents,
            customerSource,
            addressPickerResolver,
            suburbPickerResolver,
            orderTotal,
        )

        val collectionPointState = combine(
            checkoutFlowAdapter,
            checkoutFlowNoAddressAdapter,
            collectionPointEditState(remoteConfigRepository, customerSource, overviewEvents),
        ).stateIn(parentScope)

        val paymentPickerState = combine(
            paymentOptions,
            checkoutFlowNoAddressAdapter,
            paymentStateTransform(
                selectedPaymentOption,
                overviewEvents,
                accountAction = lazy {
                    // Built only the first time the transform reads accountAction, and then
                    // reused.
                    createCheckoutOverviewActionModel(
                        parentScope,
                        parentMarker,
                        paymentOptions,
                    )
                },
            ),
        ).stateIn(parentScope)

        val ageVerificationState = combine(
            checkoutFlowAdapter,
            checkoutFlowNoAddressAdapter,
            ageVerificationTransform(
                parentScope,
                parentMarker,
                overviewEvents,
                checkoutRepository,
            ),
        ).stateIn(parentScope)

        // These four states are collected in parentScope for as long as it lives, like the
        // combined states.
        val flowProgressState = checkoutFlowAdapter.kindedFlow(parentMarker, Unit::class).stateIn(parentScope)
        val expressCheckoutState = checkoutFlowAdapter.kindedFlow(parentMarker, ExpressCheckout::class).stateIn(parentScope)
        val integrationPrompted = checkoutFlowAdapter.map { it.integrationChallengePrompted }.stateIn(parentScope)
        val operationMessageEvents = checkoutFlowAdapter.kindedFlow(parentMarker, OperationResult.OperationMessage::class).stateIn(parentScope)

        // transformLatest cancels the previous transform when a new picker state arrives, so the
        // enabled flag follows only the latest picker state.
        val buttonEnabledState = combine(
            paymentPickerState
                .transformLatest(calcCheckoutButtonEnabledFlatMap())
                .map { it.collectionPoint },
            ageVerificationState
                .map { it.integrationChallengePrompted },
            calcCheckoutButtonEnabled(),
        ).stateIn(parentScope)

        // filterNotNull drops null styles. The onStart action runs before any picker state
        // arrives, so it can supply a first style to combine.
        val buttonTextColorState = combine(
            paymentPickerState
                .transformLatest(calcCheckoutButtonStyleFlatMap())
                .filterNotNull()
                .onStart(calcCheckoutButtonStyleOnStart()),
            checkoutFlowAdapter,
            calcCheckoutButtonStyle(),
        ).stateIn(parentScope)

        // The remote flag is read once at creation. When it is off, the state stays
        // NoExpressPayment for the whole lifetime of the view model.
        val expressPaymentViewState = if (remoteConfigRepository.getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_EXPRESS_CHECKOUT).not()) {
            MutableStateFlow(NoExpressPayment)
        } else {
            // Options [card, express] map to ExpressPayment(express). A list with no
            // ExpressCheckoutPaymentOption maps to NoExpressPayment.
            paymentOptions
                .map { options ->
                    options.firstOrNull { it is ExpressCheckoutPaymentOption }
                        ?.let(::ExpressPayment)
                        ?: NoExpressPayment
                }
                .stateIn(parentScope)
        }

        // Recomputed whenever the options, the user's selection or the checkout state changes.
        val checkoutCreditsState = combine(
            paymentOptions,
            selectedPaymentOption,
            checkoutFlowAdapter,
            createCreditsState(parentMarker),
        ).stateIn(parentScope)

        val checkoutState = checkoutFlowAdapter.stateIn(parentScope)

        return CheckoutOverviewViewModel(
            expressPaymentViewState,
            addressEditState,
            collectionPointState,
            paymentPickerState,
            checkoutCreditsState,
            selectedPaymentOption,
            ageVerificationState,
            flowProgressState,
            expressCheckoutState,
            integrationPrompted,
            operationMessageEvents,
            buttonEnabledState,
            buttonTextColorState,
            orderTotal,
            overviewEvents,
            checkoutRepository,
            paymentOptions,
            checkoutState,
        )
    }

    /**
     * Builds the address section state. It shares the event flow and the checkout adapters with
     * the rest of the overview.
     */
    private suspend fun createAddressEditState(
        parentScope: CloseableCoroutineScope,
        parentMarker: CommonMarker,
        checkoutFlowNoAddressAdapter: CheckoutFlowAdapter,
        checkoutFlowAdapter: CheckoutFlowAdapter,
        onIntegrationChallengePrompted: () -> Unit,
        overviewEvents: MutableSharedFlow<Any>,
        customerSource: CustomerSource,
        addressPickerResolver: SuspendTextResolver,
        suburbPickerResolver: SuspendTextResolver,
        orderTotal: String,
    ): StateFlow<Any?> {
        // Projects only checkoutFuture from the no-address adapter, so the address factory
        // receives it as its own StateFlow.
        val checkoutFuture = checkoutFlowNoAddressAdapter
            .map { it.checkoutFuture }
            .stateIn(parentScope)

        // The factory is created only if the transform asks for it. All constructor inputs are
        // captured now and stay fixed afterwards.
        val viewModelModel: Lazy<CheckoutInlineAddressEditViewModelFactory> = lazy {
            CheckoutInlineAddressEditViewModelFactory(
                parentScope,
                parentMarker,
                addressPickerResolver,
                suburbPickerResolver,
                checkoutFuture,
                checkoutFlowAdapter,
                onIntegrationChallengePrompted,
                orderTotal,
                overviewEvents,
            )
        }

        return combine(
            checkoutFlowAdapter,
            checkoutFlowNoAddressAdapter,
            addressEditTransform(
                customerSource,
                overviewEvents,
                viewModelModel,
            ),
        ).stateIn(parentScope)
    }

    companion object {

        /** Default to first non disabled out of account credit or first card option. */
        @JvmStatic
        fun selectDefaultPayment(paymentOptions: List<PaymentConfig>): ExistingPaymentOption? {
            // Account credit on the CitiPoints gateway wins even when it comes after the cards.
            // For example, [disabled card A, enabled CitiPoints credit, card B] yields the credit.
            // If that credit is disabled, the first enabled card is chosen. No enabled match
            // returns null.
            return paymentOptions.filterIsInstance<ExistingCardOption>()
                .filter { it.method.isEnabled } // do not select a disabled payment option as default!
                .let { existingOptions ->
                    existingOptions.find { it.method is AccountCreditPaymentMethod && it.method.gateway is CitiPointsPaymentGateway }
                        ?: existingOptions.find { it.method is CheckoutPaymentMethodCard }
                }
                ?.let(::ExistingPaymentOption)
        }

        /**
         * Returns true when the order state alone allows checkout, or when an address is defined
         * and the customer has saved addresses.
         */
        @JvmStatic
        fun isReadyForCheckout(
            refactorOrder: RefactorOrder,
            isAddressDefined: Boolean,
            customerSource: CustomerSource,
        ): Boolean {
            // && binds tighter than ||, so the "Address Fixed" or "Paid" states pass regardless of
            // address. Otherwise a null customer, null addresses or an empty list all give false.
            return refactorOrder.data.state == "Address Fixed" || refactorOrder.data.state == "Paid"
                || isAddressDefined && customerSource.currentCustomer?.addresses?.isNotEmpty() == true
        }
    }
}
