/*
 * Implements the NullToFalseBoolean annotation interface as an ordinary class, so code can
 * construct an instance with new instead of reading one from an annotated element. Each method
 * switches on kind over cases 0 through 14 plus default, and every branch returns the same value,
 * so all instances act alike whatever kind they hold. The results follow the
 * java.lang.annotation.Annotation contract for an annotation with no members.
 */
package api.adapter;

import com.norvotec.api.adapter.NullToFalseBoolean;

public final class NullToFalseBooleanAnnotation implements NullToFalseBoolean {
    /**
     * Set once in the constructor and read only by the switches; it never changes a result, so new
     * NullToFalseBooleanAnnotation(3) and new NullToFalseBooleanAnnotation(12) give identical
     * annotationType, equals, hashCode and toString.
     */
    public final int kind;

    /**
     * Accepts any int; values outside 0 to 14, such as -1 or 40, fall to the default branch, which
     * returns the same as the numbered cases.
     */
    public NullToFalseBooleanAnnotation(int i) {
        this.kind = i;
    }

    @Override // java.lang.annotation.Annotation
    public final Class annotationType() {
        // Every branch reports NullToFalseBoolean.class, so code that checks annotationType before
        // using a NullToFalseBoolean sees the expected type for any kind.
        switch (kind) {
            case 0:
                return NullToFalseBoolean.class;
            case 1:
                return NullToFalseBoolean.class;
            case 2:
                return NullToFalseBoolean.class;
            case 3:
                return NullToFalseBoolean.class;
            case 4:
                return NullToFalseBoolean.class;
            case 5:
                return NullToFalseBoolean.class;
            case 6:
                return NullToFalseBoolean.class;
            case 7:
                return NullToFalseBoolean.class;
            case 8:
                return NullToFalseBoolean.class;
            case 9:
                return NullToFalseBoolean.class;
            case 10:
                return NullToFalseBoolean.class;
            case 11:
                return NullToFalseBoolean.class;
            case 12:
                return NullToFalseBoolean.class;
            case 13:
                return NullToFalseBoolean.class;
            case 14:
                return NullToFalseBoolean.class;
            // Reached for any kind below 0 or above 14, with the same result as the listed cases.
            default:
                return NullToFalseBoolean.class;
        }
    }

    @Override // java.lang.annotation.Annotation
    public final boolean equals(Object obj) {
        // True for any object implementing NullToFalseBoolean, including one with a different kind
        // or another implementation; with no members there is nothing else to compare. For null,
        // instanceof is false, so equals(null) returns false.
        switch (kind) {
            case 0:
                return obj instanceof NullToFalseBoolean;
            case 1:
                return obj instanceof NullToFalseBoolean;
            case 2:
                return obj instanceof NullToFalseBoolean;
            case 3:
                return obj instanceof NullToFalseBoolean;
            case 4:
                return obj instanceof NullToFalseBoolean;
            case 5:
                return obj instanceof NullToFalseBoolean;
            case 6:
                return obj instanceof NullToFalseBoolean;
            case 7:
                return obj instanceof NullToFalseBoolean;
            case 8:
                return obj instanceof NullToFalseBoolean;
            case 9:
                return obj instanceof NullToFalseBoolean;
            case 10:
                return obj instanceof NullToFalseBoolean;
            case 11:
                return obj instanceof NullToFalseBoolean;
            case 12:
                return obj instanceof NullToFalseBoolean;
            case 13:
                return obj instanceof NullToFalseBoolean;
            case 14:
                return obj instanceof NullToFalseBoolean;
            default:
                return obj instanceof NullToFalseBoolean;
        }
    }

    @Override // java.lang.annotation.Annotation
    public final int hashCode() {
        // Always 0: an annotation's hash is the sum over its members, and with none the sum is 0,
        // which keeps hashCode consistent with the broad equals above.
        switch (kind) {
            case 0:
                return 0;
            case 1:
                return 0;
            case 2:
                return 0;
            case 3:
                return 0;
            case 4:
                return 0;
            case 5:
                return 0;
            case 6:
                return 0;
            case 7:
                return 0;
            case 8:
                return 0;
            case 9:
                return 0;
            case 10:
                return 0;
            case 11:
                return 0;
            case 12:
                return 0;
            case 13:
                return 0;
            case 14:
                return 0;
            default:
                return 0;
        }
    }

    @Override // java.lang.annotation.Annotation
    public final String toString() {
        // The empty parentheses mark an annotation with no member values; the string is the same
        // for every kind.
        switch (kind) {
            case 0:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            case 1:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            case 2:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            case 3:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            case 4:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            case 5:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            case 6:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            case 7:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            case 8:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            case 9:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            case 10:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            case 11:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            case 12:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            case 13:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            case 14:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
            default:
                return "@com.norvotec.api.adapter.NullToFalseBoolean()";
        }
    }
}
