// Stand-in for the messaging API of the portal (https://portal.example/api/school/, also reached as
// https://portal.example/api/ and https://my.vendor.example/api/): the school's messages for each user, as its push
// sender would deliver them (GET .../messages with the X-Melvonor-Token of a logged-in user), and the app's posts
// about them: POST .../receipt/<id> (received), POST .../receipt/<id>/read (read), POST .../response/<id> with
// {"ResponseID": <choice id>} for a multiple choice or {"ResponseText": "..."} for an open question.
// Posts about an unknown message get 404, an answer that does not fit the message 400. Accepted posts are kept in
// memory for the tests (posts()). Data: stubs/data/portal.example/messages.json, {"<login>": [{id, type, payload}]}.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Messaging implements StandInServer.Backend {
    private static final Pattern PATH = Pattern.compile(
            "/api/(?:school/)?(?:messages|(receipt|response)/(\\d+)(/read)?)");
    private static final int MAX_TEXT = 191;

    /** One accepted post: kind is "receipt", "read" or "response"; answer is the ResponseID or ResponseText. */
    public record Post(String kind, int id, String answer) {}

    private static final List<Post> POSTS = new CopyOnWriteArrayList<>();

    /** Every accepted post so far, oldest first. */
    public static List<Post> posts() {
        return new ArrayList<>(POSTS);
    }

    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        Matcher m = PATH.matcher(exchange.path);
        if (!(exchange.host.equals("portal.example") || exchange.host.equals("my.vendor.example")) || !m.matches()) {
            return false;
        }
        JsonObject all = new Gson().fromJson(
                Files.readString(exchange.data.resolve("portal.example/messages.json")), JsonObject.class);
        if (m.group(1) == null) {
            JsonObject user = exchange.method().equals("GET") ? Accounts.user(exchange) : null;
            if (user == null) {
                exchange.json(401, "{}");
            } else {
                JsonArray mine = all.getAsJsonArray(user.get("login").getAsString());
                exchange.json(200, new Gson().toJson(mine == null ? new JsonArray() : mine));
            }
            return true;
        }
        int id = Integer.parseInt(m.group(2));
        JsonObject message = find(all, id);
        if (!exchange.method().equals("POST") || message == null || m.group(1).equals("response") && m.group(3) != null) {
            exchange.json(404, "{}");
            return true;
        }
        String answer = null;
        if (m.group(1).equals("response")) {
            answer = answer(message, exchange.body());
            if (answer == null) {
                exchange.json(400, "{}");
                return true;
            }
        }
        String kind = m.group(1).equals("response") ? "response" : m.group(3) == null ? "receipt" : "read";
        POSTS.add(new Post(kind, id, answer));
        exchange.json(200, "{}");
        return true;
    }

    private static JsonObject find(JsonObject all, int id) {
        for (Map.Entry<String, JsonElement> user : all.entrySet()) {
            for (JsonElement message : user.getValue().getAsJsonArray()) {
                if (message.getAsJsonObject().get("id").getAsInt() == id) {
                    return message.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The answer of the body if it fits the message (a choice of it, or a text of 1 to 191 characters), else null. */
    private static String answer(JsonObject message, String body) {
        JsonObject json = new Gson().fromJson(body, JsonObject.class);
        if (json == null) {
            return null;
        }
        switch (message.get("type").getAsString()) {
            case "multiplechoice" -> {
                if (!json.has("ResponseID")) {
                    return null;
                }
                int choice = json.get("ResponseID").getAsInt();
                for (JsonElement payload : message.getAsJsonArray("payload")) {
                    for (JsonElement c : payload.getAsJsonObject().getAsJsonArray("Choices")) {
                        if (c.getAsJsonObject().get("ChoiceID").getAsInt() == choice) {
                            return String.valueOf(choice);
                        }
                    }
                }
                return null;
            }
            case "openquestion" -> {
                String text = json.has("ResponseText") ? json.get("ResponseText").getAsString().trim() : "";
                return text.isEmpty() || text.length() > MAX_TEXT ? null : text;
            }
            default -> {
                return null;
            }
        }
    }
}
