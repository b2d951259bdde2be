package com.melnolor.orderhistory.list

data class ApiError2(val errorMessage: String) : OrderHistoryRowState() {
    /**
     * toString prints the name ApiError, not ApiError2.
     */
    override fun toString(): String = "ApiError(errorMessage=$errorMessage)"
}
