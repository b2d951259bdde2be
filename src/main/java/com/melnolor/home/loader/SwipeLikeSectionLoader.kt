/*
 * Returns a fixed one-item list; no service or config is read.
 */
package com.melnolor.home.loader

internal fun fetchSwipeLikeSection() = listOf("Swipe to like label")
