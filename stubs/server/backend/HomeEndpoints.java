/*
 * Backend stand-in, home part (not the real service): the notifications log (NotificationManagerImpl) and the
 * session's queued messages (MessagesManager, checkout), over seed-home.json: the notifications, each for one
 * customer or, without "customer", for every device; one more department (it has no products yet); and the home
 * displays the app asks for by name (served by BackendServer's most_popular).
 */
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.*;

import static backend.BackendServer.*;

final class HomeEndpoints {
    private HomeEndpoints() {}

    /** Django's message levels, by the level name that addMessage takes. */
    private static final Map<String, Integer> LEVELS = Map.of("debug", 10, "info", 20, "success", 25, "warning", 30, "error", 40);
    /** Each session's queued messages (Django's messages framework): addMessage queues one, GET messages hands them out once. */
    private static final Map<Session, List<Object>> MESSAGES = Collections.synchronizedMap(new WeakHashMap<>());

    static void register(State st) {
        Map<String, Object> seed;
        try { seed = loadJson("seed-home.json"); } catch (IOException e) { throw new UncheckedIOException(e); }
        for (Map<String, Object> d : maps(seed, "departments")) {
            st.departments.put(str(d, "slug"), d);
            for (Map<String, Object> c : maps(d, "categories")) { st.categories.put(str(c, "slug"), c); st.deptOf.put(str(c, "slug"), str(d, "slug")); }
        }
        // HomePageService: the displays the app names beside the seed's (mobile-exclusive: its banners join the hero banners)
        for (Map<String, Object> h : maps(seed, "homeSections")) st.sections.put(str(h, "slug"), h);
        List<Map<String, Object>> notifications = maps(seed, "notifications");
        // NotificationManagerImpl: the signed-in customer's notifications and those for every device, newest first
        st.route("GET", "api/v1/notification_logs", (q, s, v) -> notifications.stream()
                .filter(n -> n.get("customer") == null || n.get("customer").equals(s.customer))
                .sorted(Comparator.comparing((Map<String, Object> n) -> str(n, "published_at")).reversed())
                .map(n -> (Object) map("type", str(n, "type"), "title", str(n, "title"), "subtitle", str(n, "subtitle"),
                        "url", str(n, "url"), "published_at", str(n, "published_at")))
                .toList());
        // MessagesManager, checkout: the session's messages, oldest first; reading them clears them
        st.route("GET", "api/v1/messages", (q, s, v) -> {
            List<Object> queued = MESSAGES.remove(s);
            return map("objects", queued == null ? List.of() : queued);
        });
    }

    /** For the parts' endpoints: queues a message (level "info", "success", "warning", "error" or "debug") for the session's next GET messages. */
    static void addMessage(Session s, String level, String text) {
        MESSAGES.computeIfAbsent(s, k -> new ArrayList<>()).add(map("level", LEVELS.getOrDefault(level, 20), "level_name", level.toUpperCase(Locale.ROOT),
                "message", text, "tags", level, "extra_tags", ""));
    }
}
