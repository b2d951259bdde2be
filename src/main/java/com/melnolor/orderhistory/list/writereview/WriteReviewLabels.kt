/*
 * Text strings for the write-review screen and its review preview: page and form headings, hints,
 * placeholders and preview fields.
 */
package com.melnolor.orderhistory.list.writereview

/**
 * Every field is required, so each label must be supplied when this object is built.
 */
data class WriteReviewLabels(
    val submissionPageTitle: String,
    val submissionTitle: String,
    val submissionSubtitle: String,
    val ratingLabel: String,
    val titleHeading: String,
    val titleDescription: String,
    val titlePlaceholder: String,
    val titleHint: String,
    val messingHeading: String,
    val messageHint: String,
    val descriptionPlaceholder: String,
    val previewDescription: String,
    val previewName: String,
    val previewVerifiedPurchase: String,
    val previewMemberSince: String,
    val previewTitle: String,
    val previewMessage: String,
)
