/*
 * A parcelable error message with an optional title, for passing in Bundles.
 */
package com.melnolor.common.models.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApiError(val message: String, val title: String? = null): Parcelable
