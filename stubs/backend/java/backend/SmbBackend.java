/*
 * Stand-in for the app's REST backend (SMBRemoteDataSource, base URL
 * https://pay-smbapp.provider.example/SMB_APP/rest/) and for the VSaaS camera service
 * (https://videosaas.example/), on one local HTTP server. The app reaches it through the system
 * properties smb.base.url = baseUrl() and smb.vsaas.url = vsaasUrl() (read in NetworkModule).
 * State is loaded from seed.json beside this folder and kept in memory until stop().
 */
package backend;

import backend.Store.Fail;
import backend.Store.Req;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SmbBackend {

    private static final String REST = "/SMB_APP/rest/";

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path dir;
    private final Store store;
    private final Accounts accounts;
    private final Vsaas vsaas;
    private final Map<String, Function<Req, JsonObject>> routes = new HashMap<>();

    private SmbBackend(int port) throws IOException {
        dir = folder();
        store = new Store(dir.resolve("seed.json"));
        accounts = new Accounts(store);
        Shop shop = new Shop(store);
        vsaas = new Vsaas(store);
        route(store::forgotPassword, "profile/smb-forgot-password");
        route(store::validateUsernameOtp, "profile/validate-smb-otp");
        route(store::validateIndividualOtp, "otp/authenticate");
        route(store::loginStartup, "profile/fullAccess-startup");
        route(store::login, "v2/profile/smb-full-access");
        route(store::logout, "profile/logout");
        route(store::sideMenu, "profile/get-profile-menu");
        route(store::overview, "profile/details");
        route(store::changePassword, "profile/changePassword");
        route(store::forgotUserName, "profile/forgot-username");
        route(store::generateOtp, "otp/generate");
        route(store::firebase, "notification/fireBase");
        route(accounts::biabAccounts, "account/biab");
        route(accounts::fixedUsage, "usage/fixed");
        route(accounts::allUsage, "usage/content/getAllUsage");
        route(accounts::graph, "usage/graph");
        route(accounts::topCalled, "usage/top-called-numbers");
        route(accounts::outOfBundle, "usage/out-of-bundle");
        route(accounts::mobileHomeUsage, "home/content/get-usage-home-tab");
        route(accounts::restHomeUsage, "home/fixedUsage");
        route(accounts::subscriptions, "packages/get-active-addons-list-ns");
        route(accounts::availableBalance, "balance-transfer/get-available-balance-for-postpaid");
        route(accounts::bills, "bill/get-account-bills");
        route(accounts::billDetails, "bill/get-bill-details");
        route(accounts::payBill, "payment/pay-for-multiple-accounts-all");
        route(accounts::lastCard, "payment/get-last-credit-card");
        route(accounts::supportCategories, "map/categories");
        route(accounts::stores, "resources/get-points-of-interest-and-categories");
        route(accounts::chatTopics, "map/live-chat-categories");
        route(accounts::liveChat, "support/live-chat");
        route(accounts::terms, "resources/get-resource");
        route(accounts::notifications, "news/get-news-details");
        route(shop::catalogue, "eshop/catalogue");
        route(shop::newAccounts, "eshop/newAccounts");
        route(shop::mobilePlans, "eshop/catalogue-mobile-plan");
        route(shop::internetBundles, "eshop/catalogue-internet-bundle");
        route(shop::emirates, "eshop/Emirates");
        route(shop::eligibility, "eshop/OrgEligibility");
        route(shop::addresses, "eshop/delivery-info");
        route(shop::deleteAddress, "eshop/delete-delivery-info");
        route(shop::submitOrder, "eshop/submitOrder");
        route(shop::submitUcaasOrder, "ucaas/submitOrder");
        route(shop::domainCategories, "ucaas/domain-categories");
        route(shop::packages, "ucaas/compatible-product-packages");
        route(shop::networkEligibility, "ucaas/network-eligibility-check");
        route(shop::validateUsername, "ucaas/validate-internet-username");
        route(shop::validateDomain, "ucaas/validate-domain");
        route(shop::siteAddress, "ucaas/ucaas-site-address");
        route(shop::availableNumbers, "ucaas/available-numbers");
        route(shop::lockNumber, "ucaas/available-numbers-lock");
        route(shop::contacts, "ucaas/ucaas-contact");
        route(shop::voiceLines, "ucaas/ucaas-voice-lines");
        route(shop::devices, "ucaas/compatible-devices");
        route(shop::callBack, "ucaas/call-back");
        route(shop::cities, "ucaas/cities");
        route(shop::orderDetails, "packages/open-order-details");
        route(shop::orders, "packages/open-order");
        route(vsaas::auth, "VSaaS/authenticate");
        route(vsaas::refreshTokens, "VSaaS/refreshTokens");
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "smb-backend");
            t.setDaemon(true);
            return t;
        });
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the stand-in on the port (0 picks a free one). */
    public static SmbBackend start(int port) throws IOException {
        return new SmbBackend(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + REST;
    }

    public String vsaasUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/vsaas/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        SmbBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("smb.base.url=" + backend.baseUrl());
        System.out.println("smb.vsaas.url=" + backend.vsaasUrl());
    }

    /** seed.json and bill.pdf live in stubs/backend; -Dsmb.backend.dir names it when run elsewhere. */
    private static Path folder() throws IOException {
        String[] candidates = {System.getProperty("smb.backend.dir", "stubs/backend"), ".", "../..", "../../.."};
        for (String candidate : candidates) {
            if (Files.exists(Paths.get(candidate, "seed.json"))) return Paths.get(candidate);
        }
        throw new IOException("seed.json not found; set -Dsmb.backend.dir to stubs/backend");
    }

    private void route(Function<Req, JsonObject> handler, String path) {
        routes.put(path, handler);
    }

    // region HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Retrofit sends "bill/get-bill-details " with its trailing space as %20
            String path = ex.getRequestURI().getPath().trim();
            byte[] body = read(ex.getRequestBody());
            String base = "http://" + ex.getRequestHeaders().getFirst("Host") + REST;
            synchronized (store) {
                if (path.startsWith("/vsaas/")) {
                    Vsaas.Reply reply = vsaas.get(path.substring(7), query(ex.getRequestURI().getRawQuery()));
                    send(ex, reply.status, reply.type, reply.body);
                } else if (path.equals("/notification/nonLoggedin/firebase")) {
                    json(ex, () -> store.firebaseAnonymous(new Req(parse(body), base)));
                } else if (!path.startsWith(REST)) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    rest(ex, path.substring(REST.length()), body, base);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void rest(HttpExchange ex, String name, byte[] body, String base) throws IOException {
        String text = new String(body, StandardCharsets.UTF_8);
        if (name.equals("support")) {
            Map<String, byte[]> parts = new HashMap<>();
            Map<String, String> files = new HashMap<>();
            multipart(ex.getRequestHeaders().getFirst("Content-Type"), body, parts, files);
            byte[] request = parts.getOrDefault("request", new byte[0]);
            byte[] file = parts.getOrDefault("files", new byte[0]);
            json(ex, () -> accounts.submitTicket(new Req(parse(request), base), files.get("files"), file.length));
        } else if (name.equals("bill/get-bill-invoice")) {
            JsonObject failure = answer(() -> {
                accounts.bill(new Req(parse(body), base));
                return null;
            });
            if (failure != null) sendJson(ex, failure);
            else send(ex, 200, "application/pdf", Files.readAllBytes(dir.resolve("bill.pdf")));
        } else if (name.equals("payment/portal")) {
            String transaction = form(text).get("transactionId");
            if (transaction == null) transaction = query(ex.getRequestURI().getRawQuery()).get("transactionId");
            html(ex, accounts.paymentPortal(transaction));
        } else if (name.startsWith("support/live-chat/session/")) {
            html(ex, accounts.chatPage(name.substring(name.lastIndexOf('/') + 1)));
        } else if (name.startsWith("resources/page/")) {
            html(ex, accounts.resourcePage(name.substring(name.lastIndexOf('/') + 1)));
        } else if (routes.containsKey(name)) {
            json(ex, () -> routes.get(name).apply(new Req(parse(body), base)));
        } else {
            send(ex, 404, "text/plain", ("No such endpoint " + name).getBytes(StandardCharsets.UTF_8));
        }
    }

    private interface Call {
        JsonObject run();
    }

    private void json(HttpExchange ex, Call call) throws IOException {
        sendJson(ex, answer(call));
    }

    /** The call's result, or its Fail as {responseCode, responseMsg}. */
    private static JsonObject answer(Call call) {
        try {
            return call.run();
        } catch (Fail f) {
            return error(f.code, f.getMessage());
        } catch (IllegalStateException | NumberFormatException | ClassCastException | UnsupportedOperationException e) {
            e.printStackTrace();
            return error(Store.BAD_REQUEST, "The request could not be read.");
        }
    }

    private void sendJson(HttpExchange ex, JsonObject result) throws IOException {
        send(ex, 200, "application/json; charset=UTF-8", store.gson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("responseCode", code);
        o.addProperty("responseMsg", message);
        return o;
    }

    private static void html(HttpExchange ex, String page) throws IOException {
        if (page == null) send(ex, 404, "text/html; charset=UTF-8", "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** Always with a Content-Length: the app refuses a bill PDF of unknown length. */
    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonObject parse(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(text);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
        }
        throw new Fail(Store.BAD_REQUEST, "The request body is not a JSON object.");
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        return form(raw == null ? "" : raw);
    }

    private static Map<String, String> form(String raw) throws UnsupportedEncodingException {
        Map<String, String> out = new HashMap<>();
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    /** Splits a multipart/form-data body into its parts by name, and the file names given. */
    private static void multipart(String contentType, byte[] body, Map<String, byte[]> parts, Map<String, String> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType == null ? "" : contentType);
        if (!b.find()) throw new Fail(Store.BAD_REQUEST, "Expected a multipart request.");
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            if (file.find() && !file.group(1).isEmpty()) files.put(name.group(1), file.group(1));
        }
    }

    // endregion
}
