// Stand-in for the servers of the embedded video-assistance SDK, under /sdk/api/: v3 reference
// start-up and role switch, spoken languages, annotation settings, case reports, the agent's
// sign-in (sessions, authorization tokens, refresh), use cases and analytics session, and picture
// uploads. Data from data/sdk.json, kept in the store under "sdk".
package backend;

import static backend.Store.*;

import backend.BackendServer.*;
import com.google.gson.*;
import java.nio.file.Files;
import java.util.*;

public final class Sdk {
    static final String A = "/sdk/api/";

    static void register(BackendServer s) {
        JsonObject sdk;
        try {
            sdk = JsonParser.parseString(Files.readString(s.store.dir.resolve("sdk.json")).replace("{base}", s.base)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        s.store.root.add("sdk", sdk);
        JsonObject refs = sdk.getAsJsonObject("references"), tokens = new JsonObject(), refreshes = new JsonObject(), reports = new JsonObject();
        sdk.add("tokens", tokens);
        sdk.add("refreshTokens", refreshes);
        sdk.add("caseReports", reports);

        // ---- references (v3, JSON:API) ----
        s.route("POST", A + "v3/references/startup", false, r -> {
            String link = str(r.obj(), "data", "attributes", "externalId");
            String hash = hashOf(link);
            JsonObject ref = hash == null ? null : refs.getAsJsonObject(hash);
            if (ref == null) throw new HttpError(404, "unknown reference " + link);
            JsonObject attributes = ref.deepCopy();
            attributes.remove("roles");
            return obj("data", obj("type", "references", "id", hash, "attributes", attributes));
        });
        s.route("POST", A + "v3/references/switch", false, r -> {
            String auth = String.valueOf(r.header("Authorization"));
            Map.Entry<String, JsonElement> ref = refs.entrySet().stream()
                    .filter(e -> auth.equals("External " + str(e.getValue(), "authorizationToken"))).findFirst()
                    .orElseThrow(() -> new HttpError(401, "unknown reference token"));
            String role = str(r.obj(), "data", "attributes", "userRole");
            JsonElement settings = at(ref.getValue(), "roles", String.valueOf(role));
            if (settings == null || !"switch".equals(str(r.obj(), "data", "attributes", "reason"))) throw new HttpError(422, "cannot switch to " + role);
            ref.getValue().getAsJsonObject().addProperty("userRole", role);
            JsonObject attributes = settings.deepCopy().getAsJsonObject();
            attributes.addProperty("userRole", role);
            return obj("data", obj("type", "references", "id", ref.getKey(), "attributes", attributes));
        });
        s.route("GET", A + "v3/spokenLanguages", false, r -> sdk.get("spokenLanguages"));
        s.route("GET", A + "annotations/settings", false, r -> sdk.get("annotationSettings"));

        // ---- case reports: the host signs with its agent token, the others with the reference hash ----
        s.route("PATCH", A + "case-reports/{id}", false, r -> {
            String agent = agent(sdk, r), reference = String.valueOf(r.header("X-Authorization"));
            boolean byHash = reference.startsWith("Token reference=\"") && refs.has(reference.substring(17, reference.length() - 1));
            if (agent == null && !byHash) throw new HttpError(401, "invalid case report credentials");
            JsonElement report = r.obj().get("case-report");
            if (report == null) throw new HttpError(400, "no case-report");
            arr(reports, r.p.get("id")).add(report);
            return new Resp(204, "text/plain", new byte[0]);
        });

        // ---- agent ----
        s.route("POST", A + "sessions", false, r -> {
            JsonObject attributes = at(r.obj(), "data", "attributes").getAsJsonObject();
            String name;
            if ("refresh".equals(str(attributes, "authMethod"))) {
                JsonElement owner = refreshes.remove(String.valueOf(str(attributes, "refreshToken")));
                if (owner == null) throw new HttpError(401, "invalid refresh token");
                name = owner.getAsString();
                tokens.entrySet().removeIf(e -> e.getValue().getAsString().equals(name));
            } else {
                JsonObject a = find(sdk.get("agents"), "ssoToken", str(attributes, "ssoToken"));
                if (a == null) throw new HttpError(401, "invalid SSO token");
                name = str(a, "name");
            }
            String token = s.store.id("agent-"), refresh = s.store.id("refresh-");
            tokens.addProperty(token, name);
            refreshes.addProperty(refresh, name);
            return obj("data", obj("type", "sessions", "id", token, "attributes", obj("refreshToken", refresh)));
        });
        s.route("POST", A + "authorization-tokens", false, r -> {
            JsonObject a = find(sdk.get("agents"), "registrationToken", str(r.obj(), "data", "attributes", "temporary-token"));
            if (a == null) throw new HttpError(401, "invalid registration token");
            String token = s.store.id("agent-");
            tokens.addProperty(token, str(a, "name"));
            return obj("data", obj("type", "authorization-tokens", "id", token));
        });
        s.route("DELETE", A + "sessions/current", false, r -> {
            String name = tokens.has(bearer(r)) ? tokens.remove(bearer(r)).getAsString() : null;
            refreshes.entrySet().removeIf(e -> e.getValue().getAsString().equals(name));
            return new Resp(204, "text/plain", new byte[0]);
        });
        s.route("GET", A + "usecases", false, r -> {
            if (agent(sdk, r) == null) throw new HttpError(401, "invalid agent token");
            return sdk.get("usecases");
        });
        s.route("GET", A + "analytics-agent-sessions", false, r -> {
            if (agent(sdk, r) == null) throw new HttpError(401, "invalid agent token");
            return obj("data", obj("type", "analytics-agent-sessions", "attributes", obj("uploadUrl", s.base + A + "analytics-chunks", "token", s.store.id("analytics-"))));
        });

        // ---- picture uploads (JSON:API) ----
        s.route("POST", A + "v2/upload-picture-groups", false, r -> {
            failing(sdk);
            if (agent(sdk, r) == null && !refs.has(String.valueOf(r.header("X-Authorization-Hash")).replace("Bearer ", ""))) throw new HttpError(401, "invalid upload credentials");
            String id = s.store.id("");
            arr(sdk, "pictureGroups").add(obj("id", id, "attributes", at(r.obj(), "data", "attributes")));
            return obj("data", obj("type", "upload-picture-groups", "id", id));
        });
        s.route("POST", A + "v2/upload-pictures", false, r -> {
            failing(sdk);
            if (agent(sdk, r) == null && !refs.has(String.valueOf(r.header("X-Authorization-Hash")).replace("Bearer ", ""))) throw new HttpError(401, "invalid upload credentials");
            JsonObject picture = at(r.obj(), "data").getAsJsonObject().deepCopy();
            JsonObject attributes = picture.getAsJsonObject("attributes");
            if (attributes == null || str(attributes, "content") == null) throw new HttpError(400, "no content");
            attributes.addProperty("bytes", Base64.getMimeDecoder().decode(str(attributes, "content")).length);
            attributes.remove("content");
            arr(sdk, "pictures").add(picture);
            return new Resp(201, "text/plain", new byte[0]);
        });
    }

    /** Answers 503 while failures set by failUploads are left. */
    static void failing(JsonObject sdk) {
        int left = sdk.has("failUploads") ? sdk.get("failUploads").getAsInt() : 0;
        if (left <= 0) return;
        sdk.addProperty("failUploads", left - 1);
        throw new HttpError(503, "upload unavailable");
    }

    /** The next [count] upload requests (groups or pictures) fail with 503. */
    public static void failUploads(BackendServer s, int count) {
        synchronized (s.store) { s.store.root.getAsJsonObject("sdk").addProperty("failUploads", count); }
    }

    /** The picture groups ("pictureGroups") or pictures ("pictures") received, in order. */
    public static List<JsonObject> uploads(BackendServer s, String kind) {
        synchronized (s.store) { return new ArrayList<>(list(at(s.store.root, "sdk", kind))); }
    }

    /** The hash of a session link: its "lanmezo" parameter, else its last path segment. */
    static String hashOf(String link) {
        if (link == null) return null;
        java.net.URI u = java.net.URI.create(link);
        String q = u.getRawQuery();
        if (q != null) for (String kv : q.split("&")) if (kv.startsWith("lanmezo=")) return kv.substring(8);
        String p = u.getPath() == null ? "" : u.getPath().replaceAll("/+$", "");
        return p.isEmpty() ? null : p.substring(p.lastIndexOf('/') + 1);
    }

    static String bearer(Req r) { return String.valueOf(r.header("X-Authorization-Token")).replace("Bearer ", ""); }

    /** The name of the agent the request's token belongs to, or null. */
    static String agent(JsonObject sdk, Req r) {
        JsonElement name = sdk.getAsJsonObject("tokens").get(bearer(r));
        return name == null ? null : name.getAsString();
    }

    /** The case report states received for a case, in order. */
    public static List<String> reportStates(BackendServer s, String caseReportId) {
        List<String> out = new ArrayList<>();
        synchronized (s.store) { list(at(s.store.root, "sdk", "caseReports", caseReportId)).forEach(o -> out.add(str(o, "state"))); }
        return out;
    }

    /** Every agent token stops working (refresh tokens still do), as when tokens expire. */
    public static void expireAgentTokens(BackendServer s) {
        synchronized (s.store) { s.store.root.getAsJsonObject("sdk").getAsJsonObject("tokens").entrySet().clear(); }
    }

    /** The role a reference has now. */
    public static String role(BackendServer s, String hash) {
        synchronized (s.store) { return str(s.store.root, "sdk", "references", hash, "userRole"); }
    }
}
