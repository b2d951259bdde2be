/*
 * Backend stand-in (not the real service): the product page's endpoints. Product detail by id or slug (the list
 * product plus images and videos, features, specifications, breadcrumbs, other sellers' offers, delivery zones),
 * stock and delivery estimate for a postcode, personalisation, upsells and recommendations, paged reviews with a
 * sort order, the signed-in customer's wishlist (seed customers may carry a "wishlist" list of skus), the
 * Melnolor First modal texts (contextdisplay melnolor-first-pdp-*), back-in-stock subscriptions, quick buy and the
 * videos' placeholder clips (silent WAV).
 * Extra data: seed-product.json. State that requests change (wishlists, subscriptions) lives here; snapshot()
 * shows it to tests.
 */
package backend;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.*;

import static backend.BackendServer.*;

public final class ProductEndpoints {
    private static volatile ProductEndpoints current;

    private final State st;
    private final Map<String, Object> extra;
    /** Customer e-mail -> wishlisted product ids, most recent first. */
    private final Map<String, LinkedList<Integer>> wishlists = new HashMap<>();
    /** Back-in-stock subscriptions: {"customer": e-mail or null, "product": id}. */
    private final List<Map<String, Object>> subscriptions = new ArrayList<>();
    /** Product id -> its reviews (seed.json's, then seed-product.json's), each with a "date". */
    private final Map<Integer, List<Map<String, Object>>> reviews = new HashMap<>();

    private ProductEndpoints(State st) {
        this.st = st;
        try { extra = loadJson("seed-product.json"); } catch (java.io.IOException e) { throw new IllegalStateException(e); }
        for (Map<String, Object> c : maps(extra, "newCustomers")) st.customers.putIfAbsent(str(c, "email"), new LinkedHashMap<>(c));
        for (Map<String, Object> c : st.customers.values()) {
            LinkedList<Integer> ids = new LinkedList<>();
            for (Object sku : list(c, "wishlist")) ids.add(intv(st.bySku.get(String.valueOf(sku)), "id"));
            wishlists.put(str(c, "email"), ids);
        }
        LocalDate day = LocalDate.parse(str(extra, "reviewsFrom"));
        List<Map<String, Object>> all = new ArrayList<>(maps(st.seed, "reviews"));
        all.addAll(maps(extra, "reviews"));
        for (Map<String, Object> r : all) {   // the seed's reviews carry no date: one a day from reviewsFrom, in seed order
            Map<String, Object> copy = new LinkedHashMap<>(r);
            copy.putIfAbsent("date", day.toString());
            day = day.plusDays(1);
            reviews.computeIfAbsent(intv(r, "product"), k -> new ArrayList<>()).add(copy);
        }
    }

    static void register(State st) {
        ProductEndpoints e = current = new ProductEndpoints(st);
        st.route("GET", "api/v1/products/{idOrSlug}", e::detail);
        st.route("GET", "api/v1/products/{id}/personalise/{postcode}", e::personalise);
        st.route("GET", "api/v1/products/{id}/personalise", e::personalise);
        st.route("GET", "api/v1/products/{id}/stock_on/{postcode}", e::stockOn);
        st.route("GET", "api/v1/products/{id}/stock_on", e::stockOn);
        st.route("GET", "api/v1/products/{id}/upsells", e::upsells);
        st.route("GET", "api/v2/products/{id}/personalised_recommendations", e::recommendations);
        st.route("GET", "api/v1/reviews/{idOrSlug}", e::reviews);
        st.route("GET", "api/v1/wishlist", e::wishlist);
        st.route("POST", "api/v1/wishlist", e::addToWishlist);
        st.route("GET", "api/v1/wishlist/{id}", e::isWishlisted);
        st.route("DELETE", "api/v1/wishlist/{id}", e::removeFromWishlist);
        for (String slug : List.of("melnolor-first-pdp-modal-trial-mobile", "melnolor-first-pdp-modal-full-mobile",
                "melnolor-first-pdp-modal-terms-trial-mobile", "melnolor-first-pdp-modal-terms-full-mobile"))
            st.route("GET", "api/v1/contextdisplay/" + slug, (q, s, v) -> map("contents", str(map(extra(), "contextDisplay"), slug)));
        st.route("POST", "api/v1/events/subscribe", e::subscribe);
        st.route("POST", "api/v1/cart/quickbuy", e::quickBuy);
        st.route("GET", "media/video/{name}", e::video);
    }

    private static Map<String, Object> extra() { return current.extra; }

    /** For tests: each customer's wishlist (skus, most recent first) and the back-in-stock subscriptions. */
    public static Map<String, Object> snapshot() {
        ProductEndpoints e = current;
        if (e == null) return Map.of();
        synchronized (e) {
            Map<String, Object> w = new TreeMap<>();
            e.wishlists.forEach((c, ids) -> w.put(c, ids.stream().map(id -> str(e.st.products.get(id), "sku")).toList()));
            return map("wishlists", w, "subscriptions", new ArrayList<>(e.subscriptions));
        }
    }

    // ---------------- product detail (RefactorProduct with its extended attributes)

    Map<String, Object> find(String idOrSlug) {
        Map<String, Object> p = idOrSlug.matches("\\d{1,9}") ? st.products.get(Integer.parseInt(idOrSlug)) : st.bySlug.get(idOrSlug);
        if (p == null) throw new Fail(404, "No product " + idOrSlug);
        return p;
    }

    Object detail(Req q, Session s, Map<String, String> v) {
        Map<String, Object> p = find(v.get("idOrSlug")), more = map(map(extra, "details"), str(p, "sku"));
        Map<String, Object> m = st.product(p, q.store);
        String dept = st.dept(p);
        m.put("breadcrumbs", List.of(map("title", str(st.departments.get(dept), "title"), "url", m.get("department_url")),
                map("title", st.categoryTitle(str(p, "category")), "url", m.get("category_url"))));
        m.put("sub_title", st.brandTitle(str(p, "brand")));
        List<Object> media = new ArrayList<>();
        media.add(map("image", st.imageUrl(p), "thumbnail", st.imageUrl(p), "video", null));
        if (more != null) {
            for (int i = 2; i <= intv(more, "images"); i++) {
                String url = st.base + "media/p" + intv(p, "id") + "-" + i + ".png";
                media.add(map("image", url, "thumbnail", url, "video", null));
            }
            for (Object video : list(more, "videos"))
                media.add(map("image", null, "thumbnail", st.base + "media/p" + intv(p, "id") + "-video.png", "video", st.base + "media/video/" + video));
            m.put("features", more.get("features"));
            m.put("facets", more.get("specifications"));
            m.put("in_box", str(more, "inBox"));
            m.put("promo_details", more.get("promo"));
            List<Object> offers = new ArrayList<>();
            for (Map<String, Object> o : maps(more, "offers"))    // other sellers of the same product (the cart holds the product)
                offers.add(map("id", intv(p, "id"), "price", num(o, "price"), "supplier_name", str(o, "supplier"),
                        "supplier_slug", str(o, "supplier").toLowerCase(Locale.ROOT).replace(' ', '-'), "is_marketplace", true,
                        "is_physical", true, "free_shipping", bool(o, "freeShipping"), "fast_dispatch", false,
                        "cart_limit", intv(o, "cartLimit"), "is_sold_out", st.stock.get(intv(p, "id")) <= 0,
                        "quickbuy_url", "/" + q.store + "/buy/" + str(p, "slug") + "/",
                        "fuzzy_handling", map("prefix", "Leaves warehouse in", "message", intv(o, "dispatchDays") + " business days", "modal", null)));
            if (!offers.isEmpty()) m.put("buybox_products", offers);
        }
        m.put("modal_images", media);
        m.put("delivery_zone_availability", zones(p));
        m.put("shipping_details", str(extra, "shippingDetails"));
        m.put("guarantee", map(extra, "guarantee"));
        if (stateOf(st.postcode(s)) != null) m.put("fuzzy_handling", estimate(p, st.postcode(s)));
        return m;
    }

    /** A product's video (a "videos" name in seed-product.json): the stand-in's placeholder clip, ten seconds of silence (WAV). */
    Object video(Req q, Session s, Map<String, String> v) {
        boolean seeded = map(extra, "details").values().stream().anyMatch(d -> list((Map<String, Object>) d, "videos").contains(v.get("name")));
        if (!seeded) throw new Fail(404, "No video " + v.get("name"));
        byte[] silence = new byte[8000 * 2 * 10];
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (AudioInputStream in = new AudioInputStream(new ByteArrayInputStream(silence), new AudioFormat(8000, 16, 1, true, false), 8000 * 10)) {
            AudioSystem.write(in, AudioFileFormat.Type.WAVE, out);
        } catch (IOException e) { throw new Fail(500, e.toString()); }
        Reply r = Reply.of(200, out.toByteArray());
        r.headers.put("Content-Type", "audio/wav");
        return r;
    }

    /** Delivery zones (RestDeliveryZone): each state, "available" unless the product is sold out or not delivered there. */
    List<Object> zones(Map<String, Object> p) {
        List<Object> out = new ArrayList<>();
        boolean inStock = st.stock.get(intv(p, "id")) > 0;
        for (String state : map(extra, "deliveryDays").keySet())
            out.add(map("name", state, "status", inStock && !notDelivered(p, state) ? "available" : "unavailable"));
        return out;
    }

    /** Whether the product's details (seed-product.json) name the state among those it is not delivered to. */
    boolean notDelivered(Map<String, Object> p, String state) {
        Map<String, Object> more = map(map(extra, "details"), str(p, "sku"));
        return more != null && list(more, "notDeliveredTo").contains(state);
    }

    // ---------------- stock and delivery estimate for a postcode (RefactorProductStockResponse)

    /** The state of an Australian postcode, or null for one that is not four digits in a known range. */
    static String stateOf(String postcode) {
        if (postcode == null || !postcode.matches("\\d{4}")) return null;
        int n = Integer.parseInt(postcode);
        if ((n >= 200 && n <= 299) || (n >= 2600 && n <= 2618) || (n >= 2900 && n <= 2920)) return "ACT";
        if (n >= 800 && n <= 999) return "NT";
        if (n >= 1000 && n <= 2999) return "NSW";
        if (n >= 3000 && n <= 3999) return "VIC";
        if (n >= 4000 && n <= 4999) return "QLD";
        if (n >= 5000 && n <= 5999) return "SA";
        if (n >= 6000 && n <= 6999) return "WA";
        if (n >= 7000 && n <= 7999) return "TAS";
        return null;
    }

    /** Delivered-by estimate: today plus the state's delivery days (one more unless it dispatches fast), weekends skipped. */
    Map<String, Object> estimate(Map<String, Object> p, String postcode) {
        String state = stateOf(postcode);
        if (state == null) return null;
        int left = st.stock.get(intv(p, "id")), days = intv(map(extra, "deliveryDays"), state) + (left >= 10 ? 0 : 1);
        LocalDate d = LocalDate.now();
        for (int i = 0; i < days; ) { d = d.plusDays(1); if (d.getDayOfWeek().getValue() < 6) i++; }
        return map("prefix", "Delivered by", "message", d.format(DateTimeFormatter.ofPattern("EEE d MMM", Locale.ENGLISH)) + " to " + state + " " + postcode,
                "modal", "<p>Estimated delivery to " + state + " " + postcode + " by " + d.format(DateTimeFormatter.ofPattern("EEEE d MMMM", Locale.ENGLISH))
                        + ". " + str(extra, "shippingDetails") + "</p>", "date", d.toString());
    }

    Object stockOn(Req q, Session s, Map<String, String> v) {
        Map<String, Object> p = st.productById(v.get("id"));
        String postcode = v.get("postcode"), state = stateOf(postcode);
        int left = st.stock.get(intv(p, "id"));
        if (postcode != null && state == null) throw new Fail(400, "Please enter a valid postcode.");
        boolean notDelivered = left > 0 && state != null && notDelivered(p, state);
        Map<String, Object> out = map("delivery_status", left <= 0 ? "soldout" : state == null ? "unknown" : notDelivered ? "not_available" : "deliver",
                "fast_dispatch", left >= 10, "free_shipping_from_carrier", bool(p, "freeShipping"));
        if (left > 0 && state != null) {
            Map<String, Object> est = notDelivered ? map("prefix", "Not delivered to " + state, "message", null, "modal", null) : estimate(p, postcode);
            if (!notDelivered) out.put("shipping_date", est.remove("date") + "T00:00:00");
            out.put("fuzzy_handling", est);
            out.put("destination", map("postcode", postcode, "state_code", state));
        }
        return out;
    }

    Object personalise(Req q, Session s, Map<String, String> v) {
        Map<String, Object> p = st.productById(v.get("id"));
        return map("free_shipping_from_carrier", bool(p, "freeShipping") && stateOf(v.get("postcode")) != null);
    }

    // ---------------- upsells and recommendations: same department first, then the rest, by popularity

    List<Map<String, Object>> related(Map<String, Object> p, int limit) {
        List<Map<String, Object>> others = new ArrayList<>(st.popular(new ArrayList<>(st.products.values())));
        others.removeIf(o -> o == p || (p.get("group") != null && str(p, "group").equals(str(o, "group"))));
        others.sort(Comparator.comparingInt(o -> Objects.equals(st.dept(o), st.dept(p)) ? 0 : 1));
        return st.groupVariants(others).stream().limit(limit).toList();
    }

    Object upsells(Req q, Session s, Map<String, String> v) {
        Map<String, Object> p = st.productById(v.get("id"));
        return map("objects", related(p, Math.max(1, q.qi("limit", 10))).stream().map(o -> st.product(o, q.store)).toList());
    }

    Object recommendations(Req q, Session s, Map<String, String> v) {
        Map<String, Object> p = find(v.get("id"));
        return map("hasSponsored", false, "upperCarouselTitle", "Customers also viewed",
                "recommendations", related(p, 8).stream().map(o -> st.product(o, q.store)).toList());
    }

    // ---------------- reviews (RefactorProductReviewsResponse), page_size per page, "score" asc / desc / absent = newest

    Object reviews(Req q, Session s, Map<String, String> v) {
        Map<String, Object> p = find(v.get("idOrSlug"));
        List<Map<String, Object>> list = new ArrayList<>(reviews.getOrDefault(intv(p, "id"), List.of()));
        Comparator<Map<String, Object>> newest = Comparator.comparing((Map<String, Object> r) -> str(r, "date")).reversed();
        String score = q.q("score");
        list.sort("asc".equals(score) ? Comparator.comparingDouble((Map<String, Object> r) -> num(r, "score")).thenComparing(newest)
                : "desc".equals(score) ? Comparator.comparingDouble((Map<String, Object> r) -> -num(r, "score")).thenComparing(newest) : newest);
        int size = Math.max(1, Math.min(100, q.qi("page_size", 10))), page = Math.max(1, q.qi("page", 1));
        int from = Math.min(list.size(), (page - 1) * size), to = Math.min(list.size(), from + size);
        String next = to >= list.size() ? null : st.base + q.store + "/api/v1/reviews/" + v.get("idOrSlug") + "/?page_size=" + size
                + (score == null ? "" : "&score=" + score) + "&page=" + (page + 1);
        return map("count", list.size(), "show_review", true, "next", next, "results", list.subList(from, to).stream()
                .map(r -> map("comment", str(r, "text"), "rating", intv(r, "score") * 2, "name", str(r, "author"),
                        "review_date", str(r, "date"), "disclaimer", r.get("disclaimer"))).toList());
    }

    // ---------------- wishlist of the signed-in customer (RefactorWishlistResponse, RefactorCommonResponse)

    LinkedList<Integer> wishlistOf(Session s) {
        if (s.customer == null) throw new Fail(401, "Authentication credentials were not provided.");
        return wishlists.computeIfAbsent(s.customer, k -> new LinkedList<>());
    }

    synchronized Object wishlist(Req q, Session s, Map<String, String> v) {
        LinkedList<Integer> ids = wishlistOf(s);
        int size = Math.max(1, Math.min(100, q.qi("page_size", 20))), page = Math.max(1, q.qi("page", 1));
        int from = Math.min(ids.size(), (page - 1) * size), to = Math.min(ids.size(), from + size);
        List<Object> results = ids.subList(from, to).stream().map(id -> (Object) map("storeproduct", st.product(st.products.get(id), q.store))).toList();
        Map<String, Object> last = ids.isEmpty() ? null : st.products.get(ids.getFirst());
        List<Object> recommended = last == null ? List.of() : related(last, 6).stream().filter(o -> !ids.contains(intv(o, "id")))
                .map(o -> (Object) st.product(o, q.store)).toList();
        return map("results", results, "recommendations", recommended, "meta", map("count", ids.size()),
                "next", to >= ids.size() ? null : st.base + "api/v1/wishlist/?page_size=" + size + "&page=" + (page + 1));
    }

    synchronized Object addToWishlist(Req q, Session s, Map<String, String> v) {
        Object id = q.json().get("storeproduct_id");
        if (id == null) throw new Fail(400, "storeproduct_id is required");
        Map<String, Object> p = st.productById(String.valueOf(id));
        LinkedList<Integer> ids = wishlistOf(s);
        ids.remove((Integer) intv(p, "id"));
        ids.addFirst(intv(p, "id"));
        return Reply.of(201, map("success", true));
    }

    synchronized Object isWishlisted(Req q, Session s, Map<String, String> v) {
        return map("success", wishlistOf(s).contains(intv(st.productById(v.get("id")), "id")));
    }

    synchronized Object removeFromWishlist(Req q, Session s, Map<String, String> v) {
        if (!wishlistOf(s).remove((Integer) intv(st.productById(v.get("id")), "id"))) throw new Fail(404, "Not in your wishlist");
        return Reply.of(204, new byte[0]);
    }

    // ---------------- back-in-stock subscription and quick buy

    /** RefactorProductEventSubscriptionRequest: object_id (product), email / full_name for a guest, content_type. */
    synchronized Object subscribe(Req q, Session s, Map<String, String> v) {
        Map<String, Object> f = q.json();
        if (!(f.get("object_id") instanceof Number n)) throw new Fail(400, "object_id is required");
        Map<String, Object> p = st.productById(String.valueOf(n.intValue()));
        String who = s.customer != null ? s.customer : f.get("email") == null ? null : String.valueOf(f.get("email"));
        if (who == null) throw new Fail(400, "An e-mail address is required.");
        subscriptions.add(map("customer", who, "product", str(p, "sku")));
        return map("success", true);
    }

    /** RefactorQuickBuyRequest {"slug"}: one unit of the product into the cart, as add to cart does; replies with the product. */
    Object quickBuy(Req q, Session s, Map<String, String> v) {
        Object slug = q.json().get("slug");
        Map<String, Object> p = slug == null ? null : st.bySlug.get(String.valueOf(slug).replaceAll("^.*/buy/|/$", ""));
        if (p == null) throw new Fail(404, "No product " + slug);
        int id = intv(p, "id"), have = s.cart.getOrDefault(id, 0), left = st.stock.get(id);
        if (left <= 0) throw new Fail(400, str(p, "title") + " is sold out.");
        if (have + 1 > Math.min(left, p.get("cartLimit") == null ? Integer.MAX_VALUE : intv(p, "cartLimit")))
            throw new Fail(400, "You already have the most of " + str(p, "title") + " your cart can hold.");
        s.cart.put(id, have + 1);
        st.added.merge(id, 1, Integer::sum);
        return st.product(p, q.store);
    }
}
