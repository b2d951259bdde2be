/*
 * Display texts for the privacy policy and account deletion rows.
 */
package com.melnolor.account.privacy

data class PrivacyLabels(
    val privacyPolicy: String,
    val accountDeletion: String,
)
