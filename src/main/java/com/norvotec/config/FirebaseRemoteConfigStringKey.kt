/*
 * Maps each screen text, URL suffix and web view setting to its parameter string, grouped by
 * screen under the section comments. The enum holds data only: each constant carries one string
 * and nothing is computed. Several entries come in pairs or numbered runs that are meant to be
 * read together.
 */
package com.norvotec.config

/**
 * Each string must equal the server-side parameter name exactly, case included. The constant names
 * can be changed freely, but changing a string makes the app read another parameter. Strings often
 * differ from their constant names ("KF" against "MelnolorFirst", "TRAIL" against "Trial"), so trace
 * a value by its string, not its constant.
 */
enum class FirebaseRemoteConfigStringKey(val stringRepresentation:String) {
    WHOLE_APP_WEB_VIEW_USER_AGENT_PREFIX("wholeAppWebviewUserAgentPrefix"),
    /**
     * Its string has the "setting_toggle_" prefix used by many boolean keys, yet it sits in this
     * string set.
     */
    WHOLE_APP_WEB_VIEW_TEST_STATE("setting_toggle_wholeAppWebviewTestState"),
    /**
     * The version is held as a string, and the parameter name is specific to Android.
     */
    MIN_ALLOWED_APP_VERSION("androidMinAllowedAppVersion"),
    
    // CART
    CART_REFUSE_TRIAL_TEXT("cartRefuseTrialText"),
    CART_KF_TRAIL_CREDIT_ONLY_TITLE("cartMelnolorFirstCreditOnlyTrialTitle"),
    CART_KF_TRAIL_TITLE("cartMelnolorFirstTrialTitle"),
    CART_KF_TRAIL_SAVING_ONLY_TITLE("cartMelnolorFirstTrialSavingsOnlyTitle"),
    /**
     * Unlike the three keys above, this string keeps "KF" instead of spelling out "MelnolorFirst".
     */
    CART_KF_LEARN_MORE_TERMS("cartKFLearnMoreTermsText"),
    /**
     * Works with the next key: one string names the text to find and the other names the text that
     * replaces it.
     */
    CART_K1_FREE_SHIPPING_TITLE_TO_BE_REPLACED("cartK1FreeShippingBenefitTextToChange"),
    CART_K1_FREE_SHIPPING_TITLE_REPLACE_TO("cartK1FreeShippingBenefitTextReplacement"),
    CART_K1_TRIAL_PROMO_PILL_TITLE("cartK1TrialPromoPillTitle"),
    CART_REWARDS_CREDIT_EARNED("cartRewardsCreditsEarnedText"),
    CART_REFUSE_CREDIT_ONLY_TRIAL("cartRefuseCreditOnlyTrialText"),
    /**
     * The constant says K1 but the string says KF.
     */
    CART_SAVING_K1_TITLE("cartSavingKFTitle"),
    CART_SAVING_PRODUCT_TITLE("cartSavingProductTitle"),
    /**
     * These three strings carry "KF" though their constants do not.
     */
    CART_SAVING_TYPE_EXCLUSIVE("cartKFSavingTypeExclusive"),
    CART_SAVING_TYPE_FREE_EXPRESS_SHIPPING("cartKFSavingTypeFreeExpressShipping"),
    CART_SAVING_TYPE_FREE_SHIPPING("cartKFSavingTypeFreeShipping"),
    CART_SAVING_TOTAL_SAVINGS_TITLE("cartTotalSavingsTitle"),
    CART_SAVING_REWARD_ONLY_TITLE("cartRewardOnlyTitle"),
    
    // CHECKOUT
    CHECKOUT_ORDER_CONFIRMATION_URL("orderSuccessURLSuffix"),
    /**
     * This string starts with "check", where the two after it start with "checkout".
     */
    CHECKOUT_COLLECTION_POINT_TITLE("checkCollectionPointTitle"),
    CHECKOUT_COLLECTION_POINT_SUBTITLE("checkoutCollectionPointSubtitle"),
    CHECKOUT_COLLECTION_POINT_TEXT_PLACEHOLDER("checkoutCollectionPointTextFieldPlaceholder"),
    /**
     * Sits under CHECKOUT, but these three strings start with "product" and contain no "KF".
     */
    KF_BENEFITS_SHIPPING("productFirstRewardsShipping"),
    KF_BENEFITS_SAVINGS("productFirstRewardsMemberSaving"),
    KF_BENEFITS_REWARDS_EARNING("productFirstRewardsMemberEarning"),
    
    // PDP
    PDP_KF_BONUS_CREDIT_BTN_TEXT("pdpBenefitsBonusCreditsButtonText"),
    PDP_KF_BONUS_CREDIT_ALERT_TITLE("pdpBenefitsBonusCreditsAlertTitle"),
    PDP_KF_TRAIL_MESSAGE("pdpBenefitsBoxTrialMessage"),
    PDP_KF_BENEFITS_LEARN_MORE_MESSAGE("pdpBenefitsBoxLearnMoreText"),
    PDP_KF_BENEFITS_ADD_KF_BUTTON_TEXT("pdpBenefitsBoxAddMelnolorFirstButtonText"),
    PDP_KF_BENEFITS_ADD_KF_TRIAL_BUTTON_TEXT("pdpBenefitsBoxAddMelnolorFirstTrialButtonText"),
    /**
     * Parts 1 and 2 are separate parameters for one member title; the non-member title has only a
     * part 1 key.
     */
    PDP_KF_BENEFITS_MEMBER_PART_1("pdpBenefitsBoxMemberTitlePart1"),
    PDP_KF_BENEFITS_MEMBER_PART_2("pdpBenefitsBoxMemberTitlePart2"),
    PDP_KF_BENEFITS_NON_MEMBER_PART_1("pdpBenefitsBoxNonMemberTitlePart1"),
    
    // REVIEW SUBMISSION
    REVIEW_SUBMISSION_TITLE("reviewSubmissionTitle"),
    REVIEW_SUBMISSION_SUBTITLE("reviewSubmissionSubtitle"),
    REVIEW_SUBMISSION_PAGE_TITLE("reviewSubmissionPageTitle"),
    REVIEW_SUBMISSION_PREVIEW_VERIFIED_PURCHASE("reviewSubmissionPreviewVerifiedPurchase"),
    REVIEW_SUBMISSION_PREVIEW_MEMBER_SINCE("reviewSubmissionPreviewMemberSince"),
    REVIEW_SUBMISSION_PREVIEW_NAME("reviewSubmissionPreviewName"),
    REVIEW_SUBMISSION_PREVIEW_MESSAGE("reviewSubmissionPreviewMessage"),
    REVIEW_SUBMISSION_PREVIEW_TITLE("reviewSubmissionPreviewTitle"),
    REVIEW_SUBMISSION_PREVIEW_DESCRIPTION("reviewSubmissionPreviewDescription"),
    REVIEW_DESCRIPTION_PLACEHOLDER("reviewDescriptionPlaceholder"),
    REVIEW_MESSAGE_HEADING("reviewMessageHeading"),
    REVIEW_MESSAGE_HINT("reviewMessageHint"),
    REVIEW_TITLE_DESCRIPTION("reviewTitleDescription"),
    REVIEW_TITLE_PLACEHOLDER("reviewTitlePlaceholder"),
    REVIEW_TITLE_HINT("reviewTitleHint"),
    REVIEW_TITLE_HEADING("reviewTitleHeading"),
    /**
     * Keep this apart from the next key: the two strings differ by word order and the "Submission"
     * part.
     */
    REVIEW_SUBMISSION_RATING_TITLE("reviewSubmissionRatingTitle"),
    REVIEW_RATING_TITLE_SUBMITTED("reviewRatingTitleSubmitted"),
    
    // ACCOUNT
    ACCOUNT_MENU_ITEM_DELETE_ACCOUNT("accountMenuItemDeleteAccount"),
    ACCOUNT_MENU_ITEM_PRIVACY_POLICY("accountMenuItemPrivacyPolicy"),
    /**
     * The string shares no word with the constant and ends in "URL", not "URLSuffix" like the
     * other URL keys.
     */
    ACCOUNT_QFF_UPDATE_URL("qantasRewardsURL"),
    ACCOUNT_CREDITS_URL("creditsURLSuffix"),
    ACCOUNT_K1_GIVEAWAY_ROW_TITLE("accountK1GiveawayRowTitle"),
    ACCOUNT_DELETION_APPBAR_TITLE("accountDeletionAppBarTitle"),
    ACCOUNT_DELETION_BUTTON_CANCEL("accountDeletionButtonCancel"),
    ACCOUNT_DELETION_BUTTON_DELETE("accountDeletionButtonDelete"),
    ACCOUNT_DELETION_CONFIRMATION("accountDeletionConfirmation"),
    ACCOUNT_DELETION_K1_BENEFIT("accountDeletionK1Benefit"),
    ACCOUNT_DELETION_K1_HEADING("accountDeletionK1Heading"),
    ACCOUNT_DELETION_MELNOLOR_BENEFITS("accountDeletionMelnolorBenefitsHeading"),
    ACCOUNT_DELETION_MEMBER_ONLY_BENEFIT("accountDeletionMemberOnlyBenefit"),
    ACCOUNT_DELETION_MEMBER_ONLY_HEADING("accountDeletionMemberOnlyHeading"),
    /**
     * The deletion process text is split over four numbered parameters plus a heading.
     */
    ACCOUNT_DELETION_PROCESS_1("accountDeletionProcess1"),
    ACCOUNT_DELETION_PROCESS_2("accountDeletionProcess2"),
    ACCOUNT_DELETION_PROCESS_3("accountDeletionProcess3"),
    ACCOUNT_DELETION_PROCESS_4("accountDeletionProcess4"),
    ACCOUNT_DELETION_PROCESS_HEADING("accountDeletionProcessHeading"),
    ACCOUNT_DELETION_QANTAS_POINTS_BENEFIT("accountDeletionQantasPointsBenefit"),
    ACCOUNT_DELETION_QANTAS_POINTS_HEADING("accountDeletionQantasPointsHeading"),
    ACCOUNT_DELETION_DESCRIPTION("accountDeletionDescription"),
    ACCOUNT_DELETION_ORDER_FROM("accountDeletionOrderFrom"),
    ACCOUNT_DELETION_TOTAL_ORDER_LABEL("accountDeletionTotalOrderLabel"),
    ACCOUNT_DELETION_WARNING("accountDeletionWarning"),
    ACCOUNT_DELETION_DIALOG_TITLE("accountDeletionDialogTitle"),
    ACCOUNT_DELETION_DIALOG_MESSAGE("accountDeletionDialogMessage"),
    ACCOUNT_DELETION_DIALOG_BUTTON_LABEL("accountDeletionDialogButtonLabel"),
    /**
     * Listed under ACCOUNT; its string reverses the word order of the constant.
     */
    ORDER_CHANGE_ADDRESS_ERROR_MESSAGE("orderAddressChangeError"),

    // OTHER
    PRODUCT_DETAILS_FALLBACK_DELIVERY_POSTCODE("fallbackDeliveryEstimatePostcode"),
    K1_URL_SUFFIX("k1URLSuffix"),
    K1_GIVEAWAY_PAGE_URL_SUFFIX("k1GiveawayPageURLSuffix"),
    /**
     * The constant names a delivery date prefix, while its string names a leaves-warehouse prefix.
     */
    PDP_DYNAMIC_DELIVERY_DATE_PREFIX_LEAVES_WAREHOUSE_IN("leavesWarehouseInPrefix"),
    PDP_DYNAMIC_DELIVERY_DATE_PREFIX_DELIVERY_BETWEEN("estimatedDeliveryPrefix"),
    /**
     * Goes with the two prefixes above; its string names text to check for rather than a prefix.
     */
    PDP_DYNAMIC_DELIVERY_DATE_MATCH_KEY("leavesWarehouseCheckContainsText"),
    /**
     * Kept in this string set, not in FirebaseRemoteConfigJsonKey, as is ACCOUNT_SECTIONS.
     */
    HOME_MODULES("homePageModules"),
    HOME_NOTIFICATION_BLOCK_LABEL("homeNotificationBlockText"),
    HOME_NOTIFICATION_ALLOWED_TEXT("homeNotificationAllowedText"),
    HOME_NOTIFICATION_DISALLOWED_TEXT("homeNotificationDisallowedText"),
    HOME_SIGN_IN_TITLE("homeSignInModuleTitle"),
    HOME_SIGN_IN_SUBTITLE("homeSignInModuleSubtitle"),
    HOME_SIGN_IN_BUTTON_TEXT("homeSignInModuleButtonText"),
    SAVED_CREDIT_CARDS_URL_SUFFIX("savedCardsURLSuffix"),
    DELIVERY_ADDRESSES_URL_SUFFIX("deliveryAddressesURLSuffix"),
    ACCOUNT_SECTIONS("accountSections"),
    /**
     * Each tab has a title key, and every tab except home also has a URL key below.
     */
    BOTTOM_NAVIGATION_HOME_TITLE("tabBarHomeTitle"),
    BOTTOM_NAVIGATION_CART_TITLE("tabBarCartTitle"),
    /**
     * The string adds "By", giving "tabBarBrowseByTitle".
     */
    BOTTOM_NAVIGATION_BROWSE_TITLE("tabBarBrowseByTitle"),
    BOTTOM_NAVIGATION_WISHLIST_TITLE("tabBarWishlistTitle"),
    BOTTOM_NAVIGATION_ACCOUNT_TITLE("tabBarAccountTitle"),
    /**
     * These strings spell "Url" where other keys spell "URL"; the name must match case exactly.
     */
    BOTTOM_NAVIGATION_CART_URL("cartUrlSuffix"),
    BOTTOM_NAVIGATION_BROWSE_URL("browseUrlSuffix"),
    BOTTOM_NAVIGATION_WISHLIST_URL("wishlistUrlSuffix"),
    BOTTOM_NAVIGATION_ACCOUNT_URL("accountUrlSuffix"),
    HOME_SEARCH_PLACEHOLDER_TEXT("homeSearchPlaceholderText")
}
