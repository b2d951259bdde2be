/*
 * One Function2<Composer, Int, Unit> type serves four unrelated pieces of content. The four
 * untyped constructor values are cast to whatever types the chosen branch needs, so a creator must
 * pass values that match `$target`, or a ClassCastException is thrown. Every branch first checks
 * `$changed` together with the composer's skipping flag. Each conditional part of a branch is
 * enclosed in its own X(key) call and a closing t(false) call, and each part uses a distinct key.
 * Handlers built from captured values are kept with rememberedValue and rebuilt only when their
 * inputs change.
 */
package com.melnolor.account.affiliate.composables

import app.adapter.CompositeThunk
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.o0_2
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.G3_2
import androidx.compose.material3.L1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.M_2
import androidx.compose.ui.platform.testTag
import androidx.work.impl.model.f_2
import com.melnolor.account.acknowledge.AcknowledgementLambda
import com.melnolor.account.affiliate.AffiliateEditDetailsViewModel
import com.melnolor.checkout.address.AddressIconContent
import com.melnolor.checkout.address.CheckoutAddressLambda
import com.melnolor.compose.composables.ComposableWidgets
import com.melnolor.orderhistory.list.OrderHistoryCallback
import com.melnolor.products.productdetail.price.KfBenefitsJoinBanner
import com.melnolor.products.productdetail.price.KfBenefitsMemberBanner
import com.melnolor.products.productdetail.price.MelnolorFirstBenefitsState
import com.melnolor.products.productdetail.price.SupplierType
import config.KoganFirstConfig
import inputs.InputFieldLambda
import promo.PromoPillLocals
import resources.getStringRes

// Composable content holding up to four captured values; `$target` picks which content is drawn:
// 0 the affiliate edit-details content, 1 a text input field, 2 the Melnolor First benefits banner,
// otherwise the shipping supplier row.
internal class AffiliateContentLambda(
    private val affiliateContentLambda: Any,
    private val showError: Any,
    private val callback: Any,
    private val showLoading: Any,
    private val `$target`: Int,
) : Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerScope: Composer, `$changed`: Int) {
        when (this.`$target`) {
            0 -> {
                // If the masked flags equal 2 and the composer reports skipping, the whole body is
                // skipped. For example, `$changed` 2 gives 2 and 0xb = 2, so the body may be
                // skipped, while 3 gives 3 and the body always runs. The same test opens every
                // branch.
                if ((`$changed` and 0xb) == 2 && (composerScope as ComposerImpl).skipping) {
                    composerScope.skipToGroupEnd()
                } else {
                    // The value held in showError is read as the loading flag, and it is checked
                    // first. While it is true, nothing else in this branch is emitted, even if the
                    // error flag is also true. A null value counts as false, because only == true
                    // passes.
                    val loading = showError as State<Boolean?>
                    if (loading.value == true) {
                        val `$composer` = composerScope as ComposerImpl
                        `$composer`.X(942313716)
                        f_2.f(null, false, `$composer`, 0, 3)
                        `$composer`.t(false)
                    } else {
                        val error = callback as State<Boolean?>
                        val hasError = error.value == true
                        val viewModel = affiliateContentLambda as AffiliateEditDetailsViewModel
                        if (hasError) {
                            val `$composer` = composerScope as ComposerImpl
                            `$composer`.X(-852983037)
                            // checkNotNull throws IllegalStateException if the error flag is true
                            // while viewModel.errorMessage is still null, so the error flag and
                            // the message must be set together.
                            val message = checkNotNull(viewModel.errorMessage.value)
                            ComposableWidgets.ErrorMessage(0, 2, `$composer`, null, message, CompositeThunk(viewModel, 4))
                            `$composer`.t(false)
                        } else if ((showLoading as State<Boolean?>).value == true) {
                            val `$composer` = composerScope as ComposerImpl
                            `$composer`.X(942322971)
                            AffiliateEditDetailsForm(viewModel, `$composer`, 8)
                            `$composer`.t(false)
                        } else {
                            val `$composer` = composerScope as ComposerImpl
                            `$composer`.X(-852719382)
                            `$composer`.t(false)
                        }
                    }
                }
            }
            1 -> {
                if ((`$changed` and 0xb) == 2 && (composerScope as ComposerImpl).skipping) {
                    composerScope.skipToGroupEnd()
                } else {
                    val modifier = o0_2.d(Modifier, 1.0f)
                    val text = showError as MutableState<String>
                    val value = text.value
                    val keyboardOptions = KeyboardOptions(0, 0, 3, 23, false)
                    val `$composer` = composerScope as ComposerImpl
                    `$composer`.X(-1688364869)
                    val onValueChange = affiliateContentLambda as Function1<String, Unit>
                    // The change handler is stored in the composition and rebuilt only when
                    // onValueChange differs from last time or nothing is stored yet
                    // (Composer.Empty). Otherwise the same instance is reused on each
                    // recomposition.
                    val invalid = `$composer`.changed(onValueChange)
                    var onChange = `$composer`.rememberedValue()
                    if (invalid || onChange === Composer.Empty) {
                        // The field gets an AcknowledgementLambda built over onValueChange and the
                        // text state, not onValueChange itself.
                        onChange = AcknowledgementLambda(1, onValueChange, text)
                        `$composer`.updateRememberedValue(onChange)
                    }
                    `$composer`.t(false)
                    // In this branch callback must be a String and showLoading a Function0<Unit>.
                    // Both go into composable lambdas passed to TextInputField, together with
                    // onValueChange and the text state.
                    ComposableWidgets.TextInputField(
                        value, onChange as Function1<String, Unit>, modifier, false, false, null, null,
                        composableLambda(`$composer`, 1093678563, true, CheckoutAddressLambda(callback as String, 2)),
                        composableLambda(`$composer`, 1017840002, false, AddressIconContent.leadingIcon),
                        composableLambda(`$composer`, 942001441, true, InputFieldLambda(onValueChange, 1, showLoading as Function0<Unit>, text)),
                        null, false, false, null, keyboardOptions, null, true, 0, null, null, `$composer`, 918552960, 1597440, 965752
                    )
                }
            }
            2 -> {
                if ((`$changed` and 0xb) == 2 && (composerScope as ComposerImpl).skipping) {
                    composerScope.skipToGroupEnd()
                } else {
                    // showJoinKf is read once to pick the join banner or the member banner. Both
                    // banners need showLoading to be a KoganFirstConfig and callback to be a
                    // one-argument function. Only the join banner also uses showError, as a
                    // Function0<Unit>.
                    val benefitsState = affiliateContentLambda as MelnolorFirstBenefitsState
                    if (benefitsState.showJoinKf) {
                        val `$composer` = composerScope as ComposerImpl
                        `$composer`.X(1061594724)
                        KfBenefitsJoinBanner(showError as Function0<Unit>, callback as Function1<Any?, Unit>, showLoading as KoganFirstConfig, benefitsState, `$composer`, 512)
                        `$composer`.t(false)
                    } else {
                        val `$composer` = composerScope as ComposerImpl
                        `$composer`.X(1061774183)
                        val onNavigate = callback as Function1<Any?, Unit>
                        KfBenefitsMemberBanner(benefitsState, showLoading as KoganFirstConfig, onNavigate, `$composer`, 64)
                        `$composer`.t(false)
                    }
                }
            }
            else -> {
                if ((`$changed` and 0xb) == 2 && (composerScope as ComposerImpl).skipping) {
                    composerScope.skipToGroupEnd()
                } else {
                    // The resource string is passed to G3_2.b before the supplier check, so it is
                    // emitted for every ordinal that reaches the when, including 3.
                    G3_2.b(getStringRes(composerScope, 2132017882), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, L1_2.b(composerScope).k, composerScope, 0, 0, 65534)
                    // The cases are chosen by enum ordinal, not by constant name. Reordering
                    // SupplierType's constants therefore changes which row each supplier gets.
                    when ((affiliateContentLambda as SupplierType).ordinal) {
                        0, 2 -> {
                            val `$composer` = composerScope as ComposerImpl
                            `$composer`.X(-809533891)
                            // Ordinals 0 and 2 share this row, and each gets its own test tag on
                            // the modifier.
                            val modifier = Modifier.testTag(
                                if ((affiliateContentLambda as SupplierType).ordinal == 0) "TEST_PDP_SHIPPING_SUPPLIER_MELNOLOR"
                                else "TEST_PDP_SHIPPING_SUPPLIER_INTERNATIONAL"
                            )
                            val style = PromoPillLocals.currentPromoPillColors(`$composer`).textStyle
                            // Ordinals 0 and 2 pass the promo-pill text style and no explicit
                            // color. Ordinal 1 instead passes a color and a style taken from L1_2.
                            G3_2.b(showError as String, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, `$composer`, 48, 0, 65532)
                            `$composer`.t(false)
                        }
                        1 -> {
                            val `$composer` = composerScope as ComposerImpl
                            `$composer`.X(-809203524)
                            // This case makes two X calls and two t(false) calls. The inner pair
                            // encloses the remembered click handler, and the outer pair encloses
                            // the whole row.
                            `$composer`.X(1636466742)
                            val url = callback as String
                            val urlChanged = `$composer`.changed(url)
                            val onUrlClick = showLoading as Function1<Any?, Unit>
                            // The handler is rebuilt if the url or onUrlClick changed, or if none
                            // is stored yet. `or` does not short-circuit, so changed is called on
                            // both inputs on every pass.
                            val invalid = urlChanged or `$composer`.changed(onUrlClick)
                            var onClick = `$composer`.rememberedValue()
                            if (invalid || onClick === Composer.Empty) {
                                onClick = OrderHistoryCallback(url, onUrlClick, 4)
                                `$composer`.updateRememberedValue(onClick)
                            }
                            `$composer`.t(false)
                            // The cached handler is passed as a Function0<Unit> to ClickableKt.b,
                            // and the resulting modifier gets the marketplace test tag.
                            val modifier = ClickableKt.b(Modifier, false, null, onClick as Function0<Unit>, 7)
                                .testTag("TEST_PDP_SHIPPING_SUPPLIER_MARKETPLACE")
                            val color = L1_2.a(`$composer`).f
                            val style = L1_2.b(`$composer`).k
                            G3_2.b(showError as String, modifier, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, `$composer`, 0, 0, 65528)
                            `$composer`.t(false)
                        }
                        // Ordinal 3 emits nothing after the heading, only its own keyed X and t
                        // calls.
                        3 -> {
                            val `$composer` = composerScope as ComposerImpl
                            `$composer`.X(-808768067)
                            `$composer`.t(false)
                        }
                        else -> throw M_2.q(1636452041, composerScope as ComposerImpl, false)
                    }
                }
            }
        }
    }

}
