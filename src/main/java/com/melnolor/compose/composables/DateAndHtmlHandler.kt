/*
 * One callback class with two jobs, chosen by the constructor that built it. Mode 0 turns an HTML
 * string into a TextView with clickable links, and mode 1 opens a DatePickerDialog seeded with a
 * date. value, secondary and callback mean different things in each mode, so invoke casts them
 * back to the types the matching constructor stored. invoke's argument is read only in mode 0,
 * where it must be the Context for the new view.
 */
package com.melnolor.compose.composables

import android.app.DatePickerDialog
import android.content.Context
import android.text.method.LinkMovementMethod
import android.widget.TextView
import callbacks.CallbackLambda
import com.melnolor.HtmlLinkHandler
import com.melnolor.auth.DismissListener
import com.melnolor.list.product.ProductHelpers
import java.time.LocalDate
import java.time.ZoneId
import java.util.concurrent.TimeUnit
import listeners.ViewClickListener

class DateAndHtmlHandler : Function1<Any?, Any?> {
    /**
     * The HTML constructor sets 0 and the date constructor sets 1; any value other than 0 takes
     * the date branch in invoke.
     */
    val mode: Int
    val context: Context
    val value: Any?
    val secondary: Any?
    val callback: Any?
    val onAction: (() -> Unit)?

    constructor(
        context: Context,
        now: LocalDate,
        secondary: LocalDate?,
        onDateSelected: (Any?) -> Any?,
        onDismissed: () -> Unit
    ) {
        mode = 1
        this.context = context
        value = now
        this.secondary = secondary
        callback = onDateSelected
        onAction = onDismissed
    }

    constructor(
        html: String,
        onAction: (() -> Unit)?,
        offset: Int?,
        callback: HtmlLinkHandler,
        context: Context
    ) {
        mode = 0
        value = html
        this.onAction = onAction
        secondary = offset
        this.callback = callback
        this.context = context
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val viewContext = p1 as Context
                val html = value as String
                val view = TextView(viewContext)
                // Links are built by Composables.htmlToText with the stored context and handler,
                // while the view itself uses the Context passed to invoke.
                view.setText(Composables.htmlToText(callback as HtmlLinkHandler, context, html))
                view.movementMethod = LinkMovementMethod.getInstance()
                val onClick = onAction
                if (onClick != null) {
                    val clickCallback = CallbackLambda(onClick, 6)
                    view.setOnClickListener(ViewClickListener(6, view, clickCallback))
                }
                // secondary is applied as a text appearance only when the constructor got a
                // non-null offset.
                val appearance = secondary as Int?
                if (appearance != null) {
                    view.setTextAppearance(viewContext, appearance)
                }
                view.setLinkTextColor(ProductHelpers.resolveThemeColor(view, 2130968910))
                return view
            }
            else -> {
                val now = value as LocalDate
                val onDateSelected = callback as (Any?) -> Any?
                val onDismissed = onAction!!
                val listener = DateSetListener(onDateSelected)
                // DatePickerDialog months are zero-based.
                val dialog = DatePickerDialog(context, listener, now.year, now.monthValue - 1, now.dayOfMonth)
                dialog.setOnDismissListener(DismissListener(onDismissed, 1))
                val maxDate = secondary as LocalDate?
                if (maxDate != null) {
                    // The limit is the start of that day in the system time zone, in epoch
                    // milliseconds: epoch seconds times 1000.
                    dialog.datePicker.maxDate =
                        TimeUnit.SECONDS.toMillis(maxDate.atStartOfDay(ZoneId.systemDefault()).toEpochSecond())
                }
                dialog.show()
                return androidx.activity.compose.c_2(dialog, 8)
            }
        }
    }
}
