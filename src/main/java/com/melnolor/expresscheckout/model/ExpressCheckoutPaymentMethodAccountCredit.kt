/*
 * Turns an order's store-credit and card-points gateways into express-checkout payment methods and
 * applies them to the order. The companion's fromOrder reads each matching gateway's amounts
 * through the private PaymentGateway extensions at the end of the file and builds one instance per
 * gateway. Those amounts then drive isEnabled, the button style and the title. startPayment
 * applies the credit through ExpressCheckoutRepository and maps the returned order state to a
 * PaymentStatus, then to a PaymentState. Parcelling writes the type name, three amounts and slug
 * in a fixed order that Creator reads back in the same order.
 */
package com.melnolor.expresscheckout.model

import android.app.Application
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.melnolor.R
import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors
import com.norvotec.model.payment.CitiPointsPaymentGateway
import com.norvotec.model.payment.MelnolorCreditPaymentGateway
import com.norvotec.refactormodel.RefactorOrder
import com.norvotec.refactorresponse.RefactorApplyCreditResponse
import payment.PaymentGateway

class ExpressCheckoutPaymentMethodAccountCredit(
    val creditType: CreditType,
    private val redeemablePoints: Double,
    private val displayPoints: Double,
    private val displayMonetaryValue: Double,
    val slug: String
) : ExpressCheckoutPaymentMethod {

    /**
     * For store credit this is the applicable balance, so a zero balance disables the method; for
     * card points it is the redeemable count, not the displayed one.
     */
    override val isEnabled: Boolean
        get() = redeemablePoints > 0.0

    override fun checkoutButtonStyle(order: RefactorOrder): CheckoutButtonStyle {

        val valueInDollars = displayMonetaryValue
        val balance = order.getOutstandingAmount()

        // Equal values count as covering the order: with 35.0 outstanding, 35.0 or 40.0 gives the
        // confirm-and-pay label and icon, while 20.0 gives the apply label and a chevron.
        val balanceMeetsOrderValue = valueInDollars >= balance
        val fullPaymentMessageId =
            if (balanceMeetsOrderValue) R.string.button_confirm_and_pay else when (creditType) {
                CreditType.MelnolorCredit -> R.string.button_apply_credit
                CreditType.MelnolorCreditCardPoints -> R.string.button_apply
            }

        val icon = if (balanceMeetsOrderValue) R.drawable.ic_confirm_pay else R.drawable.ic_chevron_right

        return CheckoutButtonStyle.Standard(fullPaymentMessageId, icon)
    }


    override fun info(context: Context): String? = null

    override val showTitleInSummary: Boolean
        get() = true

    override val name: String
        get() = when (creditType) {
            CreditType.MelnolorCredit -> "credit"
            CreditType.MelnolorCreditCardPoints -> "KMCC points"
        }

    override val analyticsName: String
        get() = when (creditType) {
            CreditType.MelnolorCredit -> "Account Credit"
            CreditType.MelnolorCreditCardPoints -> "KMCC Points"
        }

    /**
     * Store credit shows redeemablePoints converted to Float, which for that type equals the
     * balance; card points show both the point count and its money value.
     */
    override fun title(context: Context): String = when (creditType) {
        CreditType.MelnolorCredit -> context.getString(com.norvotec.R.string.account_credit_formatted_title, redeemablePoints.toFloat())
        CreditType.MelnolorCreditCardPoints -> context.getString(
            com.norvotec.R.string.melnolor_credit_card_points_formatted_title,
            displayPoints,
            displayMonetaryValue
        )
    }

    override val imageSource: Int?
        get() = when (creditType) {
            CreditType.MelnolorCredit -> R.drawable.melnolor_com_store
            CreditType.MelnolorCreditCardPoints -> com.melnolor.common.R.drawable.ic_melnolor_black_money
        }

    /**
     * Decides the status from the returned order state in a fixed order: error message, then paid
     * flag, then any state as Updated. A null state falls through to the generic error. Only
     * ApiException is caught; other exceptions reach the caller.
     */
    private suspend fun doProcessPayment(
        order: RefactorOrder,
        context: Application,
        onOrderUpdate: (RefactorOrder) -> Unit
    ): PaymentStatus {
        val response: RefactorApplyCreditResponse ?
        try {
            response =
            when (creditType) {
                CreditType.MelnolorCredit -> ExpressCheckoutRepository().applyCredit(order, slug)
                // Only card points pass an amount to apply; store credit is applied without one.
                CreditType.MelnolorCreditCardPoints -> ExpressCheckoutRepository().applyCredit(order, slug, redeemablePoints)
            }

            // note: order state can be non-null but error code can still be set
            response.orderState?.let(onOrderUpdate)

            // Checked before isPaid, so a state that is both paid and carrying an error message
            // yields Errored, not Completed.
            if (!response.orderState?.errorMessage.isNullOrEmpty()) {
                return PaymentStatus.Errored(response.orderState?.errorMessage)
            }

            if (response.orderState?.isPaid == true) {
                return PaymentStatus.Completed
            }

            if (response.orderState != null) {
                return PaymentStatus.Updated(response.orderState!!)
            }

            // Reached only when orderState is null; after recording, control drops to the generic
            // error below.
            Errors._recordError(IllegalStateException("Expecting a non-null order state"))
        } catch (e: ApiException) {
            Errors.recordApiException(e)
            return PaymentStatus.Errored(e.displayText(context))
        }

        return PaymentStatus.Errored(context.getString(R.string.error_occurred))
    }

    override suspend fun startPayment(context: Application, order: RefactorOrder): PaymentState =
        doProcessPayment(order, context) { }.toPaymentState()

    /**
     * Only the credit type is compared, so two instances with different amounts or slugs are
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is ExpressCheckoutPaymentMethodAccountCredit &&
            creditType == other.creditType

    override fun hashCode(): Int {
        // name maps one-to-one from creditType, so equal instances always share a hash code.
        return name.hashCode()
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ExpressCheckoutPaymentMethodAccountCredit> = Creator()

        /**
         * A null gateway list yields an empty result; gateways lacking a slug, provider name or
         * matching CreditType are dropped, and the output keeps the gateways' order.
         */
        fun fromOrder(order: RefactorOrder): List<ExpressCheckoutPaymentMethodAccountCredit> {
            return order.gateways.orEmpty().filterIsInstance<PaymentGateway>()
                .filter { it.name in CreditType.creditProviders }
                .mapNotNull { gateway ->
                    val slug = gateway.slug ?: return@mapNotNull null
                    val providerName = gateway.name ?: return@mapNotNull null

                    val type: CreditType =
                        CreditType.values().firstOrNull { it.provider == providerName } ?: return@mapNotNull null

                    // For MelnolorCredit, all three amounts come from the same balance.
                    val points = gateway.run {
                        when (type) {
                            CreditType.MelnolorCredit -> balance
                            // Card points split the amounts: the redeemable count sets isEnabled
                            // and the amount applied, while the available count is only displayed.
                            CreditType.MelnolorCreditCardPoints -> redeemablePoints
                        }
                    }
                    val displayPoints = gateway.run {
                        when (type) {
                            CreditType.MelnolorCredit -> balance
                            CreditType.MelnolorCreditCardPoints -> availablePoints
                        }
                    }

                    val displayMonetaryValue = gateway.run {
                        when (type) {
                            CreditType.MelnolorCredit -> balance
                            CreditType.MelnolorCreditCardPoints -> monetaryValue
                        }
                    }

                    ExpressCheckoutPaymentMethodAccountCredit(type, points, displayPoints, displayMonetaryValue, slug)
                }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Field order here must match the read order in createFromParcel, or the doubles are restored
     * into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(creditType.name)
        parcel.writeDouble(redeemablePoints)
        parcel.writeDouble(displayPoints)
        parcel.writeDouble(displayMonetaryValue)
        parcel.writeString(slug)
    }

    class Creator : Parcelable.Creator<ExpressCheckoutPaymentMethodAccountCredit> {
        /**
         * Throws if the type name is missing or is not a CreditType constant, or if the slug is
         * missing.
         */
        override fun createFromParcel(parcel: Parcel): ExpressCheckoutPaymentMethodAccountCredit {
            return ExpressCheckoutPaymentMethodAccountCredit(
                creditType = CreditType.valueOf(parcel.readString()!!),
                redeemablePoints = parcel.readDouble(),
                displayPoints = parcel.readDouble(),
                displayMonetaryValue = parcel.readDouble(),
                slug = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ExpressCheckoutPaymentMethodAccountCredit?> {
            return arrayOfNulls(size)
        }
    }
}

/** The credit provider a gateway stands for (see CreditType), or null for any other gateway. */
private val PaymentGateway.name: String?
    get() = when (this) {
        is MelnolorCreditPaymentGateway -> CreditType.MelnolorCredit.provider
        is CitiPointsPaymentGateway -> CreditType.MelnolorCreditCardPoints.provider
        else -> null
    }

/** Store credit that can be applied to the order; 0.0 for other gateways. */
private val PaymentGateway.balance: Double
    get() = (this as? MelnolorCreditPaymentGateway)?.applicableBalance ?: 0.0

/**
 * Like the other extensions here, falls back to 0.0 for any other gateway type or when extraData
 * is null, which leaves the method disabled.
 */
private val PaymentGateway.redeemablePoints: Double
    get() = (this as? CitiPointsPaymentGateway)?.extraData?.redeemablePoints ?: 0.0

private val PaymentGateway.availablePoints: Double
    get() = (this as? CitiPointsPaymentGateway)?.extraData?.availablePoints ?: 0.0

private val PaymentGateway.monetaryValue: Double
    get() = (this as? CitiPointsPaymentGateway)?.monetaryValue ?: 0.0
