/*
 * Backend stand-in (not the real service), order history part: the signed-in customer's placed orders from the shared
 * `orders` store of BackendServer.State (seed.json "orders", then the orders checkout places), shown as the app reads
 * them: the paged order list and one order (RefactorOrderHistory), its warehouse status (order_status, the SAP
 * shape of RefactorSapOrderDetail), shipment tracking events, tax invoices, cancelling, changing the delivery
 * address, and the ratings and reviews of the delivered items (feedback/{code}). Couriers and the page size come
 * from seed-orders.json. A line's status follows from the order's shipments: not in one, "payment processed"; in
 * one, "dispatched", or "delivered" once the shipment has a delivery time; a cancelled order's lines are
 * "order cancelled - refund requested" (or credit). Every request needs a signed-in session (else 403) and an
 * order of that customer (else 404).
 */
package backend;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.*;

import static backend.BackendServer.*;

final class OrderEndpoints {
    private final BackendServer.State st;
    private final Map<String, Object> seed;

    private OrderEndpoints(BackendServer.State st) {
        this.st = st;
        try { seed = loadJson("seed-orders.json"); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    static void register(BackendServer.State st) {
        OrderEndpoints o = new OrderEndpoints(st);
        st.route("GET", "api/v1/orders", o::orders);
        st.route("GET", "api/v1/orders/{code}", (q, s, v) -> o.order(o.find(s, v.get("code"))));
        st.route("GET", "api/v1/order_status/{code}", (q, s, v) -> o.status(o.find(s, v.get("code"))));
        st.route("GET", "api/v1/shipment/status", o::tracking);
        st.route("GET", "api/v1/order_invoices", o::invoices);
        st.route("POST", "api/v1/orders/cancel_order", o::cancel);
        st.route("POST", "api/v1/order_address", o::changeAddress);
        st.route("GET", "api/v1/feedback/{code}", (q, s, v) -> o.feedback(o.find(s, v.get("code"))));
        st.route("PATCH", "api/v1/feedback/{code}", o::updateFeedback);
    }

    // ---------------- endpoints

    /** RefactorOrderHistoryResponse: the customer's orders, newest first, pageSize a page; next is the next page's URL. */
    Object orders(Req q, Session s, Map<String, String> v) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> o : st.orders) if (str(o, "customer").equals(customer(s))) mine.add(0, o);
        int size = intv(seed, "pageSize"), page = q.qi("page", 1);
        if (page < 1 || (page - 1) * size > Math.max(0, mine.size() - 1)) throw new Fail(404, "Invalid page.");
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : mine.subList((page - 1) * size, Math.min(mine.size(), page * size))) out.add(order(o));
        String next = page * size < mine.size() ? st.base + "api/v1/orders/?page=" + (page + 1) : null;
        return map("count", mine.size(), "next", next, "results", out);
    }

    /** RefactorSapOrderDetail. */
    Object status(Map<String, Object> o) {
        Map<String, Object> a = map(o, "address");
        List<Object> lines = new ArrayList<>();
        boolean dispatched = false;
        for (Map<String, Object> l : maps(o, "lines")) {
            Map<String, Object> p = st.item(intv(l, "product")), sh = shipment(o, intv(l, "product"));
            String status = lineStatus(o, l);
            dispatched |= sh != null;
            Map<String, Object> m = map("ProductCode", str(p, "sku"), "ProductName", str(p, "title"), "Quantity", num(l, "quantity"),
                    "UnitPrice", num(l, "price"), "Status", status, "InventoryItem", true, "IsCreditRequested", o.get("cancellation") != null);
            if (sh == null) m.put("ExpectedDispatchDate", str(o, "created").substring(0, 10) + "T17:00:00");
            else m.putAll(map("DispatchDate", str(sh, "dispatched"), "DeliverDate", sh.get("delivered"), "TrackingNumber", str(sh, "number"),
                    "Carrier", str(map(map(seed, "couriers"), str(sh, "courier")), "name"), "CarrierSlug", str(sh, "courier")));
            lines.add(m);
        }
        boolean cancelled = o.get("cancellation") != null;
        List<String> ops = new ArrayList<>();
        if (cancelled) ops.add("cancellation-" + ("Credit".equals(str(map(o, "cancellation"), "method")) ? "credit" : "refund"));
        return map("OrderId", str(o, "code"), "CustomerName", str(a, "full_name"), "ShipTo", sapAddress(a), "OrderDate", created(o),
                "OrderTotal", num(o, "total"), "PendingOrderUpdates", o.get("pendingAddress") != null ? List.of("AddressUpdate") : List.of(),
                "Operations", ops, "HasInvoice", dispatched, "OrderLines", lines,
                "show_change_address", !cancelled && !dispatched && o.get("pendingAddress") == null,
                "DeliveryAddress", str(a, "address") + "\r\n" + str(a, "address_suburb") + " " + str(a, "address_state") + " " + str(a, "address_postcode"),
                "DeliveryName", str(a, "full_name"));
    }

    /** RefactorShipmentTrackingResponse: the checkpoints of the customer's shipment with that number, courier and postcode. */
    Object tracking(Req q, Session s, Map<String, String> v) {
        for (Map<String, Object> o : st.orders) {
            if (!str(o, "customer").equals(customer(s))) continue;
            for (Map<String, Object> sh : maps(o, "shipments")) {
                if (!str(sh, "number").equals(q.q("tracking_number")) || !str(sh, "courier").equals(q.q("courier"))) continue;
                if (q.q("tracking_postal_code") != null && !q.q("tracking_postal_code").equals(str(map(o, "address"), "address_postcode")))
                    throw new Fail(400, "The postcode does not match this shipment.");
                Map<String, Object> c = map(map(seed, "couriers"), str(sh, "courier"));
                List<Object> events = new ArrayList<>();
                for (Map<String, Object> e : maps(sh, "events"))
                    events.add(0, map("checkpoint_time", str(e, "time"), "message", str(e, "message"), "location", str(e, "location"), "tag", str(e, "tag")));
                return map("tracking_number", str(sh, "number"), "courier", map("url", str(c, "url"), "image", st.base + "media/" + str(sh, "courier") + ".png",
                        "name", str(c, "name"), "code", str(sh, "courier"), "phone", str(c, "phone")), "checkpoints", events);
            }
        }
        throw new Fail(404, "No shipment " + q.q("tracking_number"));
    }

    /** OrderInvoicesResponse: one tax invoice per shipment (the lines it carried); none before dispatch or after cancelling. */
    Object invoices(Req q, Session s, Map<String, String> v) {
        Map<String, Object> o = find(s, q.q("order_code")), a = map(o, "address");
        List<Object> out = new ArrayList<>();
        if (o.get("cancellation") == null) for (Map<String, Object> sh : maps(o, "shipments")) {
            List<Object> lines = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> l : maps(o, "lines")) {
                if (!list(sh, "products").contains(l.get("product"))) continue;
                Map<String, Object> p = st.item(intv(l, "product"));
                total += num(l, "price") * intv(l, "quantity");
                lines.add(map("SKU", str(p, "sku"), "ItemName", str(p, "title"), "SerialNumber", null, "Tax", money(num(l, "price") / 11),
                        "Quantity", intv(l, "quantity"), "UnitPrice", num(l, "price")));
            }
            out.add(map("OrderId", str(o, "code"), "Total", money(total), "TaxTotal", money(total / 11), "VendorCompanyName", "Melnolor Pty Ltd",
                    "OrderDate", created(o), "InvoiceDate", str(sh, "dispatched"), "InvoiceDocNumber", "INV-" + str(sh, "number"),
                    "CustomerAddress", map("CustomerAddress1", str(a, "address"), "CustomerPostcode", str(a, "address_postcode"),
                            "CustomerSuburb", str(a, "address_suburb"), "CustomerState", str(a, "address_state"), "CustomerAddress2", a.get("address2"),
                            "CustomerCountry", str(a, "address_country")),
                    "InvoiceLines", lines, "Type", "Tax Invoice", "InvoiceSubtitle", null, "VendorCompanyNumber", "12 345 678 901"));
        }
        return map("store_logo_url", st.base + "media/logo.png", "invoices_excluded", false, "invoices", out);
    }

    /** RestCancelOrderRequest {reason, refund_method}: only while no line has been dispatched. */
    Object cancel(Req q, Session s, Map<String, String> v) {
        Map<String, Object> o = find(s, q.q("order_code")), body = q.json();
        if (o.get("cancellation") != null) throw new Fail(400, "This order has already been cancelled.");
        if (!maps(o, "shipments").isEmpty()) throw new Fail(400, "This order has been dispatched and can no longer be cancelled.");
        if (str(body, "reason") == null || str(body, "reason").isBlank()) throw new Fail(400, "Please choose a reason.");
        if (!Set.of("Credit", "Refund").contains(str(body, "refund_method"))) throw new Fail(400, "Please choose a refund method.");
        o.put("cancellation", map("reason", str(body, "reason"), "method", str(body, "refund_method")));
        o.put("status", "cancelled");
        return map("success", true);
    }

    /**
     * RestChangeOrderAddressRequest {address_id: the customer's saved address to deliver to, current_address: the order's
     * address being replaced}: stored as a pending address update of an undispatched order.
     */
    Object changeAddress(Req q, Session s, Map<String, String> v) {
        Map<String, Object> o = find(s, q.q("order_code")), body = q.json(), current = map(body, "current_address"), to = null;
        if (!(Boolean) ((Map<?, ?>) status(o)).get("show_change_address")) throw new Fail(400, "The delivery address of this order can no longer be changed.");
        if (current == null || !str(map(o, "address"), "address_postcode").equals(str(current, "postCode")))
            throw new Fail(400, "The current address does not match this order.");
        for (Map<String, Object> a : maps(st.customers.get(customer(s)), "addresses")) if (intv(a, "id") == intv(body, "address_id")) to = a;
        if (to == null) throw new Fail(400, "Unknown address " + body.get("address_id"));
        o.put("pendingAddress", new LinkedHashMap<>(to));
        return map("success", true);
    }

    /** FeedbackResponse: a feedback item for each delivered line. */
    Object feedback(Map<String, Object> o) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> l : maps(o, "lines")) {
            if (!"delivered".equals(lineStatus(o, l))) continue;
            Map<String, Object> p = st.item(intv(l, "product")), f = map(l, "feedback");
            items.add(map("id", feedbackId(o, l), "sku", str(p, "sku"), "title", str(p, "title"), "image", st.imageUrl(p),
                    "complete", f != null && f.get("quality") != null, "quality", f == null ? null : f.get("quality"),
                    "quality_summary", f == null ? null : f.get("summary"), "quality_reason", f == null ? null : f.get("reason"),
                    "publish", f != null && bool(f, "publish"), "store_product", String.valueOf(intv(p, "id"))));
        }
        return map("order_code", str(o, "code"), "first_name", str(st.customers.get(str(o, "customer")), "firstName"), "items", items);
    }

    /** FeedbackRatingRequest {items: [{id, quality, review_source}]} or FeedbackReviewRequest (also quality_summary, quality_reason, publish). */
    Object updateFeedback(Req q, Session s, Map<String, String> v) {
        Map<String, Object> o = find(s, v.get("code"));
        for (Map<String, Object> item : maps(q.json(), "items")) {
            Map<String, Object> line = null;
            for (Map<String, Object> l : maps(o, "lines"))
                if ("delivered".equals(lineStatus(o, l)) && feedbackId(o, l).equals(str(item, "id"))) line = l;
            if (line == null) throw new Fail(404, "No feedback item " + str(item, "id"));
            int quality = intv(item, "quality");
            if (quality < 1 || quality > 10) throw new Fail(400, "Please choose a rating.");
            Map<String, Object> f = line.get("feedback") == null ? new LinkedHashMap<>() : new LinkedHashMap<>(map(line, "feedback"));
            f.put("quality", quality);
            f.put("source", str(item, "review_source"));
            if (item.containsKey("quality_summary")) { f.put("summary", item.get("quality_summary")); f.put("reason", item.get("quality_reason")); f.put("publish", bool(item, "publish")); }
            line.put("feedback", f);
        }
        return feedback(o);
    }

    // ---------------- the order as the app reads it

    /** RefactorOrderHistory. */
    Map<String, Object> order(Map<String, Object> o) {
        Map<String, Object> a = map(o, "address");
        List<Object> lines = new ArrayList<>();
        double items = 0;
        int delivered = 0, dispatched = 0;
        for (Map<String, Object> l : maps(o, "lines")) {
            Map<String, Object> p = st.item(intv(l, "product")), f = map(l, "feedback");
            String status = lineStatus(o, l);
            boolean isDelivered = "delivered".equals(status);
            if (isDelivered) delivered++;
            if (isDelivered || "dispatched".equals(status)) dispatched++;
            items += num(l, "price") * intv(l, "quantity");
            lines.add(map("product_id", String.valueOf(intv(p, "id")), "product_sku", str(p, "sku"), "product_title", str(p, "title"),
                    "product_image", st.imageUrl(p), "product_full_image", st.imageUrl(p), "quantity", intv(l, "quantity"),
                    "product_url", st.base + storeCode() + "/buy/" + str(p, "slug"), "product_price", num(l, "price"), "is_physical", true,
                    "can_submit_review", isDelivered, "order_item_feedback_id", isDelivered ? feedbackId(o, l) : null,
                    "feedback_quality", f == null ? null : f.get("quality"), "tracking_status", isDelivered ? "delivered" : "dispatched".equals(status) ? "in transit" : null,
                    "is_buy_again_eligible", true));
        }
        int n = maps(o, "lines").size();
        String delivery = o.get("cancellation") != null ? "cancelled" : delivered == n ? "delivered" : dispatched > 0 ? "dispatched" : "processing";
        return map("order_code", str(o, "code"), "state", o.get("cancellation") != null ? "cancelled" : "complete", "store_code", storeCode(),
                "paid_at", created(o), "full_name", str(a, "full_name"), "email", str(o, "customer"), "phone", str(a, "phone"),
                "company_name", a.get("company_name"), "address", str(a, "address"), "address2", a.get("address2"), "address_suburb", str(a, "address_suburb"),
                "address_state", str(a, "address_state"), "address_postcode", str(a, "address_postcode"), "address_country", str(a, "address_country"),
                "total", num(o, "total"), "items_total", money(items), "tax_total", money(num(o, "total") / 11), "shipping_total", num(o, "shipping"),
                "delivery_status", delivery, "line_items", lines,
                "payment_methods", List.of(map("fuzzy_text", str(o, "payment"), "icon_path", null)), "eligible_for_qff_points", false,
                "store_currency_symbol", "$");
    }

    String lineStatus(Map<String, Object> o, Map<String, Object> l) {
        Map<String, Object> sh = shipment(o, intv(l, "product"));
        if (sh != null) return sh.get("delivered") != null ? "delivered" : "dispatched";
        if (o.get("cancellation") != null)
            return "order cancelled - " + ("Credit".equals(str(map(o, "cancellation"), "method")) ? "credit" : "refund") + " requested";
        return "payment processed";
    }

    Map<String, Object> shipment(Map<String, Object> o, int product) {
        for (Map<String, Object> sh : maps(o, "shipments")) if (list(sh, "products").stream().anyMatch(x -> ((Number) x).intValue() == product)) return sh;
        return null;
    }

    Map<String, Object> sapAddress(Map<String, Object> a) {
        return map("PostCode", str(a, "address_postcode"), "City", str(a, "address_suburb"), "State", str(a, "address_state"),
                "Country", str(a, "address_country"), "BusinessName", a.get("company_name"), "DeliveryName", str(a, "full_name"),
                "phone", str(a, "phone"), "Address1", str(a, "address"), "Address2", a.get("address2"));
    }

    static String feedbackId(Map<String, Object> o, Map<String, Object> l) { return str(o, "code") + "-" + intv(l, "product"); }
    /** Placed time as the app parses it (orders placed by checkout store a date only). */
    static String created(Map<String, Object> o) { String c = str(o, "created"); return c.length() == 10 ? c + "T00:00:00" : c; }
    String storeCode() { return str(st.store, "code"); }

    String customer(Session s) {
        if (s.customer == null) throw new Fail(403, "Authentication credentials were not provided.");
        return s.customer;
    }

    Map<String, Object> find(Session s, String code) {
        for (Map<String, Object> o : st.orders) if (str(o, "code").equals(code) && str(o, "customer").equals(customer(s))) return o;
        throw new Fail(404, "Not found.");
    }
}
