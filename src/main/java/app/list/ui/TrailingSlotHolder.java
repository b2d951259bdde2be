package app.list.ui;

import androidx.compose.runtime.internal.a_2;

/**
 * Passes each of the four TextFieldTrailingSlots constants to the a_2 constructor with a fixed int
 * key and false, and keeps all four in static fields set at class load.
 */
public abstract class TrailingSlotHolder {
    public static final a_2 moreIconAlt;
    public static final a_2 moreIconFallback;
    public static final a_2 moreIconLeading;
    public static final a_2 moreIconTrailing;

    static {
        TextFieldTrailingSlots textFieldTrailingSlots = TextFieldTrailingSlots.MoreIconSlot;
        // Field names do not track slot content: moreIconLeading holds MoreIconSlot (type 0),
        // which draws the magnifying glass, while the other three fields all hold "More" icon
        // slots.
        moreIconLeading = new a_2(1566230720, textFieldTrailingSlots, false);
        TextFieldTrailingSlots textFieldTrailingSlots2 = TextFieldTrailingSlots.MoreIconSlotAlt;
        moreIconTrailing = new a_2(1076257848, textFieldTrailingSlots2, false);
        TextFieldTrailingSlots textFieldTrailingSlots3 = TextFieldTrailingSlots.MoreIconSlotThird;
        moreIconAlt = new a_2(-1793876939, textFieldTrailingSlots3, false);
        TextFieldTrailingSlots textFieldTrailingSlots4 = TextFieldTrailingSlots.MoreIconSlotFourth;
        moreIconFallback = new a_2(1724976453, textFieldTrailingSlots4, false);
    }
}
