/*
 * Keeps the LeadingSlot lambda (type 0, the eye_closed icon) in a static a_2 holder with a fixed
 * key.
 */
package app.list.ui;

import androidx.compose.runtime.internal.a_2;

public abstract class TextFieldLeadingSlots {
    public static final a_2 leadingSlot = new a_2(378315390, TextFieldSlots.LeadingSlot, false);
}
