/*
 * Stand-in for the e-shop, UCaaS and order-tracking side of the app's REST backend
 * (SMBRemoteDataSource): catalogue, eligibility, delivery addresses, orders, and the UCaaS steps
 * (numbers, domain, site, contacts, devices), kept in the in-memory Store.
 */
package backend;

import backend.Store.Fail;
import backend.Store.Req;
import backend.Store.Session;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.find;
import static backend.Store.list;
import static backend.Store.s;

class Shop {

    private final Store st;
    private final JsonObject ucaas;
    private final JsonArray orders;
    /** UCaaS number -> token of the session that holds it. */
    private final Map<String, String> locks = new HashMap<>();

    Shop(Store st) {
        this.st = st;
        ucaas = st.seed.getAsJsonObject("ucaas");
        orders = st.seed.getAsJsonArray("orders");
        for (JsonObject order : list(orders)) {
            order.addProperty("creationDate", day(order.get("daysAgo").getAsLong()));
            if (order.has("ecdDays")) order.addProperty("ecd", day(-order.get("ecdDays").getAsLong()));
            if (order.has("closedDaysAgo")) order.addProperty("closed", day(order.get("closedDaysAgo").getAsLong()));
        }
    }

    private String day(long daysAgo) {
        return st.today.minusDays(daysAgo).format(Store.DAY);
    }

    // region catalogue and eligibility

    JsonObject catalogue(Req r) {
        st.session(r);
        JsonObject c = st.seed.getAsJsonObject("catalogue");
        return st.ok("catalogueResponse", st.put(new JsonObject(), "addon", c.get("addon"), "roaming", c.get("roaming"),
                "individualEiligableFlag", c.get("individualEiligableFlag")));
    }

    JsonObject mobilePlans(Req r) {
        st.session(r);
        return st.ok("catalogueResponse", st.seed.getAsJsonObject("catalogue").get("mobilePlans"));
    }

    JsonObject internetBundles(Req r) {
        st.session(r);
        return st.ok("catalogueResponse", st.seed.getAsJsonObject("catalogue").get("internetBundles"));
    }

    JsonObject newAccounts(Req r) {
        st.session(r);
        return st.ok("newAccountList", st.seed.get("newNumbers"));
    }

    JsonObject emirates(Req r) {
        return st.ok("emirates", st.seed.get("emirates"));
    }

    JsonObject eligibility(Req r) {
        JsonObject party = st.party(st.session(r), r.need("partyId"));
        boolean registered = party.get("registered").getAsBoolean();
        boolean badDebt = party.get("badDebt").getAsBoolean();
        return st.ok("isRegistered", registered, "isBadDebt", badDebt,
                "registrationErrorMessage", registered ? null : "The trade licence of " + s(party, "name") + " is not registered or has expired.",
                "badDebtErrorMessage", badDebt ? s(party, "name") + " has overdue bills. Please settle them before ordering." : null);
    }

    /** The catalogue item with that product code, a mobile plan's contract option included. */
    private JsonObject product(String code) {
        JsonObject c = st.seed.getAsJsonObject("catalogue");
        List<JsonObject> all = new ArrayList<>(list(c.getAsJsonArray("mobilePlans")));
        for (String kind : new String[]{"addon", "roaming"})
            for (JsonObject category : list(c.getAsJsonArray(kind))) all.addAll(list(category.getAsJsonArray("categoryPackages")));
        for (JsonObject p : all) {
            if (code.equals(s(p, "productCode")) || find(p.getAsJsonArray("contractOptionsList"), "productCode", code) != null) return p;
        }
        throw new Fail(Store.NOT_FOUND, "Product " + code + " is not in the catalogue.");
    }

    // endregion

    // region addresses

    private JsonObject org(Session s, String orgId) {
        JsonObject org = st.orgOf(s);
        if (orgId != null && !orgId.equals(s(org, "id"))) throw new Fail(Store.UNKNOWN_ACCOUNT, "Organization " + orgId + " is not linked to your profile.");
        return org;
    }

    JsonObject addresses(Req r) {
        return st.ok("deliveryInfo", org(st.session(r), r.str("orgId")).get("addresses"));
    }

    JsonObject deleteAddress(Req r) {
        JsonArray addresses = org(st.session(r), null).getAsJsonArray("addresses");
        JsonObject address = find(addresses, "addressId", r.need("addressId"));
        if (address == null) throw new Fail(Store.NOT_FOUND, "This address no longer exists.");
        addresses.remove(address);
        return st.ok("responseMsg", "The address has been deleted.");
    }

    // endregion

    // region orders

    /** eshop/submitOrder: an add-on, roaming or mobile plan order for lines of one party. */
    JsonObject submitOrder(Req r) {
        Session s = st.session(r);
        JsonObject party = st.party(s, r.need("partyId"));
        if (!party.get("registered").getAsBoolean() || party.get("badDebt").getAsBoolean())
            throw new Fail(Store.NOT_ALLOWED, s(party, "name") + " is not eligible to order. Please check its trade licence and overdue bills.");
        JsonObject product = product(r.need("productCode"));
        JsonArray selected = r.arr("selectedAccounts");
        if (selected.size() == 0) throw new Fail(Store.BAD_REQUEST, "Please choose at least one account.");
        JsonArray pool = st.seed.getAsJsonArray("newNumbers");
        for (JsonElement number : selected) {
            JsonObject a = st.accountByNumber(number.getAsString());
            boolean fresh = pool.contains(number);
            if (!fresh && (a == null || !s(party, "id").equals(s(a, "party"))))
                throw new Fail(Store.UNKNOWN_ACCOUNT, "Account " + number.getAsString() + " does not belong to party " + s(party, "id") + ".");
        }
        for (JsonElement number : selected) pool.remove(number);
        JsonObject delivery = r.body.getAsJsonObject("deliveryInfo");
        String shipment = "Activated on the selected accounts";
        if (delivery != null) {
            shipment = s(delivery, "addressLine1") + ", " + s(delivery, "city");
            if (delivery.has("newAddress") && delivery.get("newAddress").getAsBoolean()) {
                JsonObject emirate = find(st.seed.getAsJsonArray("emirates"), "id", s(delivery, "emirate"));
                st.orgOf(s).getAsJsonArray("addresses").add(st.put(new JsonObject(), "addressId", st.nextId("ADR-"),
                        "recipient", s(delivery, "recipientName"), "mobile", s(delivery, "phone"), "officeNo", s(delivery, "officeNo"),
                        "address", s(delivery, "addressLine1"), "street", s(delivery, "street"), "pobox", s(delivery, "poBox"),
                        "emirateName", emirate != null ? s(emirate, "name") : s(delivery, "city"), "emirate", s(delivery, "emirate"), "isNew", false));
            }
        }
        JsonObject item = st.put(new JsonObject(), "itemName", s(product, "productName"), "quantity", String.valueOf(selected.size()),
                "productFlavor", s(product, "productType"), "accounts", selected);
        return st.ok("orderId", addOrder(s, s(party, "id"), shipment, item, new JsonArray()));
    }

    private String addOrder(Session s, String partyId, String shipment, JsonObject item, JsonArray subItems) {
        String refId = String.valueOf(100050000 + st.sequence++);
        item.add("subItems", subItems);
        orders.add(st.put(new JsonObject(), "refId", refId, "party", partyId, "creationDate", st.today.format(Store.DAY),
                "ecd", st.today.plusDays(3).format(Store.DAY), "status", "IN PROGRESS", "shipmentInfo", shipment,
                "items", Collections.singletonList(item)));
        st.notifyUser(s, "Order " + refId + " placed", "Your order of " + s(item, "itemName") + " is being processed.");
        return refId;
    }

    private boolean open(JsonObject order) {
        return "IN PROGRESS".equals(s(order, "status"));
    }

    private JsonObject orderItem(JsonObject order, JsonObject item) {
        return st.put(new JsonObject(), "refId", s(order, "refId"), "itemName", s(item, "itemName"), "quantity", s(item, "quantity"),
                "capacity", s(item, "capacity"), "color", s(item, "color"), "productFlavor", s(item, "productFlavor"),
                "noOfSellableItems", item.has("subItems") ? item.getAsJsonArray("subItems").size() : 0, "status", s(order, "status"));
    }

    /** packages/open-order: the orders of the parties asked for, open or closed, newest first, rows rowStart..rowEnd. */
    JsonObject orders(Req r) {
        Session s = st.session(r);
        List<String> parties = new ArrayList<>();
        for (JsonElement id : r.arr("partyIds")) parties.add(s(st.party(s, id.getAsString()), "id"));
        if (parties.isEmpty()) parties = st.partyIds(s);
        boolean wantOpen = r.flag("isOpenOrder");
        String ref = r.str("referenceId");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : list(orders)) {
            if (parties.contains(s(order, "party")) && open(order) == wantOpen && (ref == null || s(order, "refId").contains(ref))) found.add(order);
        }
        found.sort((a, b) -> s(b, "creationDate").compareTo(s(a, "creationDate")));
        int from = Math.max(1, r.str("rowStart") == null ? 1 : Integer.parseInt(r.str("rowStart")));
        int to = Math.min(found.size(), r.str("rowEnd") == null ? 10 : Integer.parseInt(r.str("rowEnd")));
        JsonArray page = new JsonArray();
        for (JsonObject order : from <= to ? found.subList(from - 1, to) : new ArrayList<JsonObject>()) {
            JsonArray items = new JsonArray();
            for (JsonObject item : list(order.getAsJsonArray("items"))) items.add(orderItem(order, item));
            String closed = s(order, "closed");
            page.add(st.put(new JsonObject(), "refId", s(order, "refId"), "creationDate", s(order, "creationDate"), "ecdClosure", s(order, "ecd"),
                    "closureDate", closed,
                    "cancellationDate", "CANCELLED".equals(s(order, "status")) ? closed : null, "items", items));
        }
        return st.ok("orders", page);
    }

    private JsonObject step(String title, int type, int status, String endDate, String ecd) {
        return st.put(new JsonObject(), "title", title, "type", type, "status", status, "endDate", endDate, "estimatedClosureDate", ecd);
    }

    JsonObject orderDetails(Req r) {
        Session s = st.session(r);
        JsonObject order = find(orders, "refId", r.need("referenceId"));
        if (order == null || !st.partyIds(s).contains(s(order, "party"))) throw new Fail(Store.NOT_FOUND, "Order " + r.str("referenceId") + " was not found.");
        String status = s(order, "status");
        String created = s(order, "creationDate");
        String closed = s(order, "closed");
        JsonArray steps = new JsonArray();
        steps.add(step("Order created", 1, 2, created, null));
        if ("CANCELLED".equals(status)) {
            steps.add(step("Order cancelled", 5, 2, closed, null));
        } else {
            boolean done = "COMPLETED".equals(status);
            steps.add(step("Shipped", 2, done ? 2 : 1, done ? closed : null, s(order, "ecd")));
            steps.add(step("Activated", 3, done ? 2 : 0, done ? closed : null, null));
            steps.add(step("Completed", 4, done ? 2 : 0, done ? closed : null, null));
        }
        JsonArray items = new JsonArray();
        for (JsonObject item : list(order.getAsJsonArray("items"))) {
            JsonArray accounts = new JsonArray();
            for (JsonElement number : item.getAsJsonArray("accounts"))
                accounts.add(st.put(new JsonObject(), "mobileNumber", number.getAsString(), "status", open(order) ? "Pending" : status.substring(0, 1) + status.substring(1).toLowerCase()));
            JsonArray sellable = new JsonArray();
            for (JsonObject sub : list(item.getAsJsonArray("subItems"))) sellable.add(orderItem(order, sub));
            items.add(st.put(new JsonObject(), "creationDate", created, "deliveredOn", "COMPLETED".equals(status) ? closed : null,
                    "lastUpdated", closed != null ? closed : created, "itemName", s(item, "itemName"), "itemStatus", status,
                    "quantity", s(item, "quantity"), "accountNumbers", accounts, "orderStatus", steps, "color", s(item, "color"),
                    "statusDescription", open(order) ? "Your order is on its way" : null, "capacity", s(item, "capacity"),
                    "productFlavor", s(item, "productFlavor"), "noOfSellableItems", sellable.size(), "sellableItems", sellable));
        }
        return st.ok("orderItems", items, "shipmentInfo", s(order, "shipmentInfo"), "deliveryPartner", s(order, "deliveryPartner"),
                "airwayBill", s(order, "airwayBill"));
    }

    // endregion

    // region UCaaS

    JsonObject cities(Req r) {
        return st.ok("cities", ucaas.get("cities"));
    }

    JsonObject domainCategories(Req r) {
        return st.ok("domainCategories", ucaas.get("domainCategories"));
    }

    private List<JsonObject> forPlan(String kind, String ratePlanId, String deviceType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list(ucaas.getAsJsonArray(kind))) {
            if (p.getAsJsonArray("plans").toString().contains("\"" + ratePlanId + "\"") && (deviceType == null || deviceType.equals(s(p, "deviceType")))) {
                JsonObject copy = p.deepCopy();
                copy.remove("plans");
                out.add(copy);
            }
        }
        if (out.isEmpty() && deviceType == null) throw new Fail(Store.NOT_FOUND, "Plan " + ratePlanId + " is not a business phone plan.");
        return out;
    }

    JsonObject packages(Req r) {
        st.session(r);
        return st.ok("packages", forPlan("packages", r.need("ratePlanId"), null));
    }

    JsonObject devices(Req r) {
        st.session(r);
        String plan = r.need("ratePlanId");
        forPlan("packages", plan, null);
        return st.ok("phone", forPlan("devices", plan, "phone"), "managed", forPlan("devices", plan, "managed"));
    }

    /** network-eligibility-check: the flats of the covered building nearest to the point, within 300 m. */
    JsonObject networkEligibility(Req r) {
        st.session(r);
        double lat = Double.parseDouble(r.need("latitude"));
        double lng = Double.parseDouble(r.need("longitude"));
        JsonObject nearest = null;
        double best = 300;
        for (JsonObject b : list(ucaas.getAsJsonArray("buildings"))) {
            double dy = (Store.d(b, "latitude") - lat) * 111320;
            double dx = (Store.d(b, "longitude") - lng) * 111320 * Math.cos(Math.toRadians(lat));
            double meters = Math.sqrt(dx * dx + dy * dy);
            if (meters <= best) {
                best = meters;
                nearest = b;
            }
        }
        if (nearest == null) throw new Fail(Store.NOT_ALLOWED, "Business fibre does not reach this location yet.");
        return st.ok("flatDetails", nearest.get("flats"));
    }

    JsonObject validateUsername(Req r) {
        st.session(r);
        if (!ucaas.getAsJsonArray("internetUsernames").toString().contains("\"" + r.need("internetUserName").toLowerCase() + "\""))
            throw new Fail(Store.NOT_FOUND, "We could not find an internet account with this user name.");
        return st.ok();
    }

    JsonObject validateDomain(Req r) {
        Session s = st.session(r);
        String name = r.need("domainName").toLowerCase();
        String category = r.need("domainCategory");
        JsonObject cat = null;
        for (JsonObject c : list(ucaas.getAsJsonArray("domainCategories")))
            if (category.equalsIgnoreCase(s(c, "id")) || category.equalsIgnoreCase(s(c, "code")) || category.equalsIgnoreCase(s(c, "name"))) cat = c;
        if (cat == null) throw new Fail(Store.BAD_REQUEST, "Unknown domain category " + category + ".");
        String full = name.contains(".") ? name : name + s(cat, "name");
        if (!full.matches("[a-z0-9]([a-z0-9-]{0,61}[a-z0-9])?(\\.[a-z]{2,})+")) throw new Fail(Store.BAD_REQUEST, full + " is not a valid domain name.");
        if (ucaas.getAsJsonArray("takenDomains").toString().contains("\"" + full + "\"")) throw new Fail(Store.NOT_ALLOWED, full + " is already taken.");
        s.ucaas.addProperty("domain", full);
        return st.ok("responseMsg", full + " is available.");
    }

    JsonObject siteAddress(Req r) {
        Session s = st.session(r);
        String city = r.need("city");
        if (find(ucaas.getAsJsonArray("cities"), "name", city) == null && find(ucaas.getAsJsonArray("cities"), "code", city) == null)
            throw new Fail(Store.BAD_REQUEST, "Please choose a city from the list.");
        r.need("siteName");
        r.need("street");
        s.ucaas.add("address", r.body.deepCopy());
        return st.ok();
    }

    JsonObject contacts(Req r) {
        Session s = st.session(r);
        JsonArray contacts = r.arr("ucaasContact");
        if (contacts.size() == 0) throw new Fail(Store.BAD_REQUEST, "Please add a site contact.");
        for (JsonObject c : list(contacts))
            if (s(c, "email") == null || !s(c, "email").contains("@") || s(c, "mobileNumber") == null)
                throw new Fail(Store.BAD_REQUEST, "Each contact needs a mobile number and an email address.");
        s.ucaas.add("contacts", contacts);
        return st.ok();
    }

    private List<String> freeNumbers(Session s) {
        List<String> free = new ArrayList<>();
        for (JsonElement n : ucaas.getAsJsonArray("numbers")) {
            String holder = locks.get(n.getAsString());
            if (holder == null || holder.equals(s.token)) free.add(n.getAsString());
        }
        return free;
    }

    JsonObject availableNumbers(Req r) {
        Session s = st.session(r);
        s.ucaas.addProperty("partyId", s(st.party(s, r.need("partyId")), "id"));
        forPlan("packages", r.need("ratePlanId"), null);
        return st.ok("availableNumbers", freeNumbers(s));
    }

    /** available-numbers-lock: isMainNumber true holds the number as the main number, false lets it go. */
    JsonObject lockNumber(Req r) {
        Session s = st.session(r);
        st.party(s, r.need("partyId"));
        String number = r.need("accountNumber");
        if (!freeNumbers(s).contains(number)) throw new Fail(Store.NOT_ALLOWED, "Number " + number + " is no longer available.");
        if (r.flag("isMainNumber")) {
            locks.put(number, s.token);
            s.ucaas.addProperty("mainNumber", number);
        } else {
            locks.remove(number);
            s.ucaas.remove("mainNumber");
        }
        return st.ok();
    }

    /** ucaas-voice-lines: holds that many more numbers for the additional lines. */
    JsonObject voiceLines(Req r) {
        Session s = st.session(r);
        int qty = Integer.parseInt(r.need("voiceLinesQty"));
        String main = s.ucaas.has("mainNumber") ? s(s.ucaas, "mainNumber") : null;
        List<String> free = freeNumbers(s);
        free.remove(main);
        if (qty < 1 || qty > free.size()) throw new Fail(Store.NOT_ALLOWED, "Between 1 and " + free.size() + " additional lines can be ordered.");
        locks.entrySet().removeIf(e -> e.getValue().equals(s.token) && !e.getKey().equals(main));
        List<String> lines = free.subList(0, qty);
        for (String n : lines) locks.put(n, s.token);
        return st.ok("availableNumbers", lines);
    }

    JsonObject callBack(Req r) {
        Session s = st.session(r);
        st.party(s, r.need("partyId"));
        String id = st.nextId("CB-");
        st.notifyUser(s, "Call back " + id, "A business advisor will call " + r.need("firstName") + " on " + r.need("mobileNumber") + " about: " + r.str("reason") + ".");
        return st.ok("responseMsg", "Thank you, we will call you back. Reference " + id + ".");
    }

    /** ucaas/submitOrder: the phone plan with its lines; the numbers held by this session are taken. */
    JsonObject submitUcaasOrder(Req r) {
        Session s = st.session(r);
        String email = r.need("billingEmail");
        if (!email.contains("@")) throw new Fail(Store.BAD_REQUEST, "Please enter a valid billing email.");
        JsonArray items = r.arr("items");
        if (items.size() == 0) throw new Fail(Store.BAD_REQUEST, "The order has no items.");
        JsonObject top = items.get(0).getAsJsonObject();
        JsonArray subItems = new JsonArray();
        for (JsonObject sub : list(top.getAsJsonArray("subItems"))) {
            String number = s(sub, "phoneNumber");
            if (!s.token.equals(locks.get(number))) throw new Fail(Store.NOT_ALLOWED, "Number " + number + " is not reserved for this order.");
            JsonObject p = find(ucaas.getAsJsonArray("packages"), "ratePlanId", s(sub, "ratePlanId"));
            if (p == null) p = find(ucaas.getAsJsonArray("devices"), "ratePlanId", s(sub, "ratePlanId"));
            if (p == null) throw new Fail(Store.NOT_FOUND, "Product " + s(sub, "ratePlanId") + " is not available.");
            subItems.add(st.put(new JsonObject(), "itemName", s(p, "displayName") + " (" + number + ")", "quantity", s(sub, "quantity")));
        }
        JsonArray numbers = ucaas.getAsJsonArray("numbers");
        for (String number : new ArrayList<>(locks.keySet())) {
            if (s.token.equals(locks.get(number))) {
                locks.remove(number);
                numbers.remove(new JsonPrimitive(number));
            }
        }
        JsonObject ship = r.body.getAsJsonObject("shipmentInfo");
        String partyId = s.ucaas.has("partyId") ? s(s.ucaas, "partyId") : st.partyIds(s).get(0);
        JsonObject item = st.put(new JsonObject(), "itemName", "Business phone service " + s(top, "ratePlanId"), "quantity", s(top, "quantity"),
                "productFlavor", s.ucaas.has("domain") ? s(s.ucaas, "domain") : null, "accounts", new JsonArray());
        String refId = addOrder(s, partyId, ship == null ? null : s(ship, "addressLine1") + ", " + s(ship, "city"), item, subItems);
        for (String key : new ArrayList<>(s.ucaas.keySet())) s.ucaas.remove(key);
        return st.ok("orderId", refId);
    }

    // endregion
}
