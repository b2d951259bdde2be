/*
 * Backend stand-in (not the real service), affiliate part: each customer's affiliate shop. A customer whose
 * affiliate programme is on ("affiliateProgram") creates a shop (customers/influencer-info POST: name and details) and
 * then counts as an influencer (customers/details "is_influencer"); the shop keeps its name, details and items in their
 * order (influencers/shop-products: list, add, delete, move after another). Statistics are computed from the orders
 * placed through the shop's links (orders whose "ref_influencer" is the shop's name): each line earns the shop 5% of its
 * price, scheduled until the order is delivered, applied after, none when it is cancelled. Which customers have the
 * programme on, the seeded shops and earlier orders placed through their links come from seed-affiliate.json.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.BackendServer.Session;
import backend.BackendServer.State;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.*;

import static backend.BackendServer.*;

public final class AffiliateEndpoints {
    static final double RATE = 0.05;
    private static volatile State state;
    /** Orders placed through the seeded shops' links before the stand-in started (kept apart from the store's own orders). */
    private static List<Map<String, Object>> referred = List.of();

    private AffiliateEndpoints() {}

    static void register(State st) {
        state = st;
        Map<String, Object> seed;
        try { seed = loadJson("seed-affiliate.json"); } catch (IOException e) { throw new UncheckedIOException(e); }
        for (Map<String, Object> c : maps(seed, "newCustomers")) {
            Map<String, Object> copy = new LinkedHashMap<>(c), shop = map(c, "affiliateShop");
            if (shop != null) {
                (shop = new LinkedHashMap<>(shop)).put("items", new ArrayList<>(list(shop, "items").stream().map(i -> (Object) ((Number) i).intValue()).toList()));
                copy.put("affiliateShop", shop);
            }
            st.customers.putIfAbsent(str(c, "email"), copy);
        }
        referred = maps(seed, "orders");

        st.route("GET", "api/v1/customers/influencer-info", (q, s, v) -> info(shop(s)));
        st.route("POST", "api/v1/customers/influencer-info", AffiliateEndpoints::create);
        st.route("PATCH", "api/v1/customers/influencer-info", AffiliateEndpoints::update);
        st.route("GET", "api/v1/influencers/shop-products", AffiliateEndpoints::items);
        st.route("POST", "api/v1/influencers/shop-products", AffiliateEndpoints::addItem);
        st.route("DELETE", "api/v1/influencers/shop-products/{id}", AffiliateEndpoints::removeItem);
        st.route("POST", "api/v1/influencers/shop-products/{id}/move-after/{after}", AffiliateEndpoints::moveAfter);
        st.route("GET", "api/influencers/statistics", AffiliateEndpoints::statistics);
    }

    /** The shop of a customer (name, details, item ids in order), or null; a copy, for tests. */
    public static Map<String, Object> shopOf(String email) {
        Map<String, Object> c = state == null ? null : state.customers.get(email);
        Map<String, Object> shop = c == null ? null : map(c, "affiliateShop");
        if (shop == null) return null;
        Map<String, Object> out = new LinkedHashMap<>(shop);
        out.put("items", new ArrayList<>(list(shop, "items")));
        return out;
    }

    private static Map<String, Object> customer(Session s) {
        Map<String, Object> c = s.customer == null ? null : state.customers.get(s.customer);
        if (c == null) throw new Fail(401, "Authentication credentials were not provided.");
        return c;
    }

    private static Map<String, Object> shop(Session s) {
        Map<String, Object> shop = map(customer(s), "affiliateShop");
        if (shop == null) throw new Fail(404, "You have no affiliate shop.");
        return shop;
    }

    private static Object info(Map<String, Object> shop) { return map("username", str(shop, "username"), "description", str(shop, "description")); }

    /** RestActivateAffiliateRequest: opens the customer's shop; the name must be free. */
    static Object create(Req q, Session s, Map<String, String> v) {
        Map<String, Object> c = customer(s), body = q.json();
        if (!bool(c, "affiliateProgram")) throw new Fail(400, "The affiliate programme is not available for this account.");
        if (c.get("affiliateShop") != null) throw new Fail(400, "You already have an affiliate shop.");
        String name = str(body, "display_name") == null ? "" : str(body, "display_name").trim();
        if (name.isEmpty()) throw new Fail(400, "This field may not be blank.");
        if (taken(name, null)) return fail("Influencer with this username already exists.");
        c.put("affiliateShop", map("username", name, "description", str(body, "description") == null ? "" : str(body, "description"), "items", new ArrayList<>()));
        return map("username", name);
    }

    /** AffiliateShopInfo: new name and details; the name must stay free. */
    static Object update(Req q, Session s, Map<String, String> v) {
        Map<String, Object> shop = shop(s), body = q.json();
        String name = str(body, "username") == null ? "" : str(body, "username").trim();
        if (name.isEmpty()) throw new Fail(400, "This field may not be blank.");
        if (taken(name, shop)) return fail("Influencer with this username already exists.");
        shop.put("username", name);
        if (body.containsKey("description")) shop.put("description", str(body, "description") == null ? "" : str(body, "description"));
        return info(shop);
    }

    /** The shop's products, in the shop's order (AffiliateShopItems "results"). */
    static Object items(Req q, Session s, Map<String, String> v) {
        List<?> ids = list(shop(s), "items");
        int offset = q.qi("offset", 0), limit = q.qi("limit", 20);
        List<Object> out = new ArrayList<>();
        for (int i = offset; i < ids.size() && out.size() < limit; i++) {
            Map<String, Object> p = state.products.get(((Number) ids.get(i)).intValue());
            if (p != null) out.add(state.product(p, q.store));
        }
        return map("count", ids.size(), "results", out);
    }

    static Object addItem(Req q, Session s, Map<String, String> v) {
        List<Object> ids = items(shop(s));
        Map<String, Object> p = state.productById(str(q.json(), "storeproduct"));
        if (p == null) throw new Fail(400, "No such product.");
        Integer id = intv(p, "id");
        if (!ids.contains(id)) ids.add(0, id);
        return map("storeproduct", id);
    }

    static Object removeItem(Req q, Session s, Map<String, String> v) {
        if (!items(shop(s)).remove((Object) Integer.valueOf(v.get("id")))) throw new Fail(404, "Not in your shop.");
        return map("success", true);
    }

    /** Moves item {id} to just after item {after}. */
    static Object moveAfter(Req q, Session s, Map<String, String> v) {
        List<Object> ids = items(shop(s));
        Integer id = Integer.valueOf(v.get("id")), after = Integer.valueOf(v.get("after"));
        if (!ids.contains(id) || !ids.contains(after)) throw new Fail(404, "Not in your shop.");
        ids.remove(id);
        ids.add(ids.indexOf(after) + 1, id);
        return map("success", true);
    }

    /** AffiliateShopStatistics from the orders placed through the shop's links. */
    static Object statistics(Req q, Session s, Map<String, String> v) {
        Map<String, Object> c = customer(s), shop = shop(s);
        double scheduled = 0, applied = 0;
        List<Object> history = new ArrayList<>();
        List<Map<String, Object>> orders = new ArrayList<>(referred);
        orders.addAll(state.orders);
        for (Map<String, Object> o : orders) {
            if (!str(shop, "username").equals(str(o, "ref_influencer"))) continue;
            String status = switch (String.valueOf(o.get("status"))) {
                case "cancelled" -> "cancelled";
                case "delivered", "complete" -> "applied";
                default -> "scheduled";
            };
            String created = str(o, "created");
            if (created.length() == 10) created += "T00:00:00";
            for (Map<String, Object> l : maps(o, "lines")) {
                double value = money(num(l, "price") * intv(l, "quantity") * RATE);
                if (status.equals("scheduled")) scheduled += value;
                if (status.equals("applied")) applied += value;
                Map<String, Object> p = state.products.get(intv(l, "product"));
                history.add(map("value", value, "status", status, "description", (p == null ? "Product " + intv(l, "product") : str(p, "title")) + " (order " + str(o, "code") + ")",
                        "created_at", created));
            }
        }
        return map("total_credits_earned", money(scheduled + applied), "credits_used", money(Math.min(applied, num(c, "affiliateCreditUsed"))),
                "credits_scheduled", money(scheduled), "ordered_products", history);
    }

    @SuppressWarnings("unchecked")
    private static List<Object> items(Map<String, Object> shop) { return (List<Object>) shop.get("items"); }

    private static boolean taken(String name, Map<String, Object> own) {
        for (Map<String, Object> c : state.customers.values()) {
            Map<String, Object> other = map(c, "affiliateShop");
            if (other != null && other != own && name.equalsIgnoreCase(str(other, "username"))) return true;
        }
        return false;
    }

    /** The 400 reply CreateAffiliateShopErrorResponse reads ("username"). */
    private static Object fail(String username) { return Reply.of(400, map("username", username)); }
}
