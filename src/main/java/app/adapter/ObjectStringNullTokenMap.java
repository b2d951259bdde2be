/*
 * Builds at class load an array indexed by JsonReader.Token ordinal, so a switch can branch on
 * BEGIN_OBJECT (1), STRING (2) or NULL (3), with 0 for everything else.
 */
package app.adapter;

import com.squareup.moshi.JsonReader;

// Ordinal lookup table for switching over JsonReader tokens.
public abstract class ObjectStringNullTokenMap {
    public static final int[] $SwitchMap$com$squareup$moshi$JsonReader$Token;

    static {
        int[] is = new int[JsonReader.Token.values().length];
        try {
            // Each try lets a constant missing at runtime be skipped.
            is[JsonReader.Token.BEGIN_OBJECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[JsonReader.Token.STRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[JsonReader.Token.NULL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$squareup$moshi$JsonReader$Token = is;
    }
}
