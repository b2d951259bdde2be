package api.adapter;

import com.squareup.moshi.JsonReader;

public abstract class ObjectStringNullTokens {
    public static final int[] $SwitchMap$com$squareup$moshi$JsonReader$Token;

    // Maps token ordinals to switch case indices
    static {
        // Ordinal table with BEGIN_OBJECT as 1, STRING as 2 and NULL as 3. A constant missing at
        // runtime leaves its row 0.
        int[] mapping = new int[JsonReader.Token.values().length];
        try {
            mapping[JsonReader.Token.BEGIN_OBJECT.ordinal()] = 1;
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
