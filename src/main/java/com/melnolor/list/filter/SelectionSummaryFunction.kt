/*
 * Builds a summary of the value names and returns it paired with p1, which passes through
 * unchanged; p2 caps how many names are spelled out. Names past the cap are replaced by a plural
 * resource given the leftover count. Otherwise the last two names are joined by a string resource
 * rather than a comma.
 */
package com.melnolor.list.filter

import android.content.Context
import kotlin.jvm.functions.Function2

internal class SelectionSummaryFunction(private val context: Context, private val values: List<String>) : Function2<Int, Int, Pair<Int, String>> {

    override fun invoke(p1: Int, p2: Int): Pair<Int, String> {
        return p1 to run {
            val count = p2
            val context = context
            val strings = values

            // This check runs before the size test, so a count below 1 throws
            // IllegalArgumentException even for an empty list.
            require(count >= 1)
            when (strings.size) {
                0 -> ""
                1 -> strings[0]
                else -> {
                    // Example: names a, b, c, d with count 2 give "a, b" followed directly by the
                    // plural text for 2.
                    if (strings.size > count) {
                        strings.subList(0, count).joinToString { it }.let { text ->
                            text + context.resources.getQuantityString(
                                2131886084,
                                strings.size - count,
                                strings.size - count
                            )
                        }
                    } else {
                        // This branch is reached when the size is between 2 and count. For
                        // example, a, b, c with count 3 give "a, b", then the separator string,
                        // then "c".
                        StringBuilder().run {
                            when (strings.size) {
                                0 -> Unit
                                1 -> append(strings.first())
                                2 -> strings.joinTo(this, context.getString(2132017551))
                                else -> {
                                    strings.subList(0, strings.size - 1).joinTo(this, ", ")
                                    append(context.getString(2132017551))
                                    append(strings.last())
                                }
                            }
                            toString()
                        }
                    }
                }
            }
        }
    }

}
