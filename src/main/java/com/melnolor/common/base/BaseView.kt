/*
 * Contract for views that can show a general or network error dialog.
 */
package com.melnolor.common.base

interface BaseView {

    fun showErrorDialog(dialogTitle: String, dialogBody: String)

    fun showNetworkErrorDialog()
}
