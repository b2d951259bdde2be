// Stand-in for Google Analytics v4's ecommerce Product (play-services-analytics is served by no
// registry here).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps product fields under bare suffixes; build() adds a prefix to each key, so build("&pr1")
 * after setId("P") gives "&pr1id" = "P".
 */
public class Product {
    private final Map<String, String> fields = new HashMap<>();

    private Product put(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public Product setId(String value) { return put("id", value); }
    public Product setName(String value) { return put("nm", value); }
    public Product setBrand(String value) { return put("br", value); }
    public Product setCategory(String value) { return put("ca", value); }
    public Product setVariant(String value) { return put("va", value); }
    public Product setPosition(int value) { return put("ps", Integer.toString(value)); }
    public Product setPrice(double value) { return put("pr", Double.toString(value)); }
    public Product setQuantity(int value) { return put("qt", Integer.toString(value)); }
    public Product setCouponCode(String value) { return put("cc", value); }
    public Product setCustomDimension(int index, String value) { return put("cd" + index, value); }

    /** The fields under the given Measurement Protocol prefix, e.g. "&pr1". */
    public Map<String, String> build(String prefix) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) out.put(prefix + e.getKey(), e.getValue());
        return out;
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
