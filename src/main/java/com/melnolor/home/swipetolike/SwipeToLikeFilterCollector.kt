/*
 * Forwards only NavigateToProductDetails values to downstream and silently drops every other
 * value, so emit suspends only when it forwards.
 */
package com.melnolor.home.swipetolike

import kotlinx.coroutines.flow.FlowCollector

    class SwipeToLikeFilterCollector(
        val downstream: FlowCollector<Any>,
    ) : FlowCollector<Any> {

        override suspend fun emit(value: Any) {
            when (value) {
                is NavigateToProductDetails -> {
                    downstream.emit(value)
                }

                else -> {
                }
            }
        }
    }
