/*
 * Stores one set of composable arguments and replays it when the Compose runtime calls this object
 * to recompose a scope. Each public constructor sets the integer kind and places its arguments
 * into the shared untyped slots. invoke branches on kind and casts every slot back to the type
 * that constructor accepted. The slot mapping differs by kind, so a constructor and its branch in
 * invoke must be edited together.
 */
package com.melnolor.account.contactdetails

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.t
import com.melnolor.auth.signin.SignInComposables
import com.melnolor.products.productdetail.buybox.BuyBoxWinnerProductState
import com.melnolor.products.wishlist.WishlistActionHandler
import app.list.ui.ComposeUiHelpers
import app.util2.ProtoComposeHelpers

/**
 * Re-runs one of several composables, picked by [kind], with the captured arguments
 * when its scope recomposes.
 */
class ComposableArgsLambda private constructor(
    private val kind: Int,
    private val text: Any?,
    private val action: Any?,
    private val extra: Any?,
    private val changedFlags: Int,
    private val detail: Any?,
    private val payload: Any?,
    private val handler: Any?
) : Function2<Composer, Int, Unit> {
    /**
     * Kind 0: three strings and three no-argument callbacks for
     * ProtoComposeHelpers.ContactDetailsItems.
     */
    constructor(
        text: String,
        detail: String,
        payload: String,
        action: () -> Unit,
        extra: () -> Unit,
        handler: () -> Unit,
        changedFlags: Int
    ) : this(0, text, action, extra, changedFlags, detail, payload, handler)

    /**
     * Kind 1: detail holds a composable lambda and payload holds a list, both for
     * SignInComposables.SignInPasswordForm.
     */
    constructor(
        text: String,
        action: () -> Unit,
        detail: Function2<Composer, Int, Unit>,
        extra: () -> Unit,
        payload: List<Any?>,
        handler: (Any?) -> Unit,
        changedFlags: Int
    ) : this(1, text, action, extra, changedFlags, detail, payload, handler)

    /**
     * Kind 2: payload holds a BuyBoxWinnerProductState, and extra and handler take one argument.
     */
    constructor(
        text: String,
        detail: String,
        payload: BuyBoxWinnerProductState,
        extra: (Any?) -> Unit,
        handler: (Any?) -> Unit,
        action: () -> Unit,
        changedFlags: Int
    ) : this(2, text, action, extra, changedFlags, detail, payload, handler)

    /**
     * Kind 3: here extra holds the Modifier and handler holds the t value, unlike the other kinds.
     */
    constructor(
        extra: Modifier,
        handler: t,
        text: String,
        detail: String,
        action: WishlistActionHandler,
        payload: String,
        changedFlags: Int
    ) : this(3, text, action, extra, changedFlags, detail, payload, handler)

    /**
     * The incoming int is not read. Each branch passes the stored changedFlags, with its lowest
     * bit set, through updateChangedFlags.
     */
    override fun invoke(console: Composer, console2: Int) {
        // The primary constructor is private, so only kinds 0 to 3 can exist. The else branch is
        // therefore reached only by kind 3.
        when (kind) {
            0 -> ProtoComposeHelpers.ContactDetailsItems(
                text as String,
                detail as String,
                payload as String,
                action as () -> Unit,
                extra as () -> Unit,
                handler as () -> Unit,
                console,
                updateChangedFlags(changedFlags or 1)
            )

            1 -> SignInComposables.SignInPasswordForm(
                text as String,
                action as () -> Unit,
                detail as Function2<Composer, Int, Unit>,
                extra as () -> Unit,
                payload as List<Any?>,
                handler as (Any?) -> Unit,
                console,
                updateChangedFlags(changedFlags or 1)
            )

            2 -> ProtoComposeHelpers.ContactDetailSection(
                text as String,
                detail as String,
                payload as BuyBoxWinnerProductState,
                extra as (Any?) -> Unit,
                handler as (Any?) -> Unit,
                action as () -> Unit,
                console,
                updateChangedFlags(changedFlags or 1)
            )
            else -> ComposeUiHelpers.MessageWithButton(
                extra as Modifier,
                handler as t,
                text as String,
                detail as String,
                action as WishlistActionHandler,
                payload as String,
                console,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
