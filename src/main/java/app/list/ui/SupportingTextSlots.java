/*
 * Passes three TextFieldSlots lambdas to the a_2 constructor with fixed int keys. Only the one
 * built from TrailingSlot (type 1, the error image) is kept, in supportingSlot.
 */
package app.list.ui;

import androidx.compose.runtime.internal.a_2;

public abstract class SupportingTextSlots {
    public static final a_2 supportingSlot = new a_2(1388129078, TextFieldSlots.TrailingSlot, false);

    static {
        TextFieldSlots textFieldSlots = TextFieldSlots.ReadOnlySupportingSlot;
        new a_2(591708188, textFieldSlots, false);
        TextFieldSlots textFieldSlots2 = TextFieldSlots.HintSupportingSlot;
        new a_2(-1222800732, textFieldSlots2, false);
    }
}
