// Stand-in for the course platform part of the app API (https://api.vendor.example/ipp/moodle/...), for the user of
// the request's X-Melvonor-Token (401 without a live token), in the envelope {state, timestamp, response}:
// GET .../moodle/timeline: the user's upcoming activities, soonest first (past ones left out);
// GET .../moodle/assignments/<item id>: an assignment with its status (404 when the user has none of that id);
// GET .../moodle/notifications: one notification per upcoming activity {uid, kind, title, content, date, url}.
// Data: stubs/data/api.vendor.example/ipp/moodle/<login>.json, {"timeline": [{uid, item_id, kind, in_days, time,
// title, url, course: {uid, category, start, title, content, url}}], "assignments": {"<item id>": {uid, title,
// content, due_in_days, time, status: {graded, submitted}}}}. Dates are given as days from today and a time, so the
// activities stay upcoming; a user without a file has an empty timeline. The file is read on every request: an
// activity added there is a new activity on the server.
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class Moodle implements StandInServer.Backend {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss Z");

    @Override
    public boolean handle(StandInServer.Exchange exchange) throws IOException {
        String[] parts = exchange.path.split("/");
        if (!exchange.host.equals(Accounts.HOST) || parts.length < 4 || !parts[1].equals("ipp") || !parts[2].equals("moodle")
                || !exchange.method().equals("GET")) {
            return false;
        }
        JsonObject user = Accounts.user(exchange);
        if (user == null) {
            exchange.envelope(401, "Invalid or expired token");
            return true;
        }
        Path file = exchange.data.resolve(Accounts.HOST).resolve("ipp/moodle").resolve(user.get("login").getAsString() + ".json");
        JsonObject data = Files.isRegularFile(file) ? new Gson().fromJson(Files.readString(file), JsonObject.class) : new JsonObject();
        switch (parts[3]) {
            case "timeline" -> exchange.envelope(200, timeline(data));
            case "notifications" -> {
                JsonArray notifications = new JsonArray();
                for (JsonElement element : timeline(data)) {
                    JsonObject activity = element.getAsJsonObject();
                    JsonObject notification = new JsonObject();
                    for (String key : List.of("uid", "kind", "title", "date", "url")) {
                        notification.add(key, activity.get(key));
                    }
                    if (activity.has("course")) {
                        notification.add("content", activity.getAsJsonObject("course").get("title"));
                    }
                    notifications.add(notification);
                }
                exchange.envelope(200, notifications);
            }
            case "assignments" -> {
                JsonObject assignments = data.has("assignments") ? data.getAsJsonObject("assignments") : new JsonObject();
                JsonObject assignment = parts.length > 4 && assignments.has(parts[4]) ? assignments.getAsJsonObject(parts[4]).deepCopy() : null;
                if (assignment == null) {
                    exchange.envelope(404, "No such assignment");
                } else {
                    if (assignment.has("due_in_days")) {
                        assignment.addProperty("due_on", date(assignment.remove("due_in_days").getAsInt(), assignment.remove("time")));
                    }
                    exchange.envelope(200, assignment);
                }
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    private static JsonArray timeline(JsonObject data) {
        List<JsonObject> upcoming = new ArrayList<>();
        for (JsonElement element : data.has("timeline") ? data.getAsJsonArray("timeline") : new JsonArray()) {
            JsonObject activity = element.getAsJsonObject().deepCopy();
            activity.addProperty("date", date(activity.remove("in_days").getAsInt(), activity.remove("time")));
            if (ZonedDateTime.parse(activity.get("date").getAsString(), DATE).isAfter(ZonedDateTime.now())) {
                upcoming.add(activity);
            }
        }
        upcoming.sort(Comparator.comparing(activity -> ZonedDateTime.parse(activity.get("date").getAsString(), DATE)));
        JsonArray result = new JsonArray();
        upcoming.forEach(result::add);
        return result;
    }

    private static String date(int inDays, JsonElement time) {
        LocalTime at = time == null ? LocalTime.of(12, 0) : LocalTime.parse(time.getAsString());
        return ZonedDateTime.of(LocalDate.now().plusDays(inDays), at, ZoneId.systemDefault()).format(DATE);
    }
}
