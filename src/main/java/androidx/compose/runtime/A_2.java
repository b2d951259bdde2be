/*
 * Holds one shared instance in the static field a, created when the class loads.
 */
package androidx.compose.runtime;

public final class A_2 {
    public static final A_2 a = new A_2();
}
