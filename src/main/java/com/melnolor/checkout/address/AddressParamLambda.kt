/*
 * Packs the arguments of one of three composable calls into a single Function2 that can be invoked
 * later with a composer. Each secondary constructor fixes kind and places its parameters into
 * value, enabled, handler and subject. invoke then casts them back according to kind and makes the
 * call. The placement differs per constructor, so the field names only partly describe what each
 * kind stores.
 */
package com.melnolor.checkout.address

import androidx.compose.runtime.Composer
import com.melnolor.expresscheckout.paypal.PayPalCallbackAdapter
import com.melnolor.products.productdetail.price.PriceIndicators
import com.norvotec.refactormodel.RestCustomerAddress

/**
 * The private constructor keeps kind and the field layout consistent, because only the three
 * public constructors can set them.
 */
class AddressParamLambda private constructor(
    @JvmField val kind : Int,
    @JvmField val value : Boolean,
    @JvmField val enabled : Boolean,
    @JvmField val handler : Any?,
    @JvmField val changed : Int,
    @JvmField val subject : Any?
) : Function2<Composer, Int, Unit> {
    constructor(
        addr : RestCustomerAddress,
        onAddressClick: (RestCustomerAddress) -> Unit,
        isSelected: Boolean,
        isEnabled: Boolean,
        changed: Int
        ) : this(0, isSelected, isEnabled, onAddressClick, changed, addr)

    constructor(
        isSelected: Boolean,
        title: String?,
        isEnabled: Boolean,
        onOptionSelected: PayPalCallbackAdapter,
        changed: Int
        ) : this(1, isSelected, isEnabled, onOptionSelected, changed, title)

    /**
     * value receives isEnabled and enabled receives isSelected, and invoke reads them back in the
     * same positions. So PriceIndicators gets isEnabled first and isSelected fourth, matching this
     * constructor's parameter order.
     */
    constructor(
        isEnabled: Boolean,
        originalPrice: Double?,
        offerPrice: String?,
        isSelected: Boolean,
        changed: Int
        ) : this(2, isEnabled, isSelected, offerPrice, changed, originalPrice)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Composer,
        p2: Int,
    ) {
        // Sets the lowest bit of changed before u.J, for example 6 becomes 7; the result is
        // computed once and passed to whichever call kind selects.
        val flags = androidx.compose.runtime.u.J(
            changed or 1
        )
        when (kind) {
            0 -> {
                val addr = subject as RestCustomerAddress
                val onAddressClick = handler as (RestCustomerAddress) -> Unit
                AddressItem(addr, onAddressClick, value, enabled, p1, flags)
            }
            1 -> {
                val onOptionSelected = handler as PayPalCallbackAdapter
                val title = subject as String?
                com.google.android.gms.internal.measurement.M_2.g(value, title, enabled, onOptionSelected, p1, flags)
            }
            else -> {
                // In this kind, subject holds the Double originalPrice and handler holds the
                // String offerPrice, not a callback.
                val originalPrice = subject as Double?
                val offerPrice = handler as String?
                PriceIndicators(value, originalPrice, offerPrice, enabled, p1, flags)
            }
        }
    }
}
