package com.melnolor.orderhistory.list

data class ApiError(val errorMessage: String) : OrderHistoryRowState() {
    /**
     * toString prints the name ApiError.
     */
    override fun toString(): String = "ApiError(errorMessage=$errorMessage)"
}
