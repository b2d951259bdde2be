/*
 * Builds a table from each JsonReader.Token ordinal to a case number: BEGIN_ARRAY gives 1, NULL
 * gives 2, and every other token 0.
 */
package api.adapter;

import com.squareup.moshi.JsonReader;

public abstract class ArrayNullTokens {
    public static final int[] $SwitchMap$com$squareup$moshi$JsonReader$Token;

    // Maps token ordinals to switch case indices
    static {
        // Sized by values().length, so any token's ordinal is a valid index.
        int[] mapping = new int[JsonReader.Token.values().length];
        // A NoSuchFieldError for a constant absent at runtime is swallowed, leaving that slot 0
        // instead of failing class initialization.
        try {
            mapping[JsonReader.Token.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JsonReader.Token.NULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$squareup$moshi$JsonReader$Token = mapping;
    }
}
