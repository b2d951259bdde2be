/*
 * Stores the arguments for one of two composable calls and replays them on invoke: variant 0
 * renders SignUpContent, and any other variant renders BuyBoxSection. Each public constructor sets
 * the variant and places its arguments into shared untyped slots. invoke then casts those slots
 * back to the types its target expects. The slot order a constructor uses and the casts in invoke
 * must stay in step, or invoke fails with ClassCastException.
 */
package com.melnolor.auth.signup

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.platform.UriHandler
import buybox.BuyBoxSection
import com.melnolor.products.productdetail.buybox.BuyBoxWinner

/**
 * Private so that the variant and the slot layout come only from the two constructors below.
 */
class SignUpScreenContent private constructor(
    private val variant: Int,
    private val text: String,
    private val secondaryText: String,
    private val value: Any,
    private val extra: Any,
    private val onChange: Function1<*, *>,
    private val primaryAction: Function<*>,
    private val onAction: () -> Unit,
    private val secondaryAction: Function<*>,
    private val enabled: Boolean,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Variant 1: image and title fill the text slots, winner and offers fill value and extra, and
     * the four callbacks follow in order.
     */
    constructor(
        productImage: String,
        productTitle: String,
        winner: BuyBoxWinner,
        offers: List<*>,
        addToCart: Function1<*, *>,
        buyNow: Function1<*, *>,
        showPriceInfoDialog: () -> Unit,
        hidePriceInfoDialog: () -> Unit,
        enabled: Boolean,
        changed: Int
    ) : this(
        1,
        productImage,
        productTitle,
        winner,
        offers,
        addToCart,
        buyNow,
        showPriceInfoDialog,
        hidePriceInfoDialog,
        enabled,
        changed
    )

    /**
     * Variant 0 stores its arguments out of declaration order: signUpType goes to value,
     * linkHandler to extra, setSignUpType to onChange, mobile validation to primaryAction,
     * clearError to onAction and password validation to secondaryAction.
     */
    constructor(
        emailAddress: String,
        enabled: Boolean,
        secondaryText: String,
        clearError: () -> Unit,
        signUpType: SignUpViewModel.SignUpType,
        setSignUpType: (SignUpViewModel.SignUpType) -> Unit,
        linkHandler: UriHandler,
        validateMobileNumber: (String, Boolean) -> Unit,
        validatePassword: (String, Boolean) -> Unit,
        changed: Int
    ) : this(
        0,
        emailAddress,
        secondaryText,
        signUpType,
        linkHandler,
        setSignUpType,
        validateMobileNumber,
        clearError,
        validatePassword,
        enabled,
        changed
    )

    @Suppress("UNCHECKED_CAST")
    override final fun invoke(
        composer: Composer,
        n: Int
    ) {
        // Both branches pass the constructor's changed flags, with bit 0 set, through
        // updateChangedFlags.
        when (variant) {
            0 ->
                com.melnolor.auth.signup.SignUpContent(
                    text,
                    enabled,
                    secondaryText,
                    onAction,
                    value as SignUpViewModel.SignUpType,
                    onChange as (SignUpViewModel.SignUpType) -> Unit,
                    extra as UriHandler,
                    primaryAction as (String, Boolean) -> Unit,
                    secondaryAction as (String, Boolean) -> Unit,
                    composer,
                    updateChangedFlags(changed or 1)
                )

            else ->
                BuyBoxSection(
                    text,
                    secondaryText,
                    value as BuyBoxWinner,
                    extra as List<*>,
                    onChange,
                    primaryAction as Function1<*, *>,
                    onAction,
                    secondaryAction as () -> Unit,
                    enabled,
                    composer,
                    updateChangedFlags(changed or 1)
                )
        }
    }
}
