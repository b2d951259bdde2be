package com.melnolor.account.affiliate

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnolor.R

/**
 * On show, passes the sheet layout's height to its BottomSheetBehavior as the peek height.
 */
class BottomSheetShowListener(
	val fragment: PromoteThisItemBottomSheetFragment
): DialogInterface.OnShowListener
{
	override fun onShow(di: DialogInterface?) {
		val layout = fragment.dialog!!.findViewById<View>(R.id.design_bottom_sheet)
		BottomSheetBehavior.from(layout).peekHeight = layout.height
	}
}
