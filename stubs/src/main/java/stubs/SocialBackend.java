// Stand-in for the social feeds of the app API (https://api.vendor.example/<school group>/facebook|twitter|youtube):
// a GET with a live X-Melvonor-Token (see Accounts) gets the posts of that user's school in the app API's envelope;
// an unknown or expired token gets 401. A school with no posts for a feed gets an empty list.
// Data: stubs/data/api.vendor.example/social/<school>/<feed>.json, a JSON array of the feed's posts.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class SocialBackend implements StandInServer.Backend {
    private static final Set<String> FEEDS = Set.of("facebook", "twitter", "youtube");

    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        String[] parts = exchange.path.split("/");
        if (!exchange.host.equals(Accounts.HOST) || parts.length != 3 || !FEEDS.contains(parts[2])
                || !exchange.method().equals("GET")) {
            return false;
        }
        JsonObject user = Accounts.user(exchange);
        if (user == null) {
            exchange.envelope(401, "Invalid or expired token");
            return true;
        }
        Path file = exchange.data.resolve(Accounts.HOST).resolve("social")
                .resolve(user.get("school").getAsString()).resolve(parts[2] + ".json");
        exchange.envelope(200, Files.isRegularFile(file)
                ? new Gson().fromJson(Files.readString(file), JsonArray.class) : new JsonArray());
        return true;
    }
}
