/*
 * Holds eight packed color values for promo pills as longs, and behaves as a value object. equals
 * compares each pair of fields with t.c, so two instances are equal only when all eight match.
 * hashCode folds the fields in declared order using a multiplier of 31. toString lists every field
 * with a label.
 */
package promo;

import androidx.compose.ui.graphics.t;
import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import kotlin.ULong;

public final class PromoPillColors {
    public final long deals;
    public final long clearance;
    public final long newColor;
    public final long freeShipping;
    public final long savings;
    public final long presale;
    public final long black;
    public final long white;

    /**
     * Fields are stored without checks, in the same order that equals, hashCode and toString use.
     */
    public PromoPillColors(long deals, long clearance, long newColor, long freeShipping, long savings, long presale, long black, long white) {
        this.deals = deals;
        this.clearance = clearance;
        this.newColor = newColor;
        this.freeShipping = freeShipping;
        this.savings = savings;
        this.presale = presale;
        this.black = black;
        this.white = white;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromoPillColors)) {
            return false;
        }
        PromoPillColors promoPillColors = (PromoPillColors) obj;
        // Stops at the first field that does not match.
        if (!t.c(this.deals, promoPillColors.deals) || !t.c(this.clearance, promoPillColors.clearance) || !t.c(this.newColor, promoPillColors.newColor) || !t.c(this.freeShipping, promoPillColors.freeShipping) || !t.c(this.savings, promoPillColors.savings) || !t.c(this.presale, promoPillColors.presale) || !t.c(this.black, promoPillColors.black) || !t.c(this.white, promoPillColors.white)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int j = t.j;
        ULong.Companion companion = ULong.b;
        // The hash of deals is multiplied by 31 first, then a_2.p takes the running total, 31 and
        // each field from clearance to black in turn; the hash of white is added last with no
        // multiplier.
        return a_2.r(this.white) + a_2.p(a_2.p(a_2.p(a_2.p(a_2.p(a_2.p(a_2.r(this.deals) * 31, 31, this.clearance), 31, this.newColor), 31, this.freeShipping), 31, this.savings), 31, this.presale), 31, this.black);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PromoPillColors(deals=");
        // Each a_2.B call appends one value and then the label for the next field.
        a_2.B(this.deals, ", clearance=", builder);
        // The newColor field is printed under the label "new".
        a_2.B(this.clearance, ", new=", builder);
        a_2.B(this.newColor, ", freeShipping=", builder);
        a_2.B(this.freeShipping, ", savings=", builder);
        a_2.B(this.savings, ", presale=", builder);
        a_2.B(this.presale, ", black=", builder);
        a_2.B(this.black, ", white=", builder);
        // white is the last field, so it is appended through t.i with no label after it, and the
        // closing parenthesis follows.
        builder.append((Object) t.i(this.white));
        builder.append(')');
        return builder.toString();
    }
}
