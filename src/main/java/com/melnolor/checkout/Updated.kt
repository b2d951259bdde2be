/*
 * Checkout action that carries a RefactorOrder; two instances with equal orders compare equal.
 */
package com.melnolor.checkout

import com.norvotec.refactormodel.RefactorOrder

data class Updated(val order: RefactorOrder) : CheckoutAction
