// Stand-in for the student card SDK's server (host records.example, path /webservices/rest/): the SDK licence check
// (checksdk), which always refuses, the card service sign-in (authenticate/) and the card lookup (getCardByNumber),
// which reads the cards of data/records.example/cards.json. Its discount list is the plain data file
// data/service-one.example/fr/webservice/v2/benefits.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps every session id it hands out in an in-memory set for the server's life. A lookup needs
 * one of them in Access-Control-SessionId, or it gets 401. It compares card numbers with all
 * spaces removed and answers an empty body when nothing matches.
 */
final class CardSdkBackend implements StandInServer.Backend {
    private static final String SESSION_HEADER = "Access-Control-SessionId";
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();

    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        if (!exchange.host.equals("records.example") || !exchange.path.startsWith("/webservices/rest/")) {
            return false;
        }
        switch (exchange.path.substring("/webservices/rest/".length())) {
            case "checksdk":
                // The licence server: no key is valid here.
                exchange.json(200, "{\"result\": false}");
                return true;
            case "authenticate/":
                if (query(exchange, "webservice_key").isEmpty()) {
                    exchange.json(200, "{\"status\": \"error\", \"result\": false}");
                } else {
                    String session = UUID.randomUUID().toString();
                    sessions.add(session);
                    exchange.http.getResponseHeaders().set(SESSION_HEADER, session);
                    exchange.json(200, "{\"status\": \"ok\", \"result\": true}");
                }
                return true;
            case "getCardByNumber":
                if (!sessions.contains(String.valueOf(exchange.header(SESSION_HEADER)))) {
                    exchange.json(401, "{}");
                    return true;
                }
                String number = query(exchange, "isic_number").replace(" ", "");
                JsonArray found = new JsonArray();
                for (JsonElement card : JsonParser.parseString(Files.readString(
                        exchange.data.resolve("records.example/cards.json"))).getAsJsonArray()) {
                    if (card.getAsJsonObject().get("card_number").getAsString().replace(" ", "").equals(number)) {
                        found.add(card);
                    }
                }
                exchange.json(200, found.isEmpty() ? "" : found.toString());
                return true;
            default:
                return false;
        }
    }

    private static String query(StandInServer.Exchange exchange, String name) {
        String raw = exchange.http.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts[0].equals(name) && parts.length == 2) {
                return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
            }
        }
        return "";
    }
}
