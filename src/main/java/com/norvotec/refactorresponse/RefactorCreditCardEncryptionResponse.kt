/*
 * Holds a card encryption result that can travel in a Parcel; every field defaults to empty or
 * zero.
 */
package com.norvotec.refactorresponse

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RefactorCreditCardEncryptionResponse(
    var encryptedCard: String = "",
    var encryptedCVN: String = "",
    var errors: String = "",
    var method: Int = 0
): Parcelable
