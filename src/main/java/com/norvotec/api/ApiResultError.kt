/*
 * Holds a failed ApiResult: the raw error value plus its ApiException.
 */
package com.norvotec.api

import com.melnolor.common.errors.ApiException

data class ApiResultError(override val errorValue: Any?, override val error: ApiException) : ApiResult() {
    override fun toString(): String = "Error(errorValue=$errorValue, error=$error)"
}
