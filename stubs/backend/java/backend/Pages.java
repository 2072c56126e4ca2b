// Stand-in for the app's back end: the web pages the app opens in WebViews (login, OTP, payments,
// on/off terms, CAI form, health area, roadside assistance, video appraisal, signature, SPID, documents) and the
// remote-config values. Each page ends at the URL the app's WebView watches for.
package backend;

import static backend.Store.*;

import backend.BackendServer.*;
import com.google.gson.*;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

/**
 * Registers the routes that serve small Italian HTML pages, plus the remote-config, on/off info
 * and document lookups, all read from or written to the shared Store. Most page flows end either
 * with a redirect or with done(), a page whose script replaces its location with a link, so that
 * custom-scheme URLs are reached too. Several flows keep state between steps in a session object
 * looked up by the "s" query parameter. The login and OTP routes keep state under the store's
 * root: login saves one-time codes under "codes", and OTP verification removes its session. When a
 * payment is confirmed, paid() either settles the paid titles on an existing policy or, when no
 * policy matches, adds a new policy from policyDefaults for each matching quote proposal.
 */
final class Pages {
    static void register(BackendServer s) {
        Store st = s.store;
        s.route("GET", "/remoteconfig", false, r -> st.global().get("remoteConfig"));
        s.route("GET", "/pages/onoff-info/{ds}", false, r -> at(st.global(), "onOffInfo", r.p.get("ds").toUpperCase()));
        s.route("GET", "/docs/{name}", false, r -> page(r.p.get("name").replaceAll("_v[0-9.]+\\.html$|\\.html$", "").replace('_', ' '),
                "<p>" + Objects.requireNonNullElse(str(st.global(), "docs", r.p.get("name").replaceAll("_v.*|\\.html$", "")), "Documento informativo.") + "</p>"));

        // Auth0-style login: ends at .../login?code=<code>, which the app exchanges at api/authZero.
        s.route("GET", "/pages/authorize", false, r -> login(""));
        s.route("POST", "/pages/authorize", false, r -> {
            JsonObject a = st.account(r.q.get("email"));
            if (a == null || !a.get("completed").getAsBoolean() || !Objects.equals(str(a, "password"), r.q.get("password"))) return login("<p id=error>Credenziali non valide</p>");
            String code = UUID.randomUUID().toString().replace("-", "");
            st.root.getAsJsonObject("codes").addProperty(code, str(a, "email"));
            return Resp.redirect(st.base + "/callback/login?code=" + code);
        });
        s.route("GET", "/callback/login", false, r -> page("Accesso", "<p>Accesso completato.</p>"));
        s.route("GET", "/reset-password/**", false, r -> page("Recupero password", "<p>Usa la funzione di recupero password dell'app.</p>"));

        // OTP (strong authentication): ends at a URL carrying access_token=<strong JWT>.
        s.route("GET", "/pages/otp", false, r -> {
            JsonObject ss = st.sess(r.q.get("s"));
            ss.addProperty("code", String.format("%06d", new Random().nextInt(1_000_000)));
            System.out.println("OTP for " + str(ss, "email") + ": " + str(ss, "code"));
            return page("Verifica identità", "<p>Abbiamo inviato un codice via SMS (codice di prova: <b id=code>" + str(ss, "code") + "</b>).</p>"
                    + "<form action='/pages/otp/verify'><input type=hidden name=s value='" + r.q.get("s") + "'><input name=code id=otp><button id=confirm>Conferma</button></form>");
        });
        s.route("GET", "/pages/otp/verify", false, r -> {
            JsonObject ss = st.sess(r.q.get("s"));
            if (!Objects.equals(str(ss, "code"), r.q.get("code"))) return page("Verifica identità", "<p id=error>Codice errato.</p><a href='/pages/otp?s=" + r.q.get("s") + "'>Riprova</a>");
            st.root.getAsJsonObject("sessions").remove(r.q.get("s"));
            return Resp.redirect(st.base + "/pages/otp/done?access_token=" + st.token(st.account(str(ss, "email")), true) + "&scope=openid");
        });
        s.route("GET", "/pages/otp/done", false, r -> page("Verifica identità", "<p>Identità verificata.</p>"));

        // Renewal / new-policy payment: ends at daltalor://resultPayment?status&paymentType&code&policyId.
        s.route("GET", "/pages/pay/{id}", false, r -> {
            JsonObject[] pu = payment(st, r.p.get("id"));
            JsonObject pay = pu[0];
            if (!"PENDING".equals(str(pay, "status"))) return done(result(pay, "400", "-055"));
            return page("Pagamento", "<p>Polizza " + str(pay, "policyId") + " - " + Objects.requireNonNullElse(str(pay, "productName"), "") + "</p><p>Titoli: " + pay.get("titlesId") + "</p>"
                    + "<a id=pay href='/pages/pay/" + r.p.get("id") + "/confirm'>Paga</a> <a id=cancel href='/pages/pay/" + r.p.get("id") + "/cancel'>Annulla</a>");
        });
        s.route("GET", "/pages/pay/{id}/{action}", false, r -> {
            JsonObject[] pu = payment(st, r.p.get("id"));
            JsonObject pay = pu[0];
            if (!"PENDING".equals(str(pay, "status"))) return done(result(pay, "400", "-055"));
            boolean ok = r.p.get("action").equals("confirm");
            pay.addProperty("status", ok ? "PAID" : "CANCELLED");
            pay.addProperty("updated", iso(new Date()));
            if (ok) paid(st, pu[1], pay);
            return done(ok ? result(pay, "200", "000") : result(pay, "400", "-052"));
        });

        // Monthly / remote payment links: <base>/<token>, then .../thankyou, .../paid, .../error, .../close.
        for (String kind : List.of("monthly", "remote")) {
            s.route("GET", "/pages/" + kind + "/{token}", false, r -> {
                JsonObject l = find(st.global().get("paymentLinks"), "token", r.p.get("token"));
                String here = "/pages/" + kind + "/" + r.p.get("token");
                if (l == null) return Resp.redirect(here + "/error");
                if (l.get("paid").getAsBoolean()) return Resp.redirect(here + "/paid");
                return page("Pagamento " + (kind.equals("monthly") ? "mensile" : "a distanza"), "<p>Polizza " + str(l, "policyId") + ": " + str(l, "amount") + " EUR</p>"
                        + "<a id=pay href='" + here + "/thankyou'>Paga</a> <a id=agent href='" + here + "/callAccountManager?phoneNumber=" + str(l, "agentPhone") + "'>Chiama l'agente</a> <a id=close href='" + here + "/close'>Chiudi</a>");
            });
            s.route("GET", "/pages/" + kind + "/{token}/{action}", false, r -> {
                JsonObject l = find(st.global().get("paymentLinks"), "token", r.p.get("token"));
                String a = r.p.get("action");
                if (l != null && a.equals("thankyou") && !l.get("paid").getAsBoolean()) { l.addProperty("paid", true); l.addProperty("paidAt", iso(new Date())); }
                return page(Map.of("thankyou", "Pagamento riuscito", "paid", "Pagamento già effettuato", "retries", "Pagamento già effettuato").getOrDefault(a, l == null ? "Link non valido" : "Pagamento"),
                        "<a id=close href='/pages/" + kind + "/" + r.p.get("token") + "/close'>Chiudi</a>");
            });
        }

        // On/off terms: the checkbox tells the app (JS bridge MobileApi.setProcedeEnabled) whether it may proceed.
        s.route("GET", "/pages/onoff", false, r -> page(("OFF".equals(r.q.get("to")) ? "Sospensione" : "Riattivazione") + " della polizza (" + r.q.get("ds") + ")",
                "<p>" + Objects.requireNonNullElse(str(st.global(), "docs", "onoff" + r.q.get("to")), "") + "</p><label><input type=checkbox id=accept onchange='window.MobileApi&&MobileApi.setProcedeEnabled(this.checked)'> Ho letto e accetto</label>"
                        + "<script>window.MobileApi&&MobileApi.setProcedeEnabled(false)</script>"));

        // Digital CAI (accident report): ends at a URL containing "daltalor" with success or failure&message.
        s.route("GET", "/pages/cai", false, r -> {
            JsonObject ss = st.sess(r.q.get("s"));
            return page("Constatazione amichevole digitale", "<form action='/pages/cai/submit'><input type=hidden name=s value='" + r.q.get("s") + "'><p>Veicolo A: " + str(ss, "plate") + "</p>"
                    + "<p>Targa veicolo B <input name=counterpartPlate id=plate></p><p>Data <input name=date id=date type=date></p><p>Dinamica <textarea name=description id=description></textarea></p><button id=send>Invia</button></form>");
        });
        s.route("GET", "/pages/cai/submit", false, r -> {
            JsonObject ss = st.sess(r.q.get("s"));
            if (r.q.getOrDefault("counterpartPlate", "").isBlank()) return done("daltalor://cai?failure=true&message=" + enc("Targa del veicolo B mancante"));
            arr(st.account(str(ss, "email")).getAsJsonObject("data"), "caiReports").add(obj("id", st.id("CAI"), "policyId", str(ss, "policyId"), "plate", str(ss, "plate"),
                    "counterpartPlate", r.q.get("counterpartPlate").toUpperCase(), "date", r.q.get("date"), "description", r.q.get("description"), "created", iso(new Date())));
            return done("daltalor://cai?success=true");
        });

        // Health area: greets the user (Authorization header = user token) and links the paths the app intercepts.
        s.route("GET", "/pages/health/**", false, r -> health(st, r));
        s.route("GET", "/pages/health", false, r -> health(st, r));

        // Roadside assistance (a policy's SHOW_RESCUE_SERVICE action): the insured vehicle and the number to call.
        s.route("GET", "/pages/rescue", false, r -> {
            JsonObject p = st.accounts().stream().map(a -> find(at(a, "data", "policy"), "policyId", r.q.get("policyId"))).filter(Objects::nonNull).findFirst().orElse(null);
            return page("Soccorso stradale", (p == null ? "" : "<p id=vehicle>" + str(p, "insuredVehicle", "make") + " " + str(p, "insuredVehicle", "model") + " targa " + str(p, "insuredVehicle", "registration", "id") + "</p>")
                    + "<p>Soccorso stradale 24 ore su 24: <a id=call href='tel:800000000'>800 000 000</a></p>");
        });

        // Video appraisal: ends at ?outcome=success|error.
        s.route("GET", "/pages/video", false, r -> page("Videoperizia", "<p>Collegamento con il perito.</p><a id=end href='/pages/video?outcome=success'>Termina</a> <a id=fail href='/pages/video?outcome=error'>Problemi di collegamento</a>"));

        // Signature (quote/policy sign or e-collaboration FEA): ends at ?status=200|400&code, or the callbacks with token&finalSession / errorCode&errorMessage.
        s.route("GET", "/pages/sign", false, r -> {
            JsonObject ss = st.sess(r.q.get("s"));
            return page("Firma elettronica", "<p>" + (ss.has("policyId") ? "Contratto " + str(ss, "policyId") : "Modulo di adesione e-collaboration") + "</p>"
                    + "<a id=sign href='/pages/sign/done?s=" + r.q.get("s") + "&ok=1'>Firma</a> <a id=cancel href='/pages/sign/done?s=" + r.q.get("s") + "&ok=0'>Annulla</a>");
        });
        s.route("GET", "/pages/sign/done", false, r -> {
            JsonObject ss = st.sess(r.q.get("s")), data = st.account(str(ss, "email")).getAsJsonObject("data");
            boolean ok = "1".equals(r.q.get("ok"));
            if (ok) arr(data, "signatures").add(obj("policyId", ss.get("policyId"), "ndg", ss.get("ndg"), "date", iso(new Date())));
            JsonObject p = ok ? find(data.get("policy"), "policyId", str(ss, "policyId")) : null;
            if (p != null) p.getAsJsonObject("stateData").addProperty("isPerfectioning", false);
            if (ss.has("ok")) return Resp.redirect(ok ? str(ss, "ok") + "?token=" + r.q.get("s") + "&finalSession=" + st.id("FS") : str(ss, "ko") + "?errorCode=0301&errorMessage=" + enc("Firma annullata"));
            return Resp.redirect("/pages/sign/result?status=" + (ok ? "200&code=000" : "400&code=0301"));
        });
        s.route("GET", "/pages/sign/result", false, r -> page("Firma elettronica", "<p>" + ("200".equals(r.q.get("status")) ? "Documento firmato." : "Firma non completata.") + "</p>"));

        // SPID contact validation: ends at the callback (remote url_spid_result_callback_prod) /spidresult?status=...
        s.route("GET", "/pages/spid", false, r -> {
            st.sess(r.q.get("s"));
            return page("Entra con SPID", "<a id=spid href='/pages/spid/done?s=" + r.q.get("s") + "&ok=1'>Entra con SPID</a> <a id=cancel href='/pages/spid/done?s=" + r.q.get("s") + "&ok=0'>Annulla</a>");
        });
        s.route("GET", "/pages/spid/done", false, r -> {
            JsonObject ss = st.sess(r.q.get("s")), data = st.account(str(ss, "email")).getAsJsonObject("data");
            String cb = Objects.requireNonNullElse(str(ss, "callback"), st.base + "/pages/spidresult");
            if (!"1".equals(r.q.get("ok"))) return Resp.redirect(cb + "?status=FAILURE&status_description=ERR_GENERIC");
            String mail = str(ss, "mail"), mobile = str(ss, "mobile");
            if (mail != null && !mail.isEmpty()) Rest.contact(data, "email", mail, "VALIDATED");
            if (mobile != null && !mobile.isEmpty()) Rest.contact(data, "telephone", mobile, "VALIDATED");
            return Resp.redirect(cb + "?status=SUCCESS&email=" + enc(Objects.requireNonNullElse(mail, "")) + "&mobile=" + enc(Objects.requireNonNullElse(mobile, "")));
        });
        s.route("GET", "/pages/spidresult", false, r -> page("SPID", "<p>Esito: " + r.q.get("status") + "</p>"));
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }

    static String page(String title, String body) {
        return "<!doctype html><html><head><meta charset=utf-8><meta name=viewport content='width=device-width'><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }

    /** A page that moves on to url (link plus script), for custom schemes a redirect may not reach. */
    static String done(String url) {
        return page("Fine", "<a id=next href='" + url + "'>Continua</a><script>location.replace(document.getElementById('next').href)</script>");
    }

    static String login(String msg) {
        return page("Accedi", msg + "<form method=post action='/pages/authorize'><input name=email id=email type=email placeholder='E-mail'><input name=password id=password type=password placeholder='Password'>"
                + "<button id=login>Accedi</button></form><a href='/reset-password/request/Username-Password-Authentication'>Password dimenticata?</a>");
    }

    /** {payment, account data} for a payment id. */
    static JsonObject[] payment(Store st, String id) {
        for (JsonObject a : st.accounts()) {
            JsonObject p = find(at(a, "data", "payments"), "id", id);
            if (p != null) return new JsonObject[] {p, a.getAsJsonObject("data")};
        }
        throw new HttpError(404, "unknown payment");
    }

    static String result(JsonObject pay, String status, String code) {
        String type = Objects.requireNonNullElse(str(pay, "paymentType"), "RENEW");
        return "daltalor://resultPayment?status=" + status + "&paymentType=" + type + "&code=" + code + "&policyId=" + enc(String.valueOf(str(pay, "policyId")));
    }

    /** A paid renewal settles its titles; a paid new contract turns its proposal into a policy. */
    static void paid(Store st, JsonObject data, JsonObject pay) {
        Set<String> titles = new HashSet<>();
        pay.getAsJsonArray("titlesId").forEach(t -> titles.add(t.getAsString()));
        JsonObject p = find(data.get("policy"), "policyId", str(pay, "policyId"));
        if (p != null) {
            for (String k : List.of("renewOptions", "pendingPayments")) if (p.get(k) instanceof JsonArray a) a.asList().removeIf(x -> titles.contains(str(x, "titleId")));
            if (p.getAsJsonArray("renewOptions").isEmpty()) p.addProperty("renewOptionsMode", "NONE");
            p.getAsJsonObject("paymentData").addProperty("isPaymentCompleted", true);
            return;
        }
        for (JsonObject qi : list(at(data, "quote", "quoteItems")))
            for (JsonObject pr : list(qi.get("proposals")))
                if (Objects.equals(str(pr, "policyId"), str(pay, "policyId"))) {
                    pr.addProperty("type", "POLICY");
                    Date now = new Date();
                    String type = str(qi, "commercialType");
                    arr(data, "policy").add(merge(st.root.getAsJsonObject("policyDefaults").deepCopy(), obj("policyId", str(pr, "policyId"),
                            "commonData", obj("publicId", str(pr, "policyId"), "productName", str(pr, "productName"), "productId", str(pr, "productId"), "effectiveDate", fmt("yyyy-MM-dd", now),
                                    "initialEffectiveDate", fmt("yyyy-MM-dd", now), "expirationDate", fmt("yyyy-MM-dd", new Date(now.getTime() + 365L * 24 * HOUR)), "ndg", str(pr, "ndg")),
                            "policyDetail", obj("description", str(pr, "productName"), "imageId", type, "commercialTypes", List.of(obj("code", type, "name", str(pr, "productName")))))));
                }
    }

    static Object health(Store st, Req r) {
        String h = Objects.requireNonNullElse(r.header("Authorization"), "");
        JsonObject a = st.accountFor(h.startsWith("Bearer ") ? h : "Bearer " + h);
        if (a == null) return page("Area salute", "<p id=error>Sessione scaduta: accedi di nuovo dall'app.</p>");
        JsonObject d = a.getAsJsonObject("data");
        StringBuilder b = new StringBuilder("<p>Ciao " + str(d, "user", "givenName") + "</p><ul>");
        for (JsonObject p : list(d.get("policy")))
            if ("HEALTH_PRODUCT".equals(str(at(p, "policyDetail", "commercialTypes").getAsJsonArray().get(0), "code"))) b.append("<li>").append(str(p, "commonData", "productName")).append(" n. ").append(str(p, "policyId")).append("</li>");
        long open = list(at(d, "tpaRequests", "requests")).stream().filter(x -> !Set.of("OK", "KO", "NA").contains(str(x, "statuscode"))).count();
        return page("Area salute", b + "</ul><a id=refund href='/pages/health/area-salute/richiesta-rimborso'>Richiedi un rimborso</a> <a id=booking href='/pages/health/area-salute/richiesta-comunica-prenotazione'>Comunica una prenotazione</a> "
                + "<a id=daily href='/pages/health/area-salute/richiesta-diaria'>Richiedi una diaria</a> <a id=claims href='/pages/health/sinistri-e-richieste#/claims/HEALTH'>Le mie richieste (" + open + " aperte)</a> "
                + "<a id=emergency href='/pages/health#sectionEmergencyNumbers'>Numeri utili</a> <a href='tel:800000000'>800 000 000</a>"
                + ("true".equals(r.q.get("checkup")) ? " <a id=checkup href='/pages/health/teleconsultation/appointments/tracking'>Prenota un check-up</a>" : ""));
    }
}
