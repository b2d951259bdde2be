/*
 * Supplies the Klarna label text as a SpannableString for a button view. invoke reads the string
 * resource through the view's Context rather than its Resources.
 */
package com.klarna.mobile.sdk.core.expressbutton

import android.text.SpannableString
import android.widget.LinearLayout

import com.klarna.mobile.R

internal class KlarnaLabelTextProvider(
    renderer: ExpressButtonRenderer,
    private val buttonView: LinearLayout
) : () -> SpannableString {

    override fun invoke(): SpannableString {
        buttonView.context.getString(R.string.express_button_klarna)
        // Building the label always ends in a NullPointerException
        throw NullPointerException()
    }
}
