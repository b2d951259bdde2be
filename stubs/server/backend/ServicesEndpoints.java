/*
 * Backend stand-in, app services part (not the real service): the server-side conversion of a web link into the
 * app's destination (DelayDeeplinkManagerUrlAction), the push registrations (PushNotificationsManager) and the app
 * arrival messages (ArrivalMessageServiceImpl), over seed-services.json: the short links with the page each stands
 * for, and the arrival messages.
 */
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.util.*;

import static backend.BackendServer.*;

public final class ServicesEndpoints {
    private ServicesEndpoints() {}

    /** Push registrations by registration id: {"registration_id", "email", "active", "device_type"}. */
    static final Map<String, Map<String, Object>> DEVICES = Collections.synchronizedMap(new LinkedHashMap<>());

    /** For tests: a copy of the device registered under [registrationId] (null when none is). */
    public static Map<String, Object> device(String registrationId) {
        Map<String, Object> d = DEVICES.get(registrationId);
        return d == null ? null : new LinkedHashMap<>(d);
    }

    static void register(State st) {
        Map<String, Object> seed;
        try { seed = loadJson("seed-services.json"); } catch (IOException e) { throw new UncheckedIOException(e); }
        @SuppressWarnings("unchecked") Map<String, Object> links = (Map<String, Object>) seed.get("links");
        List<Map<String, Object>> messages = maps(seed, "arrivalMessages");
        DEVICES.clear();

        // DelayDeeplinkManagerUrlAction: what the web link stands for in the app ({"destination", "parameters"})
        st.route("GET", "api/v1/deep_links/conversions", (q, s, v) -> {
            String url = q.q("url");
            if (url == null) throw new Fail(400, "url is required");
            return destination(st, links, URI.create(url).getPath(), 0);
        });
        // PushNotificationsManager: registers (or re-registers, replacing old_registration_id) this device's token
        st.route("POST", "api/v1/devices/register", (q, s, v) -> {
            Map<String, Object> b = q.json();
            String id = str(b, "registration_id");
            if (id == null || id.isEmpty()) throw new Fail(400, "registration_id is required");
            Map<String, Object> old = str(b, "old_registration_id") == null ? null : DEVICES.remove(str(b, "old_registration_id"));
            Map<String, Object> d = DEVICES.computeIfAbsent(id, k -> new LinkedHashMap<>(old == null ? Map.of("active", true) : old));
            d.put("registration_id", id);
            d.put("email", b.get("email"));
            d.put("device_type", b.getOrDefault("device_type", "Android"));
            if (b.get("active") != null) d.put("active", b.get("active"));
            return map("success", true);
        });
        st.route("GET", "api/v1/devices/device", (q, s, v) -> {
            Map<String, Object> d = DEVICES.get(q.q("registration_id"));
            if (d == null) throw new Fail(404, "No device " + q.q("registration_id"));
            return map("active", d.get("active"));
        });
        // ArrivalMessageServiceImpl: the messages for this platform and the request's store; a button's site path is a
        // link on this server's own host, as the shop's server gives it
        st.route("GET", "api/app_arrival_messages", (q, s, v) -> messages.stream()
                .filter(m -> m.get("platform") == null || str(m, "platform").equalsIgnoreCase(q.q("platform")))
                .filter(m -> m.get("eligible_store_codes") == null || list(m, "eligible_store_codes").contains(q.store))
                .map(m -> {
                    Map<String, Object> out = new LinkedHashMap<>(m);
                    out.computeIfPresent("action_button_url", (k, u) -> URI.create(st.base).resolve(String.valueOf(u)).toString());
                    return out;
                })
                .toList());
    }

    /** The destination of a site path: a short link stands for its page; a page the app has a screen for names it. */
    private static Map<String, Object> destination(State st, Map<String, Object> links, String path, int depth) {
        List<String> segs = new ArrayList<>();
        for (String p : path.split("/")) if (!p.isEmpty()) segs.add(p);
        if (!segs.isEmpty() && segs.get(0).matches("[a-z]{2}")) segs.remove(0);
        String rest = String.join("/", segs);
        if (links.containsKey(rest) && depth < 5) return destination(st, links, str(links, rest), depth + 1);
        if (segs.isEmpty()) return map("destination", "home");
        if (segs.size() == 2 && segs.get(0).equals("buy") && st.products.values().stream().anyMatch(p -> segs.get(1).equals(str(p, "slug"))))
            return map("destination", "product-details", "parameters", map("slug", segs.get(1)));
        if (rest.equals("cart")) return map("destination", "cart");
        if (rest.equals("brands")) return map("destination", "all_brands");
        if (rest.equals("account/dashboard/orders")) return map("destination", "order_list");
        return map("destination", "web_view", "parameters", map("path", "/" + rest + "/"));
    }
}
