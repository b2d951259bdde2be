/*
 * Enumerates the two navigation icon kinds, Arrow and Cross.
 */
package com.melnolor.compose.composables.topappbar

enum class NavigationIcons {
    Arrow,
    Cross
}
