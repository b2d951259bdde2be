package com.melnolor.orderhistory.cancel.reason

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.K1_2

/**
 * Holds the view model so each row's click handler can post to it.
 */
class CancelReasonViewHolder(
    val binding: K1_2,
    val viewModel: CancelReasonViewModel
) : RecyclerView.ViewHolder(binding.b as ConstraintLayout)
