/*
 * Builds the shipping-options bottom sheet in three nested layers chosen by kind, each layer
 * calling the next by constructing another instance and invoking it as a composable. The innermost
 * layer reads the fragment's arguments and hands them, with a click callback and the fragment's
 * dismiss, to CartPostcodeShippingOptions.
 */
package com.melnolor.cart.shipping

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalUriHandler
import androidx.core.os.BundleCompat
import app.adapter.CallbackDispatcher
import com.melnolor.compose.composables.AppTheme

/**
 * Kind 2 provides the cart's UriHandler around kind 1, kind 1 wraps kind 0 in AppTheme, and kind
 * 0 draws the sheet.
 */
class CartShippingOptionsContent(
    val fragment: CartShippingOptionsFragment,
    val kind: Int
) :
    Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Any kind other than 0 or 1 takes the else branch, so the fragment's kind 2 lands there.
        when (kind) {
            0 -> {
                // requireArguments throws if the fragment has no arguments; a missing "options"
                // list becomes empty and missing texts become empty strings, so the sheet still
                // draws. Each click builds a new CallbackDispatcher for the fragment and passes it
                // the chosen option.
                val body: @Composable () -> Unit = {
                    val argumentsVal = fragment.requireArguments()
                    val options =
                        BundleCompat.getParcelableArrayList(
                            argumentsVal,
                            "options",
                            CartShippingOptionItem::class.java
                        ) ?: emptyList()
                    CartPostcodeShippingOptions(
                        options,
                        fragment.requireArguments().getString("title") ?: "",
                        fragment.requireArguments().getString("learn_more_text") ?: "",
                        { option -> CallbackDispatcher(fragment, 19).invoke(option) },
                        fragment::dismiss,
                    )
                }
                // The @Composable lambda is called with this composer and changed value, the two
                // trailing parameters its function shape takes.
                @Suppress("UNCHECKED_CAST")
                (body as (Composer, Int) -> Unit).invoke(composer, changed)
            }

            1 -> {
                val body: @Composable () -> Unit = {
                    AppTheme {
                        // The class implements Function2<Composer, Int, Unit>, the shape of a
                        // no-argument composable, which is why this cast lets it be called inside
                        // AppTheme.
                        @Suppress("UNCHECKED_CAST")
                        (CartShippingOptionsContent(fragment, 0) as @Composable () -> Unit)()
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (body as (Composer, Int) -> Unit).invoke(composer, changed)
            }

            else -> {
                // Links in the sheet open through the cart's view model, the parent's UriHandler.
                val body: @Composable () -> Unit = {
                    CompositionLocalProvider(LocalUriHandler provides fragment.cartViewModel) {
                        @Suppress("UNCHECKED_CAST")
                        (CartShippingOptionsContent(fragment, 1) as @Composable () -> Unit)()
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (body as (Composer, Int) -> Unit).invoke(composer, changed)
            }

        }
    }
}
