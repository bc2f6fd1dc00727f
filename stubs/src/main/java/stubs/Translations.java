// Stand-in for the translation service of the translation SDK (com.ixmevel.android.sdk.repo.PhraseApi):
// GET /<distribution>/<environment>/android/<locale> gives the distribution's translations of that locale (or of its
// language) as a JSON object of string name -> text, with the ETag of their content; 304 when If-None-Match holds it.
// Data: stubs/data/ota.ixmevel.com/distributions.json, {distribution: {"environments": [...], "locales": {...}}}.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Translations implements StandInServer.Backend {
    static final String HOST = "ota.ixmevel.com";

    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        String[] parts = exchange.path.split("/");
        if (!exchange.host.equals(HOST) || !exchange.method().equals("GET") || parts.length != 5 || !parts[3].equals("android")) {
            return false;
        }
        JsonObject distributions = new Gson().fromJson(
                Files.readString(exchange.data.resolve(HOST).resolve("distributions.json")), JsonObject.class);
        JsonObject distribution = distributions.getAsJsonObject(parts[1]);
        if (distribution == null) {
            exchange.json(404, "{\"message\":\"Distribution not found\"}");
        } else if (!distribution.getAsJsonArray("environments").contains(new JsonPrimitive(parts[2]))) {
            exchange.json(401, "{\"message\":\"Unknown environment\"}");
        } else {
            JsonObject locales = distribution.getAsJsonObject("locales");
            String locale = parts[4];
            JsonObject translations = locales.has(locale) ? locales.getAsJsonObject(locale)
                    : locales.getAsJsonObject(locale.split("[-_]")[0]);
            if (translations == null) {
                exchange.json(404, "{\"message\":\"Locale not found\"}");
                return true;
            }
            byte[] body = translations.toString().getBytes(StandardCharsets.UTF_8);
            String etag = "\"" + sha256(body) + "\"";
            exchange.http.getResponseHeaders().set("ETag", etag);
            if (etag.equals(exchange.header("If-None-Match"))) {
                exchange.send(304, "application/json; charset=utf-8", new byte[0]);
            } else {
                exchange.send(200, "application/json; charset=utf-8", body);
            }
        }
        return true;
    }

    private static String sha256(byte[] body) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(body)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
