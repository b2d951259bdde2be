/*
 * Singleton toolbar icon mode with a fixed hash code that prints as "Logo".
 */
package app.list.ui;

public final class LogoIconMode extends ToolbarIconMode {
    public static final LogoIconMode INSTANCE = new LogoIconMode();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any LogoIconMode counts as equal, not only INSTANCE, since there are no fields to
        // compare.
        if (!(obj instanceof LogoIconMode)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1691409064;
    }

    public final String toString() {
        return "Logo";
    }
}
