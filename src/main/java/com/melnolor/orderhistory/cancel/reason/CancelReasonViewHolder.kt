/*
 * Holds a row's binding and the screen's CancelReasonViewModel, so the click listener set in
 * onBindViewHolder can send events through it.
 */
package com.melnolor.orderhistory.cancel.reason

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.melnolor.orderhistory.RowBinding

class CancelReasonViewHolder(
    val binding: RowBinding,
    val viewModel: CancelReasonViewModel
) : RecyclerView.ViewHolder(binding.b as ConstraintLayout)
