package console;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Tessera library console (GUIDE decision 4), for tests and the start command.
 * An HTTP server on 127.0.0.1, on a port chosen at start, that keeps what it is given through this
 * Java API (tracks, sets, maps, levels, stems, original files, builds, the account that signs in,
 * tokens) and serves it on the routes unnamed.ApiClient uses; crash reports posted to it are kept
 * for reading back. No canned replies: a route with nothing stored answers 404. JSON is stored and
 * served as given, so callers seed it in the shape the app's serializers read.
 * The app is pointed at it by the system property tessera.console (see useAsConsole()).
 * Sign-in: GET /connect?challenge=&state=&device= shows a page whose "Sign in" (POST /connect)
 * issues a code bound to the S256 challenge and redirects to tessera://signin?code=&state=;
 * POST /api/auth/app/token {code,verifier} and /api/auth/app/claim {verifier} check the verifier
 * against that challenge and answer the seeded account's JSON, after which its token is accepted.
 * /claim answers an empty 200 while nobody has signed in yet, and 401 once the page was cancelled.
 */
public final class ConsoleServer implements AutoCloseable {

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "console-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, String> tracks = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, String> setSummaries = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, String> sets = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, String> maps = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, byte[]> files = Collections.synchronizedMap(new HashMap<>());
    private final Set<String> tokens = Collections.synchronizedSet(new HashSet<>());
    private final List<String> crashes = Collections.synchronizedList(new ArrayList<>());
    /** code -> challenge, and challenge -> code (signed in, not yet claimed) or "" (cancelled). */
    private final Map<String, String> codes = Collections.synchronizedMap(new HashMap<>());
    private final Map<String, String> signedIn = Collections.synchronizedMap(new HashMap<>());
    private volatile java.util.function.Consumer<String> requestListener;
    private volatile String latestBuild;
    private volatile String accountToken;
    private volatile String accountJson;

    private ConsoleServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            try {
                java.util.function.Consumer<String> listener = requestListener;
                if (listener != null) listener.accept(ex.getRequestMethod() + " " + ex.getRequestURI().getPath());
                handle(ex);
            } catch (Throwable t) {
                send(ex, 500, "{\"error\":" + quote(String.valueOf(t)) + "}", "application/json");
            } finally {
                ex.close();
            }
        });
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static ConsoleServer start() throws IOException {
        ConsoleServer server = new ConsoleServer();
        server.http.start();
        return server;
    }

    /** Told "METHOD /path" of each request before it is answered (tests use it to act mid-request). */
    public ConsoleServer onRequest(java.util.function.Consumer<String> listener) { requestListener = listener; return this; }

    /** "http://127.0.0.1:PORT", no trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Sets the system property tessera.console to baseUrl(), so new ApiClients use this server. */
    public ConsoleServer useAsConsole() {
        System.setProperty("tessera.console", baseUrl());
        return this;
    }

    @Override
    public void close() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- library ----

    /** Track JSON: served whole at GET /api/tracks/{id} and as an element of GET /api/tracks. */
    public ConsoleServer putTrack(String id, String json) { tracks.put(id, json); return this; }

    /** Bytes of GET /api/tracks/{id}/original (Range supported). */
    public ConsoleServer putOriginal(String trackId, byte[] bytes) { files.put("t/" + trackId + "/original", bytes); return this; }

    /** JSON of GET /api/tracks/{id}/map; its ETag is derived from the JSON, If-None-Match equal to it gives 304. */
    public ConsoleServer putMap(String trackId, String json) { maps.put(trackId, json); return this; }

    /** The ETag GET /api/tracks/{id}/map sends for the stored map, null when none is stored. */
    public String mapEtag(String trackId) {
        String json = maps.get(trackId);
        return json == null ? null : "\"" + sha256(json.getBytes(StandardCharsets.UTF_8)).substring(0, 16) + "\"";
    }

    /** Raw bytes of GET /api/tracks/{id}/levels. */
    public ConsoleServer putLevels(String trackId, byte[] bytes) { files.put("t/" + trackId + "/levels", bytes); return this; }

    /** Bytes of GET /api/tracks/{id}/stems/{stem} (Range supported, 416 from the end on). */
    public ConsoleServer putStem(String trackId, String stem, byte[] bytes) { files.put("t/" + trackId + "/stems/" + stem, bytes); return this; }

    /** summaryJson: element of GET /api/sets; json: body of GET /api/sets/{key}. */
    public ConsoleServer putSet(String key, String summaryJson, String json) {
        setSummaries.put(key, summaryJson);
        sets.put(key, json);
        return this;
    }

    // ---- builds ----

    /** JSON of GET /api/builds/android/latest (none stored: 404). */
    public ConsoleServer putLatestBuild(String json) { latestBuild = json; return this; }

    /** Bytes of GET /api/builds/android/{file} (Range supported). */
    public ConsoleServer putBuildFile(String fileName, byte[] bytes) { files.put("b/" + fileName, bytes); return this; }

    // ---- sign-in ----

    /** Accepts this Bearer token from now on (a session that signed in earlier). */
    public ConsoleServer addToken(String token) { tokens.add(token); return this; }

    /** The account that signs in: its token, and the JSON /token and /claim answer (the app's AuthResponse shape). */
    public ConsoleServer setAccount(String token, String authJson) {
        accountToken = token;
        accountJson = authJson;
        return this;
    }

    /** What "Sign in" on the /connect page does: issues a one-use code bound to this S256 challenge. */
    public String signIn(String challenge) {
        if (accountJson == null) {
            throw new IllegalStateException("no account: call setAccount first");
        }
        byte[] raw = new byte[18];
        new SecureRandom().nextBytes(raw);
        String code = "c" + Base64.getUrlEncoder().withoutPadding().encodeToString(raw);
        codes.put(code, challenge);
        signedIn.put(challenge, code);
        return code;
    }

    /** What "Cancel" on the /connect page does: /claim for this challenge answers 401. */
    public ConsoleServer cancelSignIn(String challenge) { signedIn.put(challenge, ""); return this; }

    /** Tokens accepted now (added or issued, minus those signed out). */
    public List<String> tokens() { synchronized (tokens) { return new ArrayList<>(tokens); } }

    // ---- crash reports ----

    /** Bodies POSTed to /api/crash, oldest first. */
    public List<String> crashReports() { synchronized (crashes) { return new ArrayList<>(crashes); } }

    // ---- routes ----

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String[] raw = ex.getRequestURI().getRawPath().split("/");
        List<String> p = new ArrayList<>();
        for (String s : raw) {
            if (!s.isEmpty()) p.add(URLDecoder.decode(s, StandardCharsets.UTF_8));
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String route = method + " " + String.join("/", p.subList(0, Math.min(p.size(), 2)));

        if (p.size() == 1 && p.get(0).equals("connect")) {
            connectPage(ex, method, body);
            return;
        }
        switch (route) {
            case "POST api/auth":
                if (p.size() == 4 && p.get(2).equals("app") && p.get(3).equals("token")) {
                    String challenge = codes.remove(String.valueOf(field(body, "code")));
                    if (challenge == null || !challenge.equals(s256(field(body, "verifier")))) {
                        error(ex, 400, "This sign-in code isn't valid");
                    } else {
                        signedIn.remove(challenge);
                        issue(ex);
                    }
                    return;
                }
                if (p.size() == 4 && p.get(2).equals("app") && p.get(3).equals("claim")) {
                    String challenge = s256(field(body, "verifier"));
                    String code = signedIn.get(challenge);
                    if ("".equals(code)) {
                        error(ex, 401, "This sign-in was cancelled");
                    } else if (code == null) {
                        send(ex, 200, "", "application/json");
                    } else {
                        codes.remove(code);
                        signedIn.remove(challenge);
                        issue(ex);
                    }
                    return;
                }
                if (p.size() == 3 && p.get(2).equals("signout")) {
                    if (authorized(ex)) {
                        tokens.remove(bearer(ex));
                        send(ex, 204, "", null);
                    }
                    return;
                }
                break;
            case "POST api/crash":
                crashes.add(body);
                send(ex, 204, "", null);
                return;
            case "GET api/builds":
                if (p.size() == 4 && p.get(2).equals("android") && p.get(3).equals("latest")) {
                    json(ex, latestBuild);
                } else if (p.size() == 4 && p.get(2).equals("android")) {
                    bytes(ex, files.get("b/" + p.get(3)), "application/vnd.android.package-archive");
                } else {
                    break;
                }
                return;
            case "GET api/tracks":
            case "GET api/sets":
                if (!authorized(ex)) return;
                boolean isTracks = p.get(1).equals("tracks");
                if (p.size() == 2) {
                    json(ex, "[" + String.join(",", values(isTracks ? tracks : setSummaries)) + "]");
                } else if (p.size() == 3) {
                    json(ex, (isTracks ? tracks : sets).get(p.get(2)));
                } else if (isTracks && p.size() == 4 && p.get(3).equals("map")) {
                    String etag = mapEtag(p.get(2));
                    if (etag != null && etag.equals(ex.getRequestHeaders().getFirst("If-None-Match"))) {
                        send(ex, 304, "", null);
                        return;
                    }
                    if (etag != null) ex.getResponseHeaders().set("ETag", etag);
                    json(ex, maps.get(p.get(2)));
                } else if (isTracks && p.size() >= 4) {
                    bytes(ex, files.get("t/" + String.join("/", p.subList(2, p.size()))), "application/octet-stream");
                } else {
                    break;
                }
                return;
            default:
                break;
        }
        error(ex, 404, "Not found");
    }

    private void connectPage(HttpExchange ex, String method, String body) throws IOException {
        if (method.equals("GET")) {
            Map<String, String> q = form(ex.getRequestURI().getRawQuery());
            StringBuilder hidden = new StringBuilder();
            for (String k : new String[]{"challenge", "state", "device"}) {
                hidden.append("<input type=hidden name=").append(k).append(" value=\"")
                        .append(String.valueOf(q.get(k)).replace("&", "&amp;").replace("\"", "&quot;")).append("\">");
            }
            send(ex, 200, "<!doctype html><title>Connect</title><form method=post action=/connect>" + hidden
                    + "<button name=action value=signin>Sign in</button> <button name=action value=cancel>Cancel</button></form>",
                    "text/html; charset=utf-8");
            return;
        }
        Map<String, String> f = form(body);
        String challenge = f.get("challenge");
        if (challenge == null) {
            error(ex, 400, "No challenge");
        } else if ("cancel".equals(f.get("action"))) {
            cancelSignIn(challenge);
            send(ex, 200, "<!doctype html><p>Sign-in cancelled.</p>", "text/html; charset=utf-8");
        } else if (accountJson == null) {
            error(ex, 409, "No account to sign in with");
        } else {
            ex.getResponseHeaders().set("Location", "tessera://signin?code=" + enc(signIn(challenge))
                    + "&state=" + enc(String.valueOf(f.get("state"))));
            send(ex, 302, "", null);
        }
    }

    private void issue(HttpExchange ex) throws IOException {
        tokens.add(accountToken);
        json(ex, accountJson);
    }

    private boolean authorized(HttpExchange ex) throws IOException {
        String token = bearer(ex);
        if (token != null && tokens.contains(token)) return true;
        error(ex, 401, "Your library sign-in ended. Sign in again.");
        return false;
    }

    private static String bearer(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        return h != null && h.startsWith("Bearer ") ? h.substring(7) : null;
    }

    private static void json(HttpExchange ex, String json) throws IOException {
        if (json == null) error(ex, 404, "Not found");
        else send(ex, 200, json, "application/json");
    }

    private static void error(HttpExchange ex, int status, String message) throws IOException {
        send(ex, status, "{\"error\":" + quote(message) + "}", "application/json");
    }

    /** Serves bytes, honouring "Range: bytes=N-" / "bytes=N-M" with 206, or 416 from the end on. */
    private static void bytes(HttpExchange ex, byte[] data, String type) throws IOException {
        if (data == null) {
            error(ex, 404, "Not found");
            return;
        }
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (!m.matches()) {
            send(ex, 200, data, type);
            return;
        }
        long start = Long.parseLong(m.group(1));
        if (start >= data.length) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
            send(ex, 416, new byte[0], null);
            return;
        }
        int end = m.group(2).isEmpty() ? data.length - 1 : (int) Math.min(Long.parseLong(m.group(2)), data.length - 1);
        ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + data.length);
        byte[] part = new byte[end - (int) start + 1];
        System.arraycopy(data, (int) start, part, 0, part.length);
        send(ex, 206, part, type);
    }

    private static void send(HttpExchange ex, int status, String text, String type) throws IOException {
        send(ex, status, text.getBytes(StandardCharsets.UTF_8), type);
    }

    private static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean noBody = data.length == 0 || status == 204 || status == 304;
        ex.sendResponseHeaders(status, noBody ? -1 : data.length);
        if (!noBody) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }

    private static List<String> values(Map<String, String> map) {
        synchronized (map) {
            return new ArrayList<>(map.values());
        }
    }

    /** A top-level string field of a small JSON object, unescaped; null when absent. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        if (!m.find()) return null;
        Matcher e = Pattern.compile("\\\\(u[0-9a-fA-F]{4}|.)").matcher(m.group(1));
        StringBuilder sb = new StringBuilder();
        while (e.find()) {
            String s = e.group(1);
            char c = s.length() > 1 ? (char) Integer.parseInt(s.substring(1), 16)
                    : s.equals("n") ? '\n' : s.equals("t") ? '\t' : s.equals("r") ? '\r' : s.charAt(0);
            e.appendReplacement(sb, Matcher.quoteReplacement(String.valueOf(c)));
        }
        e.appendTail(sb);
        return sb.toString();
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"";
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** The S256 PKCE challenge of a verifier: unpadded base64url of its SHA-256. */
    private static String s256(String verifier) {
        if (verifier == null) return null;
        try {
            return Base64.getUrlEncoder().withoutPadding().encodeToString(
                    MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String sha256(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
