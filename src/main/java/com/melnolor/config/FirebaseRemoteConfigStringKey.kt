/*
 * Maps each text setting to the remote config parameter name that getString reads. Lookup uses
 * stringRepresentation, not the constant name. Renaming a constant therefore leaves lookups
 * unchanged, while editing its string makes it read another parameter. The section comments only
 * group the constants and have no effect on lookup. Several constants are worded differently from
 * their parameter names, so search by the string when matching a remote entry. Every value,
 * including counts, thresholds and postcodes, comes back as a String because getString is the only
 * reader.
 */
package com.melnolor.config

enum class FirebaseRemoteConfigStringKey(val stringRepresentation: String) {
    // Base
    CART_KF_LEARN_MORE_TERMS(stringRepresentation = "cartKFLearnMoreTermsText"),
    REVIEW_SUBMISSION_TITLE(stringRepresentation = "reviewSubmissionTitle"),
    REVIEW_SUBMISSION_SUBTITLE(stringRepresentation = "reviewSubmissionSubtitle"),

    // Title App Bar
    REVIEW_SUBMISSION_PAGE_TITLE(stringRepresentation = "reviewSubmissionPageTitle"),

    // Preview
    REVIEW_SUBMISSION_PREVIEW_VERIFIED_PURCHASE(stringRepresentation = "reviewSubmissionPreviewVerifiedPurchase"),
    REVIEW_SUBMISSION_PREVIEW_MEMBER_SINCE(stringRepresentation = "reviewSubmissionPreviewMemberSince"),
    REVIEW_SUBMISSION_PREVIEW_NAME(stringRepresentation = "reviewSubmissionPreviewName"),
    REVIEW_SUBMISSION_PREVIEW_MESSAGE(stringRepresentation = "reviewSubmissionPreviewMessage"),
    REVIEW_SUBMISSION_PREVIEW_TITLE(stringRepresentation = "reviewSubmissionPreviewTitle"),
    REVIEW_SUBMISSION_PREVIEW_DESCRIPTION(stringRepresentation = "reviewSubmissionPreviewDescription"),


    // Errors
    REVIEW_NUMBER_OF_WORDS_ERROR(stringRepresentation = "reviewMinNumberOfWordsError"),

    // Purchased date format
    REVIEW_SUBMISSION_PURCHASED_DATE_FORMAT(stringRepresentation = "reviewSubmissionPurchasedDateFormat"),

    // Leave A Review Section
    REVIEW_DESCRIPTION_PLACEHOLDER(stringRepresentation = "reviewDescriptionPlaceholder"),
    /**
     * Heading, hint and description parameters for the message field are separate keys; each needs
     * its own remote entry.
     */
    REVIEW_MESSAGE_HEADING(stringRepresentation = "reviewMessageHeading"),
    REVIEW_MESSAGE_HINT(stringRepresentation = "reviewMessageHint"),
    REVIEW_MESSAGE_DESCRIPTION_PART_1(stringRepresentation = "reviewMessageDescriptionPart1"),
    REVIEW_TITLE_DESCRIPTION(stringRepresentation = "reviewTitleDescription"),
    REVIEW_TITLE_PLACEHOLDER(stringRepresentation = "reviewTitlePlaceholder"),
    REVIEW_TITLE_HINT(stringRepresentation = "reviewTitleHint"),
    REVIEW_TITLE_HEADING(stringRepresentation = "reviewTitleHeading"),
    REVIEW_SUBMISSION_RATING_TITLE(stringRepresentation = "reviewSubmissionRatingTitle"),
    /**
     * The parameter begins with reviews, in the plural, unlike its review-prefixed neighbours. The
     * count arrives as text and must be parsed by whoever needs a number.
     */
    REVIEW_MIN_WORD_COUNT(stringRepresentation = "reviewsMinNumberOfWords"),
    REVIEW_RATING_TITLE_PENDING(stringRepresentation = "reviewRatingTitlePending"),
    REVIEW_RATING_TITLE_SUBMITTED(stringRepresentation = "reviewRatingTitleSubmitted"),
    /**
     * The parameter inserts Rating, giving reviewSubmitRatingButtonTitle, so it is worded
     * differently from the constant.
     */
    REVIEW_SUBMIT_BUTTON_TITLE(stringRepresentation = "reviewSubmitRatingButtonTitle"),
    /**
     * This enum carries only the key reviewsLowRating. The inclusive comparison the name describes
     * is not applied here.
     */
    REVIEW_LOW_RATING_THRESHOLD_INCLUSIVE(stringRepresentation = "reviewsLowRating"),
    REVIEW_WRITE_REVIEW_BUTTON_TITLE(stringRepresentation = "reviewWriteReviewButtonTitle"),
    /**
     * The constant says submission, but the parameter read is reviewRatingErrorMessage.
     */
    REVIEW_SUBMISSION_ERROR_MESSAGE(stringRepresentation = "reviewRatingErrorMessage"),
    /**
     * The parameter says LowScore where the constant says LOW_RATING.
     */
    REVIEW_LOW_RATING_DESCRIPTION_REQUIRED_MESSAGE(stringRepresentation = "reviewLowScoreDescriptionRequired"),
    /**
     * Part 2 sits far from PART_1 in this list; where a constant sits does not change which
     * parameter it reads.
     */
    REVIEW_MESSAGE_DESCRIPTION_PART_2(stringRepresentation = "reviewMessageDescriptionPart2"),

    // Account Deletion
    ACCOUNT_MENU_ITEM_DELETE_ACCOUNT(stringRepresentation = "accountMenuItemDeleteAccount"),
    /**
     * The privacy policy item sits in the account deletion group but reads its own accountMenuItem
     * parameter.
     */
    ACCOUNT_MENU_ITEM_PRIVACY_POLICY(stringRepresentation = "accountMenuItemPrivacyPolicy"),
    ACCOUNT_DELETION_APPBAR_TITLE(stringRepresentation = "accountDeletionAppBarTitle"),
    ACCOUNT_DELETION_BUTTON_CANCEL(stringRepresentation = "accountDeletionButtonCancel"),
    ACCOUNT_DELETION_BUTTON_DELETE(stringRepresentation = "accountDeletionButtonDelete"),
    ACCOUNT_DELETION_CONFIRMATION(stringRepresentation = "accountDeletionConfirmation"),
    ACCOUNT_DELETION_K1_BENEFIT(stringRepresentation = "accountDeletionK1Benefit"),
    ACCOUNT_DELETION_K1_HEADING(stringRepresentation = "accountDeletionK1Heading"),
    /**
     * The parameter name ends in Heading, although the constant leaves it out.
     */
    ACCOUNT_DELETION_MELNOLOR_BENEFITS(stringRepresentation = "accountDeletionMelnolorBenefitsHeading"),
    ACCOUNT_DELETION_MEMBER_ONLY_BENEFIT(stringRepresentation = "accountDeletionMemberOnlyBenefit"),
    ACCOUNT_DELETION_MEMBER_ONLY_HEADING(stringRepresentation = "accountDeletionMemberOnlyHeading"),
    /**
     * Steps 1 to 4 and their heading are five separate parameters. Adding a step means adding a
     * constant and a matching remote entry.
     */
    ACCOUNT_DELETION_PROCESS_1(stringRepresentation = "accountDeletionProcess1"),
    ACCOUNT_DELETION_PROCESS_2(stringRepresentation = "accountDeletionProcess2"),
    ACCOUNT_DELETION_PROCESS_3(stringRepresentation = "accountDeletionProcess3"),
    ACCOUNT_DELETION_PROCESS_4(stringRepresentation = "accountDeletionProcess4"),
    ACCOUNT_DELETION_PROCESS_HEADING(stringRepresentation = "accountDeletionProcessHeading"),
    /**
     * The points benefit and heading are two keys read independently.
     */
    ACCOUNT_DELETION_QANTAS_POINTS_BENEFIT(stringRepresentation = "accountDeletionQantasPointsBenefit"),
    ACCOUNT_DELETION_QANTAS_POINTS_HEADING(stringRepresentation = "accountDeletionQantasPointsHeading"),
    ACCOUNT_DELETION_DESCRIPTION(stringRepresentation = "accountDeletionDescription"),
    ACCOUNT_DELETION_ORDER_FROM(stringRepresentation = "accountDeletionOrderFrom"),
    ACCOUNT_DELETION_TOTAL_ORDER_LABEL(stringRepresentation = "accountDeletionTotalOrderLabel"),
    ACCOUNT_DELETION_WARNING(stringRepresentation = "accountDeletionWarning"),
    ACCOUNT_DELETION_DIALOG_TITLE(stringRepresentation = "accountDeletionDialogTitle"),
    ACCOUNT_DELETION_DIALOG_MESSAGE(stringRepresentation = "accountDeletionDialogMessage"),
    ACCOUNT_DELETION_DIALOG_BUTTON_LABEL(stringRepresentation = "accountDeletionDialogButtonLabel"),

    /**
     * This constant is outside any group. It reads fallbackDeliveryEstimatePostcode, so the
     * postcode arrives as plain text.
     */
    PRODUCT_DETAILS_FALLBACK_DELIVERY_POSTCODE(stringRepresentation = "fallbackDeliveryEstimatePostcode")
}
