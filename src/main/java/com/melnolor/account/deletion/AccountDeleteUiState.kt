/*
 * Holds the name, email, avatar and order count for the deletion screen, all defaulting to null,
 * plus its label texts.
 */
package com.melnolor.account.deletion

data class AccountDeleteUiState(
    val name: String? = null,
    val email: String? = null,
    val avatar: String? = null,
    val totalOrder: Int? = null,
    val labels: AccountDeletionLabels = AccountDeletionLabels(
        "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""
    )
)
