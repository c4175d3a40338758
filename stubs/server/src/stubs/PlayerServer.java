package stubs;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.CRC32;

/**
 * A stand-in for the player's own server, which can't be had. It serves what the app calls, from a
 * data folder of its own (seed data: stubs/server/data), and keeps what it is sent:
 * <ul>
 * <li>POST /player/auth: sign-in with a token listed in tokens.txt; answers the settings.</li>
 * <li>POST /player/sync: settings.json and campaigns.json (left out when the checksum sent is the
 * current one), current_time now, the checksums. Needs a signed-in auth-token.</li>
 * <li>POST /player/events: each body is appended as one line to events.jsonl.</li>
 * <li>GET /player/qrcode-info: the link to files/qrcode.png.</li>
 * <li>GET/HEAD /files/NAME: the files of files/, with Range requests (206 + Content-Range).</li>
 * <li>GET /track/...: each request is appended to track.log and answered 200.</li>
 * </ul>
 * While the data folder holds maintenance.html, the API answers 503 with that page, as a front
 * proxy of a server under maintenance would.
 * Errors are google.rpc.Status JSON with an ErrorInfo detail (type.googleapis.com/errx.Info) that
 * names the reason. Every answer carries an X-Request-Id. It listens on a free port of this machine;
 * {@link #url()} is the base URL to give the app (system property com.belvonor.openapi.baseUrl).
 * <p>
 * Run: {@code java stubs.PlayerServer DATA_DIR [PORT]}.
 */
public final class PlayerServer implements AutoCloseable {
    /** The system property that the app reads its server's base URL from. */
    public static final String BASE_URL_PROPERTY = "com.belvonor.openapi.baseUrl";

    /** One request as it arrived: method, path with query, and the headers (names lower-case). */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers;

        Request(String method, String path, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.headers = headers;
        }

        @Override
        public String toString() {
            return method + " " + path + " " + headers;
        }
    }

    private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

    private final Path dataDir;
    private final HttpServer server;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private PlayerServer(Path dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the data folder, on a free port. */
    public static PlayerServer start(Path dataDir) throws IOException {
        return new PlayerServer(dataDir, 0);
    }

    /** Copies the seed data into the (new) folder and starts the server on it. */
    public static PlayerServer startWithSeed(Path seedDir, Path dataDir) throws IOException {
        copyTree(seedDir, dataDir);
        return start(dataDir);
    }

    public static void main(String[] args) throws IOException {
        PlayerServer server = new PlayerServer(Path.of(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(server.url());
    }

    /** The base URL of the API, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public Path dataDir() {
        return dataDir;
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The event batches published so far, one JSON body per line. */
    public List<String> events() throws IOException {
        return readLines("events.jsonl");
    }

    /** The tracking requests received so far, one line each. */
    public List<String> tracked() throws IOException {
        return readLines("track.log");
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> headers = new HashMap<>();
            exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
            requests.add(new Request(method, exchange.getRequestURI().toString(), headers));
            exchange.getResponseHeaders().set("X-Request-Id", UUID.randomUUID().toString());
            byte[] body = exchange.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8);
            Path maintenance = dataDir.resolve("maintenance.html");
            if (path.startsWith("/player/") && Files.exists(maintenance)) {
                send(exchange, 503, "text/html", Files.readAllBytes(maintenance));
            } else if (method.equals("POST") && path.equals("/player/auth")) {
                auth(exchange, text);
            } else if (method.equals("POST") && path.equals("/player/sync")) {
                sync(exchange, headers, text);
            } else if (method.equals("POST") && path.equals("/player/events")) {
                events(exchange, headers, text);
            } else if (method.equals("GET") && path.equals("/player/qrcode-info")) {
                json(exchange, 200, "{\"image_link\":\"" + url() + "files/qrcode.png\"}");
            } else if ((method.equals("GET") || method.equals("HEAD")) && path.startsWith("/files/")) {
                file(exchange, path.substring("/files/".length()));
            } else if (method.equals("GET") && path.startsWith("/track/")) {
                append("track.log", method + " " + exchange.getRequestURI() + " " + headers);
                send(exchange, 200, "text/plain", new byte[0]);
            } else {
                error(exchange, 404, 5, "NOT_FOUND", "no such path: " + method + " " + path);
            }
        } catch (RuntimeException e) {
            error(exchange, 500, 13, "INTERNAL", String.valueOf(e));
        }
    }

    private void auth(HttpExchange exchange, String body) throws IOException {
        String token = field(body, "token");
        if (token == null || token.isEmpty()) {
            error(exchange, 400, 3, "TOKEN_EMPTY", "token is required");
        } else if (!tokens().contains(token)) {
            error(exchange, 404, 5, "TOKEN_NOT_FOUND", "no player with this token");
        } else {
            String settings = read("settings.json");
            json(exchange, 200, "{\"settings\":" + settings + ",\"settings_checksum\":\"" + checksum(settings) + "\"}");
        }
    }

    private void sync(HttpExchange exchange, Map<String, String> headers, String body) throws IOException {
        if (!signedIn(exchange, headers)) {
            return;
        }
        String settings = read("settings.json");
        String campaigns = withFiles(read("campaigns.json"));
        String settingsSum = checksum(settings);
        String campaignsSum = checksum(campaigns);
        StringBuilder res = new StringBuilder("{\"current_time\":\"")
                .append(Instant.now().truncatedTo(ChronoUnit.MILLIS)).append('"')
                .append(",\"settings_checksum\":\"").append(settingsSum).append('"')
                .append(",\"campaigns_checksum\":\"").append(campaignsSum).append('"');
        if (!settingsSum.equals(field(body, "settings_checksum"))) {
            res.append(",\"settings\":").append(settings);
        }
        if (!campaignsSum.equals(field(body, "campaigns_checksum"))) {
            res.append(",\"campaigns\":").append(campaigns);
        }
        json(exchange, 200, res.append('}').toString());
    }

    private void events(HttpExchange exchange, Map<String, String> headers, String body) throws IOException {
        if (!signedIn(exchange, headers)) {
            return;
        }
        append("events.jsonl", body.replace("\n", " "));
        json(exchange, 200, "{}");
    }

    /** A known auth-token and a device-token are needed; an unknown auth-token logs the player out. */
    private boolean signedIn(HttpExchange exchange, Map<String, String> headers) throws IOException {
        String authToken = headers.get("auth-token");
        String deviceToken = headers.get("device-token");
        if (deviceToken == null || deviceToken.isEmpty()) {
            error(exchange, 401, 16, "DEVICE_TOKEN_MISSING", "device-token header is required");
            return false;
        }
        if (authToken == null || !tokens().contains(authToken)) {
            error(exchange, 401, 16, "FORCE_PLAYER_LOGOUT", "the player is not signed in");
            return false;
        }
        return true;
    }

    private void file(HttpExchange exchange, String name) throws IOException {
        Path file = dataDir.resolve("files").resolve(name).normalize();
        if (!file.startsWith(dataDir.resolve("files")) || !Files.isRegularFile(file)) {
            error(exchange, 404, 5, "NOT_FOUND", "no such file: " + name);
            return;
        }
        byte[] all = Files.readAllBytes(file);
        String type = name.endsWith(".png") ? "image/png" : "application/octet-stream";
        Headers out = exchange.getResponseHeaders();
        out.set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range.trim());
        if (m == null || !m.matches() || (m.group(1).isEmpty() && m.group(2).isEmpty())) {
            send(exchange, 200, type, all);
            return;
        }
        long start;
        long end;
        if (m.group(1).isEmpty()) {
            start = Math.max(0, all.length - Long.parseLong(m.group(2)));
            end = all.length - 1;
        } else {
            start = Long.parseLong(m.group(1));
            end = m.group(2).isEmpty() ? all.length - 1 : Math.min(Long.parseLong(m.group(2)), all.length - 1);
        }
        if (start >= all.length || start > end) {
            out.set("Content-Range", "bytes */" + all.length);
            send(exchange, 416, type, new byte[0]);
            return;
        }
        out.set("Content-Range", "bytes " + start + "-" + end + "/" + all.length);
        byte[] part = new byte[(int) (end - start + 1)];
        System.arraycopy(all, (int) start, part, 0, part.length);
        send(exchange, 206, type, part);
    }

    /** Fills the placeholders of the campaigns: {base}, {crc32:NAME} and {size:NAME} of files/NAME. */
    private String withFiles(String campaigns) throws IOException {
        Matcher m = Pattern.compile("\\{(crc32|size):([^}]+)}").matcher(campaigns);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            byte[] data = Files.readAllBytes(dataDir.resolve("files").resolve(m.group(2)));
            String value;
            if (m.group(1).equals("size")) {
                value = String.valueOf(data.length);
            } else {
                CRC32 crc = new CRC32();
                crc.update(data);
                value = String.valueOf(crc.getValue());
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(value));
        }
        m.appendTail(sb);
        return sb.toString().replace("{base}", url());
    }

    private void error(HttpExchange exchange, int http, int code, String reason, String message) throws IOException {
        json(exchange, http, "{\"code\":" + code + ",\"message\":\"" + message.replace("\"", "'")
                + "\",\"details\":[{\"@type\":\"type.googleapis.com/errx.Info\",\"reason\":\"" + reason
                + "\",\"domain\":\"player\"}]}");
    }

    private void json(HttpExchange exchange, int status, String body) throws IOException {
        send(exchange, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        if (head) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        }
        exchange.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) {
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** The value of a string field of a JSON body, or null. */
    private static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    private static String checksum(String text) {
        CRC32 crc = new CRC32();
        crc.update(text.getBytes(StandardCharsets.UTF_8));
        return Long.toHexString(crc.getValue());
    }

    private List<String> tokens() throws IOException {
        return readLines("tokens.txt").stream().map(String::trim)
                .filter(l -> !l.isEmpty() && !l.startsWith("#")).collect(Collectors.toList());
    }

    private String read(String name) throws IOException {
        return Files.readString(dataDir.resolve(name)).trim();
    }

    private synchronized List<String> readLines(String name) throws IOException {
        Path file = dataDir.resolve(name);
        return Files.exists(file) ? Files.readAllLines(file) : new ArrayList<>();
    }

    private synchronized void append(String name, String line) throws IOException {
        Files.writeString(dataDir.resolve(name), line + "\n", StandardCharsets.UTF_8,
                StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    private static void copyTree(Path from, Path to) throws IOException {
        try (Stream<Path> all = Files.walk(from)) {
            for (Path p : (Iterable<Path>) all::iterator) {
                Path target = to.resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target);
                }
            }
        }
    }
}
