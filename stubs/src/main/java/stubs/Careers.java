// Stand-in for the career offers and events of the app API (GET https://api.vendor.example/ipp/career/offers and
// .../career/events): a request with a live X-Melvonor-Token (see Accounts) gets the offers or events of the user's
// school in the app API's envelope, an unknown or expired token gets 401, a school with none gets an empty list.
// Links and logos whose value starts with "/" are pages and images of this server: they get its address in front.
// Data: stubs/data/api.vendor.example/career/<school>/offers.json and events.json, each a JSON array of
// {"title", "company", "logo", "type", "position", "location", "deadline", "link"}; pages under
// stubs/data/careers.vendor.example.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Careers implements StandInServer.Backend {
    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        if (!exchange.host.equals(Accounts.HOST) || !exchange.path.matches("/[^/]+/+career/(offers|events)")
                || !exchange.method().equals("GET")) {
            return false;
        }
        JsonObject user = Accounts.user(exchange);
        if (user == null) {
            exchange.envelope(401, "Invalid or expired token");
            return true;
        }
        String list = exchange.path.substring(exchange.path.lastIndexOf('/') + 1);
        Path file = exchange.data.resolve(Accounts.HOST).resolve("career")
                .resolve(user.get("school").getAsString()).resolve(list + ".json");
        JsonArray answer = new JsonArray();
        if (Files.isRegularFile(file)) {
            String self = "http://" + exchange.header("Host");
            for (JsonElement element : new Gson().fromJson(Files.readString(file), JsonArray.class)) {
                JsonObject item = element.getAsJsonObject();
                for (String key : new String[] {"link", "logo"}) {
                    if (item.has(key) && !item.get(key).isJsonNull() && item.get(key).getAsString().startsWith("/")) {
                        item.addProperty(key, self + item.get(key).getAsString());
                    }
                }
                answer.add(item);
            }
        }
        exchange.envelope(200, answer);
        return true;
    }
}
