/*
 * Represents one credit card as an express-checkout payment method and runs its payment.
 * startPayment picks one of three routes: an instalment-option screen, a CVN entry screen, or
 * processing straight away through doProcessPayment. Both Compose states finish by calling
 * doProcessPayment and passing the result to updatePaymentState. The options screen may first hand
 * off to the CVN screen, carrying the chosen plan with it. capturedCvn is mutable state shared
 * across these steps: the CVN screen writes it before processing, and once it is set
 * shouldCaptureCvn turns false, so the prompt is not shown again.
 */
package com.melnolor.expresscheckout.model

import adyen.com.adyencse.encrypter.exception.EncrypterException
import adyen.com.adyencse.pojo.Card
import android.app.Application
import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import com.melnolor.R
import com.melnolor.checkout.payment.CheckoutEnterCVNScreen
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.melnolor.common.utils.ResourceStringProvider
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBar
import com.melnolor.compose.composables.topappbar.MelnolorTopAppBarStandardTitleMode
import com.melnolor.compose.composables.topappbar.NavigationIcons
import com.melnolor.expresscheckout.kmcc.MelnolorMoneyCreditCardOptionsScreen
import com.norvotec.refactormodel.CardBrand
import com.norvotec.refactormodel.CreditCard
import com.norvotec.refactormodel.InstalmentPlan
import kotlinx.parcelize.RawValue
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactormodel.RestCreditCardStored
import java.util.Date
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcelable support from the constructor properties; instalmentPlans is
 * marked RawValue, so its list is written with Parcel's generic value writing rather than a
 * generated adapter.
 */
@Parcelize
class ExpressCheckoutPaymentMethodCard(
    val card: CreditCard,
    var capturedCvn: String? = null,
    val instalmentPlans: @RawValue List<InstalmentPlan> = listOf()
) : ExpressCheckoutPaymentMethod {

    /**
     * This name is the same for every card, even those paid through the Melnolor Money gateway.
     */
    override val name: String get() = "adyen"

    override val showTitleInSummary: Boolean get() = true
    /**
     * Non-stored cards are always enabled; a stored card is disabled only when hasExpired is
     * exactly true, so a null or false value leaves it enabled.
     */
    override val isEnabled: Boolean get() = (card as? RestCreditCardStored)?.hasExpired != true

    override fun checkoutButtonStyle(order: RefactorOrder) =
        CheckoutButtonStyle.Standard(R.string.button_confirm_and_pay, R.drawable.ic_confirm_pay)

    /**
     * Fills the card_title_with_type string with the uppercased card type name and the number text
     * from title.
     */
    override fun longTitle(context: Context): String {
        return context.getString(
            R.string.card_title_with_type,
            card.cardType.name.uppercase(),
            title(context)
        )
    }

    override fun title(context: Context) = card.getNumberText(ResourceStringProvider(context))
    override fun info(context: Context): String = card.getExpiryText(ResourceStringProvider(context))
    override val imageSource: Int? get() = card.icon

    override val analyticsName: String get() = card.cardType.name

    /** Indicates whether this payment method has multiple repayment plans. */
    val hasMultiplePaymentOptions get() = (card as? RestCreditCardStored)?.cardBrand == "citipoints-kgn"

    /**
     * True only for a stored card that asks for a CVC and only until a CVN has been captured; a
     * local card never prompts.
     */
    private val shouldCaptureCvn: Boolean
        get() {
            val restCard = card as? RestCreditCardStored
            return capturedCvn == null && restCard?.captureCvc == true
        }

    override suspend fun startPayment(
        context: Application,
        order: RefactorOrder
    ): PaymentState = when {
        // The instalment check comes first, so a multi-option card shows its plan choice before
        // any CVN prompt; the options screen then routes to CVN entry if it is still needed.
        hasMultiplePaymentOptions -> MultiplePaymentOptionsState(this, order)
        shouldCaptureCvn -> EnterCVNState(this, order, null)
        else -> doProcessPayment(order, context, null) {}.toPaymentState()
    }

    /**
     * Process payment for the card. Cards with multiple payment options
     * go through the Melnolor Money gateway, all others through the Adyen gateway.
     */
    suspend fun processPayment(
        order: RefactorOrder,
        activity: FragmentActivity,
        onOrderUpdate: (RefactorOrder) -> Unit
    ): PaymentStatus = doProcessPayment(order, activity.application, null, onOrderUpdate)

    private suspend fun doProcessPayment(
        order: RefactorOrder,
        activity: Application,
        eppPlan: EppPlan? = null,
        onOrderUpdate: (RefactorOrder) -> Unit
    ): PaymentStatus {
        // Get our gateway's details.
        val gateway = when {
            // A card with multiple payment options uses the Melnolor Money gateway; every other
            // card uses the Adyen gateway, and either gateway may be absent on the order.
            hasMultiplePaymentOptions -> order.melnolorMoneyGateway
            else -> order.adyenGateway
        }

        val publicKey = gateway?.publicKey
        val gatewaySlug = gateway?.slug

        // Both values are required. The recorded message gives the missing flags in order, so
        // "true, false" means only the public key was absent. No display text is returned.
        if (publicKey == null || gatewaySlug == null) {
            val message = "Required gateway value is null: ${publicKey == null}, ${gatewaySlug == null}"
            Errors._recordError(IllegalStateException(message))
            return PaymentStatus.Errored(null)
        }

        // Local cards encrypt themselves, while stored cards go through encrypted below together
        // with any captured CVN.
        val encrypted = when (val card = card) {
            is LocalCreditCard -> card.encrypted(publicKey)
            is RestCreditCardStored -> encrypted(publicKey, capturedCvn)
            else -> throw IllegalAccessException("Unknown card type $card")
        }

        // A null result, such as an EncrypterException caught in encrypted, becomes an error with
        // a fixed message.
        if (encrypted == null) {
            return PaymentStatus.Errored("Invalid Payment Method")
        }

        val params = mutableMapOf<String, String>()
        params["cardType"] = card.cardType.name
        // token_id is sent only when the card carries a token.
        card.token?.let {
            params["token_id"] = it
        }
        params["encrypted"] = encrypted
        params["gateway"] = gatewaySlug
        // A missing order code is sent as an empty string instead of leaving out the key.
        params["order_code"] = order.getOrderCode().orEmpty()
        params["save_token"] = "true"

        // An explicit plan wins. A multi-option card with no plan, as reached through
        // processPayment or startPayment's direct path, defaults to UPFRONT. Other cards send no
        // eppPlan key at all.
        if (eppPlan != null) {
            params["eppPlan"] = eppPlan.apiValue
        } else if (hasMultiplePaymentOptions) {
            params["eppPlan"] = EppPlan.UPFRONT.apiValue
        }

        // Only ApiException is turned into an Errored status with localized text; any other
        // exception reaches the caller. onOrderUpdate is handed both to the repository call and to
        // response handling.
        return try {
            val response =
                ExpressCheckoutRepository().processPayment(params, onOrderUpdate)
            handlePaymentResponse(response, onOrderUpdate)
        } catch (error: ApiException) {
            Errors.recordApiException(error)
            PaymentStatus.Errored(error.displayText(activity.applicationContext))
        }
    }

    /**
     * Builds an Adyen card payload stamped with the current time, adds the CVC only when one is
     * given, and serializes it with the gateway public key. An EncrypterException is recorded and
     * mapped to null.
     */
    private fun encrypted(publicKey: String, cvn: String?): String? {

        val now = Date()
        val adyenCard = Card.Builder().setGenerationTime(now)
        cvn?.let { cvnNotNull ->
            adyenCard.setCvc(cvnNotNull)
        }

        val adyenEncrypted = adyenCard.build()

        return try {
            adyenEncrypted.serialize(publicKey)
        } catch (error: EncrypterException) {
            Errors._recordError(error)
            null
        }
    }

    /**
     * Equality depends only on the wrapped card, so capturedCvn and instalmentPlans are ignored;
     * hashCode follows the same rule to stay consistent.
     */
    override fun equals(other: Any?): Boolean = when (other) {
        is ExpressCheckoutPaymentMethodCard -> card == other.card
        else -> false
    }

    override fun hashCode(): Int = card.hashCode()

    /**
     * Prompts for the CVN and then pays. eppPlan is null when started from startPayment, or holds
     * the plan chosen on the options screen.
     */
    private class EnterCVNState(
        private val method: ExpressCheckoutPaymentMethodCard,
        private val order: RefactorOrder,
        private val eppPlan: EppPlan?
    ) : PaymentState.ContinueInCompose {

        override val requiresFullscreen = false

        @Composable
        override fun Content(updatePaymentState: (PaymentState?) -> Unit) {
            // The loading flag is set before processing and is not reset here, because a
            // successful update replaces this state with the payment result.
            val (loading, setLoading) = remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            val activity = LocalContext.current.applicationContext as Application

            val analytics = LocalCheckoutAnalytics.current
            // Keyed on the analytics instance, so the event fires once when it enters composition
            // and again only if that instance changes.
            LaunchedEffect(analytics) {
                analytics?.trackShowEnterCVN()
            }

            // Back is ignored while a payment is in flight; otherwise passing null dismisses the
            // flow. The CVN is stored on the method before launching, because doProcessPayment
            // reads it from capturedCvn.
            CheckoutEnterCVNScreen(
                showLoading = loading,
                onBackPressed = {
                    if (!loading) updatePaymentState(null)
                },
                onCVNEntered = { cvn ->
                    method.capturedCvn = cvn
                    scope.launch {
                        setLoading(true)
                        val result = method.doProcessPayment(order, activity, eppPlan) {}
                        updatePaymentState(result.toPaymentState())
                    }
                }
            )
        }
    }

    /**
     * Lets the user choose an instalment option for a multi-option card, then pays directly or
     * goes on to CVN entry.
     */
    private class MultiplePaymentOptionsState(
        private val method: ExpressCheckoutPaymentMethodCard,
        private val order: RefactorOrder,
    ) : PaymentState.ContinueInCompose {

        override val requiresFullscreen = false

        @Composable
        override fun Content(updatePaymentState: (PaymentState?) -> Unit) {
            val (loading, setLoading) = remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            val activity = LocalContext.current.applicationContext as Application
            Column {
                // The arrow handler clears the payment state, which leaves this flow.
                MelnolorTopAppBar(
                    titleMode = MelnolorTopAppBarStandardTitleMode.TextTitle(
                        stringResource(R.string.checkout)
                    ),
                    navigationIcon = NavigationIcons.Arrow,
                    navigationHandler = { updatePaymentState(null) },
                    backgroundColor = Color.Transparent,
                    windowInsets = WindowInsets(0, 0, 0, 0)
                )
                Box {
                    // Taps are ignored while loading, which prevents a second payment from being
                    // submitted.
                    MelnolorMoneyCreditCardOptionsScreen(
                        checkoutClicked = { option ->
                            if (loading) return@MelnolorMoneyCreditCardOptionsScreen
                            scope.launch {
                                // Maps the chosen option to an EppPlan, which then reaches the
                                // request as the eppPlan parameter.
                                val eppPlan = EppPlan.fromTenure(option)
                                when {
                                    // If a CVN is still needed, this state is replaced by
                                    // EnterCVNState carrying the plan. Loading is not set here, so
                                    // the CVN screen manages its own flag.
                                    method.shouldCaptureCvn ->
                                        updatePaymentState(EnterCVNState(method, order, eppPlan))
                                    else -> {
                                        setLoading(true)

                                        val result =
                                            method.doProcessPayment(
                                                order,
                                                activity,
                                                eppPlan
                                            ) {}
                                        updatePaymentState(result.toPaymentState())
                                    }
                                }
                            }
                        },
                        instalmentPlans = method.instalmentPlans,
                        linkHandler = LocalUriHandler.current
                    )
                    Crossfade(targetState = loading) {}
                }
            }
        }
    }
}
