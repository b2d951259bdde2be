/*
 * Holds the same BEGIN_ARRAY 1, STRING 2, NULL 3 mapping as ArrayStringNullTokens, in its own
 * array; unlisted tokens read 0.
 */
package api.adapter;

import com.squareup.moshi.JsonReader;

public abstract class ArrayStringNullTokensAlt {
    public static final int[] $SwitchMap$com$squareup$moshi$JsonReader$Token;

    // Maps token ordinals to switch case indices
    static {
        // Java zero-fills the new array, which is why tokens not assigned below map to 0.
        int[] mapping = new int[JsonReader.Token.values().length];
        // A NoSuchFieldError here leaves the slot 0 rather than aborting class initialization.
        try {
            mapping[JsonReader.Token.BEGIN_ARRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JsonReader.Token.STRING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[JsonReader.Token.NULL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$squareup$moshi$JsonReader$Token = mapping;
    }
}
