/*
 * Stand-in for the product's servers. The real portal, AWS and LXP hosts can't be had, so this one small
 * HTTP server on 127.0.0.1 answers for all three on one port: portal paths (/services/api/..., /Services/...),
 * AWS paths (/perf-.../, /core-tracker-proxy/...) and LXP paths (/api/v2/...). Its data lives in memory
 * (Store, loaded from seed.json); it stores what the app sends and answers from that. The login answer hands
 * on this server's own base URL as the AWS and LXP hosts, so the app reaches it only through its own
 * server-address settings.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Answers one request; throw {@link HttpError} for a refusal. */
    public interface Handler {
        Reply handle(Req req) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new CopyOnWriteArrayList<>();

    private StubServer(int port, String seedJson) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store(seedJson, baseUrl());
        // Each part adds its endpoints in a file of its own, registered by one line here.
        PortalRoutes.register(this, store);
        LxpRoutes.register(this, store);
        LxpHomeRoutes.register(this, store);
        LxpSearchRoutes.register(this, store);
        LxpDiscoverRoutes.register(this, store);
        ProviderRoutes.register(this, store);
        CheckIns.register(this, store);
        ShellRoutes.register(this, store);
        GoalsRoutes.register(this, store);
        CatalogRoutes catalog = CatalogRoutes.register(this, store);
        TranscriptRoutes transcript = TranscriptRoutes.register(this, store);
        IltRoutes.register(this, store);
        SkillDetailRoutes.register(this, store);
        LmsRoutes lms = LmsRoutes.register(this, store);
        ActionRoutes.register(this, store);
        FactoryRoutes.register(this, store, transcript, lms);
        GraphQlRoutes.register(this, store);
        QrScanRoutes.register(this, store);
        LmsHomeRoutes.register(this, store, transcript, catalog);
        LearnerHomeRoutes.register(this, store);
        ChannelRoutes.register(this);
        LxpDetailRoutes.register(this, store);
        LxpQuizPollRoutes.register(this, store);
        LxpUploadRoutes.register(this, store);
        LxpAttendeesRoutes.register(this, store);
        CoursePlayerRoutes.register(this, store);
        LmsDetailRoutes.register(this, store, lms);
        // Before ObservationRoutes: its POST observations/{id} would take observations/attachments.
        ObservationRoutes.register(this, store, ObservationAttachmentRoutes.register(this, store));
        LxpSocialRoutes.register(this, store);
        AssessmentRoutes.register(this, store, transcript);
        VideoRoutes.register(this);
        PodcastRoutes.register(this);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::dispatch);
        http.start();
    }

    /** Starts on the given port (0 = any free port) with the bundled seed.json. */
    public static StubServer start(int port) throws IOException {
        return start(port, readSeed());
    }

    /** Starts on the given port with another seed (same layout as seed.json). */
    public static StubServer start(int port, String seedJson) throws IOException {
        return new StubServer(port, seedJson);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ - the portal, AWS and LXP host at once. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * Adds an endpoint. Pattern segments: literal (matched ignoring case), {name} (one segment, read with
     * req.param(name)), or a trailing ** (the rest of the path).
     */
    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method.toUpperCase(Locale.ROOT), split(pattern), handler));
    }

    /** Adds an endpoint ahead of those added before; its handler answers null to leave a request to them. */
    public void routeFirst(String method, String pattern, Handler handler) {
        routes.add(0, new Route(method.toUpperCase(Locale.ROOT), split(pattern), handler));
    }

    public static void main(String[] args) throws IOException {
        String port = System.getProperty("stub.port");
        if (port == null || port.isBlank()) port = System.getenv("STUB_PORT");
        if (port == null || port.isBlank()) port = "8089";
        StubServer server = start(Integer.parseInt(port.trim()));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in server for portal, AWS and LXP hosts at " + server.baseUrl());
    }

    private static String readSeed() {
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void dispatch(HttpExchange exchange) {
        try {
            Reply reply;
            try {
                reply = answer(new Req(exchange));
            } catch (HttpError e) {
                reply = Reply.error(e.status, e.getMessage());
            } catch (JsonParseException | IllegalStateException | ClassCastException
                     | UnsupportedOperationException | NumberFormatException e) {
                reply = Reply.error(400, "Malformed request: " + e.getMessage());
            } catch (Exception e) {
                reply = Reply.error(500, e.toString());
            }
            reply.send(exchange);
        } catch (IOException e) {
            // client went away
        } finally {
            exchange.close();
        }
    }

    private Reply answer(Req req) throws Exception {
        String[] path = split(req.path);
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = route.match(path);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(req.method)) continue;
            req.params.putAll(params);
            Reply reply = route.handler.handle(req);
            if (reply != null) return reply;
        }
        if (pathKnown) throw new HttpError(405, "Method " + req.method + " not allowed on " + req.path);
        if (req.path.replaceAll("/+", "/").toLowerCase(Locale.ROOT).startsWith("/perf-")) store.awsSession(req);
        throw new HttpError(404, "No endpoint " + req.method + " " + req.path);
    }

    private static String[] split(String path) {
        String trimmed = path.replaceAll("/+", "/").replaceAll("^/|/$", "");
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }

    private record Route(String method, String[] segments, Handler handler) {
        Map<String, String> match(String[] path) {
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.equals("**")) {
                    params.put("**", String.join("/", java.util.Arrays.copyOfRange(path, i, path.length)));
                    return params;
                }
                if (i >= path.length) return null;
                if (s.startsWith("{") && s.endsWith("}")) params.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equalsIgnoreCase(path[i])) return null;
            }
            return segments.length == path.length ? params : null;
        }
    }

    /** A refusal: the status and a message sent as {"message": ...}. */
    public static final class HttpError extends RuntimeException {
        public final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: method, decoded path, query, headers, body and path parameters. */
    public static final class Req {
        public final String method;
        public final String path;
        public final String body;
        /** The body as sent (a file's bytes). */
        public final byte[] bytes;
        private final HttpExchange exchange;
        private final Map<String, String> query;
        private final Map<String, String> params = new HashMap<>();

        Req(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            java.net.URI uri = exchange.getRequestURI();
            // A request target such as //perf-x/v1/graphql (host URL ending in / plus a path starting with /)
            // parses as an authority; put it back into the path.
            this.path = uri.getScheme() == null && uri.getRawAuthority() != null
                    ? "//" + uri.getAuthority() + uri.getPath() : uri.getPath();
            this.query = decodeForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                this.bytes = in.readAllBytes();
                this.body = new String(bytes, StandardCharsets.UTF_8);
            }
        }

        /** Base URL of this server, for answers that hand on addresses. */
        public String baseUrl() {
            return "http://127.0.0.1:" + exchange.getLocalAddress().getPort() + "/";
        }

        public String query(String name) {
            return query.get(name);
        }

        /** Every value of a query parameter that is given more than once (a=1&a=2). */
        public List<String> queries(String name) {
            List<String> values = new java.util.ArrayList<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    String key = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                    if (key.equals(name)) values.add(i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
            return values;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public List<String> headers(String name) {
            List<String> values = exchange.getRequestHeaders().get(name);
            return values == null ? List.of() : values;
        }

        public JsonObject json() {
            if (body.isBlank()) throw new HttpError(400, "A JSON body is required");
            return JsonParser.parseString(body).getAsJsonObject();
        }

        /** Fields of an application/x-www-form-urlencoded body. */
        public Map<String, String> form() {
            return decodeForm(body);
        }

        private static Map<String, String> decodeForm(String raw) {
            Map<String, String> out = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return out;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                out.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return out;
        }
    }

    /** One answer: status, content type, body and extra headers. */
    public static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        private Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }

        public static Reply json(JsonElement body) {
            return json(200, body);
        }

        public static Reply noContent() {
            return new Reply(204, null, new byte[0]);
        }

        /** A binary body (an image the app loads) of the given content type. */
        public static Reply bytes(String contentType, byte[] body) {
            return new Reply(200, contentType, body);
        }

        public static Reply html(int status, String html) {
            return new Reply(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        public static Reply redirect(String location) {
            return new Reply(302, null, new byte[0]).header("Location", location);
        }

        public static Reply error(int status, String message) {
            JsonObject o = new JsonObject();
            o.addProperty("message", message);
            return json(status, o);
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }

        void send(HttpExchange exchange) throws IOException {
            if (contentType != null) exchange.getResponseHeaders().set("Content-Type", contentType);
            headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
            if (status == 204 || body.length == 0) {
                exchange.sendResponseHeaders(status, -1);
                return;
            }
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
