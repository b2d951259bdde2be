package app.addressform

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.melnolor.orderhistory.changeaddress.addaddress.infoview.EditInfoView

public class EditInfoFocusListener(
    private val onFocusLost: (String) -> (Unit),
    private val infoView: EditInfoView
): View.OnFocusChangeListener {
    public override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Only losing focus reports the field's current text to onFocusLost; gaining focus does
        // nothing.
        if(!hasFocus) {
            val text = infoView.email
            onFocusLost(text)
        }
    }
}
