/*
 * Stand-in for the account side of the app's REST backend (SMBRemoteDataSource): usage, graphs,
 * top-called numbers, bills, subscriptions, payment, support tickets, live chat, notifications,
 * store locations and resources, all computed from the in-memory Store.
 */
package backend;

import backend.Store.Fail;
import backend.Store.Req;
import backend.Store.Session;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.d;
import static backend.Store.list;
import static backend.Store.round;
import static backend.Store.s;

/**
 * Answers the app's account requests from in-memory Store data, mostly by resolving the session
 * and the account or line named in the request, then building a reply through st.ok or throwing
 * Fail with a Store status code. Usage volumes come from an owner's weekly dailyPattern, summed
 * day by day from the first of the month to st.today and divided by the kind's configured scale,
 * with the lines of a Business in a Box account added in; a plan's allowance is multiplied by the
 * number of lines unless the account is pooled. Payment takes two steps: payBill checks each
 * amount against what is due and keeps the pending payment under a new transaction id, then
 * paymentPortal takes that payment out once and spreads each amount over the account's bills,
 * starting with the highest monthsAgo. A repeated or unknown transaction id gets a FAILURE page
 * instead. Chats saved by liveChat are read back by chatPage, and submitted tickets collect in the
 * tickets list.
 */
class Accounts {

    private static final String[] KINDS = {"data", "calls", "sms"};

    private final Store st;
    private final Map<String, JsonObject> payments = new HashMap<>();
    private final Map<String, JsonObject> chats = new HashMap<>();
    final List<JsonObject> tickets = new ArrayList<>();

    Accounts(Store st) {
        this.st = st;
    }

    // region usage

    private JsonObject usageCfg(String kind) {
        return st.settings.getAsJsonObject("usage").getAsJsonObject(kind);
    }

    private double scale(String kind) {
        JsonObject cfg = usageCfg(kind);
        return cfg.has("scale") ? cfg.get("scale").getAsDouble() : 1;
    }

    private String kindOf(int usageType) {
        for (String kind : KINDS) if (usageCfg(kind).get("usageType").getAsInt() == usageType) return kind;
        throw new Fail(Store.BAD_REQUEST, "Unknown usage type " + usageType + ".");
    }

    private double daily(JsonObject owner, String kind, LocalDate day) {
        JsonObject pattern = owner.getAsJsonObject("dailyPattern");
        if (pattern == null || !pattern.has(kind)) return 0;
        return pattern.getAsJsonArray(kind).get(day.getDayOfWeek().getValue() - 1).getAsDouble() / scale(kind);
    }

    /** Used since the first of the month, lines of a BIAB account included. */
    private double consumed(JsonObject owner, String kind) {
        double sum = 0;
        for (LocalDate day = st.today.withDayOfMonth(1); !day.isAfter(st.today); day = day.plusDays(1)) sum += daily(owner, kind, day);
        for (JsonObject child : list(owner.getAsJsonArray("children"))) sum += consumed(child, kind);
        return round(sum);
    }

    private boolean pooled(JsonObject account) {
        return account != null && account.has("pooled") && account.get("pooled").getAsBoolean();
    }

    /** {total, consumed} of one kind for a line: a BIAB line shares its account's pool when pooled. */
    private double[] volumes(JsonObject[] line, String kind) {
        JsonObject owner = line[1] != null ? line[1] : line[0];
        JsonObject plan = owner.getAsJsonObject("plan");
        double total = plan == null || !plan.has(kind) ? 0 : plan.get(kind).getAsDouble() / scale(kind);
        if (line[1] != null) return new double[]{total, consumed(pooled(line[1]) ? line[1] : line[0], kind)};
        int lines = line[0].has("children") && !pooled(line[0]) ? line[0].getAsJsonArray("children").size() : 1;
        return new double[]{total * lines, consumed(line[0], kind)};
    }

    private JsonObject stat(String kind, double[] v) {
        JsonObject cfg = usageCfg(kind);
        String unit = s(cfg, "unit");
        double remaining = round(Math.max(0, v[0] - v[1]));
        LocalDate renewal = st.today.withDayOfMonth(1).plusMonths(1);
        return st.put(new JsonObject(), "totalVolume", round(v[0]), "consumedVolume", v[1], "remainingVolume", remaining,
                "remainingDescription", remaining + " " + unit + " left", "totalDescription", "of " + round(v[0]) + " " + unit + " " + s(cfg, "title"),
                "consumedVolumeDescription", v[1] + " " + unit + " used", "lastUpdatedDescription", st.stamp(),
                "packageExpiryDate", renewal.format(Store.DAY), "packageExpiryDateDescription", "Renews on " + renewal.format(DateTimeFormatter.ofPattern("dd MMM")),
                "fromDate", st.today.withDayOfMonth(1).format(Store.DAY), "toDate", st.today.format(Store.DAY),
                "color", s(cfg, "color"), "backgroundColor", s(cfg, "backgroundColor"), "barColor", s(cfg, "barColor"), "fontColor", s(cfg, "fontColor"),
                "hasService", v[0] > 0, "type", 1, "usageType", cfg.get("usageType").getAsInt());
    }

    private JsonArray stats(JsonObject[] line, String... kinds) {
        JsonArray out = new JsonArray();
        for (String kind : kinds) {
            double[] v = volumes(line, kind);
            if (v[0] > 0) out.add(stat(kind, v));
        }
        return out;
    }

    private JsonObject[] line(Req r) {
        return st.line(st.session(r), r.need("accountNumber"));
    }

    JsonObject mobileHomeUsage(Req r) {
        return st.ok("lastUpdatedDescription", st.stamp(), "isPooled", false, "stats", stats(line(r), KINDS));
    }

    /** home/fixedUsage: BQS and BIAB accounts, and single lines of a BIAB account. */
    JsonObject restHomeUsage(Req r) {
        JsonObject[] line = line(r);
        return st.ok("lastUpdatedDescription", st.stamp(), "isPooled", pooled(line[1] != null ? line[1] : line[0]), "stats", stats(line, KINDS));
    }

    JsonObject allUsage(Req r) {
        JsonObject[] line = line(r);
        return st.ok("lastUpdatedDescription", st.stamp(), "stats", stats(line, "data"), "smsstats", stats(line, "sms"), "callsStats", stats(line, "calls"));
    }

    JsonObject fixedUsage(Req r) {
        JsonObject[] line = line(r);
        return st.ok("lastUpdatedDescription", st.stamp(), "stats", stats(line, "calls", "data"), "statsOOB", outOfBundle(line));
    }

    JsonObject outOfBundle(Req r) {
        return st.ok("stats", outOfBundle(line(r)));
    }

    /** Charges outside the bundle plus whatever was used beyond each allowance. */
    private JsonArray outOfBundle(JsonObject[] line) {
        JsonArray out = new JsonArray();
        for (JsonObject oob : list(line[0].getAsJsonArray("oob")))
            out.add(st.put(new JsonObject(), "unit", s(oob, "unit"), "usageTitle", s(oob, "title"), "volume", d(oob, "volume"), "usageType", oob.get("usageType").getAsInt()));
        for (String kind : KINDS) {
            double[] v = volumes(line, kind);
            if (v[0] > 0 && v[1] > v[0]) {
                JsonObject cfg = usageCfg(kind);
                out.add(st.put(new JsonObject(), "unit", s(cfg, "unit"), "usageTitle", s(cfg, "title") + " beyond bundle",
                        "volume", round(v[1] - v[0]), "usageType", cfg.get("usageType").getAsInt()));
            }
        }
        return out;
    }

    /** usage/graph: one series per day of this month, one per line for a BIAB account. */
    JsonObject graph(Req r) {
        JsonObject[] line = line(r);
        String kind = kindOf(Integer.parseInt(r.need("usageType")));
        JsonObject cfg = usageCfg(kind);
        List<JsonObject> owners = line[0].has("children") ? list(line[0].getAsJsonArray("children")) : Collections.singletonList(line[0]);
        JsonArray usages = new JsonArray();
        for (JsonObject owner : owners) {
            JsonArray days = new JsonArray();
            for (LocalDate day = st.today.withDayOfMonth(1); !day.isAfter(st.today); day = day.plusDays(1))
                days.add(st.put(new JsonObject(), "date", day.format(Store.DAY), "volume", round(daily(owner, kind, day))));
            usages.add(st.put(new JsonObject(), "color", s(cfg, "color"), "title", owners.size() > 1 ? s(owner, "number") : s(cfg, "title"), "stats", days));
        }
        return st.ok("startDate", st.today.withDayOfMonth(1).atStartOfDay().format(Store.SERVER), "endDate", st.today.atStartOfDay().format(Store.SERVER),
                "type", cfg.get("usageType").getAsInt(), "usages", usages);
    }

    /** usage/top-called-numbers: the call log summed per number, the five largest first. */
    JsonObject topCalled(Req r) {
        JsonObject[] line = line(r);
        // Fixed and Business in a Box lines ask with accountType "Fixed" and no category (0): their calls.
        int type = "Fixed".equals(r.str("accountType")) || r.str("categoryType") == null ? 1 : Integer.parseInt(r.str("categoryType"));
        List<JsonObject> logs = list(line[0].getAsJsonArray("callLog"));
        for (JsonObject child : list(line[0].getAsJsonArray("children"))) logs.addAll(list(child.getAsJsonArray("callLog")));
        Map<String, Double> sums = new LinkedHashMap<>();
        for (JsonObject call : logs) if (call.get("type").getAsInt() == type) sums.merge(s(call, "to"), d(call, "volume"), Double::sum);
        JsonArray top = new JsonArray();
        sums.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).limit(5).forEach(e ->
                top.add(st.put(new JsonObject(), "accountNumber", e.getKey(), "unit", type == 2 ? "SMS" : "Min", "volume", round(e.getValue()))));
        return st.ok("stats", top);
    }

    JsonObject biabAccounts(Req r) {
        JsonObject a = st.account(st.session(r), r.need("accountNumber"));
        if (!a.has("children")) throw new Fail(Store.NOT_ALLOWED, "Account " + s(a, "number") + " is not a Business in a Box account.");
        List<String> numbers = new ArrayList<>();
        for (JsonObject child : list(a.getAsJsonArray("children"))) numbers.add(s(child, "number"));
        return st.ok("accounts", numbers);
    }

    JsonObject subscriptions(Req r) {
        JsonObject a = st.account(st.session(r), r.need("accountNumber"));
        return st.ok("basePackage", a.get("basePackage"), "addons", a.get("addons"));
    }

    // endregion

    // region bills and payment

    JsonObject availableBalance(Req r) {
        return st.ok("amountDue", st.due(st.account(st.session(r), r.need("accountNumber"))));
    }

    JsonObject bills(Req r) {
        JsonObject a = st.account(st.session(r), r.need("accountNumber"));
        if (a.getAsJsonArray("bills").size() == 0) return st.ok("responseMsg", "No bills are available for this account.");
        JsonArray history = new JsonArray();
        for (JsonObject bill : list(a.getAsJsonArray("bills")))
            history.add(st.put(new JsonObject(), "date", st.billDate(bill).atStartOfDay().format(Store.SERVER),
                    "totalAmount", st.billTotal(bill), "remainingAmount", round(st.billTotal(bill) - d(bill, "paid"))));
        JsonObject linked = st.put(new JsonObject(), "billHistory", history);
        return st.ok("postPaidAccounts", st.put(new JsonObject(), "linkedAccounts", Collections.singletonList(linked)));
    }

    /** The bill of the month the date falls in. */
    JsonObject bill(Req r) {
        JsonObject a = st.account(st.session(r), r.need("accountNumber"));
        String date = r.need("billDate", "date");
        for (JsonObject bill : list(a.getAsJsonArray("bills")))
            if (date.startsWith(st.billDate(bill).format(Store.DAY).substring(0, 7))) return bill;
        throw new Fail(Store.NOT_FOUND, "There is no bill for " + date + ".");
    }

    JsonObject billDetails(Req r) {
        JsonObject bill = bill(r);
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject item : list(bill.getAsJsonArray("items"))) {
            String group = s(item, "group");
            JsonObject cfg = st.settings.getAsJsonObject("billGroups").getAsJsonObject(group);
            JsonObject usage = groups.computeIfAbsent(group, g -> st.put(new JsonObject(), "title", g, "color", s(cfg, "color"),
                    "order", cfg.get("order").getAsInt(), "total", 0, "subUsages", new JsonArray()));
            usage.getAsJsonArray("subUsages").add(st.put(new JsonObject(), "title", s(item, "title"), "amount", d(item, "amount"), "unit", "AED"));
            usage.addProperty("total", round(d(usage, "total") + d(item, "amount")));
        }
        LocalDate start = st.billDate(bill);
        return st.ok("startDate", start.atStartOfDay().format(Store.SERVER), "endDate", start.plusMonths(1).minusDays(1).atStartOfDay().format(Store.SERVER),
                "total", st.billTotal(bill), "usage", new ArrayList<>(groups.values()));
    }

    JsonObject payBill(Req r) {
        Session s = st.session(r);
        JsonArray lines = r.arr("postpaidAccounts");
        if (lines.size() == 0) throw new Fail(Store.NOT_ALLOWED, "There is nothing to pay.");
        for (JsonObject line : list(lines)) {
            JsonObject a = st.account(s, s(line, "accountNumber"));
            if (d(line, "amount") <= 0 || d(line, "amount") > st.due(a))
                throw new Fail(Store.NOT_ALLOWED, "The amount for " + s(a, "number") + " must be between 0 and " + st.due(a) + " AED.");
        }
        if (r.flag("existingCard") && (s.username == null || Store.find(st.user(s.username).getAsJsonArray("cards"), "cardToken", r.str("cardToken")) == null))
            throw new Fail(Store.NOT_ALLOWED, "This card is not saved on your profile.");
        String transaction = st.nextId("PAY-");
        JsonObject payment = st.put(new JsonObject(), "lines", lines, "session", s.token);
        payments.put(transaction, payment);
        return st.ok("paymentPageURL", r.base + "payment/portal", "transactionId", transaction);
    }

    /** The payment page the app posts transactionId to; its HTML carries the result the app reads. */
    String paymentPortal(String transaction) {
        JsonObject payment = payments.remove(transaction);
        if (payment == null) return "<html><body><p>FAILUREMessage This payment has expired or was already made.<br></p></body></html>";
        double total = 0;
        for (JsonObject line : list(payment.getAsJsonArray("lines"))) {
            double left = d(line, "amount");
            total += left;
            List<JsonObject> bills = list(st.accountByNumber(s(line, "accountNumber")).getAsJsonArray("bills"));
            bills.sort((a, b) -> b.get("monthsAgo").getAsInt() - a.get("monthsAgo").getAsInt());
            for (JsonObject bill : bills) {
                double pay = Math.min(left, round(st.billTotal(bill) - d(bill, "paid")));
                bill.addProperty("paid", round(d(bill, "paid") + pay));
                left = round(left - pay);
            }
        }
        Session s = st.sessions.get(s(payment, "session"));
        if (s != null) st.notifyUser(s, "Payment received", "We received your payment of AED " + round(total) + ", reference " + transaction + ".");
        return "<html><body><p>SUCCESSMessage Payment of AED " + round(total) + " received, reference " + transaction + ".<br></p></body></html>";
    }

    JsonObject lastCard(Req r) {
        Session s = st.session(r);
        return st.ok("cards", s.username == null ? new JsonArray() : st.user(s.username).getAsJsonArray("cards"));
    }

    // endregion

    // region support, chat, notifications, resources

    JsonObject notifications(Req r) {
        Session s = st.session(r);
        JsonArray sections = new JsonArray();
        List<JsonObject> mine = list(st.inbox.get(s.username != null ? s.username : s.msisdn));
        Collections.reverse(mine);
        if (!mine.isEmpty()) sections.add(st.put(new JsonObject(), "sectionTitle", "New", "order", "1", "newDetails", mine));
        for (JsonObject section : list(st.seed.getAsJsonArray("news"))) {
            JsonArray details = new JsonArray();
            for (JsonObject n : list(section.getAsJsonArray("newDetails"))) {
                JsonObject copy = n.deepCopy();
                copy.remove("daysAgo");
                copy.addProperty("date", st.today.minusDays(n.get("daysAgo").getAsLong()).format(Store.DAY));
                details.add(copy);
            }
            sections.add(st.put(new JsonObject(), "sectionTitle", s(section, "sectionTitle"), "order", s(section, "order"), "newDetails", details));
        }
        return st.ok("sections", sections);
    }

    /** Each point of interest carries its category's id, as the app reads it from the point. */
    JsonObject stores(Req r) {
        JsonArray categories = st.seed.getAsJsonArray("stores").deepCopy();
        for (JsonObject category : list(categories))
            for (JsonObject point : list(category.getAsJsonArray("pointsOfInterests"))) point.add("categoryId", category.get("categoryId"));
        return st.ok("categories", categories);
    }

    JsonObject supportCategories(Req r) {
        return st.ok("categories", st.seed.get("supportCategories"));
    }

    /** support: the "request" part is the ticket as JSON, "files" the attachment (maybe empty). */
    JsonObject submitTicket(Req r, String fileName, int fileSize) {
        Session s = st.session(r);
        JsonObject category = Store.find(st.seed.getAsJsonArray("supportCategories"), "title", r.need("category"));
        if (category == null || !category.getAsJsonArray("subCategories").toString().contains("\"" + r.need("subCategory") + "\""))
            throw new Fail(Store.BAD_REQUEST, "Please choose a category and an issue type from the list.");
        st.account(s, r.need("accountNumber"));
        String id = st.nextId("SR-");
        tickets.add(st.put(r.body.deepCopy(), "ticketId", id, "attachment", fileName, "attachmentSize", fileSize, "status", "Open"));
        st.notifyUser(s, "Request " + id + " received", "Your " + r.str("category") + " request about " + r.str("subCategory") + " was registered as " + id + ".");
        return st.ok("responseMsg", "Your request has been submitted. Reference " + id + ".");
    }

    JsonObject chatTopics(Req r) {
        List<String> names = new ArrayList<>();
        for (JsonObject topic : list(st.seed.getAsJsonArray("chatTopics"))) names.add(s(topic, "name"));
        return st.ok("categories", names);
    }

    JsonObject liveChat(Req r) {
        Session s = st.session(r);
        JsonObject topic = Store.find(st.seed.getAsJsonArray("chatTopics"), "name", r.need("category"));
        if (topic == null) throw new Fail(Store.BAD_REQUEST, "Please choose a chat topic.");
        if (!topic.get("available").getAsBoolean())
            throw new Fail(Store.CHAT_NOT_AVAILABLE, "Live chat about " + s(topic, "name") + " is not available right now. Please try again later.");
        String id = st.nextId("CHAT-");
        chats.put(id, st.put(r.body.deepCopy(), "session", s.token));
        return st.ok("chatUrl", r.base + "support/live-chat/session/" + id);
    }

    String chatPage(String id) {
        JsonObject chat = chats.get(id);
        if (chat == null) return null;
        return "<html><body><h2>Live chat " + id + "</h2><p>Topic: " + s(chat, "category") + "</p><p>You: " + s(chat, "question")
                + "</p><p>Agent: Thank you, an agent will join shortly.</p></body></html>";
    }

    JsonObject terms(Req r) {
        String key = r.need("key");
        if (!st.seed.getAsJsonObject("resources").has(key)) throw new Fail(Store.NOT_FOUND, "Unknown resource " + key + ".");
        return st.ok("value", r.base + "resources/page/" + key);
    }

    String resourcePage(String key) {
        JsonObject page = st.seed.getAsJsonObject("resources").getAsJsonObject(key);
        return page == null ? null : "<html><head><title>" + s(page, "title") + "</title></head><body>" + s(page, "html") + "</body></html>";
    }

    // endregion
}
