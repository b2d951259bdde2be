/*
 * Holds the view binding and view model for an order line item row, and supplies styling helpers
 * for its stage progress views. applyStageStyle maps a stage to a theme color, an icon and a
 * progress bar color, using resolveThemeColor to turn theme attributes into colors from the
 * label's context.
 */
package com.melnolor.orderhistory.list

import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import com.melnolor.R
import com.melnolor.databinding.ItemOrderLineItemBinding

internal class OrderHistoryItemViewHolder(
    val binding: ItemOrderLineItemBinding,
    val viewModel: OrderHistoryListViewModel,
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        // Resolves a theme color attribute to a color value
        fun TextView.resolveThemeColor(@AttrRes color: Int): Int {
            val typedValue = TypedValue()
            // resourceId is only set when the attribute refers to a resource; a literal color
            // value leaves it 0, and getColor would then throw.
            this.context.theme.resolveAttribute(color, typedValue, true )
            return ContextCompat.getColor(this.context, typedValue.resourceId)
        }

        /**
         * A null text or stageStatus leaves that view's current text, which on a recycled holder
         * may come from an earlier row.
         */
        internal fun applyStageStyle(
            stage: OrderHistoryStageUiState,
            text: String?,
            stageStatus: CharSequence?,
            labelReceivedView: TextView,
            iconStatusView: ImageView,
            iconStatusTextView: TextView,
            statusProgressView: View
        ) {
            // One color serves both the label and the status text; for example, CURRENT gives
            // Primary700 text, the in-progress icon and an emphasis-colored progress bar.
            val color = when(stage) {
                OrderHistoryStageUiState.PENDING -> labelReceivedView.resolveThemeColor(R.attr.coreMaterialColorsColorOnSurfaceEmphasis)
                OrderHistoryStageUiState.CURRENT -> labelReceivedView.resolveThemeColor(R.attr.coreMaterialColorsPrimary700)
                OrderHistoryStageUiState.COMPLETED -> labelReceivedView.resolveThemeColor(R.attr.coreMaterialColorsGreenAccent400)
            }

            labelReceivedView.setTextColor(color)

            if (text != null)
                labelReceivedView.text = text

            val imageResourceId = when(stage) {
                OrderHistoryStageUiState.PENDING -> R.drawable.ic_oh_status_received
                OrderHistoryStageUiState.CURRENT -> R.drawable.ic_oh_status_inprogress
                OrderHistoryStageUiState.COMPLETED -> R.drawable.ic_oh_status_complete
            }
            iconStatusView.setImageResource(imageResourceId)

            iconStatusTextView.setTextColor(color)

            if (stageStatus != null)
                iconStatusTextView.text = stageStatus

            // The progress bar turns green only for COMPLETED. PENDING and CURRENT both use the
            // emphasis color.
            val statusProgressViewColor = when(stage) {
                OrderHistoryStageUiState.COMPLETED -> labelReceivedView.resolveThemeColor(R.attr.coreMaterialColorsGreenAccent400)
                else -> labelReceivedView.resolveThemeColor(R.attr.coreMaterialColorsColorOnSurfaceEmphasis)
            }
            statusProgressView.setBackgroundColor(statusProgressViewColor)
        }
    }
}
