/*
 * No-op click handler passed to CartIconButton as CartIconLambda2's onClick.
 */
package com.melnolor.compose.composables.topappbar

internal val CartIconLambda2Inner =
    object : () -> Unit {
        override fun invoke() =
            Unit
    }
