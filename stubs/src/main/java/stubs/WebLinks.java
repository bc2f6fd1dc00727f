// Stand-in for the web links list of the app API (GET https://api.vendor.example/ipp/webviews): everyone gets the
// public links; a request with a live X-Melvonor-Token also gets the private links of the user's school (an expired or
// unknown token gets 401). Links and pictures whose url starts with "/" are pages and images of this server
// (stubs/data/links.vendor.example/...): they are answered with this server's address in front.
// Data: stubs/data/webviews.json, {"public": [link], "private": [link]}, link = {"title", "description", "type",
// "url", "picture": {"url"}, "schools": [school, ...] (private links only; absent: every school)}.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;

public final class WebLinks implements StandInServer.Backend {
    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        if (!exchange.host.equals(Accounts.HOST) || !exchange.path.matches("/[^/]+/webviews") || !exchange.method().equals("GET")) {
            return false;
        }
        JsonObject data = new Gson().fromJson(Files.readString(exchange.data.resolve("webviews.json")), JsonObject.class);
        JsonArray links = new JsonArray();
        data.getAsJsonArray("public").forEach(links::add);
        if (exchange.header("X-Melvonor-Token") != null) {
            JsonObject user = Accounts.user(exchange);
            if (user == null) {
                exchange.envelope(401, "Invalid or expired token");
                return true;
            }
            for (JsonElement link : data.getAsJsonArray("private")) {
                JsonArray schools = link.getAsJsonObject().getAsJsonArray("schools");
                if (schools == null || schools.contains(user.get("school"))) {
                    links.add(link);
                }
            }
        }
        String self = "http://" + exchange.header("Host");
        JsonArray answer = new JsonArray();
        for (JsonElement element : links) {
            JsonObject link = element.getAsJsonObject().deepCopy();
            link.remove("schools");
            local(link, self);
            if (link.has("picture")) {
                local(link.getAsJsonObject("picture"), self);
            }
            answer.add(link);
        }
        exchange.envelope(200, answer);
        return true;
    }

    private static void local(JsonObject object, String self) {
        if (object.has("url") && object.get("url").getAsString().startsWith("/")) {
            object.addProperty("url", self + object.get("url").getAsString());
        }
    }
}
