/*
 * Holds a successful ApiResult's value, which may be null.
 */
package com.norvotec.api

data class ApiResultSuccess(override val value: Any?): ApiResult() {
    override fun toString(): String = "Success(value=$value)"
}
