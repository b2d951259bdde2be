/*
 * Passes the info view's email to onFocusLost each time the watched view loses focus. The text is
 * read from infoView, not from the view passed in, and gaining focus does nothing.
 */
package app.addressform

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.melnolor.orderhistory.change_address.add_address.info_view.EditInfoView

public class EditInfoFocusListener(
    private val onFocusLost: (String) -> (Unit),
    private val infoView: EditInfoView
): View.OnFocusChangeListener {
    public override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(!hasFocus) {
            val text = infoView.getEmail()
            onFocusLost(text)
        }
    }
}
