/*
 * No-op click handler that SearchBarLambda1 passes to SearchBar.
 */
package com.melnolor.compose.composables.topappbar

internal val SearchBarLambda1Inner =
    object : () -> Unit {
        override fun invoke() =
            Unit
    }
