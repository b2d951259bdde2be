/*
 * Backend stand-in, sign-in part (not the real service): the customer endpoints of the sign-in flow.
 * Customers' passwords are kept as PBKDF2 hashes (Django's "pbkdf2_sha256$iterations$salt$hash" form). One-time codes
 * (SMS sign-in, two-factor e-mail codes) and link tokens (password reset, one-time sign-in, e-mail verification) are
 * issued here, kept with their customer and checked when they come back; what would go out as a text or an e-mail is
 * kept in an outbox that tests read (sent()), as a customer reads a text or an e-mail. Google's ID token is read as the
 * unsigned JWT the sign-in stand-in hands the app (Google cannot be asked to verify it here); PayPal's side of
 * "Log in with PayPal" answers "no account" unless a test sets one (setPayPalAccount). Extra customers and the
 * customers with two-factor sign-in come from seed-auth.json.
 */
package backend;

import backend.BackendServer.Fail;
import backend.BackendServer.Reply;
import backend.BackendServer.Req;
import backend.BackendServer.Session;
import backend.BackendServer.State;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.*;

import static backend.BackendServer.*;

public final class AuthEndpoints {
    private static final int ITERATIONS = 20000, MAX_CODE_ATTEMPTS = 5;
    private static final long CODE_LIFE_MS = 10 * 60_000L;
    private static volatile AuthEndpoints current;
    private static volatile String payPalAccount;

    private final State st;
    private final Set<String> twoFactor = new HashSet<>();
    /** Texts and e-mails sent to customers, oldest first: to, kind ("sms" / "email"), subject, code, link. */
    private final List<Map<String, Object>> outbox = new ArrayList<>();
    /** Issued codes and link tokens: key "sms:" / "2fa:" + e-mail or "link:" + token -> email, code, purpose, expires, attempts. */
    private final Map<String, Map<String, Object>> issued = new HashMap<>();

    private AuthEndpoints(State st) { this.st = st; }

    static void register(State st) {
        AuthEndpoints a = new AuthEndpoints(st);
        try {
            Map<String, Object> seed = loadJson("seed-auth.json");
            for (Map<String, Object> c : maps(seed, "customers")) st.customers.putIfAbsent(str(c, "email"), new LinkedHashMap<>(c));
            for (Object e : list(seed, "twoFactor")) a.twoFactor.add(String.valueOf(e));
        } catch (IOException e) { throw new UncheckedIOException(e); }
        current = a;
        st.route("GET", "api/v1/customers/usertype", a::userType);
        st.route("GET", "api/v1/customers", a::emailExists);
        st.route("POST", "api/v1/customers/login", a::login);
        st.route("POST", "api/v1/customers/twofa_login/generate_otp_email", a::twoFactorEmail);
        st.route("POST", "api/v1/customers/twofa_login/otp_auth", a::twoFactorCode);
        st.route("POST", "api/v1/customers/request_sms", a::requestSms);
        st.route("POST", "api/v1/customers/twofa_login/otp_mobile_login", a::textLink);
        st.route("POST", "api/v1/auths/authenticate", a::social);
        st.route("POST", "api/v1/customers/register", a::registerCustomer);
        st.route("POST", "api/v1/customers/activate", a::activate);
        st.route("POST", "api/v1/customers/dashboard-login/send_email_verification", a::sendVerification);
        st.route("POST", "api/v1/customers/password/confirm", a::oneTimeLink);
        st.route("POST", "api/v1/customers/password/reset", a::requestReset);
        st.route("POST", "api/v1/customers/password/resetpassword", a::resetPassword);
        st.route("GET", "api/v1/customers/logout", a::logout);
        st.route("GET", "login/paypal", a::payPal);
        st.route("GET", "login/paypal/complete", a::payPalComplete);
    }

    // ---------------------------------------------------------------- for tests

    /** What the stand-in sent to customers (texts and e-mails), oldest first; a copy. */
    public static List<Map<String, Object>> sent() {
        AuthEndpoints a = current;
        if (a == null) return List.of();
        synchronized (a.outbox) { return new ArrayList<>(a.outbox); }
    }

    /** The PayPal account that PayPal's side signs in as (an e-mail), or null: no PayPal account (the default). */
    public static void setPayPalAccount(String email) { payPalAccount = email; }

    /** A copy of what the stand-in keeps for a customer (password hash, e-mail verified, ...), or null. */
    public static Map<String, Object> customer(String email) {
        AuthEndpoints a = current;
        Map<String, Object> c = a == null ? null : a.st.customers.get(email);
        return c == null ? null : new LinkedHashMap<>(c);
    }

    // ---------------------------------------------------------------- look-ups

    /** RestUserType: how the e-mail's customer signs in (user_type and the sign-in ways in order); "Unknown" for a new one. */
    Object userType(Req q, Session s, Map<String, String> v) {
        Map<String, Object> c = find(required(q.q("email"), "email"));
        if (c == null) return map("user_type", "Unknown", "prioritised_available_user_types", List.of());
        List<String> ways = new ArrayList<>();
        if (c.get("password") != null) ways.add("Email");
        if (c.get("phone") != null) ways.add("Primary Phone");
        if (!ways.isEmpty()) ways.add("One Time Link");
        String type = c.get("password") != null ? "Email" : c.get("phone") != null ? "Primary Phone" : c.get("social") != null ? "Social" : "Shadow";
        if (type.equals("Social")) ways.add("One Time Link");
        return map("user_type", type, "prioritised_available_user_types", ways);
    }

    Object emailExists(Req q, Session s, Map<String, String> v) { return map("exists", find(required(q.q("email"), "email")) != null); }

    // ---------------------------------------------------------------- password, SMS code, two-factor code

    /** RefactorLoginResponse: success with the customer, twofa with twofaData, or 400 with errors.__all__. */
    Object login(Req q, Session s, Map<String, String> v) {
        Map<String, String> f = q.form();
        String email = f.getOrDefault("username", "").trim().toLowerCase(Locale.ROOT), password = f.getOrDefault("password", "");
        Map<String, Object> c = find(email);
        boolean ok;
        if ("sms".equals(f.get("password_type"))) ok = c != null && useCode("sms:" + email, password);
        else ok = c != null && c.get("password") != null && checkPassword(password, str(c, "password"));
        if (!ok) return Reply.of(400, map("success", false, "errors", map("__all__", List.of("sms".equals(f.get("password_type"))
                ? "The code is incorrect or has expired." : "Please enter a correct email address and password."))));
        if (twoFactor.contains(email) && !"sms".equals(f.get("password_type"))) {
            Map<String, Object> fingerprint = map("ip_address", "127.0.0.1", "kid", q.cookies.get("K.ID"), "device", f.getOrDefault("device_type", "android"),
                    "login_attempt_timestamp", Instant.now().toString(), "user_agent", "Melnolor Android", "location", "Sydney, NSW");
            sendTwoFactorCode(email);
            return map("success", false, "twofa", true, "twofaData", map("email", email, "fingerprint_data", fingerprint));
        }
        return signIn(q, s, email);
    }

    Object twoFactorEmail(Req q, Session s, Map<String, String> v) {
        String email = q.form().getOrDefault("email", "").toLowerCase(Locale.ROOT);
        if (!issued.containsKey("2fa:" + email)) return Reply.of(400, map("success", false, "errors", "No sign-in is waiting for a code."));
        sendTwoFactorCode(email);
        return map("success", true);
    }

    /** RefactorOtpLoginResponse: the e-mailed code signs the session in; a wrong one counts, five lock the code. */
    Object twoFactorCode(Req q, Session s, Map<String, String> v) {
        Map<String, String> f = q.form();
        String email = f.getOrDefault("username", "").toLowerCase(Locale.ROOT);
        Map<String, Object> pending = issued.get("2fa:" + email);
        if (pending != null && useCode("2fa:" + email, f.getOrDefault("code", ""))) {
            s.customer = email;
            return map("success", true);
        }
        int attempts = pending == null ? MAX_CODE_ATTEMPTS : intv(pending, "attempts");
        return Reply.of(400, map("success", false, "errors", attempts >= MAX_CODE_ATTEMPTS ? "Too many attempts. Please sign in again." : "The code is incorrect.",
                "numOfAttempts", attempts, "locked", attempts >= MAX_CODE_ATTEMPTS));
    }

    /** SMSResponse: a six-digit code (and a sign-in link) texted to the customer's phone. */
    Object requestSms(Req q, Session s, Map<String, String> v) {
        String email = q.form().getOrDefault("email", "").toLowerCase(Locale.ROOT);
        Map<String, Object> c = find(email);
        if (c == null || c.get("phone") == null) throw new Fail(400, "There is no mobile number on this account.");
        String phone = str(c, "phone"), code = digits(6), target = st.token();
        issue("sms:" + email, email, code, "sms");
        issue("link:" + target, email, null, "text-link");
        send(phone, "sms", "Your Melnolor sign-in code", code, st.base + q.store + "/account/verify/?otp_target=" + target);
        return map("success", true, "phone_ending", phone.substring(phone.length() - 3));
    }

    /** The link of the sign-in text (account/verify/?otp_target=…): signs the session in once. */
    Object textLink(Req q, Session s, Map<String, String> v) {
        Map<String, Object> t = takeLink(q.form().get("otptarget"), "text-link");
        if (t == null) return Reply.of(400, map("success", false, "errors", map("__all__", List.of("This link has expired."))));
        return signIn(q, s, str(t, "email"));
    }

    // ---------------------------------------------------------------- social sign-in

    /** RefactorSocialAuthenticationTokenResponse: a Google ID token's e-mail signs in that customer (a new one is made). */
    Object social(Req q, Session s, Map<String, String> v) {
        Map<String, String> f = q.form();
        if (!"google-oauth2".equals(f.get("provider"))) throw new Fail(400, "Unknown provider " + f.get("provider"));
        Map<String, Object> claims = jwtClaims(f.getOrDefault("id_token", ""));
        String iss = str(claims, "iss"), email = str(claims, "email");
        if (email == null || !("accounts.google.com".equals(iss) || "https://accounts.google.com".equals(iss)))
            return Reply.of(400, map("success", false, "provider", "google-oauth2", "error", "The Google sign-in could not be verified."));
        socialCustomer(email.toLowerCase(Locale.ROOT), str(claims, "given_name"), str(claims, "family_name"), "google-oauth2");
        s.customer = email.toLowerCase(Locale.ROOT);
        return map("success", true, "provider", "google-oauth2");
    }

    /** The PayPal backend URL: PayPal's side signs in its account (if a test set one) and sends the browser back with a code. */
    Object payPal(Req q, Session s, Map<String, String> v) {
        String back = st.base + q.store + "/login/paypal/complete/";
        String account = payPalAccount;
        if (account == null) return redirect(back + "?error=access_denied&error_description=" + enc("No PayPal account is signed in."));
        String code = st.token();
        issue("link:" + code, account.toLowerCase(Locale.ROOT), null, "paypal");
        return redirect(back + "?code=" + code);
    }

    /** The shop's PayPal return URL: the code signs this browser session in, then back to the shop (with the error, if any). */
    Object payPalComplete(Req q, Session s, Map<String, String> v) {
        if (q.q("error") != null) return redirect(st.base + q.store + "/?error=" + enc(q.q("error")));
        Map<String, Object> t = takeLink(q.q("code"), "paypal");
        if (t == null) return redirect(st.base + q.store + "/?error=invalid_code");
        socialCustomer(str(t, "email"), null, null, "paypal");
        s.customer = str(t, "email");
        return redirect(st.base + q.store + "/");
    }

    // ---------------------------------------------------------------- new account, links, password reset

    /** RefactorRegisterCustomerResponse: a new customer with a password (or a mobile number only), signed in. */
    Object registerCustomer(Req q, Session s, Map<String, String> v) {
        Map<String, String> f = q.form();
        String email = f.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
        String p1 = f.getOrDefault("password1", ""), p2 = f.getOrDefault("password2", ""), phone = f.getOrDefault("primary_phone", "").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail(400, "Enter a valid email address.");
        if (find(email) != null) throw new Fail(400, "A customer with that email address already exists.");
        if (p1.isEmpty() && phone.isEmpty()) throw new Fail(400, "A password or a mobile number is required.");
        if (!p1.isEmpty()) checkNewPassword(p1, p2, email);
        if (!phone.isEmpty() && !phone.matches("\\+?[0-9 ]{8,15}")) throw new Fail(400, "Enter a valid mobile number.");
        Map<String, Object> c = newCustomer(email, null, null);
        if (!p1.isEmpty()) c.put("password", hash(st.random, p1));
        if (!phone.isEmpty()) c.put("phone", phone.replace(" ", ""));
        return map("success", true, "user", ((Map<?, ?>) signIn(q, s, email)).get("user"));
    }

    /** Sends the e-mail verification: a one-time sign-in link, or (with a redirect) a verification link back to that page. */
    Object sendVerification(Req q, Session s, Map<String, String> v) {
        Map<String, String> f = q.form();
        String email = f.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
        if (find(email) == null) throw new Fail(400, "There is no account with this email address.");
        String token = st.token(), link = link(q, f.getOrDefault("action_slug", "default"), email, token);
        if (Boolean.parseBoolean(f.get("is_one_time_link"))) {
            issue("link:" + token, email, null, "sign-in");
            send(email, "email", "Your sign-in link", null, link);
        } else if (f.get("redirect") != null) {
            String verification = digits(8);
            issue("link:" + token, email, verification, "verify");
            send(email, "email", "Verify your email address", null, link + "&verification=" + verification + "&next=" + enc(path(f.get("redirect"))));
        } else {
            issue("link:" + token, email, null, "verify-sign-in");
            send(email, "email", "Verify your email address", null, link);
        }
        return map("success", true);
    }

    /** A changed address (AccountEndpoints) is mailed its verification link, as sendVerification mails it without a redirect. */
    static void sendChangedEmailVerification(Req q, String email) {
        AuthEndpoints a = current;
        String token = a.st.token();
        a.issue("link:" + token, email, null, "verify-sign-in");
        a.send(email, "email", "Verify your email address", null, a.link(q, "default", email, token));
    }

    private String link(Req q, String action, String email, String token) {
        return st.base + q.store + "/account/login/?ot=1&action=" + enc(action) + "&email=" + enc(email) + "&uidb64=" + uid(email) + "&token=" + token;
    }

    /** RestOneTimeSignInResponse: a one-time link (or the verification link of an unverified account) signs its customer in. */
    Object oneTimeLink(Req q, Session s, Map<String, String> v) {
        Map<String, String> f = q.form();
        Map<String, Object> t = takeLink(f.get("token"), "sign-in", "verify-sign-in");
        if (t == null || !uid(str(t, "email")).equals(f.get("uidb64"))) throw new Fail(400, "This link has expired. Please request a new one.");
        if ("verify-sign-in".equals(t.get("purpose"))) find(str(t, "email")).put("emailVerified", true);
        return map("success", true, "user", ((Map<?, ?>) signIn(q, s, str(t, "email"))).get("user"));
    }

    /** The verification link (uidb64, token, verification): marks the e-mail verified and signs its customer in. */
    Object activate(Req q, Session s, Map<String, String> v) {
        Map<String, String> f = q.form();
        Map<String, Object> t = issued.get("link:" + f.get("token"));
        if (t == null || !"verify".equals(t.get("purpose")) || !uid(str(t, "email")).equals(f.get("uidb64"))
                || !Objects.equals(t.get("code"), f.get("verification")) || expired(t)) throw new Fail(400, "This link has expired. Please request a new one.");
        issued.remove("link:" + f.get("token"));
        find(str(t, "email")).put("emailVerified", true);
        return map("success", true, "user", ((Map<?, ?>) signIn(q, s, str(t, "email"))).get("user"));
    }

    /** RequestPasswordResetEmailResponse: e-mails a reset link to a customer (says the same for an unknown address). */
    Object requestReset(Req q, Session s, Map<String, String> v) {
        String email = q.form().getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
        if (find(email) != null) {
            String token = st.token();
            issue("link:" + token, email, null, "reset");
            send(email, "email", "Reset your password", null,
                    st.base + q.store + "/account/login/?email=" + enc(email) + "&uidb64=" + uid(email) + "&token=" + token);
        }
        return map("success", true);
    }

    /** PerformPasswordResetResponse: the reset link's token sets the new password (stored hashed) and signs the customer in. */
    Object resetPassword(Req q, Session s, Map<String, String> v) {
        Map<String, String> f = q.form();
        String email = f.getOrDefault("email", "").trim().toLowerCase(Locale.ROOT);
        Map<String, Object> t = issued.get("link:" + f.get("token"));
        if (t == null || !"reset".equals(t.get("purpose")) || !email.equals(t.get("email")) || !uid(email).equals(f.get("uidb64")) || expired(t))
            throw new Fail(400, "This password reset link has expired. Please request a new one.");
        checkNewPassword(f.getOrDefault("new_password1", ""), f.getOrDefault("new_password2", ""), email);
        issued.remove("link:" + f.get("token"));
        find(email).put("password", hash(st.random, f.get("new_password1")));
        return map("success", true, "user", ((Map<?, ?>) signIn(q, s, email)).get("user"));
    }

    Object logout(Req q, Session s, Map<String, String> v) {
        s.customer = null;
        return map("success", true);
    }

    // ---------------------------------------------------------------- helpers

    private Map<String, Object> find(String email) { return email == null ? null : st.customers.get(email.trim().toLowerCase(Locale.ROOT)); }

    private Object signIn(Req q, Session s, String email) {
        s.customer = email;
        return map("success", true, "user", st.customerDetails(q, s, Map.of()));
    }

    private Map<String, Object> newCustomer(String email, String first, String last) {
        Map<String, Object> c = map("email", email, "password", null, "firstName", first == null ? "" : first, "lastName", last == null ? "" : last,
                "phone", null, "clubMember", false, "everClubMember", false, "credit", 0.0, "emailVerified", false, "addresses", new ArrayList<>());
        st.customers.put(email, c);
        return c;
    }

    private void socialCustomer(String email, String first, String last, String provider) {
        Map<String, Object> c = find(email);
        if (c == null) (c = newCustomer(email, first, last)).put("emailVerified", true);
        c.put("social", provider);
    }

    private void sendTwoFactorCode(String email) {
        String code = digits(4);
        Map<String, Object> old = issued.get("2fa:" + email);
        issue("2fa:" + email, email, code, "2fa");
        if (old != null) issued.get("2fa:" + email).put("attempts", old.get("attempts"));
        send(email, "email", "Your sign-in code", code, null);
    }

    private void issue(String key, String email, String code, String purpose) {
        issued.put(key, map("email", email, "code", code, "purpose", purpose, "expires", System.currentTimeMillis() + CODE_LIFE_MS, "attempts", 0));
    }

    /** Checks a code; a right one is used up, a wrong one counts (five wrong ones lock it). */
    private boolean useCode(String key, String code) {
        Map<String, Object> c = issued.get(key);
        if (c == null || expired(c) || intv(c, "attempts") >= MAX_CODE_ATTEMPTS) return false;
        if (MessageDigest.isEqual(String.valueOf(c.get("code")).getBytes(StandardCharsets.UTF_8), code.trim().getBytes(StandardCharsets.UTF_8))) {
            issued.remove(key);
            return true;
        }
        c.put("attempts", intv(c, "attempts") + 1);
        return false;
    }

    private Map<String, Object> takeLink(String token, String... purposes) {
        Map<String, Object> t = token == null ? null : issued.get("link:" + token);
        if (t == null || expired(t) || !Arrays.asList(purposes).contains(str(t, "purpose"))) return null;
        issued.remove("link:" + token);
        return t;
    }

    private static boolean expired(Map<String, Object> t) { return ((Number) t.get("expires")).longValue() < System.currentTimeMillis(); }

    private void send(String to, String kind, String subject, String code, String link) {
        synchronized (outbox) { outbox.add(map("to", to, "kind", kind, "subject", subject, "code", code, "link", link)); }
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(st.random.nextInt(10));
        return b.toString();
    }

    /** Django's password rules that the stand-in keeps: both alike, 8 or more characters, not all digits, not the e-mail. */
    private static void checkNewPassword(String p1, String p2, String email) {
        if (!p1.equals(p2)) throw new Fail(400, "The two password fields didn't match.");
        if (p1.length() < 8) throw new Fail(400, "This password is too short. It must contain at least 8 characters.");
        if (p1.matches("[0-9]+")) throw new Fail(400, "This password is entirely numeric.");
        if (p1.equalsIgnoreCase(email)) throw new Fail(400, "The password is too similar to the email address.");
    }

    /** Django's "pbkdf2_sha256$iterations$salt$hash" form, as the seed keeps passwords (the account part's stand-in too). */
    static String hash(Random random, String password) {
        byte[] salt = new byte[12];
        random.nextBytes(salt);
        String s = Base64.getEncoder().withoutPadding().encodeToString(salt).replace('+', 'a').replace('/', 'b');
        return "pbkdf2_sha256$" + ITERATIONS + "$" + s + "$" + pbkdf2(password, s, ITERATIONS);
    }

    static boolean checkPassword(String password, String stored) {
        String[] p = stored.split("\\$");
        if (p.length != 4 || !p[0].equals("pbkdf2_sha256")) return false;
        return MessageDigest.isEqual(pbkdf2(password, p[2], Integer.parseInt(p[1])).getBytes(StandardCharsets.UTF_8), p[3].getBytes(StandardCharsets.UTF_8));
    }

    private static String pbkdf2(String password, String salt, int iterations) {
        try {
            byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), iterations, 256)).getEncoded();
            return Base64.getEncoder().encodeToString(h);
        } catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> jwtClaims(String token) {
        String[] p = token.split("\\.");
        try { return p.length < 2 ? Map.of() : (Map<String, Object>) JSON.fromJson(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)); }
        catch (Exception e) { return Map.of(); }
    }

    private static String uid(String email) { return Base64.getUrlEncoder().withoutPadding().encodeToString(email.getBytes(StandardCharsets.UTF_8)); }
    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
    private static String required(String value, String name) { if (value == null || value.isBlank()) throw new Fail(400, name + " is required"); return value; }

    /** The path (and query) of a redirect URL, as the site's "next" parameter carries it. */
    private static String path(String url) { return url.replaceFirst("^[a-z]+://[^/]+", "").replaceFirst("^/[a-z]{2}(?=/)", ""); }

    private static Reply redirect(String location) {
        Reply r = Reply.of(302, null);
        r.headers.put("Location", location);
        return r;
    }

}
