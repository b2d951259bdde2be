/*
 * Builds a Material alert dialog whose body is a list of warranty options drawn by
 * ExtendedWarrantyAdapter, with a cancel button and the extended_care title. Call setConfigure
 * first, because buildDialog hands the list and selected id held at that moment to a new adapter.
 * Later setConfigure calls do not reach a dialog already built. The dialog is returned without
 * being shown.
 */
package com.melnolor.warranty

import android.app.Activity
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melnolor.R
import com.norvotec.refactormodel.RestCartWarranty

class ExtendedWarrantyDialog {
    /**
     * Null until buildDialog runs; each build replaces it with the new dialog's list.
     */
    var listView: ListView? = null
    var cartWarrantyArrayList: ArrayList<RestCartWarranty>? = null
    var lastSelectedId: Int = 0
    private var extendedWarrantyAdapter: ExtendedWarrantyAdapter? = null

    fun setConfigure(
        cartWarranties: ArrayList<RestCartWarranty>?,
        lastSelectedId: Int
    ) {
        this.cartWarrantyArrayList = cartWarranties
        this.lastSelectedId = lastSelectedId
    }

    fun buildDialog(context: Activity): AlertDialog {
        // No parent is passed here; the builder attaches this layout as the dialog content.
        val extendedWarrantyLayout = context.layoutInflater.inflate(R.layout.view_extended_warranty, null)

        val builder = MaterialAlertDialogBuilder(context).apply {
            setNegativeButton(R.string.cancel) { dialog, _ ->
                dialog.cancel()
            }
            setTitle(context.getString(R.string.extended_care))
            setView(extendedWarrantyLayout)
        }

        val dialog = builder.create()

        listView = extendedWarrantyLayout.findViewById<View>(R.id.extended_warranty_list_view) as ListView
        extendedWarrantyAdapter = ExtendedWarrantyAdapter(context, cartWarrantyArrayList, lastSelectedId)

        listView?.apply {
            adapter = extendedWarrantyAdapter
            // A null divider removes the lines between rows.
            divider = null
        }

        return dialog
    }
}
