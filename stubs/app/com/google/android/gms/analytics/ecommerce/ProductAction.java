// Stand-in for Google Analytics v4's ecommerce ProductAction (play-services-analytics is served
// by no registry here).
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds hit-level ecommerce fields under full keys, starting with &pa set to the action. build()
 * returns a copy, which HitBuilder merges after its own set() fields, so these fields win on a
 * clash.
 */
public class ProductAction {
    public static final String ACTION_ADD = "add";
    public static final String ACTION_CHECKOUT = "checkout";
    public static final String ACTION_CHECKOUT_OPTION = "checkout_option";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_DETAIL = "detail";
    public static final String ACTION_PURCHASE = "purchase";
    public static final String ACTION_REFUND = "refund";
    public static final String ACTION_REMOVE = "remove";

    private final Map<String, String> fields = new HashMap<>();

    public ProductAction(String action) {
        fields.put("&pa", action);
    }

    private ProductAction put(String key, String value) {
        fields.put(key, value);
        return this;
    }

    public ProductAction setCheckoutStep(int step) { return put("&cos", Integer.toString(step)); }
    public ProductAction setCheckoutOptions(String options) { return put("&col", options); }
    public ProductAction setProductActionList(String list) { return put("&pal", list); }
    public ProductAction setProductListSource(String source) { return put("&pls", source); }
    public ProductAction setTransactionId(String id) { return put("&ti", id); }
    public ProductAction setTransactionAffiliation(String affiliation) { return put("&ta", affiliation); }
    public ProductAction setTransactionRevenue(double revenue) { return put("&tr", Double.toString(revenue)); }
    public ProductAction setTransactionTax(double tax) { return put("&tt", Double.toString(tax)); }
    public ProductAction setTransactionShipping(double shipping) { return put("&ts", Double.toString(shipping)); }
    public ProductAction setTransactionCouponCode(String code) { return put("&tcc", code); }

    public Map<String, String> build() {
        return new HashMap<>(fields);
    }
}
