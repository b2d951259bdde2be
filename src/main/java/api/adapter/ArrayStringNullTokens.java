/*
 * Maps JsonReader.Token ordinals to case numbers: BEGIN_ARRAY 1, STRING 2, NULL 3, and all other
 * tokens stay 0.
 */
package api.adapter;

import com.squareup.moshi.JsonReader;

public abstract class ArrayStringNullTokens {
    public static final int[] $SwitchMap$com$squareup$moshi$JsonReader$Token;

    // Maps token ordinals to switch case indices
    static {
        // One slot per token constant, so indexing by any ordinal stays in range.
        int[] mapping = new int[JsonReader.Token.values().length];
        // Each lookup is guarded on its own, so one absent constant leaves only its own slot at 0.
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
