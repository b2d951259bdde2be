/*
 * Closed set of K1 modal events: a dismissal, or KFPlanWasNull carrying a message.
 */
package com.melnolor.products.productdetail.k1modal

sealed class K1ModalEvent {
    object OnDismiss: K1ModalEvent()
    data class KFPlanWasNull(val message: String): K1ModalEvent()
}
