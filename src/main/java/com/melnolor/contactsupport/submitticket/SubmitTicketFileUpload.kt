/*
 * One attached file's upload state: Loading holds only its name, and Complete adds the URL it got.
 */
package com.melnolor.contactsupport.submitticket

sealed class SubmitTicketFileUpload(open val fileName: String) {

    data class Loading(override val fileName: String) : SubmitTicketFileUpload(fileName = fileName)

    data class Complete(override val fileName: String, val url: String) : SubmitTicketFileUpload(fileName = fileName)
}
