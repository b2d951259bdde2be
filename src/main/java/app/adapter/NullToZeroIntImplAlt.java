/*
 * Gives a second runtime implementation of the NullToZeroInt annotation interface, whose answers
 * match NullToZeroIntImpl for every variant. Each method spells out cases 0 through 7 and a
 * default, but every branch returns the same value, so the stored variant has no effect on type,
 * equality, hash or text.
 */
package app.adapter;

import com.norvotec.api.adapter.NullToZeroInt;

import java.lang.annotation.Annotation;

public final class NullToZeroIntImplAlt implements NullToZeroInt {
    /**
     * Kept for the caller; it only selects among identical returns.
     */
    public final int variant;

    public NullToZeroIntImplAlt(int i) {
        super();
        this.variant = i;
    }

    @Override  // java.lang.annotation.Annotation
    public final Class<? extends Annotation> annotationType() {
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                return NullToZeroInt.class;
            default:
                return NullToZeroInt.class;
        }
    }

    @Override  // java.lang.annotation.Annotation
    public final boolean equals(Object object) {
        switch (this.variant) {
            case 0:
                // Any NullToZeroInt counts as equal here, so an instance of this class and a
                // NullToZeroIntImpl compare equal in either direction.
                return object instanceof NullToZeroInt;
            case 1:
                return object instanceof NullToZeroInt;
            case 2:
                return object instanceof NullToZeroInt;
            case 3:
                return object instanceof NullToZeroInt;
            case 4:
                return object instanceof NullToZeroInt;
            case 5:
                return object instanceof NullToZeroInt;
            case 6:
                return object instanceof NullToZeroInt;
            case 7:
                return object instanceof NullToZeroInt;
            default:
                return object instanceof NullToZeroInt;
        }
    }

    @Override  // java.lang.annotation.Annotation
    public final int hashCode() {
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // A fixed 0 makes instances that compare equal also hash alike, which hash-based
                // collections rely on.
                return 0;
            default:
                return 0;
        }
    }

    @Override  // java.lang.annotation.Annotation
    public final String toString() {
        switch (this.variant) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // The text is the same fixed annotation form that NullToZeroIntImpl returns.
                return "@com.norvotec.api.adapter.NullToZeroInt()";
            default:
                return "@com.norvotec.api.adapter.NullToZeroInt()";
        }
    }
}
