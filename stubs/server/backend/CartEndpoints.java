/*
 * Backend stand-in (not the real service): the cart's endpoints (CartManager) — quantity and removal, the
 * delivery postcode, the shipping option, premium shipping, freight protection (insurance), express shipping,
 * the Melnolor First trial, extended warranty and discount codes — and the options, postcode shipping, discount
 * and totals that State.cart(...) adds through extend(...). Shipping zones, option prices, warranty plans and
 * discount codes are in seed-cart.json; what a session chose is kept per session (snapshot() for tests).
 */
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static backend.BackendServer.*;

public final class CartEndpoints {
    private CartEndpoints() {}

    /** A session's cart options beyond its lines, postcode and shipping option (those are in Session). */
    static final class Options {
        boolean premium, insurance, member;
        Integer warranty;
        String discount;
    }

    private static final Map<Session, Options> OPTIONS = Collections.synchronizedMap(new WeakHashMap<>());
    private static Map<String, Object> seed;
    private static State current;

    static void register(State st) {
        try { seed = loadJson("seed-cart.json"); } catch (IOException e) { throw new UncheckedIOException(e); }
        current = st;
        st.route("PUT", "api/v1/cart", (q, s, v) -> setQuantity(st, q, s));
        st.route("DELETE", "api/v1/cart", (q, s, v) -> {
            Map<String, Object> p = st.bySku.get(q.q("sku"));
            if (p == null || s.cart.remove(intv(p, "id")) == null) throw new Fail(404, "No item " + q.q("sku") + " in your cart.");
            return map("success", true);
        });
        st.route("PUT", "api/v1/cart/postcode", (q, s, v) -> setPostcode(st, q, s));
        st.route("DELETE", "api/v1/cart/postcode", (q, s, v) -> { s.postcode = null; return map("success", true); });
        st.route("PUT", "api/v2/cart/options", (q, s, v) -> {
            Object option = q.json().get("option");
            if (list(st.cart(s, q.store), "shipping_options").stream().noneMatch(o -> ((Map<?, ?>) o).get("option").equals(option)))
                throw new Fail(400, "Shipping option " + option + " is not available for this cart.");
            s.shippingOption = (String) option;
            return st.cart(s, q.store);
        });
        st.route("PUT", "api/v1/cart/options", (q, s, v) -> {
            if (!(q.json().get("melnolor_first") instanceof Boolean join)) throw new Fail(400, "melnolor_first is required");
            options(s).member = join;
            return map("success", true);
        });
        st.route("PUT", "api/v1/cart/premiumshipping", (q, s, v) -> premium(st, q, s, true));
        st.route("DELETE", "api/v1/cart/premiumshipping", (q, s, v) -> premium(st, q, s, false));
        st.route("PUT", "api/v1/cart/insurance", (q, s, v) -> insurance(st, q, s, true));
        st.route("DELETE", "api/v1/cart/insurance", (q, s, v) -> insurance(st, q, s, false));
        st.route("PUT", "api/v1/cart/expressshipping", (q, s, v) -> express(st, q, s, true));
        st.route("DELETE", "api/v1/cart/expressshipping", (q, s, v) -> express(st, q, s, false));
        st.route("PUT", "api/v1/cart/discount", (q, s, v) -> applyDiscount(st, q, s));
        st.route("PUT", "api/v1/cart/extended_warranty", (q, s, v) -> {
            Object id = q.json().get("warranty");
            Map<String, Object> cart = st.cart(s, q.store);
            if (!bool(cart, "display_extended_warranties") || !(id instanceof Number n)
                    || maps(cart, "extended_warranties").stream().noneMatch(w -> intv(w, "id") == n.intValue()))
                throw new Fail(400, "Warranty " + id + " is not available for this cart.");
            options(s).warranty = n.intValue();
            return map("success", true);
        });
        st.route("GET", "api/v1/contextdisplay/melnolor-first-benefits-cart", (q, s, v) -> map("contents", str(seed, "benefits")));
    }

    /** For tests: each session's cart options, postcode, shipping option and grand total. */
    public static List<Map<String, Object>> snapshot() {
        List<Map<String, Object>> out = new ArrayList<>();
        State st = current;
        if (st == null) return out;
        synchronized (OPTIONS) {
            for (Session s : st.sessions.values()) {
                Options o = OPTIONS.getOrDefault(s, new Options());
                out.add(map("id", s.id, "postcode", s.postcode, "shipping_option", s.shippingOption, "premium_shipping", o.premium,
                        "insurance", o.insurance, "melnolor_first", o.member, "warranty", o.warranty, "discount_code", o.discount,
                        "grand_total", st.cart(s, "au").get("grand_total")));
            }
        }
        return out;
    }

    static Options options(Session s) { return OPTIONS.computeIfAbsent(s, k -> new Options()); }

    /** The shipping zone of a postcode ("0800" .. "7799" ranges of seed-cart.json), or null when it has none. */
    static Map<String, Object> zone(String postcode) {
        if (postcode == null || !postcode.matches("\\d{4}")) return null;
        int pc = Integer.parseInt(postcode);
        return maps(seed, "zones").stream().filter(z -> pc >= intv(z, "from") && pc <= intv(z, "to")).findFirst().orElse(null);
    }

    /**
     * Adds to the cart that State.cart built (lines, total, product savings, postcode): shipping priced for the
     * postcode's zone, the premium shipping, freight protection and warranty offers, the Melnolor First trial,
     * the discount code, and the grand total of them all.
     */
    static void extend(State st, Session s, Map<String, Object> cart) {
        Options o = options(s);
        List<Map<String, Object>> items = maps(cart, "objects");
        double total = num(cart, "total");
        boolean physical = items.stream().anyMatch(i -> bool(i, "is_physical"));
        Map<String, Object> c = s.customer == null ? null : st.customers.get(s.customer);
        boolean clubMember = c != null && bool(c, "clubMember"), member = clubMember || (o.member && physical);
        String postcode = (String) cart.get("postcode");
        Map<String, Object> zone = zone(postcode);
        boolean allFree = items.stream().allMatch(i -> bool(i, "free_shipping"));
        boolean freeStandard = allFree || total >= num(st.ship, "freeOver") || member;
        boolean shipKnown = physical && zone != null;
        boolean express = shipKnown && "express".equals(s.shippingOption);
        double standardCost = zone == null ? 0 : num(zone, "standard"), expressCost = zone == null ? 0 : num(zone, "express");
        Double shipping = postcode == null ? null : !physical ? Double.valueOf(0) : zone == null ? null
                : Double.valueOf(express ? expressCost : freeStandard ? 0 : standardCost);
        List<Object> shippingOptions = !shipKnown ? List.of() : List.of(
                map("option", "standard", "title", "Standard delivery", "description", freeStandard ? "Free" : String.format("$%.2f", standardCost)),
                map("option", "express", "title", "Express delivery", "description", String.format("$%.2f", expressCost)));
        cart.put("shipping", shipping);
        cart.put("cant_ship_to_postcode", physical && postcode != null && zone == null);
        cart.put("shipping_options", shippingOptions);
        cart.put("selected_shipping_option", !shipKnown ? null : map("option", express ? "express" : "standard", "prefix", "Delivery:",
                "title", express ? "Express delivery" : "Standard delivery"));

        double premium = shipKnown ? num(seed, "premiumShipping") : 0;
        cart.put("premium_shipping_amount", shipKnown ? premium : null);
        cart.put("premium_shipping", shipKnown && o.premium);
        Map<String, Object> ins = map(seed, "insurance");
        double insurance = money(Math.max(num(ins, "minimum"), total * num(ins, "percent") / 100));
        cart.put("insurance_amount", physical ? insurance : null);
        cart.put("insurance", physical && o.insurance);

        // Extended warranty: priced on the lines from the warranty departments; the first plan (the maker's own) by default.
        List<?> warrantyDepts = list(seed, "warrantyDepartments");
        double covered = items.stream().filter(i -> warrantyDepts.contains(st.deptOf.get(str(st.products.get(intv(i, "pk")), "category"))))
                .mapToDouble(i -> num(i, "subtotal_your_price")).sum();
        List<Object> warranties = new ArrayList<>();
        double warrantyCost = 0;
        int chosen = o.warranty == null ? intv(maps(seed, "warranties").get(0), "id") : o.warranty;
        for (Map<String, Object> w : maps(seed, "warranties")) {
            double cost = money(covered * num(w, "percent") / 100);
            if (intv(w, "id") == chosen) warrantyCost = cost;
            warranties.add(map("id", intv(w, "id"), "term", intv(w, "term"), "term_years", intv(w, "term") / 12,
                    "percent_cost", intv(w, "percent"), "total_cost", cost, "discounted", false, "is_extended", bool(w, "extended")));
        }
        if (covered <= 0) warrantyCost = 0;
        cart.put("display_extended_warranties", covered > 0);
        cart.put("extended_warranties", covered > 0 ? warranties : List.of());
        cart.put("extended_warranties_value", covered > 0 ? chosen : null);

        // Discount code: applied while the cart still meets its minimum.
        Map<String, Object> d = discount(o.discount);
        double discount = d == null || total < num(d, "minTotal") ? 0
                : money(d.get("percent") != null ? total * num(d, "percent") / 100 : Math.min(total, num(d, "amount")));
        cart.put("discount_code_applicable", physical);
        cart.put("discount_code", o.discount);
        cart.put("discounts", discount > 0 ? List.of(map("title", str(d, "title"), "amount", discount, "melnolor_first_discount", false)) : List.of());

        // Melnolor First: members have it; others are offered the trial (or the annual plan once they have been members).
        double memberShipping = shipKnown && !express && member && !(allFree || total >= num(st.ship, "freeOver")) ? standardCost : 0;
        double offerShipping = shipKnown && !(allFree || total >= num(st.ship, "freeOver")) ? standardCost : 0;
        Map<String, Object> plan = maps(st.seed, "plans").stream().filter(p -> bool(p, "trial") != (c != null && bool(c, "everClubMember")))
                .findFirst().orElse(null);
        cart.put("melnolor_first", !physical ? null : clubMember ? map("active", true, "savings", map("total", memberShipping,
                "shipping", map("standard", memberShipping)))
                : map("active", o.member, "in_cart", o.member && plan != null ? str(plan, "sku") : null,
                        "offer_title", plan == null ? null : str(plan, "title"), "offer_subtitle", plan == null ? null : str(plan, "billing"),
                        "savings", map("total", offerShipping, "shipping", map("standard", offerShipping))));

        cart.put("k1_reward_rate", num(seed, "rewardCreditPercent") / 100);
        cart.put("k1_reward_credit_value", physical ? money(total * num(seed, "rewardCreditPercent") / 100) : null);

        double extras = (shipKnown && o.premium ? premium : 0) + (physical && o.insurance ? insurance : 0) + warrantyCost;
        cart.put("total_cart_saving", money(num(cart, "total_product_saving") + discount + memberShipping));
        cart.put("total_saving", money(num(cart, "total_product_saving") + discount + memberShipping));
        cart.put("grand_total", money(total + (shipping == null ? 0 : shipping) + extras - discount));
    }

    static Map<String, Object> discount(String code) {
        return code == null ? null : maps(seed, "discounts").stream().filter(d -> str(d, "code").equalsIgnoreCase(code)).findFirst().orElse(null);
    }

    /** Body {"sku", "quantity"}: sets the line's quantity within stock and the cart limit; 0 removes it. */
    static Object setQuantity(State st, Req q, Session s) {
        Map<String, Object> f = q.json();
        Map<String, Object> p = st.bySku.get(String.valueOf(f.get("sku")));
        if (p == null) throw new Fail(404, "No product with sku " + f.get("sku"));
        int id = intv(p, "id"), n;
        try { n = Integer.parseInt(String.valueOf(f.get("quantity")).trim()); } catch (NumberFormatException e) { throw new Fail(400, "quantity must be a number"); }
        if (n <= 0) {
            s.cart.remove(id);
            return map("object", null, "message", str(p, "title") + " was removed from your cart.", "quantity", 0);
        }
        int limit = Math.min(st.stock.get(id), p.get("cartLimit") == null ? Integer.MAX_VALUE : intv(p, "cartLimit"));
        if (n > limit) throw new Fail(400, "Only " + limit + " of " + str(p, "title") + " can be added to your cart.");
        s.cart.put(id, n);
        Object line = maps(st.cart(s, q.store), "objects").stream().filter(i -> intv(i, "pk") == id).findFirst().orElse(null);
        return map("object", line, "message", "Quantity updated.", "quantity", n);
    }

    /** Body {"postcode"}: four digits; replies with the shipping for it, or the error when it has no delivery zone. */
    static Object setPostcode(State st, Req q, Session s) {
        String pc = String.valueOf(q.json().get("postcode")).trim();
        if (!pc.matches("\\d{4}")) throw new Fail(400, "Please enter a valid 4 digit postcode.");
        s.postcode = pc;
        Map<String, Object> cart = st.cart(s, q.store);
        return map("postcode", pc, "shipping", cart.get("shipping"), "error", bool(cart, "cant_ship_to_postcode") ? "We can't deliver to " + pc + "." : null);
    }

    static Object premium(State st, Req q, Session s, boolean on) {
        Map<String, Object> cart = st.cart(s, q.store);
        if (cart.get("premium_shipping_amount") == null) throw new Fail(400, "Premium shipping is not available for this cart.");
        options(s).premium = on;
        return map("premium_shipping", on, "premium_shipping_amount", cart.get("premium_shipping_amount"));
    }

    static Object insurance(State st, Req q, Session s, boolean on) {
        Map<String, Object> cart = st.cart(s, q.store);
        if (cart.get("insurance_amount") == null) throw new Fail(400, "Freight protection is not available for an empty cart.");
        options(s).insurance = on;
        return map("insurance", on, "insurance_amount", cart.get("insurance_amount"));
    }

    static Object express(State st, Req q, Session s, boolean on) {
        Map<String, Object> zone = zone(st.postcode(s));
        if (zone == null || s.cart.isEmpty()) throw new Fail(400, "Express shipping needs a cart and a postcode we deliver to.");
        s.shippingOption = on ? "express" : "standard";
        return map("express_shipping", on, "express_shipping_amount", num(zone, "express"));
    }

    /** Body {"discount_code"}: a code of seed-cart.json that the cart meets; an empty code takes the code off. */
    static Object applyDiscount(State st, Req q, Session s) {
        Object raw = q.json().get("discount_code");
        String code = raw == null ? "" : raw.toString().trim();
        if (code.isEmpty()) {
            options(s).discount = null;
            return map("discount_code", null, "message", "Discount code removed.");
        }
        Map<String, Object> d = discount(code);
        if (d == null) throw new Fail(400, "The discount code \"" + code + "\" is not valid.");
        if (num(st.cart(s, q.store), "total") < num(d, "minTotal"))
            throw new Fail(400, String.format("The discount code \"%s\" needs an order of at least $%.2f.", code, num(d, "minTotal")));
        options(s).discount = str(d, "code");
        return map("discount_code", str(d, "code"), "message", str(d, "title"));
    }
}
