/*
 * Backend stand-in (not the real service), contact support part: the help centre's topics (one shown before an
 * order's delivery, one after), their questions and suggested answers, from seed-support.json; and the support
 * tickets the signed-in customer submits about an item of one of their orders, stored with the message, the
 * question (its Zendesk tag and title) and the attachments (file name and the upload's URL).
 */
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.*;

import static backend.BackendServer.*;

public final class SupportEndpoints {
    private static volatile SupportEndpoints current;
    private final BackendServer.State st;
    private final Map<String, Object> seed;
    /** Submitted tickets, oldest first: id, order, customer, sku, message, type, question, attachments. */
    final List<Map<String, Object>> tickets = new ArrayList<>();

    private SupportEndpoints(BackendServer.State st) {
        this.st = st;
        try { seed = loadJson("seed-support.json"); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    static void register(BackendServer.State st) {
        SupportEndpoints o = current = new SupportEndpoints(st);
        st.route("GET", "api/v1/contact_support", (q, s, v) -> maps(o.seed, "topics"));
        st.route("POST", "api/v1/contact_support/{code}", o::submit);
    }

    /** For tests: the tickets the running stand-in has stored, oldest first. */
    public static List<Map<String, Object>> tickets() {
        SupportEndpoints o = current;
        if (o == null) return List.of();
        synchronized (o.tickets) { return new ArrayList<>(o.tickets); }
    }

    /** For tests: the running stand-in's topic list then lacks the topic of that visibility ("before_delivery" or "after_delivery"). */
    public static void dropTopic(String visibility) {
        maps(current.seed, "topics").removeIf(t -> visibility.equals(str(t, "visibility")));
    }

    /** RefactorSubmitSupportRequest {product_sku, message, enquiry_type, enquiry_question, attachments}: a new ticket. */
    Object submit(Req q, Session s, Map<String, String> v) {
        if (s.customer == null) throw new Fail(403, "Authentication credentials were not provided.");
        Map<String, Object> order = null, body = q.json();
        for (Map<String, Object> o : st.orders) if (str(o, "code").equals(v.get("code")) && str(o, "customer").equals(s.customer)) order = o;
        if (order == null) throw new Fail(404, "Not found.");
        boolean inOrder = false;
        for (Map<String, Object> l : maps(order, "lines")) inOrder |= str(st.products.get(intv(l, "product")), "sku").equals(str(body, "product_sku"));
        if (!inOrder) throw new Fail(400, "This item is not part of order " + v.get("code") + ".");
        if (str(body, "message") == null || str(body, "message").isEmpty()) throw new Fail(400, "Please tell us how we can help.");
        Map<String, Object> question = null;
        for (Map<String, Object> t : maps(seed, "topics"))
            for (Map<String, Object> qq : maps(t, "questions")) if (str(qq, "zendesk_tag").equals(str(body, "enquiry_type"))) question = qq;
        if (question == null) throw new Fail(400, "Unknown enquiry type " + str(body, "enquiry_type"));
        List<Object> files = new ArrayList<>();
        for (Map<String, Object> a : maps(body, "attachments")) files.add(map("fileName", str(a, "fileName"), "url", str(a, "url")));
        String id = String.valueOf(500001 + tickets.size());
        synchronized (tickets) { tickets.add(map("id", id, "order", v.get("code"), "customer", s.customer, "sku", str(body, "product_sku"), "message", str(body, "message"),
                "type", str(body, "enquiry_type"), "question", str(body, "enquiry_question"), "attachments", files)); }
        return map("ticket_id", id);
    }
}
