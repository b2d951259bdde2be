/*
 * Combines two enabled flags; the result is true only when both are.
 */
package com.melnolor.checkout.overview

internal class CalcButtonEnabledAnd {

    suspend operator fun invoke(p1: Boolean, p2: Boolean): Boolean = p1 && p2
}
