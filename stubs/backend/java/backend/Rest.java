// Stand-in for the app's back end: the REST endpoints under /v1/api (accounts, consents, KYC, files,
// chat assistant flows, payments, forms, notifications...), all reading and writing the one store.
package backend;

import static backend.Store.*;

import backend.BackendServer.*;
import com.google.gson.*;
import java.util.*;

final class Rest {
    static final String A = "/v1/api/";

    static void register(BackendServer s) {
        Store st = s.store;

        // ---- accounts ----
        s.route("POST", A + "login", false, r -> {
            JsonObject a = st.account(r.s("username"));
            if (a == null || !Objects.equals(str(a, "password"), r.s("password")) || !a.get("completed").getAsBoolean()) throw new HttpError(401, "invalid credentials");
            return obj("access_token", st.token(a, false), "email", a.get("email"), "result", "OK", "authenticationStatus", "AUTHENTICATED", "authenticated", true);
        });
        s.route("POST", A + "authZero", false, r -> {
            JsonObject a = st.account(str(st.root.getAsJsonObject("codes").remove(String.valueOf(r.s("authToken")))));
            if (a == null) throw new HttpError(400, "unknown or used authorization code");
            return obj("access_token", st.token(a, false));
        });
        s.route("POST", A + "logout", false, r -> {
            JsonObject a = r.acct != null ? r.acct : st.account(r.s("email"));
            if (a != null) a.addProperty("ver", (a.has("ver") ? a.get("ver").getAsInt() : 0) + 1);
            return null;
        });
        s.route("POST", A + "userManagement/user", false, r -> {
            String mail = r.s("userId"), cf = String.valueOf(r.s("personId"));
            JsonObject a = st.account(mail);
            if (a != null && a.get("completed").getAsBoolean()) throw new HttpError(409, obj("status", 409, "code", "USER_EXISTS", "developerMessage", "user already registered"));
            if (!cf.matches("[A-Za-z0-9]{11}|[A-Za-z0-9]{16}")) throw new HttpError(422, obj("status", 422, "code", "NOT_A_CUSTOMER", "developerMessage", "AAI: no customer with this fiscal code"));
            if (a == null) {
                a = JsonParser.parseString(GSON.toJson(st.root.get("newAccount")).replace("{email}", mail).replace("{cf}", cf.toUpperCase()).replace("{ndg}", st.id("N"))).getAsJsonObject();
                a.addProperty("publicId", r.s("publicId"));
                st.root.getAsJsonArray("accounts").add(a);
            }
            return code(a, "registration");
        });
        s.route("POST", A + "userManagement/token", false, r -> {
            JsonObject a = st.account(r.s("userId"));
            if (a == null || !Objects.equals(str(a, "token"), r.s("code"))) throw new HttpError(400, obj("status", "400", "code", "INVALID_TOKEN", "json", err("invalid or expired code")));
            a.addProperty("validated", true);
            return reg(a);
        });
        s.route("POST", A + "userManagement/password/set", false, r -> {
            JsonObject a = st.account(r.s("userId"));
            if (a == null || !a.get("validated").getAsBoolean()) throw new HttpError(400, obj("status", "400", "code", "NOT_VALIDATED", "json", err("code not validated")));
            a.addProperty("password", r.s("newPassword"));
            a.addProperty("completed", true);
            a.remove("token");
            return reg(a, "access_token", st.token(a, false));
        });
        s.route("POST", A + "userManagement/password/reset", false, r -> {
            JsonObject a = st.account(r.s("userId"));
            if (a == null) throw new HttpError(404, obj("status", "404", "code", "USER_NOT_FOUND", "json", err("no such user")));
            return code(a, "password reset");
        });
        s.route("POST", A + "userManagement/password/change", true, r -> {
            if (!Objects.equals(str(r.acct, "password"), r.s("oldPassword"))) throw new HttpError(400, obj("code", "E000", "attributes", new JsonArray()));
            r.acct.addProperty("password", r.s("newPassword"));
            return obj("personId", r.acct.get("personId"), "userId", r.acct.get("email"), "attributes", new JsonArray(), "code", "OK");
        });

        // ---- profile, consents, KYC, SPID, e-collaboration ----
        s.route("GET", A + "gdprconsents/getConsents", true, r -> obj("documents", arr(r.data(), "gdprDocuments")));
        s.route("POST", A + "gdprconsents/createConsents", true, r -> {
            JsonArray docs = arr(r.data(), "gdprDocuments");
            for (JsonObject d : list(r.obj().get("documents"))) {
                docs.asList().removeIf(x -> Objects.equals(str(x, "id"), str(d, "id")));
                if (!d.has("date")) d.addProperty("date", iso(new Date()));
                docs.add(d);
            }
            return obj("documents", docs);
        });
        s.route("PUT", A + "kyc/request", true, r -> {
            JsonObject out = new JsonObject();
            if (r.s("validate-email") != null) out.add("email", contact(r.data(), "email", r.s("validate-email"), "SENT"));
            if (r.s("validate-mobile") != null) out.add("mobile", contact(r.data(), "telephone", r.s("validate-mobile"), "SENT"));
            return out;
        });
        s.route("POST", A + "kyc/save", true, r -> {
            boolean mail = String.valueOf(r.s("contact")).contains("@");
            contact(r.data(), mail ? "email" : "telephone", r.s("contact"), "NOT_VALIDATED");
            return obj("status", "OK", "statusCode", 200);
        });
        s.route("PUT", A + "spid/request", true, r -> {
            JsonObject sc = r.obj().get("save-contacts") instanceof JsonObject o ? o : new JsonObject();
            String id = st.session(obj("email", r.acct.get("email"), "callback", r.s("callback"), "mail", sc.get("validate-email"), "mobile", sc.get("validate-mobile")));
            JsonObject out = obj("url", st.base + "/pages/spid?s=" + id);
            if (!String.valueOf(str(sc, "validate-email")).isEmpty() && sc.has("validate-email")) out.add("email", contact(r.data(), "email", str(sc, "validate-email"), "WAIT_FOR_SPID"));
            if (!String.valueOf(str(sc, "validate-mobile")).isEmpty() && sc.has("validate-mobile")) out.add("mobile", contact(r.data(), "telephone", str(sc, "validate-mobile"), "WAIT_FOR_SPID"));
            return out;
        });
        s.route("POST", A + "ecollaboration/fea-sign", true, r -> {
            String id = st.session(obj("email", r.acct.get("email"), "ndg", r.s("ndg"), "ok", r.s("callbackOK"), "ko", r.s("callbackKO")));
            return obj("link", st.base + "/pages/sign?s=" + id, "additional-parameters", new JsonArray());
        });
        s.route("POST", A + "customer-requests/notification/userMasterContactKey", true, r -> obj("masterContactKey", "MCK-" + str(r.data(), "user", "personId")));

        // ---- notifications ----
        s.route("GET", A + "customer-requests/unreadNotificationCount", true, r -> obj("count",
                list(r.data().get("notification")).stream().filter(n -> !n.get("read").getAsBoolean() && (!n.has("visible") || n.get("visible").getAsBoolean())).count()));
        for (String f : List.of("read", "visible"))
            s.route("POST", A + "customer-requests/notification/set" + Character.toUpperCase(f.charAt(0)) + f.substring(1) + "Notification", true, r -> {
                JsonObject n = find(r.data().get("notification"), "idNotification", r.s("idNotification"));
                if (n == null) throw new HttpError(404, obj("message", "unknown notification", "status", 404));
                n.add(f, r.obj().get(f));
                return obj("message", "OK", "status", 200);
            });

        // ---- files and documents ----
        s.route("POST", A + "file/", true, r -> {
            Part p = r.parts().stream().filter(x -> x.filename() != null).findFirst().orElseThrow(() -> new HttpError(400, "no file part"));
            String id = st.keep(p);
            return obj("url", st.base + A + "file/" + id, "key", id, "predictions", JsonNull.INSTANCE);
        });
        Handler file = r -> {
            Part p = st.file(r.p.get("id"));
            if (p == null) throw new HttpError(404, "no such file");
            return new Resp(200, p.type(), p.bytes());
        };
        s.route("GET", A + "file/{id}", false, file);
        s.route("GET", A + "file/{id}/{size}", false, file);
        s.route("POST", A + "file/sol/{survey}/documents", true, r -> {
            JsonObject sv = survey(r, r.p.get("survey"));
            JsonObject doc = obj("id", "");
            for (Part p : r.parts()) if (p.filename() != null) doc = obj("id", st.keep(p), "documentName", p.filename(), "mimeType", p.type(), "type", r.q.getOrDefault("type", "DOCUMENT"),
                    "categoryId", r.q.get("categoryId"), "comments", r.q.get("documentComments"), "date", iso(new Date()), "canDownload", true);
            arr(sv, "documents").add(doc);
            return obj("json", obj("data", obj("id", doc.get("id"), "type", doc.get("type"), "attributes", doc, "links", JsonNull.INSTANCE)));
        });
        s.route("DELETE", A + "file/sol/{survey}/{doc}", true, r -> {
            if (!arr(survey(r, r.p.get("survey")), "documents").asList().removeIf(d -> r.p.get("doc").equals(str(d, "id")))) throw new HttpError(404, "no such document");
            return null;
        });
        s.route("GET", A + "download/document/{id}", true, r -> {
            JsonObject d = find(at(r.data(), "user", "documents"), "id", r.p.get("id"));
            if (d == null) d = find(at(r.data(), "user", "profile", "dacDocuments"), "id", r.p.get("id"));
            if (d == null) throw new HttpError(404, "no such document");
            return pdf(String.valueOf(str(d, "typeName") != null ? str(d, "typeName") : str(d, "productName")), d);
        });
        s.route("GET", A + "download/claims/{id}/cai", true, r -> {
            JsonObject c = find(r.data().get("claim"), "id", r.p.get("id"));
            JsonObject cai = c == null ? null : find(r.data().get("caiReports"), "policyId", str(c, "policyId"));
            if (cai == null) throw new HttpError(404, "no CAI for this claim");
            return pdf("Constatazione amichevole - sinistro " + str(c, "claimNumber"), cai);
        });
        s.route("GET", A + "download/proposaldocument", true, r -> {
            JsonObject d = find(at(r.data(), "quote", "quoteDocument"), "documentId", r.q.get("documentId"));
            if (d == null) throw new HttpError(404, "no such document");
            return pdf(str(d, "documentName"), d);
        });
        s.route("GET", A + "download/tpadocument", true, r -> {
            JsonObject req = find(at(r.data(), "tpaRequests", "requests"), "claimNumber", r.q.get("claimNumber"));
            JsonObject d = req == null ? null : find(req.get("documents"), "id", r.q.get("documentId"));
            if (d == null) throw new HttpError(404, "no such document");
            Part p = st.file(str(d, "id"));
            return p != null ? new Resp(200, p.type(), p.bytes()) : pdf(str(d, "documentName"), d);
        });
        s.route("GET", A + "paymentReceipt/{title}", true, r -> {
            JsonObject pay = list(r.data().get("payments")).stream().filter(p -> p.getAsJsonArray("titlesId").contains(new JsonPrimitive(r.p.get("title"))) && "PAID".equals(str(p, "status"))).findFirst().orElse(null);
            if (pay == null) throw new HttpError(404, "no paid title " + r.p.get("title"));
            return pdf("Quietanza titolo " + r.p.get("title"), pay);
        });
        s.route("GET", A + "regulatories/document/{id}", true, r -> {
            JsonObject p = list(r.data().get("policy")).stream().filter(x -> r.p.get("id").equals(str(x, "regulatories", "reg51BaseContractId"))).findFirst().orElse(null);
            if (p == null) throw new HttpError(404, "no such contract");
            return pdf("Documento informativo contratto " + r.p.get("id"), p.getAsJsonObject("regulatories"));
        });
        s.route("GET", A + "generateReport", true, r -> report(r.data(), null));
        s.route("POST", A + "generateSelectiveReport", true, r -> report(r.data(), r.obj().getAsJsonArray("itemList")));
        s.route("GET", A + "strong/documents-rules", true, r -> {
            if (!Store.strong(r.header("Authorization")))
                throw new HttpError(403, obj("status", "403", "json", obj("message", "strong authentication required", "redirectUrl", st.base + "/pages/otp?s=" + st.session(obj("email", r.acct.get("email"))))));
            JsonObject req = list(at(r.data(), "tpaRequests", "requests")).stream().filter(x -> r.q.getOrDefault("claimId", "").equals(str(x, "number")) || r.q.getOrDefault("claimId", "").equals(str(x, "id"))).findFirst().orElse(null);
            if (req == null) throw new HttpError(404, "no such request");
            JsonObject rules = r.data().has("documentRules") ? r.data().getAsJsonObject("documentRules") : new JsonObject();
            JsonArray out = new JsonArray();
            for (JsonObject d : list(req.get("documents"))) {
                JsonObject x = d.deepCopy();
                x.addProperty("canDownload", !rules.has(str(d, "id")) || rules.get(str(d, "id")).getAsBoolean());
                out.add(x);
            }
            return out;
        });
        s.route("POST", A + "strong/documents-rules", true, r -> {
            if (!r.data().has("documentRules")) r.data().add("documentRules", new JsonObject());
            r.data().getAsJsonObject("documentRules").addProperty(String.valueOf(r.s("documentId")), !(r.obj().get("isInclusive") instanceof JsonPrimitive p) || p.getAsBoolean());
            return null;
        });

        // ---- claims, chat assistant, CAI, tow truck, body shops ----
        s.route("POST", A + "conversation/sendMessage", true, r -> conversation(st, r));
        s.route("POST", A + "cai-data", true, r -> {
            String id = st.session(obj("email", r.acct.get("email"), "plate", r.s("plate"), "policyId", r.s("policyId")));
            return obj("token", id, "url", st.base + "/pages/cai?s=" + id);
        });
        s.route("POST", A + "towSession/{id}", true, r -> {
            JsonObject t = obj("caseId", r.p.get("id"), "pushToken", r.s("token"), "started", iso(new Date()));
            arr(r.data(), "towSessions").add(t);
            return obj("userId", r.acct.get("email"), "caseId", r.p.get("id"), "trackingStarted", true);
        });
        s.route("POST", A + "vehicleBodyShops/emails", true, r -> {
            JsonObject b = r.obj().deepCopy();
            b.addProperty("id", st.id("BS"));
            arr(r.data(), "bodyShopBookings").add(b);
            return obj("id", b.get("id"), "success", true);
        });
        s.route("POST", A + "events", true, r -> { arr(r.data(), "events").add(obj("type", r.s("event-type"), "date", iso(new Date()))); return null; });

        // ---- instant win ----
        s.route("GET", A + "instantwin", true, r -> obj("status", iw(r).get("available").getAsBoolean() ? "OK" : "KO"));
        s.route("PUT", A + "instantwin/reject", true, r -> { iw(r).addProperty("available", false); return obj("status", "OK"); });
        s.route("PUT", A + "instantwin", true, r -> {
            JsonObject w = iw(r), g = st.global().getAsJsonObject("instantWin");
            if (w.has("result")) return obj("status", "ALREADY_PRESENT");
            int prizes = g.get("prizes").getAsInt(), plays = g.get("plays").getAsInt() + 1;
            boolean win = prizes > 0 && plays % g.get("everyNth").getAsInt() == 0;
            g.addProperty("plays", plays);
            if (win) g.addProperty("prizes", prizes - 1);
            w.addProperty("result", win ? "WIN" : "NOT_WIN");
            w.addProperty("available", false);
            return obj("status", w.get("result"));
        });

        // ---- dates ----
        s.route("GET", A + "dateManagement/holidays", true, r -> st.global().get("holidays"));
        s.route("POST", A + "dateManagement/holidays/isHoliday", true, r -> {
            String d = String.valueOf(r.s("checkDate"));
            boolean h = st.global().getAsJsonArray("holidays").contains(new JsonPrimitive(d.length() >= 10 ? d.substring(0, 10) : d));
            try { h |= java.time.LocalDate.parse(d.substring(0, 10)).getDayOfWeek().getValue() == 7; } catch (Exception e) { /* not an ISO date */ }
            return obj("isHoliday", h);
        });

        // ---- policies: on/off, redemption, renewals, payments, quotes, sign, regulatory ----
        s.route("PUT", A + "onoffstate/switch", true, r -> {
            JsonObject p = list(r.data().get("policy")).stream().filter(x -> Objects.equals(r.s("publicId"), str(x, "commonData", "publicId"))).findFirst().orElse(null);
            if (p == null || !at(p, "stateData", "isOnOffSuspendable").getAsBoolean())
                return obj("error", obj("code", "ONOFF_NOT_ALLOWED", "title", "Operazione non disponibile", "message", "La polizza non prevede la sospensione"));
            JsonObject sd = p.getAsJsonObject("stateData"), od = sd.getAsJsonObject("onOffData");
            boolean off = "OFF".equals(r.s("state"));
            sd.addProperty("stateCode", off ? "OFF" : "ACTIVE");
            od.addProperty(off ? "lastOffStartDate" : "lastOffEndDate", fmt("yyyy-MM-dd", new Date()));
            od.add("lastUpdate", obj("date", iso(new Date()), "desc", off ? "Polizza sospesa" : "Polizza riattivata"));
            return obj("error", JsonNull.INSTANCE);
        });
        s.route("GET", A + "detica/{policyId}", true, r -> obj("status", 200, "data", obj("deticaIsOK", !"KO".equals(str(policy(r, r.p.get("policyId")), "detica")))));
        s.route("POST", A + "redemptions-request", true, r -> {
            JsonObject red = (JsonObject) at(policy(r, r.s("policyId")), "policyDetail", "redemption");
            String id = st.id("RED");
            arr(red, "stateHistory").add(obj("requestId", id, "externalRequestId", JsonNull.INSTANCE, "operationCode", r.obj().get("amount").getAsDouble() >= red.get("redemptionValue").getAsDouble() ? "RT" : "PT",
                    "statusCode", "OPEN", "status", "In lavorazione", "requestDate", iso(new Date()), "updateDate", iso(new Date()), "amount", r.obj().get("amount")));
            red.addProperty("redeemable", "NR");
            return obj("success", true, "requestId", id);
        });
        s.route("POST", A + "payments", true, r -> {
            JsonObject b = r.obj();
            String id = st.id("PAY");
            JsonObject pay = b.deepCopy();
            pay.addProperty("id", id);
            pay.addProperty("status", "PENDING");
            pay.addProperty("created", iso(new Date()));
            arr(r.data(), "payments").add(pay);
            return obj("status", 200, "urlPayment", st.base + "/pages/pay/" + id, "paymentId", id, "data", obj("code", "000", "developerMessage", "created"));
        });
        s.route("POST", A + "checkPayment", true, r -> {
            JsonObject pay = find(r.data().get("payments"), "id", r.s("paymentId"));
            if (pay == null) throw new HttpError(404, obj("status", 404, "data", obj("code", "-404", "developerMessage", "unknown payment")));
            boolean paid = "PAID".equals(str(pay, "status"));
            return obj("status", paid ? 200 : 202, "data", obj("code", paid ? "000" : "-001", "developerMessage", str(pay, "status")));
        });
        s.route("POST", A + "quote/transformToPolicy", true, r -> {
            JsonObject b = r.obj(), prop = proposal(r, r.s("proposalId"));
            if (prop == null) throw new HttpError(404, "unknown proposal");
            String pid = str(prop, "policyId") != null ? str(prop, "policyId") : st.id("P");
            JsonArray titles = new JsonArray();
            titles.add(obj("titleId", st.id("T"), "subTypeLoad", "PRIMA", "amountValue", String.valueOf(prop.get("amount"))));
            prop.addProperty("policyId", pid);
            prop.add("titles", titles);
            prop.addProperty("type", "POLICYPROPOSAL");
            return obj("annualAmount", prop.get("amount"), "contractId", pid, "expirationDate", str(prop, "policyEndDate"), "policyId", pid, "proposalNumber", prop.get("proposalNumber"),
                    "publicId", pid, "showAmountWarning", b.has("modalAmount") && !String.valueOf(str(prop, "modalAmount")).equals(r.s("modalAmount")), "titles", titles,
                    "titlesAmount", prop.get("amount"), "productName", prop.get("productName"), "substitutedPublicId", b.get("substitutedPublicId"), "substitutedPolicyId", b.get("substitutedPolicyId"),
                    "accountManagerId", at(r.data(), "user", "agents") instanceof JsonArray ag && !ag.isEmpty() ? str(ag.get(0), "id") : null);
        });
        s.route("POST", A + "quote/policy/sign", true, r -> {
            if (find(r.data().get("policy"), "policyId", r.s("policyId")) == null && proposal(r, r.s("policyId")) == null)
                throw new HttpError(400, obj("embeddedLink", "", "error", obj("code", "004431", "title", "Contratto non trovato")));
            String otp = str(find(r.data().get("policy"), "policyId", r.s("policyId")), "signErrorCode");
            if (otp != null) return obj("embeddedLink", "", "error", obj("code", otp, "title", "Firma non disponibile"));
            return obj("embeddedLink", st.base + "/pages/sign?s=" + st.session(obj("email", r.acct.get("email"), "policyId", r.s("policyId"), "ndg", r.s("ndg"))), "error", JsonNull.INSTANCE);
        });
        s.route("GET", A + "regulatories/acknowledgment", true, r -> obj("data", obj("acknowledgment", list(r.data().get("acknowledgments")).stream().anyMatch(a ->
                Objects.equals(str(a, "operation-type"), r.q.get("operation-type")) && Objects.equals(str(a, "proposal-number"), r.q.get("proposal-number")) && Objects.equals(str(a, "policy-number"), r.q.get("policy-number"))))));
        s.route("POST", A + "regulatories/acknowledgment", true, r -> {
            JsonObject a = r.obj().deepCopy();
            a.addProperty("date", iso(new Date()));
            arr(r.data(), "acknowledgments").add(a);
            return obj("data", obj("acknowledgment", true));
        });

        // ---- agency contact and the "case" forms ----
        s.route("GET", A + "customer-requests/caseContactAgencyProposal", true, r -> {
            JsonObject form = form(st, "caseContactAgencyProposal").getAsJsonObject("CreateCaseContactAgencyDto"), pr = form.getAsJsonObject("properties"), u = r.data().getAsJsonObject("user");
            JsonObject p = find(r.data().get("policy"), "policyId", r.q.get("policyId")), prop = proposal(r, r.q.get("proposalId"));
            def(pr, "name", str(u, "givenName"));
            def(pr, "surname", str(u, "surName"));
            def(pr, "email", str(at(u, "profile", "partyCore", "contacts", "email").getAsJsonArray().get(0), "email"));
            def(pr, "ndg", str(at(u, "profile", "ndgs").getAsJsonArray().get(0), "ndg"));
            def(pr, "codAgency", p != null ? str(p, "commonData", "accountManagerId") : str(at(u, "agents").getAsJsonArray().get(0), "id"));
            def(pr, "productName", prop != null ? str(prop, "productName") : str(p, "commonData", "productName"));
            return obj("CreateCaseContactAgencyDto", form);
        });
        s.route("POST", A + "customer-requests/caseContactAgencyProposal", true, r -> obj("success", true, "caseId", saveCase(st, r, "caseContactAgencyProposal")));
        s.route("GET", A + "customer-requests/{form}", true, r -> form(st, r.p.get("form")));
        s.route("POST", A + "customer-requests/{form}", true, r -> {
            String id = saveCase(st, r, r.p.get("form"));
            JsonElement res = r.data().remove("caseResults"); // per-item results a test stored for the next request
            return obj("success", true, "caseId", id, "response", res != null ? res : GSON.toJsonTree(List.of(obj("success", true, "caseId", id, "attributes", new JsonArray()))));
        });
    }

    // ---- helpers ----

    /** Issues a one-time code (sent by e-mail in the real service; printed and returned here). */
    static JsonObject code(JsonObject a, String what) {
        a.addProperty("validated", false);
        a.addProperty("token", String.format("%06d", new Random().nextInt(1_000_000)));
        System.out.println(what + " code for " + str(a, "email") + ": " + str(a, "token"));
        return reg(a, "token", a.get("token"));
    }

    static JsonObject reg(JsonObject a, Object... extra) {
        JsonObject o = obj("status", 200, "personId", a.get("personId"), "userId", a.get("email"), "publicId", a.get("publicId"), "completed", a.get("completed"), "validated", a.get("validated"));
        for (int i = 0; i < extra.length; i += 2) o.add((String) extra[i], GSON.toJsonTree(extra[i + 1]));
        return o;
    }

    static final Map<String, Integer> KYC = Map.of("VALIDATED", 200, "SENT", 201, "WAIT_FOR_SPID", 202, "NOT_VALIDATED", 400, "BLOCKED", 403);

    /** Sets the user's first e-mail or telephone contact and its status; answers {status, statusCode}. */
    static JsonObject contact(JsonObject data, String kind, String value, String status) {
        JsonObject c = (JsonObject) at(data, "user", "profile", "partyCore", "contacts");
        JsonArray l = arr(c, kind);
        if (l.isEmpty()) l.add(kind.equals("email") ? obj("email", value) : obj("telephoneNumber", value, "type", "MOBILE"));
        JsonObject e = l.get(0).getAsJsonObject();
        if (value != null && !value.isEmpty()) e.addProperty(kind.equals("email") ? "email" : "telephoneNumber", value);
        e.addProperty("status", status);
        e.addProperty("source", "APP");
        return obj("status", status, "statusCode", KYC.get(status));
    }

    static JsonObject policy(Req r, String id) {
        JsonObject p = find(r.data().get("policy"), "policyId", id);
        if (p == null) throw new HttpError(404, "unknown policy " + id);
        return p;
    }

    /** A quote proposal by id or proposal number, or null. */
    static JsonObject proposal(Req r, String id) {
        for (JsonObject qi : list(at(r.data(), "quote", "quoteItems")))
            for (JsonObject p : list(qi.get("proposals"))) if (id != null && (id.equals(str(p, "id")) || id.equals(str(p, "proposalNumber")))) return p;
        return null;
    }

    /** A field's value: the text of a read-only field (the app sends it back as is), the defaultValue of others. */
    static void def(JsonObject props, String field, String value) {
        if (props.get(field) instanceof JsonObject f && value != null) f.addProperty("READ_ONLY".equals(str(f, "type")) ? "text" : "defaultValue", value);
    }

    /** A form definition from its spec: {dto: {properties}} (modal forms) or {title, options} (dynamic forms). */
    static JsonObject form(Store st, String name) {
        JsonObject spec = (JsonObject) at(st.global(), "forms", name), defs = st.global().getAsJsonObject("formFields");
        if (spec == null) throw new HttpError(404, "no form " + name);
        JsonObject props = obj("_formTitle", obj("text", spec.get("title")), "_formSubTitle", obj("text", spec.get("sub")),
                "formTitle", obj("text", spec.get("title")), "formSubTitle", obj("text", spec.get("sub")));
        JsonArray options = new JsonArray(), required = new JsonArray();
        for (JsonElement k : spec.getAsJsonArray("fields")) {
            JsonObject f = defs.getAsJsonObject(k.getAsString()).deepCopy();
            props.add(k.getAsString(), f);
            if (f.has("mandatory") && f.get("mandatory").getAsBoolean()) required.add(k);
            options.add(merge(obj("key", k, "_id", k), f));
        }
        return !spec.has("dto") ? obj("title", spec.get("title"), "options", options) : obj(str(spec, "dto"), obj("type", "object", "required", required, "properties", props));
    }

    static String saveCase(Store st, Req r, String form) {
        JsonObject c = obj("id", st.id("CASE"), "form", form, "date", iso(new Date()), "fields", r.json());
        arr(r.data(), "cases").add(c);
        return str(c, "id");
    }

    static JsonObject iw(Req r) {
        if (!r.data().has("instantWin")) r.data().add("instantWin", obj("available", false));
        return r.data().getAsJsonObject("instantWin");
    }

    /** The upload target with this id: a health request (by id or questionnaire), a claim, or a chat survey created on first use. */
    static JsonObject survey(Req r, String id) {
        JsonObject sv = null;
        for (String k : List.of("id", "questionnaireId")) if (sv == null) sv = find(at(r.data(), "tpaRequests", "requests"), k, id);
        if (sv == null) sv = find(r.data().get("claim"), "id", id);
        if (sv == null) sv = find(r.data().get("surveys"), "id", id);
        if (sv == null) arr(r.data(), "surveys").add(sv = obj("id", id, "documents", new JsonArray()));
        return sv;
    }

    /** A PDF listing an object's plain members. */
    static Resp pdf(String title, JsonObject o) {
        List<String> lines = new ArrayList<>();
        o.entrySet().forEach(e -> { if (e.getValue().isJsonPrimitive()) lines.add(e.getKey() + ": " + e.getValue().getAsString()); });
        return new Resp(200, "application/pdf", Store.pdf(title, lines));
    }

    static Resp report(JsonObject data, JsonArray only) {
        List<String> lines = new ArrayList<>();
        for (JsonObject it : list(data.get("inventoryItems")))
            if (only == null || only.contains(it.get("id")))
                lines.add(str(it, "name") + " - " + str(it, "category", "description") + " - q.ta " + str(it, "itemAmount") + " - valore " + str(it, "estimatedValue"));
        return new Resp(200, "application/pdf", Store.pdf("Inventario beni", lines));
    }

    /** The chat assistant's server-driven flows: flow n of the conversation type, with the user's policies as choices. */
    static JsonElement conversation(Store st, Req r) {
        JsonObject b = r.obj(), payload = b.get("payload") instanceof JsonObject p ? p : new JsonObject(), history = b.get("history") instanceof JsonObject h ? h : new JsonObject();
        String conv = str(b, "convID");
        int n = b.has("flowID") ? b.get("flowID").getAsInt() : 0;
        JsonElement fl = at(st.global(), "flows", conv);
        if (fl != null && fl.isJsonPrimitive()) fl = at(st.global(), "flows", fl.getAsString());
        if (fl == null || n >= fl.getAsJsonArray().size())
            throw new HttpError(400, obj("error", obj("errorcode", "FLOW_NOT_AVAILABLE", "message", "Flusso non disponibile", "positiveButton", obj("text", "OK", "link", JsonNull.INSTANCE))));
        if (!payload.has("claim_temporary_id")) payload.addProperty("claim_temporary_id", survey(r, st.id("SOL")).get("id").getAsString());
        JsonArray all = fl.getAsJsonArray();
        while (n + 1 < all.size() && history.has(str(all.get(n), "startDialog")) && !all.get(n).getAsJsonObject().has("submit")) n++; // already answered (e.g. preset by the health area)
        JsonObject f = all.get(n).getAsJsonObject().deepCopy();
        JsonObject dm = f.getAsJsonObject("dialogsMap");
        for (var d : dm.entrySet()) for (JsonObject blk : list(d.getValue())) {
            JsonObject bs = blk.getAsJsonObject("blockState");
            if (bs.get("choices") instanceof JsonPrimitive sel) {
                JsonArray ch = new JsonArray();
                List<String> types = List.of(sel.getAsString().replace("$policies:", "").split(","));
                for (JsonObject p : list(r.data().get("policy")))
                    if (types.contains(str(at(p, "policyDetail", "commercialTypes").getAsJsonArray().get(0), "code")))
                        ch.add(obj("id", str(p, "policyId"), "idPolicy", str(p, "policyId"), "text", str(p, "commonData", "productName") + " n. " + str(p, "policyId")));
                bs.add("choices", ch);
            }
        }
        if (f.has("submit")) submit(st, r, str(f, "submit"), conv, history, payload);
        JsonObject state = obj("convID", conv, "flowID", n, "payload", payload, "history", history, "updated", iso(new Date()));
        JsonArray convs = arr(r.data(), "conversations");
        convs.asList().removeIf(x -> Objects.equals(at(x, "payload", "claim_temporary_id"), payload.get("claim_temporary_id")));
        convs.add(state);
        return obj("convID", conv, "flowID", n, "payload", payload, "startDialog", f.get("startDialog"), "dialogsMap", dm, "history", history, "error", JsonNull.INSTANCE);
    }

    /** Files what a finished flow collected: a claim, a health (TPA) request or a case. */
    static void submit(Store st, Req r, String kind, String conv, JsonObject history, JsonObject payload) {
        List<String> text = new ArrayList<>();
        String[] policyId = {null}, sub = {null};
        walk(history, text, policyId, sub);
        JsonObject sv = survey(r, str(payload, "claim_temporary_id"));
        switch (kind) {
            case "claim" -> {
                JsonObject c = Graph.newClaim(st, r.data(), obj("policyId", policyId[0], "lossDate", fmt("yyyy-MM-dd'T'HH:mm", new Date()), "lossTypeDesc", conv.equals("casa_persona") ? "Casa e persona" : "Altri sinistri",
                        "autoDetail", obj("dynamicEvent", String.join(" - ", text))));
                c.add("documents", sv.get("documents"));
                payload.addProperty("claim_number", str(c, "claimNumber"));
            }
            case "tpa" -> {
                JsonObject t = st.global().getAsJsonObject("tpaTemplate").deepCopy();
                String id = st.id("H");
                Map<String, String> types = Map.of("diaria", "Diaria", "diretta", "Prenotazione", "checkup", "Checkup");
                merge(t, obj("id", id, "number", id, "claimNumber", id, "date", iso(new Date()), "openingDate", iso(new Date()), "eventDate", fmt("yyyy-MM-dd", new Date()),
                        "type", types.getOrDefault(String.valueOf(sub[0]), "Rimborso"), "policyNumber", policyId[0], "questionnaireId", str(payload, "claim_temporary_id"),
                        "reason", String.join(" - ", text), "documents", sv.get("documents")));
                arr((JsonObject) r.data().get("tpaRequests"), "requests").add(t);
                payload.addProperty("claim_number", id);
            }
            default -> arr(r.data(), "cases").add(obj("id", st.id("CASE"), "form", conv, "date", iso(new Date()), "fields", history, "documents", sv.get("documents")));
        }
    }

    /** Collects answer texts, the first chosen policy id and the first claim sub-type from a history tree. */
    static void walk(JsonElement e, List<String> text, String[] policyId, String[] sub) {
        if (e instanceof JsonArray a) a.forEach(x -> walk(x, text, policyId, sub));
        else if (e instanceof JsonObject o) {
            if (policyId[0] == null && o.get("idPolicy") instanceof JsonPrimitive p) policyId[0] = p.getAsString();
            if (sub[0] == null && o.get("claimSubType") instanceof JsonPrimitive p) sub[0] = p.getAsString();
            if (o.get("text") instanceof JsonPrimitive t && !o.has("idPolicy")) text.add(t.getAsString());
            o.entrySet().forEach(x -> { if (!x.getValue().isJsonPrimitive()) walk(x.getValue(), text, policyId, sub); });
        } else if (e instanceof JsonPrimitive p && p.isString() && !p.getAsString().isBlank()) text.add(p.getAsString());
    }
}
