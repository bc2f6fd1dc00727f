// Stand-in for the documents part of the app API: GET https://api.vendor.example/ipp/documents gives the document tree
// of the user of the request's X-Melvonor-Token (401 without a live token) in the envelope {state, timestamp, response};
// a user without a file has no documents (empty list). Links that start with "/" are files of this server: they are
// answered with this server's address in front, and GET .../ipp/documents/files/<name> serves them (no token: the
// viewer and the system download manager fetch them without the app's headers).
// Data: stubs/data/api.vendor.example/ipp/documents/<login>.json, the tree [{uid, title, type, filename, link,
// children: [...]}], and the files under .../ipp/documents/files/.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

public final class Documents implements StandInServer.Backend {
    private static final String PATH = "/ipp/documents";
    private static final Map<String, String> TYPES = Map.of(
            "pdf", "application/pdf", "txt", "text/plain; charset=utf-8", "csv", "text/csv; charset=utf-8", "png", "image/png");

    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        if (!exchange.host.equals(Accounts.HOST) || !exchange.path.startsWith(PATH) || !exchange.method().equals("GET")) {
            return false;
        }
        Path folder = exchange.data.resolve(Accounts.HOST).resolve("ipp/documents");
        if (exchange.path.startsWith(PATH + "/files/")) {
            Path file = folder.resolve("files").resolve(exchange.path.substring((PATH + "/files/").length())).normalize();
            if (!file.startsWith(folder.resolve("files")) || !Files.isRegularFile(file)) {
                exchange.json(404, "{}");
            } else {
                String name = file.getFileName().toString();
                exchange.send(200, TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1), "application/octet-stream"),
                        Files.readAllBytes(file));
            }
            return true;
        }
        if (!exchange.path.equals(PATH)) {
            return false;
        }
        JsonObject user = Accounts.user(exchange);
        if (user == null) {
            exchange.envelope(401, "Invalid or expired token");
            return true;
        }
        Path file = folder.resolve(user.get("login").getAsString() + ".json");
        JsonArray tree = Files.isRegularFile(file) ? new Gson().fromJson(Files.readString(file), JsonArray.class) : new JsonArray();
        exchange.envelope(200, linked(tree, "http://" + exchange.header("Host")));
        return true;
    }

    /** The tree with this server's address in front of its own links. */
    private static JsonArray linked(JsonArray entries, String self) {
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.has("link") && entry.get("link").getAsString().startsWith("/")) {
                entry.addProperty("link", self + entry.get("link").getAsString());
            }
            if (entry.has("children")) {
                linked(entry.getAsJsonArray("children"), self);
            }
        }
        return entries;
    }
}
