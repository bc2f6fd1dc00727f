// Stand-in for the accounts part of the app API (https://api.vendor.example/<school group>/...): GET .../login[/<school>]
// checks X-Melvonor-Id / X-Melvonor-Token (login, password) against stubs/data/users.json and issues a random token;
// GET .../whoami gives the profile of the token's user; DELETE .../tokens expires every token issued so far (to try
// the app's silent re-login). Tokens live TOKEN_LIFETIME; an unknown or expired one gets 401.
// Data: stubs/data/users.json, [{"login", "password", "school", "profile": {whoami fields}}].
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Accounts implements StandInServer.Backend {
    static final String HOST = "api.vendor.example";
    static final Duration TOKEN_LIFETIME = Duration.ofHours(1);

    private record Session(String login, Instant expiry) {}

    private static final Map<String, Session> SESSIONS = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The users.json entry of the request's live X-Melvonor-Token, or null (the caller then answers 401). */
    public static JsonObject user(StandInServer.Exchange exchange) throws IOException {
        String token = exchange.header("X-Melvonor-Token");
        Session session = token == null ? null : SESSIONS.get(token);
        return session == null || session.expiry.isBefore(Instant.now()) ? null : find(exchange, session.login);
    }

    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        String[] parts = exchange.path.split("/");
        if (!exchange.host.equals(HOST) || parts.length < 3) {
            return false;
        }
        switch (exchange.method() + " " + parts[2]) {
            case "GET login" -> login(exchange, parts.length > 3 ? parts[3] : null);
            case "GET whoami" -> {
                JsonObject user = user(exchange);
                if (user == null) {
                    exchange.envelope(401, "Invalid or expired token");
                } else {
                    JsonObject profile = user.getAsJsonObject("profile").deepCopy();
                    profile.addProperty("login", user.get("login").getAsString());
                    profile.addProperty("school", user.get("school").getAsString());
                    exchange.envelope(200, profile);
                }
            }
            case "DELETE tokens" -> {
                SESSIONS.replaceAll((token, session) -> new Session(session.login, Instant.EPOCH));
                exchange.envelope(200, SESSIONS.size());
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    private static void login(StandInServer.Exchange exchange, String school) throws IOException {
        String login = exchange.header("X-Melvonor-Id");
        JsonObject user = login == null ? null : find(exchange, login);
        boolean ok = user != null && user.get("password").getAsString().equals(exchange.header("X-Melvonor-Token"))
                && (school == null || school.equals(user.get("school").getAsString())
                || school.equals(user.getAsJsonObject("profile").get("contextId").getAsString()));
        if (!ok) {
            exchange.envelope(401, "Wrong username or password");
            return;
        }
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        SESSIONS.put(token, new Session(login, Instant.now().plus(TOKEN_LIFETIME)));
        exchange.envelope(200, Map.of("token", token));
    }

    private static JsonObject find(StandInServer.Exchange exchange, String login) throws IOException {
        JsonArray users = new Gson().fromJson(Files.readString(exchange.data.resolve("users.json")), JsonArray.class);
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get("login").getAsString().equals(login)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }
}
