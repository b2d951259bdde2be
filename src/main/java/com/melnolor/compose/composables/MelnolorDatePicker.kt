/*
 * Shows a read-only outlined field holding the chosen date and opens the platform date dialog when
 * the field is tapped. A tap is seen as a press release on the field's interaction source, which
 * stores a start date in local state; while that state is non-null, DatePickerDialog shows the
 * platform dialog. Picking or dismissing clears the state, and picking also reports the date to
 * the caller.
 */
package com.melnolor.compose.composables

import android.app.DatePickerDialog
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter

/**
 * A getter, so each read builds a formatter for the current default locale.
 */
val DATE_PICKER_DATE_FORMATTER: DateTimeFormatter
    get() = DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(Locale.getDefault())

@Composable
fun MelnolorDatePicker(
    modifier: Modifier = Modifier,
    label: String,
    supportingText: (@Composable () -> Unit) = {},
    isError: Boolean = false,
    maxDate: LocalDate? = null,
    selectedDate: LocalDate?,
    onDateSelected: (LocalDate) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Non-null means the dialog is open; the value is the date its calendar starts on.
    val (showingDate, setShowingDatePickerAtCalendar) = remember { mutableStateOf<LocalDate?>(null) }
    val selectedDateText = remember(selectedDate) {
        selectedDate?.format(DATE_PICKER_DATE_FORMATTER).orEmpty()
    }

    // Open the picker when the read-only field is tapped
    LaunchedEffect(interactionSource, selectedDate) {
        interactionSource.interactions
            .filter { it is PressInteraction.Release }
            .collectLatest { setShowingDatePickerAtCalendar(selectedDate ?: maxDate ?: LocalDate.now()) }
    }

    MelnolorOutlinedTextField(
        value = selectedDateText,
        onValueChange = {},
        modifier = modifier,
        readOnly = true,
        label = { Text(label, style = MaterialTheme.typography.bodySmall) },
        supportingText = supportingText,
        interactionSource = interactionSource,
        isError = isError,
    )

    if (showingDate != null) {
        val onPickedDate: (LocalDate) -> Unit = remember(setShowingDatePickerAtCalendar, onDateSelected) {
            {
                // Clears the state first, so the dialog closes even if the callback throws.
                setShowingDatePickerAtCalendar(null)
                onDateSelected(it)
            }
        }
        val onCloseDateTimePicker: () -> Unit = remember(setShowingDatePickerAtCalendar) {
            { setShowingDatePickerAtCalendar(null) }
        }
        DatePickerDialog(maxDate, showingDate, onPickedDate, onCloseDateTimePicker)
    }
}

@Composable
fun DatePickerDialog(
    maxDate: LocalDate?,
    now: LocalDate,
    onDateSelected: (LocalDate) -> Unit,
    onDismissed: () -> Unit,
) {
    val context = LocalContext.current
    // now is not a key, so a changed start date does not rebuild an open dialog.
    DisposableEffect(context, maxDate, onDateSelected, onDismissed) {
        val datePicker = DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                onDateSelected(LocalDate.of(year, month + 1, dayOfMonth))
            },
            now.year,
            now.monthValue - 1,
            now.dayOfMonth,
        )
        datePicker.setOnDismissListener { onDismissed() }

        if (maxDate != null) {
            // The limit is midnight of maxDate in the system zone, in epoch milliseconds.
            datePicker.datePicker.maxDate = TimeUnit.SECONDS.toMillis(
                maxDate.atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
            )
        }

        datePicker.show()
        // Closes the dialog when it leaves composition or a key changes, so dialogs never stack.
        onDispose { datePicker.cancel() }
    }
}
