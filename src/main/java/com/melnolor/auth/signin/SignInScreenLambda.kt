/*
 * Packs the arguments of five different composables into five untyped slots and a variant number,
 * then casts them back in invoke. Each secondary constructor stores its named values in a fixed
 * order that the matching branch undoes, so changing one side means changing the other; a
 * mismatched slot fails with a cast exception when drawn. Every branch ignores the changed
 * argument and passes the stored flags, lowest bit set, through u.J.
 */
package com.melnolor.auth.signin

import androidx.compose.runtime.j_2
import androidx.compose.runtime.u
import androidx.compose.ui.Modifier
import androidx.glance.appwidget.protobuf.E0_2
import com.melnolor.checkout.address.AddressSearchContent
import com.melnolor.input.InputSuggestionState
import com.melnolor.list.product.ProductListItem
import com.melnolor.list.product.SwipeAction
import com.melnolor.orderhistory.list.writereview.WriteReviewCallback
import com.melnolor.orderhistory.list.writereview.WriteReviewEffectHandler
import com.melnolor.orderhistory.list.writereview.WriteReviewUiState
import com.norvotec.refactormodel.RefactorProduct
import reviewforms.WriteReviewScreen

// variant selects which composable this lambda renders
class SignInScreenLambda(
    private val subject: Any?,
    private val detail: Any?,
    private val callback: Function1<Any?, Unit>,
    private val action: Any?,
    private val content: Any?,
    private val changedFlags: Int,
    private val variant: Int,
) : Function2<j_2, Int, Unit> {

    /**
     * Stores onAltSignInModeClicked in detail and onCodeEntered in callback, so variant 0 hands
     * SmsSignInContent the provider, code handler, resend action, mode list and mode handler in
     * that order.
     */
    constructor(
        identifierProvider: SignInIdentifierProvider,
        onCodeEntered: Function1<Any?, Unit>,
        onSendAgainClicked: Function0<Unit>,
        alternativeSignInModes: List<Any?>,
        onAltSignInModeClicked: Function1<Any?, Unit>,
        changedFlags: Int,
    ) : this(
        identifierProvider,
        onAltSignInModeClicked,
        onCodeEntered,
        onSendAgainClicked,
        alternativeSignInModes,
        changedFlags,
        0
    )

    /**
     * Stores onValidate in subject, onCheckWordCount in detail, onSubmit in callback, onGoBack in
     * action and uiState in content; the else branch reads them back in that mapping, casting
     * callback back to WriteReviewCallback.
     */
    constructor(
        onSubmit: WriteReviewCallback,
        onGoBack: WriteReviewEffectHandler,
        onValidate: WriteReviewEffectHandler,
        onCheckWordCount: WriteReviewCallback,
        uiState: WriteReviewUiState,
        changedFlags: Int,
    ) : this(onValidate, onCheckWordCount, onSubmit, onGoBack, uiState, changedFlags, 4)

    /**
     * Title goes in subject, subtitle in detail and the list in content; variant 1 passes them to
     * E0_2.h as list, title, subtitle, then the two handlers.
     */
    constructor(
        shippingOptionList: List<Any?>,
        title: String,
        subtitle: String?,
        onOptionSelected: Function1<Any?, Unit>,
        onCloseClick: Function0<Unit>,
        changedFlags: Int,
    ) : this(title, subtitle, onOptionSelected, onCloseClick, shippingOptionList, changedFlags, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        when (variant) {
            0 -> {
                SmsSignInContent(
                    subject as SignInIdentifierProvider,
                    callback,
                    action as Function0<Unit>,
                    content as List<Any?>,
                    detail as Function1<Any?, Unit>,
                    composer,
                    u.J(changedFlags or 1)
                )
            }
            1 -> {
                val shippingOptions = content as List<Any?>
                val title = subject as String
                val onCloseClick = action as Function0<Unit>
                val flags = u.J(changedFlags or 1)
                E0_2.h(shippingOptions, title, detail as String?, callback, onCloseClick, composer, flags)
            }
            2 -> {
                // Only the primary constructor reaches variants 2 and 3; here detail is cast to a
                // non-null String, so a null detail throws.
                AddressSearchContent(
                    subject as String,
                    detail as String,
                    callback,
                    action as Function0<Unit>,
                    content as InputSuggestionState,
                    composer,
                    u.J(changedFlags or 1)
                )
            }
            3 -> {
                val modifier = subject as Modifier
                val product = detail as RefactorProduct
                val flags = u.J(changedFlags or 1)
                // Both swipe actions may be null; the modifier and product may not.
                ProductListItem(
                    modifier,
                    product,
                    callback,
                    action as SwipeAction?,
                    content as SwipeAction?,
                    composer,
                    flags
                )
            }
            else -> {
                val onGoBack = action as WriteReviewEffectHandler
                val onValidate = subject as WriteReviewEffectHandler
                val onCheckWordCount = detail as WriteReviewCallback
                val uiState = content as WriteReviewUiState
                val flags = u.J(changedFlags or 1)
                WriteReviewScreen(
                    callback as WriteReviewCallback,
                    onGoBack,
                    onValidate,
                    onCheckWordCount,
                    uiState,
                    composer,
                    flags
                )
            }
        }
    }
}
