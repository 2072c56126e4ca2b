// Stand-in for the app's back end: GraphQL at POST /v1/graph. Parses the received document (no schema),
// resolves root fields and arguments against the caller's stored data and projects the selection set
// over it; mutations change the store.
package backend;

import static backend.Store.*;

import com.google.gson.*;
import graphql.language.*;
import graphql.parser.Parser;
import java.util.*;

final class Graph {
    /** Fields whose filtered list is answered as one object. */
    static final Set<String> ONE = Set.of("claim", "claimDetails", "structureDetails", "dailyAggDrivingScore", "featuresByTrips");

    static void register(BackendServer s) {
        s.route("POST", "/v1/graph", true, r -> new Graph(s.store, r).run());
    }

    final Store st;
    final BackendServer.Req r;
    final JsonObject data;
    final Map<String, FragmentDefinition> frags = new HashMap<>();
    JsonObject vars = new JsonObject();

    Graph(Store st, BackendServer.Req r) { this.st = st; this.r = r; this.data = r.data(); }

    static final class GqlError extends RuntimeException { GqlError(String m) { super(m); } }

    JsonElement run() {
        JsonObject b = r.obj();
        if (b.get("variables") instanceof JsonObject v) vars = v;
        String name = str(b, "operationName");
        try {
            // When the document has several operations and no operationName, or a name that
            // matches none, this stub still runs one: the first, replaced by any later anonymous
            // operation when no name is given. The GraphQL specification makes both cases a
            // request error.
            OperationDefinition op = null;
            for (Definition<?> d : Parser.parse(Objects.requireNonNullElse(str(b, "query"), "")).getDefinitions()) {
                if (d instanceof FragmentDefinition f) frags.put(f.getName(), f);
                else if (d instanceof OperationDefinition o && (op == null || Objects.equals(name, o.getName()))) op = o;
            }
            if (op == null) throw new GqlError("no operation");
            boolean mut = op.getOperation() == OperationDefinition.Operation.MUTATION;
            JsonObject out = new JsonObject();
            fill(data, op.getSelectionSet(), mut ? "Mutation" : "Query", out, mut ? 2 : 1);
            return obj("data", out);
        } catch (GqlError | graphql.parser.InvalidSyntaxException e) {
            return obj("errors", List.of(err(e.getMessage())), "data", JsonNull.INSTANCE);
        }
    }

    /** level: 0 nested, 1 query root, 2 mutation root. */
    void fill(JsonObject o, SelectionSet ss, String type, JsonObject out, int level) {
        for (Selection<?> s : ss.getSelections()) {
            if (s instanceof Field f) {
                String key = f.getAlias() != null ? f.getAlias() : f.getName();
                JsonElement v = f.getName().equals("__typename") ? new JsonPrimitive(o.has("__typename") ? o.get("__typename").getAsString() : type)
                        : project(level == 2 ? mutate(f.getName(), args(f)) : resolve(o, f, level == 1), f.getSelectionSet(), f.getName().substring(0, 1).toUpperCase() + f.getName().substring(1));
                put(out, key, v);
            } else if (s instanceof FragmentSpread fs) {
                FragmentDefinition d = frags.get(fs.getName());
                if (d == null) throw new GqlError("unknown fragment " + fs.getName());
                if (fits(o, d.getTypeCondition())) fill(o, d.getSelectionSet(), d.getTypeCondition().getName(), out, level);
            } else if (s instanceof InlineFragment in && fits(o, in.getTypeCondition())) {
                fill(o, in.getSelectionSet(), in.getTypeCondition() == null ? type : in.getTypeCondition().getName(), out, level);
            }
        }
    }

    /**
     * An object without __typename matches every type condition in this stub, so every fragment on
     * it applies. The GraphQL specification applies a fragment only when the object's type is,
     * implements or belongs to the fragment's type condition.
     */
    static boolean fits(JsonObject o, TypeName t) { return t == null || !o.has("__typename") || o.get("__typename").getAsString().equals(t.getName()); }

    /** Puts a value, merging objects selected more than once (field merging). */
    static void put(JsonObject out, String key, JsonElement v) {
        JsonElement old = out.get(key);
        if (old instanceof JsonObject a && v instanceof JsonObject b) b.entrySet().forEach(e -> put(a, e.getKey(), e.getValue()));
        else if (old instanceof JsonArray a && v instanceof JsonArray b && a.size() == b.size()) for (int i = 0; i < a.size(); i++) {
            if (a.get(i) instanceof JsonObject x && b.get(i) instanceof JsonObject y) y.entrySet().forEach(e -> put(x, e.getKey(), e.getValue()));
        }
        else if (old == null) out.add(key, v);
    }

    JsonElement project(JsonElement v, SelectionSet ss, String type) {
        if (v == null || v.isJsonNull()) return JsonNull.INSTANCE;
        if (v.isJsonArray()) {
            JsonArray a = new JsonArray();
            v.getAsJsonArray().forEach(e -> a.add(project(e, ss, type)));
            return a;
        }
        if (ss == null || !v.isJsonObject()) return v;
        JsonObject out = new JsonObject();
        fill(v.getAsJsonObject(), ss, type, out, 0);
        return out;
    }

    JsonObject args(Field f) {
        JsonObject a = new JsonObject();
        f.getArguments().forEach(x -> a.add(x.getName(), value(x.getValue())));
        return a;
    }

    JsonElement value(Value<?> v) {
        // A variable missing from the request's variables gives null here, even when the operation
        // declares a default for it; the GraphQL specification uses that default value instead.
        if (v instanceof VariableReference ref) return vars.has(ref.getName()) ? vars.get(ref.getName()) : JsonNull.INSTANCE;
        if (v instanceof StringValue s) return new JsonPrimitive(s.getValue());
        if (v instanceof IntValue i) return new JsonPrimitive(i.getValue());
        if (v instanceof FloatValue x) return new JsonPrimitive(x.getValue());
        if (v instanceof BooleanValue b) return new JsonPrimitive(b.isValue());
        if (v instanceof EnumValue e) return new JsonPrimitive(e.getName());
        if (v instanceof ArrayValue a) { JsonArray j = new JsonArray(); a.getValues().forEach(x -> j.add(value(x))); return j; }
        if (v instanceof ObjectValue o) { JsonObject j = new JsonObject(); o.getObjectFields().forEach(x -> j.add(x.getName(), value(x.getValue()))); return j; }
        return JsonNull.INSTANCE;
    }

    JsonElement resolve(JsonObject parent, Field f, boolean root) {
        String n = f.getName();
        JsonObject a = args(f);
        JsonElement v = switch (n) {
            case "notification" -> root ? notifications(a) : parent.get(n);
            case "checkIfClaimExists" -> new JsonPrimitive(claimExists(a.getAsJsonObject("data")));
            case "claimsList" -> claimsList(parent);
            case "claimDetails" -> parent.get("requests");
            case "structureDetails" -> at(parent, "structuresList", "Structures");
            case "policyMatched" -> find(data.get("policy"), "policyId", str(parent, "policyId"));
            case "insuredBenefit" -> benefits(parent.get(n), str(a, "eventDate"));
            default -> parent.has(n) ? parent.get(n) : root ? st.global().get(n) : null;
        };
        if (Set.of("notification", "checkIfClaimExists").contains(n) || a.size() == 0 || v == null) return v;
        return filter(v, a, ONE.contains(n));
    }

    /** Keeps list items whose members equal the arguments (object arguments count member by member). */
    static JsonElement filter(JsonElement v, JsonObject args, boolean one) {
        if (!v.isJsonArray()) return v;
        Map<String, String> want = new HashMap<>();
        args.entrySet().forEach(e -> (e.getValue() instanceof JsonObject o ? o.entrySet() : Set.of(e)).forEach(x -> {
            if (x.getValue().isJsonPrimitive()) want.put(x.getKey(), x.getValue().getAsString());
        }));
        JsonArray out = new JsonArray();
        for (JsonObject item : list(v)) {
            boolean ok = true;
            for (var w : want.entrySet()) {
                String k = item.keySet().stream().filter(w.getKey()::equalsIgnoreCase).findFirst().orElse(w.getKey().endsWith("Id") && item.has("id") ? "id" : null);
                if (k != null && !w.getValue().equals(str(item, k))) ok = false;
            }
            if (ok) out.add(item);
        }
        return one ? (out.isEmpty() ? JsonNull.INSTANCE : out.get(0)) : out;
    }

    /** Benefits whose policy covers the event date (yyyy-MM-dd prefix; other formats are not checked). */
    JsonElement benefits(JsonElement all, String eventDate) {
        JsonArray out = new JsonArray();
        String day = eventDate != null && eventDate.matches("\\d{4}-\\d{2}-\\d{2}.*") ? eventDate.substring(0, 10) : null;
        for (JsonObject b : list(all)) {
            JsonObject p = find(data.get("policy"), "policyId", str(b, "policyId"));
            String from = str(p, "commonData", "effectiveDate"), to = str(p, "commonData", "expirationDate");
            if (day == null || p == null || (from == null || from.compareTo(day) <= 0) && (to == null || to.substring(0, 10).compareTo(day) >= 0)) out.add(b);
        }
        return out;
    }

    JsonElement claimsList(JsonObject tpa) {
        JsonArray open = new JsonArray(), closed = new JsonArray();
        list(tpa.get("requests")).forEach(x -> (Set.of("OK", "KO", "NA").contains(str(x, "statuscode")) ? closed : open).add(x));
        return obj("openedClaims", open, "closedClaims", closed);
    }

    JsonElement notifications(JsonObject a) {
        JsonObject f = a.get("filters") instanceof JsonObject o ? o : new JsonObject();
        List<JsonObject> l = new ArrayList<>(list(data.get("notification")));
        l.removeIf(x -> at(x, "visible") != null && !at(x, "visible").getAsBoolean()
                || f.has("important") && !f.get("important").isJsonNull() && f.get("important").getAsBoolean() && !(at(x, "important") != null && at(x, "important").getAsBoolean())
                || f.get("senderTypes") instanceof JsonArray t && !t.isEmpty() && !t.contains(x.get("senderType")));
        l.sort(Comparator.comparing((JsonObject x) -> String.valueOf(str(x, "dateNotification"))).reversed());
        int size = a.get("size") instanceof JsonPrimitive p ? p.getAsInt() : l.size(), page = a.get("page") instanceof JsonPrimitive p ? p.getAsInt() : 0;
        JsonArray out = new JsonArray();
        l.stream().skip((long) page * size).limit(size).forEach(out::add);
        return out;
    }

    boolean claimExists(JsonObject d) {
        String plate = str(d, "vehiclePlate"), day = String.valueOf(str(d, "lossDate")).replaceAll("^(\\d{4}-\\d{2}-\\d{2}).*", "$1");
        return list(data.get("claim")).stream().anyMatch(c -> day.equals(str(c, "lossDate")) && plate != null
                && plate.equalsIgnoreCase(str(find(data.get("policy"), "policyId", str(c, "policyId")), "insuredVehicle", "registration", "id")));
    }

    // ---- mutations ----

    JsonElement mutate(String n, JsonObject a) {
        JsonObject d = a.get("data") instanceof JsonObject o ? o : new JsonObject(), u = data, user = u.getAsJsonObject("user");
        switch (n) {
            case "createClaimReport": {
                JsonObject rep = d.deepCopy();
                rep.addProperty("reportId", st.id("R"));
                arr(u, "reports").add(rep);
                return rep;
            }
            case "addClaimReportDamage": {
                JsonObject rep = report(d);
                merge(rep, d);
                JsonObject b = find(at(u, "efnolClaim", "insuredBenefit"), "benefitId", str(d, "benefitId")), p = find(u.get("policy"), "policyId", str(b, "policyId"));
                if (p != null) rep.addProperty("policyId", str(p, "policyId"));
                JsonObject lt = b == null ? null : find(b.get("lossType"), "lossTypeId", str(d, "lossTypeId"));
                if (lt != null) rep.add("lossTypeDesc", lt.get("lossTypeDesc"));
                JsonArray cats = new JsonArray();
                list(st.global().get("eventCategories")).stream().filter(c -> Objects.equals(str(c, "lossTypeId"), str(d, "lossTypeId"))).forEach(cats::add);
                return obj("contractorName", at(user, "givenName"), "contractorSurname", at(user, "surName"), "eventCategories", cats,
                        "documentCategories", st.global().get("documentCategories"),
                        "claim", obj("agency", at(p, "commonData", "accountManagerId"), "company", String.valueOf(str(p, "commonData", "dataSource")), "number", rep.get("reportId"), "branch", String.valueOf(str(p, "commonData", "branch"))));
            }
            case "sendClaimReport": {
                JsonObject rep = report(d);
                merge(rep, d);
                JsonObject c = newClaim(st, data, rep);
                JsonArray docs = new JsonArray();
                list(d.get("documents")).forEach(x -> docs.add(obj("documentId", keepDoc(st, c, x), "sendState", "SENT", "errorMessage", JsonNull.INSTANCE)));
                return obj("claimId", c.get("id"), "documentStatus", docs);
            }
            case "contactCaringAngel":
            case "createIpaCommunication": {
                JsonObject req = d.deepCopy();
                req.addProperty("id", st.id("CA"));
                req.addProperty("date", iso(new Date()));
                arr(u, "contactRequests").add(req);
                return n.equals("createIpaCommunication") ? new JsonPrimitive(true) : obj("accepted", d.has("ndgs") ? d.get("ndgs") : new JsonArray(), "rejected", new JsonArray());
            }
            case "addInsuredVehicleData": {
                JsonObject v = (JsonObject) at(policy(str(d, "policyId")), "policyDetail", "insuredVehicle");
                if (v == null) throw new GqlError("policy without insured vehicle");
                for (String k : List.of("drivingLicenceExpDate", "roadworthinessExpDate")) if (d.has(k)) v.add(k, d.get(k));
                return obj("policyId", d.get("policyId"), "userId", at(user, "userId"), "personId", at(user, "personId"),
                        "drivingLicenceExpDate", v.get("drivingLicenceExpDate"), "roadworthinessExpDate", v.get("roadworthinessExpDate"));
            }
            case "updateCustomerPolicy": {
                JsonObject pd = policy(str(d, "policyId")).getAsJsonObject("policyDetail");
                for (String k : List.of("description", "imageId")) if (d.has(k) && !d.get(k).isJsonNull()) pd.add(k, d.get(k));
                return new JsonPrimitive(true);
            }
            case "createInventoryItem": {
                JsonObject it = obj("id", st.id("INV"));
                arr(u, "inventoryItems").add(it);
                return item(it, a.getAsJsonObject("item"));
            }
            case "updateInventoryItem":
                return item(inventory(str(a, "item", "id")), a.getAsJsonObject("item"));
            case "updateInventoryItems": {
                JsonArray out = new JsonArray();
                a.getAsJsonArray("itemIds").forEach(id -> out.add(item(inventory(id.getAsString()), a.getAsJsonObject("fields"))));
                return out;
            }
            case "deleteInventoryItem":
            case "deleteInventoryItems": {
                Set<String> ids = new HashSet<>();
                if (a.get("item") instanceof JsonArray l) l.forEach(x -> ids.add(x.getAsString())); else ids.add(str(a, "item", "id"));
                JsonArray items = arr(u, "inventoryItems");
                boolean removed = items.asList().removeIf(x -> ids.contains(str(x, "id")));
                return new JsonPrimitive(removed);
            }
            case "updatePersonalDataConsent":
            case "updatePersonalDataConsentV2":
                return consent(d, user);
            default:
                throw new GqlError("unknown mutation " + n);
        }
    }

    JsonObject report(JsonObject d) {
        JsonObject rep = find(data.get("reports"), "reportId", str(d, "reportId"));
        if (rep == null) throw new GqlError("unknown reportId " + str(d, "reportId"));
        return rep;
    }

    JsonObject policy(String id) {
        JsonObject p = find(data.get("policy"), "policyId", id);
        if (p == null) throw new GqlError("unknown policy " + id);
        return p;
    }

    JsonObject inventory(String id) {
        JsonObject it = find(data.get("inventoryItems"), "id", id);
        if (it == null) throw new GqlError("unknown inventory item " + id);
        return it;
    }

    /** Copies input fields onto an inventory item; categoryId becomes the category object. */
    JsonObject item(JsonObject it, JsonObject in) {
        if (in != null) in.entrySet().forEach(e -> {
            if (e.getValue().isJsonNull() || e.getKey().equals("id")) return;
            if (e.getKey().equals("categoryId")) it.add("category", find(st.global().get("categories"), "id", e.getValue().getAsString()));
            else it.add(e.getKey(), e.getValue());
        });
        if (!it.has("name")) it.addProperty("name", "");
        return it;
    }

    /** Turns a sent claim report into a stored claim with its first process step active. */
    static JsonObject newClaim(Store st, JsonObject data, JsonObject rep) {
        Date now = new Date();
        JsonObject p = find(data.get("policy"), "policyId", str(rep, "policyId")), proc = st.global().getAsJsonObject("claimProcess").deepCopy();
        proc.getAsJsonArray("steps").get(0).getAsJsonObject().addProperty("statusCode", "ACTIVE");
        String loss = String.valueOf(str(rep, "lossDate")), day = loss.length() >= 10 ? loss.substring(0, 10) : fmt("yyyy-MM-dd", now);
        List<String> lines = new ArrayList<>(List.of("Data evento: " + day.substring(8, 10) + "/" + day.substring(5, 7) + "/" + day.substring(0, 4),
                "Ora evento: " + (loss.length() >= 16 ? loss.substring(11, 16) : "")));
        String place = str(rep, "lossLocation", "text"), dyn = str(rep, "autoDetail", "dynamicEvent");
        if (place != null) lines.add("Luogo evento: " + place);
        if (dyn != null) lines.add("Dinamica: " + dyn);
        JsonObject c = obj("id", st.id("CL"), "claimNumber", fmt("yyyy", now) + "/" + st.id(""), "policyId", str(rep, "policyId"),
                "commercialTypeCodes", at(p, "policyDetail", "commercialTypes") == null ? new JsonArray() : List.of(str(at(p, "policyDetail", "commercialTypes").getAsJsonArray().get(0), "code")),
                "openIndicator", "true", "closureDate", JsonNull.INSTANCE, "lossTypeName", rep.has("lossTypeDesc") ? rep.get("lossTypeDesc") : rep.get("category"),
                "lossNotificationDate", fmt("yyyy-MM-dd", now), "lossDate", day,
                "claimDetail", obj("lossDate", day, "lossDescription", dyn, "processes", List.of(proc),
                        "events", List.of(obj("stepCode", "CLAIM_REGISTRATION", "date", fmt("yyyyMMddHHmm", now), "descriptionLines", lines)),
                        "isCaiGenerabileEnabled", true, "uploadDocumentsEnabled", true, "isBookingBodyShopsEnabled", at(p, "insuredVehicle") != null));
        arr(data, "claim").add(c);
        rep.addProperty("claimId", str(c, "id"));
        return c;
    }

    /** Stores an attached document (base64 content) on a claim; returns its id. */
    static String keepDoc(Store st, JsonObject claim, JsonObject doc) {
        byte[] b = Base64.getMimeDecoder().decode(String.valueOf(str(doc, "content")).replace("null", ""));
        String id = st.keep(new BackendServer.Part(String.valueOf(str(doc, "filename")), str(doc, "filename"), String.valueOf(str(doc, "mimeType")), b));
        arr(claim, "documents").add(obj("id", id, "documentName", str(doc, "filename"), "mimeType", str(doc, "mimeType"), "type", str(doc, "categoryDesc")));
        return id;
    }

    /** Applies a DataConsentInput: "consents" updates the privacy flags, "contacts" the e-mail and mobile. */
    JsonElement consent(JsonObject d, JsonObject user) {
        JsonObject pc = user.getAsJsonObject("profile").getAsJsonObject("partyCore"), validation = new JsonObject();
        String type = str(d, "type");
        // Contacts: the "contacts" call, or the earlier call that sends contacts and consents together (changed ones only)
        if (!"consents".equals(type)) {
            JsonObject c = pc.getAsJsonObject("contacts");
            String mail = str(d, "telemContact"), tel = str(d, "telephone", "number") == null ? null : Objects.requireNonNullElse(str(d, "telephone", "prefix"), "") + str(d, "telephone", "number");
            String mail0 = mail, tel0 = tel;
            if (type == null && list(c.get("email")).stream().anyMatch(x -> Objects.equals(mail0, str(x, "email")))) mail = null;
            if (type == null && list(c.get("telephone")).stream().anyMatch(x -> Objects.equals(tel0, str(x, "telephoneNumber")))) tel = null;
            if (mail != null) { c.add("email", new JsonArray()); c.getAsJsonArray("email").add(obj("email", mail, "status", "SENT", "source", "APP")); validation.add("email", obj("contact", mail, "status", "SENT", "statusCode", String.valueOf(Rest.KYC.get("SENT")))); }
            if (tel != null) { c.add("telephone", new JsonArray()); c.getAsJsonArray("telephone").add(obj("telephoneNumber", tel, "type", "MOBILE", "status", "SENT", "source", "APP")); validation.add("mobile", obj("contact", tel, "status", "SENT", "statusCode", String.valueOf(Rest.KYC.get("SENT")))); }
        }
        if (!"contacts".equals(type)) {
            for (JsonObject p : list(pc.get("privacy"))) {
                d.entrySet().stream().filter(e -> e.getKey().endsWith("Privacy") && e.getValue().isJsonPrimitive()).forEach(e -> p.add(e.getKey(), e.getValue()));
                p.addProperty("lastUpdateDate", fmt("yyyy-MM-dd", new Date()));
            }
        }
        return obj("result", "SUBMITTED", "validation", validation, "isEmptyThankyouPage", validation.size() == 0);
    }
}
