// Stand-in for the knowledge base API (https://api.vendor.example/ipp/knowledgebase/v3/knowledgebase and its
// profiles list, the same URL without "v3": .../knowledgebase//profiles). GET knowledgebase answers the category tree
// of stubs/data/api.vendor.example/ipp/knowledgebase/entries.json for the caller: "private" entries only when
// X-Melvonor-Id names a known user (an unknown one gets 401), "profiles" entries only when one of their "profiles"
// uuids is in X-Melvonor-ProfilesID (comma-separated). GET profiles answers profiles.json.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Filters the tree on each request and recurses only into the subcategories of shown entries.
 * "public" entries go to anonymous callers only, and entries with any other unlisted visibility
 * are shown to all. The "profiles" list is removed from every shown entry. A login counts as known
 * when it equals a "login" of data/users.json.
 */
public final class KnowledgebaseBackend implements StandInServer.Backend {
    private static final String PREFIX = "/ipp/knowledgebase/";

    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        if (!exchange.host.equals(Accounts.HOST) || !exchange.path.startsWith(PREFIX) || !exchange.method().equals("GET")) {
            return false;
        }
        Path folder = exchange.data.resolve(Accounts.HOST).resolve("ipp/knowledgebase");
        String rest = exchange.path.substring(PREFIX.length());
        if (rest.equals("/profiles")) {
            exchange.json(200, Files.readString(folder.resolve("profiles.json")));
        } else if (rest.equals("v3/knowledgebase")) {
            String login = exchange.header("X-Melvonor-Id");
            boolean logged = login != null && !login.isBlank();
            if (logged && !knownUser(exchange, login)) {
                exchange.json(401, "{\"error\":\"Unknown user\"}");
                return true;
            }
            String header = exchange.header("X-Melvonor-ProfilesID");
            Set<String> profiles = header == null ? Set.of()
                    : Arrays.stream(header.split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toSet());
            JsonArray tree = new Gson().fromJson(Files.readString(folder.resolve("entries.json")), JsonArray.class);
            exchange.json(200, new Gson().toJson(visible(tree, logged, profiles)));
        } else {
            return false;
        }
        return true;
    }

    /** The entries (and, below them, the subcategories) the caller may see. */
    private static JsonArray visible(JsonArray entries, boolean logged, Set<String> profiles) {
        JsonArray kept = new JsonArray();
        for (JsonElement element : entries) {
            JsonObject entry = element.getAsJsonObject().deepCopy();
            String visibility = entry.get("visibility").getAsString();
            boolean shown = switch (visibility) {
                case "private" -> logged;
                case "public" -> !logged;
                case "profiles" -> entry.has("profiles") && entry.getAsJsonArray("profiles").asList().stream()
                        .anyMatch(uuid -> profiles.contains(uuid.getAsString()));
                default -> true;
            };
            if (shown) {
                entry.remove("profiles");
                if (entry.has("subcategories") && entry.get("subcategories").isJsonArray()) {
                    entry.add("subcategories", visible(entry.getAsJsonArray("subcategories"), logged, profiles));
                }
                kept.add(entry);
            }
        }
        return kept;
    }

    private static boolean knownUser(StandInServer.Exchange exchange, String login) throws IOException {
        JsonArray users = new Gson().fromJson(Files.readString(exchange.data.resolve("users.json")), JsonArray.class);
        for (JsonElement user : users) {
            if (user.getAsJsonObject().get("login").getAsString().equals(login)) {
                return true;
            }
        }
        return false;
    }
}
