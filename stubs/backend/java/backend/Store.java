// Stand-in for the app's back end: the one in-memory store (seed.json plus every change made while
// running), accounts and their JWTs, uploaded files and generated PDF documents.
package backend;

import com.auth0.jwt.JWT;
import com.auth0.jwt.algorithms.Algorithm;
import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.stream.*;

public final class Store {
    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final long HOUR = 3_600_000L;
    final JsonObject root;
    final Path dir;
    final String base;
    final Map<String, BackendServer.Part> files = new HashMap<>();
    private final Algorithm alg = Algorithm.HMAC256(UUID.randomUUID().toString());
    private int seq = 1000;

    Store(String base) throws IOException {
        this.base = base;
        String p = System.getProperty("backend.data");
        Path d = p != null ? Path.of(p) : null;
        for (Path c = Path.of("").toAbsolutePath(); d == null && c != null; c = c.getParent())
            if (Files.isDirectory(c.resolve("stubs/backend/data"))) d = c.resolve("stubs/backend/data");
        if (d == null) throw new FileNotFoundException("stubs/backend/data (or -Dbackend.data)");
        dir = d;
        root = JsonParser.parseString(Files.readString(d.resolve("seed.json")).replace("{base}", base)).getAsJsonObject();
        root.add("codes", new JsonObject());
        root.add("sessions", new JsonObject());
        JsonObject defaults = root.getAsJsonObject("policyDefaults");
        for (JsonObject a : accounts()) {
            JsonArray ps = a.getAsJsonObject("data").getAsJsonArray("policy"), merged = new JsonArray();
            if (ps != null) ps.forEach(x -> merged.add(merge(defaults.deepCopy(), x.getAsJsonObject())));
            if (ps != null) a.getAsJsonObject("data").add("policy", merged);
        }
    }

    /** Deep merge: b's members override a's, objects merged member by member. */
    static JsonObject merge(JsonObject a, JsonObject b) {
        b.entrySet().forEach(e -> {
            JsonElement old = a.get(e.getKey());
            a.add(e.getKey(), old != null && old.isJsonObject() && e.getValue().isJsonObject() ? merge(old.getAsJsonObject(), e.getValue().getAsJsonObject()) : e.getValue());
        });
        return a;
    }

    public JsonObject global() { return root.getAsJsonObject("global"); }

    public List<JsonObject> accounts() { return list(root.getAsJsonArray("accounts")); }

    public static List<JsonObject> list(JsonElement a) {
        return a == null || !a.isJsonArray() ? new ArrayList<>() : StreamSupport.stream(a.getAsJsonArray().spliterator(), false).filter(JsonElement::isJsonObject).map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    public JsonObject account(String email) {
        return email == null ? null : accounts().stream().filter(a -> a.get("email").getAsString().equalsIgnoreCase(email.trim())).findFirst().orElse(null);
    }

    /** An HS256 JWT for the account, carrying the user data the app reads from its payload; strong tokens (OTP) last 15 minutes, others 12 hours. */
    public String token(JsonObject acct, boolean strong) {
        JsonElement u = at(acct, "data", "user");
        JsonObject user = obj("customerCode", acct.get("personId"), "email", acct.get("email"), "roles", at(u, "roles"), "authenticated", true, "customerAccount",
                List.of(obj("id", at(u, "personId"), "party", obj("fullName", at(u, "fullName"), "givenName", at(u, "givenName"), "surName", at(u, "surName")))));
        return JWT.create().withPayload(GSON.toJson(user)).withSubject(acct.get("email").getAsString()).withClaim("ver", acct.has("ver") ? acct.get("ver").getAsInt() : 0)
                .withClaim("strong", strong).withIssuedAt(new Date()).withExpiresAt(new Date(System.currentTimeMillis() + (strong ? HOUR / 4 : 12 * HOUR))).sign(alg);
    }

    /** The account a bearer token belongs to, or null if it is missing, forged, expired or logged out. */
    public JsonObject accountFor(String header) {
        if (header == null || !header.startsWith("Bearer ")) return null;
        try {
            var jwt = JWT.require(alg).build().verify(header.substring(7).trim());
            JsonObject a = account(jwt.getSubject());
            return a != null && jwt.getClaim("ver").asInt() == (a.has("ver") ? a.get("ver").getAsInt() : 0) ? a : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean strong(String header) {
        try { return JWT.decode(header.substring(7).trim()).getClaim("strong").asBoolean(); } catch (Exception e) { return false; }
    }

    /** A page session (payment, sign, SPID, CAI, OTP...) holding what the page needs; returns its id. */
    public String session(JsonObject s) {
        String id = UUID.randomUUID().toString().replace("-", "");
        root.getAsJsonObject("sessions").add(id, s);
        return id;
    }

    public JsonObject sess(String id) {
        JsonElement s = id == null ? null : root.getAsJsonObject("sessions").get(id);
        if (s == null) throw new BackendServer.HttpError(404, "unknown or expired page session");
        return s.getAsJsonObject();
    }

    public synchronized String id(String prefix) { return prefix + (++seq); }

    public static String fmt(String pattern, Date d) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ITALY);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    public static String iso(Date d) { return fmt("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", d); }

    public static JsonObject err(String message) { JsonObject o = new JsonObject(); o.addProperty("message", message); return o; }

    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** Member of an object by path, or null. */
    public static JsonElement at(JsonElement e, String... path) {
        for (String k : path) e = e != null && e.isJsonObject() ? e.getAsJsonObject().get(k) : null;
        return e;
    }

    public static String str(JsonElement e, String... path) { JsonElement v = at(e, path); return v == null || v.isJsonNull() ? null : v.getAsString(); }

    public static JsonArray arr(JsonObject o, String name) {
        if (!o.has(name) || !o.get(name).isJsonArray()) o.add(name, new JsonArray());
        return o.getAsJsonArray(name);
    }

    public static JsonObject find(JsonElement list, String key, String value) {
        return list(list).stream().filter(x -> value != null && value.equals(str(x, key))).findFirst().orElse(null);
    }

    /** A stored or uploaded file by id: uploads first, then data/files/<id>. */
    public BackendServer.Part file(String id) throws IOException {
        if (files.containsKey(id)) return files.get(id);
        Path f = dir.resolve("files").resolve(id).normalize();
        if (!f.startsWith(dir.resolve("files")) || !Files.isRegularFile(f)) return null;
        String t = Files.probeContentType(f);
        return new BackendServer.Part(id, id, t == null ? "application/octet-stream" : t, Files.readAllBytes(f));
    }

    /** Keeps an uploaded file under a numeric id (the app reads document ids as numbers). */
    public String keep(BackendServer.Part p) {
        String id = id("");
        files.put(id, p);
        return id;
    }

    /** A one-page PDF with the given lines of text. */
    public static byte[] pdf(String title, List<String> lines) {
        StringBuilder t = new StringBuilder("BT /F1 16 Tf 50 790 Td (" + esc(title) + ") Tj /F1 11 Tf");
        for (String l : lines) t.append(" 0 -18 Td (").append(esc(l)).append(") Tj");
        t.append(" ET");
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>",
                "<< /Length " + t.toString().getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n" + t + "\nendstream"};
        StringBuilder s = new StringBuilder("%PDF-1.4\n");
        List<Integer> offs = new ArrayList<>();
        for (int i = 0; i < objs.length; i++) { offs.add(s.toString().getBytes(StandardCharsets.ISO_8859_1).length); s.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n"); }
        int x = s.toString().getBytes(StandardCharsets.ISO_8859_1).length;
        s.append("xref\n0 6\n0000000000 65535 f \n");
        offs.forEach(o -> s.append(String.format("%010d 00000 n \n", o)));
        s.append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(x).append("\n%%EOF\n");
        return s.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String esc(String s) { return String.valueOf(s).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"); }
}
