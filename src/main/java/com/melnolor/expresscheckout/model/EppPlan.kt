/*
 * Wraps the plan string for the API and is built only through the companion: tenure 0 maps to
 * UPFRONT, and any other tenure to its decimal text, e.g. 12 gives "12".
 */
package com.melnolor.expresscheckout.model

@JvmInline
internal value class EppPlan private constructor(val apiValue: String) {
    companion object {
        val UPFRONT = EppPlan("upfront")
        fun fromTenure(tenure: Int): EppPlan =
            if (tenure == 0) {
                UPFRONT
            } else {
                EppPlan(tenure.toString())
            }
    }
}
