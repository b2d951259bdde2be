/*
 * Fixed build flags: UAT features are switched off and production mode on.
 */
package com.melnolor.common

object BuildConstants {

    val UAT_FEATURES_ENABLED = false

    val IS_PROD = true
}
