/*
 * Backend stand-in (not the real service): a small working replacement of the shop's REST backend for
 * the app's tests and start command, since the real backend cannot be had. One plain HTTP server (JDK
 * com.sun.net.httpserver) on 127.0.0.1 only, with its own seed data (seed.json: departments, brands,
 * products with variants, stock, prices and reviews, deals, home sections, plans, customers) and
 * per-session state (cart, postcode, recently viewed); every reply is computed from the request and
 * that data. Only the endpoints that the app's start path, home feed, cart badge, browse and product
 * list call are served (routes in State); anything else gets 404 JSON. Paths work with or without a
 * leading store segment ("/au/api/v2/cart/" = "/api/v2/cart/"): ApiService puts "{storeCode}/" in its
 * paths, MelnolorApiService and MelnolorApi do not. Cookies as the shop's Django backend sets them:
 * "sessionid" (HttpOnly, kept two weeks as Django keeps it), "csrftoken" (CsrfHeaderInterceptor echoes it as X-CSRFToken, checked on
 * unsafe methods: 403 if missing or wrong) and "K.ID" (read by KidIdInterceptor); host-only, not
 * Secure (plain http). Use start(0) / baseUrl() / snapshot() / stop() from tests, or
 * `java backend.BackendServer [port]`, which prints the base URL. Seed: -Dbackend.seed=<file>, else
 * backend/seed.json on the class path, else stubs/server/backend/seed.json. Each part of the app has its endpoints in a
 * file of its own beside this one (XxxEndpoints.register(State), called from State's constructor), with its own
 * seed file where it needs one (loadJson).
 */
package backend;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.*;

public final class BackendServer {
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final Object LOCK = new Object();
    private static HttpServer server;
    private static ExecutorService executor;
    private static State state;
    private static volatile String base;

    private BackendServer() {}

    /** Starts on 127.0.0.1:port (0 = ephemeral) with fresh seed state; returns the base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server != null) return base;
        synchronized (LOCK) { state = new State(loadSeed()); }
        HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.createContext("/", BackendServer::handle);
        executor = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-stand-in"); t.setDaemon(true); return t; });
        s.setExecutor(executor);
        s.start();
        server = s;
        return base = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        base = null;
        synchronized (LOCK) { state = null; }
    }

    /** "http://127.0.0.1:PORT/" while running, else null. */
    public static String baseUrl() { return base; }
    /** What the stand-in has stored (sessions with carts and views, stock, units added per sku, placed orders), for tests. */
    public static Map<String, Object> snapshot() {
        synchronized (LOCK) { return state == null ? Map.of() : state.snapshot(); }
    }
    /** For tests: a new session signed in as the seeded customer, as a sign-in leaves it; returns the "sessionid" cookie value. */
    public static String signIn(String email) {
        synchronized (LOCK) {
            if (!state.customers.containsKey(email)) throw new IllegalArgumentException("no customer " + email);
            Session s = new Session(state.token());
            s.customer = email;
            state.sessions.put(s.id, s);
            return s.id;
        }
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(BackendServer::stop));
        new CountDownLatch(1).await();
    }

    static Map<String, Object> loadSeed() throws IOException {
        String prop = System.getProperty("backend.seed");
        return prop != null ? parse(Files.readString(Path.of(prop))) : loadJson("seed.json");
    }

    /** A JSON object file of the stand-in (seed.json, a part's own seed file): backend/NAME on the class path, else stubs/server/backend/NAME. */
    static Map<String, Object> loadJson(String name) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            if (in != null) return parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        Path p = Path.of("stubs/server/backend", name);
        if (!Files.exists(p)) throw new IOException("backend stand-in: " + name + " not found");
        return parse(Files.readString(p));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> parse(String text) throws IOException { return (Map<String, Object>) JSON.fromJson(text); }

    private static void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req req = new Req(ex);
            synchronized (LOCK) { reply = state == null ? Reply.of(503, map("detail", "stopping")) : state.serve(req); }
        } catch (Exception e) {
            reply = Reply.of(500, map("detail", String.valueOf(e)));
        }
        byte[] bytes = reply.body instanceof byte[] b ? b : reply.body == null ? new byte[0] : JSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.body instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        for (String c : reply.cookies) ex.getResponseHeaders().add("Set-Cookie", c);
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }

    // ---------------------------------------------------------------- request, reply, session

    static final class Req {
        final String method, path, store, body, csrfHeader;
        final List<String> segs = new ArrayList<>();
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final Map<String, String> cookies = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getRawPath();
            for (String s : path.split("/")) if (!s.isEmpty()) segs.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
            store = !segs.isEmpty() && segs.get(0).matches("[a-z]{2}") ? segs.remove(0) : "au";
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (kv.isEmpty()) continue;
                query.computeIfAbsent(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), x -> new ArrayList<>())
                        .add(i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            for (String h : ex.getRequestHeaders().getOrDefault("Cookie", List.of()))
                for (String kv : h.split(";")) {
                    int i = kv.indexOf('=');
                    if (i > 0) cookies.put(kv.substring(0, i).trim(), kv.substring(i + 1).trim().replaceAll("^\"(.*)\"$", "$1"));   // RFC 6265 DQUOTEs
                }
            csrfHeader = ex.getRequestHeaders().getFirst("X-CSRFToken");
            try (InputStream in = ex.getRequestBody()) { body = new String(in.readAllBytes(), StandardCharsets.UTF_8); }
        }
        String q(String k) { List<String> v = query.get(k); return v == null || v.isEmpty() ? null : v.get(0); }
        /** A form body (Retrofit @FormUrlEncoded) as a map. */
        Map<String, String> form() {
            Map<String, String> f = new LinkedHashMap<>();
            for (String kv : body.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                f.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            return f;
        }
        /** All values of k, comma-separated values split, empties dropped. */
        List<String> qs(String k) { return query.getOrDefault(k, List.of()).stream().flatMap(v -> Arrays.stream(v.split(","))).filter(v -> !v.isEmpty()).toList(); }
        int qi(String k, int def) {
            try { return q(k) == null || q(k).isEmpty() ? def : Integer.parseInt(q(k)); }
            catch (NumberFormatException e) { throw new Fail(400, k + " must be a number"); }
        }
        /** The JSON object body (Retrofit @Body), or empty for none / a form body. */
        @SuppressWarnings("unchecked")
        Map<String, Object> json() {
            if (!body.trim().startsWith("{")) return Map.of();
            try { return (Map<String, Object>) JSON.fromJson(body); } catch (Exception e) { throw new Fail(400, "malformed JSON body"); }
        }
    }

    /** body: a JSON-able value, or byte[] for a PNG. */
    static final class Reply {
        int status = 200;
        Object body;
        final List<String> cookies = new ArrayList<>();
        final Map<String, String> headers = new LinkedHashMap<>();   // e.g. Location of a redirect
        static Reply of(int status, Object body) { Reply r = new Reply(); r.status = status; r.body = body; return r; }
    }

    /** An HTTP error reply: 400 carries {"error": msg}, others {"detail": msg} (ApiExceptionMapper reads both). */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        Fail(int status, String msg) { super(msg); this.status = status; }
    }

    interface Handler { Object run(Req q, Session s, Map<String, String> vars); }
    record Route(String method, String[] parts, Handler h) {}

    static final class Session {
        final String id;
        String customer;                   // e-mail of the signed-in customer, null for a guest
        String postcode, shippingOption = "standard";
        final LinkedHashMap<Integer, Integer> cart = new LinkedHashMap<>();   // product id -> quantity
        final LinkedList<Integer> viewed = new LinkedList<>();                 // most recent first
        Session(String id) { this.id = id; }
    }

    // ---------------------------------------------------------------- state and endpoints

    static final class State {
        final Map<String, Object> seed, store, ship;
        final Map<Integer, Map<String, Object>> products = new LinkedHashMap<>(), plans = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> bySku = new HashMap<>(), bySlug = new HashMap<>(), departments = new LinkedHashMap<>(),
                categories = new LinkedHashMap<>(), brands = new LinkedHashMap<>(), deals = new LinkedHashMap<>(),
                sections = new LinkedHashMap<>(), customers = new LinkedHashMap<>();
        final Map<String, String> deptOf = new HashMap<>();                  // category slug -> department slug
        final Map<Integer, Integer> stock = new HashMap<>(), added = new HashMap<>();
        final Map<Integer, List<Map<String, Object>>> reviews = new HashMap<>();
        final Map<String, Session> sessions = new LinkedHashMap<>();
        /** Placed orders, oldest first (seed "orders", then addOrder): code, customer, created, status, lines, address, shipping, total, payment;
         *  order history adds shipments [{number, courier, products, dispatched, delivered, events}], lines[].feedback, cancellation, pendingAddress. */
        final List<Map<String, Object>> orders = new ArrayList<>();
        final List<Route> routes = new ArrayList<>();
        final SecureRandom random = new SecureRandom();
        String base = "";

        State(Map<String, Object> seed) {
            this.seed = seed;
            store = map(seed, "store");
            ship = map(seed, "shipping");
            for (Map<String, Object> d : maps(seed, "departments")) {
                departments.put(str(d, "slug"), d);
                for (Map<String, Object> c : maps(d, "categories")) { categories.put(str(c, "slug"), c); deptOf.put(str(c, "slug"), str(d, "slug")); }
            }
            for (Map<String, Object> p : maps(seed, "products")) {
                products.put(intv(p, "id"), p);
                bySku.put(str(p, "sku"), p);
                bySlug.put(str(p, "slug"), p);
                stock.put(intv(p, "id"), intv(p, "stock"));
            }
            // Melnolor First plans go into the cart by id or sku like products (the K1 modal, the join screen); never sold out.
            for (Map<String, Object> pl : maps(seed, "plans")) {
                plans.put(intv(pl, "id"), pl);
                bySku.put(str(pl, "sku"), pl);
                stock.put(intv(pl, "id"), Integer.MAX_VALUE);
            }
            for (Map<String, Object> r : maps(seed, "reviews")) reviews.computeIfAbsent(intv(r, "product"), k -> new ArrayList<>()).add(r);
            for (Map<String, Object> b : maps(seed, "brands")) brands.put(str(b, "slug"), b);
            for (Map<String, Object> d : maps(seed, "deals")) deals.put(str(d, "slug"), d);
            for (Map<String, Object> h : maps(seed, "homeSections")) sections.put(str(h, "slug"), h);
            for (Map<String, Object> c : maps(seed, "customers")) customers.put(str(c, "email"), c);
            for (Map<String, Object> o : maps(seed, "orders")) orders.add(new LinkedHashMap<>(o));

            // start path: AppConfigManager (config, social backends), AppVersionManager, CustomerManagerImpl.fetchCustomer
            route("GET", "api/v1/app/configuration", this::appConfig);
            route("GET", "api/v1/app/supported_versions", (q, s, v) -> map("android", intv(store, "androidMinVersion"), "ios", intv(store, "iosMinVersion")));
            route("GET", "api/customers/backends", this::socialBackends);
            route("GET", "api/v1/customers/details", this::customerDetails);
            // browse (BrowseViewModel, ChildDepartmentViewModel) and home (HomePageService, FirebaseHomeSectionLoader, DealsViewModel)
            route("GET", "api/departmentmenu", this::departmentMenu);
            route("GET", "api/departmentmenu/{slug}", this::secondLevelMenu);
            route("GET", "api/v1/menu", this::menu);
            route("GET", "api/v1/brands", this::brandList);
            route("GET", "api/v1/longtailux/{slug}", this::dealPage);
            route("GET", "api/v1/products/most_popular", this::mostPopular);
            route("GET", "api/v1/products/last_viewed", this::lastViewed);
            route("GET", "api/v1/predict/homepage", this::predictHomepage);
            route("POST", "api/v1/products/{id}/views", this::recordView);
            // product list: category, brand, search, trending, by slug (ProductListRepository, getTrendingProducts)
            route("GET", "api/v1/products", this::productList);
            // cart and badge (CartManager: cart + plans on every reload, add to cart, mini cart)
            route("GET", "api/v2/cart", (q, s, v) -> cart(s, q.store));
            route("GET", "api/v1/cart/mini", this::miniCart);
            route("POST", "api/v1/cart", this::addToCart);
            route("GET", "api/v1/product_subscription/native", this::plans);
            // the images the replies point at, so the app never reaches an outside host
            route("GET", "media/{name}", this::image);
            // the parts' endpoints, each in a file of its own beside this one (XxxEndpoints.register(this))
            HomeEndpoints.register(this);
            ProductEndpoints.register(this);
            AuthEndpoints.register(this);
            CheckoutEndpoints.register(this);
            AccountEndpoints.register(this);
            OrderEndpoints.register(this);
            SupportEndpoints.register(this);
            ServicesEndpoints.register(this);
            AffiliateEndpoints.register(this);
            CartEndpoints.register(this);
            ListEndpoints.register(this);
        }

        void route(String method, String pattern, Handler h) { routes.add(new Route(method, pattern.split("/"), h)); }

        Reply serve(Req q) {
            base = BackendServer.base == null ? "http://127.0.0.1/" : BackendServer.base;
            Reply r = new Reply();
            Session s = sessions.get(q.cookies.get("sessionid"));
            if (s == null) {
                sessions.put((s = new Session(token())).id, s);
                r.cookies.add("sessionid=" + s.id + "; Path=/; Max-Age=1209600; HttpOnly; SameSite=Lax");
            }
            String csrf = q.cookies.get("csrftoken");
            if (csrf == null || csrf.isEmpty()) r.cookies.add("csrftoken=" + token() + "; Path=/; Max-Age=31449600; SameSite=Lax");
            if (!q.cookies.containsKey("K.ID")) r.cookies.add("K.ID=" + UUID.randomUUID() + "; Path=/; Max-Age=13140000");
            try {
                if (!Set.of("GET", "HEAD", "OPTIONS").contains(q.method) && (csrf == null || csrf.isEmpty() || !csrf.equals(q.csrfHeader)))
                    throw new Fail(403, "CSRF Failed: CSRF token missing or incorrect.");
                Object out = dispatch(q, s);
                if (out instanceof Reply x) { r.status = x.status; r.headers.putAll(x.headers); r.cookies.addAll(x.cookies); out = x.body; }
                r.body = out;
            } catch (Fail f) {
                r.status = f.status;
                r.body = map(f.status == 400 ? "error" : "detail", f.getMessage());
            }
            return r;
        }

        Object dispatch(Req q, Session s) {
            boolean known = false;
            for (Route rt : routes) {
                if (rt.parts.length != q.segs.size()) continue;
                Map<String, String> vars = new HashMap<>();
                boolean ok = true;
                for (int i = 0; i < rt.parts.length && ok; i++) {
                    String p = rt.parts[i];
                    if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), q.segs.get(i));
                    else ok = p.equals(q.segs.get(i));
                }
                if (!ok) continue;
                known = true;
                if (rt.method.equals(q.method)) return rt.h.run(q, s, vars);
            }
            throw new Fail(known ? 405 : 404, (known ? "Method not allowed: " : "Not found: ") + q.method + " " + q.path);
        }

        // ---------------- start path

        Object appConfig(Req q, Session s, Map<String, String> v) {
            return map("switches", map("android_google_pay_enabled", bool(store, "googlePayEnabled")),
                    "storeConfig", List.of(map("store", q.store, "searchPlaceholder", str(store, "searchPlaceholder"))));
        }

        Object socialBackends(Req q, Session s, Map<String, String> v) {
            String login = base + q.store + "/login/";
            return map("backends", map("Google", map("url", login + "google-oauth2/", "method", "POST", "title", "Google"),
                    "PayPal", map("url", login + "paypal/", "method", "GET", "title", "PayPal")));
        }

        /** The session's customer; a guest gets {"authenticated": false} (RefactorCustomer.authenticated). */
        Object customerDetails(Req q, Session s, Map<String, String> v) {
            Map<String, Object> c = s.customer == null ? null : customers.get(s.customer);
            if (c == null) return map("authenticated", false, "addresses", List.of(), "credits", List.of());
            double credit = num(c, "credit");
            return map("authenticated", true, "email", str(c, "email"), "first_name", str(c, "firstName"), "last_name", str(c, "lastName"),
                    "full_name", str(c, "firstName") + " " + str(c, "lastName"), "phone", str(c, "phone"), "addresses", c.get("addresses"),
                    "credit_balance", credit, "club_member", bool(c, "clubMember"), "ever_club_member", bool(c, "everClubMember"),
                    "melnolor_first_trial_ineligible", bool(c, "everClubMember"), "email_verified", bool(c, "emailVerified"),
                    "usable_password", c.get("password") != null, "external_id", "cust-" + Math.abs(str(c, "email").hashCode()),
                    "subscription_reminder", bool(c, "subscriptionReminder"), "qantas_frequent_flyer", c.get("qff"),
                    "influencer_affiliate_program_enabled", bool(c, "affiliateProgram"), "is_influencer", c.get("affiliateShop") != null,
                    "credits", credit > 0 ? List.of(map("balance", credit, "recent", list(c, "creditHistory"))) : List.of());
        }

        // ---------------- browse and home

        /** Departments that have products (RestTopLevelDepartmentMenu). */
        Object departmentMenu(Req q, Session s, Map<String, String> v) {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : departments.values())
                if (products.values().stream().anyMatch(p -> str(d, "slug").equals(dept(p))))
                    out.add(map("slug", str(d, "slug"), "group", intv(d, "group"), "href", "/" + q.store + "/shop/" + str(d, "slug") + "/",
                            "title", str(d, "title"), "icon", str(d, "icon")));
            return out;
        }

        /** A department's categories (each with its brands as items) and its brands by product count (RestSecondLevelDepartmentMenu). */
        Object secondLevelMenu(Req q, Session s, Map<String, String> v) {
            Map<String, Object> d = departments.get(v.get("slug"));
            if (d == null) throw new Fail(404, "No department " + v.get("slug"));
            String root = "/" + q.store + "/shop/" + str(d, "slug") + "/";
            List<Object> cats = new ArrayList<>();
            Map<String, Integer> brandCount = new TreeMap<>();
            for (Map<String, Object> c : maps(d, "categories")) {
                List<Map<String, Object>> in = products.values().stream().filter(p -> str(c, "slug").equals(str(p, "category"))).toList();
                if (in.isEmpty()) continue;
                List<Object> items = new ArrayList<>();
                for (String b : new TreeSet<>(in.stream().map(p -> str(p, "brand")).toList())) {
                    items.add(map("title", brandTitle(b), "href", root + str(c, "slug") + "/?brand=" + b));
                    brandCount.merge(b, (int) in.stream().filter(p -> b.equals(str(p, "brand"))).count(), Integer::sum);
                }
                cats.add(map("title", str(c, "title"), "href", root + str(c, "slug") + "/", "items", items));
            }
            List<Object> top = brandCount.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                    .map(e -> (Object) map("title", brandTitle(e.getKey()), "href", "/" + q.store + "/shop/brand/" + e.getKey() + "/")).toList();
            return map("slug", str(d, "slug"), "group", intv(d, "group"), "href", root, "title", str(d, "title"), "icon", str(d, "icon"),
                    "categories", cats, "top_brands", top);
        }

        /** Home menu pills (MenuResponse): deals that currently have products (highlighted), then departments. */
        Object menu(Req q, Session s, Map<String, String> v) {
            List<Object> pills = new ArrayList<>();
            for (Map<String, Object> d : deals.values())
                if (!dealProducts(d).isEmpty())
                    pills.add(map("url", "/" + q.store + "/deals/" + str(d, "slug") + "/", "title", str(d, "title"), "short_title", str(d, "title"), "highlighted", true));
            for (Map<String, Object> d : departments.values())
                pills.add(map("url", "/" + q.store + "/shop/" + str(d, "slug") + "/", "title", str(d, "title"),
                        "short_title", str(d, "title").split(" ")[0], "icon", str(d, "icon"), "highlighted", false));
            return map("pills", pills);
        }

        /** Brands that have products; rule "... featured" keeps the featured ones. */
        Object brandList(Req q, Session s, Map<String, String> v) {
            boolean featuredOnly = q.q("rule") != null && q.q("rule").toLowerCase(Locale.ROOT).contains("featured");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> b : brands.values()) {
                long n = products.values().stream().filter(p -> str(b, "slug").equals(str(p, "brand"))).count();
                if (n > 0 && (!featuredOnly || bool(b, "featured")))
                    out.add(map("title", str(b, "title"), "name", str(b, "title"), "slug", str(b, "slug"), "product_count", (int) n,
                            "url", "/" + q.store + "/shop/brand/" + str(b, "slug") + "/", "image", base + "media/brand-" + str(b, "slug") + ".png"));
            }
            return out;
        }

        /** Deals landing (RefactorDealsResponse): featured products still in stock, then every product the deal covers. */
        Object dealPage(Req q, Session s, Map<String, String> v) {
            Map<String, Object> d = deals.get(v.get("slug"));
            if (d == null) throw new Fail(404, "No deals page " + v.get("slug"));
            List<Map<String, Object>> all = dealProducts(d);
            List<Object> featured = new ArrayList<>();
            for (Object id : list(d, "featured")) {
                Map<String, Object> p = products.get(((Number) id).intValue());
                if (p != null && stock.get(intv(p, "id")) > 0) featured.add(product(p, q.store));
            }
            return map("meta", map("display_type", str(d, "displayType"), "per_page", all.size()), "meta_title", str(d, "title"),
                    "search", false, "canonical_url", "/" + q.store + "/deals/" + str(d, "slug") + "/", "featured", featured,
                    "objects", all.stream().map(p -> product(p, q.store)).toList());
        }

        /** Products saving at least the deal's percent (in its department, if it names one), biggest saving first. */
        List<Map<String, Object>> dealProducts(Map<String, Object> d) {
            return products.values().stream()
                    .filter(p -> savingPercent(p) > 0 && savingPercent(p) >= num(d, "minSavingPercent"))
                    .filter(p -> d.get("department") == null || str(d, "department").equals(dept(p)))
                    .sorted(Comparator.comparingDouble((Map<String, Object> p) -> -savingPercent(p)).thenComparingInt(p -> intv(p, "id"))).toList();
        }

        /** A home display page (RefactorHomeResponse): its banners on page 1, then its products by popularity, paged. */
        Object mostPopular(Req q, Session s, Map<String, String> v) {
            Map<String, Object> sec = q.q("display-slug") == null ? null : sections.get(q.q("display-slug"));
            if (sec == null) throw new Fail(404, "No display " + q.q("display-slug"));
            int page = Math.max(1, q.qi("page", 1)), size = sec.get("pageSize") == null ? 8 : intv(sec, "pageSize");
            List<Map<String, Object>> src = sec.get("deal") != null ? dealProducts(deals.get(str(sec, "deal"))) : popular(products.values().stream()
                    .filter(p -> sec.get("department") == null || str(sec, "department").equals(dept(p)))
                    .filter(p -> sec.get("category") == null || str(sec, "category").equals(str(p, "category"))).toList());
            if (!"false".equals(q.q("group_variants"))) src = groupVariants(src);
            List<Object> objects = new ArrayList<>();
            if (page == 1) for (Map<String, Object> b : maps(sec, "banners")) {
                Map<String, Object> banner = new LinkedHashMap<>(b);
                banner.put("type", "banner");
                banner.put("image", base + "media/banner-" + str(b, "slug") + ".png");
                objects.add(banner);
            }
            int from = Math.min((page - 1) * size, src.size()), to = Math.min(from + size, src.size());
            for (Map<String, Object> p : src.subList(from, to)) objects.add(product(p, q.store));
            return map("meta", map("page", page, "has_next", to < src.size(), "count", src.size(), "title", str(sec, "title")), "objects", objects);
        }

        /** The products this session viewed, most recent first (RestProductListResponse). */
        Object lastViewed(Req q, Session s, Map<String, String> v) {
            List<Object> objects = s.viewed.stream().map(id -> (Object) product(products.get(id), q.store)).toList();
            return map("meta", map("count", objects.size(), "has_next", false, "has_prev", false, "limit", objects.size(), "offset", 0, "page", 1),
                    "objects", objects);
        }

        Object recordView(Req q, Session s, Map<String, String> v) {
            int id = intv(productById(v.get("id")), "id");
            s.viewed.remove((Integer) id);
            s.viewed.addFirst(id);
            while (s.viewed.size() > 20) s.viewed.removeLast();
            return Reply.of(201, map("product", id, "views_in_session", s.viewed.size()));
        }

        /** In-stock products from the departments the shopper viewed or carted, not those themselves, by popularity; else overall. */
        Object predictHomepage(Req q, Session s, Map<String, String> v) {
            Set<Integer> seen = new HashSet<>(s.viewed);
            seen.addAll(s.cart.keySet());
            Set<String> depts = new HashSet<>();
            seen.forEach(id -> depts.add(dept(products.get(id))));
            List<Map<String, Object>> pool = products.values().stream().filter(p -> !seen.contains(intv(p, "id")) && stock.get(intv(p, "id")) > 0).toList();
            List<Map<String, Object>> near = pool.stream().filter(p -> depts.contains(dept(p))).toList();
            return map("objects", groupVariants(popular(near.isEmpty() ? pool : near)).stream()
                    .limit(Math.max(1, q.qi("limit", 10))).map(p -> product(p, q.store)).toList());
        }

        // ---------------- product list (RestProductListResponse)

        Object productList(Req q, Session s, Map<String, String> v) {
            if (q.q("slug") != null) return product(Optional.ofNullable(bySlug.get(q.q("slug"))).orElseThrow(() -> new Fail(404, "No product " + q.q("slug"))), q.store);
            List<Map<String, Object>> list = new ArrayList<>(products.values());
            Map<String, Object> out = new LinkedHashMap<>();
            String dep = q.q("department"), crumbUrl = null, collection = q.q("collection"), text = q.q("q") != null ? q.q("q") : q.q("keywords");
            List<String> cats = q.qs("category"), brandFilter = q.qs("brand").stream().map(b -> b.toLowerCase(Locale.ROOT)).toList();
            List<Object> crumbs = new ArrayList<>();
            if (dep != null && !dep.isEmpty()) {
                if (!departments.containsKey(dep)) throw new Fail(404, "No department " + dep);
                list.removeIf(p -> !dep.equals(dept(p)));
                String title = str(departments.get(dep), "title");
                out.put("department", map("slug", dep, "title", title, "link", crumbUrl = "/" + q.store + "/shop/" + dep + "/"));
                crumbs.add(map("title", title, "url", crumbUrl));
            }
            for (String c : cats) if (!categories.containsKey(c)) throw new Fail(404, "No category " + c);
            if (!cats.isEmpty()) {
                list.removeIf(p -> !cats.contains(str(p, "category")));
                Map<String, Object> c = categories.get(cats.get(0));
                out.put("category", map("slug", str(c, "slug"), "title", str(c, "title")));
                crumbs.add(map("title", str(c, "title"), "url", crumbUrl = "/" + q.store + "/shop/" + deptOf.get(cats.get(0)) + "/" + str(c, "slug") + "/"));
            }
            if (!brandFilter.isEmpty())
                list.removeIf(p -> !brandFilter.contains(str(p, "brand")) && !brandFilter.contains(brandTitle(str(p, "brand")).toLowerCase(Locale.ROOT)));
            if (collection != null && !collection.isEmpty()) {
                if (!deals.containsKey(collection)) throw new Fail(404, "No collection " + collection);
                list.retainAll(dealProducts(deals.get(collection)));
            }
            if (!q.qs("ids").isEmpty()) list.removeIf(p -> !q.qs("ids").contains(String.valueOf(intv(p, "id"))));
            if (text != null && !text.isBlank()) {
                List<String> words = Arrays.stream(text.toLowerCase(Locale.ROOT).trim().split("\\s+")).toList();
                list.removeIf(p -> !words.stream().allMatch(w -> haystack(p).contains(w)));
                out.put("keywords", words);
            }
            if (q.q("price") != null && q.q("price").matches("\\d*(\\.\\d+)?-\\d*(\\.\\d+)?")) {   // "min-max", either end open
                String[] r = q.q("price").split("-", -1);
                double lo = r[0].isEmpty() ? 0 : Double.parseDouble(r[0]), hi = r[1].isEmpty() ? Double.MAX_VALUE : Double.parseDouble(r[1]);
                list.removeIf(p -> num(p, "price") < lo || num(p, "price") > hi);
            }
            Comparator<Map<String, Object>> cmp = switch (q.q("order_by") == null ? "" : q.q("order_by")) {
                case "price" -> Comparator.comparingDouble(p -> num(p, "price"));
                case "-price" -> Comparator.comparingDouble(p -> -num(p, "price"));
                case "title" -> Comparator.comparing(p -> str(p, "title"));
                case "-title" -> Comparator.comparing((Map<String, Object> p) -> str(p, "title")).reversed();
                case "-discount" -> Comparator.comparingDouble(p -> -savingPercent(p));
                case "featured" -> Comparator.comparing((Map<String, Object> p) -> !bool(brands.get(str(p, "brand")), "featured")).thenComparingInt(p -> -popularity(p));
                case "-rating", "rating" -> Comparator.comparingDouble(p -> -rating(intv(p, "id")));
                case "new", "-created", "newest" -> Comparator.comparingInt(p -> -intv(p, "id"));
                default -> Comparator.comparingInt(p -> -popularity(p));
            };
            list.sort(cmp.thenComparingInt(p -> intv(p, "id")));
            if (!"false".equals(q.q("group_variants"))) list = groupVariants(list);
            out.put("department_filters", ListEndpoints.facets(this, q, list));
            int limit = Math.max(1, Math.min(100, q.qi("limit", 20)));
            int from = Math.min(list.size(), q.q("offset") != null ? Math.max(0, q.qi("offset", 0)) : (Math.max(1, q.qi("page", 1)) - 1) * limit);
            int to = Math.min(from + limit, list.size());
            out.put("meta", map("count", list.size(), "has_next", to < list.size(), "has_prev", from > 0, "limit", limit, "offset", from, "page", from / limit + 1));
            out.put("objects", list.subList(from, to).stream().map(p -> product(p, q.store)).toList());
            out.put("breadcrumbs", crumbs);
            out.put("canonical_url", crumbUrl != null ? crumbUrl : "/" + q.store + "/search/");
            return out;
        }

        // ---------------- cart (RestCart, RefactorCartItem, MiniCart)

        Map<String, Object> cart(Session s, String st) {
            List<Object> items = new ArrayList<>();
            double total = 0, saving = 0;
            boolean allFree = true, physical = false;
            for (Map.Entry<Integer, Integer> e : s.cart.entrySet()) {
                boolean plan = plans.containsKey(e.getKey());   // a membership: not physical, nothing to ship
                Map<String, Object> p = plan ? plans.get(e.getKey()) : products.get(e.getKey());
                physical |= !plan;
                int qty = e.getValue();
                double price = num(p, "price"), full = fullPrice(p), sub = money(price * qty);
                total += sub;
                saving += (full - price) * qty;
                allFree &= plan || bool(p, "freeShipping");
                items.add(map("pk", e.getKey(), "sku", str(p, "sku"), "title", str(p, "title"), "quantity", qty, "price", price,
                        "full_price", full, "your_price", price, "price_type", "normal", "image", imageUrl(p), "thumbnail", imageUrl(p),
                        "warranty", 0, "warranties", List.of(), "url", "/" + st + "/buy/" + str(p, "slug") + "/", "tax_exempt", false,
                        "category", categoryTitle(str(p, "category")), "brand", brandTitle(str(p, "brand")), "discount", money(full - price),
                        "is_physical", !plan, "free_shipping", plan || bool(p, "freeShipping"), "stock_level", stockText(stock.get(e.getKey())),
                        "handling", 1, "subtotal_your_price", sub, "special_offer", false, "melnolor_first_eligible", true,
                        "express_post_eligible", price < 300));
            }
            total = money(total);
            boolean freeStandard = allFree || total >= num(ship, "freeOver");
            String postcode = postcode(s);
            // Shipping is known once there is a postcode: free when no physical goods, or standard and free-shipping / over the threshold.
            Double shipping = postcode == null ? null : !physical ? 0.0 : "express".equals(s.shippingOption) ? num(ship, "express")
                    : freeStandard ? 0.0 : num(ship, "standard");
            List<Object> options = physical && postcode != null ? List.of(
                    map("option", "standard", "title", "Standard delivery", "description", freeStandard ? "Free" : String.format("$%.2f", num(ship, "standard"))),
                    map("option", "express", "title", "Express delivery", "description", String.format("$%.2f", num(ship, "express")))) : List.of();
            Map<String, Object> out = map("objects", items, "total", total, "postcode", postcode, "shipping", shipping,
                    "grand_total", money(total + (shipping == null ? 0 : shipping)), "insurance", false, "premium_shipping", false,
                    "cant_ship_to_postcode", false, "has_physical_items", physical, "display_extended_warranties", false,
                    "discount_code_applicable", false, "can_undo", false, "discounts", List.of(), "total_saving", money(saving),
                    "total_cart_saving", 0.0, "total_product_saving", money(saving), "shipping_options", options,
                    "selected_shipping_option", options.isEmpty() ? null : map("option", s.shippingOption, "prefix", "Delivery:",
                            "title", "express".equals(s.shippingOption) ? "Express delivery" : "Standard delivery"),
                    "show_qff", false, "qff_promo_points", 0.0, "display_imported_goods_warning", false, "k1_reward_rate", 0.0);
            CartEndpoints.extend(this, s, out);   // options, postcode shipping, discount and totals
            return out;
        }

        /** The session's postcode, else the signed-in customer's first address postcode. */
        String postcode(Session s) {
            if (s.postcode != null || s.customer == null) return s.postcode;
            List<Map<String, Object>> a = maps(customers.get(s.customer), "addresses");
            return a.isEmpty() ? null : str(a.get(0), "address_postcode");
        }

        /** MiniCart reads only "postcode"; count / quantity / total are extra keys that Moshi skips. */
        Object miniCart(Req q, Session s, Map<String, String> v) {
            return map("postcode", postcode(s), "count", s.cart.size(), "quantity", s.cart.values().stream().mapToInt(i -> i).sum(),
                    "total", cart(s, q.store).get("total"));
        }

        /** Body {"sku": "...", "buy_it_again": b} or {"id": n, "buy_it_again": b}: one more unit, within stock and cart limit; replies with the product. */
        Object addToCart(Req q, Session s, Map<String, String> v) {
            Map<String, Object> f = q.json();
            Map<String, Object> p;
            if (f.get("sku") != null) p = bySku.get(String.valueOf(f.get("sku")));
            else if (f.get("id") instanceof Number n) p = plans.containsKey(n.intValue()) ? plans.get(n.intValue()) : productById(String.valueOf(n.intValue()));
            else throw new Fail(400, "sku or id is required");
            if (p == null) throw new Fail(404, "No product with sku " + f.get("sku"));
            int id = intv(p, "id"), have = s.cart.getOrDefault(id, 0), left = stock.get(id);
            int limit = Math.min(left, p.get("cartLimit") == null ? Integer.MAX_VALUE : intv(p, "cartLimit"));
            if (left <= 0) throw new Fail(400, str(p, "title") + " is sold out.");
            if (have + 1 > limit) throw new Fail(400, "Only " + limit + " of " + str(p, "title") + " can be added to your cart.");
            s.cart.put(id, have + 1);
            added.merge(id, 1, Integer::sum);
            return Reply.of(201, plans.containsKey(id) ? planProduct(p) : product(p, q.store));
        }

        /** Melnolor First plans (RefactorMelnolorFirstPlansResponse); the free trial only for shoppers never members before. */
        Object plans(Req q, Session s, Map<String, String> v) {
            Map<String, Object> c = s.customer == null ? null : customers.get(s.customer);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> pl : maps(seed, "plans")) {
                if (bool(pl, "trial") && c != null && bool(c, "everClubMember")) continue;
                out.add(map("storeproduct", planProduct(pl),
                        "days", intv(pl, "days"), "is_trial", bool(pl, "trial"), "billing_text", str(pl, "billing")));
            }
            return map("objects", out);
        }

        /** A plan as RefactorProduct reads it. */
        Map<String, Object> planProduct(Map<String, Object> pl) {
            double price = num(pl, "price");
            return map("type", "product", "id", intv(pl, "id"), "sku", str(pl, "sku"), "title", str(pl, "title"),
                    "your_price", price, "price", price, "full_price", price, "in_stock", true, "is_physical", false, "brand", "Melnolor First");
        }

        /** A plain PNG whose colour follows the name (products 200x200, banners 600x250). */
        Object image(Req q, Session s, Map<String, String> v) {
            boolean banner = v.get("name").startsWith("banner-");
            BufferedImage img = new BufferedImage(banner ? 600 : 200, banner ? 250 : 200, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((v.get("name").hashCode() & 0xffff) / 65535f, 0.45f, 0.9f);
            for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new Fail(500, e.toString()); }
            return out.toByteArray();
        }

        // ---------------- product JSON (the names RefactorProductJsonAdapter reads)

        Map<String, Object> product(Map<String, Object> p, String st) {
            int id = intv(p, "id"), left = stock.get(id);
            double price = num(p, "price"), full = fullPrice(p), save = money(full - price);
            String dept = dept(p);
            Map<String, Object> m = map("type", "product", "id", id, "sku", str(p, "sku"), "slug", str(p, "slug"), "title", str(p, "title"),
                    "brand", brandTitle(str(p, "brand")), "brand_url", "/" + st + "/shop/brand/" + str(p, "brand") + "/",
                    "department", str(departments.get(dept), "title"), "categories", List.of(categoryTitle(str(p, "category"))),
                    "department_url", "/" + st + "/shop/" + dept + "/", "category_url", "/" + st + "/shop/" + dept + "/" + str(p, "category") + "/",
                    "url", "/" + st + "/buy/" + str(p, "slug") + "/", "image", imageUrl(p), "full_image", imageUrl(p),
                    "your_price", price, "price", price, "full_price", full, "on_sale", save > 0, "in_stock", left > 0,
                    "stock", stockText(left), "low_stock", left > 0 && left <= intv(ship, "lowStock"), "fast_dispatch", left >= 10,
                    "cart_limit", Math.min(left, p.get("cartLimit") == null ? left : intv(p, "cartLimit")),
                    "free_shipping", bool(p, "freeShipping"), "is_physical", true, "is_marketplace", false, "is_sponsored", false,
                    "melnolor_club_eligible", true, "description", str(p, "description"), "sub_title", brandTitle(str(p, "brand")),
                    "handling", 1, "price_type", "normal");
            if (save > 0) {
                m.put("was_price", full);
                m.put("saving", save);
                m.put("discount", money(savingPercent(p)));
                m.put("saving_text", String.format("Save $%.2f", save));
                m.put("was_price_text", "Was");
            }
            if (left <= intv(ship, "lowStock"))
                m.put("promo_pill_data", map("text", stockText(left), "palette", map("icon", "arrow-down-left", "palette_name", "melnolor-charcoal")));
            int n = reviews.getOrDefault(id, List.of()).size();
            if (n > 0) {
                m.put("average_rating", (double) rating(id));
                m.put("num_ratings", n);
                m.put("customer_ratings", map("average_rating", (double) rating(id), "num_ratings", n));
            }
            if (p.get("group") != null) {       // RefactorVariant / RefactorVariantItem
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> o : products.values())
                    if (str(p, "group").equals(str(o, "group")))
                        items.add(map("facet_value", str(o, "facetValue"), "order", items.size() + 1, "in_stock", stock.get(intv(o, "id")) > 0,
                                "pk", intv(o, "id"), "your_price", num(o, "price")));
                m.put("variant_type", "group");
                m.put("variants", List.of(map("title", str(p, "facet"), "facet", str(p, "facet").toLowerCase(Locale.ROOT).replace(' ', '_'),
                        "display_type", "dropdown", "variants", items)));
            }
            return m;
        }

        /** Places an order for the customer (e-mail) from lines {product id: quantity} at today's prices; returns it. */
        Map<String, Object> addOrder(String customer, Map<Integer, Integer> lines, Map<String, Object> address, double shipping, String payment) {
            List<Object> ls = new ArrayList<>();
            double total = shipping;
            for (Map.Entry<Integer, Integer> e : lines.entrySet()) {
                double price = num(item(e.getKey()), "price");
                total += price * e.getValue();
                ls.add(map("product", e.getKey(), "quantity", e.getValue(), "price", price));
            }
            Map<String, Object> o = map("code", "M" + (1000001 + orders.size()), "customer", customer,
                    "created", java.time.LocalDate.now().toString(), "status", "processing", "lines", ls, "address", address,
                    "shipping", shipping, "total", money(total), "payment", payment);
            orders.add(o);
            return o;
        }

        // ---------------- helpers over the data

        /** A product or, for a membership line, its plan. */
        Map<String, Object> item(int id) { return products.getOrDefault(id, plans.get(id)); }

        Map<String, Object> productById(String id) {
            Map<String, Object> p = id.matches("\\d{1,9}") ? products.get(Integer.parseInt(id)) : null;
            if (p == null) throw new Fail(404, "No product " + id);
            return p;
        }
        String dept(Map<String, Object> p) { return deptOf.get(str(p, "category")); }
        int popularity(Map<String, Object> p) { return intv(p, "sold") + added.getOrDefault(intv(p, "id"), 0); }

        List<Map<String, Object>> popular(List<Map<String, Object>> in) {
            return in.stream().sorted(Comparator.comparingInt((Map<String, Object> p) -> -popularity(p)).thenComparingInt(p -> intv(p, "id"))).toList();
        }

        /** Keeps one product per variant group (the first, unless it is sold out and a later one is not); order otherwise unchanged. */
        List<Map<String, Object>> groupVariants(List<Map<String, Object>> in) {
            Map<String, Map<String, Object>> pick = new HashMap<>();
            for (Map<String, Object> p : in) {
                String g = p.get("group") == null ? "#" + intv(p, "id") : str(p, "group");
                Map<String, Object> cur = pick.get(g);
                if (cur == null || (stock.get(intv(cur, "id")) <= 0 && stock.get(intv(p, "id")) > 0)) pick.put(g, p);
            }
            return in.stream().filter(p -> pick.containsValue(p)).toList();
        }
        float rating(int id) {
            return (float) (Math.round(reviews.getOrDefault(id, List.of()).stream().mapToDouble(r -> num(r, "score")).average().orElse(0) * 10) / 10.0);
        }
        double fullPrice(Map<String, Object> p) { return Math.max(num(p, "price"), p.get("was") == null ? 0 : num(p, "was")); }
        double savingPercent(Map<String, Object> p) { return (fullPrice(p) - num(p, "price")) * 100 / fullPrice(p); }

        String haystack(Map<String, Object> p) {
            return String.join(" ", str(p, "title"), str(p, "sku"), brandTitle(str(p, "brand")), categoryTitle(str(p, "category")),
                    String.valueOf(p.get("description"))).toLowerCase(Locale.ROOT);
        }
        String stockText(int left) { return left <= 0 ? "Sold Out" : left <= intv(ship, "lowStock") ? "Low Stock" : "In Stock"; }
        String imageUrl(Map<String, Object> p) { return base + "media/p" + intv(p, "id") + ".png"; }
        String brandTitle(String slug) { return brands.containsKey(slug) ? str(brands.get(slug), "title") : slug; }
        String categoryTitle(String slug) { return categories.containsKey(slug) ? str(categories.get(slug), "title") : slug; }

        String token() { byte[] b = new byte[16]; random.nextBytes(b); return HexFormat.of().formatHex(b); }

        Map<String, Object> snapshot() {
            List<Object> ss = new ArrayList<>();
            for (Session s : sessions.values()) {
                Map<String, Object> cart = new LinkedHashMap<>();
                s.cart.forEach((id, n) -> cart.put(str(products.getOrDefault(id, plans.get(id)), "sku"), n));
                ss.add(map("id", s.id, "customer", s.customer, "postcode", s.postcode, "cart", cart, "viewed", new ArrayList<>(s.viewed)));
            }
            Map<String, Object> st = new LinkedHashMap<>(), add = new LinkedHashMap<>();
            products.forEach((id, p) -> st.put(str(p, "sku"), stock.get(id)));
            added.forEach((id, n) -> add.put(str(products.getOrDefault(id, plans.get(id)), "sku"), n));
            return map("sessions", ss, "stock", st, "added", add, "orders", JSON.fromJsonValue(JSON.toJsonValue(orders)));
        }
    }

    // ---------------------------------------------------------------- small map helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Map<String, Object> m, String k) { return (Map<String, Object>) m.get(k); }
    static List<?> list(Map<String, Object> m, String k) { Object v = m.get(k); return v == null ? List.of() : (List<?>) v; }
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> maps(Map<String, Object> m, String k) { return (List<Map<String, Object>>) list(m, k); }
    static String str(Map<String, Object> m, String k) { Object v = m == null ? null : m.get(k); return v == null ? null : v.toString(); }
    static double num(Map<String, Object> m, String k) { Object v = m.get(k); return v == null ? 0 : ((Number) v).doubleValue(); }
    static int intv(Map<String, Object> m, String k) { return (int) num(m, k); }
    static boolean bool(Map<String, Object> m, String k) { return Boolean.TRUE.equals(m.get(k)); }
    static double money(double d) { return Math.round(d * 100) / 100.0; }
}
