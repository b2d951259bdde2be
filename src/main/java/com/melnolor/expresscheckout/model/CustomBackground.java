/*
 * Background variant that holds no state. Every CustomBackground equals every other, all hash to
 * one fixed constant and all print the same fixed text, so any two instances are interchangeable.
 */
package com.melnolor.expresscheckout.model;

public final class CustomBackground implements BackgroundStyle {



    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CustomBackground)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -519301606;
    }

    @Override
    public final String toString() {
        return "CustomBackground(image=2131230880, description=2132017850)";
    }

}
