// Stand-in for the directory and quick-access parts of the app API:
// GET https://api.vendor.example/<school group>/directory/search/<query> searches the people of the caller's school by
// name (case and accents ignored; a query under MINIMAL_LENGTH characters is a 400 with metadata.minimal_length);
// GET https://my.vendor.example/api/quickaccess gives the quick-access cards of the caller's school (a bare array).
// The caller is the user of X-Melvonor-Token (Accounts); an unknown or expired token is a 401; without a token the
// whole directory and the "default" cards answer.
// Data: stubs/data/api.vendor.example/directory.json, [{"school", "uid", "name", ... the app's DirectoryRemote fields}]:
// a person's "type" is "DIRECTORY"; their "uid" (not their "id") keys the app's bookmarks, e-mails and phones;
// stubs/data/my.vendor.example/quickaccess.json, {"<school>" or "default": [{"title", "phone", "email", "location"}]}.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.util.Locale;
import java.util.Map;

public final class Directory implements StandInServer.Backend {
    static final int MINIMAL_LENGTH = 3;

    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        String[] parts = exchange.path.split("/");
        boolean search = exchange.host.equals(Accounts.HOST) && parts.length == 5 && parts[2].equals("directory")
                && parts[3].equals("search");
        boolean quickAccess = exchange.host.equals("my.vendor.example") && parts.length == 3 && parts[2].equals("quickaccess");
        if (!exchange.method().equals("GET") || !(search || quickAccess)) {
            return false;
        }
        JsonObject user = Accounts.user(exchange);
        if (exchange.header("X-Melvonor-Token") != null && user == null) {
            exchange.envelope(401, "Invalid or expired token");
            return true;
        }
        String school = user == null ? null : user.get("school").getAsString();
        if (quickAccess) {
            JsonObject cards = read(exchange, "my.vendor.example/quickaccess.json").getAsJsonObject();
            JsonElement list = school != null && cards.has(school) ? cards.get(school) : cards.get("default");
            exchange.json(200, list.toString());
            return true;
        }
        String query = normalize(URLDecoder.decode(parts[4].replace("+", "%2B"), StandardCharsets.UTF_8));
        if (query.length() < MINIMAL_LENGTH) {
            exchange.json(400, new Gson().toJson(Map.of("state", "error", "message", "Query too short",
                    "metadata", Map.of("minimal_length", MINIMAL_LENGTH))));
            return true;
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : read(exchange, "api.vendor.example/directory.json").getAsJsonArray()) {
            JsonObject person = element.getAsJsonObject();
            boolean sameSchool = school == null || school.equals(person.get("school").getAsString());
            if (sameSchool && normalize(person.get("name").getAsString()).contains(query)) {
                found.add(person);
            }
        }
        exchange.envelope(200, found);
        return true;
    }

    private static JsonElement read(StandInServer.Exchange exchange, String file) throws IOException {
        return JsonParser.parseString(Files.readString(exchange.data.resolve(file)));
    }

    /** Lower case without accents and surrounding blanks, so "Éloïse " matches "eloise". */
    private static String normalize(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }
}
