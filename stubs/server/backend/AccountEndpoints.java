/*
 * Backend stand-in (not the real service), account part: the signed-in customer's contact details, password,
 * address book, account deletion, membership (club) and its renewal reminder, frequent-flyer number, gift card
 * and e-voucher redemption (codes in seed-account.json; the value becomes account credit) and saved cards
 * ("tokens"). Each reply is computed from the request and the customer's stored data, which requests change;
 * customers/details (GET) in BackendServer shows the result. Extra per-customer data (credit history, club
 * subscription, saved cards) and one more customer without a password come from seed-account.json.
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

/**
 * Serves the signed-in customer's account routes on the shared State set up by register, which
 * must run before any handler or test helper. Each handler first resolves the customer through me,
 * which throws a 403 Fail when the session has none, then validates the form or JSON body and
 * edits that customer's map in state.customers in place, so later requests and customers/details
 * see the change. Validation errors are thrown as Fail with a status and a "field: message" text,
 * except where a handler returns a Reply to give a different body. Gift cards live apart from
 * customers in a static list that redemption marks.
 */
public final class AccountEndpoints {
    /**
     * Null until register runs; passwordIs and customer would then fail on synchronized(state).
     */
    private static State state;
    /**
     * Copies of the seeded cards; redeem writes redeemedBy into them, so each card can be redeemed
     * once per server run.
     */
    private static List<Map<String, Object>> giftCards;

    private AccountEndpoints() {}

    static void register(State st) {
        state = st;
        Map<String, Object> seed;
        try { seed = loadJson("seed-account.json"); } catch (IOException e) { throw new UncheckedIOException(e); }
        // A seeded new customer is added only when no customer with that email exists yet.
        for (Map<String, Object> c : maps(seed, "newCustomers")) st.customers.putIfAbsent(str(c, "email"), new LinkedHashMap<>(c));
        // Extra seed data only fills keys a stored customer lacks, and emails with no stored
        // customer are skipped; new customers added just above can receive extras too.
        map(seed, "customers").forEach((email, extra) -> {
            Map<String, Object> c = st.customers.get(email);
            if (c != null) ((Map<String, Object>) extra).forEach(c::putIfAbsent);
        });
        giftCards = new ArrayList<>();
        for (Map<String, Object> g : maps(seed, "giftCards")) giftCards.add(new LinkedHashMap<>(g));

        st.route("POST", "api/v1/customers/details", AccountEndpoints::updateDetails);
        st.route("POST", "api/v1/customers/password", AccountEndpoints::password);
        // Both address routes share one handler: a null id adds an address, a path id edits that
        // one.
        st.route("POST", "api/v1/customers/address", (q, s, v) -> saveAddress(q, s, null));
        st.route("POST", "api/v1/customers/object/{id}/address", (q, s, v) -> saveAddress(q, s, v.get("id")));
        st.route("DELETE", "api/v1/customers/object/{id}/address", AccountEndpoints::removeAddress);
        st.route("POST", "api/v1/customers/delete", AccountEndpoints::deleteAccount);
        // GET only reads the subscription; PATCH renews it (ACTIVE) and DELETE cancels it
        // (EXPIRING).
        st.route("GET", "api/v1/customers/club", (q, s, v) -> club(s, null));
        st.route("PATCH", "api/v1/customers/club", (q, s, v) -> club(s, "ACTIVE"));
        st.route("DELETE", "api/v1/customers/club", (q, s, v) -> club(s, "EXPIRING"));
        st.route("PUT", "api/v1/customers/subscription_remind_me", AccountEndpoints::remindMe);
        st.route("POST", "api/v1/customers/qantas_frequent_flyer", AccountEndpoints::qff);
        // The key chooses which gift card field is matched and which reply shape is returned.
        st.route("POST", "api/v1/gift_cards/redeem", (q, s, v) -> redeem(q, s, "code"));
        st.route("POST", "api/v1/physical_gift_cards/redeem", (q, s, v) -> redeem(q, s, "pin"));
        st.route("GET", "api/v1/tokens", AccountEndpoints::cards);
        st.route("DELETE", "api/v1/tokens/{id}", AccountEndpoints::removeCard);
    }

    /** For tests: whether [password] is the customer's password (passwords are stored as PBKDF2 hashes). */
    public static boolean passwordIs(String email, String password) {
        synchronized (state) {
            Map<String, Object> c = state.customers.get(email);
            // False for an unknown email and for a customer stored without a password.
            return c != null && c.get("password") != null && AuthEndpoints.checkPassword(password, str(c, "password"));
        }
    }

    /** For tests: a copy of the stored customer (null once deleted). */
    public static Map<String, Object> customer(String email) {
        synchronized (state) {
            Map<String, Object> c = state.customers.get(email);
            // The JSON round trip builds a fresh structure, so a test editing the result does not
            // change the stored customer.
            return c == null ? null : parseCopy(c);
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> parseCopy(Map<String, Object> c) {
        try { return (Map<String, Object>) JSON.fromJson(JSON.toJson(c)); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /**
     * A session never signed in, or whose customer was deleted or detached, gets 403.
     */
    private static Map<String, Object> me(Session s) {
        Map<String, Object> c = s.customer == null ? null : state.customers.get(s.customer);
        if (c == null) throw new Fail(403, "Authentication credentials were not provided.");
        return c;
    }


    private static Object updateDetails(Req q, Session s, Map<String, String> v) {
        Map<String, Object> c = me(s);
        Map<String, String> f = q.form();
        // Missing fields become "" and fail the checks below; password stays null so the error can
        // say it was not entered.
        String name = f.getOrDefault("full_name", "").trim(), email = f.getOrDefault("email", "").trim(),
                phone = f.getOrDefault("primary_phone", "").trim(), password = f.get("password");
        if (name.isEmpty()) throw new Fail(400, "full_name: This field is required.");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "email: Enter a valid email address.");
        // Optional leading + then 8 to 15 digits or spaces: "+61 400 000 000" has 14 after the +
        // and passes.
        if (!phone.matches("\\+?[0-9 ]{8,15}")) throw new Fail(400, "primary_phone: Enter a valid phone number.");
        // Case-insensitive, so changing only the letter case is not an email change and the stored
        // email keeps its old spelling.
        boolean emailChanged = !email.equalsIgnoreCase(str(c, "email"));
        if (emailChanged && state.customers.containsKey(email)) throw new Fail(400, "email: A customer with this email already exists.");
        // Changing the phone needs the current password, but only for customers that have one.
        if (!phone.equals(str(c, "phone")) && c.get("password") != null && (password == null || !AuthEndpoints.checkPassword(password, str(c, "password"))))
            throw new Fail(400, password == null ? "password: Enter your password to change your phone number." : "password: Incorrect password.");
        // The name splits at the first space: "Ann Lee Smith" gives first name "Ann" and last name
        // "Lee Smith"; one word leaves the last name "".
        int sp = name.indexOf(' ');
        c.put("firstName", sp < 0 ? name : name.substring(0, sp));
        c.put("lastName", sp < 0 ? "" : name.substring(sp + 1).trim());
        c.put("phone", phone);
        if (emailChanged) {
            // the new address has to be verified again; every session of the customer follows the change
            String old = str(c, "email");
            // Customers are keyed by email, so the map entry moves to the new key along with the
            // field.
            state.customers.remove(old);
            c.put("email", email);
            c.put("emailVerified", false);
            state.customers.put(email, c);
            // This also moves the current session s, so customerDetails below finds the customer
            // under the new email.
            for (Session x : state.sessions.values()) if (old.equals(x.customer)) x.customer = email;
            AuthEndpoints.sendChangedEmailVerification(q, email);
        }
        return map("success", true, "email_changed", emailChanged, "user", state.customerDetails(q, s, v));
    }

    /** Change (old_password given) or set (customers without one) the password. */
    private static Object password(Req q, Session s, Map<String, String> v) {
        Map<String, Object> c = me(s);
        Map<String, String> f = q.form();
        String p1 = f.getOrDefault("new_password1", ""), p2 = f.getOrDefault("new_password2", "");
        // A customer without a password can set one without giving old_password.
        if (c.get("password") != null && !AuthEndpoints.checkPassword(f.getOrDefault("old_password", ""), str(c, "password")))
            throw new Fail(400, "old_password: Your old password was entered incorrectly. Please enter it again.");
        // Checked after the old password, so a wrong old password is reported first.
        if (p1.length() < 8) throw new Fail(400, "new_password1: This password is too short. It must contain at least 8 characters.");
        if (!p1.equals(p2)) throw new Fail(400, "new_password2: The two password fields didn't match.");
        // Only the hash is stored; passwordIs and the checks above compare against it through
        // AuthEndpoints.checkPassword.
        c.put("password", AuthEndpoints.hash(state.random, p1));
        return map("success", true);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> addresses(Map<String, Object> c) {
        // Creates and stores the list when absent or not a list, so callers always change the
        // stored list itself.
        if (!(c.get("addresses") instanceof List)) c.put("addresses", new ArrayList<>());
        return (List<Map<String, Object>>) c.get("addresses");
    }

    /** Add (id null) or edit an address of the customer's address book (RestCustomerAddress fields). */
    private static Object saveAddress(Req q, Session s, String id) {
        List<Map<String, Object>> book = addresses(me(s));
        Map<String, String> f = q.form();
        for (String k : List.of("full_name", "address", "address_suburb", "address_state", "address_postcode"))
            if (f.getOrDefault(k, "").isBlank()) throw new Fail(400, k + ": This field is required.");
        // Exactly four digits, such as "2000".
        if (!f.get("address_postcode").matches("\\d{4}")) throw new Fail(400, "address_postcode: Enter a valid postcode.");
        Map<String, Object> a;
        if (id == null) {
            // The new id is one above the highest address id of any customer, so ids stay unique
            // across customers: with ids 3 and 7 stored it is 8, with none it is 1.
            int next = 1;
            for (Map<String, Object> c : state.customers.values())
                for (Map<String, Object> x : addresses(c)) next = Math.max(next, intv(x, "id") + 1);
            a = new LinkedHashMap<>();
            a.put("id", next);
            book.add(a);
        } else {
            // Only the caller's own book is searched, so another customer's address id gives 404;
            // ids compare as text, so "07" does not find 7.
            a = book.stream().filter(x -> String.valueOf(intv(x, "id")).equals(id)).findFirst()
                    .orElseThrow(() -> new Fail(404, "No address " + id));
        }
        // Every listed field is overwritten and absent ones become "", so an edit replaces the
        // whole address rather than patching it.
        for (String k : List.of("full_name", "phone", "address", "address2", "address_postcode", "address_suburb", "address_state",
                "company_name", "nickname")) a.put(k, f.getOrDefault(k, ""));
        // A blank or missing country is stored as "AU".
        a.put("address_country", f.getOrDefault("address_country", "").isBlank() ? "AU" : f.get("address_country"));
        return map("address", a);
    }

    private static Object removeAddress(Req q, Session s, Map<String, String> v) {
        // 404 when no address in the caller's book has that id.
        if (!addresses(me(s)).removeIf(x -> String.valueOf(intv(x, "id")).equals(v.get("id")))) throw new Fail(404, "No address " + v.get("id"));
        return map("success", true);
    }

    /** Removes the customer and ends every session signed in as them. */
    private static Object deleteAccount(Req q, Session s, Map<String, String> v) {
        String email = str(me(s), "email");
        state.customers.remove(email);
        // Sessions stay but lose their customer, so later requests through them get 403 from me.
        for (Session x : state.sessions.values()) if (email.equals(x.customer)) x.customer = null;
        return map("success", true, "errors", null);
    }

    /** The member's subscription (RefactorCustomerClubResponse); renewal "ACTIVE" or cancelled "EXPIRING". Non-members: 404. */
    @SuppressWarnings("unchecked")
    private static Object club(Session s, String newState) {
        Map<String, Object> c = me(s);
        Map<String, Object> sub = (Map<String, Object>) c.get("club");
        // 404 unless the customer is flagged a club member and also has a stored subscription.
        if (!bool(c, "clubMember") || sub == null) throw new Fail(404, "Not found.");
        // The new state is written into the stored subscription, so a later GET returns it.
        if (newState != null) sub.put("state", newState);
        return map("state", str(sub, "state"), "start", str(sub, "start"), "end", str(sub, "end"), "isTrial", bool(sub, "isTrial"),
                "melnolor_first_rewards_credit", map("melnolor_first_credit_balance", num(sub, "rewardsBalance"),
                        "melnolor_first_credit_pending", num(sub, "rewardsPending")), "success", true);
    }

    private static Object remindMe(Req q, Session s, Map<String, String> v) {
        Object value = q.json().get("value");
        // Only a JSON boolean is accepted; the string "true" is rejected.
        if (!(value instanceof Boolean)) throw new Fail(400, "value: Must be true or false.");
        me(s).put("subscriptionReminder", value);
        return map("success", true);
    }

    /** The frequent-flyer number: 7 to 10 digits, under the customer's own last name. */
    private static Object qff(Req q, Session s, Map<String, String> v) {
        Map<String, Object> c = me(s);
        Map<String, String> f = q.form();
        String lastName = f.getOrDefault("last_name", "").trim(), number = f.getOrDefault("number", "").trim();
        // The number is checked first, then the last name against the stored one, ignoring case.
        String error = !number.matches("\\d{7,10}") ? "Please enter a valid Qantas Frequent Flyer number."
                : !lastName.equalsIgnoreCase(str(c, "lastName")) ? "The last name does not match your account." : null;
        // Errors come back as a 400 body with success false instead of a thrown Fail.
        if (error != null) return Reply.of(400, map("success", false, "errors", error));
        // A later valid submission replaces the stored number.
        c.put("qff", map("last_name", lastName, "number", number, "date_joined", null));
        return map("success", true, "errors", null);
    }

    /** Redeems a gift card (by "code") or a physical card (by "pin") once; its value becomes account credit. */
    @SuppressWarnings("unchecked")
    private static Object redeem(Req q, Session s, String key) {
        Map<String, Object> c = me(s);
        // A missing field gives "", which matches no card.
        String given = String.valueOf(q.json().getOrDefault(key, "")).trim();
        // Matching ignores case, and cards without the field are skipped, so a card seeded only
        // with a code cannot be redeemed through the pin route.
        Map<String, Object> card = giftCards.stream().filter(g -> g.get(key) != null && str(g, key).equalsIgnoreCase(given)).findFirst().orElse(null);
        if (card == null) return Reply.of(400, map("code", "This code is not valid.", "error_type", "invalid_code"));
        // Redemption by any customer blocks the card for every customer.
        if (card.get("redeemedBy") != null) return Reply.of(400, map("code", "This code has already been redeemed.", "error_type", "already_redeemed"));
        card.put("redeemedBy", str(c, "email"));
        double value = num(card, "value");
        // The card value is added to the stored credit: 10 of credit plus a 25 card gives 35.
        c.put("credit", money(num(c, "credit") + value));
        if (!(c.get("creditHistory") instanceof List)) c.put("creditHistory", new ArrayList<>());
        ((List<Object>) c.get("creditHistory")).add(0, map("name", key.equals("pin") ? "Gift card" : "Gift card " + given.toUpperCase(Locale.ROOT),
                "balance", value, "expiry", str(card, "expiry")));
        // The two routes answer with different field names for the value and expiry.
        return key.equals("pin") ? map("expired_at", str(card, "expiry"), "card_value", value)
                : map("value", value, "expired_at", str(card, "expiry"), "minimum_order_value", card.get("minimumOrderValue"));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> cardsOf(Map<String, Object> c) {
        if (!(c.get("cards") instanceof List)) c.put("cards", new ArrayList<>());
        return (List<Map<String, Object>>) c.get("cards");
    }

    /** Saved cards; expired ones only with include_expired. */
    private static Object cards(Req q, Session s, Map<String, String> v) {
        // Any include_expired value except "0" includes expired cards; leaving it out hides them.
        boolean expired = q.q("include_expired") != null && !q.q("include_expired").equals("0");
        // Expiry comes from each card's stored has_expired flag, not from a date.
        return map("results", cardsOf(me(s)).stream().filter(x -> expired || !bool(x, "has_expired")).toList());
    }

    private static Object removeCard(Req q, Session s, Map<String, String> v) {
        // 404 when no saved card of the caller has that id.
        if (!cardsOf(me(s)).removeIf(x -> String.valueOf(intv(x, "id")).equals(v.get("id")))) throw new Fail(404, "No card " + v.get("id"));
        return map("success", true);
    }
}
