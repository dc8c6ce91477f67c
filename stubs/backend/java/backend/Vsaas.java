/*
 * Stand-in for the VSaaS (video surveillance) camera service the app reaches at
 * https://videosaas.example/ (domain list, {userDomain}/group, camera/list, archive events, live
 * and archive media), and for the backend's VSaaS/authenticate and VSaaS/refreshTokens calls that
 * issue its tokens. Sites, cameras and events come from the "vsaas" part of seed.json.
 */
package backend;

import backend.Store.Fail;
import backend.Store.Req;
import backend.Store.Session;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import static backend.Store.find;
import static backend.Store.list;
import static backend.Store.s;

class Vsaas {

    static final DateTimeFormatter EVENT_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    private static final Pattern EVENTS = Pattern.compile("d/([^/]+)/archive/events/detectors/(?:hosts/)?([^/]+)/([^/]+)/([^/]+)");
    private static final Pattern MEDIA = Pattern.compile("d/([^/]+)/(live|archive)/media/(snapshot/)?(?:hosts/)?([^/]+)(?:/([^/]+))?");
    private static final Pattern SITE_CALL = Pattern.compile("d/([^/]+)/(group|camera/list)");

    /** A reply of the camera service: HTTP status, content type and body. */
    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private final Store st;
    private final LocalDateTime started = LocalDateTime.now(ZoneOffset.UTC);
    /** access token -> customer id and expiry time; refresh token -> customer id. */
    private final Map<String, String> access = new HashMap<>();
    private final Map<String, Long> expiry = new HashMap<>();
    private final Map<String, String> refresh = new HashMap<>();

    Vsaas(Store st) {
        this.st = st;
    }

    private JsonObject customer(String customerId) {
        return find(st.seed.getAsJsonArray("vsaas"), "customerId", customerId);
    }

    private JsonObject tokens(String customerId) {
        String accessToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        access.put(accessToken, customerId);
        expiry.put(accessToken, System.currentTimeMillis() + 3600000L);
        refresh.put(refreshToken, customerId);
        return st.ok("accessToken", accessToken, "refreshToken", refreshToken, "isCustomerFound", true);
    }

    /** VSaaS/authenticate: tokens for the signed-in organisation's customer id, if it has cameras. */
    JsonObject auth(Req r) {
        Session s = st.session(r);
        String customerId = r.need("customerId");
        if (!customerId.equals(s(st.orgOf(s), "customerId"))) throw new Fail(Store.UNKNOWN_ACCOUNT, "This customer is not linked to your profile.");
        if (customer(customerId) == null) return st.ok("isCustomerFound", false);
        return tokens(customerId);
    }

    JsonObject refreshTokens(Req r) {
        String customerId = refresh.remove(r.need("refreshToken"));
        if (customerId == null) throw new Fail(Store.SESSION_ENDED, "Your camera session has ended.");
        return tokens(customerId);
    }

    // region camera service

    /** Answers a GET to the camera service; path is what follows its root, e.g. "api/v1/domains". */
    Reply get(String path, Map<String, String> query) {
        String customerId = access.get(query.get("authToken"));
        if (customerId == null || expiry.get(query.get("authToken")) < System.currentTimeMillis())
            return json(401, st.put(new JsonObject(), "error", "Unauthorized", "message", "The access token is missing or has expired."));
        JsonObject customer = customer(customerId);
        if (path.equals("api/v1/domains")) {
            JsonObject domain = st.put(new JsonObject(), "webClientUrl", "//" + s(st.settings, "vsaasHost") + "/d/" + s(customer, "domain"));
            return json(200, st.put(new JsonObject(), "resultObject", Collections.singletonList(domain)));
        }
        Matcher m;
        if ((m = SITE_CALL.matcher(path)).matches() || (m = EVENTS.matcher(path)).matches() || (m = MEDIA.matcher(path)).matches()) {
            if (!m.group(1).equals(s(customer, "domain"))) return json(403, st.put(new JsonObject(), "error", "Forbidden", "message", "Not your domain."));
        } else {
            return json(404, st.put(new JsonObject(), "error", "Not found"));
        }
        if (path.endsWith("/group")) return groups(customer);
        if (path.endsWith("/camera/list")) return cameras(customer, query.get("group_ids"));
        JsonObject camera = find(customer.getAsJsonArray("cameras"), "id", m.group(m.pattern() == EVENTS ? 2 : 4));
        if (camera == null) return json(404, st.put(new JsonObject(), "error", "Not found", "message", "Unknown camera."));
        if (m.pattern() == EVENTS) return events(customer, camera, m.group(3), m.group(4), query);
        if (!camera.get("active").getAsBoolean()) return json(409, st.put(new JsonObject(), "error", "Offline", "message", "The camera is offline."));
        return "mp4".equals(query.get("format")) ? new Reply(200, "video/mp4", mp4()) : new Reply(200, "image/png", png(s(camera, "id")));
    }

    private Reply json(int status, JsonObject body) {
        return new Reply(status, "application/json", st.gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private Reply groups(JsonObject customer) {
        JsonArray sites = new JsonArray();
        for (JsonObject site : list(customer.getAsJsonArray("sites"))) {
            int count = 0;
            for (JsonObject camera : list(customer.getAsJsonArray("cameras"))) if (s(site, "id").equals(s(camera, "site"))) count++;
            sites.add(st.put(new JsonObject(), "Id", s(site, "id"), "Brief", s(site, "name"), "Description", s(site, "description"), "ObjectCount", String.valueOf(count)));
        }
        JsonObject root = st.put(new JsonObject(), "Id", s(customer, "domain"), "Brief", "All sites", "ObjectCount", String.valueOf(sites.size()), "groups", sites);
        return json(200, st.put(new JsonObject(), "groups", Collections.singletonList(root)));
    }

    private Reply cameras(JsonObject customer, String groupIds) {
        JsonArray cameras = new JsonArray();
        for (JsonObject camera : list(customer.getAsJsonArray("cameras"))) {
            if (groupIds != null && !("," + groupIds + ",").contains("," + s(camera, "site") + ",")) continue;
            cameras.add(st.put(new JsonObject(), "displayName", s(camera, "name"), "comment", s(camera, "comment"),
                    "groups", Collections.singletonList(s(camera, "site")), "isActivated", camera.get("active").getAsBoolean(),
                    "videoStreams", Collections.singletonList(st.put(new JsonObject(), "accessPoint", "hosts/" + s(camera, "id")))));
        }
        return json(200, st.put(new JsonObject(), "cameras", cameras));
    }

    private static LocalDateTime time(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.length() < 14) throw new Fail(Store.BAD_REQUEST, "Bad time " + text);
        return LocalDateTime.parse(digits.substring(0, 14), DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
    }

    /** Detector events of a camera between the two times (either order), newest first, one page. */
    private Reply events(JsonObject customer, JsonObject camera, String a, String b, Map<String, String> query) {
        LocalDateTime t1, t2;
        try {
            t1 = time(a);
            t2 = time(b);
        } catch (RuntimeException e) {
            return json(400, st.put(new JsonObject(), "error", "Bad request", "message", "Times are yyyy-MM-ddTHH:mm:ss.SSSZ."));
        }
        LocalDateTime from = t1.isBefore(t2) ? t1 : t2;
        LocalDateTime to = t1.isBefore(t2) ? t2 : t1;
        String type = query.get("type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject e : list(customer.getAsJsonArray("events"))) {
            LocalDateTime at = started.minusMinutes(e.get("minutesAgo").getAsLong());
            if (s(camera, "id").equals(s(e, "camera")) && !at.isBefore(from) && !at.isAfter(to) && (type == null || type.equalsIgnoreCase(s(e, "type"))))
                found.add(st.put(new JsonObject(), "alertState", s(e, "alertState"), "id", s(e, "camera") + "-" + e.get("minutesAgo").getAsString(),
                        "origin", "hosts/" + s(camera, "id"), "source", "detector", "timestamp", at.format(EVENT_TIME), "type", s(e, "type")));
        }
        found.sort((x, y) -> s(y, "timestamp").compareTo(s(x, "timestamp")));
        int offset = query.get("offset") == null ? 0 : Integer.parseInt(query.get("offset"));
        int limit = query.get("limit") == null ? 20 : Integer.parseInt(query.get("limit"));
        List<JsonObject> page = found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size()));
        return json(200, st.put(new JsonObject(), "events", page, "more", offset + limit < found.size()));
    }

    /** A solid 64x36 PNG in a colour taken from the camera id, as a snapshot. */
    private static byte[] png(String seed) {
        int rgb = seed.hashCode() & 0x7f7f7f | 0x303030;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < 36; y++) {
            raw.write(0);
            for (int x = 0; x < 64; x++) {
                raw.write(rgb >> 16 & 0xff);
                raw.write(rgb >> 8 & 0xff);
                raw.write(rgb & 0xff);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw.toByteArray());
        deflater.finish();
        byte[] buf = new byte[8192];
        int n = deflater.deflate(buf);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(64).putInt(36).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", Arrays.copyOf(buf, n));
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = ByteBuffer.allocate(8).putInt(data.length).put(type.getBytes(StandardCharsets.US_ASCII)).array();
        CRC32 crc = new CRC32();
        crc.update(head, 4, 4);
        crc.update(data);
        out.write(head, 0, 8);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /** The start of an MP4 stream (ftyp box and an empty free box); no frames. */
    private static byte[] mp4() {
        return ByteBuffer.allocate(32).putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII)).putInt(8).put("free".getBytes(StandardCharsets.US_ASCII)).array();
    }

    // endregion
}
