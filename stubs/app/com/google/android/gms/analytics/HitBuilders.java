// Stand-in for Google Analytics v4's HitBuilders (play-services-analytics is served by no
// registry here). build() gives the Measurement Protocol parameters of the hit.
package com.google.android.gms.analytics;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.google.android.gms.analytics.ecommerce.Promotion;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the parameter map of a hit: build() copies the set() fields, then adds the product
 * action's fields, then products as &pr1…, &pr2…, then each impression list as &il1nm with items
 * &il1pi1…, then promotions as &promo1…. Later blocks overwrite earlier keys on a clash, so a
 * set("&pa", …) gives way to the product action.
 */
public class HitBuilders {

    public static class HitBuilder<T extends HitBuilder> {
        private final Map<String, String> map = new HashMap<>();
        private ProductAction productAction;
        private final List<Product> products = new ArrayList<>();
        private final Map<String, List<Product>> impressions = new LinkedHashMap<>();
        private final List<Promotion> promotions = new ArrayList<>();

        @SuppressWarnings("unchecked")
        public final T set(String paramName, String paramValue) {
            if (paramName != null) map.put(paramName, paramValue);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public final T setAll(Map<String, String> params) {
            if (params != null) map.putAll(params);
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public T setCustomMetric(int index, float metric) {
            return set("&cm" + index, Float.toString(metric));
        }

        @SuppressWarnings("unchecked")
        public T addProduct(Product product) {
            if (product != null) products.add(product);
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addImpression(Product product, String impressionList) {
            if (product != null) {
                String list = impressionList == null ? "" : impressionList;
                List<Product> l = impressions.get(list);
                if (l == null) {
                    l = new ArrayList<>();
                    impressions.put(list, l);
                }
                l.add(product);
            }
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setProductAction(ProductAction action) {
            productAction = action;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addPromotion(Promotion promotion) {
            if (promotion != null) promotions.add(promotion);
            return (T) this;
        }

        public Map<String, String> build() {
            Map<String, String> out = new HashMap<>(map);
            if (productAction != null) out.putAll(productAction.build());
            int i = 1;
            for (Product p : products) out.putAll(p.build("&pr" + i++));
            int li = 1;
            for (Map.Entry<String, List<Product>> e : impressions.entrySet()) {
                out.put("&il" + li + "nm", e.getKey());
                int pi = 1;
                for (Product p : e.getValue()) out.putAll(p.build("&il" + li + "pi" + pi++));
                li++;
            }
            int pr = 1;
            for (Promotion p : promotions) out.putAll(p.build("&promo" + pr++));
            return out;
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder(String category, String action) {
            this();
            setCategory(category);
            setAction(action);
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }
}
