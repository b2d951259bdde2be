/*
 * Fills, at class load, an array indexed by JsonReader.Token ordinal: BEGIN_ARRAY gives 1, NULL
 * gives 2, and all other tokens stay 0.
 */
package app.adapter;

import com.squareup.moshi.JsonReader;

// Ordinal lookup table for switching over JsonReader tokens.
public abstract class ArrayNullTokenMap {
    public static final int[] $SwitchMap$com$squareup$moshi$JsonReader$Token;

    static {
        int[] is = new int[JsonReader.Token.values().length];
        // If a constant is missing from the loaded enum, its slot is skipped.
        try {
            is[JsonReader.Token.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[JsonReader.Token.NULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$squareup$moshi$JsonReader$Token = is;
    }
}
