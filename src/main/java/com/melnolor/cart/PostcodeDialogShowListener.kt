/*
 * Once the dialog is shown, replaces the positive button's click handling with
 * PostcodeDialogClickListener kind 0, then starts the delayed focus of the postcode field;
 * getButton only returns a button after showing.
 */
package com.melnolor.cart

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.launch

class PostcodeDialogShowListener(
    private val dialog: AlertDialog,
    private val fragment: EnterPostcodeDialogFragment,
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface) {
        val positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.setOnClickListener(
            PostcodeDialogClickListener(fragment, 0),
        )
        fragment.lifecycleScope.launch { fragment.focusPostcodeEditText() }
    }
}
