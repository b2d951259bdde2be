/*
 * Singleton toolbar icon mode with a fixed hash code that prints as "None".
 */
package app.list.ui;

public final class NoIconMode extends ToolbarIconMode {
    public static final NoIconMode INSTANCE = new NoIconMode();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on type, so any NoIconMode instance equals INSTANCE.
        if (!(obj instanceof NoIconMode)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return 1691468853;
    }

    public final String toString() {
        return "None";
    }
}
