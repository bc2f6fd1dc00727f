// Stand-in for the grades part of the app API: GET https://api.vendor.example/ipp/grades gives the grades tree of the
// user of the request's X-Melvonor-Token (401 without a live token) in the envelope {state, timestamp, response}.
// Data: stubs/data/api.vendor.example/ipp/grades/<login>.json, the tree [{id, title, mark, comment, coefficient,
// credits, credits_max, credits_obtained, children: [...]}]; a user without a file has no grades yet (empty list).
// The file is read on every request: editing it is a change of grades on the server.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class Grades implements StandInServer.Backend {
    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        if (!exchange.host.equals(Accounts.HOST) || !exchange.path.equals("/ipp/grades") || !exchange.method().equals("GET")) {
            return false;
        }
        JsonObject user = Accounts.user(exchange);
        if (user == null) {
            exchange.envelope(401, "Invalid or expired token");
            return true;
        }
        Path file = exchange.data.resolve(Accounts.HOST).resolve("ipp/grades").resolve(user.get("login").getAsString() + ".json");
        exchange.envelope(200, Files.isRegularFile(file)
                ? new Gson().fromJson(Files.readString(file), JsonElement.class) : new JsonArray());
        return true;
    }
}
