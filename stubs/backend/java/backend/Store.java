/*
 * Stand-in for the state of the app's REST backend (SMBRemoteDataSource): users, sessions, one-time
 * codes and the organisations' accounts, loaded from stubs/backend/seed.json and kept in memory.
 * This part serves sign-in, password and user-name recovery, profile and menu calls.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {

    static final String OK = "0000000";
    static final String SESSION_ENDED = "0001034";
    static final String WRONG_LOGIN = "0001001";
    static final String UNKNOWN_USER = "0001002";
    static final String WRONG_OTP = "0001010";
    static final String EXPIRED_OTP = "0001011";
    static final String NOT_VERIFIED = "0001012";
    static final String UNKNOWN_ACCOUNT = "0001030";
    static final String NOT_FOUND = "0001040";
    static final String NOT_ALLOWED = "0001050";
    static final String CHAT_NOT_AVAILABLE = "0007001";
    static final String BAD_REQUEST = "0009999";

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter SERVER = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm");

    /** Answered as {responseCode, responseMsg} instead of the endpoint's result. */
    static class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call: the JSON body the app sent and the absolute base URL it reached us under. */
    static class Req {
        final JsonObject body;
        final String base;

        Req(JsonObject body, String base) {
            this.body = body == null ? new JsonObject() : body;
            this.base = base;
        }

        String str(String... keys) {
            for (String key : keys) {
                JsonElement e = body.get(key);
                if (e != null && !e.isJsonNull() && !e.getAsString().isEmpty()) return e.getAsString();
            }
            return null;
        }

        String need(String... keys) {
            String v = str(keys);
            if (v == null) throw new Fail(BAD_REQUEST, "Missing field " + keys[0] + ".");
            return v;
        }

        boolean flag(String... keys) {
            return "true".equalsIgnoreCase(str(keys)) || "1".equals(str(keys));
        }

        JsonArray arr(String key) {
            JsonElement e = body.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    static class Session {
        final String token;
        String username;
        String msisdn;
        long lastUsed = System.currentTimeMillis();
        final JsonObject ucaas = new JsonObject();

        Session(String token) {
            this.token = token != null ? token : UUID.randomUUID().toString();
        }
    }

    private static class Otp {
        String code;
        long expires;
        String username;
        boolean verified;
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final JsonObject seed;
    final JsonObject settings;
    final LocalDate today = LocalDate.now();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, String> remoteTokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final Map<String, JsonArray> inbox = new HashMap<>();
    final Map<String, String> firebaseTokens = new HashMap<>();
    int sequence = 5000;

    Store(Path seedFile) throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        settings = seed.getAsJsonObject("settings");
    }

    // region helpers

    JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", OK);
        o.addProperty("responseMsg", "Success");
        return o;
    }

    /** Adds key/value pairs to o; values go through Gson, nulls are left out. */
    JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], gson.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    JsonObject ok(Object... kv) {
        return put(ok(), kv);
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double d(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static JsonObject find(JsonArray array, String key, String value) {
        for (JsonObject o : list(array)) if (value != null && value.equalsIgnoreCase(s(o, key))) return o;
        return null;
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    String nextId(String prefix) {
        return prefix + (++sequence);
    }

    String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(random.nextInt(10));
        return b.toString();
    }

    String stamp() {
        return "Last updated " + LocalDateTime.now().format(STAMP);
    }

    /** What an SMS gateway or mail server would deliver goes to stdout. */
    void deliver(String channel, String to, String text) {
        System.out.println("[" + channel + " to " + to + "] " + text);
        System.out.flush();
    }

    void notifyUser(Session s, String title, String text) {
        String key = s.username != null ? s.username : s.msisdn;
        JsonArray list = inbox.computeIfAbsent(key, k -> new JsonArray());
        list.add(put(new JsonObject(), "title", title, "shortDescription", text, "longDescription", text,
                "date", LocalDate.now().format(DAY), "unread", "true"));
    }

    // endregion

    // region users, sessions, accounts

    JsonObject user(String username) {
        return find(seed.getAsJsonArray("users"), "username", username);
    }

    JsonObject org(String id) {
        return find(seed.getAsJsonArray("organizations"), "id", id);
    }

    JsonObject orgOfParty(String partyId) {
        for (JsonObject org : list(seed.getAsJsonArray("organizations")))
            if (find(org.getAsJsonArray("parties"), "id", partyId) != null) return org;
        return null;
    }

    JsonObject accountByNumber(String number) {
        return find(seed.getAsJsonArray("accounts"), "number", number);
    }

    JsonObject orgOf(Session s) {
        return s.username != null ? org(s(user(s.username), "org")) : orgOfParty(s(accountByNumber(s.msisdn), "party"));
    }

    Session session(Req r) {
        Session s = sessions.get(r.str("sessionToken"));
        long idle = (long) (d(settings, "sessionMinutes") * 60000);
        if (s == null || System.currentTimeMillis() - s.lastUsed > idle) {
            if (s != null) sessions.remove(s.token);
            throw new Fail(SESSION_ENDED, "Your session has ended. Please sign in again.");
        }
        s.lastUsed = System.currentTimeMillis();
        return s;
    }

    /** Accounts the session may see: its organisation's, or for a quick-access session its own line. */
    List<JsonObject> accounts(Session s) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject org = orgOf(s);
        for (JsonObject a : list(seed.getAsJsonArray("accounts"))) {
            boolean mine = s.username != null ? find(org.getAsJsonArray("parties"), "id", s(a, "party")) != null : a.equals(accountByNumber(s.msisdn));
            if (mine) out.add(a);
        }
        return out;
    }

    JsonObject account(Session s, String number) {
        for (JsonObject a : accounts(s)) if (a.get("number").getAsString().equals(number)) return a;
        throw new Fail(UNKNOWN_ACCOUNT, "Account " + number + " is not linked to your profile.");
    }

    /** The account or BIAB line the session may see under that number, and the BIAB account above a line. */
    JsonObject[] line(Session s, String number) {
        for (JsonObject a : accounts(s)) {
            if (a.get("number").getAsString().equals(number)) return new JsonObject[]{a, null};
            JsonObject child = find(a.getAsJsonArray("children"), "number", number);
            if (child != null) return new JsonObject[]{child, a};
        }
        throw new Fail(UNKNOWN_ACCOUNT, "Account " + number + " is not linked to your profile.");
    }

    List<String> partyIds(Session s) {
        List<String> ids = new ArrayList<>();
        if (s.username == null) ids.add(s(accountByNumber(s.msisdn), "party"));
        else for (JsonObject p : list(orgOf(s).getAsJsonArray("parties"))) ids.add(s(p, "id"));
        return ids;
    }

    JsonObject party(Session s, String partyId) {
        if (!partyIds(s).contains(partyId)) throw new Fail(UNKNOWN_ACCOUNT, "Party " + partyId + " is not linked to your profile.");
        return find(orgOfParty(partyId).getAsJsonArray("parties"), "id", partyId);
    }

    LocalDate billDate(JsonObject bill) {
        return today.withDayOfMonth(1).minusMonths(bill.get("monthsAgo").getAsLong());
    }

    double billTotal(JsonObject bill) {
        double total = 0;
        for (JsonObject item : list(bill.getAsJsonArray("items"))) total += d(item, "amount");
        return round(total);
    }

    double due(JsonObject account) {
        double due = 0;
        for (JsonObject bill : list(account.getAsJsonArray("bills"))) due += billTotal(bill) - d(bill, "paid");
        return round(due);
    }

    JsonObject linked(JsonObject a) {
        return put(new JsonObject(), "accountNumber", s(a, "number"), "accountStatusCode", s(a, "status"),
                "accountType", a.get("type").getAsInt(), "productCode", s(a, "productCode"), "productName", s(a, "productName"),
                "amount", due(a), "productColor", s(a, "productColor"), "isPooled", a.has("pooled") && a.get("pooled").getAsBoolean(),
                "partyId", s(a, "party"), "accountId", s(a, "id"));
    }

    JsonObject loginResponse(Session s, String remoteToken) {
        JsonObject org = orgOf(s);
        JsonArray parties = new JsonArray();
        List<JsonObject> mine = accounts(s);
        for (String partyId : partyIds(s)) {
            JsonArray linked = new JsonArray();
            for (JsonObject a : mine) if (partyId.equals(s(a, "party"))) linked.add(linked(a));
            parties.add(put(new JsonObject(), "partyId", partyId, "linkedAccounts", linked));
        }
        JsonObject contact;
        JsonObject promo = null;
        if (s.username != null) {
            JsonObject user = user(s.username);
            contact = user.getAsJsonObject("contact");
            promo = user.getAsJsonObject("promo");
        } else {
            JsonObject holder = accountByNumber(s.msisdn).getAsJsonObject("holder");
            contact = put(new JsonObject(), "firstName", holder == null ? null : s(holder, "firstName"),
                    "lastName", holder == null ? null : s(holder, "lastName"), "email", holder == null ? null : s(holder, "email"), "number", s.msisdn);
        }
        JsonObject profile = put(new JsonObject(), "remoteAccessToken", remoteToken, "organizationId", s(org, "id"),
                "organizationSegment", s(org, "segment"),
                "userProfiles", put(new JsonObject(), "username", s.username != null ? s.username : s.msisdn, "contact", contact),
                "linkedParties", parties);
        return ok("profile", profile, "sessionToken", s.token, "customerId", s(org, "customerId"), "lastUpdatedDescription", stamp(),
                "promoEligability", promo != null && promo.get("eligible").getAsBoolean(),
                "promoTitle", promo == null ? null : s(promo, "title"), "promoMessage", promo == null ? null : s(promo, "message"));
    }

    // endregion

    // region sign-in

    /** v2/profile/smb-full-access: with a password a full sign-in, without one the quick-access start-up. */
    JsonObject login(Req r) {
        if (r.str("password") == null) {
            Session s = session(r);
            String msisdn = r.str("userName", "accountNumber");
            if (s.username != null || !s.msisdn.equals(msisdn)) throw new Fail(SESSION_ENDED, "Your session has ended. Please sign in again.");
            return loginResponse(s, null);
        }
        JsonObject user = user(r.need("userName"));
        if (user == null || !s(user, "passwordHash").equalsIgnoreCase(r.need("password")))
            throw new Fail(WRONG_LOGIN, "The user name or password you entered is incorrect.");
        Session s = new Session(null);
        s.username = s(user, "username");
        sessions.put(s.token, s);
        String remoteToken = UUID.randomUUID().toString();
        remoteTokens.put(remoteToken, s.username);
        return loginResponse(s, remoteToken);
    }

    /** profile/fullAccess-startup: the remote access token from the last sign-in resumes the device's session. */
    JsonObject loginStartup(Req r) {
        String username = remoteTokens.get(r.str("remoteAccessToken"));
        if (username == null) throw new Fail(SESSION_ENDED, "Your session has ended. Please sign in again.");
        Session s = sessions.get(r.str("sessionToken"));
        if (s == null || !username.equals(s.username)) {
            s = new Session(r.str("sessionToken"));
            s.username = username;
            sessions.put(s.token, s);
        }
        s.lastUsed = System.currentTimeMillis();
        return loginResponse(s, r.str("remoteAccessToken"));
    }

    JsonObject logout(Req r) {
        Session s = session(r);
        sessions.remove(s.token);
        remoteTokens.values().removeIf(name -> name.equals(s.username));
        return ok();
    }

    /** otp/generate: a code for a mobile line of a business account, for the individual sign-in. */
    JsonObject generateOtp(Req r) {
        String msisdn = r.need("msisdn");
        JsonObject a = accountByNumber(msisdn);
        if (a == null || a.get("type").getAsInt() != 1 || !"ACTIVE".equals(s(a, "status")))
            throw new Fail(UNKNOWN_USER, "This mobile number is not an active line of a business account.");
        Otp otp = newOtp("otpMinutesLogin");
        otps.put("login:" + msisdn + ":" + r.str("deviceId"), otp);
        deliver("SMS", msisdn, "Your security code is " + otp.code + ". It expires in " + settings.get("otpMinutesLogin").getAsInt() + " minutes.");
        return ok("responseMsg", "A security code has been sent to " + msisdn + ".");
    }

    JsonObject validateIndividualOtp(Req r) {
        String msisdn = r.need("msisdn");
        checkOtp(otps.get("login:" + msisdn + ":" + r.str("deviceId")), r.need("otp"));
        otps.remove("login:" + msisdn + ":" + r.str("deviceId"));
        Session s = new Session(null);
        s.msisdn = msisdn;
        sessions.put(s.token, s);
        return loginResponse(s, null);
    }

    private Otp newOtp(String minutesKey) {
        Otp otp = new Otp();
        otp.code = code(settings.get("otpLength").getAsInt());
        otp.expires = System.currentTimeMillis() + settings.get(minutesKey).getAsLong() * 60000;
        return otp;
    }

    private void checkOtp(Otp otp, String code) {
        if (otp == null) throw new Fail(WRONG_OTP, "The security code is not valid. Please request a new code.");
        if (System.currentTimeMillis() > otp.expires) throw new Fail(EXPIRED_OTP, "The security code has expired. Please request a new code.");
        if (!otp.code.equals(code)) throw new Fail(WRONG_OTP, "The security code you entered is incorrect.");
    }

    /** profile/smb-forgot-password: sends a code to the user's mobile and opens a reset transaction. */
    JsonObject forgotPassword(Req r) {
        JsonObject user = user(r.need("userName"));
        if (user == null) throw new Fail(UNKNOWN_USER, "We could not find this user name.");
        Otp otp = newOtp("otpMinutesReset");
        otp.username = s(user, "username");
        String transaction = UUID.randomUUID().toString();
        otps.put("reset:" + transaction, otp);
        String number = s(user.getAsJsonObject("contact"), "number");
        deliver("SMS", number, "Your password reset code is " + otp.code + ".");
        return ok("atgtransactionId", transaction);
    }

    JsonObject validateUsernameOtp(Req r) {
        Otp otp = otps.get("reset:" + r.need("atgtransactionId"));
        checkOtp(otp, r.need("otp"));
        otp.verified = true;
        return ok("regex", s(settings, "passwordRegex"));
    }

    JsonObject changePassword(Req r) {
        Otp otp = otps.get("reset:" + r.need("atgtransactionId"));
        if (otp == null || !otp.verified) throw new Fail(NOT_VERIFIED, "Please verify the security code first.");
        user(otp.username).addProperty("passwordHash", r.need("newPassword").toLowerCase());
        otps.remove("reset:" + r.str("atgtransactionId"));
        remoteTokens.values().removeIf(name -> name.equals(otp.username));
        sessions.values().removeIf(s -> otp.username.equals(s.username));
        return ok("responseMsg", "Your password has been changed.");
    }

    JsonObject forgotUserName(Req r) {
        String email = r.need("accountEmail");
        for (JsonObject user : list(seed.getAsJsonArray("users"))) {
            if (email.equalsIgnoreCase(s(user.getAsJsonObject("contact"), "email"))) {
                deliver("EMAIL", email, "Your user name is " + s(user, "username") + ".");
                return ok("responseMsg", "Your user name has been sent to " + email + ".");
            }
        }
        throw new Fail(UNKNOWN_USER, "No user is registered with this email address.");
    }

    // endregion

    // region profile

    /** profile/details: the overview of all accounts, fresh amounts included. */
    JsonObject overview(Req r) {
        Session s = session(r);
        return loginResponse(s, null);
    }

    JsonObject sideMenu(Req r) {
        Session s = session(r);
        boolean individual = s.username == null || r.flag("isIndivisual");
        return ok("profileMenu", seed.getAsJsonObject("menus").get(individual ? "individual" : "admin"));
    }

    JsonObject firebase(Req r) {
        Session s = session(r);
        firebaseTokens.put(r.need("firebaseToken", "deviceToken"), s.username != null ? s.username : s.msisdn);
        return ok();
    }

    JsonObject firebaseAnonymous(Req r) {
        firebaseTokens.putIfAbsent(r.need("firebaseToken", "deviceToken"), "");
        return ok();
    }

    // endregion
}
