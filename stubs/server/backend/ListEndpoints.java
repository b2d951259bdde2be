/*
 * Backend stand-in (not the real service): the product list part's endpoints. Search suggestions
 * (api/v1/search/suggest, read by RefactorProductAutocompleteResponseAdapter: a JSON array of {title, url, departments})
 * computed from the stored products, departments, categories and brands; the filter facets of a product list
 * (RestProductListResponse.department_filters, read by the Filter adapters) computed from the products the list holds;
 * and the list's own seed products (seed-list.json), which make a list long enough to page.
 */
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

import static backend.BackendServer.*;

final class ListEndpoints {
    private ListEndpoints() {}

    static void register(State st) {
        Map<String, Object> seed;
        try { seed = loadJson("seed-list.json"); } catch (IOException e) { throw new UncheckedIOException(e); }
        for (Map<String, Object> b : maps(seed, "brands")) st.brands.put(str(b, "slug"), b);
        for (Map<String, Object> p : maps(seed, "products")) {
            st.products.put(intv(p, "id"), p);
            st.bySku.put(str(p, "sku"), p);
            st.bySlug.put(str(p, "slug"), p);
            st.stock.put(intv(p, "id"), intv(p, "stock"));
        }
        st.route("GET", "api/v1/search/suggest", (q, s, v) -> suggest(st, q));
    }

    /**
     * Up to ten suggestions for the typed text: search terms completed from the product titles (each with the
     * departments of the products it finds), then matching departments, categories and brands, then products.
     */
    static List<Object> suggest(State st, Req q) {
        String text = q.q("q") == null ? "" : q.q("q").trim().toLowerCase(Locale.ROOT);
        List<Object> out = new ArrayList<>();
        if (text.isEmpty()) return out;
        String root = "/" + q.store + "/shop/", head = text.contains(" ") ? text.substring(0, text.lastIndexOf(' ') + 1) : "",
                last = text.substring(head.length());
        TreeSet<String> words = new TreeSet<>();
        for (Map<String, Object> p : st.products.values())
            for (String w : str(p, "title").toLowerCase(Locale.ROOT).split("[^a-z0-9]+")) if (w.length() > 2 && w.startsWith(last)) words.add(w);
        for (String w : words) {
            String term = head + w;
            Set<String> depts = new LinkedHashSet<>();
            for (Map<String, Object> p : st.products.values()) if (matches(st, p, term)) depts.add(st.dept(p));
            if (depts.isEmpty() || out.size() >= 3) continue;
            List<Object> ds = new ArrayList<>();
            for (String d : depts) ds.add(map("title", str(st.departments.get(d), "title"), "url", root + d + "/?q=" + enc(term)));
            out.add(map("title", term, "url", root + "?q=" + enc(term), "departments", depts.size() > 1 ? ds : List.of()));
        }
        for (Map<String, Object> d : st.departments.values()) {
            if (str(d, "title").toLowerCase(Locale.ROOT).contains(text)) out.add(map("title", str(d, "title"), "url", root + str(d, "slug") + "/"));
            for (Map<String, Object> c : maps(d, "categories"))
                if (str(c, "title").toLowerCase(Locale.ROOT).contains(text))
                    out.add(map("title", str(c, "title"), "url", root + str(d, "slug") + "/" + str(c, "slug") + "/"));
        }
        for (Map<String, Object> b : st.brands.values())
            if (str(b, "title").toLowerCase(Locale.ROOT).startsWith(text) && st.products.values().stream().anyMatch(p -> str(b, "slug").equals(str(p, "brand"))))
                out.add(map("title", str(b, "title"), "url", root + "brand/" + str(b, "slug") + "/"));
        for (Map<String, Object> p : st.popular(new ArrayList<>(st.products.values())))
            if (out.size() < 10 && matches(st, p, text)) out.add(map("title", str(p, "title"), "url", "/" + q.store + "/buy/" + str(p, "slug") + "/"));
        return out.size() > 10 ? out.subList(0, 10) : out;
    }

    static boolean matches(State st, Map<String, Object> p, String text) {
        return Arrays.stream(text.split("\\s+")).allMatch(w -> st.haystack(p).contains(w));
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    /**
     * The filters of a list (before paging): its categories (links), its brands (checkboxes with counts) and the
     * price bands it has products in (range); a value the request filters by is active.
     */
    static List<Object> facets(State st, Req q, List<Map<String, Object>> list) {
        Map<String, Integer> cats = new TreeMap<>(), brands = new TreeMap<>();
        for (Map<String, Object> p : list) {
            cats.merge(str(p, "category"), 1, Integer::sum);
            brands.merge(str(p, "brand"), 1, Integer::sum);
        }
        List<Object> catItems = new ArrayList<>(), brandItems = new ArrayList<>(), priceItems = new ArrayList<>();
        cats.forEach((c, n) -> catItems.add(map("title", st.categoryTitle(c), "value", c, "active", q.qs("category").contains(c))));
        brands.forEach((b, n) -> brandItems.add(map("title", st.brandTitle(b), "value", b, "count", n, "active", q.qs("brand").contains(b))));
        double[][] bands = {{0, 100}, {100, 500}, {500, 0}};
        for (double[] band : bands) {
            String value = (band[0] == 0 ? "" : String.valueOf((int) band[0])) + "-" + (band[1] == 0 ? "" : String.valueOf((int) band[1]));
            boolean any = list.stream().anyMatch(p -> num(p, "price") >= band[0] && (band[1] == 0 || num(p, "price") <= band[1]));
            String title = band[0] == 0 ? "Under $" + (int) band[1] : band[1] == 0 ? "$" + (int) band[0] + " and over" : "$" + (int) band[0] + " - $" + (int) band[1];
            if (any || value.equals(q.q("price"))) priceItems.add(map("title", title, "value", value, "active", value.equals(q.q("price"))));
        }
        return List.of(map("widget", "link", "field", "category", "title", "Category", "data", catItems),
                map("widget", "checkbox", "field", "brand", "title", "Brand", "active", !q.qs("brand").isEmpty(), "data", brandItems),
                map("widget", "range", "field", "price", "title", "Price", "data", priceItems));
    }
}
