/*
 * Wraps one nullable value of any type as a NetworkError subtype.
 */
package com.melnolor.data.remote.common

import network.NetworkError

data class Success(val value: Any?) : NetworkError()
