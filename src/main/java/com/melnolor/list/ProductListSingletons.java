/*
 * Holds three shared a_2 instances, each built from an integer constant, one ProductListItemLambda
 * constant (TASK_BAR, SPACER or CONTENT) and false.
 */
package com.melnolor.list;

import androidx.compose.runtime.internal.a_2;

public abstract class ProductListSingletons {

    public static final a_2 firstSlot = new a_2(1976047019, ProductListItemLambda.TASK_BAR, false);
    public static final a_2 secondSlot = new a_2(469448665, ProductListItemLambda.SPACER, false);
    public static final a_2 thirdSlot = new a_2(-654870575, ProductListItemLambda.CONTENT, false);
}
