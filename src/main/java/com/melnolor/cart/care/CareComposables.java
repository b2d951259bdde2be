/*
 * Exposes CareStatusContent.instance wrapped in an a_2 as the static careLambda.
 */
package com.melnolor.cart.care;

import androidx.compose.runtime.internal.a_2;

public abstract class CareComposables {
    public static final a_2 careLambda = new a_2(-1545410684, CareStatusContent.instance, false);
}
