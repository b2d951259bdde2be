/*
 * Maps JsonReader.Token ordinals to case numbers for a switch: BOOLEAN 1, STRING 2, NULL 3, and
 * any other token 0.
 */
package api.adapter;

import com.squareup.moshi.JsonReader;

public abstract class BooleanStringNullTokens {
    public static final int[] $SwitchMap$com$squareup$moshi$JsonReader$Token;

    // Maps token ordinals to switch case indices
    static {
        // The length comes from values(), so ordinals such as NUMBER or BEGIN_OBJECT index safely
        // and read 0.
        int[] mapping = new int[JsonReader.Token.values().length];
        // Catching NoSuchFieldError per constant keeps the rest of the table filled if one
        // constant is absent at runtime.
        try {
            mapping[JsonReader.Token.BOOLEAN.ordinal()] = 1;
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
