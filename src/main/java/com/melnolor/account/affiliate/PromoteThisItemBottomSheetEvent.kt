/*
 * Defines a closed set of three events, and only CopyLink and Error carry a string payload.
 */
package com.melnolor.account.affiliate

sealed class PromoteThisItemBottomSheetEvent {
    object ViewInMyShop: PromoteThisItemBottomSheetEvent()
    data class CopyLink(val link: String): PromoteThisItemBottomSheetEvent()
    data class Error(val errorMessage: String): PromoteThisItemBottomSheetEvent()
}
