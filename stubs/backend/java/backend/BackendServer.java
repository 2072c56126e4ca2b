// Stand-in for the app's back end (REST under /v1/api, GraphQL at /v1/graph, its web pages and the
// remote-config values): one JDK HttpServer over one in-memory store loaded from data/seed.json.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.Consumer;
import java.util.regex.*;

public final class BackendServer {
    public interface Handler { Object handle(Req r) throws Exception; }

    /** Route tables; a new handler class adds its own register method here. */
    public static final List<Consumer<BackendServer>> MODULES = new ArrayList<>(List.of(Rest::register, Graph::register, Pages::register, Sdk::register, PlaceDetails::register));

    record Route(String method, Pattern path, List<String> names, boolean auth, Handler h) {}

    final List<Route> routes = new ArrayList<>();
    final HttpServer http;
    final java.util.concurrent.ExecutorService pool = java.util.concurrent.Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; });
    final String base;
    public final Store store;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        store = new Store(base);
        MODULES.forEach(m -> m.accept(this));
        http.createContext("/", this::dispatch);
        http.setExecutor(pool);
        http.start();
    }

    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String baseUrl() { return base; }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Back-end stand-in at " + s.baseUrl() + "  (remote config: " + s.baseUrl() + "/remoteconfig)");
        s.store.accounts().forEach(a -> System.out.println("account " + a.get("email").getAsString() + " / " + a.get("password").getAsString()));
    }

    /** Adds a route; {name} matches one path segment, a trailing ** the rest of the path. */
    public void route(String method, String path, boolean auth, Handler h) {
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
        while (m.find()) names.add(m.group(1));
        String rx = path.replace("**", "(.*)").replaceAll("\\{\\w+}", "([^/]+)");
        if (path.endsWith("**")) names.add("rest");
        routes.add(new Route(method, Pattern.compile(rx), names, auth, h));
    }

    private void dispatch(HttpExchange ex) throws IOException {
        Resp out;
        try {
            Req r = new Req(this, ex);
            out = Resp.json(404, Store.err("no route " + r.method + " " + r.path));
            for (Route rt : routes) {
                Matcher m = rt.path.matcher(r.path);
                if (!rt.method.equals(r.method) || !m.matches()) continue;
                for (int i = 0; i < rt.names.size(); i++) r.p.put(rt.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                r.acct = store.accountFor(r.header("Authorization"));
                if (rt.auth && r.acct == null) throw new HttpError(401, "invalid or missing token");
                synchronized (store) { out = Resp.of(rt.h.handle(r)); }
                break;
            }
        } catch (HttpError e) {
            out = Resp.json(e.status, e.body);
        } catch (Exception e) {
            e.printStackTrace();
            out = Resp.json(500, Store.err(String.valueOf(e)));
        }
        byte[] b = out.body;
        out.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", out.type);
        ex.sendResponseHeaders(out.status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(b); }
        ex.close();
    }

    /** An error answer: HTTP status and JSON body. */
    public static final class HttpError extends RuntimeException {
        final int status; final JsonElement body;
        public HttpError(int status, String message) { this(status, Store.err(message)); }
        public HttpError(int status, JsonElement body) { super(String.valueOf(body)); this.status = status; this.body = body; }
    }

    /** A response: status, content type, body bytes and extra headers. */
    public static final class Resp {
        final int status; final String type; final byte[] body; final Map<String, String> headers = new HashMap<>();
        public Resp(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        public static Resp json(int status, JsonElement e) { return new Resp(status, "application/json; charset=utf-8", Store.GSON.toJson(e).getBytes(StandardCharsets.UTF_8)); }
        public static Resp html(String s) { return new Resp(200, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8)); }
        public static Resp redirect(String url) { Resp r = new Resp(302, "text/plain", new byte[0]); r.headers.put("Location", url); return r; }
        static Resp of(Object o) {
            if (o instanceof Resp r) return r;
            if (o == null) return new Resp(200, "text/plain", new byte[0]);
            if (o instanceof String s) return html(s);
            return json(200, o instanceof JsonElement e ? e : Store.GSON.toJsonTree(o));
        }
    }

    /** One request: path variables p, query q, body, and the caller's account when authenticated. */
    public static final class Req {
        public final String method, path;
        public final Map<String, String> p = new HashMap<>(), q = new HashMap<>();
        public final byte[] body;
        public JsonObject acct;
        final HttpExchange ex;
        private JsonElement json;

        Req(BackendServer s, HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            String qs = ex.getRequestURI().getRawQuery();
            if (qs != null) parse(qs);
            body = ex.getRequestBody().readAllBytes();
            if (String.valueOf(header("Content-Type")).startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
        }

        private void parse(String qs) {
            for (String kv : qs.split("&")) {
                String[] a = kv.split("=", 2);
                if (!a[0].isEmpty()) q.put(URLDecoder.decode(a[0], StandardCharsets.UTF_8), a.length > 1 ? URLDecoder.decode(a[1], StandardCharsets.UTF_8) : "");
            }
        }

        public String header(String name) { return ex.getRequestHeaders().getFirst(name); }

        public JsonElement json() {
            if (json == null) json = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return json;
        }

        public JsonObject obj() { return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject(); }

        /** String member of the JSON body, or null. */
        public String s(String name) { JsonElement e = obj().get(name); return e == null || e.isJsonNull() ? null : e.getAsString(); }

        /** The caller's data (policies, claims, profile...). */
        public JsonObject data() { return acct.getAsJsonObject("data"); }

        /** Parts of a multipart/form-data body: name -> {filename, type, bytes}. */
        public List<Part> parts() {
            String ct = header("Content-Type"), b = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "");
            String all = new String(body, StandardCharsets.ISO_8859_1);
            List<Part> out = new ArrayList<>();
            for (String chunk : all.split(Pattern.quote(b))) {
                int sep = chunk.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                String head = chunk.substring(0, sep);
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(head), f = Pattern.compile("filename=\"([^\"]*)\"").matcher(head), t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                String content = chunk.substring(sep + 4, chunk.length() - 2);
                out.add(new Part(n.find() ? n.group(1) : "", f.find() ? f.group(1) : null, t.find() ? t.group(1) : "application/octet-stream", content.getBytes(StandardCharsets.ISO_8859_1)));
            }
            return out;
        }
    }

    public record Part(String name, String filename, String type, byte[] bytes) {}
}
