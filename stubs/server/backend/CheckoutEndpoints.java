/*
 * Backend stand-in, checkout part (not the real service): the session's order made from its cart (order/new/mobile,
 * order GET/POST, date of birth), its payment (order/payment, retry_payment) and restore link, collection points
 * near a place, suburb suggestions, the checkout disclaimer and the payment gateways' session tokens. Seed data:
 * seed-checkout.json (collection points, suburbs, age-checked skus, the checkout disclaimer).
 * Payments stand in for outside services (card gateway, PayPal/Braintree, Google Pay, Klarna, Afterpay, 3-D Secure):
 * every payment is declined unless a test's own call approves its gateway (approvePayments); only an approved
 * payment places the order (State.addOrder, the shared orders store) and empties the cart. Account credit is the shop's
 * own money: it is taken up to the customer's balance, and an order it covers is placed.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Req;
import backend.BackendServer.Session;
import backend.BackendServer.State;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeParseException;
import java.util.*;

import static backend.BackendServer.*;

public final class CheckoutEndpoints {
    private static final Set<String> approved = new HashSet<>();
    private static CheckoutEndpoints current;

    private final State st;
    private final Map<String, Object> seed;
    private final Map<String, Map<String, Object>> orders = new HashMap<>();    // session id -> open order
    private final Map<String, Map<String, Object>> restorable = new HashMap<>(); // order code -> its order, for the restore link
    private final String adyenKey;
    private int next = 5000001;

    private CheckoutEndpoints(State st) {
        this.st = st;
        try {
            seed = loadJson("seed-checkout.json");
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            RSAPublicKey k = (RSAPublicKey) g.generateKeyPair().getPublic();
            adyenKey = k.getPublicExponent().toString(16).toUpperCase(Locale.ROOT) + "|" + k.getModulus().toString(16).toUpperCase(Locale.ROOT);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(State st) {
        CheckoutEndpoints c = current = new CheckoutEndpoints(st);
        synchronized (approved) { approved.clear(); } // a test's approvals last for its own stand-in run
        st.route("GET", "api/v1/order/new/mobile", c::newOrder);
        st.route("GET", "api/v1/order", (q, s, v) -> c.order(q, c.open(s)));
        st.route("POST", "api/v1/order", c::updateOrder);
        st.route("POST", "api/v1/order/update_order_dob", c::updateDob);
        st.route("POST", "api/v1/order/payment", c::payment);
        st.route("POST", "api/v1/order/retry_payment", c::retryPayment);
        st.route("GET", "order/payment/{gateway}/return", c::paymentReturn);
        st.route("POST", "api/v1/order/restore", c::restore);
        st.route("GET", "api/v1/collection_points", c::collectionPoints);
        st.route("GET", "api/v1/address/search/{suburb}", c::suburbs);
        st.route("GET", "api/v1/contextdisplay/click-consent-checkout", (q, s, v) -> map("contents", str(c.seed, "disclaimer")));
        st.route("GET", "api/v1/braintree_gateway/{gateway}/client_token", (q, s, v) -> map("client_token", c.gatewayToken(s, v.get("gateway"))));
        st.route("GET", "order/gateway/{gateway}/session", (q, s, v) -> map("client_token", c.gatewayToken(s, v.get("gateway"))));
    }

    // ---------------------------------------------------------------- test hooks

    /** For tests: payments through these gateways (by slug, e.g. "adyen", "klarna") are approved until the stand-in stops; none by default. */
    public static void approvePayments(String... gateways) {
        synchronized (approved) { approved.addAll(List.of(gateways)); }
    }

    /** For tests: what the stand-in holds for the checkout: the open orders (with the payments tried) and the placed orders. */
    public static Map<String, Object> snapshot() {
        CheckoutEndpoints c = current;
        if (c == null) return Map.of();
        synchronized (c.st) {
            List<Object> open = new ArrayList<>();
            for (Map<String, Object> o : c.orders.values()) open.add(new LinkedHashMap<>(o));
            return map("orders", open, "placed", new ArrayList<>(c.st.orders));
        }
    }

    /** For tests: the customer's address book as the stand-in holds it. */
    public static List<Map<String, Object>> savedAddresses(String email) {
        return maps(current.st.customers.get(email), "addresses");
    }

    // ---------------------------------------------------------------- orders

    /** A new order from the session's cart (the signed-in customer's first saved address and e-mail filled in). */
    Object newOrder(Req q, Session s, Map<String, String> v) {
        if (s.cart.isEmpty()) throw new Fail(400, "Your cart is empty.");
        Map<String, Object> c = s.customer == null ? null : st.customers.get(s.customer);
        Map<String, Object> o = map("order_code", "M" + next++, "customer", s.customer, "email", c == null ? null : str(c, "email"),
                "state", "Pending", "lines", new LinkedHashMap<>(s.cart), "payments", new ArrayList<>(), "tried", new ArrayList<>());
        List<Map<String, Object>> saved = c == null ? List.of() : maps(c, "addresses");
        if (!saved.isEmpty()) setAddress(o, saved.get(0));
        orders.put(s.id, o);
        return order(q, o);
    }

    Map<String, Object> open(Session s) {
        Map<String, Object> o = orders.get(s.id);
        if (o == null) throw new Fail(404, "You have no open order.");
        return o;
    }

    static final List<String> ADDRESS = List.of("full_name", "company_name", "address", "address2", "address_suburb", "address_state",
            "address_postcode", "address_country", "phone", "opening_hours");

    void setAddress(Map<String, Object> o, Map<String, ?> a) {
        for (String k : ADDRESS) if (a.containsKey(k)) o.put(k, a.get(k) == null ? "" : String.valueOf(a.get(k)));
    }

    /** Form fields: the delivery address (collection point included) and e-mail; "Address Fixed" and paid orders keep theirs. */
    Object updateOrder(Req q, Session s, Map<String, String> v) {
        Map<String, Object> o = open(s);
        Map<String, String> f = q.form();
        if (Set.of("Paid", "Address Fixed").contains(str(o, "state"))) throw new Fail(400, "This order's delivery address can no longer be changed.");
        String postcode = f.getOrDefault("address_postcode", str(o, "address_postcode"));
        if (postcode != null && !postcode.isEmpty() && !postcode.matches("\\d{4}")) throw new Fail(400, "Please enter a valid 4 digit postcode.");
        if (f.containsKey("email") && !f.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Please enter a valid email address.");
        setAddress(o, f);
        if (f.containsKey("email")) o.put("email", f.get("email"));
        return order(q, o);
    }

    /** Body date_of_birth=YYYY-MM-DD: stored on the order; under 18 is refused when an item needs the age check. */
    Object updateDob(Req q, Session s, Map<String, String> v) {
        Map<String, Object> o = open(s);
        String dob = q.form().get("date_of_birth");
        LocalDate d;
        try { d = LocalDate.parse(String.valueOf(dob)); } catch (DateTimeParseException e) { throw new Fail(400, "Please enter a valid date of birth."); }
        if (ageChecked(o) && Period.between(d, LocalDate.now()).getYears() < 18) throw new Fail(400, "You must be 18 or over to buy this item.");
        o.put("customer_date_of_birth", d.toString());
        return order(q, o);
    }

    boolean ageChecked(Map<String, Object> o) {
        List<?> skus = list(seed, "ageCheckedSkus");
        return lines(o).keySet().stream().anyMatch(id -> skus.contains(str(st.products.get(id), "sku")));
    }

    @SuppressWarnings("unchecked")
    static Map<Integer, Integer> lines(Map<String, Object> o) { return (Map<Integer, Integer>) o.get("lines"); }

    /** The order as RefactorOrder reads it: "data" (OrderData), "gateways" (by "name" label), "messages". */
    Map<String, Object> order(Req q, Map<String, Object> o) {
        Session probe = new Session("order");
        probe.customer = (String) o.get("customer");   // a member's free standard shipping, as in the cart
        probe.cart.putAll(lines(o));
        String postcode = str(o, "address_postcode");
        probe.postcode = postcode == null || postcode.isEmpty() ? null : postcode;
        Map<String, Object> cart = st.cart(probe, q.store);
        List<Object> items = new ArrayList<>(), bundles = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : lines(o).entrySet()) {
            Map<String, Object> p = st.item(e.getKey());
            items.add(map("sku", str(p, "sku"), "product", e.getKey(), "description", str(p, "title"), "quantity", e.getValue(),
                    "price", num(p, "price"), "image", st.imageUrl(p), "brand", st.brandTitle(str(p, "brand")),
                    "category", st.categoryTitle(str(p, "category")), "handling", 1));
            bundles.add(map("id", e.getKey(), "sku", str(p, "sku"), "quantity", e.getValue(), "description", str(p, "title"),
                    "price", num(p, "price"), "discount", 0.0, "brand", st.brandTitle(str(p, "brand")), "category", st.categoryTitle(str(p, "category"))));
        }
        double itemsTotal = num(cart, "total"), shipping = cart.get("shipping") == null ? 0 : num(cart, "shipping");
        double total = money(itemsTotal + shipping), paid = "Paid".equals(str(o, "state")) ? total : paid(o);
        o.put("total", total);
        Map<String, Object> data = map("order_code", str(o, "order_code"), "email", str(o, "email"), "state", str(o, "state"),
                "order_items", items, "line_items_with_bundles", bundles, "itemsTotal", itemsTotal, "shipping", shipping,
                "total", total, "total_paid", paid, "tax_total", money(total / 11), "insurance", 0.0, "payments", o.get("payments"),
                "has_age_check", ageChecked(o), "customer_date_of_birth", o.get("customer_date_of_birth"), "discounts", List.of(),
                "can_ship_to_pobox", true);
        for (String k : ADDRESS) if (o.containsKey(k) && !"opening_hours".equals(k)) data.put(k, o.get(k));
        List<Object> messages = new ArrayList<>();
        if (o.get("message") != null) messages.add(map("message", o.get("message")));
        return map("data", data, "gateways", gateways(o, total - paid), "messages", messages, "default_country", "AU");
    }

    /** The gateways an order may pay through; a customer's store credit as "credit"; the zero gateway when nothing is owed. */
    List<Object> gateways(Map<String, Object> o, double owing) {
        if (owing <= 0) return List.of(map("name", "null", "slug", "zero", "extra_data", map(), "supports_prefill", false));
        List<Object> out = new ArrayList<>(List.of(
                map("name", "adyen", "slug", "adyen", "extra_data", map("public_key", adyenKey), "supports_prefill", true),
                map("name", "braintree", "slug", "braintree-paypal", "extra_data", map("currency", "AUD", "paylater_available", false), "supports_prefill", false),
                map("name", "klarna", "slug", "klarna", "extra_data", map(), "supports_prefill", false),
                map("name", "afterpay", "slug", "afterpay", "extra_data", map("env", "sandbox", "country_code", "AU"), "supports_prefill", false),
                map("name", "zippay", "slug", "zippay", "extra_data", map(), "supports_prefill", false)));
        Map<String, Object> c = o.get("customer") == null ? null : st.customers.get(str(o, "customer"));
        if (c != null && num(c, "credit") > 0)
            out.add(map("name", "credit", "slug", "credit", "extra_data", map("applicable_balance", Math.min(num(c, "credit"), owing)), "supports_prefill", false));
        return out;
    }

    // ---------------------------------------------------------------- payment

    /**
     * Form fields: gateway (slug), order_code and the gateway's own (encrypted card, token_id, authorization_token, points).
     * Declined unless a test approved the gateway; an approved payment places the order and empties the cart.
     */
    Object payment(Req q, Session s, Map<String, String> v) {
        Map<String, Object> o = open(s);
        Map<String, String> f = q.form();
        String gateway = f.get("gateway");
        if (gateway == null || gateway.isEmpty()) throw new Fail(400, "gateway is required");
        if (f.get("order_code") != null && !f.get("order_code").equals(str(o, "order_code"))) throw new Fail(400, "That order is no longer open.");
        if ("Paid".equals(str(o, "state"))) throw new Fail(400, "This order has already been paid.");
        if (ageChecked(o) && o.get("customer_date_of_birth") == null) throw new Fail(400, "Please enter your date of birth.");
        if (str(o, "address_postcode") == null || str(o, "address_postcode").isEmpty()) throw new Fail(400, "Please enter a delivery address.");
        o.remove("message");
        Map<String, Object> body = order(q, o);
        double total = num(o, "total");
        @SuppressWarnings("unchecked") List<Object> tried = (List<Object>) o.get("tried");
        if (WEB.contains(gateway)) {
            // A web payment: the shopper pays on the gateway's page, which returns to paymentReturn.
            String token = st.token();
            o.put("web", map("gateway", gateway, "token", token));
            tried.add(map("gateway", gateway, "started", true));
            return map("gateway_result", "redirect", "token", token, "order_state", body, "order_code", str(o, "order_code"),
                    "url", st.base.replace("127.0.0.1", "localhost") + gateway + "/checkout/" + token + "/");
        }
        Map<String, Object> c = o.get("customer") == null ? null : st.customers.get(str(o, "customer"));
        if ("credit".equals(gateway) && c != null && num(c, "credit") > 0) {
            // The shop's own money: the balance pays what it can; the order is placed once nothing is owed.
            double owing = money(total - paid(o)), amount = Math.min(num(c, "credit"), owing);
            c.put("credit", money(num(c, "credit") - amount));
            tried.add(map("gateway", gateway, "approved", true, "amount", amount));
            if (amount < owing) pay(o, amount, gateway);
            else place(q, s, o, gateway);
            o.put("last", map("approved", true, "gateway_result", "approved", "amount", amount, "order_state", order(q, o), "order_code", str(o, "order_code")));
            return o.get("last");
        }
        boolean ok = "zero".equals(gateway) && total == 0;
        synchronized (approved) { ok |= approved.contains(gateway); }
        tried.add(map("gateway", gateway, "approved", ok));
        if (!ok) {
            // The answer's error, and the order's message (where account credit's answer carries it).
            o.put("message", "Your payment was declined. Please try another payment method.");
            o.put("last", map("approved", false, "gateway_result", "declined", "error", o.get("message"),
                    "order_state", order(q, o), "order_code", str(o, "order_code")));
            return o.get("last");
        }
        place(q, s, o, gateway);
        o.put("last", map("approved", true, "gateway_result", "approved", "amount", total, "order_state", order(q, o), "order_code", str(o, "order_code")));
        return o.get("last");
    }

    static final Set<String> WEB = Set.of("afterpay", "zippay", "latitudepay");

    @SuppressWarnings("unchecked")
    static List<Object> payments(Map<String, Object> o) { return (List<Object>) o.get("payments"); }

    /** An approved payment of amount through gateway joins the order's payments. */
    void pay(Map<String, Object> o, double amount, String gateway) {
        payments(o).add(map("amount", amount, "gateway", gateway, "created", LocalDate.now().toString(), "status", "approved", "reference", st.token()));
    }

    /** What the order's payments (account credit taken earlier, say) have paid so far. */
    @SuppressWarnings("unchecked")
    static double paid(Map<String, Object> o) {
        return money(payments(o).stream().mapToDouble(p -> num((Map<String, Object>) p, "amount")).sum());
    }

    /** The order is paid (the gateway pays what is still owed): it joins the shared orders store under its code, and the cart empties. */
    void place(Req q, Session s, Map<String, Object> o, String gateway) {
        pay(o, money(num(o, "total") - paid(o)), gateway);
        o.put("state", "Paid");
        Map<String, Object> address = new LinkedHashMap<>();
        for (String k : ADDRESS) if (o.get(k) != null) address.put(k, o.get(k));
        @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) order(q, o).get("data");
        Map<String, Object> placed = st.addOrder(str(o, "customer"), lines(o), address, num(data, "shipping"), gateway);
        placed.put("code", str(o, "order_code"));
        restorable.remove(str(o, "order_code"));
        s.cart.clear();
    }

    /**
     * The web payment page's return to the shop (?token=…&status=success|cancelled): paid when the page reports success
     * for the order's pending web payment and a test approved its gateway; redirects to the confirmation page, else
     * back to the payment page with a message on the order.
     */
    Object paymentReturn(Req q, Session s, Map<String, String> v) {
        Map<String, Object> o = open(s);
        @SuppressWarnings("unchecked") Map<String, Object> web = (Map<String, Object>) o.get("web");
        String gateway = v.get("gateway");
        boolean ok = web != null && gateway.equals(str(web, "gateway")) && str(web, "token").equals(q.q("token"))
                && "success".equalsIgnoreCase(q.q("status")) && !"Paid".equals(str(o, "state"));
        synchronized (approved) { ok &= approved.contains(gateway); }
        o.remove("web");
        if (ok) place(q, s, o, gateway);
        else o.put("message", "Your payment was not completed. Please try another payment method.");
        BackendServer.Reply r = BackendServer.Reply.of(302, map());
        r.headers.put("Location", "/" + q.store + (ok ? "/order/confirm/" : "/order/payment/"));
        return r;
    }

    /** The last payment's answer again (the app asks while a gateway says "retry"). */
    Object retryPayment(Req q, Session s, Map<String, String> v) {
        Object last = open(s).get("last");
        if (last == null) throw new Fail(400, "There is no payment to retry.");
        return last;
    }

    /** The restore link's fields (order_code, salt, key): the unpaid order comes back as the session's open order and cart. */
    Object restore(Req q, Session s, Map<String, String> v) {
        Map<String, String> f = q.form();
        Map<String, Object> o = restorable.get(f.get("order_code"));
        if (o == null || !restoreKey(o).equals(f.get("key")) || !String.valueOf(o.get("salt")).equals(f.get("salt")))
            throw new Fail(404, "Not found.");
        s.cart.clear();
        s.cart.putAll(lines(o));
        orders.put(s.id, o);
        return map("success", true);
    }

    /** For tests and the app's return link: the restore link of the session's open order (salt and key the stand-in checks). */
    public static String restoreLink(String sessionId) {
        CheckoutEndpoints c = current;
        synchronized (c.st) {
            Map<String, Object> o = c.orders.get(sessionId);
            if (o == null) return null;
            o.putIfAbsent("salt", c.st.token().substring(0, 8));
            c.restorable.put(str(o, "order_code"), o);
            return c.st.base + "au/checkout/restore/" + str(o, "order_code") + "/?salt=" + o.get("salt") + "&key=" + c.restoreKey(o);
        }
    }

    String restoreKey(Map<String, Object> o) {
        return Integer.toHexString((str(o, "order_code") + ":" + o.get("salt")).hashCode() & 0x7fffffff);
    }

    /** A session token for a gateway's own client (Braintree, Klarna), for orders that can pay through it. */
    String gatewayToken(Session s, String gateway) {
        Map<String, Object> o = open(s);
        if (gateways(o, num(o, "total")).stream().noneMatch(g -> gateway.equals(str((Map<String, Object>) g, "slug"))))
            throw new Fail(404, "No gateway " + gateway);
        return "sandbox_" + st.token().substring(0, 8) + "_" + gateway;
    }

    // ---------------------------------------------------------------- places

    /** Seeded collection points within 20 km of latitude / longitude, nearest first, each with its "distance" in km. */
    Object collectionPoints(Req q, Session s, Map<String, String> v) {
        double lat, lng;
        try { lat = Double.parseDouble(q.q("latitude")); lng = Double.parseDouble(q.q("longitude")); }
        catch (NullPointerException | NumberFormatException e) { throw new Fail(400, "latitude and longitude are required"); }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : maps(seed, "collectionPoints")) {
            double km = km(lat, lng, num(p, "latitude"), num(p, "longitude"));
            if (km > 20) continue;
            Map<String, Object> m = new LinkedHashMap<>(p);
            m.remove("latitude");
            m.remove("longitude");
            m.put("distance", Math.round(km * 10) / 10.0);
            out.add(m);
        }
        out.sort(Comparator.comparingDouble(m -> num(m, "distance")));
        return out;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Suburbs whose name or postcode starts with the text (case-insensitive), at most ten. */
    Object suburbs(Req q, Session s, Map<String, String> v) {
        String t = v.get("suburb").trim().toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> sb : maps(seed, "suburbs"))
            if (!t.isEmpty() && (str(sb, "name").toLowerCase(Locale.ROOT).startsWith(t) || str(sb, "postcode").startsWith(t)) && out.size() < 10)
                out.add(map("name", str(sb, "name"), "state", str(sb, "state"), "postcode", str(sb, "postcode")));
        return out;
    }

}
