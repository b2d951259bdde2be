/*
 * Holds a nullable numeric code and an optional ApiError as a NetworkError subtype.
 */
package com.melnolor.data.remote.common

import com.melnolor.common.models.common.ApiError
import network.NetworkError

data class GenericError(val code: Int?, val error: ApiError?) : NetworkError()
