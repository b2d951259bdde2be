/*
 * Holds the two texts the help center entry screen shows for before and after arrival.
 */
package com.melnolor.contactsupport.helpcenter

data class HelpCenterEntryOptions(
    val beforeArrivalText: String,
    val afterArrivalText: String
)
