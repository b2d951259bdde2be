/*
 * Packs the arguments of one of four helper calls into a single object whose invoke later renders
 * them with the runtime object passed as p1. Each constructor fixes a mode. invoke switches on
 * that mode, casts the untyped fields back and forwards them to the matching helper. The first two
 * constructors store text callbacks, a value and an error message; the third stores a loading
 * state and three wishlist handlers in the same slots. All fields are set only at construction, so
 * every call of invoke forwards the same arguments.
 */
package com.melnolor.account.contactdetails.email

import androidx.compose.runtime.u
import com.google.android.gms.internal.measurement.M_2
import com.melnolor.account.contactdetails.phone.PhoneEditCallback
import com.melnolor.loading.LoadingState
import com.melnolor.products.wishlist.WishlistActionHandler
import contactscreens.AuthLauncher
import emailscreen.CardDisplayHelper

class ContactDetailsFieldsContent : (androidx.compose.runtime.j_2, Int) -> Unit {
    /**
     * Selects the branch of invoke: the first constructor sets 0, the third sets 3, and the second
     * takes any value. Every value other than 0, 1 and 2, including negatives, reaches the
     * wishlist branch.
     */
    private val mode: Int

    /**
     * Typed Any so one slot can hold either a (String) -> Unit callback or a LoadingState. invoke
     * casts it back according to mode, so a mode that does not match what was stored makes the
     * casts throw.
     */
    private val primaryAction: Any

    private val secondaryAction: Function<*>

    /**
     * Holds the text for modes 0 to 2 but the add-to-cart handler for mode 3; errorMessage
     * likewise holds the remove handler.
     */
    private val value: Any

    private val errorMessage: Any

    private val enabled: Boolean

    private val focused: Boolean

    private val editable: Boolean

    /**
     * Handed to each helper after being ORed with 1 and passed through u.J. For example, 0b0110
     * becomes 0b0111, while 0b0111 stays the same.
     */
    private val changedBits: Int

    /**
     * Unlike the second constructor, this one takes enabled before value; both store the arguments
     * in the same fields.
     */
    constructor(
        primaryAction: (String) -> Unit,
        secondaryAction: (String) -> Unit,
        enabled: Boolean,
        value: String,
        errorMessage: String,
        focused: Boolean,
        editable: Boolean,
        changedBits: Int,
    ) {
        mode = 0b0

        this.primaryAction = primaryAction
        this.secondaryAction = secondaryAction
        this.value = value
        this.errorMessage = errorMessage
        this.enabled = enabled
        this.focused = focused
        this.editable = editable
        this.changedBits = changedBits
    }

    /**
     * The only constructor that lets the caller pick the mode, so modes 1 and 2 can be reached
     * only through it.
     */
    constructor(
        primaryAction: (String) -> Unit,
        secondaryAction: (String) -> Unit,
        value: String,
        errorMessage: String,
        enabled: Boolean,
        focused: Boolean,
        editable: Boolean,
        changedBits: Int,
        mode: Int,
    ) {
        this.mode = mode

        this.primaryAction = primaryAction
        this.secondaryAction = secondaryAction
        this.value = value
        this.errorMessage = errorMessage
        this.enabled = enabled
        this.focused = focused
        this.editable = editable
        this.changedBits = changedBits
    }

    /**
     * Fixes mode 3 and stores the loading state in primaryAction and the toggle handler in
     * secondaryAction. The add and remove handlers go in value and errorMessage.
     */
    constructor(
        loadState: LoadingState<*>,
        enabled: Boolean,
        onToggleEditMode: WishlistActionHandler,
        onClickAddToCart: WishlistActionHandler,
        onClickRemoveFromWishlist: WishlistActionHandler,
        focused: Boolean,
        editable: Boolean,
        changedBits: Int,
    ) {
        mode = 0b11

        this.primaryAction = loadState
        this.enabled = enabled
        this.secondaryAction = onToggleEditMode
        this.value = onClickAddToCart
        this.errorMessage = onClickRemoveFromWishlist
        this.focused = focused
        this.editable = editable
        this.changedBits = changedBits
    }

    /**
     * The Int argument p2 is ignored; every branch uses the stored changedBits instead.
     */
    override fun invoke(p1: androidx.compose.runtime.j_2, p2: Int) {
        when (mode) {
            0 -> {
                val primaryAction = primaryAction as (String) -> Unit
                val secondaryAction = secondaryAction as (String) -> Unit
                val value = value as String
                val errorMessage = errorMessage as String
                val enabled = enabled
                val focused = focused
                val editable = editable
                val changedBits = changedBits

                return CardDisplayHelper.showEmailEditScreen(
                    u.J(changedBits or 0b1),
                    p1,
                    value,
                    errorMessage,
                    primaryAction,
                    secondaryAction,
                    enabled,
                    focused,
                    editable,
                )
            }

            1 -> {
                val primaryAction = primaryAction as (String) -> Unit
                val secondaryAction = secondaryAction as (String) -> Unit
                val value = value as String
                val errorMessage = errorMessage as String
                val enabled = enabled
                val focused = focused
                val editable = editable
                val changedBits = changedBits

                return AuthLauncher.updateName(
                    u.J(changedBits or 0b1),
                    p1,
                    value,
                    errorMessage,
                    primaryAction,
                    secondaryAction,
                    enabled,
                    focused,
                    editable,
                )
            }

            // Reads the same fields as modes 0 and 1 but passes them in a different order, with p1
            // and the adjusted bits last and primaryAction handed over as a PhoneEditCallback.
            2 -> {
                val primaryAction = primaryAction as (String) -> Unit
                val secondaryAction = secondaryAction as (String) -> Unit
                val value = value as String
                val errorMessage = errorMessage as String
                val enabled = enabled
                val focused = focused
                val editable = editable
                val changedBits = changedBits

                return M_2.j(
                    primaryAction as PhoneEditCallback,
                    secondaryAction,
                    value,
                    errorMessage,
                    enabled,
                    focused,
                    editable,
                    p1,
                    u.J(changedBits or 0b1),
                )
            }

            else -> {
                // Undoes the slot reuse of the third constructor before calling
                // showWishlistActions.
                val loadState = primaryAction as LoadingState<*>
                val enabled = enabled
                val onToggleEditMode = secondaryAction as WishlistActionHandler
                val onClickAddToCart = value as WishlistActionHandler
                val onClickRemoveFromWishlist = errorMessage as WishlistActionHandler
                val focused = focused
                val editable = editable
                val changedBits = changedBits

                return AuthLauncher.showWishlistActions(
                    loadState,
                    enabled,
                    onToggleEditMode,
                    onClickAddToCart,
                    onClickRemoveFromWishlist,
                    focused,
                    editable,
                    p1,
                    u.J(changedBits or 0b1),
                )
            }
        }
    }
}
