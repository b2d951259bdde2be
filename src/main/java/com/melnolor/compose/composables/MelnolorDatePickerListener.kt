/*
 * Turns the platform date picker callback into a LocalDate callback.
 */
package com.melnolor.compose.composables

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.time.LocalDate

/** Platform OnDateSetListener that reports the picked date. */
class MelnolorDatePickerListener(
    private val onDateSelected: (LocalDate) -> Unit
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The platform month is zero-based, while LocalDate.of expects 1 to 12, so month 0 becomes
        // January.
        onDateSelected(LocalDate.of(year, month + 1, dayOfMonth))
    }
}
