/*
 * Holds one a_2 wrapper per StringContentLambda instance, each built once at class load with its
 * own fixed number.
 */
package ui.composables;

import androidx.compose.runtime.internal.a_2;

public abstract class TopBarComposables {
    public static final a_2 titleLambdaHolder = new a_2(-894976900, StringContentLambda.titleLambda, false);
    public static final a_2 subtitleLambdaHolder = new a_2(-145763808, StringContentLambda.subtitleLambda, false);
}
