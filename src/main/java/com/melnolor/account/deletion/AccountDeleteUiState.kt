package com.melnolor.account.deletion

/**
 * Every profile field may be null; only labels is always present.
 */
data class AccountDeleteUiState(
    val name: String?,
    val email: String?,
    val avatar: String?,
    val totalOrder: Int?,
    val labels: AccountDeletionLabels
)
